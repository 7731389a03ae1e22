package com.oblanor.android.utils;

import java.util.regex.Pattern;

/**
 * Tweets end with the t.co links of their media; the text is shown without links.
 */
public class TwitterStringUrlRemover {

    private static final Pattern URL = Pattern.compile("\\s*https?://\\S+");

    private TwitterStringUrlRemover() {
    }

    public static String cleanUp(String text) {
        if (text == null) {
            return null;
        }
        return URL.matcher(text).replaceAll("").trim();
    }
}
