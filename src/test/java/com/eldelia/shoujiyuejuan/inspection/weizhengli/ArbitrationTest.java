/*
 * Robolectric tests that drive the app's 仲裁 and 三评 screens against the test server and check what
 * the server then records. Each test first has t001 and t002 submit far-apart marks through the
 * normal marking screen, using mark and keypad, so that the paper lands in t003's queue. leader
 * then opens that queue, and assertions read the header, the toasts, which views are visible, and
 * the server's score report or review lists. The tea field keeps t003's task screen between leader
 * calls within one test. Score boxes exist only once the paper's picture is built, so every keypad
 * path calls ready first.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldelia.shoujiyuejuan.AppHarness;
import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.TeaTaskActivity;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.sanping.SanPingActivity;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.YueJuanZhongActivity;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.zhongcai.ZhongCaiActivity;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.YueJuanSettingActivity;
import com.eldelia.shoujiyuejuan.utils.doodle.DoodleView;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** 仲裁 and 三评: papers the server queued because t001 and t002 marked them apart. */
@RunWith(RobolectricTestRunner.class)
public class ArbitrationTest extends AppHarness {

    /**
     * Indexed by digit, so KEYS[d] is the keypad button for digit d; each entry of a digits array
     * must be 0 to 9.
     */
    private static final int[] KEYS = {R.id.btn_board_0, R.id.btn_board_1, R.id.btn_board_2, R.id.btn_board_3,
            R.id.btn_board_4, R.id.btn_board_5, R.id.btn_board_6, R.id.btn_board_7, R.id.btn_board_8, R.id.btn_board_9};
    // Q17 (双评, boxes 4+6, threshold 3): t001 and t002's marks on the first two papers, apart by more than 3
    private static final int[][] T001 = {{4, 6}, {3, 6}}, T002 = {{0, 1}, {0, 0}};

    // ---- setup through the app ----

    /** Waits for the paper's picture, then gives box i the keypad digit digits[i] and submits. */
    private static void keypad(Activity a, int... digits) {
        // The box handles tagged "k_i" are built with the picture; without this wait,
        // findViewWithTag returns null and performClick throws.
        ready(a);
        for (int i = 0; i < digits.length; i++) {
            // Selecting box i and then pressing one digit fills just that box. For example,
            // keypad(a, 2, 5) puts 2 in box 0 and 5 in box 1.
            a.getWindow().getDecorView().findViewWithTag("k_" + i).performClick();
            click(a, KEYS[digits[i]]);
        }
        click(a, R.id.tijiao_bt);
    }

    private static void ready(Activity a) {
        ViewGroup doodle = a.findViewById(R.id.photoView_doodle);
        // A child inside photoView_doodle is taken as the sign that the paper's picture is on
        // screen.
        waitFor(() -> doodle.getChildCount() > 0);
    }

    /** A marker marks one paper per digits array on task row `row` of the normal marking screen. */
    private void mark(String user, int row, int[]... papers) {
        YueJuanZhongActivity yj = marking(user, 0, row);
        TextView read = yj.findViewById(R.id.weiyue_tv);
        for (int[] digits : papers) {
            // A paper is ready once the counter has text and box 0 reads "". box returns null
            // before the boxes exist, and "".equals(null) is false, so this keeps waiting until
            // then.
            waitFor(() -> read.getText().length() > 0 && "".equals(box(yj, 0)));
            // The counter is recorded before the submit and watched for a change, so the next
            // paper is not keyed until the server has accepted this one.
            String before = read.getText().toString();
            keypad(yj, digits);
            waitFor(() -> !read.getText().toString().equals(before));
        }
    }

    private void q17Apart(int papers) {
        // Arrays.copyOf keeps the first `papers` rows. Only 1 or 2 work: a larger count pads the
        // array with null, and keypad then fails on digits.length.
        mark("t001", 0, Arrays.copyOf(T001, papers));
        mark("t002", 0, Arrays.copyOf(T002, papers));
    }

    /** Q19 (三评, boxes 3+3+6, threshold 2) on E0001: 12 and 1, so it waits for a third mark. */
    private void q19Apart() {
        // Q19 sits on task row 2 for t001 and row 1 for t002. The marks are 3+3+6=12 and 0+0+1=1,
        // which differ by 11, well over the threshold of 2.
        mark("t001", 2, new int[]{3, 3, 6});
        mark("t002", 1, new int[]{0, 0, 1});
    }

    /**
     * JUnit makes a new instance for each test method, so t003 logs in at most once per test.
     */
    private TeaTaskActivity tea;

