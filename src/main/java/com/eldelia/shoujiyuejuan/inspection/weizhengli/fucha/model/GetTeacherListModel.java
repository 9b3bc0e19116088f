package com.eldelia.shoujiyuejuan.inspection.weizhengli.fucha.model;

import java.util.List;

/**
 * The teachers who marked a question, in the order of the filter grid.
 */
public class GetTeacherListModel {

    private String success;
    private List<ContentBean> content;

    public String getSuccess() {
        return success;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String teaName;
        private String teachCode;

        public String getTeaName() {
            return teaName;
        }

        public String getTeachCode() {
            return teachCode;
        }
    }
}
