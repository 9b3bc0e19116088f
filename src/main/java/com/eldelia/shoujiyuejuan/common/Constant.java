/*
 * Gathers string constants: server base addresses, page addresses built from Config.BASE_URL, SP_
 * names and an error message. Only BASE_URL_AI_FLAG is not final.
 */
package com.eldelia.shoujiyuejuan.common;

public class Constant {


    public static final String BASE_URL_DEFAULT = "http://exam.example/";

    public static final String BASE_URL_DEBUG = "http://203.0.113.10:96/";
    public static final String BASE_URL_RELEASE = "http://exam.example/";

    public static final String DES_PASSWORD = "CHANGEME";

    public static String BASE_URL_AI_FLAG = "https://exam.example:81/";
    /**
     * H5_AI_KEFU1 ends with an open query parameter and H5_AI_KEFU2 starts the next one, so a
     * value placed between them fills the first.
     */
    public static final String H5_AI_KEFU1 = "https://support.example:20701/index.html#/?userId=";//在线客服
    public static final String H5_AI_KEFU2 = "&kType=YOUR_KTYPE_ID";//在线客服

    /**
     * Config.BASE_URL is not final, so these are built once when Constant is initialized, and
     * later changes to it do not reach them.
     */
    public static final String H5_JP_CJD = Config.BASE_URL + "/AppReportNew/jp_cjd.html?";
    public static final String H5_XQFX_JCFX = Config.BASE_URL + "/AppReportNew/xqfx_jcfx.html?";

    public static final String SP_READ_RULE = "readrule";
    public static final String SP_USERNAME = "user_name";
    public static final String SP_PASSWORD = "user_password";
    public static final String SP_BASEURL = "base_url";
    public static final String SP_ISAUTOLOGIN = "is_auto_login";
    public static final String SP_USER = "userInfo";
    public static final String SP_ISVERTICAL = "is_vertical";


    public static final String EXPERIENCE_USER = "";
    public static final String EXPERIENCE_PWD = "";

    public static final String ERROR_MSG = "网络异常，请稍后重试！";


}
