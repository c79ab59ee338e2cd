/*
 * Models a response of msg, cmd and state strings plus a static nested DataBean of ten string
 * fields. Each accessor stores or returns one field as given. DataBean can be created with new
 * Interview.DataBean() without an Interview instance.
 */
package com.ixleno.rulh.bolemy.bean;

public class Interview {

    private String msg;
    private String cmd;
    private String state;
    private DataBean data;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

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
     * Static nested class, so it holds no reference to an Interview.
     */
    public static class DataBean {

        private String workArdessDe;
        private String auTime;
        /**
         * auAddressY and auAddressX are text. Numeric use needs Double.parseDouble, which turns
         * "1.5" into 1.5 and throws NullPointerException on null.
         */
        private String auAddressY;
        private String auAddress;
        private String auAddressX;
        private String auPeople;
        private String auPhone;
        private String auDescribe;
        /**
         * Stored as text like every field here; any arithmetic on it requires parsing first.
         */
        private String commission;

        public String getKeyId() {
            return keyId;
        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }

        /**
         * Declared after its accessors, which is legal in Java because instance fields are in
         * scope throughout the class.
         */
        private String keyId;

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getAuTime() {
            return auTime;
        }

        public void setAuTime(String auTime) {
            this.auTime = auTime;
        }

        public String getAuAddress() {
            return auAddress;
        }

        public void setAuAddress(String auAddress) {
            this.auAddress = auAddress;
        }

        public String getWorkArdessDe() {
            return workArdessDe;
        }

        public void setWorkArdessDe(String workArdessDe) {
            this.workArdessDe = workArdessDe;
        }

        public String getAuAddressX() {
            return auAddressX;
        }

        public void setAuAddressX(String auAddressX) {
            this.auAddressX = auAddressX;
        }

        public String getAuAddressY() {
            return auAddressY;
        }

        public void setAuAddressY(String auAddressY) {
            this.auAddressY = auAddressY;
        }

        public String getAuPeople() {
            return auPeople;
        }

        public void setAuPeople(String auPeople) {
            this.auPeople = auPeople;
        }

        public String getAuPhone() {
            return auPhone;
        }

        public void setAuPhone(String auPhone) {
            this.auPhone = auPhone;
        }

        public String getAuDescribe() {
            return auDescribe;
        }

        public void setAuDescribe(String auDescribe) {
            this.auDescribe = auDescribe;
        }
    }
}
