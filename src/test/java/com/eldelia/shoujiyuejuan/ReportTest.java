/*
 * Checks the report tab and the address it builds for the H5 report page. The first test logs in
 * as t003 and selects bottom tab 1. It expects a single row, for the finished exam, whose tap
 * starts CommonWebActivity with a URL built from the exam's and the user's fields; the WebView
 * then loads that URL unchanged. The second test drives ConditionModel directly with hand-made
 * user and report beans. It pins the escaping of values, the trimming of the base address, the
 * role-list fallback and the prefix the menu flag picks.
 */
package com.eldelia.shoujiyuejuan;

import static com.eldelia.shoujiyuejuan.HomeTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldelia.shoujiyuejuan.common.Config;
import com.eldelia.shoujiyuejuan.common.Constant;
import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.common.web.CommonWebActivity;
import com.eldelia.shoujiyuejuan.data.bean.ConditionReport;
import com.eldelia.shoujiyuejuan.data.bean.UserInfo;
import com.eldelia.shoujiyuejuan.inspection.condition.ConditionFragment;
import com.eldelia.shoujiyuejuan.inspection.condition.ConditionModel;
import com.eldelia.shoujiyuejuan.inspection.main.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The report list (学情分析 / 讲评) and the H5 report page a row opens. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest extends AppHarness {

    @Test
    public void reportListOpensReportPage() {
        MainActivity main = login("t003", "123456");
        ((TabLayout) main.findViewById(R.id.tab_main_bottom)).getTabAt(1).select();
        idle();
        // Selecting the tab and idling lets the fragment attach; requireView throws if it has no
        // view yet.
        View page = fragment(main, ConditionFragment.class).requireView();
        assertEquals("学情分析", text(page, R.id.condition_title));
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        // only the finished exam has reports
        assertEquals("高一三月月考", rowText(rows, 0, R.id.tv_home_name_item));
        assertEquals(1, rows.getAdapter().getItemCount());
        clickRow(rows, 0);
        Intent next = nextStarted(main);
        assertEquals(CommonWebActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        // The url value is the mock server's address without its trailing slash; the remaining
        // values come from the exam row and t003's user data.
        assertEquals(Constant.H5_XQFX_JCFX + "url=" + server.url().replaceAll("/$", "")
                + "&guId=G2024M&userCode=t003&dbName=exam2024m&reportDbServer=db1&reportDbName=exam2024m&dbServer=db1"
                + "&token=" + User.getUserInfo().getToken() + "&itemTeachRoleId=2&type=2&typeflag=1&storage=1"
                + "&xkSchId=1001&itemName=高一三月月考&rankingflag=0&rankroleIdList=2&SummarySign=0&itemFlag=1&storeSign=1", url);
        CommonWebActivity web = open(CommonWebActivity.class, next);
        // The page loads the extra's URL exactly as it was passed.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void urlEscapesValuesAndFallsBackToTheUsersRole() {
        Gson gson = new Gson();
        User.setUserInfo(gson.fromJson("{userCode:'u=1',token:'tk==',itemTeachRoleId:'r=1',xkSchId:'s'}",
                UserInfo.ContentBean.class));
        // The model works from the user set above, whose values carry "=" so the escaping can be
        // seen.
        ConditionModel model = new ConditionModel();
        // no menu flag: the title is 讲评 and the flag is written back as "2", which the URL then carries
        assertEquals("讲评", model.getTitle());
        String report = "guId:'g=',dbName:'d',reportDbServer:'rs',reportDbName:'rn',dbServer:'ds',type:'1',"
                + "picstoreflag:'p',itemName:'a=b',rankingflag:'0',SummarySign:'0',itemflag:'1',storeSign:'1'";
        String prefix = Constant.H5_JP_CJD; // the report prefixes keep the address they were first read with
        Config.BASE_URL = "http://host:96//";
        String tail = "&SummarySign=0&itemFlag=1&storeSign=1";
        // Traced: guId g= becomes g@ and token tk== becomes tk@@. picstoreflag p is sent as
        // storage. With no rankroleIdList in the report, the user's role r=1 is sent without
        // escaping.
        String url = model.getUrl(gson.fromJson("{" + report + "}", ConditionReport.ContentBean.class));
        // one trailing slash dropped; "=" in every value becomes "@", except the role fallback
        assertEquals(prefix + "url=http://host:96/&guId=g@&userCode=u@1&dbName=d&reportDbServer=rs"
                + "&reportDbName=rn&dbServer=ds&token=tk@@&itemTeachRoleId=r@1&type=1&typeflag=2&storage=p&xkSchId=s"
                + "&itemName=a@b&rankingflag=0&rankroleIdList=r=1" + tail, url);
        url = model.getUrl(gson.fromJson("{" + report + ",rankroleIdList:'x=y'}", ConditionReport.ContentBean.class));
        // A report's own role list replaces the fallback and is escaped like the other values.
        assertEquals("&rankroleIdList=x@y" + tail, url.substring(url.indexOf("&rankroleIdList")));
        User.getUserInfo().setMenuflag("1");
        // With menu flag "1", the other prefix is used; only the prefix and the url= after it are
        // compared, hence the length plus 4.
        assertEquals(Constant.H5_XQFX_JCFX + "url=", model.getUrl(gson.fromJson("{" + report + "}",
                ConditionReport.ContentBean.class)).substring(0, Constant.H5_XQFX_JCFX.length() + 4));
    }
}
