/*
 * Holds one nested record for a person, built from plain getter/setter pairs with no validation,
 * conversion or logic. The top-level class carries scalar fields alongside one DataEntity, which
 * carries the person's fields plus one PersonJobFullVOEntity, which in turn carries job fields and
 * lists of ProjiectListEntity, TrainListEntity, ResumeListEntity and CertificateList items. Every
 * nested class is a non-static inner class, so creating one directly in Java needs an instance of
 * the class that encloses it, for example outer.new DataEntity(). Every scalar value is a String,
 * so numbers, dates and coordinates arrive and leave as text.
 */
package com.ixleno.rulh.publicinterface.bean;

import com.ixleno.rulh.base.BaseModel;

import java.util.List;

/**
 * Extends BaseModel. Each field starts as null and stays null until its setter runs, so callers
 * must check for null before using any value.
 */
public class ResumeBeanRes extends BaseModel{

    /**
     * Free-form message text, stored as given.
     */
    private String msg;
    private String humanId;
    /**
     * Kept as a String rather than a boolean, so any comparison against it must use the exact text
     * the producer sends.
     */
    private String isNot;
    /**
     * The only link from this object to the person's detail record; null means there is no detail,
     * not an empty record.
     */
    private DataEntity data;
    /**
     * Stored and returned unchanged; nothing in this class reads it.
     */
    private String cmd;
    /**
     * A String status with no enumeration, so callers compare raw text.
     */
    private String state;

    /**
     * Setters assign the argument as is, so null is accepted and overwrites any earlier value.
     */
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

    /**
     * Returns the held reference, not a copy, so changes a caller makes to the returned object are
     * seen by every other holder of this response.
     */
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
     * Inner (non-static) class: each instance keeps a hidden reference to the ResumeBeanRes that
     * created it, and code outside must build it as response.new DataEntity().
     */
    public class DataEntity {

        private String humanEmail;
        private String humanSex;
        private String humanPhone;
        private String humanImage;
        /**
         * Name, age and birthday are three independent Strings; nothing here keeps the age
         * consistent with the birthday.
         */
        private String humanName;
        private String humanAge;
        /**
         * The single nested job record; null when absent, in which case every list below it is
         * also unreachable.
         */
        private PersonJobFullVOEntity personJobFullVO;
        private String humanBirthday;
        private String humanId;
        private String diplomaId;
        private String diplomaName;
        /**
         * Stored as text like the other flags, with no fixed set of allowed values.
         */
        private String nameAuthent;
        private String humanWechat;

        /**
         * These two score fields belong to DataEntity; PersonJobFullVOEntity declares its own
         * fields with the same names, and the two pairs are separate storage that setting one
         * never updates.
         */
        private String resumeBasicScore;
        private String resumeScore;

        /**
         * Score getters return the text as stored, so any numeric use needs parsing by the caller,
         * which must handle null or non-numeric text.
         */
        public String getResumeBasicScore() {
            return resumeBasicScore;
        }

        public void setResumeBasicScore(String resumeBasicScore) {
            this.resumeBasicScore = resumeBasicScore;
        }

        public String getResumeScore() {
            return resumeScore;
        }

        public void setResumeScore(String resumeScore) {
            this.resumeScore = resumeScore;
        }

        public void setHumanEmail(String humanEmail) {
            this.humanEmail = humanEmail;
        }

        public void setHumanSex(String humanSex) {
            this.humanSex = humanSex;
        }

        public void setHumanPhone(String humanPhone) {
            this.humanPhone = humanPhone;
        }

        public void setHumanImage(String humanImage) {
            this.humanImage = humanImage;
        }

        public void setHumanName(String humanName) {
            this.humanName = humanName;
        }

        public void setHumanAge(String humanAge) {
            this.humanAge = humanAge;
        }

        /**
         * Replaces the whole nested job record by reference; a previously held
         * PersonJobFullVOEntity is not merged or copied.
         */
        public void setPersonJobFullVO(PersonJobFullVOEntity personJobFullVO) {
            this.personJobFullVO = personJobFullVO;
        }

