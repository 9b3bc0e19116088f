/*
 * Reports the phone's brand and model as given by android.os.Build.
 */
package com.eldelia.shoujiyuejuan.common.utils;

import android.os.Build;

public class DeviceTools {

    /** 手机厂商 */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /** 手机型号 */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
