/*
 * Data-binding adapters that show social sign-in state on onboarding views. An image gets a done
 * mark when the network it is bound to reports signed in, and a button is enabled when Facebook,
 * YouTube or Twitter does.
 */
package com.oblanor.android.onboarding;

import android.databinding.BindingAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.oblanor.android.R;
import com.oblanor.android.api.social.FacebookHelper;
import com.oblanor.android.api.social.TwitterHelper;
import com.oblanor.android.api.social.YoutubeHelper;

public class OnboardingBinding {

	@BindingAdapter("app:onboardingIsLoggedIn")
	public static void onboardingIsLoggedIn(ImageView imageView, String type) {
		// Only "FACEBOOK", "YOUTUBE" and "TWITTER" can set the done drawable. Any other type, a
		// null type or a network that is not signed in leaves the current image as it is, because
		// there is no else branch.
		if ("FACEBOOK".equals(type) && FacebookHelper.isLoggedIn())
			imageView.setImageResource(R.drawable.ic_done);
		else if ("YOUTUBE".equals(type) && YoutubeHelper.isLoggedIn(imageView.getContext()))
			imageView.setImageResource(R.drawable.ic_done);
		else if ("TWITTER".equals(type) && TwitterHelper.isLoggedIn())
			imageView.setImageResource(R.drawable.ic_done);
	}

	@BindingAdapter("app:onboardingIsLoggedIn")
	public static void onboardingIsLoggedIn(Button button, boolean loggedIn) {
		// The enabled state comes from asking the three helpers each time the binding runs. For
		// example, Twitter alone being signed in still enables the button.
		if (FacebookHelper.isLoggedIn() || YoutubeHelper.isLoggedIn(button.getContext()) || TwitterHelper.isLoggedIn())
			button.setEnabled(true);
		else
			button.setEnabled(false);

	}
}
