/*
 * Holds a detailed reply of three string fields and a DataBean that gathers twenty-eight values
 * about one record. One of those values is a nested BoleHelpListVOBean with its own fields and an
 * untyped list. Unlike the inner classes of Bolerespondget and Centrelistget, DataBean and
 * BoleHelpListVOBean are static nested classes, so each can be created on its own without an
 * enclosing instance. Every member only stores or returns a value; nothing is validated, converted
 * or derived, and any field not set stays null.
 */
package com.ixleno.rulh.news.bean;

import java.util.List;

public class Helptrickdetails {

    private String cmd;
    private String msg;
    private String state;
    /**
     * Null until setData runs, so callers reading nested values through getData() must check it
     * first or risk a NullPointerException.
     */
    private DataBean data;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the same DataBean object that was set, not a copy, so changes made through it are
     * seen by every holder of this reply.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so new Helptrickdetails.DataBean() works without a Helptrickdetails instance, and
     * the object holds no reference back to one.
     */
    public static class DataBean {

        private String boleHelpId;
        private String enterId;
        private String enterPerId;
        private String educationJobName;
        private String workFunctionName;
        private String workArdessName;
        /**
         * workArrivalStart and workArrivalEnd are stored apart as Strings; nothing here ties them
         * together or orders them, so a reader comparing them must parse both first.
         */
        private String workArrivalStart;
        private String workArrivalEnd;
        private String jobAttribute;
        private String workJobLifeName;
        private String jobWanfedId;
        private String commission;
        /**
         * fullPayStartName and fullPayEndName are likewise two independent Strings; setting one
         * never touches the other, and either can be null alone.
         */
        private String fullPayStartName;
        private String fullPayEndName;
        /**
         * Belongs to DataBean only; BoleHelpListVOBean has its own separate status field, and
         * setting one never changes the other.
         */
        private String status;
        private String numberJob;
        private String updateTime;
        private String enterLogo;
        private String enterName;
        private String enterNature;
        private String enterIndustry;
        /**
         * Kept as a String, so any text, including leading zeros or non-digit characters, survives
         * unchanged.
         */
        private String enterNumber;
        private String enterSincerity;
        private String enterWeChat;
        private String enterPhone;
        /**
         * Held by reference: the getter returns the same nested object that was set, so changes
         * made through it show up here; null until set.
         */
        private BoleHelpListVOBean boleHelpListVO;
        /**
         * serverDate and timingTime are both raw Strings; no time parsing, comparison or zone
         * handling happens in this class.
         */
        private String serverDate;
        private String timingTime;

        public String getTimingTime() {
            return timingTime;
        }

        public void setTimingTime(String timingTime) {
            this.timingTime = timingTime;
        }

        public String getServerDate() {
            return serverDate;
        }

        public void setServerDate(String serverDate) {
            this.serverDate = serverDate;
        }

        public String getJobAttribute() {
            return jobAttribute;
        }

        public void setJobAttribute(String jobAttribute) {
            this.jobAttribute = jobAttribute;
        }

        public String getEnterNature() {
            return enterNature;
        }

        public void setEnterNature(String enterNature) {
            this.enterNature = enterNature;
        }



        public String getBoleHelpId() {
            return boleHelpId;
        }

        public void setBoleHelpId(String boleHelpId) {
            this.boleHelpId = boleHelpId;
        }



        public BoleHelpListVOBean getBoleHelpListVO() {
            return boleHelpListVO;
        }

