/*
 * Pairs two strings, jobWeId and jobWelfare, set only through setters; a new instance holds null
 * in both until set.
 */
package com.ixleno.rulh.quanzhi.bean;

public class WelfareListEntity {

    private String jobWeId;
    private String jobWelfare;

    public void setJobWeId(String jobWeId) {
        this.jobWeId = jobWeId;
    }

    public void setJobWelfare(String jobWelfare) {
        this.jobWelfare = jobWelfare;
    }

    public String getJobWeId() {
        return jobWeId;
    }

    public String getJobWelfare() {
        return jobWelfare;
    }
}
