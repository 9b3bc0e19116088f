/*
 * Holds four string fields that HistoryListBean.DataBean and Paper.ContentBean inherit, so they
 * gain these values and accessors without declaring them.
 */
package com.eldelia.shoujiyuejuan.data.bean.yuejuan;

public class BaseYueJuanBean {
    /**
     * Named with a capital I; setId assigns to it through the bare name, because the lowercase
     * parameter id does not shadow it.
     */
    private String Id;
    private String teapos;
    private String examcode;
    private String imgcut;
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }



    public String getTeapos() {
        return teapos;
    }

    public void setTeapos(String teapos) {
        this.teapos = teapos;
    }

    public String getExamcode() {
        return examcode;
    }

    public void setExamcode(String examcode) {
        this.examcode = examcode;
    }

    public String getImgcut() {
        return imgcut;
    }

    public void setImgcut(String imgcut) {
        this.imgcut = imgcut;
    }
}
