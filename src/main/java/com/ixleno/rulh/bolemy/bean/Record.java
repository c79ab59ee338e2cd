/*
 * Single-field request body that carries the humanId the invite records are fetched for.
 */
package com.ixleno.rulh.bolemy.bean;

/**
 * 邀请记录 request body (JSON), {"humanId": ...}.
 */
public class Record {

    private String humanId;

    public String getHumanId() {
        return humanId;
    }

    public void setHumanId(String humanId) {
        this.humanId = humanId;
    }
}
