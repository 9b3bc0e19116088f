/*
 * Holds app-wide settings as static fields. All are mutable except SP_NAME and BASEURL, which are
 * final and hold the same string.
 */
package com.eldelia.shoujiyuejuan.common;

import com.eldelia.skmvp.base.BaseConfig;

public class Config extends BaseConfig {

    public static String BASE_URL = "http://exam.example/";
    public static String DOWNLOAD_FILE;

    public static boolean isShowAI = false;//是否显示客服

    /*是否竖屏*/
    public static boolean isVertical = true;
    /*是否使用intent返回*/
    public static boolean useIntentResult = true;
    public static final String SP_NAME = "yunyue_sp";

    /**
     * 存储
     */
    public static final String BASEURL = "yunyue_sp";

}
