/*
 * Screen that shows a web page in a ProgressWebView and puts the optional title in its toolbar; it
 * has no presenter of its own.
 */
package com.eldelia.shoujiyuejuan.common.web;

import butterknife.BindView;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.base.BaseActivity;
import com.eldelia.shoujiyuejuan.common.utils.ProgressWebView;
import com.eldelia.skmvp.dagger.component.AppComponent;
import com.eldelia.skmvp.mvp.presenter.IPresenter;

/**
 * 网页：打开bundle中的"url"，有"title"时作为标题
 */
public class RuleWebActivity extends BaseActivity<IPresenter> {

    /**
     * Filled in by ButterKnife from R.id.web_view.
     */
    @BindView(R.id.web_view)
    ProgressWebView webView;

    @Override
    public int getContentView() {
        return R.layout.activity_web;
    }

    @Override
    public void registerDagger(AppComponent appComponent) {
    }

    @Override
    public void initBindWidget() {
        String title = getIntent().getStringExtra("title");
        // A missing title gives an empty toolbar title instead of null.
        setToolbar(title == null ? "" : title, true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
