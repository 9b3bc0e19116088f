/*
 * Hosts the inspection home screen: a bottom TabLayout whose tabs switch between fragments stacked
 * in one container. Setup runs through the presenter, which calls back showBottomTab with the
 * titles and addFragment with the fragment list. After that, tab selection drives changeTab, which
 * hides the current fragment and adds or shows the chosen one. selectedPosition and fragmentList
 * are the state shared by these steps. The activity also owns the double-press back exit and
 * passes permission results on to the presenter.
 */
package com.eldelia.shoujiyuejuan.inspection.main;

import android.app.AlertDialog;
import android.graphics.drawable.StateListDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;
import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.base.BaseActivity;
import com.eldelia.shoujiyuejuan.inspection.main.dagger.component.DaggerMainComponent;
import com.eldelia.shoujiyuejuan.inspection.main.dagger.module.MainModule;
import com.eldelia.shoujiyuejuan.utils.DialogFixUtil;
import com.eldelia.skmvp.dagger.component.AppComponent;

import java.util.List;

/**
 * 视导端首页
 */
public class MainActivity extends BaseActivity<MainContract.P> implements MainContract.V {
    @BindView(R.id.tab_main_bottom)
    TabLayout tabBottom;//底部选项卡
    /**
     * 未选中的图标,顺序跟tab一致
     */
    private int[] mIconUnselectIds = {
            R.mipmap.ic_tab_home_n, R.mipmap.ic_tab_condition_n,
            R.mipmap.ic_tab_exam_n, R.mipmap.ic_tab_mine_n
    };
    /**
     * 选中后的图标，顺序跟tab一致
     */
    private int[] mIconSelectIds = {
            R.mipmap.ic_tab_home_p, R.mipmap.ic_tab_condition_p,
            R.mipmap.ic_tab_exam_p, R.mipmap.ic_tab_mine_p
    };

    /**
     * Set once by addFragment and read by changeTab, so a tab other than the current one must not
     * be selected before it is set.
     */
    private List<Fragment> fragmentList;//所有的fragment
    private FragmentTransaction transaction;//碎片变化事务
    /**
     * Starts at 0, so the changeTab(0) call in addFragment returns at once and the first fragment
     * is added there separately.
     */
    private int selectedPosition;//当前选中的索引

    /**
     * Time of the last back press that showed the hint. It starts at 0, so the first press always
     * shows the hint.
     */
    private long exitTime;//点击退出的时间


    @Override
    public void registerDagger(AppComponent appComponent) {
        DaggerMainComponent.builder().mainModule(new MainModule(this)).build().Inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void initBindWidget() {
        // Fragments are requested before the titles; MainPresenter passes its titles field to the
        // model, and that field is still unset here.
        mPresenter.initFragments();//初始化碎片
        mPresenter.initBottomTab();
        mPresenter.requestPermission();//请求权限
        Logger.i("Activity中：" + getClass().getName() + "---" + hashCode());
    }


    @Override
    public void initSetListener() {
        tabBottom.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Fires for each tab that becomes selected; changeTab ignores the position that is
                // already current.
                changeTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void showBottomTab(String[] titles) {
        // Titles index both icon arrays, so there can be at most four titles.
        for (int i = 0; i < titles.length; i++) {
            //新建选项卡
            TabLayout.Tab tab = tabBottom.newTab();
            //创建导航试图所用的view
            View tabView = LayoutInflater.from(this).inflate(R.layout.item_main_bottom, null);
            TextView tvTitle = tabView.findViewById(R.id.tv_bottom_text);
            tvTitle.setText(titles[i]);
            ImageView ivIcon = tabView.findViewById(R.id.iv_bottom_icon);
            //设置图片联动
            StateListDrawable stateListDrawable = new StateListDrawable();
            //设置选中
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, ContextCompat.getDrawable(this, mIconSelectIds[i]));
            //设置未选中
            stateListDrawable.addState(new int[]{}, ContextCompat.getDrawable(this, mIconUnselectIds[i]));
            // The selected state is added before the empty catch-all set because a
            // StateListDrawable uses the first entry that matches. With the order swapped, the
            // empty set would match every state and the selected icon would never show.
            ivIcon.setImageDrawable(stateListDrawable);
            //设置文字联动
            tvTitle.setTextColor(getResources().getColorStateList(R.color.text_color_state_list));

            tab.setCustomView(tabView);
            tabBottom.addTab(tab);
        }
    }

    @Override
    public void addFragment(List<Fragment> fragments) {
        fragmentList = fragments;
        changeTab(0);
        transaction = getSupportFragmentManager().beginTransaction();
        // The first fragment is added without a hide, since nothing is shown yet.
        transaction.add(R.id.fl_main_page, fragments.get(0)).commit();
    }


    /**
     * 改变tab
     */
    private void changeTab(int selected) {
        // Reselecting the current tab does nothing, so the same fragment is not hidden and shown
        // again.
        if (selectedPosition == selected) {
            return;
        }
        transaction = getSupportFragmentManager().beginTransaction();
        // A fragment is added on its first visit and only shown afterwards, so each page keeps its
        // instance. Example: going from tab 0 to tab 2 the first time hides page 0 and adds page
        // 2; returning to 2 later just shows it.
        if (!fragmentList.get(selected).isAdded()) {
            transaction
                    .hide(fragmentList.get(selectedPosition))
                    .add(R.id.fl_main_page, fragmentList.get(selected))
                    .commit();
        } else {
            transaction
                    .hide(fragmentList.get(selectedPosition))
                    .show(fragmentList.get(selected))
                    .commit();
        }

        // Updated after the commit, so the next switch hides this fragment.
        selectedPosition = selected;
    }


    /**
     * 点击物理按键退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断如果点击的是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two presses within 2000 ms exit. Example: a press at t sets exitTime to t; a press
            // at t+1500 exits, while one at t+2500 shows the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                getApp().exit();
                finish();
                //杀死进程
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            return true;       //拦截事件
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 权限请求回调
     *
     * @param requestCode  请求码
     * @param permissions  请求权限
     * @param grantResults 同意或拒绝权限值
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request code and grant values are passed on; the presenter decides whether to
        // warn or ask again.
        mPresenter.permissionsResult(requestCode, grantResults);
    }

    @Override
    public void showWaringDialog(boolean isAgain, String msg) {
        DialogFixUtil.fixDialog(this,
                new AlertDialog.Builder(this)
                        .setTitle(R.string.tip)
                        .setMessage(msg)
                        .setPositiveButton(R.string.confirm, null)
                        .show()
        );
        // The new request is made right after the dialog is shown, not when confirm is pressed,
        // because that button has no listener.
        if (isAgain) {
            mPresenter.requestPermission();
        }
    }
}
