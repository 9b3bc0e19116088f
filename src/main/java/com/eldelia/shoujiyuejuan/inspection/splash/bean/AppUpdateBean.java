package com.eldelia.shoujiyuejuan.inspection.splash.bean;

import com.eldelia.shoujiyuejuan.base.BaseBean;

import java.util.List;

/**
 * Reply to the version check. An empty list means no update.
 */
public class AppUpdateBean extends BaseBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * apkurl is the download, content the update notes, type "1" a forced update.
     */
    public static class ContentBean {
        private String apkurl;
        private String content;
        private String type;

        public String getApkurl() {
            return apkurl;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
