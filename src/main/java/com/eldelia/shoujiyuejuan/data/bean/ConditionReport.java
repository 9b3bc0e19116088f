/*
 * Gson model for a reply that lists exams with a report. Each row keeps identifiers, server and
 * database names, flags and start and end dates, all as strings exactly as sent.
 */
package com.eldelia.shoujiyuejuan.data.bean;

import com.eldelia.shoujiyuejuan.base.BaseBean;

import java.util.List;

/**
 * Reply with the exams that have a report. Each row carries what the H5 report page needs.
 */
public class ConditionReport extends BaseBean {

    /**
     * Filled by Gson from the reply's content array; it is null if the key is absent.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * One exam row. Gson sets these private fields directly by name, so each field name must match
     * its JSON key.
     */
    public static class ContentBean {
        private String guId;
        private String dbName;
        private String dbServer;
        private String reportDbServer;
        private String reportDbName;
        private String type;
        private String picstoreflag;
        private String itemName;
        private String rankingflag;
        // may be null
        private String rankroleIdList;
        /**
         * Capitalised because Gson matches the JSON key SummarySign exactly; renaming the field
         * would leave the value null.
         */
        private String SummarySign;
        private String itemflag;
        private String storeSign;
        private String startDate;
        private String endDate;

        public String getGuId() { return guId; }
        public String getDbName() { return dbName; }
        public String getDbServer() { return dbServer; }
        public String getReportDbServer() { return reportDbServer; }
        public String getReportDbName() { return reportDbName; }
        public String getType() { return type; }
        public String getPicstoreflag() { return picstoreflag; }
        public String getItemName() { return itemName; }
        public String getRankingflag() { return rankingflag; }
        public String getRankroleIdList() { return rankroleIdList; }
        public String getSummarySign() { return SummarySign; }
        public String getItemflag() { return itemflag; }
        public String getStoreSign() { return storeSign; }
        public String getStartDate() { return startDate; }
        public String getEndDate() { return endDate; }
    }
}
