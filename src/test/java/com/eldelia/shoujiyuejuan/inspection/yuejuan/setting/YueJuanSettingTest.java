/*
 * Tests the marking settings screen in two ways: opened with extras the test builds itself, and
 * opened from the marking screen's settings icon, where confirming must carry the step, the common
 * scores, auto-submit, the click-score mode and the arrangement back to that screen. Results are
 * read from the views of either screen, from the extras of the next opening, and from a Bundle
 * that the screen posts on the default EventBus. A subscriber registered by the test catches that
 * Bundle. Strip items are bound by hand through the adapter, so their text and colour can be read
 * at any position.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldelia.shoujiyuejuan.AppHarness;
import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.common.Config;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.YueJuanZhongActivity;
import com.eldelia.shoujiyuejuan.utils.doodle.DoodleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** Marking settings opened from the normal marking screen, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class YueJuanSettingTest extends AppHarness {

    @Before
    public void portrait() {
        Config.isVertical = true; // a fresh process
    }

    /** The settings screen as the marking screen's set_iv opens it. */
    private static YueJuanSettingActivity settings(YueJuanZhongActivity a) {
        // The Intent the marking activity just started is the one used to open the settings
        // screen, so its extras are exactly what the marking screen sends.
        click(a, R.id.set_iv);
        return open(YueJuanSettingActivity.class, nextStarted(a));
    }

    /** The settings screen opened with the given extras. */
    private YueJuanSettingActivity settings(float full, float offset, String... checked) {
        // Example: settings(2.5f, 1.5f, "1.5", "2.0", "2.5") gives full score 2.5, offset 1.5,
        // normal scoring, and those three strings as the checked labels.
        Intent i = new Intent(app, YueJuanSettingActivity.class).putExtra("scoreFull", full)
                .putExtra("scoreOffset", offset).putExtra("putong_rb", true)
                .putStringArrayListExtra("stripList", new ArrayList<>(Arrays.asList(checked)));
        return open(YueJuanSettingActivity.class, i);
    }

    /** A strip's items as shown; checked ones of the common-score strip are marked with *. */
    private static String strip(RecyclerView list) {
        // Labels are joined by single spaces, and a * is added where the text colour equals the
        // one the test treats as checked, e.g. "0 1.5* 2.5*".
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView t = (TextView) item(list, i);
            b.append(i == 0 ? "" : " ").append(t.getText()).append(t.getCurrentTextColor() == 0xFFFBFEFF ? "*" : "");
        }
        return b.toString();
    }

    private static View item(RecyclerView list, int i) {
        // A fresh holder of view type 0 is bound to position i, so any position can be read or
        // clicked whether or not the list has laid it out. Clicking the returned itemView runs
        // whatever click handling the binding set up.
        RecyclerView.ViewHolder h = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(h, i);
        return h.itemView;
    }

    /**
     * Picks by the child's index in the picker container. In the step picker, index 0 is step 1
     * and index 5 is step 0.5.
     */
    private static void pickIn(YueJuanSettingActivity s, int picker, int i) {
        ((ViewGroup) s.findViewById(picker)).getChildAt(i).performClick();
    }

    private static void check(YueJuanSettingActivity s, int id) {
        s.findViewById(id).performClick();
        // Runs the posted work so that checked states and toasts have settled before they are
        // read.
        idle();
    }

    private static boolean checked(YueJuanSettingActivity s, int id) {
        return ((CompoundButton) s.findViewById(id)).isChecked();
    }

    /** Catches what the settings screen posts. */
    public static class Posted {
        /**
         * Stays null until something posts a Bundle. The back-icon case relies on that null to
         * show that nothing was posted.
         */
        Bundle bundle;

        @Subscribe
        public void on(Bundle b) {
            bundle = b;
        }
    }

    // step, common scores and auto-submit come back to the marking screen's strip
    @Test
    public void stripAndAutoSubmitReachTheMarkingScreen() {
        // Full score 5 and step 1 are what the extras below must carry.
        YueJuanZhongActivity a = marking(1); // 第18题 (1:5)
        YueJuanSettingActivity s = settings(a);
        Bundle in = s.getIntent().getExtras();
        assertEquals(5f, in.getFloat("scoreFull"), 0);
        assertEquals(1f, in.getFloat("scoreOffset"), 0);
        assertTrue(in.getBoolean("putong_rb") && in.getBoolean("isArrangeVertical"));
        assertFalse(in.getBoolean("isAutoSubmit") || in.getBoolean("isLeiJia") || in.getBoolean("isClickScoreMode"));
        RecyclerView often = s.findViewById(R.id.rv_setting_often);
        // With full score 5 and step 1, the strip runs from 0 up to 5 in steps of 1, with nothing
        // checked.
        assertEquals("0 1 2 3 4 5", strip(often));
        TextView step = (TextView) ((ViewGroup) s.findViewById(R.id.ssv_setting_step)).getChildAt(0);
        assertEquals(0xFFFFFFFF, step.getCurrentTextColor()); // step 1 shown as picked
        pickIn(s, R.id.ssv_setting_step, 5); // step 0.5
        item(often, 4).performClick();
        item(often, 9).performClick();
        // After the step changes to 0.5 the strip has 11 labels, 0 to 5. Positions 4 and 9 are 2
        // and 4.5, the two that were clicked.
        assertEquals("0 0.5 1 1.5 2* 2.5 3 3.5 4 4.5* 5", strip(often));
        check(s, R.id.sw_setting_autosubmit);
        click(s, R.id.btn_setting_confirm);
        assertTrue(s.isFinishing());

        RecyclerView gft = a.findViewById(R.id.recyclerview_gft);
        // On the marking screen the checked scores come first, in their order, followed by the
        // rest in ascending order. With auto-submit on, the score board and the submit text are
        // hidden.
        assertEquals("2 4.5 0 0.5 1 1.5 2.5 3 3.5 4 5", strip(gft));
        assertEquals(View.VISIBLE, gft.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.geifenban).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tijiao_tv).getVisibility());
        // Reopening builds the extras from the marking screen's current state, so they show the
        // confirmed auto-submit, the 0.5 step and the checked labels.
        Bundle again = settings(a).getIntent().getExtras(); // the next opening starts from them
        assertTrue(again.getBoolean("isAutoSubmit"));
        assertEquals(0.5f, again.getFloat("scoreOffset"), 0);
        assertEquals(Arrays.asList("2", "4.5"), again.getStringArrayList("stripList"));
    }

    // click scoring with its value, and the side-by-side arrangement, reach the marking screen
    @Test
    public void clickModeAndArrangementReachTheMarkingScreen() {
        YueJuanZhongActivity a = marking(0); // 第17题 (1:4;2:6), two pieces stacked
        // Waits until the two pieces are stacked (width under twice the height). The later check,
        // width over three times the height, then shows a real change of arrangement.
        waitFor(() -> doodle(a).getDoodleBound().width() < 2 * doodle(a).getDoodleBound().height());
        YueJuanSettingActivity s = settings(a);
        check(s, R.id.rb_setting_click);
        // Position 3 comes back as clickModePosition 3 on the next opening.
        pickIn(s, R.id.ssv_setting_scoremode, 3); // 2 points a click
        check(s, R.id.rb_setting_arrangehorizontal);
        click(s, R.id.btn_setting_confirm);

        assertEquals(View.VISIBLE, a.findViewById(R.id.dftv_yuejuanzhong).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.geifenban).getVisibility());
        assertFalse(a.findViewById(R.id.geifen_iv).isClickable());
        DoodleView d = doodle(a);
        waitFor(() -> d.getDoodleBound().width() > 3 * d.getDoodleBound().height()); // side by side
        Bundle again = settings(a).getIntent().getExtras();
        assertTrue(again.getBoolean("isClickScoreMode"));
        assertEquals(3, again.getInt("clickModePosition"));
        assertFalse(again.getBoolean("isArrangeVertical"));
    }

    // the strip: 0 by the step below the full score, then the full score; checks by label;
    // the step shown from the offset; the back icon drops the changes, the back key posts them
    @Test
    public void stripIsBuiltFromFullScoreAndStep() {
        Posted posted = new Posted();
        // Registered on the default bus and unregistered in finally, so this subscriber can't
        // catch posts from later tests.
        EventBus.getDefault().register(posted);
        try {
            YueJuanSettingActivity s = settings(2.5f, 1.5f, "1.5", "2.0", "2.5");
            RecyclerView often = s.findViewById(R.id.rv_setting_often);
            // With full score 2.5 and step 1.5 the labels are 0 and 1.5, then the full score 2.5,
            // because 3.0 would pass it. Checks match label text, so "2.0" checks nothing.
            assertEquals("0 1.5* 2.5*", strip(often)); // "2.0" matches no label
            click(s, R.id.iv_setting_back);
            assertTrue(s.isFinishing());
            // The back icon finishes the screen without posting anything.
            assertNull(posted.bundle);

            s = settings(2.5f, 1.5f);
            often = s.findViewById(R.id.rv_setting_often);
            pickIn(s, R.id.ssv_setting_step, 5); // 0.5
            assertEquals("0 0.5 1 1.5 2 2.5", strip(often));
            item(often, 2).performClick();
            s.onBackPressed();
            // Back-key path: the one checked label goes into stripList, and every other label goes
            // into stripNoList in strip order.
            assertEquals(Arrays.asList("1"), posted.bundle.getStringArrayList("stripList"));
            assertEquals(Arrays.asList("0", "0.5", "1.5", "2", "2.5"), posted.bundle.getStringArrayList("stripNoList"));
            assertEquals(0.5f, posted.bundle.getFloat("scoreOffset"), 0);
            assertEquals(5, posted.bundle.getInt("scoreOffsetPosition"));

            click(settings(2.5f, 1.5f), R.id.btn_setting_confirm);
            // The untouched offset 1.5 is posted as position 6, just as offset 0.5 was posted as
            // position 5.
            assertEquals(6, posted.bundle.getInt("scoreOffsetPosition")); // 1.5 shown as the step
        } finally {
            EventBus.getDefault().unregister(posted);
        }
    }

    // auto-submit goes with normal scoring only
    @Test
    public void autoSubmitAndScoreModesRefuseEachOther() {
        YueJuanSettingActivity s = settings(5f, 1f);
        // Order matters. Auto-submit is refused under the cumulative mode and under the click
        // mode, and is only accepted once normal scoring is checked again. After that, choosing
        // click mode is refused and normal stays checked.
        check(s, R.id.rb_setting_leijia);
        check(s, R.id.sw_setting_autosubmit);
        assertFalse(checked(s, R.id.sw_setting_autosubmit));
        assertEquals("累加打分模式下不可自动提交", lastToast());
        check(s, R.id.rb_setting_click);
        check(s, R.id.sw_setting_autosubmit);
        assertFalse(checked(s, R.id.sw_setting_autosubmit));
        assertEquals("点击打分模式下不可自动提交", lastToast());
        check(s, R.id.rb_setting_normal);
        check(s, R.id.sw_setting_autosubmit);
        assertTrue(checked(s, R.id.sw_setting_autosubmit));
        check(s, R.id.rb_setting_click);
        assertTrue(checked(s, R.id.rb_setting_normal));
        assertEquals("自动提交模式下不可点击打分", lastToast());
    }
}
