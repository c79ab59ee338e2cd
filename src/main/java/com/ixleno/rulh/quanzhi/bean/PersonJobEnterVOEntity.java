/*
 * Holds eight strings about an entry with setters and getters and no other logic. It is the type
 * JobDetailsBean stores, and it is distinct from the nested PersonJobEnterVOEntity in
 * GetJobDetils, which also has enterIndustryName.
 */
package com.ixleno.rulh.quanzhi.bean;

public class PersonJobEnterVOEntity {

    private String enterId;
    private String enterFinancName;
    private String enterNumberName;
    private String compSincerity;
    private String enterShortName;
    private String enterName;
    private String enterNatureName;
    private String enterLogo;

    /**
     * Leaves all eight fields null; each must then be filled through its setter.
     */
    public PersonJobEnterVOEntity() {

    }

    /**
     * Assigns enterFinancName, enterNumberName, compSincerity, enterShortName, enterName,
     * enterNatureName and enterLogo in that argument order; enterId is not a parameter, so it
     * stays null until setEnterId is called. All seven parameters are Strings, so passing two
     * arguments in swapped order still compiles and stores them in the wrong fields.
     */
    public PersonJobEnterVOEntity(String enterFinancName, String enterNumberName, String compSincerity, String enterShortName, String enterName, String enterNatureName, String enterLogo) {
        this.enterFinancName = enterFinancName;
        this.enterNumberName = enterNumberName;
        this.compSincerity = compSincerity;
        this.enterShortName = enterShortName;
        this.enterName = enterName;
        this.enterNatureName = enterNatureName;
        this.enterLogo = enterLogo;
    }

    public String getEnterLogo() {
        return enterLogo;
    }

    public void setEnterLogo(String enterLogo) {
        this.enterLogo = enterLogo;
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
