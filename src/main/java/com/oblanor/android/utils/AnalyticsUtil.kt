/*
 * Sends named user-action events to Firebase Analytics, one function per event, each looking up
 * the analytics instance from the given context and logging a fixed event name. Only logIn
 * attaches a parameter bundle, and every other event is logged with none. No state is kept between
 * calls, so the functions can be called in any order.
 */
package com.oblanor.android.utils

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsUtil {

    /**
     * Account event
     */

    fun skipLogIn(context: Context) {
        FirebaseAnalytics.getInstance(context).logEvent("skip_log_in", null)
    }

    fun logIn(context: Context, type: String) {
        val bundle = Bundle()
        // The login method is sent as the "type" parameter, so logIn(ctx, "email") logs log_in
        // with type=email.
        bundle.putString("type", type)

        FirebaseAnalytics.getInstance(context).logEvent("log_in", bundle)
    }

    /**
     * Notification
     */

    fun notificationReceived(context: Context) {
        FirebaseAnalytics.getInstance(context).logEvent("notification_received", null)
    }

    fun notificationOpened(context: Context) {
        FirebaseAnalytics.getInstance(context).logEvent("notification_opened", null)
    }

    /**
     * Common event
     */

    fun like(context: Context) {
        FirebaseAnalytics.getInstance(context).logEvent("like", null)
    }

    fun unlike(context: Context) {
        FirebaseAnalytics.getInstance(context).logEvent("unlike", null)
    }

    fun follow(context: Context) {
        FirebaseAnalytics.getInstance(context).logEvent("follow", null)
    }

    fun unfollow(context: Context) {
        FirebaseAnalytics.getInstance(context).logEvent("unfollow", null)
    }

    fun search(context: Context) {
        FirebaseAnalytics.getInstance(context).logEvent("search", null)
    }

    fun takeADeeperLook(context: Context) {
        FirebaseAnalytics.getInstance(context).logEvent("take_a_deeper_look", null)
    }

    /**
     * Setting event
     */

    fun logOut(context: Context) {
        FirebaseAnalytics.getInstance(context).logEvent("log_out", null)
    }
}
