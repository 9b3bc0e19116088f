/*
 * Runs the home tab: a banner carousel, a welcome line, a completed-exam total and a paged item
 * list split by tab. Dagger injects the presenter, initBindWidget starts the first requests, and
 * results come back through the HomeContract.V callbacks. Refresh, load-more and tab switches all
 * go back through the presenter. isRefresh tells showIscompleteList whether a result replaces or
 * extends itemList and which spinner to stop.
 */
package com.eldelia.shoujiyuejuan.inspection.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.base.BaseFragment;
import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.data.bean.HomeBanner;
import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.TeaTaskActivity;
import com.eldelia.shoujiyuejuan.inspection.home.adapter.HomeItemAdapter;
import com.eldelia.shoujiyuejuan.inspection.home.dagger.component.DaggerHomeComponent;
import com.eldelia.shoujiyuejuan.inspection.home.dagger.module.HomeModule;
import com.eldelia.shoujiyuejuan.view.ExpandRecyclerView;
import com.eldelia.skmvp.adapter.SkRecyclerViewAdapter;
import com.eldelia.skmvp.dagger.component.AppComponent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.MZScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomeContract.P> implements HomeContract.V, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.banner_home)
    Banner bannerHome;
    /**
     * Created or adopted on the first list callback and kept afterwards; the adapter holds this
     * same object, so later updates change it in place instead of reassigning it.
     */
    private List<HomeQueryBean2.ContentBean.DataBean> itemList;
    private SkRecyclerViewAdapter adapter;
    /**
     * Starts true so the first result replaces rather than appends.
     */
    private boolean isRefresh = true;
    private int currentTab;


    @BindView(R.id.tv_home_welcome)
    TextView tvWelcom;
    @BindView(R.id.tv_home_text_total)
    TextView tvTextTotal;
    @BindView(R.id.tv_home_total)
    TextView tvTotal;
    @BindView(R.id.tv_home_text_unit)
    TextView tvTextUnit;
    @BindView(R.id.tab_home_iscomplete)
    TabLayout tabIscomplete;
    @BindView(R.id.srl_home_iscomplete)
    SmartRefreshLayout srlIscomplete;
    @BindView(R.id.rv_home_iscomplete)
    ExpandRecyclerView rvIscomplete;


    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void registerDagger(AppComponent appComponent) {
        // Builds the home component with a module that wraps this fragment as the view, then
        // injects this fragment; the mPresenter calls below depend on this having run first.
        DaggerHomeComponent.builder()
                .homeModule(new HomeModule(this))
                .build()
                .Inject(this);
    }

    @Override
    public int getContextView() {
        return R.layout.fragment_main_home;
    }

    @Override
    public void initBindWidget() {
        showWelcome();
        mPresenter.getBanner();
        //获取完成考试数量
        mPresenter.getTotalExam();
        srlIscomplete.setOnLoadMoreListener(this);
        srlIscomplete.setOnRefreshListener(this);
    }


    @Override
    public void showBanner(List<Bitmap> imgList) {
        mActivity.runOnUiThread(() -> {

        });
    }

    @Override
    public void showBanner2(List<HomeBanner.Content> contents) {
        Banner2Adapter banner2Adapter = new Banner2Adapter(contents);
        // The banner opens on page 1 without animation, follows this fragment's lifecycle, scales
        // neighbouring pages with MZScaleInTransformer and shows a circle indicator.
        bannerHome.setAdapter(banner2Adapter).setCurrentItem(1, false).addBannerLifecycleObserver(this).addPageTransformer(new MZScaleInTransformer()).setIndicator(new CircleIndicator(mActivity));
    }


    @Override
    public void showWelcome() {
        tvWelcom.setText("欢迎" + User.getUserInfo().getUserName());
    }

    @Override
    public void showTotalExam(String text) {

        // A menu flag of "1" selects the school-wide completed-exam wording with unit 次; any other
        // value, null included, selects the user's cumulative marking wording with unit 份.
        String tv1 = "1".equals(User.getUserInfo().getMenuflag()) ? "当前学校已完成考试" : "您累计阅卷量已达到";
        String tv2 = "1".equals(User.getUserInfo().getMenuflag()) ? "次" : "份";
        tvTextTotal.setText(tv1);
        tvTotal.setText(text);
        tvTextUnit.setText(tv2);
    }

    @Override
    public void showIscompleteList(List<HomeQueryBean2.ContentBean.DataBean> dataBeanList) {
        // Trace: a first callback with 10 rows adopts that list as itemList, a load-more with 10
        // more appends to reach 20, and a refresh with 5 clears and leaves 5. A null result clears
        // only on refresh, or creates an empty list so the adapter has one to hold.
        if (dataBeanList == null) {
            if (itemList == null) itemList = new ArrayList<>();
            else if (isRefresh) itemList.clear();
        } else {
            if (itemList == null) itemList = dataBeanList;
            else {
                if (isRefresh) itemList.clear();
                itemList.addAll(dataBeanList);
            }
        }
        // The adapter is built once, over the itemList reference it sees here; later calls only
        // notify, which works because itemList is never replaced after this point.
        if (adapter == null) {
            adapter = new HomeItemAdapter(itemList);
            rvIscomplete.setLayoutManager(new LinearLayoutManager(mActivity));
            rvIscomplete.setAdapter(adapter);
            adapter.setOnItemClickListener(new SkRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View itemView, int viewType, Object data, int position) {
                    Bundle bundle = new Bundle();
                    // position indexes itemList directly, and each row must be Parcelable or this
                    // cast throws ClassCastException.
                    bundle.putParcelable("params", (Parcelable) itemList.get(position));
                    startUseIntent(TeaTaskActivity.class, bundle);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }

        // Ends whichever spinner started this request, chosen by the flag set in onRefresh or
        // onLoadMore.
        if (isRefresh) {
            srlIscomplete.finishRefresh();
        } else {
            srlIscomplete.finishLoadMore();
        }
    }

    @Override
    public void initSetListener() {
        tabIscomplete.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only tabs whose custom view carries a TextView as its tag get the larger bold
                // style; other tabs are left unchanged.
                if (tab.getCustomView() != null && tab.getCustomView().getTag() instanceof TextView) {
                    TextView textView = (TextView) tab.getCustomView().getTag();
                    textView.setTextSize(17);
                    textView.getPaint().setFakeBoldText(true);
                }
                Logger.i("选中的tab = " + tab.getPosition());
                // the list is only created once the first data arrives
                if (itemList != null) {
                    // Clearing and notifying first empties the screen, so rows from the previous
                    // tab don't stay visible while the new request runs.
                    itemList.clear();
                    if (adapter != null) adapter.notifyDataSetChanged();
                }
                // The presenter is told, in this order, to reset for a refresh, switch to the
                // tapped position and fetch the total again.
                mPresenter.setRefreshData();
                mPresenter.setSelectTab(tab.getPosition());
                mPresenter.getTotalExam();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null && tab.getCustomView().getTag() instanceof TextView) {
                    TextView textView = (TextView) tab.getCustomView().getTag();
                    textView.setTextSize(13);
                    textView.getPaint().setFakeBoldText(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.setLoadMoreData();
        mPresenter.getTotalExam();
        isRefresh = false;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the old rows at once; the fresh page fills them in when showIscompleteList sees
        // isRefresh true.
        if (itemList != null) {
            itemList.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
        }
        mPresenter.setRefreshData();
        mPresenter.getTotalExam();
        isRefresh = true;
    }
}
