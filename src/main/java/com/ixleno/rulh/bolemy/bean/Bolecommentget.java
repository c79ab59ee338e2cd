/*
 * Holds the reply to a person query. Top-level status fields wrap a single data object, not a
 * list, that describes one person: image, name, ids, sex, work years and age. All values are
 * strings and pass through the getters unchanged. DataEntity is a non-static inner class, so
 * creating it directly needs an outer instance.
 */
package com.ixleno.rulh.bolemy.bean;

public class Bolecommentget {

    /**
     * cmd : bolemy/boleCommentPersonget
     * state : 1
     * msg : 查询成功
     */

    private String cmd;
    /**
     * Status is text; the sample reply carries "1".
     */
    private String state;
    private String msg;
    /**
     * A single object rather than a list; null until set.
     */
    private DataEntity data;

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
     * One person's details, every field stored as a String.
     */
    public class DataEntity {
        /**
         * scoreId : 8
         * humanSex : 男
         * personJobId : 0020
         * jobWorkYear : UW==Ntwo
         * humanAge : 2
         */

        private String humanImage;
        private String humanName;
        private String scoreId;
        private String humanId;
        private String humanSex;
        private String personJobId;
        /**
         * Stored as the raw string from the reply, with no decoding here.
         */
        private String jobWorkYear;
        /**
         * Text, not a number, so parse it before any arithmetic; the sample carries "2".
         */
        private String humanAge;

        public void setScoreId(String scoreId) {
            this.scoreId = scoreId;
        }

        public void setHumanId(String humanId) {
            this.humanId = humanId;
        }

        public void setHumanSex(String humanSex) {
            this.humanSex = humanSex;
        }

        public void setPersonJobId(String personJobId) {
            this.personJobId = personJobId;
        }

        public void setJobWorkYear(String jobWorkYear) {
            this.jobWorkYear = jobWorkYear;
        }

        public void setHumanImage(String humanImage) {
            this.humanImage = humanImage;
        }

        public void setHumanName(String humanName) {
            this.humanName = humanName;
        }

        public void setHumanAge(String humanAge) {
            this.humanAge = humanAge;
        }

        public String getScoreId() {
            return scoreId;
        }

        public String getHumanId() {
            return humanId;
        }

        public String getHumanSex() {
            return humanSex;
        }

        public String getPersonJobId() {
            return personJobId;
        }

        public String getJobWorkYear() {
            return jobWorkYear;
        }

        public String getHumanImage() {
            return humanImage;
        }

        public String getHumanName() {
            return humanName;
        }

        public String getHumanAge() {
            return humanAge;
        }

    }
}
