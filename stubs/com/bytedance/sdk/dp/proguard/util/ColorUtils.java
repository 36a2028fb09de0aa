package com.bytedance.sdk.dp.proguard.util;

import android.graphics.Color;

/**
 * Stand-in for the ByteDance DP SDK's (not served) colour check.
 */
public class ColorUtils {

    /**
     * The value when Android can parse it as a colour, else the default.
     */
    public static String validOrDefault(String value, String defaultValue) {
        try {
            Color.parseColor(value);
            return value;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
