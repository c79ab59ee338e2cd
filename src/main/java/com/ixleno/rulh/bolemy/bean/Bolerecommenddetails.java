/*
 * Models a nested record as mutable fields only. The outer object holds five strings and one
 * DataEntity. The DataEntity holds thirty-four strings and a list of CentreListEntity. Each
 * CentreListEntity holds two strings and a list with an unknown element type. Values pass downward
 * by reference, from the outer object to DataEntity to CentreListEntity, and every accessor stores
 * or returns one field with no checks, conversion or copying. Both nested classes are inner
 * (non-static), so each instance is bound to an enclosing instance, and code building the tree by
 * hand must create the outer object first.
 */
package com.ixleno.rulh.bolemy.bean;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists. Every field starts as
 * null and stays null until its setter runs, so every getter may return null. The setters can run
 * in any order, because none reads or changes another field.
 */
public class Bolerecommenddetails {
    private String msg;
    /**
     * This is a separate field from DataEntity.humanId. Setting one never changes the other, so
     * code that needs both to agree must set each one.
     */
    private String humanId;
    /**
     * Held as a String rather than a boolean, so callers must compare text. A null value here is
     * distinct from every flag text.
     */
    private String isNot;
    /**
     * Holds the exact reference passed to setData, not a copy. Changes made to that DataEntity
     * afterwards are visible through getData.
     */
    private DataEntity data;
    private String cmd;
    /**
     * Kept as plain text that no method here reads, so any success or failure check on it is left
     * to the caller.
     */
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
     * Declared without static, so every DataEntity carries a hidden reference to a
     * Bolerecommenddetails. Creating one from outside needs an existing outer instance, written as
     * outer.new DataEntity().
     */
    public class DataEntity {
        /**
         * Every field in this block is a String, so any value used as a number or time must be
         * parsed by the caller. For example, Integer.parseInt("3") gives 3, while null or ""
         * throws NumberFormatException.
         */
        private String fullPayEndName;
        private String enterId;
        private String fullPayStartName;
        private String jobAttribute;
        private String workArrivalStart;
        private String personJobId;
        private String enterFinancName;
        private String workArdessName;
        private String commission;
        private String enterName;
        private String centreId;
        private String numberJob;
        private String centerAudition;
        private String jobWorkYear;
        private String educationJobName;
        private String humanName;
        /**
         * Only this field in DataEntity is not a String. It is null unless setCentreList was
         * called, and an empty list and null mean different things to a caller that iterates it.
         */
        private List<CentreListEntity> centreList;
        private String jobPosition;
        /**
         * Shares its name with the outer humanId but is stored independently, so the two can hold
         * different values.
         */
        private String humanId;
        private String enterNumberName;
        private String diplomaId;
        private String isNotScore;
        private String jobWanfedId;
        private String diplomaName;
        private String enterLogo;
        private String enterNatureName;
        private String workArrivalEnd;
        private String workJobLifeName;
        private String humanSex;
        private String compSincerity;
        private String humanImage;
        private String timingTime;
        private String serverDate;
        private String pushAccept;
        private String humanPhone;

        public String getHumanPhone() {
            return humanPhone;
        }

        public void setHumanPhone(String humanPhone) {
            this.humanPhone = humanPhone;
        }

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

        public String getPushAccept() {
            return pushAccept;
        }

        public void setPushAccept(String pushAccept) {
            this.pushAccept = pushAccept;
        }

        /**
         * Each setter writes exactly one field and each getter returns exactly one. The separate
         * setter and getter blocks have no effect on behavior.
         */
        public void setWorkArrivalEnd(String workArrivalEnd) {
            this.workArrivalEnd = workArrivalEnd;
        }

        public void setWorkJobLifeName(String workJobLifeName) {
            this.workJobLifeName = workJobLifeName;
        }

        public void setHumanSex(String humanSex) {
            this.humanSex = humanSex;
        }

        public void setCompSincerity(String compSincerity) {
            this.compSincerity = compSincerity;
        }

        public void setHumanImage(String humanImage) {
            this.humanImage = humanImage;
        }

        public void setFullPayEndName(String fullPayEndName) {
            this.fullPayEndName = fullPayEndName;
        }

        public void setEnterId(String enterId) {
            this.enterId = enterId;
        }

        public void setFullPayStartName(String fullPayStartName) {
            this.fullPayStartName = fullPayStartName;
        }

        public void setJobAttribute(String jobAttribute) {
            this.jobAttribute = jobAttribute;
        }

        public void setWorkArrivalStart(String workArrivalStart) {
            this.workArrivalStart = workArrivalStart;
        }

        public void setPersonJobId(String personJobId) {
            this.personJobId = personJobId;
        }

        public void setEnterFinancName(String enterFinancName) {
            this.enterFinancName = enterFinancName;
        }

