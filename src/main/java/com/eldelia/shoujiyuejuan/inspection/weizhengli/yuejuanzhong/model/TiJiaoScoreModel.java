/*
 * Plain data holder with the same shape as GetTestPaperModel: a success string and one content
 * record. The record carries Id, teapos, examcode, doubleflag, imgcut and a list of DtBean image
 * entries. All values are strings behind plain getters and setters with no checks or conversions.
 * Keep the two classes in step if a field is added to one, because each declares its own copy of
 * every field.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model;

import java.util.List;

public class TiJiaoScoreModel {

    private String success;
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

    public static class ContentBean {

        /**
         * Capitalised as it stands; the accessors are getId and setId.
         */
        private String Id;
        private String teapos;
        private String examcode;
        /**
         * Starts as "1"; a constructed object keeps it unless a setter or the reply replaces it.
         */
        private String doubleflag = "1";
        private String imgcut;
        /**
         * No default, so this is null until set, and readers should check before iterating.
         */
        private List<DtBean> dt;


        public String getId() {
            return Id;
        }

        /**
         * Takes lower-case id and writes the capitalised field Id.
         */
        public void setId(String id) {
            Id = id;
        }

        public String getTeapos() {
            return teapos;
        }

        public void setTeapos(String teapos) {
            this.teapos = teapos;
        }

        public String getDoubleflag() {
            return doubleflag;
        }

        public void setDoubleflag(String doubleflag) {
            this.doubleflag = doubleflag;
        }

        public String getExamcode() {
            return examcode;
        }

        public void setExamcode(String examcode) {
            this.examcode = examcode;
        }

        public List<DtBean> getDt() {
            return dt;
        }

        public void setDt(List<DtBean> dt) {
            this.dt = dt;
        }

        public String getImgcut() {
            return imgcut;
        }

        public void setImgcut(String imgcut) {
            this.imgcut = imgcut;
        }

        /**
         * One image entry: its storage locations (filePath, fileServer, imagePath), Num, ErrorNum
         * and up to three code and score pairs.
         */
        public static class DtBean {

            private String filePath;
            private String fileServer;
            private String Num;
            private String imagePath;
            private String ErrorNum;
            //主观题返回多个分值和代码
            private String teaCode1;
            /**
             * Fixed slots 1 to 3 hold the pairs, so a fourth pair has nowhere to go, and any
             * unused slot stays null.
             */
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

            /**
             * The parameter Num shadows the field, which is why the assignment goes through
             * this.Num.
             */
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

            /**
             * The parameter ErrorNum shadows the field; dropping this. would only reassign the
             * parameter.
             */
            public void setErrorNum(String ErrorNum) {
                this.ErrorNum = ErrorNum;
            }
        }
    }
}
