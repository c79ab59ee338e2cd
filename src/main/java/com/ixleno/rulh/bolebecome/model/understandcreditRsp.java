/*
 * Models a response with message, integer state, isNot flag, human id, name-authentication string,
 * an untyped enterCondition and a DataBean holding a bole id and two integer credit values. Only
 * accessors are present; the caller interprets state and the credits.
 */
package com.ixleno.rulh.bolebecome.model;

public class understandcreditRsp {

    private String msg;
    /**
     * An int here, unlike the String state in Exchange and BolezhiweiList, so it reads 0 when
     * never set.
     */
    private int state;
    private String isNot;
    private String humanId;
    private String nameAuthent;
    /**
     * Typed as Object, so its contents must be cast or inspected by the caller.
     */
    private Object enterCondition;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getIsNot() {
        return isNot;
    }

    public void setIsNot(String isNot) {
        this.isNot = isNot;
    }

    public String getHumanId() {
        return humanId;
    }

    public void setHumanId(String humanId) {
        this.humanId = humanId;
    }

    public String getNameAuthent() {
        return nameAuthent;
    }

    public void setNameAuthent(String nameAuthent) {
        this.nameAuthent = nameAuthent;
    }

    public Object getEnterCondition() {
        return enterCondition;
    }

    public void setEnterCondition(Object enterCondition) {
        this.enterCondition = enterCondition;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing understandcreditRsp instance.
     */
    public static class DataBean {

        private String boleId;
        /**
         * Both credit fields are ints and read 0 when unset.
         */
        private int understandCredit;
        private int boleCredit;

        public String getBoleId() {
            return boleId;
        }

        public void setBoleId(String boleId) {
            this.boleId = boleId;
        }

        public int getUnderstandCredit() {
            return understandCredit;
        }

        public void setUnderstandCredit(int understandCredit) {
            this.understandCredit = understandCredit;
        }

        public int getBoleCredit() {
            return boleCredit;
        }

        public void setBoleCredit(int boleCredit) {
            this.boleCredit = boleCredit;
        }
    }
}
