/*
 * Models a paged result. An outer object holds five strings and a DataEntity. That DataEntity
 * pairs a pageNumber string with a list of ContentEntity records of twelve strings each. Values
 * pass from the outer object to DataEntity to each ContentEntity by reference, and accessors store
 * and return fields unchanged. Both nested classes are inner classes, so building them by hand
 * needs outer.new DataEntity() followed by data.new ContentEntity().
 */
package com.ixleno.rulh.bolemy.bean;

import java.util.List;

/**
 * Fields are null until set. The outer humanId is stored separately from each
 * ContentEntity.humanId.
 */
public class Boletreasurynum {
    private String msg;
    private String humanId;
    private String isNot;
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
     * Non-static inner class, so each instance holds a reference to its enclosing Boletreasurynum.
     */
    public class DataEntity {
        /**
         * Held as text, so paging arithmetic needs parsing first. For example,
         * Integer.parseInt("2") + 1 gives 3, while adding 1 to the string itself gives "21".
         */
        private String pageNumber;
        /**
         * Stored and returned by reference. Null and an empty list are both possible and must be
         * told apart before iterating.
         */
        private List<ContentEntity> content;

        public void setPageNumber(String pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setContent(List<ContentEntity> content) {
            this.content = content;
        }

        public String getPageNumber() {
            return pageNumber;
        }

        public List<ContentEntity> getContent() {
            return content;
        }

        /**
         * Inner class of DataEntity, so it needs a DataEntity instance to exist.
         */
        public class ContentEntity {
            private String personPayStartName;
            private String humanId;
            private String humanSex;
            private String personJobId;
            private String humanBasicVO;
            private String jobWorkYear;
            private String humanImage;
            private String diplomaName;
            private String boleHelpId;
            private String humanName;
            private String personFunctionName;
            /**
             * Like every field in ContentEntity this is a String, so numeric comparison needs
             * Integer.parseInt, which throws NumberFormatException on null or non-digit text.
             */
            private String humanAge;

            public void setPersonPayStartName(String personPayStartName) {
                this.personPayStartName = personPayStartName;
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

            public void setHumanBasicVO(String humanBasicVO) {
                this.humanBasicVO = humanBasicVO;
            }

            public void setJobWorkYear(String jobWorkYear) {
                this.jobWorkYear = jobWorkYear;
            }

            public void setHumanImage(String humanImage) {
                this.humanImage = humanImage;
            }

            public void setDiplomaName(String diplomaName) {
                this.diplomaName = diplomaName;
            }

            public void setBoleHelpId(String boleHelpId) {
                this.boleHelpId = boleHelpId;
            }

            public void setHumanName(String humanName) {
                this.humanName = humanName;
            }

            public void setPersonFunctionName(String personFunctionName) {
                this.personFunctionName = personFunctionName;
            }

            public void setHumanAge(String humanAge) {
                this.humanAge = humanAge;
            }

            public String getPersonPayStartName() {
                return personPayStartName;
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

            public String getHumanBasicVO() {
                return humanBasicVO;
            }

            public String getJobWorkYear() {
                return jobWorkYear;
            }

            public String getHumanImage() {
                return humanImage;
            }

            public String getDiplomaName() {
                return diplomaName;
            }

            public String getBoleHelpId() {
                return boleHelpId;
            }

            public String getHumanName() {
                return humanName;
            }

            public String getPersonFunctionName() {
                return personFunctionName;
            }

            public String getHumanAge() {
                return humanAge;
            }
        }
    }
}
