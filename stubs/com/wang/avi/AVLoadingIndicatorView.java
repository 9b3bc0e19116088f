// Stand-in for AVLoadingIndicatorView: only the members this app calls.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

/** Draws its indicator, or a turning arc when it has none. */
public class AVLoadingIndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Indicator mIndicator;

    public AVLoadingIndicatorView(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.GRAY);
    }

    public void setIndicator(Indicator indicator) {
        if (mIndicator != null) {
            mIndicator.setCallback(null);
        }
        mIndicator = indicator;
        if (indicator != null) {
            indicator.setCallback(this);
        }
        invalidate();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == mIndicator || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int l = getPaddingLeft(), t = getPaddingTop();
        int r = getWidth() - getPaddingRight(), b = getHeight() - getPaddingBottom();
        if (mIndicator != null) {
            mIndicator.setBounds(l, t, r, b);
            mIndicator.draw(canvas);
            return;
        }
        // Until an indicator is set, this stub draws a gray arc turning once a second (0.36
        // degrees per millisecond), while the library starts with a default ball-pulse indicator.
        float radius = Math.min(r - l, b - t) / 2f - mPaint.getStrokeWidth();
        float cx = (l + r) / 2f, cy = (t + b) / 2f;
        float start = SystemClock.uptimeMillis() % 1000 * 0.36f;
        canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, start, 270, false, mPaint);
        postInvalidateOnAnimation();
    }
}
