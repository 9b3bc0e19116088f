/*
 * Non-cancellable consent dialog that shows a fixed privacy notice with agree and disagree buttons
 * whose handlers the caller supplies. Two bracketed titles in the text are made clickable; spans
 * are placed by offsets counted from the end of the text. A link tap opens RuleWebActivity through
 * the Activity passed in, which must be a BaseActivity.
 */
package com.eldelia.shoujiyuejuan.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.base.BaseActivity;
import com.eldelia.shoujiyuejuan.common.web.RuleWebActivity;

/**
 * @description : dialog
 */

public class Mdialog  extends Dialog {
    private TextView tv_spannable;
    private Context context;
    /**
     * Used only to open the rule page, and cast to BaseActivity when a link is tapped.
     */
    private Activity activity;
    private String content;
    public Mdialog(Context context, Activity activity) {
        super(context, R.style.DefaultDialog);
        // The span offsets in setSpannableText depend on the exact characters at the end of this
        // text, so changing its tail means recounting them.
        this.content = "感谢您下载并使用示例应用！请你务必审慎阅读、充分理解隐私政策中的条款，包括但不限于：为了向你提供\n" +
                "            图片涂鸦服务，我们需要收集你的存储权限。\n" +
                "            您可以在设置中查看、变更个人信息并管理授权。\n" +
                "            您可阅读《隐私政策》与《用户协议》了解详细信息，如你同意，请点击“同意”开始接受我们的服务";

        this.context = context;
        this.activity = activity;
        // Inflated with no parent, then set as the whole content view.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.mydialog, null);
        tv =inflate.findViewById(R.id.title);
        tv_spannable =inflate.findViewById(R.id.content);
        btn_butongyi =inflate.findViewById(R.id.btn_butongyi);
        btn_tongyi =inflate.findViewById(R.id.btn_tongyi);

        this.setContentView(inflate);
        setSpannableText();
        // Together these calls stop an outside tap or Back from closing the dialog, leaving only
        // the buttons' handlers.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
    private TextView tv;

    private Button btn_butongyi;
    private Button btn_tongyi;

    public void setTv(String str) {
        tv.setText(str);
    }

    /**
     * The dismiss here runs when the handler is registered, not when the button is pressed.
     */
    public void setOnSureListener(View.OnClickListener onClickListener) {
        btn_tongyi.setOnClickListener(onClickListener);
        dismiss();
    }

    public void setOnExitListener(View.OnClickListener onClickListener) {
        btn_butongyi.setOnClickListener(onClickListener);
        dismiss();
    }

    public void setSpannableText() {
        SpannableString spannableString = new SpannableString(content);

        // Both spans use the accent color without an underline and differ only in which page
        // toReadRule opens.
        ClickableSpan clickableSpan_yinsi = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                toReadRule(true);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.colorAccent));
                ds.setUnderlineText(false);

            }

        };
        ClickableSpan clickableSpan_yonghu = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                toReadRule(false);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.colorAccent));
                ds.setUnderlineText(false);
            }
        };

        // spans cover 《隐私政策》 and 《用户协议》, counted from the end of the text
        spannableString.setSpan(clickableSpan_yinsi,content.length()-41,content.length()-35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Example: the first link runs from length-41 up to, but not including, length-35, six
        // characters; the second starts at length-34, so the one character between the links stays
        // plain.
        spannableString.setSpan(clickableSpan_yonghu,content.length()-34,content.length()-28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links would not
        // respond.
        tv_spannable.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight color of 0 is fully transparent, so a tapped link shows no selection
        // background.
        tv_spannable.setHighlightColor(0);
        tv_spannable.setText(spannableString);
    }

    /**
     * true opens the privacy policy page and false the user agreement page; both pass the address
     * under the "url" key.
     */
    private void toReadRule(boolean isInnsi) {
        Bundle bundle = new Bundle();
        if (isInnsi) {
            bundle.putString("url", "http://docs.example/Appreport/PrivacyPolicy.html");
        } else {
            bundle.putString("url", "http://docs.example//Appreport/UserAgreement.html");
        }
        ((BaseActivity) activity).startUseIntent(RuleWebActivity.class, bundle);
    }


}
