/*
 * Wraps one string, xinZi, set by constructor or setter; the no-argument constructor leaves it
 * null.
 */
package com.ixleno.rulh.quanzhi.bean;

public class SalaryChoiceBean {
    private String xinZi;

    public SalaryChoiceBean(){}

    public SalaryChoiceBean(String xinZi) {
        this.xinZi = xinZi;
    }

    public String getXinZi() {
        return xinZi;
    }

    public void setXinZi(String xinZi) {
        this.xinZi = xinZi;
    }
}
