/*
 * Actions of the start screen, called from its bound layout.
 */
package com.oblanor.android.onboarding

interface OnboardingStartListener {
    fun onStartClick()

    fun onLogInClick()

    fun onSkipClick()

    fun onPrivacyClick()
}
