/*
 * Exercises the re-check screen for the leader t003 on the finished exam. openRecheck reseeds the
 * question with two pages per paper and moves E0003's second mark to t000. It then forces
 * portrait, opens FuChaActivity from row 1 of the Reviewflag task list, and waits for the two
 * teachers in the grid, so every test starts from there. filter types the bounds and ratio and
 * presses confirm. expect waits for the first mark's text, which tells the papers apart: 8分 is
 * E0001, 3分 is E0002, 6分 is E0003, and --分 means none left. Tests cover re-scoring and passing
 * every paper, refusing bad filters, paging under a kept or changed filter, and limiting by
 * teacher and ratio.
 */
package com.eldelia.shoujiyuejuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.eldelia.shoujiyuejuan.common.Config;
import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.fucha.FuChaActivity;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.photoview.PhotoView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The group leader t003 re-checks the finished exam's 第17题 (full 10; finals E0001 8.5, E0002 5, E0003 6). */
@RunWith(RobolectricTestRunner.class)
public class RecheckTest extends AppHarness {

    /**
     * The re-check screen opened before each test; every step of a test works on this one
     * instance.
     */
    private FuChaActivity f;

    @Before
    public void openRecheck() {
        // The seed lacks a two-page paper and a paper 李老师 did not mark: E0003's second mark goes to t000.
        reseed(data -> {
            JsonObject q = data.getAsJsonArray("exams").get(1).getAsJsonObject().getAsJsonArray("subjects").get(0)
                    .getAsJsonObject().getAsJsonArray("questions").get(1).getAsJsonObject();
            // Two pages per paper, which the zoom check needs.
            q.addProperty("pieces", 2);
            // Moving E0003's second mark off t002 leaves 李老师 with only E0001 and E0002, which the
            // teacher-filter test relies on.
            for (JsonElement m : q.getAsJsonArray("marks")) {
                JsonArray a = m.getAsJsonArray();
                if (a.get(0).getAsString().equals("E0003") && a.get(1).getAsString().equals("t002")) {
                    a.set(1, new JsonPrimitive("t000"));
                }
            }
        });
        Config.isVertical = true; // portrait: the score strip and its submit text
        f = open(FuChaActivity.class, openTask(openExam(login("t003", "123456"), 1, 0), "Reviewflag", 1));
        GridView teachers = f.findViewById(R.id.teacher_gv);
        // The tests tap these two grid children, so they must exist before any test runs.
        waitFor(() -> teachers.getChildCount() == 2);
    }

    @Test
    public void recheckRescoreSubmitPassAndRunOut() {
        // Before any filter, the bounds are 0 and the full 10, and the ratio is 100.
        assertEquals("0", text(f, R.id.zuidifen_et));
        assertEquals("10", text(f, R.id.zuigaofen_et));
        assertEquals("100", text(f, R.id.bili_et));
        // All three finals (8.5, 5 and 6) are at least 5, so the first paper is still E0001.
        filter("5", null, null);
        expect("8分(");
        assertEquals("t001", text(f, R.id.yipingName_tv));
        assertEquals("t002", text(f, R.id.erpingName_tv));
        assertEquals(View.GONE, f.findViewById(R.id.sanping_ll).getVisibility());
        assertEquals(View.GONE, f.findViewById(R.id.fuchatiaojian).getVisibility());

        // the paper's two pages: zooming one zooms the other
        List<PhotoView> pages = new ArrayList<>();
        // collect appends into the list, so the list is cleared before each try; otherwise earlier
        // tries would add to the count.
        waitFor(() -> {
            pages.clear();
            return collect(f.findViewById(R.id.viewpager_ll), PhotoView.class, pages).size() == 2;
        });
        doubleTap(pages.get(0));
        assertTrue(pages.get(0).getScale() > 1);
        // A zero delta: both pages must hold exactly the same scale.
        assertEquals(pages.get(0).getScale(), pages.get(1).getScale(), 0);

        // re-score 2 on the strip (below the filter's 5), submit: the next paper comes, none skipped
        clickRow(f.findViewById(R.id.recyclerview_gft), 2);
        // Row 2 of the strip has put 2 into the first sub-score field, the one tagged 0.
        assertEquals("2", ((TextView) f.findViewById(R.id.xiaotixifen_ll).findViewWithTag(0)).getText().toString());
        click(f, R.id.tijiao_tv);
        expect("3分(");
        click(f, R.id.flowone_tv); // 一键复查: passed without a score
        expect("6分(");
        assertEquals("t000", text(f, R.id.erpingName_tv));
        click(f, R.id.flowone_tv);
        expect("--分");
        assertEquals(View.VISIBLE, f.findViewById(R.id.yuejuanwancheng).getVisibility());
        assertEquals("无待复查试卷", text(f, R.id.show_tv));
        assertEquals("暂无复查试卷", lastToast());

        // the re-score is kept
        assertEquals("2", call("PhoneBasic/GetFuChaSList", "token", User.getUserInfo().getToken(), "guId", "G2024M",
                "subId", "21", "teaCode", "Q17", "page", "1").getAsJsonObject("content").getAsJsonArray("fcdata")
                .get(0).getAsJsonObject().get("teaScores").getAsString());
    }

