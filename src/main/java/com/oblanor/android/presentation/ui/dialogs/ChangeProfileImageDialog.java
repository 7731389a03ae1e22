/*
 * Lets the user pick a profile photo from the images of up to four linked platforms. The
 * constructor collects each non-empty photo URL from ProfileDetails into a map keyed 1 to 4 for
 * Facebook, Instagram, YouTube and Twitter. onCreate loads an image into each circle whose key is
 * present and hides the rest. A tap saves the matching URL through the owner activity's session
 * manager and then notifies the callback.
 */
package com.oblanor.android.presentation.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.base.BaseActivity;
import com.oblanor.android.presentation.ui.custom.GlideInit;
import com.oblanor.android.presentation.ui.models.ProfileDetails;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class ChangeProfileImageDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.civ_fb)
    CircleImageView mCivFb;
    @BindView(R.id.civ_ig)
    CircleImageView mCivIg;
    @BindView(R.id.civ_yt)
    CircleImageView mCivYt;
    @BindView(R.id.civ_tw)
    CircleImageView mCivTw;
    @BindView(R.id.bt_cancel)
    Button mBCancel;
    private Callback mCallback;
    /**
     * Keys 1 to 4 stand for Facebook, Instagram, YouTube and Twitter; a platform with a null or
     * empty photo has no entry.
     */
    private HashMap<Integer, String> mProfileImages;

    public ChangeProfileImageDialog(@NonNull Activity activity, Callback callback, ProfileDetails profileDetails) {
        super(activity);
        // The owner activity is read back in onChoose, which casts it to BaseActivity, so the
        // activity passed in must be one.
        setOwnerActivity(activity);

        mProfileImages = new HashMap<>();
        if (profileDetails.getFbProfilePhoto() != null && profileDetails.getFbProfilePhoto().length() > 0) {
            mProfileImages.put(1, profileDetails.getFbProfilePhoto());
        }
        if (profileDetails.getIgProfilePhoto() != null && profileDetails.getIgProfilePhoto().length() > 0) {
            mProfileImages.put(2, profileDetails.getIgProfilePhoto());
        }
        if (profileDetails.getYtProfilePhoto() != null && profileDetails.getYtProfilePhoto().length() > 0) {
            mProfileImages.put(3, profileDetails.getYtProfilePhoto());
        }
        if (profileDetails.getTwProfilePhoto() != null && profileDetails.getTwProfilePhoto().length() > 0) {
            mProfileImages.put(4, profileDetails.getTwProfilePhoto());
        }

        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_change_profile_image);

        ButterKnife.bind(this);

        // Listeners go on all four circles, including those hidden below; hidden views cannot be
        // tapped, so only circles with an image can trigger a choice.
        mCivFb.setOnClickListener(this);
        mCivIg.setOnClickListener(this);
        mCivYt.setOnClickListener(this);
        mCivTw.setOnClickListener(this);

        if (mProfileImages.containsKey(1)) {
            GlideInit.loadGlide(mCivFb, mProfileImages.get(1), getContext());
        } else {
            mCivFb.setVisibility(View.GONE);
        }

        if (mProfileImages.containsKey(2)) {
            GlideInit.loadGlide(mCivIg, mProfileImages.get(2), getContext());
        } else {
            mCivIg.setVisibility(View.GONE);
        }

        if (mProfileImages.containsKey(3)) {
            GlideInit.loadGlide(mCivYt, mProfileImages.get(3), getContext());
        } else {
            mCivYt.setVisibility(View.GONE);
        }

        if (mProfileImages.containsKey(4)) {
            GlideInit.loadGlide(mCivTw, mProfileImages.get(4), getContext());
        } else {
            mCivTw.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Views are matched by id, so each circle needs its own id in the layout. For example, a
        // tap on the Instagram circle saves the URL stored under key 2.
        if (view.getId() == mCivFb.getId()) {
            onChoose(mProfileImages.get(1));
        } else if (view.getId() == mCivIg.getId()) {
            onChoose(mProfileImages.get(2));
        } else if (view.getId() == mCivYt.getId()) {
            onChoose(mProfileImages.get(3));
        } else if (view.getId() == mCivTw.getId()) {
            onChoose(mProfileImages.get(4));
        }
        // Runs after any click that reaches this listener and does not dismiss the dialog; closing
        // it is left to the callback or the cancel button.
        mCallback.onChangeProfileImage();
    }

    private void onChoose(String photoUrl) {
        ((BaseActivity) getOwnerActivity()).mSessionManager.saveUserPhoto(photoUrl);
    }

    @OnClick(R.id.bt_cancel)
    public void onCancel() {
        dismiss();
    }

    public interface Callback {
        void onChangeProfileImage();
    }
}
