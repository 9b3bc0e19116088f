/*
 * Connects PieHolder's pieChart field to the piechart_quality view on construction and clears it
 * on unbind; a second unbind throws IllegalStateException.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.quality.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.eldelia.shoujiyuejuan.R;

public class PieHolder_ViewBinding implements Unbinder {
    private PieHolder target;

    public PieHolder_ViewBinding(PieHolder target, View source) {
        this.target = target;

        // Throws if source has no view with this id or the view is not a PieChart.
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.piechart_quality, "field 'pieChart'", PieChart.class);
    }

    @Override
    public void unbind() {
        PieHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pieChart = null;
    }
}
