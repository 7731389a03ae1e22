/*
 * Builds a fresh list of the eleven onboarding pages in display order: a welcome image, five video
 * pages, the import marker, three more video pages and a closing image. Each page carries a title,
 * an HTML-marked description, its media and a flag.
 */
package com.oblanor.android.utils;

import com.oblanor.android.presentation.ui.models.TutorialModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The onboarding tutorial pages, the same tour as AuthMainTutorialFragment's.
 */
public class TutorialUtil {

    private TutorialUtil() {
    }

    /**
     * A raw list of TutorialModel pages with one plain Object, at index 6, that marks the import
     * page. Video pages name an asset path for the player; image pages a file:///android_asset/
     * URI, which Glide reads from the assets.
     */
    public static List getTutorial() {
        // The list is raw so the marker Object can sit among the TutorialModel pages; any reader
        // must check each element's type before casting it. A new list per call lets a caller
        // change its copy freely.
        List tutorial = new ArrayList();
        // The last argument is false only for this page and the closing one, the two image pages,
        // and true for each video page.
        tutorial.add(new TutorialModel("Hi! Welcome to Oblanor!","Let me give you a quick tour before you get started.","file:///android_asset/tutorial/image_1.png",false));
        // The descriptions hold <b> tags, so the view showing them has to render HTML or the tags
        // appear as text.
        tutorial.add(new TutorialModel("A Blank Canvas","<b>Follow</b> only what matters <b>most</b>. Take back <b>control</b> and <b>declutter</b> your social feeds.","tutorial/video_1.mp4",true));
        tutorial.add(new TutorialModel("Take A Deeper Look","<b>Search</b> for <b>any</b> influencer, if you <b>can't find</b> the profile you're looking for, tap <b>Take A Deeper Look</b> to send Oblanor to search the internet.","tutorial/video_2.mp4",true));
        tutorial.add(new TutorialModel("Oblanor Follow","<b>Keep</b> your followings <b>to yourself</b> with a Oblanor Follow. Get <b>content</b> from <b>all</b> the social medias <b>without</b> the <b>hassle</b>.","tutorial/video_3.mp4",true));
        tutorial.add(new TutorialModel("Subscribe, Support, Follow","<b>Follow</b> influencers with your connected <b>social medias</b> by <b>tapping</b> the <b>social buttons</b> to show your support.","tutorial/video_4.mp4",true));
        tutorial.add(new TutorialModel("Tailored Notifications","<b>Highlight</b> which <b>platform</b> you'd like to be <b>notified</b> about, or <b>manage</b> all notifications from your <b>profile</b>.","tutorial/video_5.mp4",true));
        // Moving or removing this entry shifts the index of every later page.
        tutorial.add(new Object());
        tutorial.add(new TutorialModel("Your Social Feed","<b>View</b> and <b>Interact</b> with posts from YouTube, Twitter, Instagram and Facebook on your <b>Home Feed</b>.","tutorial/video_6.mp4",true));
        tutorial.add(new TutorialModel("Choose What You See","<b>Tap</b> to <b>hide</b> posts from a certain social media, or <b>hold</b> to see <b>only</b> those posts.","tutorial/video_7.mp4",true));
        tutorial.add(new TutorialModel("Explore Oblanor","Find something <b>new</b> through the selection of <b>random</b> content Oblanor has collected from all over the internet.","tutorial/video_8.mp4",true));
        tutorial.add(new TutorialModel("We're all done!","Browse your feed, search, follow and enjoy Oblanor!","file:///android_asset/tutorial/image_2.png",false));
        return tutorial;
    }
}
