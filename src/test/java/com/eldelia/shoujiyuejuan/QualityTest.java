/*
 * Drives the quality monitor against the seeded server, and checks its pie holder on its own. The
 * first test seeds marks for 第17题 and logs in as t003. It opens the monitor with the intent a
 * qualityflag task row starts, then checks the pie, the teacher rows and their progress bars. It
 * then switches question through the picker grid and waits for the rows to reload. The second test
 * binds parsed beans straight into PieHolder with no server, and both tests read the chart through
 * pie.
 */
package com.eldelia.shoujiyuejuan;

import static com.eldelia.shoujiyuejuan.HomeTest.parcelled;
import static com.eldelia.shoujiyuejuan.HomeTest.row;
import static com.eldelia.shoujiyuejuan.HomeTest.rowText;
import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.TeaTaskActivity;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.QualityMonitorActivity;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.adapter.PieHolder;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.bean.GetTeaUserListBean;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The quality monitor, its pie of paper states, the teacher rows and the question picker. */
@RunWith(RobolectricTestRunner.class)
public class QualityTest extends AppHarness {

    /** The pie's slice labels and its centre text, as the chart holds them. */
    private static String pie(PieChart chart) {
        // Both fields are read by reflection with access opened first; any lookup or access
        // failure is rethrown as an AssertionError, which fails the test.
        try {
            Field data = PieChart.class.getDeclaredField("mData"), centre = PieChart.class.getDeclaredField("mCenterText");
            data.setAccessible(true);
            centre.setAccessible(true);
            List<String> labels = new ArrayList<>();
            for (PieEntry e : ((PieData) data.get(chart)).getDataSet().getEntries()) labels.add(e.getLabel());
            // List.toString joins the labels, so a chart with one slice gives "[已完成 1 （33.33%）]
            // 3\n总量" and one with none gives "[] 3\n总量".
            return labels + " " + centre.get(chart);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void monitorShowsPieTeachersAndPicksQuestion() {
        // 第17题 (双评, threshold 3): E0001 agreed, E0002 apart, E0003 marked once, E0004-5 open
        reseed(d -> d.getAsJsonArray("exams").get(0).getAsJsonObject().getAsJsonArray("subjects").get(0).getAsJsonObject()
                .getAsJsonArray("questions").get(0).getAsJsonObject().add("marks", new JsonParser().parse(
                        "[['E0001','t001','2,5'],['E0001','t002','2,4'],['E0002','t001','1,0'],['E0002','t002','4,6'],"
                                + "['E0003','t001','2,2']]")));
        TeaTaskActivity tea = openExam(login("t003", "123456"), 0, 0);
        QualityMonitorActivity quality = open(QualityMonitorActivity.class, parcelled(openTask(tea, "qualityflag", 0)));
        assertEquals("高一期中考试", text(quality, R.id.toolbar_title));
        assertEquals("第17题", text(quality, R.id.tea_code));
        RecyclerView rows = quality.findViewById(R.id.recycler_view);
        // Three rows: the pie in row 0, then one row per marking teacher.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        PieChart chart = row(rows, 0).findViewById(R.id.piechart_quality);
        // Each share is out of the five papers E0001 to E0005, so one paper is 1 / 5 = 20.00%; a
        // state with no paper still gets a slice at 0.00%.
        assertEquals("[已完成 1 （20.00%）, 等待双评 1 （20.00%）, 等待三评 0 （0.00%）, 等待仲裁 1 （20.00%）, 异常试卷 0 （0.00%）] 5\n总量",
                pie(chart));
        assertEquals("张老师", rowText(rows, 1, R.id.stu_name));
        // text joins the three fields' texts into one string; t002 has two seeded marks, so 已阅 2
        // and 剩余 5 − 2 = 3.
        assertEquals("账号：t002已阅：2剩余量：3", text(row(rows, 2), R.id.zhang_hao,
                R.id.jindu, R.id.daiyue));
        ProgressBar bar = row(rows, 1).findViewById(R.id.jindu_progress);
        // Three of five, matching the three marks seeded under t001.
        assertEquals(3, bar.getProgress());
        assertEquals(5, bar.getMax());

        click(quality, R.id.tea_code);
        assertEquals(View.VISIBLE, quality.findViewById(R.id.tea_code_change).getVisibility());
        GridLayout grid = quality.findViewById(R.id.tea_code_grid);
        assertEquals(3, grid.getChildCount());
        RadioButton third = grid.getChildAt(2).findViewById(R.id.radio_tea_code);
        assertEquals("第19题", third.getText().toString());
        third.performClick();
        idle();
        assertEquals(View.GONE, quality.findViewById(R.id.tea_code_change).getVisibility());
        assertEquals("第19题", text(quality, R.id.tea_code));
        // The list already holds three rows for 第17题, so the count alone could pass before the
        // reload; row 1 showing 已阅：0 means 第19题's rows, which have no seeded marks, have arrived.
        waitFor(() -> rows.getAdapter().getItemCount() == 3 && "已阅：0".equals(rowText(rows, 1, R.id.jindu)));
        // With no marks on 第19题, all five papers remain.
        assertEquals("剩余量：5", rowText(rows, 1, R.id.daiyue));
    }

    @Test
    public void pieSharesCountEveryStateAndSkipAnEmptyTotal() {
        Gson gson = new Gson();
        // Inflated with no parent, so the holder runs outside any list or activity.
        View item = LayoutInflater.from(app).inflate(R.layout.pie_tea_user_item, null);
        PieHolder holder = new PieHolder(item);
        // In the first bean, only 已完成 becomes a slice; 未阅's two papers count toward the total of 3
        // but get no slice of their own.
        PieChart chart = item.findViewById(R.id.piechart_quality);
        holder.setData(gson.fromJson("{all:[{tnum:'3'}],zt:[{tname:'已完成',anum:1},{tname:'未阅',anum:2}]}",
                GetTeaUserListBean.ContentBean.class), 0);
        // 1 of 3, at four places
        assertEquals("[已完成 1 （33.33%）] 3\n总量", pie(chart));
        // An empty all list gives no total: the chart is left with no slices, while the centre
        // still shows the earlier 3.
        holder.setData(gson.fromJson("{all:[],zt:[{tname:'已完成',anum:0},{tname:'等待仲裁',anum:0}]}",
                GetTeaUserListBean.ContentBean.class), 0);
        assertEquals("[] 3\n总量", pie(chart));
    }
}
