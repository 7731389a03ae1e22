package com.oblanor.android.presentation.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;

import com.oblanor.android.R;
import com.oblanor.android.utils.OpenLinkUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Decides when to ask the user to rate the app. State is kept in the "rate_us" preferences.
 */
public class RateUsDialog {
	/**
	 * The "date" value is written and parsed with this one pattern, so both sides must match.
	 */
	private static DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	/**
	 * Per instance: after the first setupDialog call the dialog never shows again from this
	 * object.
	 */
	boolean mShow = true;

	public void setupDialog(Activity activity, int screen_counter, boolean suppressRate) {
		SharedPreferences sp = activity.getApplicationContext().getSharedPreferences("rate_us", Context.MODE_PRIVATE);

		// show only when not suppressed, counter above 5, postponed date passed,
		// not rated yet and not shown before by this instance
		if (suppressRate || screen_counter <= 5 || !checkDate(sp.getString("date", "")) || sp.getBoolean("is_rated", false) || !mShow) {
			// if user didn't rate yet and counter is above 5
			if (screen_counter > 5 && !sp.getBoolean("is_rated", false)) {
				// increase counter
				SharedPreferences.Editor editor = sp.edit();
				// Grows only when the counter argument is above 5 and the user has not rated, once
				// per call that does not show the dialog.
				editor.putInt("counter", sp.getInt("counter", 0) + 1);
				editor.commit();
			}


		} else {
			// show dialog
			new AlertDialog.Builder(activity)
					.setTitle("Please Support Oblanor")
					.setMessage("Give Oblanor a Review or Rating in the Google Play Store to help us improve our service.")
					.setPositiveButton("Ok", (dialog, which) -> {
						OpenLinkUtil.open(activity, activity.getString(R.string.app_playStore));
						SharedPreferences.Editor editor = sp.edit();
						// set that is rated, so not show again
						editor.putBoolean("is_rated", true);
						editor.commit();
						dialog.dismiss();
					})
					.setNegativeButton("Later", (dialog, which) -> {
						SharedPreferences.Editor editor = sp.edit();

						// count time to next rate
						Calendar calendar = Calendar.getInstance();
						// "Later" postpones by 5 days from now. Until then, checkDate returns
						// false.
						calendar.add(Calendar.DAY_OF_YEAR, 5);

						// set date when dialog should appear again
						editor.putString("date", df.format(calendar.getTime()));
						editor.commit();
						dialog.dismiss();
					})
					.setNeutralButton("Never", (dialog, which) -> {
						SharedPreferences.Editor editor = sp.edit();

						// mark as rated so it is not shown again
						editor.putBoolean("is_rated", true);
						editor.commit();
						dialog.dismiss();
					})
					.show();

		}

		// This is cleared after every call, whether or not the dialog was shown.
		mShow = false;
	}

	/**
	 * True when the stored time has passed. A value that fails to parse returns false, which keeps
	 * the dialog hidden.
	 */
	private static boolean checkDate(String date) {
		if (date == "") return true;
		try {
			final Date postponedDate = df.parse(date);
			final Date now = new Date(System.currentTimeMillis());
			if (now.getTime() > postponedDate.getTime()) return true;
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return false;
	}
}
