/*
 * Tests the 阅卷 tab's exam lists and the task screen they open. Tests log in as the marker t001 or
 * the leader t003 and open exams through the harness. They find pager pages by the tags "f0" and
 * "f1" and wait for each page's radio group and rows. They check the intent a tapped row starts:
 * its target screen and, through checkExtras, the extras shared by the open exam's tasks. One test
 * recreates both activities to check that lists and tasks survive a screen turn. Another binds
 * MarkingTeaAdapter rows directly to pin the read share and the pending count.
 */
package com.eldelia.shoujiyuejuan;

import static com.eldelia.shoujiyuejuan.HomeTest.parcelled;
import static com.eldelia.shoujiyuejuan.HomeTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.shoujiyuejuan.inspection.exam.ExamFragment;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.TeaTaskActivity;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.adapter.MarkingTeaAdapter;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.MarkingDataBean;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.MarkingTeaListBean;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.YiChangTeaBean;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.QualityMonitorActivity;
import com.eldelia.shoujiyuejuan.inspection.main.MainActivity;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.fucha.FuChaActivity;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.sanping.SanPingActivity;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yichangjuan.YiChangJuanActivity;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.YueJuanZhongActivity;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.zhongcai.ZhongCaiActivity;
import com.eldelia.skmvp.adapter.SkRecyclerViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.function.Predicate;

