/*
 * Models a single-record response. It holds msg and state strings plus one static nested DataBean
 * of twelve string fields, with no list. Each accessor stores or returns one field unchanged, so
 * values stay null until set and no field depends on another.
 */
package com.ixleno.rulh.bolemy.bean;

public class Childboledetails {

    private String msg;
    private String state;
    private DataBean data;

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
     * Static nested class, so it can be created as new Childboledetails.DataBean() without an
     * outer instance.
     */
    public static class DataBean {

        private String boleImage;
        /**
         * Kept as text, so a leading zero or plus sign survives. Converting to a number would drop
         * the zero or reject the plus sign.
         */
        private String humanPhone;
        /**
         * Like the other amounts below, this is a String. Combining amounts as text concatenates,
         * so "10" + "5" yields "105" unless each is parsed first.
         */
        private String lastMonthSettlemet;
        private String thisMonthPredict;
        private String allSettlemet;
        private String orderBole;
        private String allChildBole;
        private String boleName;
        /**
         * Compared only as text by callers. Null is returned when no role was set.
         */
        private String userRole;
        private String createTime;
        private String boleId;
        private String humanWechat;

        public String getBoleImage() {
            return boleImage;
        }

        public void setBoleImage(String boleImage) {
            this.boleImage = boleImage;
        }

        public String getHumanPhone() {
            return humanPhone;
        }

        public void setHumanPhone(String humanPhone) {
            this.humanPhone = humanPhone;
        }

        public String getLastMonthSettlemet() {
            return lastMonthSettlemet;
        }

        public void setLastMonthSettlemet(String lastMonthSettlemet) {
            this.lastMonthSettlemet = lastMonthSettlemet;
        }

        public String getThisMonthPredict() {
            return thisMonthPredict;
        }

        public void setThisMonthPredict(String thisMonthPredict) {
            this.thisMonthPredict = thisMonthPredict;
        }

        public String getAllSettlemet() {
            return allSettlemet;
        }

        public void setAllSettlemet(String allSettlemet) {
            this.allSettlemet = allSettlemet;
        }

        public String getOrderBole() {
            return orderBole;
        }

        public void setOrderBole(String orderBole) {
            this.orderBole = orderBole;
        }

        public String getAllChildBole() {
            return allChildBole;
        }

        public void setAllChildBole(String allChildBole) {
            this.allChildBole = allChildBole;
        }

        public String getBoleName() {
            return boleName;
        }

        public void setBoleName(String boleName) {
            this.boleName = boleName;
        }

        public String getUserRole() {
            return userRole;
        }

        public void setUserRole(String userRole) {
            this.userRole = userRole;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getBoleId() {
            return boleId;
        }

        public void setBoleId(String boleId) {
            this.boleId = boleId;
        }

        public String getHumanWechat() {
            return humanWechat;
        }

        public void setHumanWechat(String humanWechat) {
            this.humanWechat = humanWechat;
        }
    }
}