        public void setHumanBirthday(String humanBirthday) {
            this.humanBirthday = humanBirthday;
        }

        public void setHumanId(String humanId) {
            this.humanId = humanId;
        }

        public void setDiplomaId(String diplomaId) {
            this.diplomaId = diplomaId;
        }

        public void setDiplomaName(String diplomaName) {
            this.diplomaName = diplomaName;
        }

        public void setNameAuthent(String nameAuthent) {
            this.nameAuthent = nameAuthent;
        }

        public void setHumanWechat(String humanWechat) {
            this.humanWechat = humanWechat;
        }

        public String getHumanEmail() {
            return humanEmail;
        }

        public String getHumanSex() {
            return humanSex;
        }

        public String getHumanPhone() {
            return humanPhone;
        }

        public String getHumanImage() {
            return humanImage;
        }

        public String getHumanName() {
            return humanName;
        }

        public String getHumanAge() {
            return humanAge;
        }

        public PersonJobFullVOEntity getPersonJobFullVO() {
            return personJobFullVO;
        }

        public String getHumanBirthday() {
            return humanBirthday;
        }

        public String getHumanId() {
            return humanId;
        }

        public String getDiplomaId() {
            return diplomaId;
        }

        public String getDiplomaName() {
            return diplomaName;
        }

        public String getNameAuthent() {
            return nameAuthent;
        }

        public String getHumanWechat() {
            return humanWechat;
        }

        /**
         * Inner class of DataEntity, so building one needs a DataEntity instance, as in data.new
         * PersonJobFullVOEntity(). It groups the job fields with four typed lists and one untyped
         * skill list.
         */
        public class PersonJobFullVOEntity {

            private String perInduName;
            private String perPayStName;
            private String personPayStart;
            private String jobWorkYear;
            private String personJobWork;
            private String reportStart;
            private String personToggle;
            private String perWorkArName;
            private String personIndustry;
            private String personJobId;
            private String personFunction;
            private String personWorkArdess;
            private String reportEnd;
            private String perFunName;
            /**
             * Coordinates are kept as two separate Strings; nothing checks that both are present
             * or that they parse as numbers.
             */
            private String workArdessX;
            private String workArdessY;
            /**
             * Declared here, separate from DataEntity's resumeScore; inside this class the
             * unqualified name refers to this field, not the enclosing one.
             */
            private String resumeScore;

            /**
             * Refers to the resumeBasicScore field declared further down in this class; Java
             * allows that order, and it does not read DataEntity's field of the same name.
             */
            public String getResumeBasicScore() {
                return resumeBasicScore;
            }

            public void setResumeBasicScore(String resumeBasicScore) {
                this.resumeBasicScore = resumeBasicScore;
            }

            public String getResumeScore() {
                return resumeScore;
            }

            /**
             * Writes only this class's own resumeScore; DataEntity.getResumeScore() still returns
             * whatever was set there.
             */
            public void setResumeScore(String resumeScore) {
                this.resumeScore = resumeScore;
            }

            /**
             * Declared after the accessors above that use it; field position inside a class does
             * not affect those methods.
             */
            private String resumeBasicScore;
            /**
             * The lists below start null, not empty, so callers must null-check before iterating.
             */
            private List<ResumeListEntity> resumeList;
            /**
             * Typed as List<?>, so items can be read only as Object and nothing except null can be
             * added through this reference; the item type is not fixed here.
             */
            private List<?> skillList;
            private List<TrainListEntity> trainList;
            private List<ProjiectListEntity> projiectList;
            /**
             * Items are CertificateList objects, each one certificate despite the plural class
             * name.
             */
            private List<CertificateList> certificateList;

            /**
             * List getters hand back the stored list itself, so adding or removing items through
             * the result changes this object's contents.
             */
            public List<CertificateList> getCertificateList() {
                return certificateList;
            }

            /**
             * Stores the caller's list reference without copying, so later changes the caller
             * makes to that list show up here too.
             */
            public void setCertificateList(List<CertificateList> certificateList) {
                this.certificateList = certificateList;
            }

