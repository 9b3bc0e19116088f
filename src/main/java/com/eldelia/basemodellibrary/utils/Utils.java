/*
 * Reads the app's versionName from the package manager.
 */
package com.eldelia.basemodellibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {

    /** 应用的版本名 versionName */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the result is an empty string.
            return "";
        }
    }
}
