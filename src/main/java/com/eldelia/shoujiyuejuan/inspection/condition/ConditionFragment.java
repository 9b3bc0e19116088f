/*
 * Shows the report list and its title. Dagger fills the presenter and adapter, initBindWidget
 * attaches the adapter and sets the title, item clicks are passed to the presenter, and the first
 * load starts from initLoadData. The fragment only redraws rows when the presenter calls
 * refreshAdapter.
 */
package com.eldelia.shoujiyuejuan.inspection.condition;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.base.refresh.RefreshViewFragment;
import com.eldelia.shoujiyuejuan.inspection.condition.dagger.component.DaggerConditionComponent;
import com.eldelia.shoujiyuejuan.inspection.condition.dagger.module.ConditionModule;
import com.eldelia.skmvp.adapter.SkRecyclerViewAdapter;
import com.eldelia.skmvp.dagger.component.AppComponent;

import javax.inject.Inject;

public class ConditionFragment extends RefreshViewFragment<ConditionContract.P>
        implements ConditionContract.V {
    @BindView(R.id.condition_title)
    TextView mCTitle;

    @Inject
    ConditionAdapter mAdapter;

    @Override
    public void registerDagger(AppComponent appComponent) {
        // mAdapter and mPresenter stay null until this injection runs, and initBindWidget and
        // initSetListener use both.
        DaggerConditionComponent.builder()
                .conditionModule(new ConditionModule(this))
                .build()
                .Inject(this);
    }
    @Override
    public void initBindWidget() {
        super.initBindWidget();
        // The layout manager is set before the adapter so the list can lay out its rows as soon as
        // it has data.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // getTitle also rewrites the user's menu flag to "1" or "2" in ConditionModel, and getUrl
        // later reads that flag.
        mCTitle.setText(mPresenter.getTitle());
    }
    @Override
    public void initSetListener() {
        super.initSetListener();
        mAdapter.setOnItemClickListener(new SkRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Forwards all four arguments unchanged; the presenter selects the item by position.
                mPresenter.onListItemClick(view, viewType, data, position);
            }
        });

    }

    @Override
    public void initLoadData() {
        super.initLoadData();
        // Starts the first load as soon as the screen's data phase begins, without waiting for a
        // pull gesture.
        refreshList();
    }

    @Override
    public void refreshAdapter() {
        // Redraws every row; the presenter updates its list first and then calls this.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContextView() {
        return R.layout.condition_fragment;
    }
}
