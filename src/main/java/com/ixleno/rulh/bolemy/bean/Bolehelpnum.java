/*
 * Holds one page of helped people returned by a help query. Top-level status fields wrap a data
 * object with a page number and a list of person entries. Each entry holds image, ids, sex, work
 * years, age, a help record id, a name and a diploma, all as strings. The accessors only get and
 * set fields, and the inner classes are non-static, so direct construction needs the enclosing
 * instance.
 */
package com.ixleno.rulh.bolemy.bean;

import java.util.List;

/**
 * Describe:协助人数
 */

public class Bolehelpnum {

    /**
     * cmd : bolemy/boleHelpget
     * state : 1
     * msg : 查询成功
     */

    private String cmd;
    /**
     * Status as text, "1" in the sample.
     */
    private String state;
    private String msg;
    /**
     * Null until set; check it before paging.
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
     * One page: pageNumber plus the list of people on it.
     */
    public class DataEntity {
        /**
         * pageNumber : 1
         */

        private String pageNumber;
        /**
         * Null until set; nothing defaults it to an empty list.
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
         * One helped person, with sample values shown below.
         */
        public class ContentEntity {
            /**
             * humanImage : 123
             * humanSex : 男
             * personJobId : 0005
             * jobWorkYear : US==our
             * humanAge : 5
             * boleHelpId : 11
             */

            private String humanImage;
            private String humanId;
            private String humanSex;
            private String personJobId;
            private String jobWorkYear;
            /**
             * Age as text, "5" in the sample; convert it before arithmetic.
             */
            private String humanAge;
            /**
             * Help record id kept as the string from the reply, "11" in the sample.
             */
            private String boleHelpId;
            /**
             * humanName and diplomaName are not in the sample comment but are mapped the same way.
             */
            private String humanName;
            private String diplomaName;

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

            public void setDiplomaName(String diplomaName) {
                this.diplomaName = diplomaName;
            }

            public void setBoleHelpId(String boleHelpId) {
                this.boleHelpId = boleHelpId;
            }

            public void setHumanName(String humanName) {
                this.humanName = humanName;
            }

            public void setHumanAge(String humanAge) {
                this.humanAge = humanAge;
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

            public String getDiplomaName() {
                return diplomaName;
            }

            public String getBoleHelpId() {
                return boleHelpId;
            }

            public String getHumanName() {
                return humanName;
            }

            public String getHumanAge() {
                return humanAge;
            }
        }
    }
}
