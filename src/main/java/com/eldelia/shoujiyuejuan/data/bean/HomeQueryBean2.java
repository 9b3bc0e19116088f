/*
 * Holds one query result as a single content object carrying three string counters, a list of item
 * records and an extra bzdata list, and lets the whole tree be flattened into an Android Parcel
 * and rebuilt. Writing runs top-down: the outer writeToParcel hands content to writeParcelable,
 * ContentBean writes its three strings and then its DataBean list with writeTypedList, and each
 * DataBean writes its seventeen fields. Reading goes back through each CREATOR and protected
 * Parcel constructor in the same order. Each read constructor must consume exactly the values its
 * writeToParcel emits, in the same sequence, or every later field shifts. bzdata takes no part in
 * this, so a rebuilt copy has it null.
 */
package com.eldelia.shoujiyuejuan.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldelia.shoujiyuejuan.base.BaseBean;

import java.util.List;

public class HomeQueryBean2 extends BaseBean implements Parcelable {

    /**
     * Stays null until it is set or read from a Parcel; a null content is written by
     * writeParcelable as a null marker and comes back as null.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Has no public constructor, only the protected Parcel one, so code outside this package and
     * its subclasses gets instances through CREATOR.
     */
    public static class ContentBean implements Parcelable {

        private String Parnum;
        private String Parcount;
        private String num;
        /**
         * Round-trips through writeTypedList and createTypedArrayList with DataBean.CREATOR, so a
         * null list comes back null and an empty list comes back as an empty ArrayList.
         */
        private List<DataBean> data;
        // not written to the parcel
        private List<?> bzdata;

        /**
         * Reads three strings and then the typed list, the exact order writeToParcel writes them;
         * bzdata is left null in every instance built here.
         */
        protected ContentBean(Parcel in) {
            Parnum = in.readString();
            Parcount = in.readString();
            num = in.readString();
            data = in.createTypedArrayList(DataBean.CREATOR);
        }

        public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
            @Override
            public ContentBean createFromParcel(Parcel in) {
                return new ContentBean(in);
            }

            @Override
            public ContentBean[] newArray(int size) {
                return new ContentBean[size];
            }
        };

        public String getParnum() {
            return Parnum;
        }

        /**
         * The parameter has the same name as the field, so this. is what makes the assignment
         * reach the field; setParcount avoids that by using a lowercase parameter.
         */
        public void setParnum(String Parnum) {
            this.Parnum = Parnum;
        }

        public String getParcount() {
            return Parcount;
        }

        public void setParcount(String parcount) {
            Parcount = parcount;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public List<?> getBzdata() {
            return bzdata;
        }

        public void setBzdata(List<?> bzdata) {
            this.bzdata = bzdata;
        }

        /**
         * Returns 0 because nothing written here is a file descriptor; the nested beans do the
         * same.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Parnum);
            dest.writeString(Parcount);
            dest.writeString(num);
            dest.writeTypedList(data);
        }

        /**
         * Every field is a string except id; the public no-arg constructor lets records be built
         * by hand, with storeSign starting at "1".
         */
        public static class DataBean implements Parcelable {

            private String type;
            private int id;
            private String itemName;
            private String gradename;
            private String startDate;
            private String endDate;
            private String guid;
            private String dbServer;
            private String dbName;
            private String createTime;
            private String itemType;
            private String examType;
            private String itemflag;
            /**
             * The "1" default holds only for the no-arg constructor; the Parcel constructor
             * overwrites it with whatever was written, including null.
             */
            private String storeSign = "1";
            private String examflag;
            private String picstoreflag;
            private String sublist;


            /**
             * storeSign is read last, after sublist, not at its declared position, and
             * writeToParcel writes it last as well; the two methods must be kept in step with each
             * other, not with the field order.
             */
            protected DataBean(Parcel in) {
                type = in.readString();
                // id is the only int, so it must stay readInt against writeInt; reading it as a
                // string would misalign all the fields after it.
                id = in.readInt();
                itemName = in.readString();
                gradename = in.readString();
                startDate = in.readString();
                endDate = in.readString();
                guid = in.readString();
                dbServer = in.readString();
                dbName = in.readString();
                createTime = in.readString();
                itemType = in.readString();
                examType = in.readString();
                itemflag = in.readString();
                examflag = in.readString();
                picstoreflag = in.readString();
                sublist = in.readString();
                storeSign = in.readString();
            }

            public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel in) {
                    return new DataBean(in);
                }

                @Override
                public DataBean[] newArray(int size) {
                    return new DataBean[size];
                }
            };

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getGradename() {
                return gradename;
            }

            public void setGradename(String gradename) {
                this.gradename = gradename;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getDbServer() {
                return dbServer;
            }

            public void setDbServer(String dbServer) {
                this.dbServer = dbServer;
            }

            public String getDbName() {
                return dbName;
            }

            public void setDbName(String dbName) {
                this.dbName = dbName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getItemType() {
                return itemType;
            }

            public void setItemType(String itemType) {
                this.itemType = itemType;
            }

            public String getExamType() {
                return examType;
            }

            public void setExamType(String examType) {
                this.examType = examType;
            }

            public String getItemflag() {
                return itemflag;
            }

            public void setItemflag(String itemflag) {
                this.itemflag = itemflag;
            }

            public String getStoreSign() {
                return storeSign;
            }

            public void setStoreSign(String storeSign) {
                this.storeSign = storeSign;
            }

            public String getExamflag() {
                return examflag;
            }

            public void setExamflag(String examflag) {
                this.examflag = examflag;
            }

            public String getPicstoreflag() {
                return picstoreflag;
            }

            public void setPicstoreflag(String picstoreflag) {
                this.picstoreflag = picstoreflag;
            }

            public String getSublist() {
                return sublist;
            }

            public void setSublist(String sublist) {
                this.sublist = sublist;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public DataBean() {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(type);
                dest.writeInt(id);
                dest.writeString(itemName);
                dest.writeString(gradename);
                dest.writeString(startDate);
                dest.writeString(endDate);
                dest.writeString(guid);
                dest.writeString(dbServer);
                dest.writeString(dbName);
                dest.writeString(createTime);
                dest.writeString(itemType);
                dest.writeString(examType);
                dest.writeString(itemflag);
                dest.writeString(examflag);
                dest.writeString(picstoreflag);
                dest.writeString(sublist);
                dest.writeString(storeSign);
            }
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the contents, which is why the reader
        // passes ContentBean's class loader to find it again.
        dest.writeParcelable(this.content, flags);
    }

    public HomeQueryBean2() {
    }

    protected HomeQueryBean2(Parcel in) {
        this.content = in.readParcelable(ContentBean.class.getClassLoader());
    }

    /**
     * Parcelable requires this static CREATOR for the framework to rebuild the object; it
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<HomeQueryBean2> CREATOR = new Parcelable.Creator<HomeQueryBean2>() {
        @Override
        public HomeQueryBean2 createFromParcel(Parcel source) {
            return new HomeQueryBean2(source);
        }

        @Override
        public HomeQueryBean2[] newArray(int size) {
            return new HomeQueryBean2[size];
        }
    };
}
