/*
 * Holds the avatar, name, sex and two status strings for the personal-info step.
 * PersonalInformationModel fills name and sex through getNameAndGender and reads them back in
 * postNameAndGender.
 */
package com.ixleno.rulh.gerenziliao.bean;

public class PersonalInformationBean {
    private String humanImage;// 头像
    private String nameAuthent;
    /**
     * Has only a getter and setter. No request in PersonalInformationModel sends it.
     */
    private String humanSincerity;
    private String humanName;// 名字
    private String humanSex;// 性别

    public String getHumanSex() {
        return humanSex;
    }

    public void setHumanSex(String humanSex) {
        this.humanSex = humanSex;
    }

    public void setHumanImage(String humanImage) {
        this.humanImage = humanImage;
    }

    public void setNameAuthent(String nameAuthent) {
        this.nameAuthent = nameAuthent;
    }

    public void setHumanSincerity(String humanSincerity) {
        this.humanSincerity = humanSincerity;
    }

    public void setHumanName(String humanName) {
        this.humanName = humanName;
    }

    public String getHumanImage() {
        return humanImage;
    }

    public String getNameAuthent() {
        return nameAuthent;
    }

    public String getHumanSincerity() {
        return humanSincerity;
    }

    public String getHumanName() {
        return humanName;
    }
}
