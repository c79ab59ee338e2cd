/*
 * Models a paged job-list reply: the msg, humanId, isNot, cmd and state envelope wraps a
 * DataEntity with a page number and a list of ContentEntity rows, one per job. Each row repeats a
 * subset of the Boledetailsget detail fields but in a different shape: personJobEnterBasicVO is a
 * plain String, and wanfedList and welfareList are wildcard lists with no element type.
 * PersonJobEnterVOEntity sits three inner-class levels deep, so building one by hand needs a
 * Bolejobget, then a DataEntity, then a ContentEntity as enclosing instances. Getters return what
 * setters stored, or null when unset.
 */
package com.ixleno.rulh.bolebecome.bean;

import java.util.List;

public class Bolejobget {

    private String msg;
    private String humanId;
    /**
     * isNot and humanId are opaque strings that nothing here reads.
     */
    private String isNot;
    private DataEntity data;
    private String cmd;
    /**
     * state is a String, so compare it as text.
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
     * A non-static inner class; instances need an enclosing Bolejobget.
     */
    public class DataEntity {

        /**
         * The page number is kept as text; callers that page forward must parse it.
         */
        private String pageNumber;
        /**
         * Null until set, and stored as the same list object passed in.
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
         * One job row; it needs an enclosing DataEntity instance to be created.
         */
        public class ContentEntity {

            private String numberJobFish;
            private String workJobLifeName;
            private String numberJob;
            private String educationJobName;
            /**
             * updateTime is plain text with no date parsing.
             */
            private String updateTime;
            private String fullPayEndName;
            /**
             * A String here, not the PersonJobEnterBasicVOEntity object used by Boledetailsget, so
             * this field cannot be copied across between the two beans directly.
             */
            private String personJobEnterBasicVO;
            private String jobPosition;
            private String fullPayStartName;
            private String jobAttribute;
            /**
             * The only nested object in a row; null until set.
             */
            private PersonJobEnterVOEntity personJobEnterVO;
            private String workArdessName;
            private String jobWanfedId;
            /**
             * commission is text and must be parsed before arithmetic.
             */
            private String commission;
            /**
             * List<?> gives elements only as Object, so callers must cast each one, and no element
             * other than null can be added through this reference.
             */
            private List<?> wanfedList;
            private List<?> welfareList;

            /**
             * Sits ahead of the setters but returns the stored value like the rest.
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

            public void setPersonJobEnterBasicVO(String personJobEnterBasicVO) {
                this.personJobEnterBasicVO = personJobEnterBasicVO;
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

            /**
             * Accepts a list of any element type; nothing checks what it holds.
             */
            public void setWanfedList(List<?> wanfedList) {
                this.wanfedList = wanfedList;
            }

            public void setPersonJobEnterVO(PersonJobEnterVOEntity personJobEnterVO) {
                this.personJobEnterVO = personJobEnterVO;
            }

            public void setWorkArdessName(String workArdessName) {
                this.workArdessName = workArdessName;
            }

            public void setJobWanfedId(String jobWanfedId) {
                this.jobWanfedId = jobWanfedId;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public void setWelfareList(List<?> welfareList) {
                this.welfareList = welfareList;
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

            public String getPersonJobEnterBasicVO() {
                return personJobEnterBasicVO;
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
             * Returns the stored list as is; callers must check for null and cast each element.
             */
            public List<?> getWanfedList() {
                return wanfedList;
            }

            public PersonJobEnterVOEntity getPersonJobEnterVO() {
                return personJobEnterVO;
            }

            public String getWorkArdessName() {
                return workArdessName;
            }

            public String getJobWanfedId() {
                return jobWanfedId;
            }

            public String getCommission() {
                return commission;
            }

            public List<?> getWelfareList() {
                return welfareList;
            }

            /**
             * Same nine strings as the class of this name in Boledetailsget, but a distinct type,
             * so an instance of one cannot be assigned to the other.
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
        }
    }
}