    /** The group leader t003 opens a task row of the given type on the exam's 数学 tab. */
    private <T extends Activity> T leader(Class<T> cls, String tag, int row) {
        if (tea == null) {
            tea = openExam(login("t003", "123456"), 0, 0);
        }
        // openTask returns the intent the task row would start, and open launches the activity of
        // the given class with it.
        T a = open(cls, openTask(tea, tag, row));
        ready(a);
        return a;
    }

    // ---- reading the outcome ----

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The text of score box i, null before the boxes are built. */
    private static String box(Activity a, int i) {
        // Score boxes are tagged with the Integer i, while their select handles use the String
        // "k_" + i. findViewWithTag compares with equals, so the two tags never match each other.
        TextView v = a.getWindow().getDecorView().findViewWithTag(i);
        return v == null ? null : v.getText().toString();
    }

    private static void waitToast(String text) {
        waitFor(() -> text.equals(lastToast()));
    }

    /** The final score of a 数学 question (column 0 = Q17, 2 = Q19) on the server's score report. */
    private String fin(String examcode, int col) {
        // The report is fetched as HTML for exam G2024A.
        String html = post("AppReportNew/jp_cjd.html", "guId", "G2024A");
        // Splitting on the row start for examcode keeps the text after that paper's code cell.
        // Splitting again on cell borders gives the question columns, so col 0 is the first cell
        // after the code.
        return html.split("<tr><td>" + examcode + "</td><td>")[1].split("</td><td>")[col];
    }

    /** The annotation layers the server keeps with t003's latest mark, read from a review list as the app does. */
    private int layers(String reviewList, String teaCode) {
        JsonObject reply = call(reviewList, "token", User.getUserInfo().getToken(), "guId", "G2024A", "subId", "11",
                "teaCode", teaCode);
        JsonObject row = reply.getAsJsonObject("content").getAsJsonArray("data").get(0).getAsJsonObject();
        // picList joins the stored layers with "￥", so the number of split pieces is the layer
        // count.
        return row.get("picList").getAsString().split("￥").length;
    }

    /** The header's earlier marks: 一评, 二评 and 三评 code and score. */
    private static String header(Activity a) {
        // The expected strings show that the name views begin with "(" and the score views end in
        // "分".
        return text(a, R.id.yipingName_tv) + " " + text(a, R.id.yipingfen_tv) + " " + text(a, R.id.erpingName_tv) + " "
                + text(a, R.id.erpingfen_tv) + " " + text(a, R.id.sanpingName_tv) + " " + text(a, R.id.sanpingfen_tv);
    }

    // ==== 仲裁 ====

    @Test
    public void arbitrationHeaderShowsBothMarksAndRemainingCount() {
        q17Apart(1);
        ZhongCaiActivity zc = leader(ZhongCaiActivity.class, "arbitrationflag", 0);
        // t001 gave 4+6=10 and t002 gave 0+1=1, and these two marks are shown in 一评 and 二评.
        assertEquals("(t001 10分 (t002 1分 ( 分", header(zc));
        assertEquals(View.GONE, zc.findViewById(R.id.sanping_ll).getVisibility());
        assertTrue(shown(zc, R.id.geifenban));
        click(zc, R.id.shengyu_tv);
        waitToast("待评仲裁卷数量为：1份");
    }

    @Test
    public void threeWayPaperWhoseThirdMarkIsApartComesToArbitrationWithThreeMarks() {
        q19Apart();
        SanPingActivity sp = leader(SanPingActivity.class, "threeComflag", 0);
        // The third mark is 1+1+4=6. It is 6 away from 12 and 5 away from 1, both over 2, so the
        // paper goes on to arbitration.
        keypad(sp, 1, 1, 4);
        waitFor(() -> shown(sp, R.id.yuejuanwancheng));
        // Row 1 is used because row 0 of the arbitration list is Q17.
        ZhongCaiActivity zc = leader(ZhongCaiActivity.class, "arbitrationflag", 1);
        assertTrue(shown(zc, R.id.sanping_ll));
        assertEquals("(t001 12分 (t002 1分 (t003 6分", header(zc));
        // "-" means the report has no final score yet, because the paper still waits for
        // arbitration.
        assertEquals("-", fin("E0001", 2));
    }

