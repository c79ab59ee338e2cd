/*
 * Holds one page of recommended job postings returned by a job query. Top-level status fields wrap
 * a data object with a page number and a list of postings. Each posting carries its job fields
 * plus a nested company object, PersonJobEnterVOEntity. The types nest three levels deep as
 * non-static inner classes, so creating a company object directly needs a ContentEntity, which
 * needs a DataEntity, which needs a Bolegroomjob. Getters and setters are interleaved in no set
 * order, but each one only reads or writes its own field.
 */
package com.ixleno.rulh.bolemy.bean;

import java.util.List;

/**
 * Describe:我的伯乐，伯乐推荐的职位
 */

public class Bolegroomjob {

    /**
     * cmd : bolemy/boleGroomjobget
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
     * Null until set; check it before reading content or pageNumber.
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
     * Page wrapper holding the posting list and its page number.
     */
    public class DataEntity {

        /**
         * Null until set; no empty list is substituted.
         */
        private List<ContentEntity> content;
        /**
         * 用于分页
         */
        private String pageNumber;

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
         * One posting, laid out as in the sample comment below.
         */
        public class ContentEntity {
            /**
             * numberJobFish : 45
             * workJobLifeName : 10
             * updateTime : 2016年11月18日 17:42
             * fullPayEndName : 13
             * commission : 310.5
             * jobAttribute : UA==nn
             * numberJob : 50
             * workArdessName : 岷县
             * jobWanfedId : 4
             * jobPosition : 财务专员
             * educationJobName : 中专\/中技
             * fullPayStartName : 13
             */

            private String numberJobFish;
            private String workJobLifeName;
            /**
             * Already formatted display text, not a timestamp; nothing here parses it.
             */
            private String updateTime;
            /**
             * fullPayStartName and fullPayEndName form a pair of strings, both "13" in the sample.
             */
            private String fullPayEndName;
            private String educationJobName;
            /**
             * Decimal text such as "310.5". Integer.parseInt would throw NumberFormatException on
             * it, so use Double or BigDecimal.
             */
            private String commission;
            private String jobAttribute;
            private String numberJob;
            private String workArdessName;
            /**
             * The id is kept as a string, "4" in the sample.
             */
            private String jobWanfedId;
            private String fullPayStartName;
            private String jobPosition;

            /**
             * Nested company object; null when the reply has none, so check it before reading
             * company fields.
             */
            private PersonJobEnterVOEntity personJobEnterVO;

            public String getNumberJobFish() {
                return numberJobFish;
            }

            public void setNumberJobFish(String numberJobFish) {
                this.numberJobFish = numberJobFish;
            }

            public String getNumberJob() {
                return numberJob;
            }

            public void setNumberJob(String numberJob) {
                this.numberJob = numberJob;
            }

            public void setFullPayStartName(String fullPayStartName) {
                this.fullPayStartName = fullPayStartName;
            }

            public String getWorkArdessName() {
                return workArdessName;
            }

            public void setWorkArdessName(String workArdessName) {
                this.workArdessName = workArdessName;
            }

            public void setJobAttribute(String jobAttribute) {
                this.jobAttribute = jobAttribute;
            }

            public void setWorkJobLifeName(String workJobLifeName) {
                this.workJobLifeName = workJobLifeName;
            }

            public void setPersonJobEnterVO(PersonJobEnterVOEntity personJobEnterVO) {
                this.personJobEnterVO = personJobEnterVO;
            }

            public void setJobWanfedId(String jobWanfedId) {
                this.jobWanfedId = jobWanfedId;
            }

            public void setEducationJobName(String educationJobName) {
                this.educationJobName = educationJobName;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setFullPayEndName(String fullPayEndName) {
                this.fullPayEndName = fullPayEndName;
            }

            public void setJobPosition(String jobPosition) {
                this.jobPosition = jobPosition;
            }

            public String getFullPayStartName() {
                return fullPayStartName;
            }

            public String getJobAttribute() {
                return jobAttribute;
            }

            public String getWorkJobLifeName() {
                return workJobLifeName;
            }

            public PersonJobEnterVOEntity getPersonJobEnterVO() {
                return personJobEnterVO;
            }

            public String getJobWanfedId() {
                return jobWanfedId;
            }

            public String getEducationJobName() {
                return educationJobName;
            }

            public String getCommission() {
                return commission;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getFullPayEndName() {
                return fullPayEndName;
            }

            public String getJobPosition() {
                return jobPosition;
            }

            /**
             * Company details for the posting, every field a String.
             */
            public class PersonJobEnterVOEntity {
                /**
                 * compSincerity : 诚信
                 * enterIndustryName : 其他
                 * enterLogo :
                 * enterFinancName : 不需要融资
                 * enterNumberName : 10000人以上
                 * enterNatureName : 普通企业
                 */

                private String enterId;
                private String enterName;
                private String enterShortName;
                private String compSincerity;
                private String enterIndustryName;
                private String enterLogo;
                private String enterFinancName;
                private String enterNumberName;
                private String enterNatureName;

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
