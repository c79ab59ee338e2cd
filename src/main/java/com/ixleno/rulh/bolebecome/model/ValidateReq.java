/*
 * Pairs a human id with a job id for a validation request; both are plain strings that stay null
 * until set.
 */
package com.ixleno.rulh.bolebecome.model;

public class ValidateReq {

    private String humanId;
    private String jobId;

    public String getHumanId() {
        return humanId;
    }

    public void setHumanId(String humanId) {
        this.humanId = humanId;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
