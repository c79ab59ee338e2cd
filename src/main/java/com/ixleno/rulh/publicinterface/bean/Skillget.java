/*
 * Holds one person's skill record as plain getter/setter pairs with no logic: the top-level object
 * carries scalar fields and one DataEntity, which carries industry and function values plus a list
 * of SkillListEntity items. Unlike the skill list in ResumeBeanRes, this one is typed, so each
 * item exposes its name, value and ids as Strings. The nested classes are non-static inner
 * classes, so building them in Java needs an enclosing instance.
 */
package com.ixleno.rulh.publicinterface.bean;

import java.util.List;

/**
 * Does not extend BaseModel. Every field starts null until its setter is called.
 */
public class Skillget {

    private String msg;
    private String humanId;
    private String isNot;
    /**
     * Null when no skill data has been set; there is no empty default.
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
     * Inner class, created from outside as skillget.new DataEntity().
     */
    public class DataEntity {

        private String perInduName;
        private String personIndustry;
        private String personJobId;
        /**
         * Typed list of skill entries; it starts null and its getter returns the stored reference,
         * so changes made through the result change this object.
         */
        private List<SkillListEntity> skillList;
        private String personFunction;
        private String perFunName;

        public void setPerInduName(String perInduName) {
            this.perInduName = perInduName;
        }

        public void setPersonIndustry(String personIndustry) {
            this.personIndustry = personIndustry;
        }

        public void setPersonJobId(String personJobId) {
            this.personJobId = personJobId;
        }

        public void setSkillList(List<SkillListEntity> skillList) {
            this.skillList = skillList;
        }

        public void setPersonFunction(String personFunction) {
            this.personFunction = personFunction;
        }

        public void setPerFunName(String perFunName) {
            this.perFunName = perFunName;
        }

        public String getPerInduName() {
            return perInduName;
        }

        public String getPersonIndustry() {
            return personIndustry;
        }

        public String getPersonJobId() {
            return personJobId;
        }

        public List<SkillListEntity> getSkillList() {
            return skillList;
        }

        public String getPersonFunction() {
            return personFunction;
        }

        public String getPerFunName() {
            return perFunName;
        }

        /**
         * Inner class of DataEntity, so it needs a DataEntity instance to be created directly.
         */
        public class SkillListEntity {

            private String skillsName;
            private String personSkillId;
            /**
             * The skill value is kept as text; any numeric or level meaning must be parsed by the
             * caller.
             */
            private String skillsValue;
            private String skillsId;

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
    }
}
