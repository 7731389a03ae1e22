/*
 * Callback a view implements so callers can switch its progress indicator on or off.
 */
package com.oblanor.android;

public interface BaseViewCallback {
    void showProgress(boolean show);
}
