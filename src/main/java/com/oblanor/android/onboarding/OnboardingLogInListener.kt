/*
 * Sign-in actions, one for each service, for a login screen.
 */
package com.oblanor.android.onboarding

interface OnboardingLogInListener {
    fun logInFacebook()

    fun logInYoutube()

    fun logInTwitter()
}
