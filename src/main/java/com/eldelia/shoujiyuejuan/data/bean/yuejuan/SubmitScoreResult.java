/*
 * Holds a result as nested data beans: the outer object wraps one ContentBean, which carries a
 * list of DtBean entries. Each DtBean is a flat set of string fields covering file location, image
 * path, two counts and up to three teaCode/teaScores pairs. Every accessor only reads or writes
 * its field, with no parsing or checks.
 */
package com.eldelia.shoujiyuejuan.data.bean.yuejuan;

import com.eldelia.shoujiyuejuan.base.BaseBean;

import java.util.List;

public class SubmitScoreResult extends BaseBean {

    /**
     * Null until setContent is called, so callers reading getContent().getDt() must handle null at
     * both levels.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean extends BaseYueJuanBean {
        /**
         * No default list is created, so getDt returns null unless setDt was called; a null list
         * and an empty list are different states here.
         */
        private List<DtBean> dt;

        public List<DtBean> getDt() {
            return dt;
        }

        public void setDt(List<DtBean> dt) {
            this.dt = dt;
        }

        /**
         * Static nested class, so an entry can be created without an outer ContentBean instance.
         */
        public static class DtBean {

            /**
             * fileServer and filePath are kept apart; nothing here joins them into one location.
             */
            private String filePath;
            private String fileServer;
            /**
             * Num and ErrorNum are kept as strings, so a caller that needs a number must parse
             * them, and that parse fails on null or non-digit text.
             */
            private String Num;
            private String imagePath;
            private String ErrorNum;
            /**
             * The three teaCode/teaScores pairs are separate fields numbered 1 to 3; a fourth pair
             * would need new fields and accessors.
             */
            private String teaCode1;
            private String teaScores1;
            private String teaCode2;
            private String teaScores2;
            private String teaCode3;
            private String teaScores3;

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
