/*
 * Holds a record of five strings plus one DataEntity, with mutable fields, setters, getters and no
 * other logic; every field starts null since no constructor sets any. DataEntity is a non-static
 * inner class, so outside this class it is created as outer.new DataEntity() from an existing
 * Jobregionget.
 */
package com.ixleno.rulh.quanzhi.bean;

import java.util.List;

public class Jobregionget {

    private String cmd;
    private String humanId;
    private String msg;
    private String isNot;
    private String state;
    /**
     * Remains null until setData runs; calling getData().getPersonJobId() before that throws
     * NullPointerException.
     */
    private DataEntity data;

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

    public class DataEntity {

        private String perWorkArName;
        private String personWorkArdess;
        /**
         * Coordinates are kept as strings; any numeric use, and handling of empty or malformed
         * text, is left to the reader.
         */
        private String workArdessX;
        private String workArdessY;
        private String personJobId;
        /**
         * resumeList and the three lists declared further down use a wildcard element type, so
         * elements come out as Object and any typed use needs a cast checked by the caller; the
         * setters store the given list by reference.
         */
        private List<?> resumeList;
        public void setPerWorkArName(String perWorkArName) {
            this.perWorkArName = perWorkArName;
        }

        public void setResumeList(List<?> resumeList) {
            this.resumeList = resumeList;
        }

        public void setPersonJobId(String personJobId) {
            this.personJobId = personJobId;
        }

        public void setSkillList(List<?> skillList) {
            this.skillList = skillList;
        }

        public void setTrainList(List<?> trainList) {
            this.trainList = trainList;
        }

        public void setPersonWorkArdess(String personWorkArdess) {
            this.personWorkArdess = personWorkArdess;
        }

        public void setWorkArdessX(String workArdessX) {
            this.workArdessX = workArdessX;
        }

        public void setWorkArdessY(String workArdessY) {
            this.workArdessY = workArdessY;
        }

        public void setProjiectList(List<?> projiectList) {
            this.projiectList = projiectList;
        }


        /**
         * Declared after the setters that assign them; their position in the class body does not
         * matter to those methods.
         */
        private List<?> skillList;

        private List<?> trainList;

        private List<?> projiectList;

        public String getPerWorkArName() {
            return perWorkArName;
        }

        public List<?> getResumeList() {
            return resumeList;
        }

        public String getPersonJobId() {
            return personJobId;
        }

        public List<?> getSkillList() {
            return skillList;
        }

        public List<?> getTrainList() {
            return trainList;
        }

        public String getPersonWorkArdess() {
            return personWorkArdess;
        }

        public String getWorkArdessX() {
            return workArdessX;
        }

        public String getWorkArdessY() {
            return workArdessY;
        }

        public List<?> getProjiectList() {
            return projiectList;
        }
    }
}
