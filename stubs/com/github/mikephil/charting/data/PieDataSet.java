// Stand-in for MPAndroidChart's PieDataSet: only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.Collections;
import java.util.List;

public class PieDataSet {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private final List<PieEntry> mEntries;
    private List<Integer> mColors = Collections.singletonList(Color.rgb(140, 234, 255));
    private boolean mDrawValues = true, mSliceColorAsLineColor;
    private float mValueTextSize = 13f, mSliceSpace;
    private Typeface mValueTypeface = Typeface.DEFAULT;
    private ValuePosition mValuePosition = ValuePosition.INSIDE_SLICE;

    /** The label names the set in a legend; this chart's legend lists the entries only. */
    public PieDataSet(List<PieEntry> entries, String label) {
        mEntries = entries;
    }

    public List<PieEntry> getEntries() {
        return mEntries;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    /** Colour of entry i; the colours repeat when there are fewer of them than entries. */
    public int getColor(int i) {
        return mColors.isEmpty() ? Color.GRAY : mColors.get(i % mColors.size());
    }

    public void setDrawValues(boolean draw) {
        mDrawValues = draw;
    }

    public boolean isDrawValues() {
        return mDrawValues;
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTypeface(Typeface typeface) {
        mValueTypeface = typeface;
    }

    public Typeface getValueTypeface() {
        return mValueTypeface;
    }

    public void setYValuePosition(ValuePosition position) {
        mValuePosition = position;
    }

    public ValuePosition getYValuePosition() {
        return mValuePosition;
    }

    /** Outside values are joined to their slice by a line, in the slice's colour when set. */
    public void setUsingSliceColorAsValueLineColor(boolean use) {
        mSliceColorAsLineColor = use;
    }

    public boolean isUsingSliceColorAsValueLineColor() {
        return mSliceColorAsLineColor;
    }

    /** Gap between slices, in dp. */
    public void setSliceSpace(float space) {
        mSliceSpace = space;
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    /** Slices here cannot be selected, so there is nothing to shift. */
    public void setSelectionShift(float shift) {
    }
}
