package com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldelia.shoujiyuejuan.AppHarness;
import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.common.Config;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.HuiPingAdapter;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.HuiPingHolder;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.HuiPingListModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Review (回评) on the normal marking screen: list, filter, paging, reopening, re-marking, continuing. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest extends AppHarness {

    private YueJuanZhongActivity a;

    @Before
    public void portrait() {
        Config.isVertical = true; // a fresh process
    }

    /** Waits until the requests and the picture of a one-piece paper are in (the progress dialog is gone). */
    private void settle() {
        waitFor(() -> {
            ProgressDialog p = ReflectionHelpers.getField(a, "mProgress");
            return p != null && !p.isShowing();
        });
    }

    private String box(int i) {
        return ((TextView) a.findViewById(R.id.root_rl).findViewWithTag(i)).getText().toString();
    }

    /** Keys a score on the keypad and submits it; waits until the read count shows read. */
    private void mark(int key, String read) {
        click(a, key);
        click(a, R.id.tijiao_bt);
        waitFor(() -> read.equals(text(a, R.id.weiyue_tv)));
        settle();
    }

    /** Opens the review list and waits for its rows. */
    private RecyclerView reviewList(int rows) {
        click(a, R.id.huiping_iv);
        RecyclerView list = a.findViewById(R.id.huiping_rv);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** A review row as shown: number, score, time. */
    private static String row(RecyclerView list, int i) {
        HuiPingHolder h = (HuiPingHolder) list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(h, i);
        return h.xuhao_tv.getText() + " " + h.fenshu_tv.getText() + " " + h.time_tv.getText();
    }

    // a marked paper reopens with its stored score and layers; re-marking replaces the mark
    @Test
    public void reopensAndRemarksAPaper() {
        a = marking("t001", 0, 1); // 第18题 (1:5), one piece
        settle();
        click(a, R.id.btn_pen_hand);
        stroke(doodle(a));
        mark(R.id.btn_board_4, "1");
        RecyclerView list = reviewList(1);
        assertTrue(row(list, 0), row(list, 0).matches("1 4 \\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")); // no year
        clickRow(list, 0);
        waitFor(() -> "4".equals(box(0)));
        settle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.contiue_tv).getVisibility());
        assertEquals(1, ReflectionHelpers.<List<?>>getField(a, "mNetWorkDoodleS").size()); // the drawn layer
        click(a, R.id.btn_board_2); // the first key replaces the stored score
        assertEquals("2", box(0));
        click(a, R.id.tijiao_bt);
        waitFor(() -> "回评成功！".equals(lastToast()));
        waitFor(() -> ReflectionHelpers.<Boolean>getField(a, "hasLatestHuiPingList")); // the list reloaded
        settle();
        RecyclerView again = reviewList(1);
        waitFor(() -> row(again, 0).startsWith("1 2 "));
    }

    // 继续阅卷 leaves review for the next live paper
    @Test
    public void continueGoesBackToMarking() {
        a = marking("t001", 0, 1);
        settle();
        mark(R.id.btn_board_3, "1");
        clickRow(reviewList(1), 0);
        waitFor(() -> "3".equals(box(0)));
        settle();
        click(a, R.id.contiue_tv);
        waitFor(() -> box(0).isEmpty());
        settle();
        assertEquals(View.GONE, a.findViewById(R.id.contiue_tv).getVisibility());
        mark(R.id.btn_board_5, "2"); // a live mark on a new paper, not a re-mark
    }

    // the filter popup: equal times search any time, the time picker, ✕, the score range
    @Test
    public void filterNarrowsTheList() {
        a = marking("t001", 1, 0); // the finished exam's 第16题: t001 marked 7, 4.5 and 1
        waitFor(() -> a.findViewById(R.id.yuejuanwancheng).getVisibility() == View.VISIBLE);
        RecyclerView list = reviewList(3);
        click(a, R.id.btn_huiping_shaixuan);
        PopupWindow pop = ReflectionHelpers.getField(a, "popFilterWindow");
        assertTrue(pop.isShowing());
        View v = pop.getContentView();
        TextView start = v.findViewById(R.id.et_filter_starttime), end = v.findViewById(R.id.et_filter_endtime);
        assertEquals(start.getText().toString(), end.getText().toString()); // both now
        v.findViewById(R.id.btn_filter_confirm).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("开始结束时间一致，已为您搜索任意时间", lastToast());

        click(a, R.id.btn_huiping_shaixuan);
        v.findViewById(R.id.iv_filter_enddel).performClick();
        v.findViewById(R.id.et_filter_starttime).performClick();
        pick(2024, 3, 21, 12, 0, 0);
        assertEquals("2024-03-21 12:00:00", start.getText().toString());
        type(v, R.id.et_filter_startscore, "2");
        type(v, R.id.et_filter_endscore, "5");
        v.findViewById(R.id.btn_filter_confirm).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("1 4.5 03-21 12:00:00", row(list, 0));
        assertEquals("-1", ReflectionHelpers.getField(a, "endTime")); // a cleared time is no bound
    }

    // paging: 20 rows a page, the next page when the list is scrolled to its end
    @Test
    public void loadsTheNextPage() {
        reseed(d -> {
            JsonObject exam = d.getAsJsonArray("exams").get(1).getAsJsonObject();
            JsonArray marks = exam.getAsJsonArray("subjects").get(0).getAsJsonObject().getAsJsonArray("questions")
                    .get(0).getAsJsonObject().getAsJsonArray("marks");
            for (int i = 4; i <= 25; i++) {
                String code = String.format("E%04d", i);
                exam.getAsJsonArray("students").add(code);
                JsonArray m = new JsonArray();
                m.add(code);
                m.add("t001");
                m.add("1,1");
                marks.add(m);
            }
        });
        a = marking("t001", 1, 0);
        RecyclerView list = reviewList(20);
        list.scrollToPosition(19);
        idle();
        pullUp(a.findViewById(R.id.refreshLayout));
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        assertEquals("25 7 03-21 12:00:00", row(list, 24)); // the oldest paper, E0001
    }

    // HuiPingAdapter: the number drops ".0", a full time loses its year
    @Test
    public void reviewRowTrimsNumberAndYear() {
        List<HuiPingListModel.ContentBean.DataBean> rows = new Gson().fromJson(
                "[{num:'3.0',teaScores:'4.5',teaTime:'2024-03-21 12:00:00'},{num:'12',teaScores:'0',teaTime:'03-21 08:00'}]",
                new TypeToken<ArrayList<HuiPingListModel.ContentBean.DataBean>>() { }.getType());
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(new HuiPingAdapter(app, rows));
        assertEquals("3 4.5 03-21 12:00:00", row(list, 0));
        assertEquals("12 0 03-21 08:00", row(list, 1));
    }

    /** Sets the time picker's wheels and confirms it. */
    private static void pick(int... values) {
        Dialog d = ShadowDialog.getLatestDialog();
        List<View> views = collect(d.getWindow().getDecorView(), View.class, new ArrayList<>());
        int w = 0;
        for (View v : views) {
            if (v instanceof NumberPicker) ((NumberPicker) v).setValue(values[w++]);
        }
        for (View v : views) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        }
        idle();
    }

    /** A pull up on the list at its end. */
    private static void pullUp(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() - 5;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 30, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, y - 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 400, 0));
        idle();
    }
}
