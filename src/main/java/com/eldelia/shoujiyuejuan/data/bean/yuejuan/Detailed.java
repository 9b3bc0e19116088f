/*
 * Wraps a list of entries, each holding eleven strings with a getter and setter per field,
 * declared in a different order from the fields. Nothing is parsed or checked, so any value that
 * is numeric or a flag stays text and needs converting before use.
 */
package com.eldelia.shoujiyuejuan.data.bean.yuejuan;

import com.eldelia.shoujiyuejuan.base.BaseBean;

import java.util.List;

public class Detailed extends BaseBean {

    /**
     * Null until set; there is no empty default.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private String topicflag;
        private String teaDetail;
        private String taskFlag;
        private String ifChoice;
        private String childSub;
        private String picName;
        private String teacherGroup;
        private String posType;
        /**
         * teaFaZhi and teaFaZhi2 are separate fields with their own accessors, so setting one
         * leaves the other unchanged.
         */
        private String teaFaZhi;
        private String teaFaZhi2;
        /**
         * Stored as text like the others; any splitting or numeric reading happens outside this
         * class.
         */
        private String teaScopart;

        public String getTeaFaZhi() {
            return teaFaZhi;
        }

        public void setTeaFaZhi(String teaFaZhi) {
            this.teaFaZhi = teaFaZhi;
        }

        public String getTeaFaZhi2() {
            return teaFaZhi2;
        }

        public void setTeaFaZhi2(String teaFaZhi2) {
            this.teaFaZhi2 = teaFaZhi2;
        }

        public String getTeaScopart() {
            return teaScopart;
        }

        public void setTeaScopart(String teaScopart) {
            this.teaScopart = teaScopart;
        }

        public String getIfChoice() {
            return ifChoice;
        }

        public void setIfChoice(String ifChoice) {
            this.ifChoice = ifChoice;
        }

        public String getChildSub() {
            return childSub;
        }

        public void setChildSub(String childSub) {
            this.childSub = childSub;
        }
        public String getTeaDetail() {
            return teaDetail;
        }

        public void setTeaDetail(String teaDetail) {
            this.teaDetail = teaDetail;
        }

        public String getTaskFlag() {
            return taskFlag;
        }

        public void setTaskFlag(String taskFlag) {
            this.taskFlag = taskFlag;
        }

        public String getTopicflag() {
            return topicflag;
        }

        public void setTopicflag(String topicflag) {
            this.topicflag = topicflag;
        }

        public String getTeacherGroup() {
            return teacherGroup;
        }

        public void setTeacherGroup(String teacherGroup) {
            this.teacherGroup = teacherGroup;
        }

        public String getPicName() {
            return picName;
        }

        public void setPicName(String picName) {
            this.picName = picName;
        }

        public String getPosType() {
            return posType;
        }

        public void setPosType(String posType) {
            this.posType = posType;
        }
    }
}
