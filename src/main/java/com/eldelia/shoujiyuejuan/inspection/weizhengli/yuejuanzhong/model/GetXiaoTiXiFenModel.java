/*
 * Plain data holder for a reply made of a success string and a list of ContentBean scoring rows.
 * Each row keeps every value as a string, reached through getters and setters that neither check
 * nor convert it. The meanings noted on the fields are not enforced here. Which of picName,
 * posType or taskFlag is "1" changes nothing inside this class.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model;

import java.util.List;

public class GetXiaoTiXiFenModel {

    private String success;
    /**
     * Null until set; a reply with no rows may leave it null rather than empty.
     */
    private List<ContentBean> content;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Rows are flat: nothing in this class links a child row to its parent row, so any grouping is
     * worked out by whoever reads picName and teacherGroup.
     */
    public static class ContentBean {

        private String teaFaZhi;//题目左侧分值
        /**
         * Kept as one string; splitting it into per-cell values is left to the reader.
         */
        private String teaFaZhi2;//如果有split，则代表每格的分值
        private String ifChoice;//评分点包含 、、判断此分值是得分还是扣分
        private String childSub;//评分点
        private String teaDetail;//老师备注
        private String taskFlag;//是否区分生编音时,给题目编号(如果是1的话,此时判断tearDetail的内容是否为生/编/音,以及childSub中是否包含  ...写第一个题目  这些字样换行输出,剔除音为匹配请的误操作)
        private String teacherGroup;//用于区分题型,将题型分组(方便整理选择项这样的独特题型)
        private String picName;//用于判读 父单题目,还是子项题目(1,表示为父单题目,2表示子项题目)
        private String posType;//判读是否为选择项(1.为选择项 ,2.其他参数基本题型)
        private String teaScopart;//当前父单/子项总分
        /**
         * roleflag, roleEdition and teadoubleflag start as "0", "1" and "1". They keep these
         * values when built through the constructor, unless a setter or the reply overwrites them.
         */
        private String roleflag = "0";
        private String roleEdition = "1";
        /**
         * Unlike the flags around it, this has no default and stays null until set.
         */
        private String topicflag;
        private String teadoubleflag = "1";

        public String getTeadoubleflag() {
            return teadoubleflag;
        }

        public void setTeadoubleflag(String teadoubleflag) {
            this.teadoubleflag = teadoubleflag;
        }

        public String getRoleflag() {
            return roleflag;
        }

        public void setRoleflag(String roleflag) {
            this.roleflag = roleflag;
        }

        public String getRoleEdition() {
            return roleEdition;
        }

        public void setRoleEdition(String roleEdition) {
            this.roleEdition = roleEdition;
        }

        public String getTopicflag() {
            return topicflag;
        }

        public void setTopicflag(String topicflag) {
            this.topicflag = topicflag;
        }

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
