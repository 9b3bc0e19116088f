/*
 * Draws the pie-chart row. setData turns the bean's zt status list into slices colored by status
 * name and sets the center text from the first all entry. It then styles the chart, the data set
 * and the legend before handing the data to the chart. NewFromatter turns the chart's values into
 * percentage text.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.quality.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.common.utils.MathExtend;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.bean.GetTeaUserListBean;
import com.eldelia.skmvp.adapter.SkRecyclerViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PieHolder extends SkRecyclerViewHolder<GetTeaUserListBean.ContentBean> {
    @BindView(R.id.piechart_quality)
    PieChart pieChart;

    public PieHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void setData(GetTeaUserListBean.ContentBean bean, int position){
        // Only statuses named as keys here get a slice. Any other name is left out of the chart,
        // but its count still adds to allSize, so the shown percentages are shares of the full
        // total.
        HashMap<String, String> colorMaps = new HashMap<>();
        colorMaps.put("等待仲裁","#FC4521");
        colorMaps.put("已完成","#21A9FD");
        colorMaps.put("等待双评","#FCB321");
        colorMaps.put("异常试卷","#21D1FD");
        colorMaps.put("等待三评","#21FCD5");
        //图表总量
        List<GetTeaUserListBean.ContentBean.AllBean> all = bean.getAll();
        //每一个分类
        List<GetTeaUserListBean.ContentBean.ZtBean> zt = bean.getZt();
        //饼图的各个扇区及其颜色
        List<PieEntry> values = new ArrayList<>();
        List<Integer> valuesColor = new ArrayList<>();
        float allSize = 0;
        // getZt() and getAll() are used with no null check, so both lists must be non-null.
        for (GetTeaUserListBean.ContentBean.ZtBean ztBean : zt) {
            allSize += ztBean.getAnum();
        }
        for (GetTeaUserListBean.ContentBean.ZtBean ztBean : zt) {
            // A zero total skips every slice, which also avoids dividing by zero; the chart is
            // then given an empty data set.
            if (0 != allSize) {
                double pping = MathExtend.divide(ztBean.getAnum(),allSize,4);
                if (colorMaps.containsKey(ztBean.getTname())){
                    // Label example: anum 30 out of a total of 120 gives a ratio of 0.25, shown as
                    // the name, "30" and "25.00%". Entry labels are not drawn on the slices, so
                    // this text is what the legend lists.
                    values.add(new PieEntry(ztBean.getAnum(),
                            ztBean.getTname()+" "+ztBean.getAnum()+" （"+String.format("%.2f",pping*100)+"%）"));
                    // Colors are added in step with entries, so the n-th color matches the n-th
                    // slice when set.setColors applies them below.
                    valuesColor.add(Color.parseColor(colorMaps.get(ztBean.getTname())==null?"#1FCD53":colorMaps.get(ztBean.getTname())));
                }
            }
        }
        pieChart.setExtraOffsets(0.f, 12.f, 0.f, 4.f);
        // With percent values on, the chart passes each slice's share of the total, not its raw
        // count, to the value formatter.
        pieChart.setUsePercentValues(true);
        //是否绘制每个PieEntry的labels，默认值：true
        pieChart.setDrawEntryLabels(false);
        //取消中间白色透明圆区域
        pieChart.setTransparentCircleRadius(0.f);
        //饼图之间的空洞，默认50，圆的大小中空心占的百分比
        pieChart.setHoleRadius(75f);

        //饼图内文字
        if (all.size() != 0) {
            // The center text is the first all entry's tnum above the fixed caption; when all is
            // empty, no center text is set here.
            pieChart.setCenterText(all.get(0).getTnum() + "\n总量");
        }
        pieChart.setRotationEnabled(true);
        pieChart.setCenterTextColor(Color.BLACK);
        pieChart.setCenterTextSizePixels(36f);
        pieChart.setCenterTextRadiusPercent(100f);//中心文本区域的百分比半径计算

        pieChart.setCenterTextTypeface(Typeface.DEFAULT);
        pieChart.getDescription().setEnabled(false);

        PieDataSet set = new PieDataSet(values, "");
        set.setColors(valuesColor);
        //是否绘制PieEntry的数据（比例值），默认值：true
        set.setDrawValues(false);
        set.setValueTextSize(12);
        set.setValueTypeface(Typeface.DEFAULT_BOLD);
        set.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        set.setUsingSliceColorAsValueLineColor(true);
        set.setSliceSpace(0f);
        //被选中时，所在的放大值
        set.setSelectionShift(0f);
        PieData pieData = new PieData(set);
        pieData.setValueFormatter(new NewFromatter());
        Legend l = pieChart.getLegend();
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);

        // Every bind rebuilds all settings and replaces whatever data an earlier bind left on this
        // chart.
        pieChart.setData(pieData);
    }

    /**
     * Formats percentages with thousands grouping and one decimal, so 25 becomes "25.0 %".
     */
    class NewFromatter extends ValueFormatter {
        public DecimalFormat mFormat;

        public NewFromatter() {
            mFormat = new DecimalFormat("###,###,##0.0");
        }

        @Override
        public String getFormattedValue(float value) {
            return mFormat.format(value) + " %";
        }

        @Override
        public String getPieLabel(float value, PieEntry pieEntry) {
            // Prefixes the entry's raw value, so an entry of 30 at 25 percent gives "30.0（25.0
            // %）"; getValue returns a float, hence the ".0".
            String va = pieEntry.getValue()+"";
            String per = getFormattedValue(value);
            return va+"（"+per+"）";
        }
    }
}
