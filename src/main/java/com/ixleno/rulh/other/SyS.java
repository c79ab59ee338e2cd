/*
 * Gson-style model of a response envelope. It carries msg, cmd and state strings plus a data
 * object whose content list holds entries with ids, names, employer, position, pay range, image
 * and update time. The getters and setters only store and return fields, with no checks or
 * defaults.
 */
package com.ixleno.rulh.other;

import java.util.List;

/**
 * Any field missing from the parsed JSON stays null, so callers must check data and content before
 * using them.
 */
public class SyS {

    private String msg;
    private DataEntity data;
    private String cmd;
    /**
     * state is kept as a String, so comparisons against it have to be string comparisons rather
     * than numeric ones.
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
     * DataEntity and ContentEntity are non-static inner classes, so every instance is tied to an
     * instance of the class that encloses it.
     */
    public class DataEntity {

        /**
         * The list of entries in a response. It can be null or empty, and its order is the order
         * of the JSON array.
         */
        private List<ContentEntity> content;

        public void setContent(List<ContentEntity> content) {
            this.content = content;
        }

        public List<ContentEntity> getContent() {
            return content;
        }

        /**
         * One entry of content. All fields are Strings, including updateTime and the pay-range
         * names, so no parsing or formatting happens here.
         */
        public class ContentEntity {
            /**
             * centreId is the field that identifies one entry among the others.
             */
            private String centreId;
            private String enterDepartment;
            private String fullPayStartName;
            private String enterPerSinc;
            private String enterPosition;
            private String humanImage;
            private String updateTime;
            private String enterName;
            private String fullPayEndName;
            private String jobPosition;
            private String humanName;

            /**
             * The humanName accessors come before the other accessors but behave like every other
             * pair: they store and return the field as given.
             */
            public String getHumanName() {
                return humanName;
            }

            public void setHumanName(String humanName) {
                this.humanName = humanName;
            }

            public void setCentreId(String centreId) {
                this.centreId = centreId;
            }

            public void setEnterDepartment(String enterDepartment) {
                this.enterDepartment = enterDepartment;
            }

            public void setFullPayStartName(String fullPayStartName) {
                this.fullPayStartName = fullPayStartName;
            }

            public void setEnterPerSinc(String enterPerSinc) {
                this.enterPerSinc = enterPerSinc;
            }

            public void setEnterPosition(String enterPosition) {
                this.enterPosition = enterPosition;
            }

            public void setHumanImage(String humanImage) {
                this.humanImage = humanImage;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setEnterName(String enterName) {
                this.enterName = enterName;
            }

            public void setFullPayEndName(String fullPayEndName) {
                this.fullPayEndName = fullPayEndName;
            }

            public void setJobPosition(String jobPosition) {
                this.jobPosition = jobPosition;
            }

            public String getCentreId() {
                return centreId;
            }

            public String getEnterDepartment() {
                return enterDepartment;
            }

            public String getFullPayStartName() {
                return fullPayStartName;
            }

            public String getEnterPerSinc() {
                return enterPerSinc;
            }

            public String getEnterPosition() {
                return enterPosition;
            }

            public String getHumanImage() {
                return humanImage;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getEnterName() {
                return enterName;
            }

            public String getFullPayEndName() {
                return fullPayEndName;
            }

            public String getJobPosition() {
                return jobPosition;
            }
        }
    }
}