    @Test
    public void submitSettlesFinalScoreBringsNextPaperThenFinishedView() {
        q17Apart(2);
        ZhongCaiActivity zc = leader(ZhongCaiActivity.class, "arbitrationflag", 0);
        // The arbitrated 2+5=7 becomes the final score, and the second queued paper (9 and 0)
        // moves into the header.
        keypad(zc, 2, 5);
        waitFor(() -> header(zc).equals("(t001 9分 (t002 0分 ( 分"));
        assertEquals("7", fin("E0001", 0));
        // the second paper through the score strip: each tap fills a box and moves to the next
        waitFor(() -> "".equals(box(zc, 0)) && shown(zc, R.id.geifenban));
        click(zc, R.id.geifen_iv);
        RecyclerView strip = zc.findViewById(R.id.recyclerview_gft);
        assertTrue(strip.isShown());
        // The strip rows at positions 2 and 4 fill box 0 and then box 1, as the next assertion
        // checks.
        clickRow(strip, 2);
        clickRow(strip, 4);
        assertEquals("2 4", box(zc, 0) + " " + box(zc, 1));
        click(zc, R.id.tijiao_tv);
        waitFor(() -> shown(zc, R.id.yuejuanwancheng));
        // Once the queue is empty, the header falls back to dashes.
        assertEquals("(-- --分 (-- --分 (-- --分", header(zc));
        assertEquals("6", fin("E0002", 0));
    }

    @Test
    public void submitRefusedForEmptyBoxAndForPaperArbitratedElsewhere() {
        q17Apart(1);
        ZhongCaiActivity a = leader(ZhongCaiActivity.class, "arbitrationflag", 0);
        // A second screen on the same intent acts as another session arbitrating the same paper.
        ZhongCaiActivity b = open(ZhongCaiActivity.class, a.getIntent());
        a.getWindow().getDecorView().findViewWithTag("k_0").performClick();
        click(a, R.id.btn_board_3);
        // Box 1 is still empty, so the submit is refused on the client.
        click(a, R.id.tijiao_bt);
        assertEquals("全部给分框打分后，才可提交分数！", lastToast());
        // b settles the paper first at 1+1=2.
        keypad(b, 1, 1);
        waitFor(() -> shown(b, R.id.yuejuanwancheng));
        // a's 3+3 is refused because b already settled the paper, so the final score stays 2.
        keypad(a, 3, 3);
        waitToast("试卷已仲裁完成,!不可提交分数");
        waitFor(() -> shown(a, R.id.yuejuanwancheng));
        assertEquals("2", fin("E0001", 0));
    }

    @Test
    public void annotationGoesOutWithTheScore() {
        q17Apart(1);
        ZhongCaiActivity zc = leader(ZhongCaiActivity.class, "arbitrationflag", 0);
        DoodleView v = doodle(zc);
        click(zc, R.id.btn_pen_hand);
        stroke(v);
        assertEquals(1, v.getItemCount());
        click(zc, R.id.btn_pen_eraser);
        // The eraser asks for confirmation before it clears the strokes.
        confirm();
        assertEquals(0, v.getItemCount());
        stroke(v);
        keypad(zc, 1, 1);
        waitFor(() -> shown(zc, R.id.yuejuanwancheng));
        // After the erase and a fresh stroke, the server keeps two layers with the mark.
        assertEquals(2, layers("PhoneItem/ArbitrationReviewList", "Q17"));
    }

    @Test
    public void exceptionReportTakesThePaperOutOfTheQueue() {
        q17Apart(1);
        ZhongCaiActivity zc = leader(ZhongCaiActivity.class, "arbitrationflag", 0);
        // Once the report is filed, the count toast shows the queue is empty.
        exceptionReport(zc);
        waitToast("待评仲裁卷数量为：0份");
    }

    private static void exceptionReport(Activity a) {
        // The paper code E0001 is fixed here, so callers must have that paper open. The final tap
        // on shengyu_tv raises the remaining-count toast that each caller then waits for.
        click(a, R.id.yiwen_iv);
        assertEquals("您确定要提交本份试卷为异常卷吗？", dialog());
        confirm();
        waitToast("试卷E0001已提交异常");
        waitFor(() -> shown(a, R.id.yuejuanwancheng));
        click(a, R.id.shengyu_tv);
    }

    @Test
    public void reviewListWithFilterReopensAPaperForRescoring() {
        q17Apart(1);
        ZhongCaiActivity zc = leader(ZhongCaiActivity.class, "arbitrationflag", 0);
        // The first arbitration gives 2+5=7, and review expects that row with boxes 2 and 5.
        keypad(zc, 2, 5);
        waitFor(() -> shown(zc, R.id.yuejuanwancheng));
        review(zc, "7", "2", "5");
        click(zc, R.id.x_bt);
        // review left box 0 selected. x_bt clears it and 3 goes in, making 3+5=8.
        click(zc, R.id.btn_board_3);
        click(zc, R.id.tijiao_bt);
        waitToast("回评提交成功");
        assertEquals("8", fin("E0001", 0));
    }