/** The 阅卷 tab's exam lists and the task screen: subject tabs, task-type radios, rows. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest extends AppHarness {

    @Test
    public void examListsShowOpenAndFinishedExams() {
        MainActivity main = login("t001", "123456");
        ((TabLayout) main.findViewById(R.id.tab_main_bottom)).getTabAt(2).select();
        idle();
        Fragment exam = fragment(main, ExamFragment.class);
        // The exam lists are pager pages found by tag: f0 holds the open exams, f1 the finished
        // ones.
        Fragment open = exam.getChildFragmentManager().findFragmentByTag("f0");
        RecyclerView rows = open.requireView().findViewById(R.id.recycler_view);
        assertEquals("高一期中考试", rowText(rows, 0, R.id.tv_home_name_item));
        assertEquals(1, rows.getAdapter().getItemCount());
        // f1 is looked up only after openExam has used the finished list, so its page exists by
        // then.
        TeaTaskActivity tea = openExam(main, 1, 0);
        Fragment done = exam.getChildFragmentManager().findFragmentByTag("f1");
        assertEquals("校考", rowText(done.requireView().findViewById(R.id.recycler_view), 0, R.id.tv_home_ic_item));
        // The opened task screen carries the finished exam's row, G2024M, as its params extra.
        assertEquals("G2024M", ((HomeQueryBean2.ContentBean.DataBean) tea.getIntent().getParcelableExtra("params")).getGuid());
    }

    @Test
    public void markerSeesOwnSubjectAndOpensMarking() {
        TeaTaskActivity tea = openExam(login("t001", "123456"), 0, 0);
        assertEquals("高一期中考试", text(tea, R.id.toolbar_title));
        waitFor(() -> tea.getSupportFragmentManager().findFragmentByTag("f0") != null);
        // t001 marks no 语文 question
        TabLayout tabs = tea.findViewById(R.id.tab_layout);
        assertEquals(1, tabs.getTabCount());
        assertEquals("数学", text(tabs.getTabAt(0).getCustomView(), R.id.tab_layout_custom_view_text));
        View page = tea.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        RadioGroup group = page.findViewById(R.id.marking_group);
        // The 质量监控 radio going hidden marks that the flags have loaded; after that, only the first
        // radio, 阅卷, stays visible.
        waitFor(() -> group.findViewWithTag("qualityflag").getVisibility() == View.GONE);
        for (int i = 0; i < group.getChildCount(); i++) {
            assertEquals(i == 0, group.getChildAt(i).getVisibility() == View.VISIBLE);
        }
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        // One row per question, 第17题 to 第19题.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("第19题", rowText(rows, 2, R.id.tea_name));
        // With nothing read, the share shows as a plain 0% and the pending count is the whole 10.
        assertEquals("0%", rowText(rows, 2, R.id.jindu));
        assertEquals("待阅量：10份", rowText(rows, 2, R.id.daiyue));
        assertEquals("待阅量：5份", rowText(rows, 1, R.id.daiyue));
        // Row 1 under normalflag is 第18题, so the marking screen gets Q18.
        Intent next = parcelled(openTask(tea, "normalflag", 1));
        checkExtras(next, YueJuanZhongActivity.class, "Q18");
    }

    @Test
    public void listsAndTasksComeBackWhenTheScreenTurns() {
        // storage was allowed before, so no permission request is open while the screen turns
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = login("t001", "123456");
        TeaTaskActivity tea = openExam(main, 1, 0);
        // recreate returns the new activity; the finished list is read from its fresh fragments.
        Fragment exam = fragment(recreate(main), ExamFragment.class);
        Fragment done = exam.getChildFragmentManager().findFragmentByTag("f1");
        assertEquals("校考", rowText(done.requireView().findViewById(R.id.recycler_view), 0, R.id.tv_home_ic_item));
        // checkExtras is not used here, because this task comes from the finished exam, G2024M,
        // not G2024A.
        Intent next = parcelled(openTask(recreate(tea), "normalflag", 0));
        assertEquals(YueJuanZhongActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("G2024M", ((HomeQueryBean2.ContentBean.DataBean) next.getParcelableExtra("HomeQueryBean2")).getGuid());
    }

    @Test
    public void leaderRadiosFollowFlagsAndRowsOpenTheirScreens() {
        MainActivity main = login("t003", "123456");
        // an exception paper (Q17, E0001) for the 异常处理 list
        post("PutErrorPaper", "token", User.getUserInfo().getToken(), "Id", "1001");
        TeaTaskActivity tea = openExam(main, 0, 0);
        waitFor(() -> tea.getSupportFragmentManager().findFragmentByTag("f0") != null);
        TabLayout tabs = tea.findViewById(R.id.tab_layout);
        // The leader sees both subjects: 数学 first, 语文 second.
        assertEquals("语文", text(tabs.getTabAt(1).getCustomView(), R.id.tab_layout_custom_view_text));
        View page = tea.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        RadioGroup group = page.findViewById(R.id.marking_group);
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        // t003 marks nothing but leads and arbitrates every question: all but 阅卷 show, and the
        // first shown (质量监控) is checked and applied
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, group.findViewWithTag("normalflag").getVisibility());
        assertEquals(R.id.marking_zhi_liang_jian_kong, group.getCheckedRadioButtonId());
        for (int i = 1; i < group.getChildCount(); i++) {
            assertEquals(View.VISIBLE, group.getChildAt(i).getVisibility());
        }
        clickRow(rows, 1);
        Intent next = parcelled(nextStarted(tea));
        assertEquals(QualityMonitorActivity.class.getName(), next.getComponent().getClassName());
        // The extras carry the row's position, its subject and the whole list, whose row 1 has
        // qualityflag "1".
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals("数学", next.getStringExtra("subName"));
        assertEquals("1", ((MarkingTeaListBean) next.getParcelableExtra("MarkingTeaListBean")).getContent().get(1).getQualityflag());
        assertEquals("exam2024a", next.getStringExtra("dbName"));
        assertEquals("db1", next.getStringExtra("dbServer"));

        // Each task type loads its own list: two rows for arbitration, three for re-check, and one
        // for 三评, whose first row is 第19题.
        checkExtras(tap(tea, page, "arbitrationflag", r -> r.getAdapter().getItemCount() == 2), ZhongCaiActivity.class, "Q17");
        checkExtras(tap(tea, page, "Reviewflag", r -> r.getAdapter().getItemCount() == 3), FuChaActivity.class, "Q17");
        checkExtras(tap(tea, page, "threeComflag", r -> r.getAdapter().getItemCount() == 1), SanPingActivity.class, "Q19");
        // The 三评 list also has one row, so the count alone could pass on the old list; view type 1
        // marks a row of the exception list.
        next = tap(tea, page, "troubleflag", r -> r.getAdapter().getItemCount() == 1 && r.getAdapter().getItemViewType(0) == 1);
        assertEquals("编号：1", rowText(rows, 0, R.id.num));
        checkExtras(next, YiChangJuanActivity.class, "Q17");
        assertEquals("11", next.getStringExtra("subId"));
        // The tapped row's bean is passed on, with the same number 1 the row shows.
        assertEquals("1", ((YiChangTeaBean.ContentBean) next.getParcelableExtra("MarkingTeaBean")).getNum());
    }

    @Test
    public void rowShowsReadShareAndPendingCount() {
        Gson gson = new Gson();
        // Read and total counts: 0 of 10, 1 of 3, 2 of 3, and 12 of 10, which goes past the total.
        MarkingDataBean[] beans = gson.fromJson("[{Ynum:'0',Allnum:'10'},{Ynum:'1',Allnum:'3'},{Ynum:'2',Allnum:'3'},"
                + "{Ynum:'12',Allnum:'10'}]", MarkingDataBean[].class);
        // 1 / 3 shows 33.33% with 3 − 1 = 2 pending, and 2 / 3 shows 66.67% with 1 pending. 12 /
        // 10 shows 120.00%, and the pending count stops at 0 instead of −2. With nothing read, the
        // share is a bare 0% without 已阅.
        String[][] shown = {{"0%", "待阅量：10份"}, {"已阅：33.33%", "待阅量：2份"}, {"已阅：66.67%", "待阅量：1份"},
                {"已阅：120.00%", "待阅量：0份"}};
        MarkingTeaAdapter adapter = new MarkingTeaAdapter(Arrays.asList(beans));
        RecyclerView parent = new RecyclerView(app);
        parent.setLayoutManager(new LinearLayoutManager(app));
        for (int i = 0; i < beans.length; i++) {
            // A fresh holder of view type 0 for each position, bound outside any layout pass.
            SkRecyclerViewHolder<MarkingDataBean> holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            assertEquals(shown[i][0], text(holder.itemView, R.id.jindu));
            assertEquals(shown[i][1], text(holder.itemView, R.id.daiyue));
        }
    }

    /** Checks the task type's radio, waits for its list, taps row 0: the started intent. */
    private static Intent tap(TeaTaskActivity tea, View page, String tag, Predicate<RecyclerView> loaded) {
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        ((RadioButton) page.findViewWithTag(tag)).setChecked(true);
        // Checking the radio switches the task type, and this wait lets the new list load before
        // row 0 is tapped.
        waitFor(() -> loaded.test(rows));
        clickRow(rows, 0);
        return parcelled(nextStarted(tea));
    }

    /**
     * Every leader task from the open exam carries these extras: G2024A, the paper path, the mock
     * server as file server without its trailing slash, the redis address and the database fields.
     */
    private void checkExtras(Intent next, Class<?> screen, String teaCode) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(teaCode, ((MarkingTeaListBean.ContentBean) next.getParcelableExtra("MarkingTeaBean")).getTeaCode());
        assertEquals("G2024A", ((HomeQueryBean2.ContentBean.DataBean) next.getParcelableExtra("HomeQueryBean2")).getGuid());
        assertEquals("paper/11", next.getStringExtra("filePath"));
        assertEquals(server.url().replaceAll("/$", ""), next.getStringExtra("fileServer"));
        assertEquals("127.0.0.1", next.getStringExtra("redisIp"));
        assertEquals("exam2024a", next.getStringExtra("dbName"));
        assertEquals("db1", next.getStringExtra("dbServer"));
    }
}
