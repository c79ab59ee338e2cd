/*
 * Models the detail reply for one job: the same msg, humanId, isNot, cmd and state envelope wraps
 * a single DataEntity rather than a page of rows. DataEntity carries the job's text fields, two
 * nested objects, personJobEnterBasicVO and personJobEnterVO, and two typed lists, wanfedList of
 * skill rows and welfareList of welfare rows. Every class is a non-static inner class, so each
 * nested instance is tied to an enclosing instance of the class above it. There is no logic: each
 * getter returns whatever its setter last stored, and unset fields are null.
 */
package com.ixleno.rulh.bolebecome.bean;

import java.util.List;

public class Boledetailsget {

    private String msg;
    /**
     * humanId is stored as text and never read or checked by this class.
     */
    private String humanId;
    /**
     * isNot is an opaque string; no code here interprets it.
     */
    private String isNot;
    /**
     * A single object, unlike the paged content lists in BoleRankBeanMain and Bolejobget, so
     * callers reach job fields straight through getData() after a null check.
     */
    private DataEntity data;
    private String cmd;
    /**
     * state is text, so any success check must compare strings.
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
     * A non-static inner class; its own nested types can only be created with an instance of it as
     * the enclosing object.
     */
    public class DataEntity {

        /**
         * numberJobFish and numberJob are separate strings, and the bean keeps no relation between
         * them.
         */
        private String numberJobFish;
        private String workJobLifeName;
        private String numberJob;
        private String educationJobName;
        /**
         * updateTime is stored as text in whatever form it was set; no date parsing happens here.
         */
        private String updateTime;
        /**
         * The pay end and pay start names are set independently, and the bean keeps no ordering or
         * relation between the two.
         */
        private String fullPayEndName;
        /**
         * Typed as a nested object here, while Bolejobget keeps a field of the same name as a
         * plain String, so values cannot be copied between the two beans directly.
         */
        private PersonJobEnterBasicVOEntity personJobEnterBasicVO;
        /**
         * workArdessDe, workArdessName, workArdessX and workArdessY are independent strings;
         * anything that treats X or Y as numbers must parse them and cope with null or malformed
         * text.
         */
        private String workArdessDe;
        private String jobDescribe;
        private String jobPosition;
        private String fullPayStartName;
        private String jobAttribute;
        private PersonJobEnterVOEntity personJobEnterVO;
        private String workArdessName;
        private String workIndustryName;
        private String jobWanfedId;
        private String workType;
        private String workArdessX;
        /**
         * commission is text; it must be parsed before any arithmetic.
         */
        private String commission;
        private String workArdessY;
        /**
         * jobType, workType and jobAttribute are three separate strings with no shared set of
         * values defined here.
         */
        private String jobType;
        private String workFunctionName;
        /**
         * Elements are WanfedListEntity objects, an inner class of DataEntity, so each one is
         * bound to a DataEntity instance; the list is stored as passed in and is null until set.
         */
        private List<WanfedListEntity> wanfedList;
        /**
         * Same rule as wanfedList: stored as given, null until set, and each element is an inner
         * WelfareListEntity.
         */
        private List<WelfareListEntity> welfareList;

        /**
         * Sits ahead of the setters but behaves like every other accessor, returning the stored
         * value or null.
         */
        public String getNumberJobFish() {
            return numberJobFish;
        }

        public void setNumberJobFish(String numberJobFish) {
            this.numberJobFish = numberJobFish;
        }

        public void setWorkJobLifeName(String workJobLifeName) {
            this.workJobLifeName = workJobLifeName;
        }

        public void setNumberJob(String numberJob) {
            this.numberJob = numberJob;
        }

