/*
 * Converts dp and sp to pixels and reads the screen size in pixels.
 */
package com.eldelia.shoujiyuejuan.common.utils;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtils {

    /** dp 转 px，按系统屏幕密度 */
    public static int dp2px(float dp) {
        // Uses the system resources rather than a context's. Adding 0.5 before truncating rounds
        // to the nearest value: 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75, so 8 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** sp 转 px，随系统字体缩放 */
    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font size setting.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidthPX(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPX(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
