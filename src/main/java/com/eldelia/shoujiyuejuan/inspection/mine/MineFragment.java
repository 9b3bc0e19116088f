/*
 * Profile screen. On load it asks the presenter for the user's details, and the presenter answers
 * through showUserInfo and showMsg. The header name is read once from the presenter while widgets
 * are bound. Rows open the password and feedback screens; feedback and report share one screen and
 * are told apart by an extra. The logout button hands off to the presenter.
 */
package com.eldelia.shoujiyuejuan.inspection.mine;

import android.content.Intent;
import android.widget.TextView;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.base.BaseFragment;
import com.eldelia.shoujiyuejuan.common.utils.ToastUtil;
import com.eldelia.shoujiyuejuan.inspection.mine.changepwd.ChangePwdActivity;
import com.eldelia.shoujiyuejuan.inspection.mine.dagger.component.DaggerMineComponent;
import com.eldelia.shoujiyuejuan.inspection.mine.dagger.module.MineModule;
import com.eldelia.shoujiyuejuan.inspection.mine.feedback.FeedbackActivity;
import com.eldelia.shoujiyuejuan.view.PersonalInfoView;
import com.eldelia.skmvp.dagger.component.AppComponent;

/**
 * 我的：个人信息、修改密码、问题反馈、举报、退出登录
 */
public class MineFragment extends BaseFragment<MineContract.P> implements MineContract.V {

    private TextView tvSchool;
    private TextView tvRole;
    private PersonalInfoView personalInfo;

    public static MineFragment newInstance(String param1) {
        return new MineFragment();
    }

    @Override
    public void registerDagger(AppComponent appComponent) {
        // Builds a component around a MineModule that holds this fragment as the view, then
        // injects into it. initBindWidget and initLoadData both call mPresenter, so injection has
        // to run before them.
        DaggerMineComponent.builder()
                .mineModule(new MineModule(this))
                .build()
                .Inject(this);
    }

    @Override
    public int getContextView() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initBindWidget() {
        tvSchool = rootView.findViewById(R.id.tv_mine_school);
        tvRole = rootView.findViewById(R.id.tv_mine_role);
        personalInfo = rootView.findViewById(R.id.piv_mine_info);
        ((TextView) rootView.findViewById(R.id.tv_mine_name)).setText(mPresenter.getUserName());
    }

    @Override
    public void initSetListener() {
        // 学科只作展示，PersonalInfoView点击学科时必须有监听
        personalInfo.setOnSettingClickgKemuListener(() -> {
        });
        rootView.findViewById(R.id.tv_mine_changepwd).setOnClickListener(v ->
                startActivity(new Intent(mActivity, ChangePwdActivity.class)));
        rootView.findViewById(R.id.tv_mine_feedback).setOnClickListener(v -> toFeedback(false));
        rootView.findViewById(R.id.tv_mine_report).setOnClickListener(v -> toFeedback(true));
        rootView.findViewById(R.id.btn_mine_logout).setOnClickListener(v -> mPresenter.requestLogout());
    }

    @Override
    public void initLoadData() {
        mPresenter.getUserInfo();
    }

    private void toFeedback(boolean isReport) {
        // FeedbackActivity receives isReport true from the report row and false from the feedback
        // row.
        startActivity(new Intent(mActivity, FeedbackActivity.class).putExtra("isReport", isReport));
    }

    @Override
    public void showUserInfo(String school, String role, String grade, String className, String subName) {
        tvSchool.setText("学校：" + school);
        tvRole.setText("角色：" + role);
        // The argument order differs from this method's own: className first, then grade, then
        // subject.
        personalInfo.setClass(className, grade, subName);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showToast(mActivity, msg);
    }
}
