/*
 * Holds five string values for one listing entry and exposes each through a getter and a setter.
 * Two constructors are given: the no-argument one leaves every field null for later setter calls,
 * and the five-argument one fills all fields at once in the order of its parameters. Nothing is
 * checked or transformed on the way in or out.
 */
package com.ixleno.rulh.news.bean;

public class JobSearchNewsBean {

    private String newsCompanyTouxiang;
    private String newsCompanyName;
    private String newsCompanytimes;
    private String newsCompanyPosition;
    private String newsCompanyLabel;

    /**
     * Leaves all fields null; it must be written out because declaring any constructor removes the
     * implicit default one.
     */
    public JobSearchNewsBean(){

    }
    /**
     * Arguments are positional and all of type String, so swapping two at a call site compiles
     * without error and stores values in the wrong fields.
     */
    public JobSearchNewsBean(String newsCompanyTouxiang, String newsCompanyName, String newsCompanytimes, String newsCompanyPosition, String newsCompanyLabel) {
        this.newsCompanyTouxiang = newsCompanyTouxiang;
        this.newsCompanyName = newsCompanyName;
        this.newsCompanytimes = newsCompanytimes;
        this.newsCompanyPosition = newsCompanyPosition;
        this.newsCompanyLabel = newsCompanyLabel;
    }

    public String getNewsCompanyTouxiang() {
        return newsCompanyTouxiang;
    }

    public void setNewsCompanyTouxiang(String newsCompanyTouxiang) {
        this.newsCompanyTouxiang = newsCompanyTouxiang;
    }

    public String getNewsCompanyName() {
        return newsCompanyName;
    }

    public void setNewsCompanyName(String newsCompanyName) {
        this.newsCompanyName = newsCompanyName;
    }

    public String getNewsCompanytimes() {
        return newsCompanytimes;
    }

    public void setNewsCompanytimes(String newsCompanytimes) {
        this.newsCompanytimes = newsCompanytimes;
    }

    public String getNewsCompanyPosition() {
        return newsCompanyPosition;
    }

    public void setNewsCompanyPosition(String newsCompanyPosition) {
        this.newsCompanyPosition = newsCompanyPosition;
    }

    public String getNewsCompanyLabel() {
        return newsCompanyLabel;
    }

    public void setNewsCompanyLabel(String newsCompanyLabel) {
        this.newsCompanyLabel = newsCompanyLabel;
    }
}