            public void setPerInduName(String perInduName) {
                this.perInduName = perInduName;
            }

            public void setPerPayStName(String perPayStName) {
                this.perPayStName = perPayStName;
            }

            public void setPersonPayStart(String personPayStart) {
                this.personPayStart = personPayStart;
            }

            public void setResumeList(List<ResumeListEntity> resumeList) {
                this.resumeList = resumeList;
            }

            /**
             * Accepts a list of any element type; the type of elements put in is not checked.
             */
            public void setSkillList(List<?> skillList) {
                this.skillList = skillList;
            }

            public void setTrainList(List<TrainListEntity> trainList) {
                this.trainList = trainList;
            }

            public void setJobWorkYear(String jobWorkYear) {
                this.jobWorkYear = jobWorkYear;
            }

            public void setPersonJobWork(String personJobWork) {
                this.personJobWork = personJobWork;
            }

            public void setReportStart(String reportStart) {
                this.reportStart = reportStart;
            }

            public void setProjiectList(List<ProjiectListEntity> projiectList) {
                this.projiectList = projiectList;
            }

            public void setPersonToggle(String personToggle) {
                this.personToggle = personToggle;
            }

            public void setPerWorkArName(String perWorkArName) {
                this.perWorkArName = perWorkArName;
            }

            public void setPersonIndustry(String personIndustry) {
                this.personIndustry = personIndustry;
            }

            public void setPersonJobId(String personJobId) {
                this.personJobId = personJobId;
            }

            public void setPersonFunction(String personFunction) {
                this.personFunction = personFunction;
            }

            public void setPersonWorkArdess(String personWorkArdess) {
                this.personWorkArdess = personWorkArdess;
            }

            public void setReportEnd(String reportEnd) {
                this.reportEnd = reportEnd;
            }

            public void setPerFunName(String perFunName) {
                this.perFunName = perFunName;
            }

            public void setWorkArdessX(String workArdessX) {
                this.workArdessX = workArdessX;
            }

            public void setWorkArdessY(String workArdessY) {
                this.workArdessY = workArdessY;
            }

            public String getPerInduName() {
                return perInduName;
            }

            public String getPerPayStName() {
                return perPayStName;
            }

            public String getPersonPayStart() {
                return personPayStart;
            }

            public List<ResumeListEntity> getResumeList() {
                return resumeList;
            }

            public List<?> getSkillList() {
                return skillList;
            }

            public List<TrainListEntity> getTrainList() {
                return trainList;
            }

            public String getJobWorkYear() {
                return jobWorkYear;
            }

            public String getPersonJobWork() {
                return personJobWork;
            }

            public String getReportStart() {
                return reportStart;
            }

            public List<ProjiectListEntity> getProjiectList() {
                return projiectList;
            }

            public String getPersonToggle() {
                return personToggle;
            }

            public String getPerWorkArName() {
                return perWorkArName;
            }

            public String getPersonIndustry() {
                return personIndustry;
            }

            public String getPersonJobId() {
                return personJobId;
            }

            public String getPersonFunction() {
                return personFunction;
            }

            public String getPersonWorkArdess() {
                return personWorkArdess;
            }

            public String getReportEnd() {
                return reportEnd;
            }

            public String getPerFunName() {
                return perFunName;
            }

            public String getWorkArdessX() {
                return workArdessX;
            }

            public String getWorkArdessY() {
                return workArdessY;
            }

            /**
             * One entry in projiectList; all six values are unvalidated Strings, including the
             * start and end values, so their ordering is not enforced.
             */
            public class ProjiectListEntity {

                private String projectPost;
                private String projectEnd;
                private String projectDescribe;
                private String projectName;
                private String projectId;
                private String projectStart;

                public void setProjectPost(String projectPost) {
                    this.projectPost = projectPost;
                }

                public void setProjectEnd(String projectEnd) {
                    this.projectEnd = projectEnd;
                }

                public void setProjectDescribe(String projectDescribe) {
                    this.projectDescribe = projectDescribe;
                }

