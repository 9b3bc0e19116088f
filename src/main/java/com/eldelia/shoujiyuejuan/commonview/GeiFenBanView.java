/*
 * A LinearLayout whose whole content is layout_geifenban, inflated into it by each constructor; it
 * adds no fields or behavior beyond that.
 */
package com.eldelia.shoujiyuejuan.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.eldelia.shoujiyuejuan.R;

public class GeiFenBanView extends LinearLayout {


    public GeiFenBanView(Context context) {
        super(context);
        init(context);
    }

    public GeiFenBanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GeiFenBanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the inflated views as children of this layout.
        inflate(context, R.layout.layout_geifenban, this);
    }



}
