/*
 * Holds only one-shot events, which the fragments fire and the activity observes. The Void events
 * carry no data, and the two Int events carry the service type from the import choice to the
 * importing screen.
 */
package com.oblanor.android.onboarding

import android.app.Application
import android.arch.lifecycle.AndroidViewModel

import com.oblanor.android.SingleLiveEvent

class OnboardingViewModel(application: Application) : AndroidViewModel(application) {
    val getStartedEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val logInEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val skipEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val privacyOpenEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val userLoggedInEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    val importEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    val doneEvent: SingleLiveEvent<Void> = SingleLiveEvent()
}
