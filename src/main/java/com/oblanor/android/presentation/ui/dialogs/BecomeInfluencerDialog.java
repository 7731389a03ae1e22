/*
 * Confirmation dialog that asks the user to switch an account, identified by an id and a current
 * state flag, and hands the request to a presenter. onCreate binds the layout, swaps the platform
 * list for a single message view, creates the presenter and shows a prompt whose wording depends
 * on the state flag. The presenter then drives it through showLoading, showRespondsError or
 * success. Both the first prompt and the error screen wire the positive button to the same
 * becomeInfluencer call, so retrying repeats the original request, and success dismisses before
 * reporting the state to the callback.
 */
package com.oblanor.android.presentation.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.button.MaterialButton;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblanor.android.Injection;
import com.oblanor.android.R;
import com.oblanor.android.presentation.presenters.BecomeInfluencerContract;
import com.oblanor.android.presentation.presenters.impl.BecomeInfluencerPresenter;

public class BecomeInfluencerDialog extends Dialog implements BecomeInfluencerContract.View {

    private String mId;
    /**
     * Chooses between the public and private wording and is passed unchanged to the presenter
     * along with mId.
     */
    private boolean mState;
    private BecomeInfluencerContract.Presenter mPresenter;
    private Callback mCallback;
    /**
     * Message view created in onCreate; every screen method writes into it, so none of them may
     * run before onCreate.
     */
    private TextView mTvMessage;


    @BindView(R.id.ll_platforms)
    LinearLayout mLlPlatforms;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_profileName)
    TextView mTvProfileName;
    @BindView(R.id.bt_done)
    MaterialButton mBtPositive;
    @BindView(R.id.bt_dismiss)
    MaterialButton mBtNegative;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.cl_main)
    ViewGroup mVgMain;

    public BecomeInfluencerDialog(@NonNull Context context, String id, boolean state, Callback callbacks) {
        super(context);
        mId = id;
        mState = state;
        mCallback = callbacks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_notification);
        ButterKnife.bind(this);

        // The shared notification layout is reused, so its profile name is hidden and its platform
        // container is cleared to hold only the message text.
        mTvProfileName.setVisibility(View.GONE);
        mLlPlatforms.removeAllViews();
        View vPlatformView = LayoutInflater.from(getContext()).inflate(R.layout.component_error_message, mLlPlatforms, false);
        mTvMessage = vPlatformView.findViewById(R.id.tv_message);
        mLlPlatforms.addView(mTvMessage);

        mBtNegative.setOnClickListener(view -> dismiss());

        // The presenter instance is not kept here; mPresenter is set only when setPresenter is
        // called, and the button handlers rely on it being non-null.
        new BecomeInfluencerPresenter(this, Injection.provideUseCaseHandler(), Injection.provideBecomeInfluencer(getContext().getApplicationContext()));

        showInitMessage();
    }

    @Override
    public void setPresenter(BecomeInfluencerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading() {
        // Blocks cancelling with back or outside taps while the request is running, and hides the
        // content so only the progress bar shows; the other screen methods turn cancelling back
        // on.
        setCancelable(false);
        mProgressBar.setVisibility(View.VISIBLE);
        mVgMain.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showInitMessage() {
        setCancelable(true);
        if (!mState) {
            mTvTitle.setText(R.string.becomeInfluencer_title);
            mTvMessage.setText(R.string.becomeInfluencer_des);

        } else {
            mTvTitle.setText(R.string.becomeInfluencer_title_private);
            mTvMessage.setText(R.string.becomeInfluencer_des_private);

        }
        mTvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.textDarkPrimary));
        mBtPositive.setText(R.string.updateNotificationDialog_button_yes);
        // The listener is set again on each screen, replacing the previous one rather than adding
        // to it.
        mBtPositive.setOnClickListener(view -> mPresenter.becomeInfluencer(mId, mState));

        mBtNegative.setText(R.string.notificationDialog_button_cancel);

        mProgressBar.setVisibility(View.GONE);
        mVgMain.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRespondsError(Throwable error) {
        setCancelable(true);
        mTvTitle.setText(R.string.notificationDialog_title_error);
        mTvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        mTvMessage.setText(R.string.notificationDialog_description_error);
        mBtPositive.setText(R.string.notificationDialog_button_tryAgain);
        mBtPositive.setOnClickListener(view -> mPresenter.becomeInfluencer(mId, mState));

        mBtNegative.setText(R.string.notificationDialog_button_cancel);

        mProgressBar.setVisibility(View.GONE);
        mVgMain.setVisibility(View.VISIBLE);
    }

    @Override
    public void success(boolean state) {
        // Dismisses before calling back, so the callback runs with the dialog already closed and
        // receives the state reported by the presenter, not mState.
        setCancelable(true);
        dismiss();
        mCallback.onSuccess(state);
    }

    public interface Callback {
        void onSuccess(boolean state);
    }

}
