/*
 * Plain data holder for a reply made of a success string and one content record. The record
 * carries Parnum, Parcount, an untyped bzdata and a list of DataBean rows. HuiPingAdapter shows
 * those rows one per line, using num, teaScores and teaTime. Every row value is a string with a
 * plain getter and setter; nothing is checked or converted. Numbers, flags and times are parsed or
 * trimmed by whoever reads them.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model;

import java.util.List;

public class HuiPingListModel {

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
         * The capitalised field names Parnum and Parcount are used as they stand, while their
         * setters take lower-case parameters.
         */
        private String Parnum;
        private String Parcount;
        /**
         * Declared as Object, so a reader must check its runtime type before casting.
         */
        private Object bzdata;
        /**
         * Null until set, and HuiPingAdapter calls size() on the list it is given.
         */
        private List<DataBean> data;

        public String getParnum() {
            return Parnum;
        }

        public void setParnum(String parnum) {
            Parnum = parnum;
        }

        public String getParcount() {
            return Parcount;
        }

        public void setParcount(String parcount) {
            Parcount = parcount;
        }

        public Object getBzdata() {
            return bzdata;
        }

        public void setBzdata(Object bzdata) {
            this.bzdata = bzdata;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * May arrive with a trailing ".0", as in "12.0". HuiPingAdapter strips it for display.
             */
            private String num;
            private String Id;
            private String teaScores;
            private String teapos;
            /**
             * When this starts with "20", HuiPingAdapter drops its first five characters before
             * showing it.
             */
            private String teaTime;
            private String imgCut;
            private String arbitrateFlag;
            private String examcode;
            /**
             * Starts as "1"; it remains so for a constructed object unless a setter or the reply
             * changes it.
             */
            private String doubleflag = "1";
            private String teaPostil;//教师批注
            private String teaDetailScore;//扣分点重复次数
            private String teaSuoFang;//教师缩放大小
            private String picList; //标准信息

            public String getDoubleflag() {
                return doubleflag;
            }

            public void setDoubleflag(String doubleflag) {
                this.doubleflag = doubleflag;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getTeaScores() {
                return teaScores;
            }

            /**
             * The parameter is named Score and the value goes straight into teaScores.
             */
            public void setTeaScores(String Score) {
                teaScores = Score;
            }

            public String getTeapos() {
                return teapos;
            }

            public void setTeapos(String teapos) {
                this.teapos = teapos;
            }

            public String getTeaTime() {
                return teaTime;
            }

            /**
             * The parameter is named Score, but the value is stored as teaTime.
             */
            public void setTeaTime(String Score) {
                teaTime = Score;
            }

            public String getImgCut() {
                return imgCut;
            }

            /**
             * The parameter is named Score, but the value is stored as imgCut.
             */
            public void setImgCut(String Score) {
                imgCut = Score;
            }

            public String getArbitrateFlag() {
                return arbitrateFlag;
            }

            public void setArbitrateFlag(String arbitrateFlag) {
                this.arbitrateFlag = arbitrateFlag;
            }

            public String getExamcode() {
                return examcode;
            }

            public void setExamcode(String examcode) {
                this.examcode = examcode;
            }

            public String getTeaPostil() {
                return teaPostil;
            }

            public void setTeaPostil(String teaPostil) {
                this.teaPostil = teaPostil;
            }

            public String getTeaDetailScore() {
                return teaDetailScore;
            }

            public void setTeaDetailScore(String teaDetailScore) {
                this.teaDetailScore = teaDetailScore;
            }

            public String getTeaSuoFang() {
                return teaSuoFang;
            }

            public void setTeaSuoFang(String teaSuoFang) {
                this.teaSuoFang = teaSuoFang;
            }

            public String getPicList() {
                return picList;
            }

            public void setPicList(String picList) {
                this.picList = picList;
            }
        }
    }
}
