package com.oblanor.android.presentation.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.oblanor.android.onboarding.OnboardingActivity;
import com.oblanor.android.utils.CustomDataAndSessionManager;

/**
 * The launcher: a signed-in user goes to the main screen, anyone else to the onboarding.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> next = new CustomDataAndSessionManager(this).isUserLoggedIn()
                ? MainActivity.class : OnboardingActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }
}
