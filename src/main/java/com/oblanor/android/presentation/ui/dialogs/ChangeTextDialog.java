/*
 * Single-field text editor dialog used for four kinds of value, chosen by a type constant: a
 * Patreon link, a shop link, a bio and a profile report. onCreate picks the layout and title for
 * the type, fills the field with the current text and opens the soft keyboard. onDone checks and
 * reshapes the input for its type and hands it, with the type, to the callback; if the input is
 * rejected, the dialog stays open and shows a toast.
 */
package com.oblanor.android.presentation.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.util.Patterns;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblanor.android.R;

public class ChangeTextDialog extends Dialog {
    /**
     * The type is passed back unchanged with the result, so the callback can tell which value was
     * edited.
     */
    public static final int PATREON = 0;
    public static final int SHOP = 1;
    public static final int BIO = 2;
    public static final int REPORT_PROFILE = 3;

    @BindView(R.id.et_main)
    EditText mEtMain;
    @BindView(R.id.bt_done)
    Button mBtDone;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private int mType;
    private String mText;
    private Callback mCallback;

    public ChangeTextDialog(@NonNull Context context, int type, String text, Callback callback) {
        super(context);
        mType = type;
        mText = text;
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (mType == PATREON) {
            setContentView(R.layout.dialog_change_text_patreon);
        } else {
            setContentView(R.layout.dialog_change_text);
        }

        ButterKnife.bind(this);

        if (mType == PATREON) {
            mTvTitle.setText(R.string.user_dialog_patreonLink);
            // The stored Patreon value is a full link that starts with the fixed prefix; only the
            // part after it is shown for editing, and onDone puts the prefix back. For example, a
            // stored value of the prefix followed by abc shows just abc.
            if (mText != null && mText.length() > 0) {
                mText = mText.substring("https://patreon.com/".length());
            }
        } else if (mType == SHOP) {
            mTvTitle.setText(R.string.user_dialog_shopLink);
            mEtMain.setMaxLines(4);
        } else if (mType == BIO) {
            mTvTitle.setText(R.string.user_dialog_bio);
            mEtMain.setMaxLines(4);
            // Bio input is capped at 200 characters as it is typed, so onDone needs no length
            // check.
            mEtMain.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        } else if (mType == REPORT_PROFILE) {
            mTvTitle.setText("Let us know what is wrong");
            mEtMain.setMaxLines(4);
            mBtDone.setText("Report");
        }

        mEtMain.setText(mText);

        // Focus is requested before showSoftInput so the keyboard opens for this field;
        // SHOW_IMPLICIT lets the system decline.
        mEtMain.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtMain, InputMethodManager.SHOW_IMPLICIT);
    }

    @OnClick(R.id.bt_done)
    public void onDone() {
        // Empty input is accepted and passed on as an empty string
        boolean isValid = true;
        String text = "";
        if (mEtMain.getText().toString().length() > 0) {
            if (mType == PATREON) {
                // Any space rejects a Patreon name; otherwise the prefix is added, so typing abc
                // returns the prefix followed by abc.
                if (!mEtMain.getText().toString().contains(" ")) {
                    isValid = true;
                    text = "https://patreon.com/" + mEtMain.getText().toString();
                } else {
                    isValid = false;
                }
            } else if (mType == SHOP) {
                isValid = true;
                text = "";
                // Input without an http or https scheme gets http added before validation, and the
                // result is returned with that scheme.
                if (!mEtMain.getText().toString().startsWith("http://") && !mEtMain.getText().toString().startsWith("https://"))
                    text += "http://";

                text += mEtMain.getText().toString();
                if (Patterns.WEB_URL.matcher(text.replaceFirst("www.", "")).matches() && URLUtil.isValidUrl(text.replaceFirst("www.", ""))) {
                    isValid = true;

                } else {

                    isValid = false;
                    text = "";
                }
            } else if (mType == BIO) {
                isValid = true;
                text = mEtMain.getText().toString();
            } else if (mType == REPORT_PROFILE) {
                isValid = true;
                text = mEtMain.getText().toString();
            } else {
                isValid = false;
            }
        }

        if (isValid) {
            mCallback.setEditedText(text, mType);
            dismiss();
        } else Toast.makeText(getContext(), "Invalid Input", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.bt_cancel)
    public void onCancel() {
        dismiss();
    }

    public interface Callback {
        void setEditedText(String editedText, int type);
    }
}
