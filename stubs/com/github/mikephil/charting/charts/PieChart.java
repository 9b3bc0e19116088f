// Stand-in for MPAndroidChart's PieChart: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Draws its data's entries as slices of a ring, clockwise from the top, with the centre text in the
 * hole and a legend (colour and entry label) at the right.
 */
public class PieChart extends View {
    private final float mDp = getResources().getDisplayMetrics().density;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mCenterPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final float[] mOffsets = new float[4];
    private PieData mData;
    private boolean mUsePercent, mDrawEntryLabels = true, mRotationEnabled = true;
    private float mHoleRadius = 50f, mTransparentCircleRadius = 55f, mCenterTextRadiusPercent = 100f;
    private CharSequence mCenterText = "";
    private float mRotation, mTouchStartAngle, mCx, mCy;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCenterPaint.setColor(Color.BLACK);
        mCenterPaint.setTextSize(12 * mDp);
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mOffsets[0] = left;
        mOffsets[1] = top;
        mOffsets[2] = right;
        mOffsets[3] = bottom;
        invalidate();
    }

    /** Values are drawn as percents of the total. */
    public void setUsePercentValues(boolean usePercent) {
        mUsePercent = usePercent;
        invalidate();
    }

    public void setDrawEntryLabels(boolean draw) {
        mDrawEntryLabels = draw;
        invalidate();
    }

    /** Radius of the see-through ring around the hole, in percent of the chart's radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
        invalidate();
    }

    /** Radius of the hole, in percent of the chart's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    /** When enabled, dragging a finger round the chart turns it. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setCenterTextColor(int color) {
        mCenterPaint.setColor(color);
        invalidate();
    }

    public void setCenterTextSizePixels(float size) {
        mCenterPaint.setTextSize(size);
        invalidate();
    }

    /** The centre text fits in a circle of this percent of the hole's radius. */
    public void setCenterTextRadiusPercent(float percent) {
        mCenterTextRadiusPercent = percent;
        invalidate();
    }

    public void setCenterTextTypeface(Typeface typeface) {
        mCenterPaint.setTypeface(typeface);
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + mOffsets[0] * mDp, top = getPaddingTop() + mOffsets[1] * mDp;
        float right = getWidth() - getPaddingRight() - mOffsets[2] * mDp;
        float bottom = getHeight() - getPaddingBottom() - mOffsets[3] * mDp;
        PieDataSet set = mData == null ? null : mData.getDataSet();
        List<PieEntry> entries = set == null ? null : set.getEntries();
        if (entries != null && !entries.isEmpty()) {
            // The legend here is always a column of entries at the right, centred vertically, and
            // the ring shrinks by its width, whatever the Legend setters ask. MPAndroidChart lays
            // its legend out from those settings, and by default puts it in a horizontal row at
            // the bottom left.
            right -= drawLegend(canvas, set, right, (top + bottom) / 2);
        }
        boolean outside = set != null && set.isDrawValues()
                && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(right - left, bottom - top) / 2 * (outside ? 0.75f : 1f);
        mCx = (left + right) / 2;
        mCy = (top + bottom) / 2;
        if (radius <= 0) {
            return;
        }
        float holeRadius = radius * mHoleRadius / 100;
        if (entries != null) {
            drawSlices(canvas, set, entries, radius, holeRadius, outside);
        }
        mPaint.setStyle(Paint.Style.FILL);
        if (mTransparentCircleRadius > mHoleRadius) {
            mPaint.setColor(0x64FFFFFF);
            canvas.drawCircle(mCx, mCy, radius * mTransparentCircleRadius / 100, mPaint);
        }
        if (holeRadius > 0) {
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(mCx, mCy, holeRadius, mPaint);
        }
        int textWidth = (int) (Math.sqrt(2) * holeRadius * mCenterTextRadiusPercent / 100);
        if (mCenterText.length() > 0 && textWidth > 0) {
            StaticLayout layout = new StaticLayout(mCenterText, mCenterPaint, textWidth,
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(mCx - textWidth / 2f, mCy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    private void drawSlices(Canvas canvas, PieDataSet set, List<PieEntry> entries, float radius,
                            float holeRadius, boolean outside) {
        float total = 0;
        for (PieEntry e : entries) {
            total += e.getValue();
        }
        if (total <= 0) {
            return;
        }
        RectF oval = new RectF(mCx - radius, mCy - radius, mCx + radius, mCy + radius);
        float gap = (float) Math.toDegrees(set.getSliceSpace() * mDp / radius);
        ValueFormatter formatter = mData.getValueFormatter();
        float angle = 270 + mRotation;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = 360 * e.getValue() / total;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + gap / 2, Math.max(sweep - gap, 0), true, mPaint);
            double mid = Math.toRadians(angle + sweep / 2);
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            float inner = (radius + holeRadius) / 2;
            mPaint.setTextAlign(Paint.Align.CENTER);
            if (mDrawEntryLabels) {
                mPaint.setColor(Color.WHITE);
                mPaint.setTypeface(Typeface.DEFAULT);
                mPaint.setTextSize(13 * mDp);
                canvas.drawText(e.getLabel(), mCx + cos * inner, mCy + sin * inner, mPaint);
            }
            if (set.isDrawValues()) {
                float value = mUsePercent ? e.getValue() / total * 100 : e.getValue();
                // With no formatter the raw float is printed by String.valueOf, so a value of 25
                // reads "25.0". MPAndroidChart falls back to its default formatter, which rounds
                // to a fixed number of decimals.
                String text = formatter == null ? String.valueOf(value) : formatter.getPieLabel(value, e);
                mPaint.setTypeface(set.getValueTypeface());
                mPaint.setTextSize(set.getValueTextSize() * mDp);
                if (outside) {
                    float r1 = radius * 1.1f;
                    mPaint.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(i) : Color.BLACK);
                    canvas.drawLine(mCx + cos * radius, mCy + sin * radius, mCx + cos * r1, mCy + sin * r1, mPaint);
                    mPaint.setColor(Color.BLACK);
                    mPaint.setTextAlign(cos < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    canvas.drawText(text, mCx + cos * r1, mCy + sin * r1, mPaint);
                } else {
                    mPaint.setColor(Color.WHITE);
                    float below = mDrawEntryLabels ? mPaint.getTextSize() : 0;
                    canvas.drawText(text, mCx + cos * inner, mCy + sin * inner + below, mPaint);
                }
            }
            angle += sweep;
        }
    }

    /** Draws a colour box and label per entry in a column ending at right; returns its width. */
    private float drawLegend(Canvas canvas, PieDataSet set, float right, float centerY) {
        List<PieEntry> entries = set.getEntries();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTypeface(Typeface.DEFAULT);
        mPaint.setTextSize(11 * mDp);
        mPaint.setTextAlign(Paint.Align.LEFT);
        float box = 8 * mDp, line = 18 * mDp, textWidth = 0;
        for (PieEntry e : entries) {
            textWidth = Math.max(textWidth, mPaint.measureText(e.getLabel()));
        }
        float width = box + 6 * mDp + textWidth, x = right - width;
        float y = centerY - line * entries.size() / 2;
        for (int i = 0; i < entries.size(); i++, y += line) {
            mPaint.setColor(set.getColor(i));
            canvas.drawRect(x, y + (line - box) / 2, x + box, y + (line + box) / 2, mPaint);
            mPaint.setColor(Color.BLACK);
            canvas.drawText(entries.get(i).getLabel(), x + box + 6 * mDp,
                    y + line / 2 - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
        return width + 8 * mDp;
    }

    /**
     * Touches here only turn the chart: a tapped slice is never highlighted, and turning stops as
     * soon as the finger lifts. By default MPAndroidChart highlights a tapped slice, pushing it
     * out by the set's selection shift, and lets a flung chart keep turning as it slows.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mRotationEnabled) {
            return super.onTouchEvent(event);
        }
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - mCy, event.getX() - mCx));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchStartAngle = angle - mRotation;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mRotation = angle - mTouchStartAngle;
            invalidate();
        }
        return true;
    }
}
