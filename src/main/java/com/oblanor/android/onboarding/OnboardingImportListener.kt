/*
 * Actions of the import choice screen, called from its bound layout.
 */
package com.oblanor.android.onboarding

interface OnboardingImportListener {
    fun importFacebook()

    fun importYoutube()

    fun importTwitter()

    fun anonymousLogIn()

    fun importingDone()
}
