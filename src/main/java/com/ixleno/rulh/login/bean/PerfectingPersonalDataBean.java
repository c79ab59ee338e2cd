/*
 * Serializable holder for the name, sex, diploma and birthday entered after login, plus a token.
 * The personal fields have getters and setters.
 */
package com.ixleno.rulh.login.bean;

import java.io.Serializable;

/**
 * 功能描述：登录成功写入姓名性别 教育 生日
 */

public class PerfectingPersonalDataBean implements Serializable{

    /**
     * The token has a getter but no setter, so nothing in this class assigns it.
     */
    private String token;

    public String getToken() {
        return token;
    }

    private String humanName;//人员名称
    private String humanSex;//，0：男，1：女,
    private String humanDiploma;
    private String humanBirthday;

    public String getHumanName() {
        return humanName;
    }

    public void setHumanName(String humanName) {
        this.humanName = humanName;
    }

    public String getHumanSex() {
        return humanSex;
    }

    public void setHumanSex(String humanSex) {
        this.humanSex = humanSex;
    }

    public String getHumanDiploma() {
        return humanDiploma;
    }

    public void setHumanDiploma(String humanDiploma) {
        this.humanDiploma = humanDiploma;
    }

    public String getHumanBirthday() {
        return humanBirthday;
    }

    public void setHumanBirthday(String humanBirthday) {
        this.humanBirthday = humanBirthday;
    }

    /**
     * The token is left out; only name and birthday are quoted.
     */
    @Override
    public String toString() {
        return "PerfectingPersonalDataBean{" +
                "humanName='" + humanName + '\'' +
                ", humanSex=" + humanSex +
                ", humanDiploma=" + humanDiploma +
                ", humanBirthday='" + humanBirthday + '\'' +
                '}';
    }
}
