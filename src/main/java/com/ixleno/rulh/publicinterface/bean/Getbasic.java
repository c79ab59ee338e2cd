/*
 * Holds a paged result: five strings and a DataEntity carrying pageNumber and a list of
 * ContentEntity rows. Each row has a name, id, skillType, cbcbcb and its own list of SkillVOEntity
 * entries of three strings. The nested classes are static, so each can be built alone.
 * ContentEntity and SkillVOEntity declare only all-argument constructors, so neither has a
 * no-argument constructor; every instance gets all its fields at once, possibly as null, and
 * setters can replace them afterwards.
 */
package com.ixleno.rulh.publicinterface.bean;

import java.util.List;

public class Getbasic {

    private String msg;
    private String humanId;
    private String isNot;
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

    public static class DataEntity {

        /**
         * pageNumber is a String, so paging math needs parsing, and as text "10" compares below
         * "9".
         */
        private String pageNumber;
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

        public static class ContentEntity {

            /**
             * Holds the list reference given to the constructor or to setSkillVO; no copy is made
             * in either place.
             */
            private List<SkillVOEntity> skillVO;
            private String name;
            private String id;

            private String skillType;
            private String cbcbcb;

            /**
             * The only constructor: it takes the list, then four Strings in this exact order, so
             * swapping name and id still compiles and silently stores them in the wrong fields.
             */
            public ContentEntity(List<SkillVOEntity> skillVO, String name, String id, String skillType, String cbcbcb) {
                this.skillVO = skillVO;
                this.name = name;
                this.id = id;
                this.skillType = skillType;
                this.cbcbcb = cbcbcb;
            }

            public String getSkillType() {
                return skillType;
            }

            public void setSkillType(String skillType) {
                this.skillType = skillType;
            }

            public String getCbcbcb() {
                return cbcbcb;
            }

            public void setCbcbcb(String cbcbcb) {
                this.cbcbcb = cbcbcb;
            }

            public void setSkillVO(List<SkillVOEntity> skillVO) {
                this.skillVO = skillVO;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public List<SkillVOEntity> getSkillVO() {
                return skillVO;
            }

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public static class SkillVOEntity {

                private String sName;
                private String sValue;
                private String sId;

                /**
                 * Sole constructor, taking name, value and id in that order; because all three are
                 * Strings, a mixed-up argument order is not caught by the compiler.
                 */
                public SkillVOEntity(String sName, String sValue, String sId) {
                    this.sName = sName;
                    this.sValue = sValue;
                    this.sId = sId;
                }

                /**
                 * Under the JavaBeans naming rule, these accessors expose properties named SName,
                 * SValue and SId, not sName, sValue and sId, because a name whose first two
                 * letters are capitals keeps its case.
                 */
                public void setSName(String sName) {
                    this.sName = sName;
                }

                public void setSValue(String sValue) {
                    this.sValue = sValue;
                }

                public void setSId(String sId) {
                    this.sId = sId;
                }

                public String getSName() {
                    return sName;
                }

                public String getSValue() {
                    return sValue;
                }

                public String getSId() {
                    return sId;
                }
            }
        }
    }
}
