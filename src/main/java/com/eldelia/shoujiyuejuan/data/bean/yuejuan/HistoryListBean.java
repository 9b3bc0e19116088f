/*
 * Holds one history query result as a content object with two string counters, an untyped bzdata
 * value and a list of records. Each record inherits id, teapos, examcode and imgcut from
 * BaseYueJuanBean and adds nine strings of its own, with plain getters and setters and no logic.
 */
package com.eldelia.shoujiyuejuan.data.bean.yuejuan;

import com.eldelia.shoujiyuejuan.base.BaseBean;

import java.util.List;

public class HistoryListBean extends BaseBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private String Parnum;
        private String Parcount;
        /**
         * Typed as plain Object here, so whatever is stored comes back untyped and callers must
         * check or cast it before use.
         */
        private Object bzdata;
        /**
         * Null until set; each element is a DataBean record.
         */
        private List<DataBean> data;

        public String getParnum() {
            return Parnum;
        }

        public void setParnum(String Parnum) {
            this.Parnum = Parnum;
        }

        public String getParcount() {
            return Parcount;
        }

        public void setParcount(String Parcount) {
            this.Parcount = Parcount;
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

        /**
         * Declares its own imgCut besides the inherited imgcut, so getImgCut and getImgcut read
         * two different fields and setting one leaves the other unchanged.
         */
        public static class DataBean extends BaseYueJuanBean{

            private String teaSuoFang;
            private String arbitrateFlag;
            private String teaTime;
            private String picList;
            private String imgCut;
            private String teaDetailScore;
            /**
             * Held as a string like every other field here, so summing or comparing scores needs a
             * conversion first.
             */
            private String teaScores;
            private String teaPostil;
            /**
             * A per-record value, separate from the Parnum and Parcount counters on ContentBean.
             */
            private String num;

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getTeaScores() {
                return teaScores;
            }

            public void setTeaScores(String teaScores) {
                this.teaScores = teaScores;
            }

            public String getTeaTime() {
                return teaTime;
            }

            public void setTeaTime(String teaTime) {
                this.teaTime = teaTime;
            }

            public String getImgCut() {
                return imgCut;
            }

            public void setImgCut(String imgCut) {
                this.imgCut = imgCut;
            }

            public String getArbitrateFlag() {
                return arbitrateFlag;
            }

            public void setArbitrateFlag(String arbitrateFlag) {
                this.arbitrateFlag = arbitrateFlag;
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
