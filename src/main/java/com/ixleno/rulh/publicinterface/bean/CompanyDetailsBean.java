/*
 * Flat holder for one job entry as eight strings, with only the default constructor and no logic:
 * each setter stores its argument and each getter hands it back, null until set. Seven of its
 * property names match fields of ComPANYJOBLIST.DataEntity.ContentEntity, and quyu has no
 * counterpart there.
 */
package com.ixleno.rulh.publicinterface.bean;

/**
 *公司列表详情的bean类
 */
public class CompanyDetailsBean {
    //招聘信息id
    private String jobWanfedId;
    private String workJobLifeName;
    //学历
    private String educationJobName;
    private String jobType;
    //最低工资
    private String fullPayStartName;
    /**
     * Plain text with no parsing, so values compare and sort by characters only.
     */
    private String  updateTime;
    //职位
    private String  jobPosition;

    //区域
    private String quyu;

    /**
     * quyu has no same-named field in ComPANYJOBLIST's ContentEntity, so a field-by-field copy
     * from that class leaves it null unless it is set separately.
     */
    public String getQuyu() {
        return quyu;
    }

    public void setQuyu(String quyu) {
        this.quyu = quyu;
    }

    public void setFullPayStartName(String fullPayStartName) {
        this.fullPayStartName = fullPayStartName;
    }

    public void setWorkJobLifeName(String workJobLifeName) {
        this.workJobLifeName = workJobLifeName;
    }

    public void setJobWanfedId(String jobWanfedId) {
        this.jobWanfedId = jobWanfedId;
    }

    public void setEducationJobName(String educationJobName) {
        this.educationJobName = educationJobName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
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

    public String getJobWanfedId() {
        return jobWanfedId;
    }

    public String getEducationJobName() {
        return educationJobName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getJobType() {
        return jobType;
    }

    public String getJobPosition() {
        return jobPosition;
    }

}
