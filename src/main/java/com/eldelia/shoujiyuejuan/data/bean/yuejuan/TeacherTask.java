package com.eldelia.shoujiyuejuan.data.bean.yuejuan;

import com.eldelia.shoujiyuejuan.base.BaseBean;

/**
 * Reply with a teacher's task counts. readAmount and paperCount are integer strings; paperCount
 * "0" means no quota, so totalAmount is shown.
 */
public class TeacherTask extends BaseBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String readAmount;
        private String paperCount;
        private String totalAmount;

        public String getReadAmount() {
            return readAmount;
        }

        public String getPaperCount() {
            return paperCount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }
    }
}
