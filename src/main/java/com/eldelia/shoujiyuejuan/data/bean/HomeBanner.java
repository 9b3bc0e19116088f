package com.eldelia.shoujiyuejuan.data.bean;

import com.eldelia.shoujiyuejuan.base.BaseBean;

import java.util.List;

/**
 * Reply with the home banner pictures; each entry's apkurl is an image URL.
 */
public class HomeBanner extends BaseBean {

    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content {
        private String apkurl;

        public String getApkurl() {
            return apkurl;
        }
    }
}
