/*
 * Holds one response shape as plain strings: cmd, msg and state at the top level around a single
 * DataEntity with flat person, score, job and pay fields. Every member is a private field with a
 * getter and setter and no checks or conversion, so any value never set reads as null.
 */
package com.ixleno.rulh.news.bean;

public class Recomdetailsget {
    private String msg;
    /**
     * Null until setData is called; getData returns the same object, so edits through it are
     * shared.
     */
    private DataEntity data;
    private String cmd;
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
     * A non-static inner class, so an instance needs an enclosing Recomdetailsget, for example
     * outer.new DataEntity().
     */
    public class DataEntity {
        /**
         * The score and grade are stored as strings, so comparing or summing them needs parsing
         * first, and a string such as "4.5" compares as text, not as a number.
         */
        private String boleScore;
        private String pushAccept;
        private String boleId;
        private String updateTime;
        /**
         * The pay end and start names are independent fields; nothing here keeps them consistent
         * or requires both to be set.
         */
        private String fullPayEndName;
        private String jobPosition;
        private String fullPayStartName;
        private String pushId;
        private String boleImage;
        private String boleName;
        /**
         * Kept exactly as given; the class does no validation, so an empty string and null remain
         * distinct.
         */
        private String jobWanfedId;
        private String enterName;
        private String boleGrade;
        private String pushDesc;

        /**
         * Like every setter here, a plain assignment with no trimming or checks.
         */
        public void setBoleScore(String boleScore) {
            this.boleScore = boleScore;
        }

        public void setPushAccept(String pushAccept) {
            this.pushAccept = pushAccept;
        }

        public void setBoleId(String boleId) {
            this.boleId = boleId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setFullPayEndName(String fullPayEndName) {
            this.fullPayEndName = fullPayEndName;
        }

        public void setJobPosition(String jobPosition) {
            this.jobPosition = jobPosition;
        }

        public void setFullPayStartName(String fullPayStartName) {
            this.fullPayStartName = fullPayStartName;
        }

        public void setPushId(String pushId) {
            this.pushId = pushId;
        }

        public void setBoleImage(String boleImage) {
            this.boleImage = boleImage;
        }

        public void setBoleName(String boleName) {
            this.boleName = boleName;
        }

        public void setJobWanfedId(String jobWanfedId) {
            this.jobWanfedId = jobWanfedId;
        }

        public void setEnterName(String enterName) {
            this.enterName = enterName;
        }

        public void setBoleGrade(String boleGrade) {
            this.boleGrade = boleGrade;
        }

        public void setPushDesc(String pushDesc) {
            this.pushDesc = pushDesc;
        }

        public String getBoleScore() {
            return boleScore;
        }

        public String getPushAccept() {
            return pushAccept;
        }

        public String getBoleId() {
            return boleId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getFullPayEndName() {
            return fullPayEndName;
        }

        public String getJobPosition() {
            return jobPosition;
        }

        public String getFullPayStartName() {
            return fullPayStartName;
        }

        public String getPushId() {
            return pushId;
        }

        public String getBoleImage() {
            return boleImage;
        }

        public String getBoleName() {
            return boleName;
        }

        public String getJobWanfedId() {
            return jobWanfedId;
        }

        public String getEnterName() {
            return enterName;
        }

        public String getBoleGrade() {
            return boleGrade;
        }

        public String getPushDesc() {
            return pushDesc;
        }
    }
}