    @Test
    public void filterRefusesBlankOverFullAndOver100() {
        // Each case is min, max, ratio and the expected toast: " " counts as blank, 10.5 is over
        // the full 10, a min of 11 is over it as well, and 101 is over 100.
        String[][] cases = {{"0", "", "100", "最高分不可为空!"}, {" ", "10", "100", "最低分不可为空!"},
                {"0", "10", "", "比例不可为空!"}, {"0", "10.5", "100", "最高分不可超过总分!"},
                {"11", "10", "100", "最低分不可超过总分!"}, {"0", "10", "101", "百分比不合法!"}};
        for (String[] c : cases) {
            filter(c[0], c[1], c[2]);
            assertEquals(c[3], lastToast());
            // A refused filter leaves the filter panel open, so the next case can be typed
            // straight in.
            assertEquals(View.VISIBLE, f.findViewById(R.id.fuchatiaojian).getVisibility());
        }
    }

    @Test
    public void pagingGoesOnUnderTheSameFilterAndRestartsWhenItChanges() {
        filter(null, null, null);
        expect("8分(");
        click(f, R.id.flowone_tv);
        expect("3分(");
        click(f, R.id.shaixuan_iv);
        filter(null, null, null); // unchanged: the third paper
        expect("6分(");
        click(f, R.id.shaixuan_iv);
        // With max 6, E0001 (final 8.5) drops out, so paging restarts at E0002, shown by its first
        // mark 3.
        filter(null, "6", null); // changed: the first paper ending at 6 or less
        expect("3分(");
    }

    @Test
    public void chosenTeacherAndRatioLimitThePapers() {
        GridView teachers = f.findViewById(R.id.teacher_gv);
        teachers.performItemClick(teachers.getChildAt(0), 0, 0);
        // The grid keeps a single choice, so the second tap replaces the first.
        teachers.performItemClick(teachers.getChildAt(1), 1, 1); // single choice: 李老师 (t002) alone
        filter(null, null, null);
        expect("8分(");
        click(f, R.id.flowone_tv);
        expect("3分(");
        click(f, R.id.flowone_tv);
        expect("--分"); // E0003 is not 李老师's
        click(f, R.id.shaixuan_iv);
        // 50% of 李老师's two papers is one, so only E0001 comes before the end.
        filter(null, null, "50"); // half of 李老师's two papers
        expect("8分(");
        click(f, R.id.flowone_tv);
        expect("--分");
    }

    /**
     * A null argument leaves that field's current text, so a later call with all nulls reapplies
     * the filter unchanged.
     */
    private void filter(String min, String max, String ratio) {
        if (min != null) type(f, R.id.zuidifen_et, min);
        if (max != null) type(f, R.id.zuigaofen_et, max);
        if (ratio != null) type(f, R.id.bili_et, ratio);
        click(f, R.id.sure_bt);
    }

    /** Waits for the paper whose first mark shows this text ("--分": none left). */
    private void expect(String firstMark) {
        waitFor(() -> text(f, R.id.yipingfen_tv).equals(firstMark));
    }

    /**
     * Two press-and-release pairs at (50, 50), the second 100 ms after the first and each press 10
     * ms long, all sharing the first down time.
     */
    private static void doubleTap(View v) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_DOWN, 50, 50, 0));
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100 + 10, MotionEvent.ACTION_UP, 50, 50, 0));
        }
    }
}
