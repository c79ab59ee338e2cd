/*
 * Wraps a single bole id as a request object with a getter and setter.
 */
package com.ixleno.rulh.bolebecome.model;

public class understandcreditReq {

    private String boleId;

    public String getBoleId() {
        return boleId;
    }

    public void setBoleId(String boleId) {
        this.boleId = boleId;
    }
}
