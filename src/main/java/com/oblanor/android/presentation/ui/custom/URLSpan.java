/*
 * Clickable text span that carries a URL and an integer type; clicking it does nothing, so only
 * the type, read through getType, reaches other code.
 */
package com.oblanor.android.presentation.ui.custom;

import android.support.annotation.NonNull;
import android.text.style.ClickableSpan;
import android.view.View;

public class URLSpan extends ClickableSpan {

    private int spanType;
    private String url;

    public URLSpan(String url, int type) {
        this.url = url;
        this.spanType = type;
    }

    public int getType() {
        return spanType;
    }

    @Override
    public void onClick(@NonNull View widget) {
    }
}
