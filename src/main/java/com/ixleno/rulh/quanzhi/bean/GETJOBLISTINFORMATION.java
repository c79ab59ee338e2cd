/*
 * Typed model of a paged job-list response. It has an envelope of msg, humanId, isNot, cmd and
 * state strings, and a DataEntity holding the page number and a list of ContentEntity postings.
 * Each posting carries a PersonJobEnterVOEntity describing the employer. FullTimeListAdapter reads
 * ContentEntity items and their employer object to fill list rows. The three nested classes are
 * non-static inner classes, so each instance belongs to an enclosing instance and direct creation
 * needs the outer.new Inner() form.
 */
package com.ixleno.rulh.quanzhi.bean;

import java.util.List;

public class GETJOBLISTINFORMATION {

    private String msg;
    private String humanId;
    private String isNot;
    /**
     * Null until setData is called, so code that reaches through getData() must allow for that.
     */
    private DataEntity data;
    private String cmd;
    /**
     * Status fields are held as raw strings, so any check on them is a string comparison.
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
     * Page wrapper whose pageNumber is a String, so paging arithmetic must parse it first. content
     * holds that page's postings.
     */
    public class DataEntity {
        private String pageNumber;
        /**
         * Null until setContent is called. FullTimeListAdapter calls size() on the list it
         * receives, so a null list cannot be handed to it.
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
         * One posting with its job id, type, title, salary start and end names, area, experience
         * and education names, update time, an employer object, a separate String employer field
         * and two untyped lists.
         */
        public class ContentEntity {
            /**
             * FullTimeListAdapter passes this value as the "jobWanfedId" extra when the row is
             * tapped.
             */
            private String jobWanfedId;
            private String jobType;
            private String jobPosition;
            private String fullPayStartName;
            private String fullPayEndName;
            private String workArdessName;
            private String workJobLifeName;
            private String educationJobName;
            /**
             * A plain String, whereas personJobEnterVO below is a structured object. The two are
             * set independently.
             */
            private String personJobEnterBasicVO;
            /**
             * Element type is unknown (List<?>), so readers see entries only as Object and must
             * check or cast them.
             */
            private List<?> wanfedList;
            private List<?> welfareList;
            /**
             * FullTimeListAdapter dereferences this for every row, so each posting shown there
             * needs it non-null.
             */
            private PersonJobEnterVOEntity personJobEnterVO;
            private String updateTime;
            public void setWorkJobLifeName(String workJobLifeName) {
                this.workJobLifeName = workJobLifeName;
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
            public void setJobType(String jobType) {
                this.jobType = jobType;
            }

            public void setWelfareList(List<?> welfareList) {
                this.welfareList = welfareList;
            }

            public String getWorkJobLifeName() {
                return workJobLifeName;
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

            public String getJobType() {
                return jobType;
            }

            public List<?> getWelfareList() {
                return welfareList;
            }

            /**
             * Employer summary for a posting. The adapter reads the logo address, name,
             * compSincerity, nature, size and industry names, and appends "人" after the size name.
             * Field declarations sit on both sides of the enterIndustryName accessors, which has
             * no effect in Java.
             */
            public class PersonJobEnterVOEntity {
                private String enterName;
                /**
                 * A String passed straight to a TextView by the adapter, so any rating must
                 * already be text.
                 */
                private String compSincerity;
                /**
                 * Used as the image address by the xUtils binder in the adapter. A failed load
                 * shows the placeholder mipmap set in its ImageOptions.
                 */
                private String enterLogo;
                private String enterId;
                private String enterIndustryName;
                public String getEnterIndustryName() {
                    return enterIndustryName;
                }

                public void setEnterIndustryName(String enterIndustryName) {
                    this.enterIndustryName = enterIndustryName;
                }
                private String enterNatureName;
                private String enterNumberName;
                private String enterFinancName;
                private String enterShortName;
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

                /**
                 * Returns the stored string unchanged, which is null until setEnterId has been
                 * called.
                 */
                public String getEnterId() {
                    return enterId;
                }
            }
        }

    }

}
