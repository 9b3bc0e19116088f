/*
 * Shows one exam list inside the pager. registerDagger injects the presenter and the item adapter,
 * and firstLoadData passes the typeflag from the arguments to the presenter, attaches the adapter
 * and starts a refresh. Item clicks are forwarded to the presenter, which fills its item list and
 * calls back refreshAdapter to redraw.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.base.refresh.RefreshViewFragment;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.dagger.component.DaggerExamListComponent;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.dagger.module.ExamListModule;
import com.eldelia.shoujiyuejuan.inspection.home.adapter.HomeItemAdapter;
import com.eldelia.skmvp.adapter.SkRecyclerViewAdapter;
import com.eldelia.skmvp.dagger.component.AppComponent;

import javax.inject.Inject;

public class ExamListFragment extends RefreshViewFragment<ExamListContract.P> implements ExamListContract.V{

    @Inject
    HomeItemAdapter mAdapter;

    /**
     * The system uses this form to re-create the fragment. A fragment made this way that also has
     * no saved arguments would make requireArguments throw in firstLoadData.
     */
    public ExamListFragment() {
    }

    /**
     * typeflag goes in the arguments, so a page that the system restores keeps it.
     */
    public ExamListFragment(int typeflag) {
        Bundle bundle = new Bundle();
        bundle.putInt("typeflag", typeflag);
        setArguments(bundle);
    }

    @Override

    public void registerDagger(AppComponent appComponent) {
        DaggerExamListComponent.builder().examListModule(new ExamListModule(this))
                .build().Inject(this);
    }

    @Override
    public void initSetListener() {
        super.initSetListener();
        mAdapter.setOnItemClickListener(new SkRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int viewType, Object bean, int position) {
                // The presenter uses position as an index into its own item list to pick the item
                // it opens.
                mPresenter.onListItemClick(v,viewType,bean,position);
            }
        });
    }

    @Override
    public int getContextView() {
        return R.layout.refresh_recycler_layout;
    }

    @Override
    public void firstLoadData() {
        // typeflag has to be set before the refresh below, because every request the presenter
        // builds reads it. requireArguments throws IllegalStateException when the fragment has no
        // arguments.
        mPresenter.setTypeflag(requireArguments().getInt("typeflag"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // The first load starts only after the adapter is attached, so the presenter's
        // refreshAdapter callback redraws a list the view already shows.
        refreshList();
    }


    @Override
    public void refreshAdapter() {
        // Redraws every row, because the presenter may have cleared the list or appended to it.
        mAdapter.notifyDataSetChanged();
    }


}
