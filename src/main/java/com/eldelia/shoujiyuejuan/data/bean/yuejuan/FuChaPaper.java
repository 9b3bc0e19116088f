/*
 * Holds one result as a content object with a Parnum string, a result string and a list of fcdata
 * records. Each record keeps its own id, examcode and image cut, plus an unnumbered score and time
 * and four numbered slots of code, score and time. Every field is a string with a plain getter and
 * setter, so nothing is parsed, range-checked or tied between slots here.
 */
package com.eldelia.shoujiyuejuan.data.bean.yuejuan;

import com.eldelia.shoujiyuejuan.base.BaseBean;

import java.util.List;

public class FuChaPaper extends BaseBean {

    /**
     * Null until set; callers must check it before reaching Parnum, result or fcdata.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private String Parnum;
        /**
         * Null until set; an empty list and a null list are different states that this class does
         * not merge.
         */
        private List<FcdataBean> fcdata;
        /**
         * Independent of fcdata; setting one does not touch the other.
         */
        private String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getParnum() {
            return Parnum;
        }

        /**
         * The parameter matches the capitalised field name, so this. is what makes the assignment
         * reach the field instead of the parameter.
         */
        public void setParnum(String Parnum) {
            this.Parnum = Parnum;
        }

        public List<FcdataBean> getFcdata() {
            return fcdata;
        }

        public void setFcdata(List<FcdataBean> fcdata) {
            this.fcdata = fcdata;
        }

        /**
         * Does not extend BaseYueJuanBean, so its id, examcode and imgCut are its own fields.
         */
        public static class FcdataBean {

            private String id;
            private String examcode;
            /**
             * teaScores and teaTime carry no number and are separate from the numbered slots 1 to
             * 4.
             */
            private String teaScores;
            private String imgCut;
            private String teaTime;
            private String teaCode1;
            private String teaScores1;
            /**
             * The slot-4 time is stored in teaTimes4 and reached only through getTeaTimes4 and
             * setTeaTimes4, unlike teaTime1 to teaTime3, so code that builds accessor names from a
             * slot number must treat slot 4 apart.
             */
            private String teaTimes4;
            private String teaCode4;
            private String teaScores4;
            private String teaCode3;
            private String teaScores3;
            private String teaScores2;
            private String teaCode2;
            private String teaTime3;
            private String teaTime2;
            /**
             * The numbered fields are declared out of slot order; the accessors below group code,
             * score and time per slot from 1 to 4.
             */
            private String teaTime1;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getExamcode() {
                return examcode;
            }

            public void setExamcode(String examcode) {
                this.examcode = examcode;
            }

            public String getTeaScores() {
                return teaScores;
            }

            public void setTeaScores(String teaScores) {
                this.teaScores = teaScores;
            }

            public String getImgCut() {
                return imgCut;
            }

            public void setImgCut(String imgCut) {
                this.imgCut = imgCut;
            }

            public String getTeaTime() {
                return teaTime;
            }

            public void setTeaTime(String teaTime) {
                this.teaTime = teaTime;
            }

            /**
             * Scores are held as strings, so arithmetic on them needs a conversion first and an
             * unset slot reads as null.
             */
            public String getTeaScores1() {
                return teaScores1;
            }

            public void setTeaScores1(String teaScores1) {
                this.teaScores1 = teaScores1;
            }

            public String getTeaCode1() {
                return teaCode1;
            }

            public void setTeaCode1(String teaCode1) {
                this.teaCode1 = teaCode1;
            }

            public String getTeaTime1() {
                return teaTime1;
            }

            public void setTeaTime1(String teaTime1) {
                this.teaTime1 = teaTime1;
            }

            public String getTeaScores2() {
                return teaScores2;
            }

            public void setTeaScores2(String teaScores2) {
                this.teaScores2 = teaScores2;
            }

            public String getTeaCode2() {
                return teaCode2;
            }

            public void setTeaCode2(String teaCode2) {
                this.teaCode2 = teaCode2;
            }

            public String getTeaTime2() {
                return teaTime2;
            }

            public void setTeaTime2(String teaTime2) {
                this.teaTime2 = teaTime2;
            }

            public String getTeaScores3() {
                return teaScores3;
            }

            public void setTeaScores3(String teaScores3) {
                this.teaScores3 = teaScores3;
            }

            public String getTeaCode3() {
                return teaCode3;
            }

            public void setTeaCode3(String teaCode3) {
                this.teaCode3 = teaCode3;
            }

            public String getTeaTime3() {
                return teaTime3;
            }

            public void setTeaTime3(String teaTime3) {
                this.teaTime3 = teaTime3;
            }

            public String getTeaScores4() {
                return teaScores4;
            }

            public void setTeaScores4(String teaScores4) {
                this.teaScores4 = teaScores4;
            }

            public String getTeaCode4() {
                return teaCode4;
            }

            public void setTeaCode4(String teaCode4) {
                this.teaCode4 = teaCode4;
            }

            public String getTeaTimes4() {
                return teaTimes4;
            }

            public void setTeaTimes4(String teaTimes4) {
                this.teaTimes4 = teaTimes4;
            }
        }
    }
}
