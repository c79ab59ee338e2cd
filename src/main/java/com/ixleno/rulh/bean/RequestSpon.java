/*
 * Holds a response that carries only its status: msg, cmd and state are filled through the setters
 * and read back as strings, each null when absent.
 */
package com.ixleno.rulh.bean;

/**
 * Status-only response: msg, cmd and a string state.
 */
public class RequestSpon {
    private String msg;
    private String cmd;
    private String state;

    public void setMsg(String msg) {
        this.msg = msg;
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

    public String getCmd() {
        return cmd;
    }

    public String getState() {
        return state;
    }
}
