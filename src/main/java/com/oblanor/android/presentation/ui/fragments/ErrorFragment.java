/*
 * Shows a full-screen error with an image, a title, a description and a button, chosen by an
 * integer code kept in the arguments. The static factories turn a throwable or an explicit code
 * into that code, and getBundleData reads it into mErrorCode. setup then picks the matching screen
 * and wires the button to a Callback taken from setCallback or the host activity, hiding the
 * button when neither exists.
 */
package com.oblanor.android.presentation.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.oblanor.android.R;
import com.oblanor.android.presentation.ui.base.BaseFragment;
import com.oblanor.android.presentation.ui.custom.GlideInit;
import com.oblanor.android.storage.remote.exceptions.InternetConnectionException;

public class ErrorFragment extends BaseFragment {

    @BindView(R.id.iv_image)
    ImageView mImageView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_des)
    TextView mTvDescription;
    @BindView(R.id.bt_tryAgain)
    Button mButton;
    private Callback mCallback;

    //Codes
    public static final int NETWORK_NO_INTERNET = 1, NETWORK_GO_SEARCH = 2, NETWORK_GO_BACK = 3, NETWORK_OTHER = -1;
    private int mErrorCode;

    /**
     * Creates the fragment without arguments, so mErrorCode stays 0 and setup shows the generic
     * server error.
     */
    public static ErrorFragment getInstance() {
        return new ErrorFragment();
    }

    public static ErrorFragment getInstance(Throwable throwable) {
        ErrorFragment fragment = new ErrorFragment();

        Bundle bundle = new Bundle();
        // Only InternetConnectionException gets its own screen; every other throwable maps to
        // NETWORK_OTHER.
        if (throwable instanceof InternetConnectionException) {
            bundle.putInt("code", NETWORK_NO_INTERNET);
        } else {
            bundle.putInt("code", NETWORK_OTHER);
        }
        fragment.setArguments(bundle);

        return fragment;
    }

    public static ErrorFragment getInstance(int code) {
        ErrorFragment fragment = new ErrorFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void setupPresenter() {

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_error;
    }

    @Override
    protected void getBundleData() {
        // Arguments are null when the no-argument getInstance was used; mErrorCode then keeps its
        // default of 0.
        if(getArguments() != null){
            mErrorCode = getArguments().getInt("code", 0);
        }
    }

    @Override
    protected void setAttributeValues() {

    }

    @Override
    protected void setup() {
        if (mErrorCode == NETWORK_NO_INTERNET) {
            GlideInit.loadGlide(mImageView, R.drawable.error_no_internet, getContext());
            mTvTitle.setText(R.string.error_noInternet_title);
            mTvDescription.setText(R.string.error_noInternet_description);
        } else if (mErrorCode == NETWORK_GO_SEARCH) {
            GlideInit.loadGlide(mImageView, R.drawable.error_go_explore, getContext());
            mTvTitle.setText("Empty Feed");
            mTvDescription.setText("We're still trying to load this content, check back later.");
            mButton.setText("To Search");
        } else if (mErrorCode == NETWORK_GO_BACK) {
            GlideInit.loadGlide(mImageView, R.drawable.error_go_explore, getContext());
            mTvTitle.setText("Empty Feed");
            mTvDescription.setText("We're still trying to load this content, check back later.");
            mButton.setText("Go Back");
        }else {
            GlideInit.loadGlide(mImageView, R.drawable.error_server, getContext());
            mTvTitle.setText(R.string.error_other_title);
            mTvDescription.setText(R.string.error_other_description);
        }

        // The callback must be set before setup runs; without one the host activity serves if it
        // is a Callback. setCallback only stores it, so a later call does not show or wire a
        // hidden button.
        if (mCallback == null && getActivity() instanceof Callback) mCallback = (Callback) getActivity();
        if (mCallback != null) {
            mButton.setOnClickListener(view -> mCallback.onErrorButton());
        } else {
            mButton.setVisibility(View.GONE);
        }
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    public interface Callback {
        void onErrorButton();
    }
}
