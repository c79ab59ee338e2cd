/*
 * Mutable holder pairing an int status with message, identity and authentication strings plus two
 * untyped payload fields; it has no logic beyond getters and setters.
 */
package com.ixleno.rulh.base;

public class AllNewMoudel {
    /**
     * Unlike the String state in AllMoudel, this state is an int that defaults to 0, so it is
     * compared with == rather than StringUtils.equals.
     */
    private int state;
    private String msg;
    /**
     * enterCondition and data are typed Object, so they accept any value and callers must cast
     * what they read back.
     */
    private Object enterCondition;
    private String isNot;
    private String humanId;
    private String nameAuthent;
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
