/*
 * Lets the user switch notifications on or off for four platforms and returns any saved change to
 * the screen that opened it. startActivity copies the four flags from ProfileDetails into extras
 * under the keys facebook, instagram, youtube and twitter. onCreate hands those flags to a
 * PlatformSelector, which holds the editable state. On back, nothingChanged compares the
 * selector's profile with the untouched launch extras. Only a confirmed save sets RESULT_OK, with
 * the flags under the shorter keys fb, ig, yt and tw plus isUserNotifications. The key strings
 * written in startActivity must match the ones read in onCreate and nothingChanged.
 */
package com.oblanor.android.presentation.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.base.BaseActivity;
import com.oblanor.android.presentation.ui.custom.PlatformSelector;
import com.oblanor.android.presentation.ui.dialogs.UpdateNotificationDialog;
import com.oblanor.android.presentation.ui.models.ProfileDetails;

public class NotificationActivity extends BaseActivity {
    @BindView(R.id.ll_platforms)
    LinearLayout mLlPlatforms;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Holds the user's current, possibly edited, choices. It is built in onCreate from the launch
     * extras and read by onBackPressed and nothingChanged.
     */
    private PlatformSelector mPlatformSelector;

    public static void startActivity(Activity activity, ProfileDetails profileDetails){
        Intent intent = new Intent(activity, NotificationActivity.class);
        intent.putExtra("facebook",profileDetails.getNotifyFb());
        intent.putExtra("instagram",profileDetails.getNotifyIg());
        intent.putExtra("youtube",profileDetails.getNotifyYt());
        intent.putExtra("twitter",profileDetails.getNotifyTw());
        // The screen is started for a result with request code UPDATE so the caller can receive
        // the saved flags. The animation pair slides this screen up while the caller stays in
        // place.
        activity.startActivityForResult(intent,UPDATE);
        activity.overridePendingTransition(R.anim.slide_in_up,R.anim.stay);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to false, the same default nothingChanged uses, so a launch
        // without extras counts as unchanged until a switch is turned on.
        mPlatformSelector = new PlatformSelector(this,mLlPlatforms,
                getIntent().getBooleanExtra("facebook",false),
                getIntent().getBooleanExtra("instagram",false),
                getIntent().getBooleanExtra("youtube",false),
                getIntent().getBooleanExtra("twitter",false));

        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("Manage Global Notifications");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mPlatformSelector.show();
    }

    @Override
    public void onBackPressed() {
        // With no change the screen closes at once without calling setResult, so the caller gets
        // the framework's default RESULT_CANCELED.
        if(nothingChanged()) {
            super.onBackPressed();
            overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
        }else{
            // The dialog reports the user's answer as save. Both answers close the screen, but
            // only a true answer stores the new flags as the result.
            UpdateNotificationDialog updateNotificationDialog = new UpdateNotificationDialog(this, mPlatformSelector.getNotificationProfile(), save -> {
                if(save) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("isUserNotifications", true);
                    returnIntent.putExtra("fb", mPlatformSelector.getNotificationProfile().isFacebook());
                    returnIntent.putExtra("ig", mPlatformSelector.getNotificationProfile().isInstagram());
                    returnIntent.putExtra("yt", mPlatformSelector.getNotificationProfile().isYoutube());
                    returnIntent.putExtra("tw", mPlatformSelector.getNotificationProfile().isTwitter());
                    setResult(Activity.RESULT_OK, returnIntent);
                }

                // super here calls the base class's onBackPressed and skips this override, so the
                // change check and the dialog do not run a second time.
                super.onBackPressed();
                overridePendingTransition(R.anim.stay, R.anim.slide_out_down);

            });
            updateNotificationDialog.show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow goes through onBackPressed so it gets the same unsaved-change
        // check as the back key.
        onBackPressed();
        return true;
    }

    /**
     * Returns true only when all four flags equal their launch values. For example, a screen
     * launched with facebook=true where the user turns that flag off and on again returns true and
     * closes without the dialog.
     */
    private boolean nothingChanged(){
        return  mPlatformSelector.getNotificationProfile().isFacebook() == getIntent().getBooleanExtra("facebook",false)
             && mPlatformSelector.getNotificationProfile().isInstagram() == getIntent().getBooleanExtra("instagram",false)
             && mPlatformSelector.getNotificationProfile().isYoutube() == getIntent().getBooleanExtra("youtube",false)
             && mPlatformSelector.getNotificationProfile().isTwitter() == getIntent().getBooleanExtra("twitter",false);
    }


    @Override
    public int getContentView() {
        return R.layout.activity_notifications;
    }
}
