/*
 * Builds AVLoadingIndicatorView instances whose Indicator is chosen by a type name, creating each
 * Indicator by reflection and caching it per type string.
 */
package com.eldelia.shoujiyuejuan.view;

import android.content.Context;

import com.wang.avi.AVLoadingIndicatorView;
import com.wang.avi.Indicator;

import java.util.WeakHashMap;

/**
 * @description : 用来创建不同loading特效
 */
public class LoaderCreator {
    /**
     * Keys are held weakly, so an entry can vanish once its type string is no longer referenced
     * elsewhere, and a later call recreates it. Every view created with the same cached type
     * shares one Indicator instance.
     */
    private static final WeakHashMap<String, Indicator> LOAGING_MAP = new WeakHashMap();

    static AVLoadingIndicatorView creator(String type, Context context) {
        AVLoadingIndicatorView avIndicatorView = new AVLoadingIndicatorView(context);
        // A failed lookup stores null, so the next call with that type tries reflection again.
        if (LOAGING_MAP.get(type) == null) {
            LOAGING_MAP.put(type, getIndicator(type));
        }
        avIndicatorView.setIndicator(LOAGING_MAP.get(type));
        return avIndicatorView;
    }

    private static Indicator getIndicator(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        final StringBuilder drawableClassName = new StringBuilder();
        // Example: "BallPulseIndicator" becomes com.wang.avi.indicators.BallPulseIndicator, while
        // a name that contains a dot is used as a full class name.
        if (!name.contains(".")) {
            final String defaultPackageName = AVLoadingIndicatorView.class.getPackage().getName();
            drawableClassName.append(defaultPackageName)
                    .append(".indicators")
                    .append(".");
        }
        drawableClassName.append(name);
        try {
            // The class needs a public no-argument constructor. Any failure, including a class
            // that is not an Indicator, is printed and yields null.
            final Class<?> drawableClass = Class.forName(drawableClassName.toString());
            return (Indicator) drawableClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
