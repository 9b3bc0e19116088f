package com.eldelia.shoujiyuejuan.data.bean.user;

import com.eldelia.shoujiyuejuan.data.bean.SimpleBean;

/**
 * Reply to a password change; on failure content is the reason shown to the user.
 */
public class ChangePwdInfo extends SimpleBean {
}
