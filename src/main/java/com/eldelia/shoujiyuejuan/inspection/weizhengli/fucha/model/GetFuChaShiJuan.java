/*
 * Model classes for a response payload that holds a success flag and a content block, which in
 * turn carries a result, a Parnum value and a list of per-record entries. Each entry holds an id,
 * an exam code, an overall score and time, an image field, and four numbered slots of score, code
 * and time. Every value, scores and times included, is a plain String with no parsing or checks
 * here, so callers must convert and validate. Fields stay null until a setter or a binding library
 * fills them, and the setters store the given references as they are.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.fucha.model;

import java.util.List;

/**
 * Top-level wrapper; the status and the payload sit side by side, so a caller should check success
 * before trusting content.
 */
public class GetFuChaShiJuan {

    /**
     * Kept as a String rather than a boolean, so the caller decides which text counts as success.
     */
    private String success;
    /**
     * Null when the payload carried no content block, so reading getContent().getFcdata() needs a
     * null check at each level.
     */
    private ContentBean content;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Carries the response body: a result value, Parnum, and the list of entries.
     */
    public static class ContentBean {

        private String result;
        /**
         * The field starts with a capital letter, but bean rules derive the property name "parnum"
         * from getParnum. A mapper that binds by field name sees a different key from one that
         * binds through accessors.
         */
        private String Parnum;
        /**
         * May be null or empty. The list given to the setter is kept by reference, so later
         * changes made through either reference are seen by both.
         */
        private List<FcdataBean> fcdata;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getParnum() {
            return Parnum;
        }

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
         * One record in the list. The numbered fields come in groups of score, code and time for
         * slots 1 to 4, next to the overall score and time.
         */
        public static class FcdataBean {

            private String id;
            private String examcode;
            /**
             * The overall score; it is not computed from the numbered slot scores anywhere in this
             * class.
             */
            private String teaScores;
            /**
             * Slot 1 begins here. Slots 1 to 3 follow the same teaScoresN, teaCodeN, teaTimeN
             * pattern.
             */
            private String teaScores1;
            private String teaCode1;
            private String teaTime1;
            private String teaScores2;
            private String teaCode2;
            private String teaTime2;
            private String teaScores3;
            private String teaCode3;
            private String teaTime3;
            private String teaScores4;
            private String teaCode4;
            /**
             * Slot 4's time field breaks the pattern with an extra "s" (teaTimes4, not teaTime4).
             * Code that builds names from the slot number must special-case it.
             */
            private String teaTimes4;
            /**
             * Held as an opaque String; this class neither loads nor decodes it.
             */
            private String imgCut;
            private String teaTime;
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

            /**
             * The accessor keeps the irregular name, so the bean property is "teaTimes4".
             */
            public String getTeaTimes4() {
                return teaTimes4;
            }

            public void setTeaTimes4(String teaTimes4) {
                this.teaTimes4 = teaTimes4;
            }
        }
    }
}
