/*
 * GridView whose onMeasure replaces the parent's height spec with a near-unbounded AT_MOST one,
 * making the grid as tall as all its cells.
 */
package com.eldelia.shoujiyuejuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class FilterGridView extends GridView {

    public FilterGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterGridView(Context context) {
        super(context);
    }

    public FilterGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // measure at full content height so all items show inside a scrolling parent
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The shift keeps the size out of the two top bits that MeasureSpec uses for the mode.
        // Only the height changes; width is passed on as given.
        super.onMeasure(widthSpec, expandSpec);
    }
}
