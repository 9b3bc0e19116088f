/*
 * Holds a list of marking-teacher entries and passes it between Android components through Parcel.
 * The outer bean writes only its content list, using the typed-list form. That form uses
 * ContentBean's own writeToParcel and its CREATOR for each element. Each ContentBean writes two
 * ints and ten strings in a fixed order, and its Parcel constructor reads them back in exactly
 * that order. Any change to one side must be made to the other in the same position, or values
 * land in the wrong fields. Both classes keep public no-argument constructors next to the
 * protected Parcel constructors.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldelia.shoujiyuejuan.base.BaseBean;

import java.util.List;

public class MarkingTeaListBean extends BaseBean implements Parcelable {


    /**
     * May be null when the bean is built with the no-argument constructor and never set. The
     * Parcel round trip keeps a null list as null.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Leaves content null. A list only arrives through setContent or the Parcel constructor.
     */
    public MarkingTeaListBean() {
    }

    /**
     * One teacher entry. Its counts Allnum and Ynum are strings like those of MarkingDataBean.
     */
    public static class ContentBean implements Parcelable {

        private int id;
        private int subId;
        private String teaCode;
        private String teaName;
        private String topicflag;
        private String teaType;
        private String teaScore;
        private String ifChoice;
        private String qualityflag;
        private String choiceName;
        private String Allnum;
        private String Ynum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSubId() {
            return subId;
        }

        public void setSubId(int subId) {
            this.subId = subId;
        }

        public String getTeaCode() {
            return teaCode;
        }

        public void setTeaCode(String teaCode) {
            this.teaCode = teaCode;
        }

        public String getTeaName() {
            return teaName;
        }

        public void setTeaName(String teaName) {
            this.teaName = teaName;
        }

        public String getTopicflag() {
            return topicflag;
        }

        public void setTopicflag(String topicflag) {
            this.topicflag = topicflag;
        }

        public String getTeaType() {
            return teaType;
        }

        public void setTeaType(String teaType) {
            this.teaType = teaType;
        }

        public String getTeaScore() {
            return teaScore;
        }

        public void setTeaScore(String teaScore) {
            this.teaScore = teaScore;
        }

        public String getIfChoice() {
            return ifChoice;
        }

        public void setIfChoice(String ifChoice) {
            this.ifChoice = ifChoice;
        }

        public String getQualityflag() {
            return qualityflag;
        }

        public void setQualityflag(String qualityflag) {
            this.qualityflag = qualityflag;
        }

        public String getChoiceName() {
            return choiceName;
        }

        public void setChoiceName(String choiceName) {
            this.choiceName = choiceName;
        }

        public String getAllnum() {
            return Allnum;
        }

        public void setAllnum(String allnum) {
            Allnum = allnum;
        }

        public String getYnum() {
            return Ynum;
        }

        public void setYnum(String ynum) {
            Ynum = ynum;
        }

        /**
         * Returns 0 because the entry writes only ints and strings, and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order differs from the field order: topicflag is written after choiceName,
            // not after teaName. The Parcel constructor below reads in this same order, and the
            // two must stay in step.
            dest.writeInt(this.id);
            dest.writeInt(this.subId);
            dest.writeString(this.teaCode);
            dest.writeString(this.teaName);
            dest.writeString(this.teaType);
            dest.writeString(this.teaScore);
            dest.writeString(this.ifChoice);
            dest.writeString(this.qualityflag);
            dest.writeString(this.choiceName);
            dest.writeString(this.topicflag);
            dest.writeString(this.Allnum);
            // Ynum is written last, so the reader must also take it last.
            dest.writeString(this.Ynum);
        }

        public ContentBean() {
        }

        /**
         * Reads fields in the order writeToParcel wrote them. Reading topicflag earlier would
         * shift every later string into the wrong field.
         */
        protected ContentBean(Parcel in) {
            this.id = in.readInt();
            this.subId = in.readInt();
            this.teaCode = in.readString();
            this.teaName = in.readString();
            this.teaType = in.readString();
            this.teaScore = in.readString();
            this.ifChoice = in.readString();
            this.qualityflag = in.readString();
            this.choiceName = in.readString();
            this.topicflag = in.readString();
            this.Allnum = in.readString();
            this.Ynum = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer bean to rebuild each list element, and by the
         * framework when an entry is sent alone.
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

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a null list as a -1 length marker and each null element as a 0
        // marker. Otherwise each element writes itself through its own writeToParcel.
        dest.writeTypedList(this.content);
    }

    protected MarkingTeaListBean(Parcel in) {
        // createTypedArrayList returns null for the -1 marker, so a null list stays null. It
        // builds each element through ContentBean.CREATOR in the written order.
        this.content = in.createTypedArrayList(ContentBean.CREATOR);
    }

    /**
     * Reads the Parcel in the same form that writeToParcel wrote it, so a bean sent through an
     * Intent or Bundle arrives with its list.
     */
    public static final Creator<MarkingTeaListBean> CREATOR = new Creator<MarkingTeaListBean>() {
        @Override
        public MarkingTeaListBean createFromParcel(Parcel source) {
            return new MarkingTeaListBean(source);
        }

        @Override
        public MarkingTeaListBean[] newArray(int size) {
            return new MarkingTeaListBean[size];
        }
    };
}
