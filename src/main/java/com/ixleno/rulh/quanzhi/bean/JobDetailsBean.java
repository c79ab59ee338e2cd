/*
 * Holds one job record as flat mutable fields with setters and getters and no other logic; every
 * field starts null because only the default constructor exists. Unlike GetJobDetils.DataEntity,
 * it refers to the top-level PersonJobEnterVOEntity, PersonJobEnterBasicVOEntity and
 * WelfareListEntity classes of this package and has no nested types, so it can be built with a
 * plain new.
 */
package com.ixleno.rulh.quanzhi.bean;

import java.util.List;

public class JobDetailsBean {

    /**
     * These two objects are stored and returned by reference; each getter hands back the very
     * instance passed to its setter.
     */
    private PersonJobEnterVOEntity personJobEnterVO;
    private PersonJobEnterBasicVOEntity personJobEnterBasicVO;
    private String numberJob;
    /**
     * educationJobName and educationJob are separate fields; setting one never updates the other,
     * so a caller that fills only one sees null from the other's getter.
     */
    private String educationJobName;
    private String workArdessDe;
    private String updateTime;
    private String fullPayEndName;
    private String workType;
    private String jobDescribe;
    private String educationJob;
    /**
     * The same pairing holds for fullPayStartName with fullPayStart and fullPayEndName with
     * fullPayEnd: four independent strings, none derived from another.
     */
    private String fullPayStartName;
    /**
     * workJobLife is a different field name from workJobLifeName in GetJobDetils, so a copy
     * between the two types must map it by hand.
     */
    private String workJobLife;
    private String jobWanfedId;
    private String fullPayEnd;
    private String jobType;
    private String jobPosition;
    private String jobRequire;
    private List<WelfareListEntity> welfareList;
    /**
     * Declared with a wildcard, so setWanfedList accepts a list of any element type, getWanfedList
     * yields elements typed Object, and code holding the List<?> can add only null.
     */
    private List<?> wanfedList;

    public void setEducationJob(String educationJob) {
        this.educationJob = educationJob;
    }

    public void setNumberJob(String numberJob) {
        this.numberJob = numberJob;
    }

    public void setJobRequire(String jobRequire) {
        this.jobRequire = jobRequire;
    }

    public void setEducationJobName(String educationJobName) {
        this.educationJobName = educationJobName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setFullPayEndName(String fullPayEndName) {
        this.fullPayEndName = fullPayEndName;
    }

    public void setPersonJobEnterBasicVO(PersonJobEnterBasicVOEntity personJobEnterBasicVO) {
        this.personJobEnterBasicVO = personJobEnterBasicVO;
    }

    public void setWorkArdessDe(String workArdessDe) {
        this.workArdessDe = workArdessDe;
    }

    public void setFullPayStart(String fullPayStart) {
        this.fullPayStart = fullPayStart;
    }

    public void setJobDescribe(String jobDescribe) {
        this.jobDescribe = jobDescribe;
    }

    public void setJobPosition(String jobPosition) {
        this.jobPosition = jobPosition;
    }

    public void setFullPayStartName(String fullPayStartName) {
        this.fullPayStartName = fullPayStartName;
    }

    public void setWanfedList(List<?> wanfedList) {
        this.wanfedList = wanfedList;
    }

    public void setPersonJobEnterVO(PersonJobEnterVOEntity personJobEnterVO) {
        this.personJobEnterVO = personJobEnterVO;
    }

    public void setWorkJobLife(String workJobLife) {
        this.workJobLife = workJobLife;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public void setJobWanfedId(String jobWanfedId) {
        this.jobWanfedId = jobWanfedId;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public void setWelfareList(List<WelfareListEntity> welfareList) {
        this.welfareList = welfareList;
    }

    public void setFullPayEnd(String fullPayEnd) {
        this.fullPayEnd = fullPayEnd;
    }

    /**
     * Declared after the methods that use it; field placement in a class body does not affect
     * them.
     */
    private String fullPayStart;

    public String getEducationJob() {
        return educationJob;
    }

    public String getNumberJob() {
        return numberJob;
    }

    public String getJobRequire() {
        return jobRequire;
    }

    public String getEducationJobName() {
        return educationJobName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getFullPayEndName() {
        return fullPayEndName;
    }

    public PersonJobEnterBasicVOEntity getPersonJobEnterBasicVO() {
        return personJobEnterBasicVO;
    }

    public String getWorkArdessDe() {
        return workArdessDe;
    }

    public String getFullPayStart() {
        return fullPayStart;
    }

    public String getJobDescribe() {
        return jobDescribe;
    }

    public String getJobPosition() {
        return jobPosition;
    }

    public String getFullPayStartName() {
        return fullPayStartName;
    }

    public List<?> getWanfedList() {
        return wanfedList;
    }

    public PersonJobEnterVOEntity getPersonJobEnterVO() {
        return personJobEnterVO;
    }

    public String getWorkJobLife() {
        return workJobLife;
    }

    public String getWorkType() {
        return workType;
    }

    public String getJobWanfedId() {
        return jobWanfedId;
    }

    public String getJobType() {
        return jobType;
    }

    public List<WelfareListEntity> getWelfareList() {
        return welfareList;
    }

    public String getFullPayEnd() {
        return fullPayEnd;
    }
}
