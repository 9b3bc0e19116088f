/*
 * Password-change screen: Butter Knife binds three password fields, a confirm button and a back
 * icon, and Dagger injects the presenter through a ChangePwdModule built around this activity as
 * the view. Confirm reads the three texts and hands them to the presenter, which validates them
 * and sends the request. The presenter reports back through showResult and showMsg, which appear
 * as toasts, and closes the screen through finishActivity.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.changepwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.base.BaseActivity;
import com.eldelia.shoujiyuejuan.common.utils.ToastUtil;
import com.eldelia.shoujiyuejuan.inspection.mine.changepwd.dagger.component.DaggerChangePwdComponent;
import com.eldelia.shoujiyuejuan.inspection.mine.changepwd.dagger.module.ChangePwdModule;
import com.eldelia.skmvp.dagger.component.AppComponent;

/**
 * @packgename: com.eldelia.shoujiyuejuan.inspection.mine.changepwd
 * @describe: 修改密码的Activity
 */
public class ChangePwdActivity extends BaseActivity<ChangePwdContract.P> implements ChangePwdContract.V {

    /**
     * Fields are package-private so that ChangePwdActivity_ViewBinding can assign them directly.
     */
    @BindView(R.id.et_changepwd_oldpwd)
    EditText etOldPwd;
    @BindView(R.id.et_changepwd_newpwd)
    EditText etNewPwd;
    @BindView(R.id.et_changepwd_repwd)
    EditText etRePwd;
    @BindView(R.id.btn_changepwd_confirm)
    Button btnConfirm;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    public int getContentView() {
        return R.layout.activity_changepwd;
    }

    @Override
    public void registerDagger(AppComponent appComponent) {
        // The component is built only from the module holding this activity, and Inject(this)
        // fills mPresenter; the AppComponent argument is not passed to it.
        DaggerChangePwdComponent.builder()
                .changePwdModule(new ChangePwdModule(this))
                .build()
                .Inject(this);
    }

    @OnClick({R.id.btn_changepwd_confirm, R.id.iv_back})
    public void onViewClicked(View view) {
        // Both bound ids arrive here, so the view id selects the action.
        switch (view.getId()) {
            case R.id.iv_back:
                finishThis();
                break;
            case R.id.btn_changepwd_confirm:
                // Text is passed as typed, without trimming, so a password of spaces counts as
                // non-empty in the model's check.
                String oldPwd = etOldPwd.getText().toString();
                String newPwd = etNewPwd.getText().toString();
                String confirmPwd = etRePwd.getText().toString();

                //判断输入框的是否为空
                //校验输入框的内容
                //失败则显示错误信息
                mPresenter.toCheckInput(oldPwd,newPwd,confirmPwd);
                break;
        }
    }

    @Override
    public void showResult(String result) {
        // The presenter uses showResult for validation errors, server messages and the success
        // notice.
        ToastUtil.showToast(this, result);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void finishActivity() {
        // The presenter calls this only after the server reports success.
        finishThis();
    }

    /**
     * 修改新密码
     */
    private void changePwd() {

    }
}
