/*
 * Gson reply model whose rows extend a task row with two extra strings and stay Parcelable, so
 * they can be passed between screens.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean;

import android.os.Parcel;

import com.eldelia.shoujiyuejuan.base.BaseBean;

import java.util.List;

/**
 * Reply to MarkingTeaList for the exception (troubleflag) tab: the questions with exception papers.
 */
public class YiChangTeaBean extends BaseBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * A task row plus num (exception papers) and teaTime (last flagged). Parcelled to the
     * exception screen.
     */
    public static class ContentBean extends MarkingTeaListBean.ContentBean {
        private String num;
        private String teaTime;

        public String getNum() {
            return num;
        }

        public String getTeaTime() {
            return teaTime;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parent fields are written first and the two extras after them. The reading
            // constructor must use the same order, or the values shift.
            super.writeToParcel(dest, flags);
            dest.writeString(num);
            dest.writeString(teaTime);
        }

        protected ContentBean(Parcel in) {
            // Reads the parent's fields first, then num and teaTime, matching the write order.
            super(in);
            num = in.readString();
            teaTime = in.readString();
        }

        /**
         * Declared here so that unparcelling builds this subclass and reads num and teaTime,
         * rather than building the parent row type.
         */
        public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
            @Override
            public ContentBean createFromParcel(Parcel source) {
                return new ContentBean(source);
            }

            @Override
            public ContentBean[] newArray(int size) {
                return new ContentBean[size];
            }
        };
    }
}
