/*
 * Plain mutable holder for three string fields, msg, cmd and state, each exposed through a getter
 * and setter and null until set.
 */
package com.ixleno.rulh.base;

public class AllMoudel {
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
