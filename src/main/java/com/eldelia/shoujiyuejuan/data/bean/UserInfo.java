package com.eldelia.shoujiyuejuan.data.bean;

import com.eldelia.shoujiyuejuan.base.BaseBean;

import java.util.List;

/**
 * Reply to login and tourist login. content holds the signed-in user as its first entry.
 */
public class UserInfo extends BaseBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * The user's fields are those of UserInfo2.
     */
    public static class ContentBean extends UserInfo2 {
    }
}
