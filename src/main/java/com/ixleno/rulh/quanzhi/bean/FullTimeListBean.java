/*
 * Plain data holder for one full-time job listing, with every field kept as a String, including
 * personJobEnterVO. The no-argument constructor leaves all ten fields null. The seven-argument
 * constructor fills the display fields and leaves jobWanfedId, jobType and personJobEnterVO null
 * until their setters run. Getters return the stored values unchanged.
 */
package com.ixleno.rulh.quanzhi.bean;

public class FullTimeListBean {

    private String fullPayStartName;
    private String workJobLifeName;
    private String workArdessName;
    private String jobWanfedId;
    private String educationJobName;
    private String fullPayEndName;
    private String jobType;
    private String jobPosition;
    /**
     * A raw String here. In GETJOBLISTINFORMATION's ContentEntity the same name is a nested object
     * holding company fields.
     */
    private String personJobEnterVO;
    private String updateTime;

    public FullTimeListBean() {

    }

    public String getPersonJobEnterVO() {
        return personJobEnterVO;
    }

    /**
     * The argument order differs from the field order, e.g. the third argument goes to
     * workArdessName and the fifth to fullPayEndName. Callers must follow this signature, not the
     * field list.
     */
    public FullTimeListBean(String fullPayStartName, String workJobLifeName, String workArdessName, String educationJobName, String fullPayEndName, String jobPosition, String updateTime) {
        this.fullPayStartName = fullPayStartName;
        this.workJobLifeName = workJobLifeName;
        this.workArdessName = workArdessName;
        this.educationJobName = educationJobName;
        this.fullPayEndName = fullPayEndName;
        this.jobPosition = jobPosition;
        this.updateTime = updateTime;
    }

    public void setFullPayStartName(String fullPayStartName) {
        this.fullPayStartName = fullPayStartName;
    }

    public void setWorkJobLifeName(String workJobLifeName) {
        this.workJobLifeName = workJobLifeName;
    }

    public void setWorkArdessName(String workArdessName) {
        this.workArdessName = workArdessName;
    }

    public void setJobWanfedId(String jobWanfedId) {
        this.jobWanfedId = jobWanfedId;
    }

    public void setEducationJobName(String educationJobName) {
        this.educationJobName = educationJobName;
    }

    public void setFullPayEndName(String fullPayEndName) {
        this.fullPayEndName = fullPayEndName;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public void setJobPosition(String jobPosition) {
        this.jobPosition = jobPosition;
    }



    public String getFullPayStartName() {
        return fullPayStartName;
    }

    public String getWorkJobLifeName() {
        return workJobLifeName;
    }

    public String getWorkArdessName() {
        return workArdessName;
    }

    public String getJobWanfedId() {
        return jobWanfedId;
    }

    public String getEducationJobName() {
        return educationJobName;
    }

    public String getFullPayEndName() {
        return fullPayEndName;
    }

    public String getJobType() {
        return jobType;
    }

    public String getJobPosition() {
        return jobPosition;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Unlike the other setters, this one returns what it stored, which is the same reference that
     * was passed in.
     */
    public String setPersonJobEnterVO(String personJobEnterVO) {
        this.personJobEnterVO = personJobEnterVO;
        return personJobEnterVO;
    }
}
