/*
 * Holds one person's detail record as a tree of mutable beans. A top-level envelope with message,
 * command and state strings wraps a DataEntity. That wraps a HumanBasicVOEntity, which wraps a
 * PersonJobFullVOEntity carrying lists of certificate, resume, skill, training and project
 * entries. Every setter stores its argument and every getter returns it, with no checks, parsing
 * or copying, so null, empty or malformed strings pass through unchanged. The nested types are
 * non-static inner classes, so each is constructed through an instance of its enclosing class and
 * a full tree must be built from the outside in.
 */
package com.ixleno.rulh.bolemy.bean;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one and every field starts as
 * null until its setter runs.
 */
public class Bolemandetails {

    private String msg;
    /**
     * Independent of the humanId inside data.humanBasicVO; setting one never updates the other, so
     * code that needs them to agree must set both itself.
     */
    private String humanId;
    private String isNot;
    /**
     * Null until setData is called. A chained read such as
     * getData().getHumanBasicVO().getPersonJobFullVO() must check each level for null, because no
     * level is created automatically.
     */
    private DataEntity data;
    private String cmd;
    private String state;

    /**
     * Like every setter in this file, it stores the value as given, null and empty strings
     * included, and the matching getter returns it unchanged.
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
     * Returns the stored DataEntity object itself, so changes made through the result are seen by
     * anyone else holding this Bolemandetails.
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
     * Non-static inner class: an instance needs an existing Bolemandetails, as in details.new
     * DataEntity(), and keeps an implicit reference to it. Creating it this way does not attach it
     * to that outer object; setData must still be called.
     */
    public class DataEntity {

        private HumanBasicVOEntity humanBasicVO;
        /**
         * Stored as a plain String with no format or presence check.
         */
        private String boleHelpId;

        public void setHumanBasicVO(HumanBasicVOEntity humanBasicVO) {
            this.humanBasicVO = humanBasicVO;
        }

        public void setBoleHelpId(String boleHelpId) {
            this.boleHelpId = boleHelpId;
        }

        public HumanBasicVOEntity getHumanBasicVO() {
            return humanBasicVO;
        }

        public String getBoleHelpId() {
            return boleHelpId;
        }

        /**
         * Construction needs a DataEntity instance, for example data.new HumanBasicVOEntity(), so
         * the chain of enclosing objects must already exist.
         */
        public class HumanBasicVOEntity {

            /**
             * diplomaId and diplomaName are set separately and nothing keeps the pair consistent,
             * so one may change while the other keeps an old value.
             */
            private String diplomaId;
            private String diplomaName;
            /**
             * Kept as a String beside humanBirthday. This class neither parses it nor derives it
             * from the birthday, so the two can disagree, and code needing a number must parse it
             * and handle bad text itself.
             */
            private String humanAge;
            private String humanBirthday;
            private String humanEmail;
            /**
             * Unrelated to the top-level humanId of Bolemandetails; the two are separate fields
             * with separate setters.
             */
            private String humanId;
            private String humanImage;
            private String humanName;
            private String humanPhone;
            private String humanSex;
            private String humanWechat;
            private String nameAuthent;
            /**
             * Null until set; all the list data hangs off this object, so readers must check it
             * before calling getResumeList or the other list getters.
             */
            private PersonJobFullVOEntity personJobFullVO;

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
             * Fourth level of nesting, created through a HumanBasicVOEntity, for example basic.new
             * PersonJobFullVOEntity(), and then attached with setPersonJobFullVO.
             */
            public class PersonJobFullVOEntity {

                /**
                 * The five list fields start as null rather than empty, so a list that was never
                 * set and an empty list are separate states a reader has to handle.
                 */
                private List<CertificateList> certificateList;
                private String personToggle;
                private List<ResumeListEntity> resumeList;
                private String personJobId;
                private List<SkillListEntity> skillList;
                private List<TrainListEntity> trainList;
                /**
                 * A String with no numeric check; it has no link to the jobWorkYear field of
                 * Bolerecommend's ContentEntity, and each must be set separately.
                 */
                private String jobWorkYear;
                private String personJobWork;
                /**
                 * workArdessX and workArdessY are two independent Strings with no pairing rule, so
                 * one may be set while the other stays null.
                 */
                private String workArdessX;
                private String workArdessY;
                private List<ProjiectListEntity> projiectList;

                /**
                 * Returns the stored list itself, not a copy, so adding or removing entries
                 * through the result changes this bean.
                 */
                public List<CertificateList> getCertificateList() {
                    return certificateList;
                }

