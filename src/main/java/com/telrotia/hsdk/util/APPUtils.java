/*
 * Static helpers: a reader for manifest meta-data and a one-second click throttle whose last time
 * is shared by every caller.
 */
package com.telrotia.hsdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class APPUtils {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static String getMetaData(Context context, String name) {
        try {
            // Returns null when the package is not found; Bundle.getString also gives null for an
            // absent key or a value that is not a string.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** True when the last click lies MIN_CLICK_DELAY_TIME back or more, so a double tap acts once. */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        boolean flag = curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME;
        // The time is updated even when the click is rejected. After a first tap, taps every 600
        // ms all give false, because each is timed from the one before.
        lastClickTime = curClickTime;
        return flag;
    }
}
