package com.oblanor.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web or store link in whichever app handles it.
 */
public class OpenLinkUtil {

    private OpenLinkUtil() {
    }

    public static void open(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
