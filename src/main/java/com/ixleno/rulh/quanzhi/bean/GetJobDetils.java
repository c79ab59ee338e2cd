/*
 * Holds a three-level record as mutable fields with paired setters and getters and no other logic:
 * five strings and one DataEntity at the top, a DataEntity of job fields and lists, and four entry
 * classes nested inside DataEntity. No class here declares a constructor, so every field starts
 * null and stays null until its setter runs. All nested classes are non-static, so a DataEntity
 * can only be built from a GetJobDetils instance, and each entry class only from a DataEntity
 * instance. Reads go top-down, for example getData().getPersonJobEnterVO().getEnterName(), and any
 * null link on that path throws NullPointerException.
 */
package com.ixleno.rulh.quanzhi.bean;

import java.util.List;

public class GetJobDetils {

    /**
     * cmd, humanId, msg, isNot and state are plain text with no checks; a value such as state is
     * kept exactly as given, so any comparison or parsing is up to the caller.
     */
    private String cmd;
    private String humanId;
    private String msg;
    private String isNot;
    private String state;
    /**
     * Stays null until setData is called, so callers reading nested fields must check getData()
     * first.
     */
    private DataEntity data;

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
     * Non-static inner class: outside GetJobDetils an instance is created as outer.new
     * DataEntity(), where outer is a GetJobDetils object; a plain new DataEntity() does not
     * compile there.
     */
    public class DataEntity {

        /**
         * Typed with the nested PersonJobEnterVOEntity below, not the top-level class of the same
         * name in this package, so a value from here cannot be passed to
         * JobDetailsBean.setPersonJobEnterVO without copying its fields across.
         */
        private PersonJobEnterVOEntity personJobEnterVO;

        /**
         * Both lists are stored by reference: setWelfareList and setWanfedList keep the given list
         * object, and the getters return that same object, so later changes made through any
         * holder are seen by all.
         */
        private List<WelfareListEntity> welfareList;

        private PersonJobEnterBasicVOEntity personJobEnterBasicVO;

        /**
         * numberJob is a String, not a number; any arithmetic on it needs parsing by the caller.
         */
        private String numberJob;

        private List<WanfedListEntity> wanfedList;

        private String educationJobName;
        private String workArdessDe;
        private String updateTime;
        private String workIndustryName;
        private String workType;
        private String workFunctionName;
        private String jobDescribe;
        private String commission;
        private String fullPayStartName;
        private String workJobLifeName;
        private String jobAttribute;
        /**
         * The X and Y values are kept as text; turning them into numbers, and handling an empty or
         * malformed string, falls to whoever reads them.
         */
        private String workArdessX;
        private String workArdessY;
        private String fullPayEndName;
        private String jobType;
        private String jobPosition;
        /**
         * jobWanfedId is an independent string; nothing here links it to the entries of wanfedList
         * or checks that it matches one of their jobSkillId values.
         */
        private String jobWanfedId;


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

        /**
         * The object is kept by reference, so changes made to it after this call show up through
         * getPersonJobEnterBasicVO.
         */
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

        /**
         * Declared between methods rather than with the other fields; placement in the class body
         * has no effect on the setter above or the getter below.
         */
        private String workArdessName;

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

        /**
         * Returns the stored list itself, or null if setWanfedList was never called or was given
         * null; elements are typed as the nested WanfedListEntity.
         */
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
         * Nested two levels deep, so creating one needs a DataEntity instance, as in data.new
         * PersonJobEnterVOEntity(). It differs from the top-level PersonJobEnterVOEntity by
         * carrying enterIndustryName and by having no constructor that takes values.
         */
        public class PersonJobEnterVOEntity {

            private String enterFinancName;
            private String enterNumberName;
            private String compSincerity;
            private String enterShortName;
            private String enterName;
            private String enterNatureName;
            private String enterId;
            private String enterLogo;
            /**
             * enterIndustryName exists only on this nested type; copying into the top-level
             * PersonJobEnterVOEntity drops it, since that class has no such field.
             */
            private String enterIndustryName;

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
         * Same two fields as the top-level WelfareListEntity but a distinct type, so a List of
         * these cannot be assigned to the List of the top-level class that
         * JobDetailsBean.setWelfareList expects.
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

        /**
         * Carries humanImage in addition to the four fields of the top-level
         * PersonJobEnterBasicVOEntity; as a separate type it is not assignable to that class, and
         * converting loses humanImage.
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
         * Each entry holds three strings; skillsValue is text like the rest, so ranking or
         * comparing entries by it requires the caller to parse it.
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


            /**
             * Like every getter in this file, it returns null until the matching setter has run.
             */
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
    }
}
