/*
 * Holds four strings for one skill entry with only the default constructor, so every field is null
 * until its setter runs. skillsValue is text like the rest; nothing here checks or parses it.
 */
package com.ixleno.rulh.quanzhi.bean;

public class SkillListEntity {

    private String skillsName;
    private String personSkillId;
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
