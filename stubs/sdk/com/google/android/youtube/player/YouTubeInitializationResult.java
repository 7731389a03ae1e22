// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (YouTubeAndroidPlayerApi.jar), which no registry serves.
package com.google.android.youtube.player;

/**
 * Why initialisation failed; the stand-in never fails, so there is no value.
 */
public enum YouTubeInitializationResult {
}
