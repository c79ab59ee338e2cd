/*
 * Holds the parsed help-record page: an int state, msg, and a DataBean whose rows list carries one
 * RowsBean per person record. Rows expose getters only, so once parsed their fields cannot be
 * changed through this class. sex is the one int field and reads 0 when the response leaves it
 * out.
 */
package com.ixleno.rulh.bolebecome.model;

import java.util.List;

/**
 * 帮帮记录 (/bole-information/help-record): state is an int, the rows sit in data.rows.
 */
public class RecordsRsp {

    /**
     * An int, so an absent state reads 0; data and rows stay null in that case, because nothing
     * here builds defaults.
     */
    private int state;
    private String msg;
    private DataBean data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Starts null and no empty list is created here, so a caller that may get a response
         * without rows must check for null before calling size().
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            private String id;
            private String name;
            private int sex;
            private String bornDate;
            private String workYear;
            private String diplomaName;
            private String wanfedName;
            private String phone;
            private String cvPath;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getSex() {
                return sex;
            }

            public String getBornDate() {
                return bornDate;
            }

            public String getWorkYear() {
                return workYear;
            }

            public String getDiplomaName() {
                return diplomaName;
            }

            public String getWanfedName() {
                return wanfedName;
            }

            public String getPhone() {
                return phone;
            }

            public String getCvPath() {
                return cvPath;
            }
        }
    }
}
