package com.ixleno.rulh.bean;

/**
 * Result of a call made through NetworkUtil: state and msg.
 */
public class Result {
    private String state;
    private String msg;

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
}
