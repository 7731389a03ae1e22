/*
 * Shortens a count to at most one decimal and a K, M or B suffix.
 */
package com.oblanor.android.utils;

import java.util.Locale;

/**
 * Short display text for counts: 999, 1.2K, 3.4M, 5.6B.
 */
public class NumberFormat {

    private static final String[] SUFFIXES = {"K", "M", "B"};

    private NumberFormat() {
    }

    public static String format(long value) {
        if (value < 1000) {
            return String.valueOf(value);
        }
        double shortValue = value;
        int suffix = -1;
        // Each step divides by 1000, stopping at B: 1,234,567 ends as 1.234567M and is floored to
        // "1.2M"; 2000 gives "2.0", trimmed to "2K".
        while (shortValue >= 1000 && suffix < SUFFIXES.length - 1) {
            shortValue /= 1000;
            suffix++;
        }
        String text = String.format(Locale.US, "%.1f", Math.floor(shortValue * 10) / 10);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + SUFFIXES[suffix];
    }
}
