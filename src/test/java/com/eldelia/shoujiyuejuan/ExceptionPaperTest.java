package com.eldelia.shoujiyuejuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldelia.shoujiyuejuan.common.Config;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.TeaTaskActivity;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yichangjuan.YiChangJuanActivity;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.YueJuanZhongActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Markers report papers of 第17题 (boxes 4 and 6) as exceptions; the group leader t003 scores them. */
@RunWith(RobolectricTestRunner.class)
public class ExceptionPaperTest extends AppHarness {

    @Test
    public void flaggedPapersAreScoredUntilTheQueueEnds() {
        flag("t001");
        flag("t002");

        Config.isVertical = true; // the leader's fresh start: portrait
        TeaTaskActivity tea = openExam(login("t003", "123456"), 0, 0);
        YiChangJuanActivity y = open(YiChangJuanActivity.class, openTask(tea, "troubleflag", 0));
        View row = ((RecyclerView) tea.getSupportFragmentManager().findFragmentByTag("f0").requireView()
                .findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals("第17题", text(row, R.id.tea_name));
        assertEquals("编号：2", text(row, R.id.num)); // the count of papers flagged
        assertTrue(text(row, R.id.tag_time).startsWith("标记时间：20"));

        View root = y.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.weiyue_tv).equals("2"));
        assertEquals("第17题", text(root, R.id.tihao_tv));
        // portrait: the score strip offers 0 up to the largest box's full marks, with its submit text
        RecyclerView strip = y.findViewById(R.id.recyclerview_gft);
        assertEquals(7, strip.getAdapter().getItemCount());
        waitFor(() -> y.findViewById(R.id.tijiao_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, y.findViewById(R.id.geifenban).getVisibility());

        ViewGroup boxes = y.findViewById(R.id.xiaotixifen_ll);
        clickRow(strip, 5); // over the first box's 4
        assertEquals("给分不能超过小题分满分", lastToast());
        clickRow(strip, 4); // the selection moves on to the next box
        clickRow(strip, 5);
        assertEquals("4", ((TextView) boxes.findViewWithTag(0)).getText().toString());
        assertEquals("5", ((TextView) boxes.findViewWithTag(1)).getText().toString());
        Config.isVertical = false; // landscape (as a marking screen leaves it) from the next paper on
        click(y, R.id.tijiao_tv);
        waitFor(() -> text(root, R.id.weiyue_tv).equals("1")); // settled: the next one comes
        assertEquals("", ((TextView) boxes.findViewWithTag(0)).getText().toString());

        // the keypad shows with the next paper's pictures
        waitFor(() -> y.findViewById(R.id.geifenban).getVisibility() == View.VISIBLE);
        click(y, R.id.btn_board_4);
        boxes.findViewWithTag("k_1").performClick();
        click(y, R.id.btn_board_5);
        click(y, R.id.btn_board_half);
        assertEquals("4", ((TextView) boxes.findViewWithTag(0)).getText().toString());
        assertEquals("5.5", ((TextView) boxes.findViewWithTag(1)).getText().toString());
        click(y, R.id.tijiao_bt);
        waitFor(() -> y.findViewById(R.id.yuejuanwancheng).getVisibility() == View.VISIBLE);
        assertEquals("0", text(root, R.id.weiyue_tv));
        assertEquals("本题异常卷处理完成", text(root, R.id.show_tv));
        click(y, R.id.tijiao_bt);
        assertEquals("当前无待提交试卷", lastToast());
    }

    /** The marker opens 第17题 on the normal marking screen and reports the paper shown as an exception. */
    private void flag(String user) {
        YueJuanZhongActivity m = marking(user, 0, 0);
        waitFor(() -> doodle(m) != null);
        click(m, R.id.yiwen_iv);
        confirm();
        waitFor(() -> String.valueOf(lastToast()).endsWith("已提交异常"));
        ShadowToast.reset();
    }
}