                public void setProjectName(String projectName) {
                    this.projectName = projectName;
                }

                public void setProjectId(String projectId) {
                    this.projectId = projectId;
                }

                public void setProjectStart(String projectStart) {
                    this.projectStart = projectStart;
                }

                public String getProjectPost() {
                    return projectPost;
                }

                public String getProjectEnd() {
                    return projectEnd;
                }

                public String getProjectDescribe() {
                    return projectDescribe;
                }

                public String getProjectName() {
                    return projectName;
                }

                public String getProjectId() {
                    return projectId;
                }

                public String getProjectStart() {
                    return projectStart;
                }
            }

            /**
             * One entry in trainList; it keeps a diploma value and a separate diploma name, and
             * nothing ties the two together.
             */
            public class TrainListEntity {

                private String trainId;
                private String humanDiplomaName;
                private String trainMajor;
                private String humanDiploma;
                private String trainName;
                private String trainStart;
                private String trainEnd;

                public void setTrainId(String trainId) {
                    this.trainId = trainId;
                }

                public void setHumanDiplomaName(String humanDiplomaName) {
                    this.humanDiplomaName = humanDiplomaName;
                }

                public void setTrainMajor(String trainMajor) {
                    this.trainMajor = trainMajor;
                }

                public void setHumanDiploma(String humanDiploma) {
                    this.humanDiploma = humanDiploma;
                }

                public void setTrainName(String trainName) {
                    this.trainName = trainName;
                }

                public void setTrainStart(String trainStart) {
                    this.trainStart = trainStart;
                }

                public void setTrainEnd(String trainEnd) {
                    this.trainEnd = trainEnd;
                }

                public String getTrainId() {
                    return trainId;
                }

                public String getHumanDiplomaName() {
                    return humanDiplomaName;
                }

                public String getTrainMajor() {
                    return trainMajor;
                }

                public String getHumanDiploma() {
                    return humanDiploma;
                }

                public String getTrainName() {
                    return trainName;
                }

                public String getTrainStart() {
                    return trainStart;
                }

                public String getTrainEnd() {
                    return trainEnd;
                }
            }

            /**
             * One entry in resumeList; startDate and endDate are raw Strings with no format or
             * order check.
             */
            public class ResumeListEntity {

                private String resumeDescribe;
                private String resumeName;
                private String resumeId;
                private String endDate;
                private String resumePosition;
                private String startDate;

                public void setResumeDescribe(String resumeDescribe) {
                    this.resumeDescribe = resumeDescribe;
                }

                public void setResumeName(String resumeName) {
                    this.resumeName = resumeName;
                }

                public void setResumeId(String resumeId) {
                    this.resumeId = resumeId;
                }

                public void setEndDate(String endDate) {
                    this.endDate = endDate;
                }

                public void setResumePosition(String resumePosition) {
                    this.resumePosition = resumePosition;
                }

                public void setStartDate(String startDate) {
                    this.startDate = startDate;
                }

                public String getResumeDescribe() {
                    return resumeDescribe;
                }

                public String getResumeName() {
                    return resumeName;
                }

                public String getResumeId() {
                    return resumeId;
                }

                public String getEndDate() {
                    return endDate;
                }

                public String getResumePosition() {
                    return resumePosition;
                }

                public String getStartDate() {
                    return startDate;
                }
            }

            /**
             * One entry in certificateList, holding a name, a date and an id as independent
             * Strings.
             */
            public class CertificateList {

                private String certificateName;
                private String certificateDate;
                private String certificateId;

                public String getCertificateName() {
                    return certificateName;
                }

                public void setCertificateName(String certificateName) {
                    this.certificateName = certificateName;
                }

                public String getCertificateDate() {
                    return certificateDate;
                }

                public void setCertificateDate(String certificateDate) {
                    this.certificateDate = certificateDate;
                }

                public String getCertificateId() {
                    return certificateId;
                }

                public void setCertificateId(String certificateId) {
                    this.certificateId = certificateId;
                }

            }
        }
    }
}