        public void setEducationJobName(String educationJobName) {
            this.educationJobName = educationJobName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setFullPayEndName(String fullPayEndName) {
            this.fullPayEndName = fullPayEndName;
        }

        public void setPersonJobEnterBasicVO(PersonJobEnterBasicVOEntity personJobEnterBasicVO) {
            this.personJobEnterBasicVO = personJobEnterBasicVO;
        }

        public void setWorkArdessDe(String workArdessDe) {
            this.workArdessDe = workArdessDe;
        }

        public void setJobDescribe(String jobDescribe) {
            this.jobDescribe = jobDescribe;
        }

        public void setJobPosition(String jobPosition) {
            this.jobPosition = jobPosition;
        }

        public void setFullPayStartName(String fullPayStartName) {
            this.fullPayStartName = fullPayStartName;
        }

        public void setJobAttribute(String jobAttribute) {
            this.jobAttribute = jobAttribute;
        }

        public void setWanfedList(List<WanfedListEntity> wanfedList) {
            this.wanfedList = wanfedList;
        }

        public void setPersonJobEnterVO(PersonJobEnterVOEntity personJobEnterVO) {
            this.personJobEnterVO = personJobEnterVO;
        }

        public void setWorkArdessName(String workArdessName) {
            this.workArdessName = workArdessName;
        }

        public void setWorkIndustryName(String workIndustryName) {
            this.workIndustryName = workIndustryName;
        }

        public void setJobWanfedId(String jobWanfedId) {
            this.jobWanfedId = jobWanfedId;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        public void setWorkArdessX(String workArdessX) {
            this.workArdessX = workArdessX;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public void setWorkArdessY(String workArdessY) {
            this.workArdessY = workArdessY;
        }

        public void setJobType(String jobType) {
            this.jobType = jobType;
        }

        public void setWelfareList(List<WelfareListEntity> welfareList) {
            this.welfareList = welfareList;
        }

        public void setWorkFunctionName(String workFunctionName) {
            this.workFunctionName = workFunctionName;
        }

        public String getWorkJobLifeName() {
            return workJobLifeName;
        }

        public String getNumberJob() {
            return numberJob;
        }

        public String getEducationJobName() {
            return educationJobName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getFullPayEndName() {
            return fullPayEndName;
        }

        public PersonJobEnterBasicVOEntity getPersonJobEnterBasicVO() {
            return personJobEnterBasicVO;
        }

        public String getWorkArdessDe() {
            return workArdessDe;
        }

        public String getJobDescribe() {
            return jobDescribe;
        }

        public String getJobPosition() {
            return jobPosition;
        }

        public String getFullPayStartName() {
            return fullPayStartName;
        }

        public String getJobAttribute() {
            return jobAttribute;
        }

        public List<WanfedListEntity> getWanfedList() {
            return wanfedList;
        }

        public PersonJobEnterVOEntity getPersonJobEnterVO() {
            return personJobEnterVO;
        }

        public String getWorkArdessName() {
            return workArdessName;
        }

        public String getWorkIndustryName() {
            return workIndustryName;
        }

        public String getJobWanfedId() {
            return jobWanfedId;
        }

        public String getWorkType() {
            return workType;
        }

        public String getWorkArdessX() {
            return workArdessX;
        }

        public String getCommission() {
            return commission;
        }

        public String getWorkArdessY() {
            return workArdessY;
        }

        public String getJobType() {
            return jobType;
        }

        public List<WelfareListEntity> getWelfareList() {
            return welfareList;
        }

        public String getWorkFunctionName() {
            return workFunctionName;
        }

        /**
         * Five strings: position, sincerity, image, name and enterPerId; nothing links enterPerId
         * to enterId in PersonJobEnterVOEntity.
         */
        public class PersonJobEnterBasicVOEntity {

            private String enterPosition;
            private String enterSincerity;
            private String humanImage;
            private String enterName;
            private String enterPerId;

            public void setEnterPosition(String enterPosition) {
                this.enterPosition = enterPosition;
            }

            public void setEnterSincerity(String enterSincerity) {
                this.enterSincerity = enterSincerity;
            }

            public void setHumanImage(String humanImage) {
                this.humanImage = humanImage;
            }

            public void setEnterName(String enterName) {
                this.enterName = enterName;
            }

            public void setEnterPerId(String enterPerId) {
                this.enterPerId = enterPerId;
            }

            public String getEnterPosition() {
                return enterPosition;
            }

            public String getEnterSincerity() {
                return enterSincerity;
            }

            public String getHumanImage() {
                return humanImage;
            }

            public String getEnterName() {
                return enterName;
            }

            public String getEnterPerId() {
                return enterPerId;
            }
        }

        /**
         * One skill row of id, name and value strings; skillsValue is text, so any level in it
         * must be parsed by the caller.
         */
        public class WanfedListEntity {

            private String jobSkillId;
            private String skillsName;
            private String skillsValue;

            public void setJobSkillId(String jobSkillId) {
                this.jobSkillId = jobSkillId;
            }

            public void setSkillsName(String skillsName) {
                this.skillsName = skillsName;
            }

            public void setSkillsValue(String skillsValue) {
                this.skillsValue = skillsValue;
            }

            public String getJobSkillId() {
                return jobSkillId;
            }

            public String getSkillsName() {
                return skillsName;
            }

            public String getSkillsValue() {
                return skillsValue;
            }
        }

        /**
         * Nine company strings from industry name to enterId; its enterName is a separate field
         * from the one in PersonJobEnterBasicVOEntity, and nothing keeps the two equal.
         */
        public class PersonJobEnterVOEntity {

            private String enterIndustryName;
            private String enterFinancName;
            private String enterNumberName;
            private String compSincerity;
            private String enterShortName;
            private String enterLogo;
            private String enterName;
            private String enterNatureName;
            private String enterId;

            /**
             * Placed ahead of the setters but works like every other getter here.
             */
            public String getEnterIndustryName() {
                return enterIndustryName;
            }

            public void setEnterIndustryName(String enterIndustryName) {
                this.enterIndustryName = enterIndustryName;
            }

            public void setEnterFinancName(String enterFinancName) {
                this.enterFinancName = enterFinancName;
            }

            public void setEnterNumberName(String enterNumberName) {
                this.enterNumberName = enterNumberName;
            }

            public void setCompSincerity(String compSincerity) {
                this.compSincerity = compSincerity;
            }

            public void setEnterShortName(String enterShortName) {
                this.enterShortName = enterShortName;
            }

            public void setEnterLogo(String enterLogo) {
                this.enterLogo = enterLogo;
            }

            public void setEnterName(String enterName) {
                this.enterName = enterName;
            }

            public void setEnterNatureName(String enterNatureName) {
                this.enterNatureName = enterNatureName;
            }

            public void setEnterId(String enterId) {
                this.enterId = enterId;
            }

            public String getEnterFinancName() {
                return enterFinancName;
            }

            public String getEnterNumberName() {
                return enterNumberName;
            }

            public String getCompSincerity() {
                return compSincerity;
            }

            public String getEnterShortName() {
                return enterShortName;
            }

            public String getEnterLogo() {
                return enterLogo;
            }

            public String getEnterName() {
                return enterName;
            }

            public String getEnterNatureName() {
                return enterNatureName;
            }

            public String getEnterId() {
                return enterId;
            }
        }

        /**
         * One welfare row: an id and the welfare text, both strings.
         */
        public class WelfareListEntity {

            private String jobWeId;
            private String jobWelfare;

            public void setJobWeId(String jobWeId) {
                this.jobWeId = jobWeId;
            }

            public void setJobWelfare(String jobWelfare) {
                this.jobWelfare = jobWelfare;
            }

            public String getJobWeId() {
                return jobWeId;
            }

            public String getJobWelfare() {
                return jobWelfare;
            }
        }
    }
}
