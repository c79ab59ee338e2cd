/*
 * Holds one result with the same six top-level fields as ComPANYJOBLIST and Getbasic; its data is
 * a single DataEntity of strings and four wildcard lists. DataEntity is a non-static inner class,
 * so it can only be created through a Jobexpectget instance and keeps a reference to it. Nothing
 * is computed or checked: setters store what they get and getters return it, null until set.
 */
package com.ixleno.rulh.publicinterface.bean;

import java.util.List;

public class Jobexpectget {

    private String msg;
    private String humanId;
    private String isNot;
    /**
     * Null until setData, so getData().getPerPayStName() throws NullPointerException when no data
     * was set.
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
     * Inner, not static: outside this class it is created as outer.new DataEntity(), unlike
     * Getbasic's static DataEntity.
     */
    public class DataEntity {

        private String perInduName;
        //期望薪资
        private String perPayStName;
        /**
         * personPayStart and perPayStName are two separate strings; setting one leaves the other
         * unchanged.
         */
        private String personPayStart;
        /**
         * The four lists use a wildcard, so elements read back as Object and need a cast, and only
         * null can be added through these references.
         */
        private List<?> resumeList;
        private List<?> skillList;
        private List<?> trainList;
        private List<?> projiectList;
        /**
         * workArdessX and workArdessY are kept as text, so a caller doing arithmetic must parse
         * them and handle null.
         */
        private String workArdessX;
        /**
         * personIndustry and perInduName, like personFunction and perFunName, are unlinked string
         * pairs, and each keeps its own value.
         */
        private String personIndustry;
        private String workArdessY;
        private String personJobId;
        private String personFunction;

        //想从事领域
        private String perFunName;

        public void setPerInduName(String perInduName) {
            this.perInduName = perInduName;
        }

        public void setPerPayStName(String perPayStName) {
            this.perPayStName = perPayStName;
        }

        public void setPersonPayStart(String personPayStart) {
            this.personPayStart = personPayStart;
        }

        public void setResumeList(List<?> resumeList) {
            this.resumeList = resumeList;
        }

        public void setSkillList(List<?> skillList) {
            this.skillList = skillList;
        }

        public void setTrainList(List<?> trainList) {
            this.trainList = trainList;
        }

        public void setProjiectList(List<?> projiectList) {
            this.projiectList = projiectList;
        }

        public void setPersonIndustry(String personIndustry) {
            this.personIndustry = personIndustry;
        }

        public void setPersonJobId(String personJobId) {
            this.personJobId = personJobId;
        }

        public void setPersonFunction(String personFunction) {
            this.personFunction = personFunction;
        }

        public void setPerFunName(String perFunName) {
            this.perFunName = perFunName;
        }

        /**
         * These setters map straight to their fields, and no setter reads another field, so the
         * order of set calls does not matter.
         */
        public void setWorkArdessX(String workArdessX) {
            this.workArdessX = workArdessX;
        }

        public void setWorkArdessY(String workArdessY) {
            this.workArdessY = workArdessY;
        }

        public String getPerInduName() {
            return perInduName;
        }

        public String getPerPayStName() {
            return perPayStName;
        }

        public String getPersonPayStart() {
            return personPayStart;
        }

        /**
         * Returns the stored list itself, so edits by the caller change this bean's state.
         */
        public List<?> getResumeList() {
            return resumeList;
        }

        public List<?> getSkillList() {
            return skillList;
        }

        public List<?> getTrainList() {
            return trainList;
        }

        public List<?> getProjiectList() {
            return projiectList;
        }

        public String getPersonIndustry() {
            return personIndustry;
        }

        public String getPersonJobId() {
            return personJobId;
        }

        public String getPersonFunction() {
            return personFunction;
        }

        public String getPerFunName() {
            return perFunName;
        }

        public String getWorkArdessX() {
            return workArdessX;
        }

        public String getWorkArdessY() {
            return workArdessY;
        }

    }
}
