/*
 * Holds a msg and state pair plus a DataBean of counts, and every count is kept as a String rather
 * than a number. The accessors only store and return fields, so callers must parse the counts
 * themselves and must handle null when a value is absent.
 */
package com.ixleno.rulh.bolemy.bean;

public class MyboleNum {

    private DataBean data;
    private String msg;
    private String state;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is a static nested class, so it can be built without a MyboleNum instance, unlike
     * the inner DataEntity classes in MyBole and Orderlist.
     */
    public static class DataBean {

        /**
         * Each count is a String, so a caller that sums or compares them has to convert it with
         * something like Integer.parseInt, which throws on null or non-numeric text.
         */
        private String allChildBole;
        private String allSubBole;
        private String todayChildBole;
        private String yesterDayChildBole;
        private String twoChildBole;
        private String afterTwoChildBole;
        private String allPartnerBole;

        public String getAllPartnerBole() {
            return allPartnerBole;
        }

        public void setAllPartnerBole(String allPartnerBole) {
            this.allPartnerBole = allPartnerBole;
        }

        public String getAfterTwoChildBole() {
            return afterTwoChildBole;
        }

        public void setAfterTwoChildBole(String afterTwoChildBole) {
            this.afterTwoChildBole = afterTwoChildBole;
        }

        public String getAllChildBole() {
            return allChildBole;
        }

        public void setAllChildBole(String allChildBole) {
            this.allChildBole = allChildBole;
        }

        public String getAllSubBole() {
            return allSubBole;
        }

        public void setAllSubBole(String allSubBole) {
            this.allSubBole = allSubBole;
        }

        public String getTodayChildBole() {
            return todayChildBole;
        }

        public void setTodayChildBole(String todayChildBole) {
            this.todayChildBole = todayChildBole;
        }

        public String getTwoChildBole() {
            return twoChildBole;
        }

        public void setTwoChildBole(String twoChildBole) {
            this.twoChildBole = twoChildBole;
        }

        public String getYesterDayChildBole() {
            return yesterDayChildBole;
        }

        public void setYesterDayChildBole(String yesterDayChildBole) {
            this.yesterDayChildBole = yesterDayChildBole;
        }
    }
}
