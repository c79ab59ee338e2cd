/*
 * Carries three string identifiers, a bole id, an id and a job id, for a recommendation request;
 * fields are only set and read, and unset ones stay null.
 */
package com.ixleno.rulh.bolebecome.model;

public class RecommendReq {
    private String boleId;
    private String id;
    private String jobWanfedId;

    public String getBoleId() {
        return boleId;
    }

    public void setBoleId(String boleId) {
        this.boleId = boleId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJobWanfedId() {
        return jobWanfedId;
    }

    public void setJobWanfedId(String jobWanfedId) {
        this.jobWanfedId = jobWanfedId;
    }
}
