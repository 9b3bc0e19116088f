/*
 * Loads a teacher's subject tabs with two chained requests. getTeacherInfo stores the selected
 * item and posts for the teacher's roles. getData then posts for subjects using the first role. A
 * successful subject result is appended to mTabLayoutDatas and reported through getSubjectOver.
 * getTabLayoutTitles and getFragments both map that same list, so titles and fragments match by
 * index.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.bean.SubListBean;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.SubTeaTaskFragment;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.TeacherRoleBean;
import com.eldelia.skmvp.mvp.presenter.BasePresenter;
import com.eldelia.skmvp.network.RetrofitManager;
import com.eldelia.skmvp.network.simpleNet.SkLife;
import com.eldelia.skmvp.network.simpleNet.SkObservable;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @Description 班级/科目 教师任务
 */
public class TeaTaskPresenter extends BasePresenter<TeaTaskContract.V, TeaTaskContract.M> implements TeaTaskContract.P {

    /**
     * Filled only by a successful subject response; before that, both tab methods return empty
     * lists.
     */
    private List<SubListBean.ContentBean> mTabLayoutDatas = new ArrayList<>();
    /**
     * Set in getTeacherInfo before any request; getData and getFragments read it, so
     * getTeacherInfo must run first.
     */
    private HomeQueryBean2.ContentBean.DataBean mParData;
    /**
     * First role from the role response; it is passed to every subject fragment.
     */
    private TeacherRoleBean.ContentBean roleBean;

    @Inject
    public TeaTaskPresenter(TeaTaskContract.V mView, TeaTaskContract.M mModel) {
        super(mView, mModel);
    }

    @Override
    public List<String> getTabLayoutTitles() {
        List<String> list = new ArrayList<>();
        for (SubListBean.ContentBean contentBean : mTabLayoutDatas) {
            list.add(contentBean.getSubName());
        }
        return list;
    }

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (SubListBean.ContentBean contentBean : mTabLayoutDatas) {
            // Each tab gets its own fragment, built from its subject plus the shared item and
            // role.
            fragments.add(new SubTeaTaskFragment(contentBean, mParData, roleBean));
        }
        return fragments;
    }

    public void getData(TeacherRoleBean.ContentBean tInfo) {
        // mView is cast to LifecycleOwner, so the view must be a lifecycle owner such as the
        // activity; the request is bound to that lifecycle.
        RetrofitManager.create(TeaTaskContract.Net.class)
                .SubList(mModel.getSubListParams(mParData.getGuid(), mParData.getDbServer(), mParData.getDbName(), tInfo))
                .as(SkLife.asSimple(((LifecycleOwner) mView)))
                .subscribe(getDisposable(), new SkObservable<SubListBean>() {
                    @Override
                    public void start(Disposable d) {
                        ((TeaTaskContract.V) mView).showLoading();
                    }

                    @Override
                    public void onSuccess(SubListBean data) {
                        // A non-ok response only shows the server message, and the list stays as
                        // it was.
                        if (data.isOk()) {
                            // Subjects are stored before the view is notified, so anything the
                            // callback triggers sees the full list.
                            mTabLayoutDatas.addAll(data.getContent());
                            ((TeaTaskContract.V) mView).getSubjectOver();
                        } else {
                            ((TeaTaskContract.V) mView).toastInfo(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ((TeaTaskContract.V) mView).toastError("网络异常，请稍后重试！");
                    }

                    // Hides the indicator shown in start.
                    @Override
                    public void finish() {
                        ((TeaTaskContract.V) mView).cancelLoading();
                    }
                });
    }

    @Override
    public void getTeacherInfo(HomeQueryBean2.ContentBean.DataBean parData) {
        mParData = parData;
        RetrofitManager.create(TeaTaskContract.Net.class)
                .getTeacherRoleN(mModel.getTeacherInfoParams(parData))
                .as(SkLife.asSimple(((LifecycleOwner) mView)))
                .subscribe(getDisposable(), new SkObservable<TeacherRoleBean>() {
                    @Override
                    public void onSuccess(TeacherRoleBean data) {
                        if (data.isOk()) {
                            // Only the first returned role is used; it is saved for the fragments
                            // and then drives the subject request, so the two requests run one
                            // after the other.
                            roleBean = data.getContent().get(0);
                            getData(roleBean);
                        } else {
                            ((TeaTaskContract.V) mView).toastInfo(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        ((TeaTaskContract.V) mView).toastError("网络异常，请稍后重试！");
                    }

                    // No loading indicator here; getData's own start and finish show and hide it
                    // for the subject request.
                    @Override
                    public void finish() {
                    }

                    @Override
                    public void start(Disposable d) {
                    }
                });
    }

}
