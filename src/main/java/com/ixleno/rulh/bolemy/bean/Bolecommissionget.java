/*
 * Holds one page of commission records returned by a commission query. Top-level status fields
 * wrap a data object that holds a page number and a list of entries. Each entry describes a placed
 * person and job: names, position, education, entry time, pay ranges with their times, commission
 * and total pay. Every field is a String, so numeric or date comparisons must parse first. The
 * nested classes are non-static inner classes, so each needs its enclosing instance to be built
 * directly.
 */
package com.ixleno.rulh.bolemy.bean;

import java.util.List;

public class Bolecommissionget {

    /**
     * cmd : bolemy/boleCommissionget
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
     * Null until set; callers should check it before reading the page.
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
     * One page: pageNumber identifies the page and content holds its rows.
     */
    public class DataEntity {
        /**
         * pageNumber : 1
         */

        private String pageNumber;
        /**
         * Null until set; nothing here substitutes an empty list.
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
         * One commission record, with sample values in the comment below.
         */
        public class ContentEntity {
            /**
             * commId : 1
             * jobPosition : java工程师
             * jobAttribute : US==FSe
             * commProcess : null
             * entryTime : 20170402
             * humanSex : 女
             * diplomaName : 本科
             * jobWorkYear : US==NRd
             * commission : 0
             * endPayTime : 20171225
             * startPay : 2
             * endPay : 20
             * startPayTime : 20171025
             */

            private String commId;
            /**
             * humanBirthday, humanName, enterName and humanImage are not in the sample comment but
             * are mapped the same way.
             */
            private String humanBirthday;
            private String humanName;
            private String jobPosition;
            private String jobAttribute;
            /**
             * The sample carries null here, so callers reading it should expect null.
             */
            private String commProcess;
            /**
             * Sample values are 8-digit strings such as "20170402". Strings of equal length in
             * this form sort correctly as text, e.g. "20171025" compares below "20171225".
             */
            private String entryTime;
            private String humanSex;
            private String diplomaName;
            private String jobWorkYear;
            /**
             * Text, "0" in the sample; parse it before summing.
             */
            private String commission;
            private String endPayTime;
            /**
             * startPay and endPay hold the range ends as text, "2" and "20" in the sample.
             * Compared as text, "3" sorts after "20", so convert them before comparing.
             */
            private String startPay;
            private String endPay;
            private String enterName;
            private String startPayTime;
            private String humanImage;
            // 薪资
            private String totalPay;

            /**
             * Placed before the other accessors, but it is still a plain getter and setter pair.
             */
            public String getTotalPay() {
                return totalPay;
            }

            public void setTotalPay(String totalPay) {
                this.totalPay = totalPay;
            }

            public void setHumanSex(String humanSex) {
                this.humanSex = humanSex;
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

            public void setJobPosition(String jobPosition) {
                this.jobPosition = jobPosition;
            }

            public void setJobAttribute(String jobAttribute) {
                this.jobAttribute = jobAttribute;
            }

            public void setCommProcess(String commProcess) {
                this.commProcess = commProcess;
            }

            public void setEntryTime(String entryTime) {
                this.entryTime = entryTime;
            }

            public void setHumanBirthday(String humanBirthday) {
                this.humanBirthday = humanBirthday;
            }

            public void setCommId(String commId) {
                this.commId = commId;
            }

            public void setDiplomaName(String diplomaName) {
                this.diplomaName = diplomaName;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public void setEndPayTime(String endPayTime) {
                this.endPayTime = endPayTime;
            }

            public void setStartPay(String startPay) {
                this.startPay = startPay;
            }

            public void setEndPay(String endPay) {
                this.endPay = endPay;
            }

            public void setEnterName(String enterName) {
                this.enterName = enterName;
            }

            public void setStartPayTime(String startPayTime) {
                this.startPayTime = startPayTime;
            }

            public String getHumanSex() {
                return humanSex;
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

            public String getJobPosition() {
                return jobPosition;
            }

            public String getJobAttribute() {
                return jobAttribute;
            }

            public String getCommProcess() {
                return commProcess;
            }

            public String getEntryTime() {
                return entryTime;
            }

            public String getHumanBirthday() {
                return humanBirthday;
            }

            public String getCommId() {
                return commId;
            }

            public String getDiplomaName() {
                return diplomaName;
            }

            public String getCommission() {
                return commission;
            }

            public String getEndPayTime() {
                return endPayTime;
            }

            public String getStartPay() {
                return startPay;
            }

            public String getEndPay() {
                return endPay;
            }

            public String getEnterName() {
                return enterName;
            }

            public String getStartPayTime() {
                return startPayTime;
            }
        }
    }
}
