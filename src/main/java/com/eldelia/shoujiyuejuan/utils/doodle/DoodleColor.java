/*
 * A solid pen color: config only sets the paint color, while the matrix and level pass unchanged
 * through copy.
 */
package com.eldelia.shoujiyuejuan.utils.doodle;

import android.graphics.Matrix;
import android.graphics.Paint;

import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodleColor;

/**
 * 纯色画笔颜色。矩阵和级别留给马赛克条目调整用。
 */
public class DoodleColor implements IDoodleColor {
    private final int mColor;
    private Matrix mMatrix = new Matrix();
    private int mLevel = 1;

    public DoodleColor(int color) {
        mColor = color;
    }

    @Override
    public void config(Paint paint) {
        paint.setColor(mColor);
    }

    @Override
    public IDoodleColor copy() {
        // The copy gets its own Matrix, so changing one copy's matrix leaves the other alone;
        // setMatrix, by contrast, keeps the caller's instance.
        DoodleColor color = new DoodleColor(mColor);
        color.mMatrix = new Matrix(mMatrix);
        color.mLevel = mLevel;
        return color;
    }

    public Matrix getMatrix() {
        return mMatrix;
    }

    public void setMatrix(Matrix matrix) {
        mMatrix = matrix;
    }

    public int getLevel() {
        return mLevel;
    }
}
