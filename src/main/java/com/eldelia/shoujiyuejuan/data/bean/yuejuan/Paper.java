/*
 * Holds one paper as a single content object that inherits id, teapos, examcode and imgcut from
 * BaseYueJuanBean and adds a dt list. Each dt entry carries a Num, an ErrorNum, three path strings
 * and three numbered pairs of code and score, all strings with plain getters and setters. Nothing
 * here joins the path fields or checks the pairs, so that work falls to callers.
 */
package com.eldelia.shoujiyuejuan.data.bean.yuejuan;

import com.eldelia.shoujiyuejuan.base.BaseBean;

import java.util.List;

public class Paper extends BaseBean {

    /**
     * Null until set; because ContentBean inherits from BaseYueJuanBean, this one object carries
     * both the inherited fields and the dt list.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean extends BaseYueJuanBean{
        /**
         * Null until set; its entries are independent and not ordered or checked here.
         */
        private List<DtBean> dt;

        public List<DtBean> getDt() {
            return dt;
        }

        public void setDt(List<DtBean> dt) {
            this.dt = dt;
        }

        /**
         * Holds three numbered code and score pairs, 1 to 3, with no fourth slot.
         */
        public static class DtBean {

            /**
             * Num and ErrorNum are capitalised, and their setters take a parameter of the same
             * name, so this. is what makes each assignment reach the field rather than the
             * parameter.
             */
            private String Num;
            /**
             * imagePath, fileServer and filePath are three independent strings; nothing in this
             * class combines them into one location.
             */
            private String imagePath;
            private String fileServer;
            private String filePath;
            private String teaCode1;
            /**
             * Scores are strings, so an unset slot reads as null and any arithmetic needs a
             * conversion first.
             */
            private String teaScores1;
            private String teaCode2;
            private String teaScores2;
            private String teaCode3;
            private String teaScores3;
            private String ErrorNum;

            public String getTeaCode1() {
                return teaCode1;
            }

            public void setTeaCode1(String teaCode1) {
                this.teaCode1 = teaCode1;
            }

            public String getTeaScores1() {
                return teaScores1;
            }

            public void setTeaScores1(String teaScores1) {
                this.teaScores1 = teaScores1;
            }

            public String getTeaCode2() {
                return teaCode2;
            }

            public void setTeaCode2(String teaCode2) {
                this.teaCode2 = teaCode2;
            }

            public String getTeaScores2() {
                return teaScores2;
            }

            public void setTeaScores2(String teaScores2) {
                this.teaScores2 = teaScores2;
            }

            public String getTeaCode3() {
                return teaCode3;
            }

            public void setTeaCode3(String teaCode3) {
                this.teaCode3 = teaCode3;
            }

            public String getTeaScores3() {
                return teaScores3;
            }

            public void setTeaScores3(String teaScores3) {
                this.teaScores3 = teaScores3;
            }

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public String getFileServer() {
                return fileServer;
            }

            public void setFileServer(String fileServer) {
                this.fileServer = fileServer;
            }

            public String getNum() {
                return Num;
            }

            public void setNum(String Num) {
                this.Num = Num;
            }

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public String getErrorNum() {
                return ErrorNum;
            }

            public void setErrorNum(String ErrorNum) {
                this.ErrorNum = ErrorNum;
            }
        }
    }
}
