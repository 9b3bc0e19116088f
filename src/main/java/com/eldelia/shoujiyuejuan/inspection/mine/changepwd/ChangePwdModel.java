/*
 * Checks password-change input without touching network or storage. The rules run in order, the
 * first failing rule's message is returned, and null means all passed; the Context argument is not
 * read.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.changepwd;

import android.content.Context;
import android.text.TextUtils;

import javax.inject.Inject;

/**
 * @packgename: com.eldelia.shoujiyuejuan.inspection.mine.changepwd
 * @describe: 修改密码的Model实现类
 */
public class ChangePwdModel implements ChangePwdContract.M{

    @Inject
    public ChangePwdModel() {
    }

    @Override
    public String checkInput(Context context,String oldPwd, String newPwd, String confirmPwd) {
        // Order decides the message: ("", "a", "b") reports the empty old password, and ("x", "a",
        // "b") reports the mismatch.
        if (TextUtils.isEmpty(oldPwd)) {
            return "原始密码不能为空！";
        } else if (TextUtils.isEmpty(newPwd)) {
            return "新密码不能为空！";
        } else if (TextUtils.isEmpty(confirmPwd)) {
            return "确认新密码不能为空！";
        } else if (!newPwd.equals(confirmPwd)) {
            return "两次新密码输入不一致！";
        }
        return null;
    }
}