                /**
                 * Keeps the caller's list reference, so later changes the caller makes to that
                 * list also appear here; the same holds for every list setter in this class.
                 */
                public void setCertificateList(List<CertificateList> certificateList) {
                    this.certificateList = certificateList;
                }

                public void setPersonToggle(String personToggle) {
                    this.personToggle = personToggle;
                }

                public void setResumeList(List<ResumeListEntity> resumeList) {
                    this.resumeList = resumeList;
                }

                public void setPersonJobId(String personJobId) {
                    this.personJobId = personJobId;
                }

                public void setSkillList(List<SkillListEntity> skillList) {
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

                public void setWorkArdessX(String workArdessX) {
                    this.workArdessX = workArdessX;
                }

                public void setWorkArdessY(String workArdessY) {
                    this.workArdessY = workArdessY;
                }

                public void setProjiectList(List<ProjiectListEntity> projiectList) {
                    this.projiectList = projiectList;
                }

                public String getPersonToggle() {
                    return personToggle;
                }

                public List<ResumeListEntity> getResumeList() {
                    return resumeList;
                }

                public String getPersonJobId() {
                    return personJobId;
                }

                public List<SkillListEntity> getSkillList() {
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

                public String getWorkArdessX() {
                    return workArdessX;
                }

                public String getWorkArdessY() {
                    return workArdessY;
                }

                public List<ProjiectListEntity> getProjiectList() {
                    return projiectList;
                }

                /**
                 * Leaf bean with three strings. Like the other entry types, it is an inner class
                 * of PersonJobFullVOEntity, so each list element needs a PersonJobFullVOEntity
                 * instance, as in job.new CertificateList().
                 */
                public class CertificateList {

                    /**
                     * The date is held as a String and never parsed, so any format the setter
                     * receives is kept.
                     */
                    private String certificateDate;
                    private String certificateId;
                    private String certificateName;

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

                    public String getCertificateName() {
                        return certificateName;
                    }

                    public void setCertificateName(String certificateName) {
                        this.certificateName = certificateName;
                    }
                }

                /**
                 * One resume entry; building one requires a PersonJobFullVOEntity instance, and
                 * adding it to a list is left to the caller.
                 */
                public class ResumeListEntity {

                    private String resumeDescribe;
                    private String resumeId;
                    private String resumeName;
                    private String resumePosition;
                    /**
                     * startDate and endDate are plain Strings with no parsing or ordering check,
                     * so an endDate earlier than startDate, or either left null, is stored without
                     * complaint.
                     */
                    private String startDate;
                    private String endDate;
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
                 * One skill entry; personSkillId and skillsId are separate strings, and nothing
                 * here ties one to the other or checks they are present.
                 */
                public class SkillListEntity {

                    private String personSkillId;
                    private String skillsId;
                    private String skillsName;
                    /**
                     * Stored as a String with no range or numeric check; any comparison or sorting
                     * needs the caller to parse it.
                     */
                    private String skillsValue;

                    public void setSkillsName(String skillsName) {
                        this.skillsName = skillsName;
                    }

                    public void setPersonSkillId(String personSkillId) {
                        this.personSkillId = personSkillId;
                    }

                    public void setSkillsValue(String skillsValue) {
                        this.skillsValue = skillsValue;
                    }

                    public void setSkillsId(String skillsId) {
                        this.skillsId = skillsId;
                    }

                    public String getSkillsName() {
                        return skillsName;
                    }

                    public String getPersonSkillId() {
                        return personSkillId;
                    }

                    public String getSkillsValue() {
                        return skillsValue;
                    }

                    public String getSkillsId() {
                        return skillsId;
                    }
                }

                /**
                 * One training entry, built through a PersonJobFullVOEntity instance like the
                 * other entries.
                 */
                public class TrainListEntity {

                    /**
                     * humanDiploma and humanDiplomaName are set independently, so the id and its
                     * name can drift apart if only one is updated.
                     */
                    private String humanDiploma;
                    private String humanDiplomaName;
                    /**
                     * trainStart and trainEnd are unparsed Strings with no check that the end
                     * follows the start.
                     */
                    private String trainEnd;
                    private String trainId;
                    private String trainMajor;
                    private String trainName;
                    private String trainStart;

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
                 * One project entry with six string fields, each stored and returned unchanged.
                 */
                public class ProjiectListEntity {

                    private String projectDescribe;
                    /**
                     * projectEnd and projectStart are plain Strings; no ordering or format is
                     * enforced, and either may be null.
                     */
                    private String projectEnd;
                    private String projectId;
                    private String projectName;
                    /**
                     * Kept separate from resumePosition in the resume entries; nothing copies or
                     * compares the two.
                     */
                    private String projectPost;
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
            }
        }
    }

}
