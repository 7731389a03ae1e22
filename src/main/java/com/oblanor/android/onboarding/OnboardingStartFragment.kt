/*
 * Shows the start screen and sends its four actions to events on the OnboardingViewModel, and the
 * activity turns each into navigation. Start opens the import choice, and log in shows the login
 * dialog. Skip logs and leaves for the main screen, and privacy opens the terms link. The fragment
 * keeps no state beyond its binding and the view model.
 */
package com.oblanor.android.onboarding

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.oblanor.android.ViewModelFactory
import com.oblanor.android.databinding.OnboardingStartFragBinding

class OnboardingStartFragment : Fragment(), OnboardingStartListener {

    private lateinit var binding: OnboardingStartFragBinding
    private lateinit var viewModel: OnboardingViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OnboardingStartFragBinding.inflate(inflater, container, false)
        // These labels are set as raw markup strings on the binding.
        binding.htmlLogIn = "Already have an account? <font color=#008ae6>Log in</font>"
        binding.htmlPrivacy = "Please read our <u><font color=#008ae6>Privacy Policy</font></u> before using Oblanor."
        binding.listener = this
        // The legal text is wired in code rather than through the binding listener, and it reaches
        // the same handler.
        binding.tvLegal.setOnClickListener { onPrivacyClick() }
        viewModel = ViewModelFactory.obtainViewModel(activity,
                OnboardingViewModel::class.java)
        return binding.root
    }

    override fun onStartClick() {
        viewModel.getStartedEvent.call()
    }

    override fun onLogInClick() {
        viewModel.logInEvent.call()
    }

    override fun onSkipClick() {
        viewModel.skipEvent.call()
    }

    override fun onPrivacyClick() {
        viewModel.privacyOpenEvent.call()
    }
}