        public void setWorkArdessName(String workArdessName) {
            this.workArdessName = workArdessName;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public void setEnterName(String enterName) {
            this.enterName = enterName;
        }

        public void setCentreId(String centreId) {
            this.centreId = centreId;
        }

        public void setNumberJob(String numberJob) {
            this.numberJob = numberJob;
        }

        public void setCenterAudition(String centerAudition) {
            this.centerAudition = centerAudition;
        }

        public void setJobWorkYear(String jobWorkYear) {
            this.jobWorkYear = jobWorkYear;
        }

        public void setEducationJobName(String educationJobName) {
            this.educationJobName = educationJobName;
        }

        public void setHumanName(String humanName) {
            this.humanName = humanName;
        }

        /**
         * Accepts null or an empty list without complaint. Iterating the result of getCentreList
         * after a null was stored throws NullPointerException, so callers must check first.
         */
        public void setCentreList(List<CentreListEntity> centreList) {
            this.centreList = centreList;
        }

        public void setJobPosition(String jobPosition) {
            this.jobPosition = jobPosition;
        }

        public void setHumanId(String humanId) {
            this.humanId = humanId;
        }

        public void setEnterNumberName(String enterNumberName) {
            this.enterNumberName = enterNumberName;
        }

        public void setDiplomaId(String diplomaId) {
            this.diplomaId = diplomaId;
        }

        public void setIsNotScore(String isNotScore) {
            this.isNotScore = isNotScore;
        }

        public void setJobWanfedId(String jobWanfedId) {
            this.jobWanfedId = jobWanfedId;
        }

        public void setDiplomaName(String diplomaName) {
            this.diplomaName = diplomaName;
        }

        public void setEnterLogo(String enterLogo) {
            this.enterLogo = enterLogo;
        }

        public void setEnterNatureName(String enterNatureName) {
            this.enterNatureName = enterNatureName;
        }

        public String getWorkArrivalEnd() {
            return workArrivalEnd;
        }

        public String getWorkJobLifeName() {
            return workJobLifeName;
        }

        public String getHumanSex() {
            return humanSex;
        }

        public String getCompSincerity() {
            return compSincerity;
        }

        public String getHumanImage() {
            return humanImage;
        }

        public String getFullPayEndName() {
            return fullPayEndName;
        }

        public String getEnterId() {
            return enterId;
        }

        public String getFullPayStartName() {
            return fullPayStartName;
        }

        public String getJobAttribute() {
            return jobAttribute;
        }

        public String getWorkArrivalStart() {
            return workArrivalStart;
        }

        public String getPersonJobId() {
            return personJobId;
        }

        public String getEnterFinancName() {
            return enterFinancName;
        }

        public String getWorkArdessName() {
            return workArdessName;
        }

        public String getCommission() {
            return commission;
        }

        public String getEnterName() {
            return enterName;
        }

        public String getCentreId() {
            return centreId;
        }

        public String getNumberJob() {
            return numberJob;
        }

        public String getCenterAudition() {
            return centerAudition;
        }

        public String getJobWorkYear() {
            return jobWorkYear;
        }

        public String getEducationJobName() {
            return educationJobName;
        }

        public String getHumanName() {
            return humanName;
        }

        /**
         * Returns the stored list itself, so adding or removing elements through it changes this
         * DataEntity's contents.
         */
        public List<CentreListEntity> getCentreList() {
            return centreList;
        }

        public String getJobPosition() {
            return jobPosition;
        }

        public String getHumanId() {
            return humanId;
        }

        public String getEnterNumberName() {
            return enterNumberName;
        }

        public String getDiplomaId() {
            return diplomaId;
        }

        public String getIsNotScore() {
            return isNotScore;
        }

        public String getJobWanfedId() {
            return jobWanfedId;
        }

        public String getDiplomaName() {
            return diplomaName;
        }

        public String getEnterLogo() {
            return enterLogo;
        }

        public String getEnterNatureName() {
            return enterNatureName;
        }

        /**
         * Also an inner class, nested in DataEntity. Building one by hand needs a chain of
         * instances: outer.new DataEntity(), then data.new CentreListEntity().
         */
        public class CentreListEntity {
            private String newsInvite;
            private String updateTime;
            /**
             * Typed List<?>, so elements can be read only as Object, and nothing except null can
             * be added through this reference. Callers must cast each element to the type they
             * expect.
             */
            private List<?> centreList;

            public void setNewsInvite(String newsInvite) {
                this.newsInvite = newsInvite;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Because of the wildcard, any list type fits here, for example a List<String> or a
             * List<Integer>. The element type is not recorded anywhere in this class.
             */
            public void setCentreList(List<?> centreList) {
                this.centreList = centreList;
            }

            public String getNewsInvite() {
                return newsInvite;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            /**
             * Returns the same wildcard list that was set, with no copy and no element type.
             */
            public List<?> getCentreList() {
                return centreList;
            }
        }
    }
}
