/*
 * Runs onboarding in one container and swaps it between three screens: the start screen, the
 * import choice and the importing screen. The fragments fire one-shot events on the
 * OnboardingViewModel they obtain for this activity. setupEvents observes those events and either
 * replaces the container or leaves through done() to MainActivity. Login results come back through
 * onLogInSuccess, and activity results are passed on to the dialog tagged "logInDialog". Back
 * navigation depends on which screen is in the container, the "anonymous" extra and the session
 * state.
 */
package com.oblanor.android.onboarding

import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.oblanor.android.R
import com.oblanor.android.ViewModelFactory
import com.oblanor.android.importing.ImportingFragment
import com.oblanor.android.importing.ImportingViewModel
import com.oblanor.android.presentation.ui.activities.MainActivity
import com.oblanor.android.presentation.ui.dialogs.LogInDialog
import com.oblanor.android.utils.AnalyticsUtil
import com.oblanor.android.utils.CustomDataAndSessionManager
import com.oblanor.android.utils.OpenLinkUtil

class OnboardingActivity : AppCompatActivity(), LogInDialog.Callback {

    /**
     * Carries the fragments' events that drive the screen changes handled below.
     */
    private lateinit var onboardingViewModel: OnboardingViewModel
    /**
     * Its profiles are fetched before the importing screen shows, and its onDoneEvent leads back
     * through onBackPressed.
     */
    private lateinit var importViewModel: ImportingViewModel
    private lateinit var sessionManager: CustomDataAndSessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onboarding_act)

        // Read when leaving the import choice by back, to choose between MainActivity and the
        // start screen.
        sessionManager = CustomDataAndSessionManager(this)
        onboardingViewModel = ViewModelFactory.obtainViewModel(this,
                OnboardingViewModel::class.java)
        importViewModel = ViewModelFactory.obtainViewModel(this,
                ImportingViewModel::class.java)

        // With the "anonymous" extra set, the start screen is skipped and the import choice opens
        // directly. A recreated activity keeps the screen restored in the container.
        if (savedInstanceState == null) {
            if (!intent.getBooleanExtra("anonymous", false)) {
                setupStartFragment()
            } else {
                setupStartImportingFragment()
            }
        }

        // Runs on every creation, including recreation, because the observers are bound to this
        // activity's lifecycle.
        setupEvents()
    }

    /**
     * If the container is empty or holds any other fragment, no branch matches and back does
     * nothing.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        when (fragment) {
            is OnboardingStartFragment -> {
                super.onBackPressed()
            }
            is OnboardingImportFragment -> {
                // An anonymous start has no start screen behind it, so back leaves the activity.
                if (intent.getBooleanExtra("anonymous", false)) {
                    super.onBackPressed()
                } else {
                    if (sessionManager.isUserLoggedIn) {
                        done()
                    } else {
                        setupStartFragment()
                    }
                }
            }
            is ImportingFragment -> {
                // The importing screen always returns to the import choice, whether by back or by
                // onDoneEvent.
                setupStartImportingFragment()
            }
        }
    }

    /**
     * Both this activity and the import screen show their login dialogs under the "logInDialog"
     * tag. Without such a dialog the result stops after the superclass call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (supportFragmentManager.findFragmentByTag("logInDialog") != null) {
            val fragment = supportFragmentManager
                    .findFragmentByTag("logInDialog")
            fragment!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun setupEvents() {
        onboardingViewModel.getStartedEvent.observe(this, Observer {
            setupStartImportingFragment()
        })

        onboardingViewModel.importEvent.observe(this, Observer {
            // Carries the service type; a null value throws here. A network signed in before
            // this screen has its profiles fetched here.
            importViewModel.getProfiles()
            setupImportingFragment(it!!)
        })

        // Finishing an import calls onBackPressed. With ImportingFragment in the container, that
        // swaps it back to the import choice.
        importViewModel.onDoneEvent.observe(this, Observer {
            onBackPressed()
        })

        // Uses the same tag that onActivityResult looks up, so this dialog receives forwarded
        // results.
        onboardingViewModel.logInEvent.observe(this, Observer {
            val dialog = OnboardingLogInDialog.newInstance()
            dialog.show(supportFragmentManager, "logInDialog")
        })

        onboardingViewModel.doneEvent.observe(this, Observer {
            done()
        })

        // Logs the skip before leaving, unlike the plain done event.
        onboardingViewModel.skipEvent.observe(this, Observer {
            AnalyticsUtil.skipLogIn(this)
            done()
        })

        // Opens the link held in the app_tos string resource.
        onboardingViewModel.privacyOpenEvent.observe(this, Observer {
            OpenLinkUtil.open(this, getString(R.string.app_tos))
        })
    }

    /**
     * Replaces the container only when another screen is showing, so a repeated event neither
     * stacks a copy nor replays the animation. The same guard is used in the two methods below.
     */
    private fun setupStartFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)

        if (fragment == null || fragment !is OnboardingStartFragment) {
            val transitionFragment = OnboardingStartFragment()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
            transaction.replace(R.id.container, transitionFragment)
            transaction.commit()
        }
    }

    private fun setupStartImportingFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment == null || fragment !is OnboardingImportFragment) {
            val transitionFragment = OnboardingImportFragment()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
            transaction.replace(R.id.container, transitionFragment)
            transaction.commit()
        }
    }

    /**
     * Passes the service type from importEvent on to the importing screen.
     */
    private fun setupImportingFragment(type: Int) {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment == null || fragment !is ImportingFragment) {
            val transitionFragment = ImportingFragment.newInstance(type, true)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
            transaction.replace(R.id.container, transitionFragment)
            transaction.commit()
        }
    }

    /**
     * On the import choice, profiles are fetched and the type goes into userLoggedInEvent. The
     * fragment relays that into importEvent, which opens the importing screen. On the start screen
     * a login ends onboarding. On other screens the call does nothing.
     */
    override fun onLogInSuccess(type: Int) {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment is OnboardingImportFragment) {
            importViewModel.getProfiles()
            onboardingViewModel.userLoggedInEvent.value = type
        } else if (fragment is OnboardingStartFragment) {
            done()
        }
    }

    /**
     * CLEAR_TOP with NEW_TASK starts MainActivity, and finish removes onboarding so back from the
     * main screen can't return here.
     */
    private fun done() {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }
}
