/*
 * Holds the parsed reply of the request for one change entry's details: the top-level state, msg
 * and cmd, and a data object describing the entry's amount, order, balance, timing and progress.
 * Every value is a string, so callers receive the text as sent and must parse any amounts
 * themselves. The class has only getters and setters; nothing is checked or defaulted, so a field
 * that is never set stays null.
 */
package com.ixleno.rulh.wodeqianbao.bean;

/**
 * 零钱明细详情 /person/wallet/binding/list/view 的返回
 */
public class Bindinglistview {

    private String state;
    private String msg;
    private String cmd;
    private DataEntity data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing Bindinglistview instance.
     */
    public class DataEntity {
        private String money;
        private String orderNumber;
        private String state;
        private String type;
        private String balance;
        private String updateTime;
        /**
         * Kept as text like the rest; no code in this class gives its value a meaning.
         */
        private String progress;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }
    }
}
