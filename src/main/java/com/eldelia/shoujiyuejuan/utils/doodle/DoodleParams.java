/*
 * A plain settings holder whose public fields callers read; mMaxScale defaults to 5, like
 * DoodleView's own limit. getDialogInterceptor always returns null, so callers fall back to their
 * own dialogs.
 */
package com.eldelia.shoujiyuejuan.utils.doodle;

import android.app.Activity;

import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodle;

/**
 * 涂鸦参数
 */
public class DoodleParams {
    public boolean mIsFullScreen;
    public String mSavePath;
    public boolean mSavePathIsDir;
    public float mPaintUnitSize;
    public int mPaintColor;
    public boolean mSupportScaleItem;
    /**
     * 是否允许画到图片外面
     */
    public boolean mIsDrawableOutside;
    public float mMaxScale = 5f;

    /**
     * 本应用不拦截对话框，调用方显示自带的对话框
     */
    public static DialogInterceptor getDialogInterceptor() {
        return null;
    }

    public enum DialogType {
        CLEAR_ALL
    }

    public interface DialogInterceptor {
        /**
         * 返回 true 表示已自行处理，不再显示默认对话框
         */
        boolean onShow(Activity activity, IDoodle doodle, DialogType dialogType);
    }
}
