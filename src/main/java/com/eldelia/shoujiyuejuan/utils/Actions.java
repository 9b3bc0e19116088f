/*
 * Holds one shared string constant, ISFINISH, so code that needs this action key uses the same
 * value.
 */
package com.eldelia.shoujiyuejuan.utils;

public class Actions {
    public static final String ISFINISH = "com.busad.jiaxiaohulian.isfinish";
}
