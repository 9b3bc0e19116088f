/*
 * Wraps a list of entries, each holding five strings, with getters and setters and no other
 * behaviour; the list stays null until it is set.
 */
package com.eldelia.shoujiyuejuan.data.bean.user;

import com.eldelia.shoujiyuejuan.base.BaseBean;

import java.util.List;

public class MineInfo extends BaseBean {

    /**
     * May hold any number of entries, including none; entries are independent and nothing here
     * orders or deduplicates them.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Declares no constructor, so Java supplies a public no-arg one and every field starts null.
     */
    public static class ContentBean {
        private String majorTeachRole;
        private String majorTeachSchool;
        private String majorTeachGradeN;
        private String majorTeachClassN;
        private String majorTeachSubN;

        public String getMajorTeachRole() {
            return majorTeachRole;
        }

        public void setMajorTeachRole(String majorTeachRole) {
            this.majorTeachRole = majorTeachRole;
        }

        public String getMajorTeachSchool() {
            return majorTeachSchool;
        }

        public void setMajorTeachSchool(String majorTeachSchool) {
            this.majorTeachSchool = majorTeachSchool;
        }

        public String getMajorTeachGradeN() {
            return majorTeachGradeN;
        }

        public void setMajorTeachGradeN(String majorTeachGradeN) {
            this.majorTeachGradeN = majorTeachGradeN;
        }

        public String getMajorTeachClassN() {
            return majorTeachClassN;
        }

        public void setMajorTeachClassN(String majorTeachClassN) {
            this.majorTeachClassN = majorTeachClassN;
        }

        public String getMajorTeachSubN() {
            return majorTeachSubN;
        }

        public void setMajorTeachSubN(String majorTeachSubN) {
            this.majorTeachSubN = majorTeachSubN;
        }
    }
}
