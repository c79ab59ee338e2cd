/*
 * Holds a paged list of recommendation entries as mutable beans. An envelope with message, command
 * and state strings wraps a DataEntity whose content list holds one ContentEntity per entry,
 * together with a pageNumber string. Each setter stores its argument as given and each getter
 * returns it, with no checks, parsing or copying, so nulls and empty strings pass straight
 * through. DataEntity and ContentEntity are non-static inner classes, so an entry can only be
 * constructed through an existing DataEntity, which in turn needs an existing Bolerecommend.
 */
package com.ixleno.rulh.bolemy.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until set.
 */
public class Bolerecommend {

    private String msg;
    /**
     * Independent of the humanId carried by each ContentEntity; nothing keeps them in step.
     */
    private String humanId;
    private String isNot;
    /**
     * Null until setData is called, so getData().getContent() must be null-checked at both steps.
     */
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
     * Created through an outer instance, as in recommend.new DataEntity(); that does not attach
     * it, so setData is still required.
     */
    public class DataEntity {

        private List<ContentEntity> content;
        /**
         * A String that is never parsed here, and nothing ties it to the size of the content list;
         * callers treating it as a number must handle unparseable text.
         */
        private String pageNumber;

        public void setPageNumber(String pageNumber) {
            this.pageNumber = pageNumber;
        }

        /**
         * Stores the caller's list reference, so later changes to that list are visible here and
         * getContent returns the same object.
         */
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
         * Needs a DataEntity instance, for example data.new ContentEntity(); constructing one does
         * not add it to content, which the caller must do.
         */
        public class ContentEntity {

            private String centreId;
            private String recomType;
            private String humanSex;
            private String centerAudition;
            private String jobWorkYear;
            private String humanImage;
            private String humanName;
            /**
             * The element type is unknown to this class: readers get Object and must cast, and
             * through a List<?> reference only null can be added.
             */
            private List<?> centreList;
            private String jobPosition;
            private String jobAttribute;
            private String humanId;
            private String personJobId;
            private String isNotScore;
            private String jobWanfedId;
            private String diplomaName;
            private String enterName;
            /**
             * serverDate, timingTime and updateTime are plain Strings, so any ordering or time
             * comparison needs the caller to parse them and decide what to do with bad text.
             */
            private String serverDate;
            private String timingTime;
            private String updateTime;
            private String pushId;
            private String pushAccept;

            /**
             * These four key fields are grouped together, but nothing requires them to be set as a
             * group; any of them may be null on its own.
             */
            private String keyId;
            private String keyCommission;
            private String keyExpireTime;
            private String keyInvite;

            public String getKeyId() {
                return keyId;
            }

            public void setKeyId(String keyId) {
                this.keyId = keyId;
            }

            public String getKeyCommission() {
                return keyCommission;
            }

            public void setKeyCommission(String keyCommission) {
                this.keyCommission = keyCommission;
            }

            public String getKeyExpireTime() {
                return keyExpireTime;
            }

            public void setKeyExpireTime(String keyExpireTime) {
                this.keyExpireTime = keyExpireTime;
            }

            public String getKeyInvite() {
                return keyInvite;
            }

            public void setKeyInvite(String keyInvite) {
                this.keyInvite = keyInvite;
            }

            public String getServerDate() {
                return serverDate;
            }

            public void setServerDate(String serverDate) {
                this.serverDate = serverDate;
            }

            public String getTimingTime() {
                return timingTime;
            }

            public void setTimingTime(String timingTime) {
                this.timingTime = timingTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getPushAccept() {
                return pushAccept;
            }

            public void setPushAccept(String pushAccept) {
                this.pushAccept = pushAccept;
            }

            public String getPushId() {
                return pushId;
            }

            public void setPushId(String pushId) {
                this.pushId = pushId;
            }

            public void setCentreId(String centreId) {
                this.centreId = centreId;
            }

            public void setRecomType(String recomType) {
                this.recomType = recomType;
            }

            public void setHumanSex(String humanSex) {
                this.humanSex = humanSex;
            }

            public void setCenterAudition(String centerAudition) {
                this.centerAudition = centerAudition;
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

            public void setCentreList(List<?> centreList) {
                this.centreList = centreList;
            }

            public void setJobPosition(String jobPosition) {
                this.jobPosition = jobPosition;
            }

            public void setJobAttribute(String jobAttribute) {
                this.jobAttribute = jobAttribute;
            }

            public void setHumanId(String humanId) {
                this.humanId = humanId;
            }

            public void setPersonJobId(String personJobId) {
                this.personJobId = personJobId;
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

            public void setEnterName(String enterName) {
                this.enterName = enterName;
            }

            public String getCentreId() {
                return centreId;
            }

            public String getRecomType() {
                return recomType;
            }

            public String getHumanSex() {
                return humanSex;
            }

            public String getCenterAudition() {
                return centerAudition;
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

            /**
             * Returns the stored list itself rather than a copy, so changes through it affect this
             * entry.
             */
            public List<?> getCentreList() {
                return centreList;
            }

            public String getJobPosition() {
                return jobPosition;
            }

            public String getJobAttribute() {
                return jobAttribute;
            }

            public String getHumanId() {
                return humanId;
            }

            public String getPersonJobId() {
                return personJobId;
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

            public String getEnterName() {
                return enterName;
            }
        }
    }
}
