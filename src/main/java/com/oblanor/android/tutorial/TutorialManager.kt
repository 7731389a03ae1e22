/*
 * Runs first-run tutorials for several screens, each guarded by a boolean flag kept in Hawk
 * storage under a screen-specific key. Each show method with a body returns at once if its flag is
 * set. Otherwise it shows a TutorialDialog, a TapTargetSequence of highlighted views built by
 * createTapTarget, or the dialog followed by the sequence, and then stores the flag as true. The
 * feed tutorial chains the two: the dialog's dismiss listener starts the sequence and only then
 * marks the flag. Callers reach the class through the lazily created shared instance in its
 * companion object.
 */
package com.oblanor.android.tutorial

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.orhanobut.hawk.Hawk
import com.oblanor.android.R

class TutorialManager {

    /**
     * Builds one highlight circle around view with fixed colors, alpha and text sizes. size is the
     * target radius in dp, and cancelable is passed straight to the target. The title typeface is
     * loaded from the app assets on every call.
     */
    private fun createTapTarget(size: Int, context: Context, view: View, title: String, description: String, cancelable: Boolean): TapTarget {
        return TapTarget.forView(view, title, description)
                .outerCircleColor(R.color.colorAccent)      // Specify a color for the outer circle
                .outerCircleAlpha(0.96f)            // Specify the alpha amount for the outer circle
                .targetRadius(size)                  // Specify the target radius (in dp)
                .titleTextSize(20)                  // Specify the size (in sp) of the title text
                .titleTypeface(Typeface.createFromAsset(context.assets, "fonts/koch.TTF"))// Specify a typeface for the title text
                .cancelable(cancelable)

                .titleTextColor(R.color.textLightPrimary)

                .descriptionTextSize(16)            // Specify the size (in sp) of the description text
                .descriptionTextColor(R.color.white)  // Specify the color of the description text
                .descriptionTextAlpha(0.8f)            // Specify the alpha amount for the description text
                .drawShadow(true)                   // Whether to draw a drop shadow or not
                .transparentTarget(true)
    }

    fun showFeed(activity: Activity, socialMediaIndicator: View, filter: View) {
        // Hawk.get returns the default false when the key was never stored, so a first visit shows
        // the tutorial.
        if (Hawk.get("tutorial_feed", false)) {
            return
        }

        val tutorialDialog = TutorialDialog.newInstance("This is your Social Feed", "Here you have all the social media content from the creators you follow.")
        tutorialDialog.dismissListener = object : TutorialDialog.OnDismissListener {
            override fun onDismiss() {
                // Runs only after the intro sheet has closed; the first target is built with
                // cancelable false and the second with true.
                TapTargetSequence(activity)
                        .targets(
                                createTapTarget(40, activity, socialMediaIndicator, activity.getString(R.string.tutorial_smIndicator_title), "This shows which platform the post is from.", false),
                                createTapTarget(50, activity, filter, "Choose what you see", "You can filter the home feed to only show selected posts.", true)
                        )
                        .start()

                // The flag is written 200 ms later through a Handler on the current thread's
                // looper, and only after a dismissal. If the sheet is never dismissed, the feed
                // tutorial shows again on the next call.
                Handler().postDelayed({
                    Hawk.put("tutorial_feed", true)
                }, 200)
            }
        }
        // The cast throws ClassCastException when the activity is not an AppCompatActivity.
        tutorialDialog.show((activity as AppCompatActivity).supportFragmentManager, "tut")
    }

    fun showExplore(activity: Activity) {
        if (Hawk.get("tutorial_explore", false)) {
            return
        }
        val tutorialDialog = TutorialDialog.newInstance("Explore more content", "Here is a selection of posts from all over social media.")
        tutorialDialog.show((activity as AppCompatActivity).supportFragmentManager, "tut")
        // The flag is stored as soon as show is requested, not on dismissal, so the tutorial
        // counts as seen even if the sheet is closed at once.
        Hawk.put("tutorial_explore", true)
    }

    fun showImport(activity: Activity) {

    }

    fun showInfluencerProfile(activity: Activity, button: View, socialButton: View) {
        if (Hawk.get("tutorial_influencerProfile", false)) {
            return
        }
        // Both targets are cancelable and are highlighted in order, the follow button first and
        // then the platform icon.
        TapTargetSequence(activity)
                .targets(
                        createTapTarget(60, activity, button, "One Tap to Follow", "A Follow on Oblanor lets you see posts from every platform with one tap.", true),
                        createTapTarget(40, activity, socialButton, "Subscribe, Support & Follow", "You can also subscribe to a creator by tapping their platform icon.", true)
                )
                .start()
        Hawk.put("tutorial_influencerProfile", true)
    }

    fun showUserProfile(activity: Activity, view: View) {
        if (Hawk.get("tutorial_userProfile", false)) {
            return
        }

        TapTargetSequence(activity)
                .targets(
                        createTapTarget(60, activity, view, "Activate your accounts", "Complete your Oblanor profile by connecting your social media accounts.", true)
                )
                .start()
        Hawk.put("tutorial_userProfile", true)
    }

    fun showSearch(activity: Activity) {
        if (Hawk.get("tutorial_search", false)) {
            return
        }

        val tutorialDialog = TutorialDialog.newInstance("Take a deeper look", "Can't find somebody you'd like to follow? Try \"Take a Deeper Look\" and we'll search for their social media accounts.")
        tutorialDialog.show((activity as AppCompatActivity).supportFragmentManager, "tut")
        Hawk.put("tutorial_search", true)
    }

    companion object {
        private var instance: TutorialManager? = null

        /**
         * Creates the instance on the first call and returns that same object on later calls.
         */
        fun getInstance(): TutorialManager {
            if (instance == null)
                instance = TutorialManager()
            return instance!!
        }

        fun resetTut() {
        }
    }
}
