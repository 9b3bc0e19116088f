package com.eldelia.shoujiyuejuan.data.bean;

import com.eldelia.shoujiyuejuan.base.BaseBean;

/**
 * Reply whose content, when sent, is a single string (a message or a count).
 */
public class SimpleBean extends BaseBean {

    private String content;

    public String getContent() {
        return content;
    }
}
