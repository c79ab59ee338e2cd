/*
 * Plain data holder for a person's expected-work settings: eleven String fields, each with one
 * getter and one setter. The constructor fills six of them. perPayStName, perInduName, perFunName,
 * perJobWorkData and humanId stay null until their setters are called. Values are stored and
 * returned unchanged, with no validation or conversion.
 */
package com.ixleno.rulh.quanzhi.bean;

public class ExpectedWorkBean {

    private String personPayStart;
    private String perPayStName;
    private String personIndustry;
    private String perInduName;
    private String personFunction;
    private String perFunName;
    private String personJobWork;
    private String perJobWorkData;
    private String humanId;
    private String personToggle;
    /**
     * Held as a single String, not a collection, so any list form has to be encoded into it by the
     * caller.
     */
    private String skillList;


    /**
     * Sets personPayStart, personIndustry, personFunction, personJobWork, personToggle and
     * skillList. No no-argument constructor exists, so creating this bean means supplying all six
     * values, null included.
     */
    public ExpectedWorkBean(String personPayStart, String personIndustry, String personFunction, String personJobWork, String personToggle, String skillList) {
        this.personPayStart = personPayStart;
        this.personIndustry = personIndustry;
        this.personFunction = personFunction;
        this.personJobWork = personJobWork;
        this.personToggle = personToggle;
        this.skillList = skillList;
    }

    public void setPerPayStName(String perPayStName) {
        this.perPayStName = perPayStName;
    }

    public void setPerInduName(String perInduName) {
        this.perInduName = perInduName;
    }


    public void setPersonPayStart(String personPayStart) {
        this.personPayStart = personPayStart;
    }

    public void setPersonToggle(String personToggle) {
        this.personToggle = personToggle;
    }

    public void setPersonIndustry(String personIndustry) {
        this.personIndustry = personIndustry;
    }

    public void setHumanId(String humanId) {
        this.humanId = humanId;
    }

    public void setSkillList(String skillList) {
        this.skillList = skillList;
    }

    public void setPersonFunction(String personFunction) {
        this.personFunction = personFunction;
    }

    public void setPerFunName(String perFunName) {
        this.perFunName = perFunName;
    }

    public void setPersonJobWork(String personJobWork) {
        this.personJobWork = personJobWork;
    }

    public void setPerJobWorkData(String perJobWorkData) {
        this.perJobWorkData = perJobWorkData;
    }

    public String getPerPayStName() {
        return perPayStName;
    }

    public String getPerInduName() {
        return perInduName;
    }


    public String getPersonPayStart() {
        return personPayStart;
    }

    public String getPersonToggle() {
        return personToggle;
    }

    public String getPersonIndustry() {
        return personIndustry;
    }

    /**
     * Returns null unless setHumanId was called, because the constructor never sets it.
     */
    public String getHumanId() {
        return humanId;
    }

    public String getSkillList() {
        return skillList;
    }

    public String getPersonFunction() {
        return personFunction;
    }

    public String getPerFunName() {
        return perFunName;
    }

    public String getPersonJobWork() {
        return personJobWork;
    }

    public String getPerJobWorkData() {
        return perJobWorkData;
    }
}
