/*
 * Carries a list of entries, each holding an id, a name, two state fields and several server, path
 * and database strings, and lets that list travel between Android components as a Parcelable.
 * SubListBean writes its list with writeList, which writes each ContentBean through
 * ContentBean.writeToParcel, and reading reverses this through the two CREATOR objects. Each
 * Parcel constructor reads values in exactly the order its writeToParcel wrote them, so both sides
 * must be changed together.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldelia.shoujiyuejuan.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class SubListBean extends BaseBean  implements Parcelable{
    /**
     * May be null until setContent is called; the Parcel constructor always replaces it with a
     * fresh list.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean  implements Parcelable{
        private int id;
        private String subName;
        private String subState;
        private int subStateflag;
        private String fileServer;
        private String filePath;
        private String DbServer;
        private String dbName;
        private String dbfileServer;
        private String redisIp;


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public String getSubState() {
            return subState;
        }

        public void setSubState(String subState) {
            this.subState = subState;
        }

        public String getDbfileServer() {
            return dbfileServer;
        }

        public void setDbfileServer(String dbfileServer) {
            this.dbfileServer = dbfileServer;
        }

        public String getRedisIp() {
            return redisIp;
        }

        public void setRedisIp(String redisIp) {
            this.redisIp = redisIp;
        }

        /**
         * Static accessor returning the same CREATOR instance that rebuilds entries from a parcel.
         */
        public static Creator<ContentBean> getCREATOR() {
            return CREATOR;
        }

        public int getSubStateflag() {
            return subStateflag;
        }

        public void setSubStateflag(int subStateflag) {
            this.subStateflag = subStateflag;
        }

        public String getFileServer() {
            return fileServer;
        }

        public void setFileServer(String fileServer) {
            this.fileServer = fileServer;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getDbServer() {
            return DbServer;
        }

        public void setDbServer(String dbServer) {
            DbServer = dbServer;
        }

        public String getDbName() {
            return dbName;
        }

        public void setDbName(String dbName) {
            this.dbName = dbName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.subName);
            dest.writeString(this.subState);
            dest.writeInt(this.subStateflag);
            dest.writeString(this.fileServer);
            dest.writeString(this.filePath);
            dest.writeString(this.DbServer);
            dest.writeString(this.dbName);
            dest.writeString(this.dbfileServer);
            dest.writeString(this.redisIp);
        }

        public ContentBean() {
        }

        /**
         * Reads the values in the order writeToParcel wrote them; for example, the fourth read is
         * readInt for subStateflag, matching the fourth write.
         */
        protected ContentBean(Parcel in) {
            this.id = in.readInt();
            this.subName = in.readString();
            this.subState = in.readString();
            this.subStateflag = in.readInt();
            this.fileServer = in.readString();
            this.filePath = in.readString();
            this.DbServer = in.readString();
            this.dbName = in.readString();
            this.dbfileServer = in.readString();
            this.redisIp = in.readString();
        }

        /**
         * Used by Parcel to rebuild entries, including each element that SubListBean's readList
         * brings back.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only content is written, and each element goes in as a Parcelable value through its own
        // writeToParcel.
        dest.writeList(this.content);
    }

    public SubListBean() {
    }

    protected SubListBean(Parcel in) {
        // Starting from a new empty list means content is never null after unparcelling;
        // ContentBean's class loader is passed so readList can find the ContentBean class and its
        // CREATOR.
        this.content = new ArrayList<ContentBean>();
        in.readList(this.content, ContentBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<SubListBean> CREATOR = new Parcelable.Creator<SubListBean>() {
        @Override
        public SubListBean createFromParcel(Parcel source) {
            return new SubListBean(source);
        }

        @Override
        public SubListBean[] newArray(int size) {
            return new SubListBean[size];
        }
    };
}
