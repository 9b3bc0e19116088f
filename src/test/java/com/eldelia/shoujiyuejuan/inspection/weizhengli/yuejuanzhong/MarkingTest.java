package com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldelia.shoujiyuejuan.AppHarness;
import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.common.Config;
import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.TeaTaskActivity;
import com.eldelia.shoujiyuejuan.inspection.login.LoginActivity;
import com.eldelia.shoujiyuejuan.inspection.main.MainActivity;
import com.eldelia.shoujiyuejuan.utils.DoodleViewWrapper;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** Normal marking against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MarkingTest extends AppHarness {

    private static final String MATH = "11", EXAM = "G2024A";

    @Before
    public void portrait() {
        Config.isVertical = true; // a fresh process
    }

    private static TextView box(YueJuanZhongActivity a, int i) {
        return a.findViewById(R.id.root_rl).findViewWithTag(i);
    }

    /** A tap on a sub-question box selects it. */
    private static void select(YueJuanZhongActivity a, int i) {
        a.findViewById(R.id.root_rl).findViewWithTag("k_" + i).performClick();
    }

    private static void keys(YueJuanZhongActivity a, int... ids) {
        for (int id : ids) click(a, id);
    }

    /** The settings screen's result, as it posts it. */
    private static void settings(boolean auto, boolean leiJia, boolean click, float clickScore, String... strip) {
        Bundle b = new Bundle();
        b.putBoolean("isAutoSubmit", auto);
        b.putBoolean("isLeiJia", leiJia);
        b.putBoolean("isClickScoreMode", click);
        b.putBoolean("isArrangeVertical", true);
        b.putFloat("clickScore", clickScore);
        b.putFloat("scoreOffset", 1);
        b.putStringArrayList("stripList", new ArrayList<>(Arrays.asList(strip)));
        b.putStringArrayList("stripNoList", new ArrayList<>());
        EventBus.getDefault().post(b);
        idle();
    }

    private JsonObject paperOf(String token, String teaCode) {
        return call("PhoneBasic/GetTestPaper", "token", token, "guId", EXAM, "subId", MATH, "teaCode", teaCode,
                "getMode", "1").getAsJsonObject("content");
    }

    /** A marker takes the next paper and scores it, then gives back the one the reply hands on. */
    private void markAs(String user, String token, String teaCode, String score) {
        JsonObject p = paperOf(token, teaCode);
        JsonObject next = call("PhoneBasic/PutRating", "token", token, "guId", EXAM, "subId", MATH, "teaCode", teaCode,
                "getMode", "1", "Id", p.get("Id").getAsString(), "teapos", p.get("teapos").getAsString(),
                "huipFlag", "0", "scores", score, "detailScore", score).getAsJsonObject("content");
        call("PhoneBasic/SafeExit", "Id", next.get("Id").getAsString(), "userCode", user);
    }

    /** t001's own marks on a question, newest first. */
    private JsonObject reviewRow(String teaCode) {
        return call("PhoneBasic/ReviewList", "token", User.getUserInfo().getToken(), "guId", EXAM, "subId", MATH,
                "teaCode", teaCode, "pageNum", "1", "pageSize", "20").getAsJsonObject("content")
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    // the task counts, the sub-question boxes and the paper stitched from its pieces
    @Test
    public void loadsTaskAndPaper() {
        YueJuanZhongActivity a = marking(0);
        assertEquals("第17题", text(a, R.id.tihao_tv));
        assertEquals("0", text(a, R.id.weiyue_tv));
        assertEquals("5份)", text(a, R.id.allyue_tv)); // no quota: the whole amount
        assertEquals("4分", box(a, 0).getHint().toString());
        assertEquals("6分", box(a, 1).getHint().toString());
        assertFalse(Config.isVertical); // not an essay: landscape
        assertFalse(a.findViewById(R.id.rotate_iv).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.geifenban).getVisibility());
        // two 600x240 pieces, shrunk by 0.8 and stacked
        RectF r = ((DoodleViewWrapper) doodle(a)).getDoodleBound();
        assertEquals(480f / 384f, r.width() / r.height(), 0.01);
    }

    // the keypad: digits, full, zero, half, delete, and the over-full refusal
    @Test
    public void keypadScoresTheSelectedBox() {
        YueJuanZhongActivity a = marking(0);
        keys(a, R.id.btn_board_3, R.id.btn_board_half);
        assertEquals("3.5", box(a, 0).getText().toString());
        assertEquals("3.5", text(a, R.id.fen_ed));
        keys(a, R.id.btn_board_1); // a half takes no more digits
        assertEquals("3.5", box(a, 0).getText().toString());
        keys(a, R.id.btn_board_full);
        assertEquals("4", box(a, 0).getText().toString());
        keys(a, R.id.btn_board_zero, R.id.btn_board_2); // a lone 0 counts as empty
        assertEquals("2", box(a, 0).getText().toString());
        keys(a, R.id.x_bt);
        assertEquals("", box(a, 0).getText().toString());
        select(a, 1);
        keys(a, R.id.btn_board_1, R.id.btn_board_2); // appends: 12 is over 6
        assertEquals("给分不能超过小题分满分", lastToast());
        assertEquals("1", box(a, 1).getText().toString());
        assertEquals("", box(a, 0).getText().toString());
    }

    // accumulate mode (累加) adds each key to the box
    @Test
    public void accumulateModeAddsUp() {
        YueJuanZhongActivity a = marking(0);
        settings(false, true, false, 1);
        keys(a, R.id.btn_board_1, R.id.btn_board_2);
        assertEquals("3.0", box(a, 0).getText().toString());
        keys(a, R.id.btn_board_2);
        assertEquals("给分不能超过小题分满分", lastToast());
        assertEquals("3.0", box(a, 0).getText().toString());
        keys(a, R.id.btn_board_half);
        assertEquals("3.5", box(a, 0).getText().toString());
    }

    // the strip fills the selected box and moves on; with auto-submit the full paper goes out
    @Test
    public void stripWithAutoSubmit() {
        YueJuanZhongActivity a = marking(0);
        settings(true, false, false, 1, "6", "3", "5");
        RecyclerView strip = a.findViewById(R.id.recyclerview_gft);
        assertEquals(View.VISIBLE, strip.getVisibility());
        clickRow(strip, 0); // 6 is over the first box's 4
        assertEquals("给分不能超过小题分满分", lastToast());
        clickRow(strip, 1);
        assertEquals("3", box(a, 0).getText().toString());
        clickRow(strip, 2); // fills the last box: the paper goes
        waitFor(() -> text(a, R.id.weiyue_tv).equals("1"));
        JsonObject row = reviewRow("Q17");
        assertEquals("8", row.get("teaScores").getAsString());
        assertEquals("3,5", row.get("teaDetailScore").getAsString());
        waitFor(() -> box(a, 1).getText().length() == 0); // the next paper
    }

    // click scoring: each tap on the paper adds a mark and its score; 清除 takes them back
    @Test
    public void clickScoringOnThePaper() {
        YueJuanZhongActivity a = marking(0);
        settings(false, false, true, 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.dftv_yuejuanzhong).getVisibility());
        DoodleViewWrapper d = (DoodleViewWrapper) doodle(a);
        RectF r = d.getDoodleBound();
        tap(d, r.left + 10, r.top + 15);
        tap(d, r.left + 10, r.bottom - 5);
        assertEquals("4.0", box(a, 0).getText().toString());
        tap(d, r.centerX(), r.centerY()); // 6 is over 4: refused, the mark goes again
        assertEquals("给分不能超过小题分满分", lastToast());
        assertEquals(2, d.getItemCount());
        click(a, R.id.btn_canceldafen);
        assertEquals("已切换为取消打分", lastToast());
        click(a, R.id.btn_canceldafen);
        assertEquals("已切换为点击打分", lastToast());
        click(a, R.id.btn_dafen_clear); // the box's marks go, the box gets 0
        assertEquals(0, d.getItemCount());
        assertEquals("0", box(a, 0).getText().toString());
        tap(d, r.centerX(), r.centerY());
        assertEquals("2.0", box(a, 0).getText().toString());
        click(a, R.id.btn_dafen_lingfen); // empty boxes get 0
        assertEquals("0", box(a, 1).getText().toString());
        click(a, R.id.btn_pen_hand); // drawing mode: taps don't score
        tap(d, r.centerX(), r.centerY());
        assertEquals("涂鸦模式下才可以使用点击打分", lastToast());
        click(a, R.id.btn_dafen_submit);
        waitFor(() -> text(a, R.id.weiyue_tv).equals("1"));
        assertEquals("2.0,0", reviewRow("Q17").get("teaDetailScore").getAsString());
    }

    // a submit checks every box, sends the scores and a layer per paper piece, and brings the next paper
    @Test
    public void submitSendsScoresAndLayers() {
        YueJuanZhongActivity a = marking(0);
        keys(a, R.id.btn_board_3, R.id.btn_board_half, R.id.tijiao_bt);
        assertEquals("全部给分框打分后，才可提交分数！", lastToast());
        box(a, 1).setText("7");
        keys(a, R.id.tijiao_bt);
        assertEquals("给分不能超过小题分满分", lastToast());
        select(a, 1);
        keys(a, R.id.btn_board_full, R.id.btn_pen_hand);
        stroke(doodle(a));
        keys(a, R.id.tijiao_bt);
        waitFor(() -> text(a, R.id.weiyue_tv).equals("1"));
        JsonObject row = reviewRow("Q17");
        assertEquals("9.5", row.get("teaScores").getAsString());
        assertEquals("3.5,6", row.get("teaDetailScore").getAsString());
        assertEquals(2, row.get("picList").getAsString().split("￥").length);
        waitFor(() -> box(a, 0).getText().length() == 0);
    }

    // a refused reply "-2" through the OkHttp wrapper: the account signed in elsewhere, back to login
    @Test
    public void staleSessionGoesBackToLogin() {
        YueJuanZhongActivity a = marking(0);
        token("t001", "123456"); // the same account signs in on another device
        keys(a, R.id.btn_board_3, R.id.tijiao_bt);
        select(a, 1);
        keys(a, R.id.btn_board_5, R.id.tijiao_bt);
        waitFor(() -> "您的账号在其它设备登录，请确认账号安全！".equals(dialog()));
        assertTrue(User.getUserInfo() == null);
        confirm();
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    // reply -3000: the paper was taken back and marked by another teacher; the next one comes
    @Test
    public void recycledPaperBringsAnother() {
        YueJuanZhongActivity a = marking(0);
        String mine = paperOf(User.getUserInfo().getToken(), "Q17").get("Id").getAsString();
        call("PhoneBasic/SafeExit", "Id", mine, "userCode", "t001");
        markAs("t002", token("t002", "123456"), "Q17", "5");
        keys(a, R.id.btn_board_1);
        select(a, 1);
        keys(a, R.id.btn_board_1, R.id.tijiao_bt);
        waitFor(() -> "试卷已被自动回收!已调取下一份试卷".equals(lastToast()));
        assertEquals("0", text(a, R.id.weiyue_tv));
    }

    // the task-size dialog; reply -2000 after the last paper: the finished view; reply -1000
    @Test
    public void lastPaperGivesFinishedView() {
        MainActivity main = login("t001", "123456");
        markAs("t000", token("t000", "guest"), "Q18", "2");
        for (int i = 0; i < 2; i++) markAs("t001", User.getUserInfo().getToken(), "Q18", "4");
        YueJuanZhongActivity a = open(YueJuanZhongActivity.class, openTask(openExam(main, 0, 0), "normalflag", 1));
        // the counts and the paper load side by side: wait for both before the paper that fills the task
        waitFor(() -> doodle(a) != null && text(a, R.id.weiyue_tv).equals("2"));
        keys(a, R.id.btn_board_4, R.id.tijiao_bt);
        waitFor(() -> "阅卷任务已完成，是否继续往下阅卷？".equals(dialog()));
        assertEquals("3", text(a, R.id.weiyue_tv));
        assertEquals("3份)", text(a, R.id.allyue_tv));
        confirm(); // 继续阅卷: the next paper's pictures load behind the progress dialog
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        keys(a, R.id.btn_board_5, R.id.tijiao_bt);
        waitFor(() -> a.findViewById(R.id.yuejuanwancheng).getVisibility() == View.VISIBLE);
        assertEquals("4", text(a, R.id.weiyue_tv));
        assertEquals(View.GONE, a.findViewById(R.id.geifenban).getVisibility());
        // reply -1000: auto-submit brings the strip back over the finished view; a tap submits no paper
        settings(true, false, false, 1, "3");
        clickRow(a.findViewById(R.id.recyclerview_gft), 0);
        waitFor(() -> "提交分数失败重新尝试!已调取下一份试卷".equals(lastToast()));
    }

    // a finished task opens on the finished view; an exception report is refused there; reply -5000 on re-marking
    @Test
    public void finishedTaskAndArbitratedPaper() {
        YueJuanZhongActivity a = marking("t001", 1, 1);
        waitFor(() -> a.findViewById(R.id.yuejuanwancheng).getVisibility() == View.VISIBLE);
        click(a, R.id.yiwen_iv);
        assertEquals("阅卷完成，不可提交异常", lastToast());
        click(a, R.id.huiping_iv);
        clickRow(a.findViewById(R.id.huiping_rv), 1); // E0002, decided by arbitration
        waitFor(() -> doodle(a) != null && a.findViewById(R.id.geifenban).getVisibility() == View.VISIBLE);
        keys(a, R.id.btn_board_4, R.id.tijiao_bt);
        waitFor(() -> "试卷已仲裁完成,不可提交分数!".equals(lastToast()));
    }

    // pen, eraser with its confirmation, and the swipe mode that refuses the pen
    @Test
    public void penEraserAndSwipeMode() {
        YueJuanZhongActivity a = marking(0);
        DoodleViewWrapper d = (DoodleViewWrapper) doodle(a);
        click(a, R.id.btn_pen_hand);
        assertFalse(d.isEditMode());
        stroke(d);
        assertEquals(1, d.getItemCount());
        click(a, R.id.btn_pen_eraser);
        assertEquals("清屏后不可恢复？", dialog());
        confirm();
        assertEquals(0, d.getItemCount());
        click(a, R.id.iv_yuejuan_move);
        assertEquals(DoodleViewWrapper.MOVE_MODE_CHANGE, d.getMoveMode());
        assertTrue(d.isEditMode());
        click(a, R.id.btn_pen_hand);
        assertEquals("左右切换模式下不可编辑", lastToast());
        assertTrue(d.isEditMode());
        click(a, R.id.iv_yuejuan_move);
        assertEquals(DoodleViewWrapper.MOVE_MODE_PIC, d.getMoveMode());
    }

    // an exception report takes the paper out of the markers' queue
    @Test
    public void exceptionReportLeavesTheQueue() {
        YueJuanZhongActivity a = marking(0);
        click(a, R.id.yiwen_iv);
        assertEquals("您确定要提交本份试卷为异常卷吗？", dialog());
        confirm();
        waitFor(() -> "试卷E0001已提交异常".equals(lastToast()));
        JsonObject trouble = call("PhoneBasic/MarkingTeaList", "token", token("t003", "123456"), "guId", EXAM,
                "subId", MATH, "teaflag", "6").getAsJsonArray("content").get(0).getAsJsonObject();
        assertEquals("1", trouble.get("num").getAsString());
        assertFalse("E0001".equals(paperOf(token("t002", "123456"), "Q17").get("examcode").getAsString()));
    }

    // the essay's rotate button flips the orientation and has the task screen reopen the row
    @Test
    public void essayRotates() {
        TeaTaskActivity tea = openExam(login("t002", "123456"), 0, 0);
        Intent task = openTask(tea, 1, "normalflag", 0); // 语文
        YueJuanZhongActivity a = open(YueJuanZhongActivity.class, task);
        waitFor(() -> doodle(a) != null);
        assertEquals("作文", text(a, R.id.tihao_tv));
        assertTrue(Config.isVertical);
        assertEquals(View.VISIBLE, a.findViewById(R.id.recyclerview_gft).getVisibility());
        click(a, R.id.rotate_iv);
        confirm();
        assertFalse(Config.isVertical);
        assertTrue(a.isFinishing());
        assertEquals(100, shadowOf(a).getResultCode());
        shadowOf(tea).receiveResult(task, 100, null);
        assertEquals(YueJuanZhongActivity.class.getName(), nextStarted(tea).getComponent().getClassName());
    }

    // in landscape the button switches between keypad and strip; the strip steps up to the largest full mark
    @Test
    public void switchKeypadAndStrip() {
        reseed(d -> d.getAsJsonArray("exams").get(0).getAsJsonObject().getAsJsonArray("subjects").get(0)
                .getAsJsonObject().getAsJsonArray("questions").get(0).getAsJsonObject().addProperty("teaDetail", "1:2.5;2:1.5"));
        YueJuanZhongActivity a = marking(0);
        View board = a.findViewById(R.id.geifenban);
        RecyclerView strip = a.findViewById(R.id.recyclerview_gft);
        click(a, R.id.geifen_iv);
        assertEquals(View.GONE, board.getVisibility());
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tijiao_tv).getVisibility());
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < strip.getAdapter().getItemCount(); i++) {
            int k = i;
            waitFor(() -> strip.findViewHolderForAdapterPosition(k) != null);
            labels.append(((TextView) strip.findViewHolderForAdapterPosition(i).itemView).getText()).append(' ');
        }
        assertEquals("0 1 2 2.5 ", labels.toString());
        click(a, R.id.geifen_iv);
        assertEquals(View.VISIBLE, board.getVisibility());
        assertEquals(View.GONE, strip.getVisibility());
    }

    // leaving releases the paper: another marker gets it next
    @Test
    public void leavingReleasesThePaper() {
        YueJuanZhongActivity a = marking(0);
        String mine = paperOf(User.getUserInfo().getToken(), "Q17").get("Id").getAsString();
        click(a, R.id.fanhui_iv);
        assertTrue(a.isFinishing());
        String t002 = token("t002", "123456");
        waitFor(() -> {
            String id = paperOf(t002, "Q17").get("Id").getAsString();
            if (!id.equals(mine)) call("PhoneBasic/SafeExit", "Id", id, "userCode", "t002"); // not yet: give it back, ask again
            return id.equals(mine);
        });
    }

}
