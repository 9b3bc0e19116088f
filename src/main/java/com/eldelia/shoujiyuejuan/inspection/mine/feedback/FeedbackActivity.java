/*
 * Screen where the user types either a problem report or, when opened with the boolean extra
 * isReport set, a report of content. When data loads it reads the mode and relabels the title and
 * hint to match. On submit it trims the text and either hands it to the presenter along with the
 * mode, or shows a toast asking for input. registerDagger wires in a presenter that uses this
 * activity as its view and calls back into showMsg, showResult and finish.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.feedback;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.base.BaseActivity;
import com.eldelia.shoujiyuejuan.common.utils.ToastUtil;
import com.eldelia.shoujiyuejuan.inspection.mine.feedback.dagger.component.DaggerFeedbackComponent;
import com.eldelia.shoujiyuejuan.inspection.mine.feedback.dagger.module.FeedbackModule;
import com.eldelia.shoujiyuejuan.utils.DialogFixUtil;
import com.eldelia.skmvp.dagger.component.AppComponent;

public class FeedbackActivity extends BaseActivity<FeedbackContract.P> implements FeedbackContract.V {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_feedback_title)
    TextView tvTitle;
    @BindView(R.id.et_feedback_content)
    EditText etContent;
    @BindView(R.id.btn_feedback_submit)
    Button btnSubmit;

    /**
     * Set from the intent in initLoadData and read again on submit, so the submit wording and
     * request flag match the title shown. Defaults to false when the extra is absent.
     */
    private boolean isReport;

    @Override
    public void initLoadData() {
        super.initLoadData();
        isReport = getIntent().getBooleanExtra("isReport", false);
        if (isReport) {
            tvTitle.setText("举报");
            etContent.setHint("请输入您要举报的内容");
        } else {
            tvTitle.setText("问题反馈");
            etContent.setHint("请在这里输入您的问题...");
        }
    }

    @Override
    public void registerDagger(AppComponent appComponent) {
        // The module receives this activity, so the presenter's view is this instance. Inject
        // fills mPresenter, which onViewClicked relies on.
        DaggerFeedbackComponent.builder().feedbackModule(new FeedbackModule(this)).build().Inject(this);
    }

    @Override
    public void showResult(String msg) {
        // Modal dialog with a single confirm button. Its null listener only dismisses it.
        DialogFixUtil.fixDialog(this, new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton(R.string.confirm, null)
                .show());
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showToast(this, msg);
    }


    @OnClick({R.id.iv_back, R.id.btn_feedback_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishThis();
                break;
            case R.id.btn_feedback_submit:
                // Trimming means input of only spaces or newlines counts as empty. For example, "
                // " becomes "", which shows the reminder toast instead of sending.
                String content = etContent.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    mPresenter.requestFeedback(content, isReport);
                } else {
                    showMsg("您还没有填写" + (isReport ? "举报内容哦" : "您的建议或意见哦"));
                }
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_feedback;
    }


}
