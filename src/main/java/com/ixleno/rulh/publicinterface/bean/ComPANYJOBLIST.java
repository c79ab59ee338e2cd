/*
 * Holds a nested result made of five strings and a DataEntity, whose content list carries
 * ContentEntity rows of job attributes kept as strings, plus two wildcard lists. No method
 * computes or checks anything: each setter stores its argument and each getter returns that same
 * reference, so nulls, empty strings and shared lists pass through unchanged. Both nested classes
 * are non-static inner classes, so a DataEntity exists only tied to a ComPANYJOBLIST instance, and
 * a ContentEntity only to a DataEntity.
 */
package com.ixleno.rulh.publicinterface.bean;

import java.util.List;

public class ComPANYJOBLIST {

    private String msg;
    private String humanId;
    private String isNot;
    /**
     * Stays null until setData is called, so a chain such as getData().getContent() needs a null
     * check at each level.
     */
    private DataEntity data;
    private String cmd;
    private String state;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setHumanId(String humanId) {
        this.humanId = humanId;
    }

    public void setIsNot(String isNot) {
        this.isNot = isNot;
    }

    public void setData(DataEntity data) {
        this.data = data;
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

    public String getHumanId() {
        return humanId;
    }

    public String getIsNot() {
        return isNot;
    }

    public DataEntity getData() {
        return data;
    }

    public String getCmd() {
        return cmd;
    }

    public String getState() {
        return state;
    }

    /**
     * Non-static inner class: outside the enclosing class it is created as outer.new DataEntity(),
     * and each instance keeps a hidden reference to its ComPANYJOBLIST.
     */
    public class DataEntity {

        private List<ContentEntity> content;

        /**
         * Stores the caller's list itself, so later changes to that list show through getContent.
         */
        public void setContent(List<ContentEntity> content) {
            this.content = content;
        }

        public List<ContentEntity> getContent() {
            return content;
        }

        /**
         * Also an inner class, so building a row needs a DataEntity first, as in data.new
         * ContentEntity() where data is a DataEntity instance.
         */
        public class ContentEntity {
            private String workJobLifeName;
            private String educationJobName;
            /**
             * Held as plain text with no parsing, so any sorting or comparison on it is by
             * characters.
             */
            private String updateTime;
            private String fullPayEndName;
            private String personJobEnterBasicVO;
            private String jobPosition;
            private String fullPayStartName;
            private String personJobEnterVO;
            private String workArdessName;
            private String jobWanfedId;
            private String jobType;
            /**
             * Declared with a wildcard, so elements come back only as Object and need a cast, and
             * nothing but null can be added through this reference.
             */
            private List<?> wanfedList;
            /**
             * Same wildcard typing as wanfedList; the two lists are independent and either may be
             * null.
             */
            private List<?> welfareList;

            public void setWorkJobLifeName(String workJobLifeName) {
                this.workJobLifeName = workJobLifeName;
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

            public void setPersonJobEnterBasicVO(String personJobEnterBasicVO) {
                this.personJobEnterBasicVO = personJobEnterBasicVO;
            }

            public void setJobPosition(String jobPosition) {
                this.jobPosition = jobPosition;
            }

            public void setFullPayStartName(String fullPayStartName) {
                this.fullPayStartName = fullPayStartName;
            }

            /**
             * Keeps the given list reference as is; no copy is made.
             */
            public void setWanfedList(List<?> wanfedList) {
                this.wanfedList = wanfedList;
            }

            public void setPersonJobEnterVO(String personJobEnterVO) {
                this.personJobEnterVO = personJobEnterVO;
            }

            public void setWorkArdessName(String workArdessName) {
                this.workArdessName = workArdessName;
            }

            public void setJobWanfedId(String jobWanfedId) {
                this.jobWanfedId = jobWanfedId;
            }

            public void setJobType(String jobType) {
                this.jobType = jobType;
            }

            public void setWelfareList(List<?> welfareList) {
                this.welfareList = welfareList;
            }

            public String getWorkJobLifeName() {
                return workJobLifeName;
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

            public String getPersonJobEnterBasicVO() {
                return personJobEnterBasicVO;
            }

            public String getJobPosition() {
                return jobPosition;
            }

            public String getFullPayStartName() {
                return fullPayStartName;
            }

            /**
             * Returns the stored list itself, not a copy, and null if setWanfedList was never
             * called.
             */
            public List<?> getWanfedList() {
                return wanfedList;
            }

            public String getPersonJobEnterVO() {
                return personJobEnterVO;
            }

            public String getWorkArdessName() {
                return workArdessName;
            }

            public String getJobWanfedId() {
                return jobWanfedId;
            }

            public String getJobType() {
                return jobType;
            }

            public List<?> getWelfareList() {
                return welfareList;
            }
        }
    }
}