        public void setBoleHelpListVO(BoleHelpListVOBean boleHelpListVO) {
            this.boleHelpListVO = boleHelpListVO;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getEducationJobName() {
            return educationJobName;
        }

        public void setEducationJobName(String educationJobName) {
            this.educationJobName = educationJobName;
        }

        public String getEnterId() {
            return enterId;
        }

        public void setEnterId(String enterId) {
            this.enterId = enterId;
        }

        public String getEnterIndustry() {
            return enterIndustry;
        }

        public void setEnterIndustry(String enterIndustry) {
            this.enterIndustry = enterIndustry;
        }

        public String getEnterLogo() {
            return enterLogo;
        }

        public void setEnterLogo(String enterLogo) {
            this.enterLogo = enterLogo;
        }

        public String getEnterName() {
            return enterName;
        }

        public void setEnterName(String enterName) {
            this.enterName = enterName;
        }

        public String getEnterNumber() {
            return enterNumber;
        }

        public void setEnterNumber(String enterNumber) {
            this.enterNumber = enterNumber;
        }

        public String getEnterPerId() {
            return enterPerId;
        }

        public void setEnterPerId(String enterPerId) {
            this.enterPerId = enterPerId;
        }

        public String getEnterPhone() {
            return enterPhone;
        }

        public void setEnterPhone(String enterPhone) {
            this.enterPhone = enterPhone;
        }

        public String getEnterSincerity() {
            return enterSincerity;
        }

        public void setEnterSincerity(String enterSincerity) {
            this.enterSincerity = enterSincerity;
        }

        public String getEnterWeChat() {
            return enterWeChat;
        }

        public void setEnterWeChat(String enterWeChat) {
            this.enterWeChat = enterWeChat;
        }

        public String getFullPayEndName() {
            return fullPayEndName;
        }

        public void setFullPayEndName(String fullPayEndName) {
            this.fullPayEndName = fullPayEndName;
        }

        public String getFullPayStartName() {
            return fullPayStartName;
        }

        public void setFullPayStartName(String fullPayStartName) {
            this.fullPayStartName = fullPayStartName;
        }

        public String getJobWanfedId() {
            return jobWanfedId;
        }

        public void setJobWanfedId(String jobWanfedId) {
            this.jobWanfedId = jobWanfedId;
        }

        public String getNumberJob() {
            return numberJob;
        }

        public void setNumberJob(String numberJob) {
            this.numberJob = numberJob;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }


        public String getWorkArdessName() {
            return workArdessName;
        }

        public void setWorkArdessName(String workArdessName) {
            this.workArdessName = workArdessName;
        }



        public String getWorkArrivalEnd() {
            return workArrivalEnd;
        }

        public void setWorkArrivalEnd(String workArrivalEnd) {
            this.workArrivalEnd = workArrivalEnd;
        }

        public String getWorkArrivalStart() {
            return workArrivalStart;
        }

        public void setWorkArrivalStart(String workArrivalStart) {
            this.workArrivalStart = workArrivalStart;
        }

        public String getWorkFunctionName() {
            return workFunctionName;
        }

        public void setWorkFunctionName(String workFunctionName) {
            this.workFunctionName = workFunctionName;
        }

        public String getWorkJobLifeName() {
            return workJobLifeName;
        }

        public void setWorkJobLifeName(String workJobLifeName) {
            this.workJobLifeName = workJobLifeName;
        }



        /**
         * Static nested inside DataBean, so it can be created as new
         * Helptrickdetails.DataBean.BoleHelpListVOBean() with no outer object.
         */
        public static class BoleHelpListVOBean {
            /**
             * Kept separate from DataBean's boleHelpId; the two ids are never linked or compared
             * by this code.
             */
            private String boleHelpListId;
            private String name;
            private String cvPath;
            private String sex;
            /**
             * A String rather than a number, so numeric checks or sorting need parsing first, and
             * a missing value stays null rather than 0.
             */
            private String age;
            private String diplomaName;
            private String workYearName;
            private String status;
            /**
             * Declared with a wildcard element type, so readers get plain Object elements and must
             * cast, and only null can be added through this reference.
             */
            private List<?> newsList;

            public String getCvPath() {
                return cvPath;
            }

            public void setCvPath(String cvPath) {
                this.cvPath = cvPath;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getBoleHelpListId() {
                return boleHelpListId;
            }

            public void setBoleHelpListId(String boleHelpListId) {
                this.boleHelpListId = boleHelpListId;
            }

            public String getDiplomaName() {
                return diplomaName;
            }

            public void setDiplomaName(String diplomaName) {
                this.diplomaName = diplomaName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }



            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getWorkYearName() {
                return workYearName;
            }

            public void setWorkYearName(String workYearName) {
                this.workYearName = workYearName;
            }

            /**
             * Returns the stored list itself, not a copy; it is null until setNewsList runs.
             */
            public List<?> getNewsList() {
                return newsList;
            }

            public void setNewsList(List<?> newsList) {
                this.newsList = newsList;
            }

        }
    }
}
