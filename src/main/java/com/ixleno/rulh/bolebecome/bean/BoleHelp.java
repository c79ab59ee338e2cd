/*
 * Carries a reply made of a message, a command string and an integer state, with no data payload.
 */
package com.ixleno.rulh.bolebecome.bean;

/**
 * Description:博乐
 */
public class BoleHelp {

    private String msg;
    private String cmd;
    /**
     * An int, so it reads 0 until set, while the sibling beans keep state as a nullable String.
     */
    private int state;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public String getCmd() {
        return cmd;
    }

    public int getState() {
        return state;
    }
}
