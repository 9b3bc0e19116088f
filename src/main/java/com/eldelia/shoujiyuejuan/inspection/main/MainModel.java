/*
 * Supplies the four bottom-tab titles and their matching fragments for the main screen, in the
 * same order.
 */
package com.eldelia.shoujiyuejuan.inspection.main;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.inspection.condition.ConditionFragment;
import com.eldelia.shoujiyuejuan.inspection.exam.ExamFragment;
import com.eldelia.shoujiyuejuan.inspection.home.HomeFragment;
import com.eldelia.shoujiyuejuan.inspection.mine.MineFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainModel implements MainContract.M {

    @Inject
    public MainModel() {
    }

    @Override
    public String[] getTitles(Context mContext) {
        // The second title depends on the logged-in user's menu flag. "1" gives 学情, and any other
        // value, null included, gives 讲评, because equals is called on the literal.
        return new String[]{
                "首页",
                "1".equals(User.getUserInfo().getMenuflag())?"学情":"讲评",
                "阅卷",
                "我的"
        };
    }

    @Override
    public List<Fragment> getFragments(String[] titles) {
        // This order must match the titles and the icon arrays in MainActivity, since the tab
        // position indexes all of them.
        List<Fragment> fragmentPages = new ArrayList<>();
        //第一页:首页
        fragmentPages.add(HomeFragment.newInstance());
        //第二页
        fragmentPages.add(new ConditionFragment());
        //第三页
        fragmentPages.add(ExamFragment.newInstance(""));
        //第四页
        fragmentPages.add(MineFragment.newInstance(""));
        return fragmentPages;
    }
}
