/*
 * Shows the import choice and starts an import for the service that was picked. When the matching
 * helper reports no session, a LogInDialog opens with the type. Otherwise the type goes straight
 * into userLoggedInEvent. Both paths end in that event, whose observer here copies it into
 * importEvent, and the activity then opens the importing screen.
 */
package com.oblanor.android.onboarding

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.oblanor.android.ViewModelFactory
import com.oblanor.android.api.social.FacebookHelper
import com.oblanor.android.api.social.TwitterHelper
import com.oblanor.android.api.social.YoutubeHelper
import com.oblanor.android.databinding.OnboardingImportFragBinding
import com.oblanor.android.presentation.ui.dialogs.LogInDialog
import com.oblanor.android.utils.CustomDataAndSessionManager

class OnboardingImportFragment : Fragment(), OnboardingImportListener {

    private lateinit var binding: OnboardingImportFragBinding
    private lateinit var viewModel: OnboardingViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OnboardingImportFragBinding.inflate(inflater, container, false)
        // Lets the layout's buttons call the listener methods below.
        binding.listener = this
        viewModel = ViewModelFactory.obtainViewModel(activity,
                OnboardingViewModel::class.java)
        setupEvents()
        // A signed-in user can't choose the anonymous path.
        if (CustomDataAndSessionManager(requireContext()).isUserLoggedIn) {
            binding.btAnonymous.visibility = View.GONE
        }
        return binding.root
    }

    private fun setupEvents() {
        // The activity's onLogInSuccess and the buttons below both set this event. A null value
        // throws on the non-null assertion.
        viewModel.userLoggedInEvent.observe(this, Observer {
            viewModel.importEvent.value = it!!
        })
    }

    /**
     * Type 1 is used for both the dialog and the direct event, so each path carries the same
     * number forward.
     */
    override fun importFacebook() {
        if (!FacebookHelper.isLoggedIn()) {
            val dialog = LogInDialog.newInstance(1)
            dialog.show(fragmentManager, "logInDialog")
        } else {
            viewModel.userLoggedInEvent.value = 1
        }
    }

    /**
     * The YouTube check needs a context, which the non-null assertion requires to be attached.
     */
    override fun importYoutube() {
        if (!YoutubeHelper.isLoggedIn(context!!)) {
            val dialog = LogInDialog.newInstance(3)
            dialog.show(fragmentManager, "logInDialog")
        } else {
            viewModel.userLoggedInEvent.value = 3
        }
    }

    override fun importTwitter() {
        if (!TwitterHelper.isLoggedIn()) {
            val dialog = LogInDialog.newInstance(4)
            dialog.show(fragmentManager, "logInDialog")
        } else {
            viewModel.userLoggedInEvent.value = 4
        }
    }

    /**
     * Ends onboarding through the activity's skip handler, which also logs the skip.
     */
    override fun anonymousLogIn() {
        viewModel.skipEvent.call()
    }

    /**
     * Ends onboarding through done() without logging a skip.
     */
    override fun importingDone() {
        viewModel.doneEvent.call()
    }
}
