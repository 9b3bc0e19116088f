/*
 * Carries a single group of marking-type values that crosses component borders through Parcel. The
 * outer bean parcels its one ContentBean with writeParcelable, which records the class name. On
 * reading, it is restored through the class loader of ContentBean. ContentBean holds twelve
 * strings in six pairs, each made of a flag field and a plain field. Its writeToParcel and Parcel
 * constructor use the same order, field by field, and that order must be kept in step when fields
 * are added or moved. Both classes expose a public no-argument constructor, and only the Parcel
 * path fills content without a setter.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldelia.shoujiyuejuan.base.BaseBean;

public class MarkingTeaTypeListBean extends BaseBean implements Parcelable {

    /**
     * Single nested object, not a list. It is null until set or read from a Parcel.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }


    /**
     * Returns 0 because neither level writes file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes a null marker for a null content. Otherwise it writes the class
        // name and then ContentBean's own fields, passing the same flags through.
        dest.writeParcelable(this.content, flags);
    }

    /**
     * Leaves content null until setContent is called.
     */
    public MarkingTeaTypeListBean() {
    }

    protected MarkingTeaTypeListBean(Parcel in) {
        // The class loader is needed to resolve the nested class name that writeParcelable stored.
        // readParcelable returns null when a null was written.
        this.content = in.readParcelable(ContentBean.class.getClassLoader());
    }

    /**
     * Rebuilds the outer bean through the protected Parcel constructor, so content is restored
     * together with it.
     */
    public static final Creator<MarkingTeaTypeListBean> CREATOR = new Creator<MarkingTeaTypeListBean>() {
        @Override
        public MarkingTeaTypeListBean createFromParcel(Parcel source) {
            return new MarkingTeaTypeListBean(source);
        }

        @Override
        public MarkingTeaTypeListBean[] newArray(int size) {
            return new MarkingTeaTypeListBean[size];
        }
    };

    /**
     * Each value field is preceded in the order by its flag field, and the parcel code keeps that
     * pairing.
     */
    public static class ContentBean implements Parcelable {

        private String normalflag;
        private String normal;
        private String qualityflag;
        private String quality;
        private String arbitrationflag;
        private String arbitration;
        /**
         * Reviewflag and Review start with a capital, unlike the other fields, but the accessors
         * and the parcel code use the names exactly as declared.
         */
        private String Reviewflag;
        private String Review;
        private String threeComflag;
        private String threeCom;
        private String troubleflag;
        private String trouble;

        public String getNormalflag() {
            return normalflag;
        }

        public void setNormalflag(String normalflag) {
            this.normalflag = normalflag;
        }

        public String getNormal() {
            return normal;
        }

        public void setNormal(String normal) {
            this.normal = normal;
        }

        public String getQualityflag() {
            return qualityflag;
        }

        public void setQualityflag(String qualityflag) {
            this.qualityflag = qualityflag;
        }

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public String getArbitrationflag() {
            return arbitrationflag;
        }

        public void setArbitrationflag(String arbitrationflag) {
            this.arbitrationflag = arbitrationflag;
        }

        public String getArbitration() {
            return arbitration;
        }

        public void setArbitration(String arbitration) {
            this.arbitration = arbitration;
        }

        public String getReviewflag() {
            return Reviewflag;
        }

        public void setReviewflag(String reviewflag) {
            Reviewflag = reviewflag;
        }

        public String getReview() {
            return Review;
        }

        public void setReview(String review) {
            Review = review;
        }

        public String getThreeComflag() {
            return threeComflag;
        }

        public void setThreeComflag(String threeComflag) {
            this.threeComflag = threeComflag;
        }

        public String getThreeCom() {
            return threeCom;
        }

        public void setThreeCom(String threeCom) {
            this.threeCom = threeCom;
        }

        public String getTroubleflag() {
            return troubleflag;
        }

        public void setTroubleflag(String troubleflag) {
            this.troubleflag = troubleflag;
        }

        public String getTrouble() {
            return trouble;
        }

        public void setTrouble(String trouble) {
            this.trouble = trouble;
        }

        /**
         * Returns 0 because only strings are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is normal-flag, normal, quality-flag, quality, arbitration, review,
            // three-com and trouble, each flag before its value. The Parcel constructor must read
            // in this same order.
            dest.writeString(this.normalflag);
            dest.writeString(this.normal);
            dest.writeString(this.qualityflag);
            dest.writeString(this.quality);
            dest.writeString(this.arbitrationflag);
            dest.writeString(this.arbitration);
            dest.writeString(this.Reviewflag);
            dest.writeString(this.Review);
            dest.writeString(this.threeComflag);
            dest.writeString(this.threeCom);
            dest.writeString(this.troubleflag);
            dest.writeString(this.trouble);
        }

        public ContentBean() {
        }

        protected ContentBean(Parcel in) {
            // Reads in the exact order writeToParcel wrote. Swapping any two reads would silently
            // exchange those two values, because every field is a string.
            this.normalflag = in.readString();
            this.normal = in.readString();
            this.qualityflag = in.readString();
            this.quality = in.readString();
            this.arbitrationflag = in.readString();
            this.arbitration = in.readString();
            this.Reviewflag = in.readString();
            this.Review = in.readString();
            this.threeComflag = in.readString();
            this.threeCom = in.readString();
            this.troubleflag = in.readString();
            this.trouble = in.readString();
        }

        /**
         * readParcelable in the outer bean finds this static CREATOR field on the class it
         * resolved, and uses it to build the nested object.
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
