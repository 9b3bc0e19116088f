/*
 * Shows a subject's marking tasks for one teacher role as a list filtered by task-type radio
 * buttons. The three beans passed to the constructor are read back from the arguments in
 * firstLoadData, which sets up the list and asks the presenter for the task types.
 * setRadioGroupShow hides the disabled types and checks the first enabled one, which sends its
 * type to the presenter and refreshes the list. List item clicks go to the presenter. A screen
 * opened with startUseIntentWithResult that returns result code 100 makes the presenter run
 * toYueJuanZhong.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.base.refresh.RefreshViewFragment;
import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.bean.SubListBean;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.adapter.MarkingTeaAdapter;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.TeacherRoleBean;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.dagger.component.DaggerSubTeaTaskComponent;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.dagger.module.SubTeaTaskModule;
import com.eldelia.skmvp.dagger.component.AppComponent;

import dagger.Lazy;

import javax.inject.Inject;

public class SubTeaTaskFragment extends RefreshViewFragment<SubTeaTaskContract.P> implements SubTeaTaskContract.V {

    /**
     * Held as a Lazy, so the adapter is built on the first get() and every later get() returns
     * that same instance.
     */
    @Inject
    Lazy<MarkingTeaAdapter> mAdapter;

    @BindView(R.id.marking_group)
    RadioGroup mMarkingGroup;

    /**
     * These three fields are set only in firstLoadData and stay null until it runs.
     */
    private SubListBean.ContentBean mSubBean;
    private HomeQueryBean2.ContentBean.DataBean mParData;
    private TeacherRoleBean.ContentBean roleBean;

    public SubTeaTaskFragment() {
    }

    /**
     * The three beans go in the arguments, so a page that the system restores keeps them, and
     * are handed to the presenter in firstLoadData.
     */
    public SubTeaTaskFragment(SubListBean.ContentBean subBean, HomeQueryBean2.ContentBean.DataBean data, TeacherRoleBean.ContentBean roleBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("subBean", subBean);
        bundle.putParcelable("parData", data);
        bundle.putSerializable("roleBean", roleBean);
        setArguments(bundle);
    }

    @Override
    public int getContextView() {
        return R.layout.tea_task_fragment;
    }

    @Override
    public void registerDagger(AppComponent appComponent) {
        DaggerSubTeaTaskComponent
                .builder()
                .subTeaTaskModule(new SubTeaTaskModule(this))
                .build().Inject(this);
    }

    @Override
    public void initSetListener() {
        super.initSetListener();
        // Every button in the group needs a tag, because its toString is taken without a check and
        // becomes the type string sent to the presenter.
        mMarkingGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            mPresenter.markingTeaTypeChange(rootView.findViewById(checkedId).getTag().toString());
            refreshList();
        });
        // Clicks are forwarded unchanged; get() returns the same adapter instance that
        // firstLoadData attaches to the list.
        mAdapter.get().setOnItemClickListener((view, viewType, itemData, position) ->
                mPresenter.onListItemClick(view, viewType, itemData, position));
    }

    @Override
    public void firstLoadData() {
        // requireArguments throws IllegalStateException if the fragment was made with the
        // no-argument constructor and never given arguments.
        mSubBean = requireArguments().getParcelable("subBean");
        mParData = requireArguments().getParcelable("parData");
        roleBean = (TeacherRoleBean.ContentBean) requireArguments().getSerializable("roleBean");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets its type from the parent data before it is attached and before the
        // presenter is asked for anything.
        mAdapter.get().setType(mParData.getType());
        mRecyclerView.setAdapter(mAdapter.get());
        mPresenter.getMarkingType(mSubBean, mParData, roleBean);
    }

    @Override
    public void refreshData() {
        mPresenter.onPullRefresh();
    }

    @Override
    public void refreshAdapter() {
        mAdapter.get().notifyDataSetChanged();
    }

    @Override
    public void setRadioGroupShow(boolean yueJuan, boolean zhiLiangJianKong, boolean zhongCai, boolean fuCha, boolean sanPing, boolean yiChangChuLi) {
        // temp becomes the first button, in the order below, whose flag is true, and every button
        // whose flag is false is hidden. For example, flags false, true, true, false, false, false
        // hide the yue_juan, fu_cha, san_ping and yi_chang_chu_li buttons and make
        // zhi_liang_jian_kong the temp. If all flags are false, temp stays null, nothing is
        // checked and no type is sent.
        RadioButton temp = null;
        if (!yueJuan) {
            rootView.findViewById(R.id.marking_yue_juan).setVisibility(View.GONE);
        } else {
            temp = rootView.findViewById(R.id.marking_yue_juan);
        }

        if (!zhiLiangJianKong) {
            rootView.findViewById(R.id.marking_zhi_liang_jian_kong).setVisibility(View.GONE);
        } else if (temp == null) {
            temp = rootView.findViewById(R.id.marking_zhi_liang_jian_kong);
        }

        if (!zhongCai) {
            rootView.findViewById(R.id.marking_zhong_cai).setVisibility(View.GONE);
        } else if (temp == null) {
            temp = rootView.findViewById(R.id.marking_zhong_cai);
        }

        if (!fuCha) {
            rootView.findViewById(R.id.marking_fu_cha).setVisibility(View.GONE);
        } else if (temp == null) {
            temp = rootView.findViewById(R.id.marking_fu_cha);
        }

        if (!sanPing) {
            rootView.findViewById(R.id.marking_san_ping).setVisibility(View.GONE);
        } else if (temp == null) {
            temp = rootView.findViewById(R.id.marking_san_ping);
        }

        if (!yiChangChuLi) {
            rootView.findViewById(R.id.marking_yi_chang_chu_li).setVisibility(View.GONE);
        } else if (temp == null) {
            temp = rootView.findViewById(R.id.marking_yi_chang_chu_li);
        }

        // The first enabled option is checked so the group matches the list. Checking it fires the
        // group listener; if it was already checked, the type and the refresh are applied directly.
        if (temp != null) {
            if (temp.isChecked()) {
                mPresenter.markingTeaTypeChange(temp.getTag().toString());
                refreshList();
            } else {
                temp.setChecked(true);
            }
        }

    }

    @Override
    public void startUseIntentWithResult(Class<?> cls, Bundle bundle) {
        // The caller's bundle becomes the intent extras, and request code 1000 is used for every
        // screen opened here.
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is tested, so 100 from any screen this fragment started for a
        // result triggers toYueJuanZhong; any other code, including a cancelled screen, does
        // nothing.
        if (resultCode == 100) {
            mPresenter.toYueJuanZhong();
        }
    }
}
