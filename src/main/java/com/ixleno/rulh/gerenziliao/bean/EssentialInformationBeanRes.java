/*
 * Holds a server reply: a message, a command and a state string, plus a nested data object of
 * personal profile fields. Every value is stored as a plain string. Only getters and setters
 * exist, and no field is parsed, checked or defaulted, so a field that is never set stays null.
 * The nested profile fields match those of EssentialInformationReq, plus two extra work fields.
 */
package com.ixleno.rulh.gerenziliao.bean;

import com.ixleno.rulh.base.BaseModel;

public class EssentialInformationBeanRes extends BaseModel{
    /**
     * The four top-level fields wrap the payload. data stays null until setData is called.
     */
    private String msg;
    private DataEntity data;
    private String cmd;
    /**
     * Kept as a string, so comparisons against codes must use equals, as the submit screen does
     * with "0".
     */
    private String state;

    public void setMsg(String msg) {
        this.msg = msg;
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
     * This is a non-static inner class, so every instance is bound to an enclosing
     * EssentialInformationBeanRes. Code outside this class must create one as outer.new
     * DataEntity().
     */
    public class DataEntity {
        private String humanEmail;
        private String humanSex;
        private String hometownName;
        private String humanPhone;
        private String humanImage;
        private String humanName;
        /**
         * Ids and their display names (residence, hometown, diploma) are held as separate strings.
         * Setting one does not update the other, so callers must keep each pair consistent.
         */
        private String residenceId;
        private String hometownId;
        /**
         * The birthday is kept as text, and no format is enforced here.
         */
        private String humanBirthday;
        private String humanId;
        private String diplomaId;
        private String diplomaName;
        private String nameAuthent;
        private String humanWechat;
        private String residenceName;

        //工作字段
        private String  personJobWork;
        /**
         * Together with personJobWork, these are the only fields not present on
         * EssentialInformationReq. Both start null.
         */
        private String  jobWorkYear;

        public String getPersonJobWork() {
            return personJobWork;
        }

        public void setPersonJobWork(String personJobWork) {
            this.personJobWork = personJobWork;
        }

        public String getJobWorkYear() {
            return jobWorkYear;
        }

        public void setJobWorkYear(String jobWorkYear) {
            this.jobWorkYear = jobWorkYear;
        }

        public void setHumanEmail(String humanEmail) {
            this.humanEmail = humanEmail;
        }

        public void setHumanSex(String humanSex) {
            this.humanSex = humanSex;
        }

        public void setHometownName(String hometownName) {
            this.hometownName = hometownName;
        }

        public void setHumanPhone(String humanPhone) {
            this.humanPhone = humanPhone;
        }

        public void setHumanImage(String humanImage) {
            this.humanImage = humanImage;
        }

        public void setHumanName(String humanName) {
            this.humanName = humanName;
        }

        public void setResidenceId(String residenceId) {
            this.residenceId = residenceId;
        }

        public void setHometownId(String hometownId) {
            this.hometownId = hometownId;
        }

        public void setHumanBirthday(String humanBirthday) {
            this.humanBirthday = humanBirthday;
        }

        public void setHumanId(String humanId) {
            this.humanId = humanId;
        }

        public void setDiplomaId(String diplomaId) {
            this.diplomaId = diplomaId;
        }

        public void setDiplomaName(String diplomaName) {
            this.diplomaName = diplomaName;
        }

        public void setNameAuthent(String nameAuthent) {
            this.nameAuthent = nameAuthent;
        }

        public void setHumanWechat(String humanWechat) {
            this.humanWechat = humanWechat;
        }

        public void setResidenceName(String residenceName) {
            this.residenceName = residenceName;
        }

        public String getHumanEmail() {
            return humanEmail;
        }

        public String getHumanSex() {
            return humanSex;
        }

        public String getHometownName() {
            return hometownName;
        }

        public String getHumanPhone() {
            return humanPhone;
        }

        public String getHumanImage() {
            return humanImage;
        }

        public String getHumanName() {
            return humanName;
        }

        public String getResidenceId() {
            return residenceId;
        }

        public String getHometownId() {
            return hometownId;
        }

        public String getHumanBirthday() {
            return humanBirthday;
        }

        public String getHumanId() {
            return humanId;
        }

        public String getDiplomaId() {
            return diplomaId;
        }

        public String getDiplomaName() {
            return diplomaName;
        }

        public String getNameAuthent() {
            return nameAuthent;
        }

        public String getHumanWechat() {
            return humanWechat;
        }

        public String getResidenceName() {
            return residenceName;
        }
    }
}
