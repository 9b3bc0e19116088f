/*
 * Drives the home dashboard through Robolectric against the seeded test server, reading views only
 * after polling waits so the asynchronous loads can settle. The first test checks the welcome
 * text, the running total, the list rows, the two-page banner, the 已完成 tab and pull-to-refresh. It
 * then taps a row and reads the started intent's params the way the target screen would. The
 * second test reseeds eleven extra open exams to show paging by ten, and that switching tabs or
 * refreshing starts the list over at page one.
 */
package com.eldelia.shoujiyuejuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldelia.shoujiyuejuan.data.bean.HomeBanner;
import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.TeaTaskActivity;
import com.eldelia.shoujiyuejuan.inspection.home.Banner2Adapter;
import com.eldelia.shoujiyuejuan.inspection.home.HomeFragment;
import com.eldelia.shoujiyuejuan.inspection.main.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home dashboard, its paged list under the 未完成/已完成 tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppHarness {

    /** The row's view, scrolled into sight. */
    static View row(RecyclerView list, int row) {
        // A row that is off screen has no view holder. When the holder is missing, scroll asks the
        // list to bring that position into view and reports false, so the wait keeps polling until
        // layout has bound the row; reading the holder straight away would give null.
        waitFor(() -> list.findViewHolderForAdapterPosition(row) != null || scroll(list, row));
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    /**
     * Always returns false, so inside the wait condition it acts only for its side effect and
     * never ends the wait by itself.
     */
    private static boolean scroll(RecyclerView list, int row) {
        list.scrollToPosition(row);
        return false;
    }

    static String rowText(RecyclerView list, int row, int id) {
        return text(row(list, row), id);
    }

    /** The intent as another activity gets it: its extras parcelled across, as on a device. */
    static Intent parcelled(Intent intent) {
        // Writes the intent into a Parcel and reads a copy back, so every extra goes through its
        // Parcelable code as it would between screens. Without rewinding to position 0,
        // createFromParcel would read from the end of the written data.
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        // The copy's extras are unmarshalled lazily, so the test class loader is set to let app
        // beans such as the params DataBean be rebuilt when read.
        copy.setExtrasClassLoader(HomeTest.class.getClassLoader());
        return copy;
    }

    private static void waitRows(RecyclerView list, int n) {
        // Needs an exact count, so an appended page (10 to 12) or a reset (12 to 10) is seen as a
        // change rather than passing on any non-empty list.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
    }

    @Test
    public void dashboardShowsServerDataAndOpensExam() {
        MainActivity main = login("t001", "123456");
        View home = fragment(main, HomeFragment.class).requireView();
        RecyclerView rows = home.findViewById(R.id.rv_home_iscomplete);
        waitRows(rows, 1);
        assertEquals("欢迎张老师", text(home, R.id.tv_home_welcome));
        // t001 has six marks in the seed data
        assertEquals("您累计阅卷量已达到6份", text(home, R.id.tv_home_text_total, R.id.tv_home_total, R.id.tv_home_text_unit));
        assertEquals("高一期中考试", rowText(rows, 0, R.id.tv_home_name_item));
        assertEquals("联考", rowText(rows, 0, R.id.tv_home_ic_item));

        Banner<?, ?> banner = home.findViewById(R.id.banner_home);
        waitFor(() -> banner.getAdapter() != null);
        assertTrue(banner.getAdapter() instanceof Banner2Adapter);
        assertEquals(2, banner.getRealCount());
        assertEquals(server.url() + "img/banner2.png", ((HomeBanner.Content) banner.getAdapter().getData(1)).getApkurl());
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // Waits until the first banner page's ImageView holds a drawable, meaning the image at the
        // banner's server URL actually loaded.
        waitFor(() -> pages.getChildCount() > 0 && ((ImageView) pages.getChildAt(0)).getDrawable() != null);

        ((TabLayout) home.findViewById(R.id.tab_home_iscomplete)).getTabAt(1).select();
        // The 已完成 list reloads asynchronously after the tab change, so the row is polled until the
        // finished exam replaces the open one.
        waitFor(() -> "高一三月月考".equals(rowText(rows, 0, R.id.tv_home_name_item)));
        assertEquals("2024-03-20至2024-03-21", rowText(rows, 0, R.id.tv_home_time_item));
        ((SmartRefreshLayout) home.findViewById(R.id.srl_home_iscomplete)).autoRefresh();
        // Runs the refresh's posted work before waiting, then expects the finished list to hold
        // its single row again.
        idle();
        waitRows(rows, 1);
        clickRow(rows, 0);
        // Reading getParcelableExtra on the parcelled copy proves that the row's DataBean survives
        // parcelling with its guid G2024M intact.
        Intent next = parcelled(nextStarted(main));
        assertEquals(TeaTaskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("G2024M", ((HomeQueryBean2.ContentBean.DataBean) next.getParcelableExtra("params")).getGuid());
    }

    @Test
    public void listPagesByTenAndTabsResetThePage() {
        // eleven more open exams, so the 未完成 list has two pages
        reseed(d -> {
            // Each copy of the first seeded exam gets its own guid, G0 to G10. With the seeded
            // open exam this makes 12 open exams, so page one shows 10 rows and page two adds 2.
            JsonArray exams = d.getAsJsonArray("exams");
            for (int i = 0; i < 11; i++) {
                JsonObject e = exams.get(0).getAsJsonObject().deepCopy();
                e.addProperty("guid", "G" + i);
                exams.add(e);
            }
        });
        MainActivity main = login("t003", "123456");
        View home = fragment(main, HomeFragment.class).requireView();
        RecyclerView rows = home.findViewById(R.id.rv_home_iscomplete);
        SmartRefreshLayout pull = home.findViewById(R.id.srl_home_iscomplete);
        TabLayout tabs = home.findViewById(R.id.tab_home_iscomplete);
        waitRows(rows, 10);
        // menu flag "1": the school's finished exams
        assertEquals("当前学校已完成考试1次", text(home, R.id.tv_home_text_total, R.id.tv_home_total, R.id.tv_home_text_unit));
        pull.autoLoadMore();
        waitRows(rows, 12);
        tabs.getTabAt(1).select();
        waitRows(rows, 1);
        // Coming back to 未完成 shows 10 rows, not 12, and the next load-more again reaches 12. If
        // the page counter had stayed on page two, load-more would have asked for an empty third
        // page.
        tabs.getTabAt(0).select();
        waitRows(rows, 10);
        pull.autoLoadMore();
        waitRows(rows, 12);
        // Refresh drops the loaded second page and returns to the first ten.
        pull.autoRefresh();
        waitRows(rows, 10);
    }
}
