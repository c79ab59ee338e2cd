/*
 * Holds the team order summary: a string msg and state around one DataBean of three totals.
 */
package com.ixleno.rulh.bolemy.bean;

/**
 * 团队订单汇总 (/person/bole/boleteam/ordersum).
 */
public class Ordersum {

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

    public static class DataBean {
        /**
         * clinchAmount, forecastAmount and inductionNum are strings as received. Parse them before
         * any arithmetic or numeric formatting.
         */
        private String clinchAmount;
        private String forecastAmount;
        private String inductionNum;

        public String getClinchAmount() {
            return clinchAmount;
        }

        public void setClinchAmount(String clinchAmount) {
            this.clinchAmount = clinchAmount;
        }

        public String getForecastAmount() {
            return forecastAmount;
        }

        public void setForecastAmount(String forecastAmount) {
            this.forecastAmount = forecastAmount;
        }

        public String getInductionNum() {
            return inductionNum;
        }

        public void setInductionNum(String inductionNum) {
            this.inductionNum = inductionNum;
        }
    }
}
