/*
 * Holds a response with message, command and state strings around a DataEntity of four strings: a
 * humanBasicVO value, a bole id, and bole week data and week number. The accessors only get and
 * set fields, and anything unset stays null.
 */
package com.ixleno.rulh.bolebecome.bean;

public class Exchange {

    private String msg;
    private DataEntity data;
    private String cmd;
    private String state;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public String getCmd() {
        return cmd;
    }

    public String getState() {
        return state;
    }

    /**
     * Non-static inner class, so direct construction needs an enclosing Exchange instance.
     */
    public class DataEntity {

        private String humanBasicVO;
        private String boleId;
        private String boleWeekData;
        /**
         * Held as a String, so any numeric use needs parsing by the caller.
         */
        private String boleWeekNum;

        public void setHumanBasicVO(String humanBasicVO) {
            this.humanBasicVO = humanBasicVO;
        }

        public void setBoleId(String boleId) {
            this.boleId = boleId;
        }

        public void setBoleWeekData(String boleWeekData) {
            this.boleWeekData = boleWeekData;
        }

        public void setBoleWeekNum(String boleWeekNum) {
            this.boleWeekNum = boleWeekNum;
        }

        public String getHumanBasicVO() {
            return humanBasicVO;
        }

        public String getBoleId() {
            return boleId;
        }

        public String getBoleWeekData() {
            return boleWeekData;
        }

        public String getBoleWeekNum() {
            return boleWeekNum;
        }
    }
}