    /** Opens the review list, filters it by score, then opens its one row: the boxes take its detail. */
    private static void review(Activity a, String score, String... boxes) {
        click(a, R.id.huiping_iv);
        RecyclerView list = a.findViewById(R.id.huiping_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(score, ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fenshu_tv))
                .getText().toString());
        // Filtering from a start score of 8 drops the one row, scored 7. Clearing the filter
        // brings it back.
        reloaded(list, () -> filter(a, "8"));
        assertEquals(0, list.getAdapter().getItemCount());
        reloaded(list, () -> filter(a, ""));
        // the closed filter brings the keypad back over the list: close and reopen the list
        click(a, R.id.huiping_iv);
        // Each reloaded call waits for the list to refill after the given action.
        reloaded(list, () -> click(a, R.id.huiping_iv));
        // Opening the row loads its stored detail into the boxes. The loop checks each box in
        // order, so boxes must list every box.
        clickRow(list, 0);
        waitFor(() -> boxes[0].equals(box(a, 0)));
        for (int i = 0; i < boxes.length; i++) assertEquals(boxes[i], box(a, i));
        ready(a);
        a.getWindow().getDecorView().findViewWithTag("k_0").performClick();
    }

    private static void filter(Activity a, String from) {
        click(a, R.id.btn_huiping_shaixuan);
        // The filter form is the latest popup window, read through the Robolectric shadow.
        View pop = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) pop.findViewById(R.id.et_filter_startscore)).setText(from);
        pop.findViewById(R.id.btn_filter_confirm).performClick();
        idle();
    }

    @Test
    public void settingsTurnOnClickScoring() {
        q17Apart(1);
        ZhongCaiActivity zc = leader(ZhongCaiActivity.class, "arbitrationflag", 0);
        click(zc, R.id.set_iv);
        Intent set = nextStarted(zc);
        // The settings screen receives 6 as scoreFull for Q17.
        assertEquals(6f, set.getFloatExtra("scoreFull", 0), 0);
        YueJuanSettingActivity s = open(YueJuanSettingActivity.class, set);
        ((RadioButton) s.findViewById(R.id.rb_setting_click)).setChecked(true);
        click(s, R.id.btn_setting_confirm);
        assertTrue(shown(zc, R.id.dftv_yuejuanzhong));
        assertEquals(View.GONE, zc.findViewById(R.id.geifenban).getVisibility());
        DoodleView v = doodle(zc);
        RectF b = v.getDoodleBound();
        tap(v, b.centerX(), b.centerY());
        tap(v, b.centerX() + 40, b.centerY());
        // The two taps leave "1.0" in box 0.
        assertEquals("1.0", box(zc, 0));
        // btn_dafen_lingfen gives the empty box 1 a 0, so the final score is 1.
        click(zc, R.id.btn_dafen_lingfen);
        click(zc, R.id.btn_dafen_submit);
        waitFor(() -> shown(zc, R.id.yuejuanwancheng));
        assertEquals("1", fin("E0001", 0));
    }

    @Test
    public void leavingReleasesThePaper() {
        // t000 arbitrates Q17 beside t003
        reseed(d -> d.getAsJsonArray("exams").get(0).getAsJsonObject().getAsJsonArray("subjects").get(0)
                .getAsJsonObject().getAsJsonArray("questions").get(0).getAsJsonObject()
                .getAsJsonArray("arbiters").add("t000"));
        // t000 was added to Q17's arbiters by reseed, so t000 can open the same queue.
        q17Apart(1);
        ZhongCaiActivity zc = leader(ZhongCaiActivity.class, "arbitrationflag", 0);
        // Leaving through fanhui_iv must finish the screen and unregister it from EventBus.
        click(zc, R.id.fanhui_iv);
        assertTrue(zc.isFinishing());
        destroy(zc);
        assertFalse(EventBus.getDefault().isRegistered(zc)); // later settings don't reach the closed screen
        ZhongCaiActivity other = open(ZhongCaiActivity.class,
                openTask(openExam(login("t000", "guest"), 0, 0), "arbitrationflag", 0));
        ready(other);
        // t000 is served E0001 with t001's mark, which shows the paper was released.
        assertEquals("(t001", text(other, R.id.yipingName_tv));
    }

    // ==== 三评 ====

    @Test
    public void thirdMarkCloseToOneSettlesFinalScoreAndRemainingCount() {
        q19Apart();
        SanPingActivity sp = leader(SanPingActivity.class, "threeComflag", 0);
        click(sp, R.id.shengyu_tv);
        waitToast("待评三评卷数量为：1份");
        // The third mark 3+3+5=11 is 1 away from 12, within 2, so it settles as the final score.
        keypad(sp, 3, 3, 5);
        waitFor(() -> shown(sp, R.id.yuejuanwancheng));
        assertEquals("11", fin("E0001", 2));
    }

    @Test
    public void thirdMarkRefusedWhenAnotherSessionMarkedThePaper() {
        q19Apart();
        SanPingActivity a = leader(SanPingActivity.class, "threeComflag", 0);
        SanPingActivity b = open(SanPingActivity.class, a.getIntent());
        // b marks 11 first, so a's later submit is refused with the recycle toast and the final
        // score stays 11.
        keypad(b, 3, 3, 5);
        waitFor(() -> shown(b, R.id.yuejuanwancheng));
        keypad(a, 0, 0, 0);
        waitToast("试卷已被自动回收!已调取下一份试卷");
        waitFor(() -> shown(a, R.id.yuejuanwancheng));
        assertEquals("11", fin("E0001", 2));
    }

    @Test
    public void thirdReviewAnnotationGoesOutWithTheScore() {
        q19Apart();
        SanPingActivity sp = leader(SanPingActivity.class, "threeComflag", 0);
        click(sp, R.id.btn_pen_hand);
        stroke(doodle(sp));
        keypad(sp, 3, 3, 5);
        waitFor(() -> shown(sp, R.id.yuejuanwancheng));
        // The one stroke plus the score gives two stored layers for Q19.
        assertEquals(2, layers("PhoneItem/ThreeReviewList", "Q19"));
    }

    @Test
    public void thirdReviewExceptionReportTakesThePaperOutOfTheQueue() {
        q19Apart();
        SanPingActivity sp = leader(SanPingActivity.class, "threeComflag", 0);
        exceptionReport(sp);
        waitToast("待评三评卷数量为：0份");
    }

    @Test
    public void thirdReviewListWithFilterReopensAPaperForRescoring() {
        q19Apart();
        SanPingActivity sp = leader(SanPingActivity.class, "threeComflag", 0);
        // 0+0+2=2 is 1 away from t002's 1, so it becomes the final score.
        keypad(sp, 0, 0, 2);
        waitFor(() -> shown(sp, R.id.yuejuanwancheng));
        review(sp, "2", "0", "0", "2");
        click(sp, R.id.x_bt);
        // Box 0 cleared and given 1 makes 1+0+2=3.
        click(sp, R.id.btn_board_1);
        click(sp, R.id.tijiao_bt);
        waitToast("回评成功！");
        assertEquals("3", fin("E0001", 2));
    }

    @Test
    public void thirdReviewSettingsTurnOnAutoSubmit() {
        q19Apart();
        SanPingActivity sp = leader(SanPingActivity.class, "threeComflag", 0);
        click(sp, R.id.set_iv);
        Intent set = nextStarted(sp);
        assertEquals(6f, set.getFloatExtra("scoreFull", 0), 0);
        YueJuanSettingActivity s = open(YueJuanSettingActivity.class, set);
        click(s, R.id.sw_setting_autosubmit);
        click(s, R.id.btn_setting_confirm);
        RecyclerView strip = sp.findViewById(R.id.recyclerview_gft);
        assertTrue(strip.isShown());
        // With auto-submit on, each tap fills the next box, and filling the last box sends
        // 3+3+5=11 with no submit tap.
        clickRow(strip, 3);
        clickRow(strip, 3);
        clickRow(strip, 5);
        waitFor(() -> shown(sp, R.id.yuejuanwancheng));
        assertEquals("11", fin("E0001", 2));
    }

    @Test
    public void leavingThirdReviewReleasesThePaper() {
        // t000 third-reviews Q19 beside t003
        reseed(d -> d.getAsJsonArray("exams").get(0).getAsJsonObject().getAsJsonArray("subjects").get(0)
                .getAsJsonObject().getAsJsonArray("questions").get(2).getAsJsonObject()
                .getAsJsonArray("arbiters").add("t000"));
        // t000 was added to Q19's arbiters by reseed.
        q19Apart();
        SanPingActivity sp = leader(SanPingActivity.class, "threeComflag", 0);
        // The back key also finishes the screen and gives the paper back.
        sp.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(sp.isFinishing());
        SanPingActivity other = open(SanPingActivity.class,
                openTask(openExam(login("t000", "guest"), 0, 0), "threeComflag", 0));
        ready(other);
        // t000 gets a paper to mark rather than the finished view, so the released paper is back
        // in the queue.
        assertEquals(View.GONE, other.findViewById(R.id.yuejuanwancheng).getVisibility());
    }
}
