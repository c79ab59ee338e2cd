/*
 * Holds a reply with five string fields and a DataEntity. Despite the indentation, DataEntity does
 * not close after getWorkYearName: the newsList accessors, the NewsListBean class and the
 * serverDate and timingTime members all sit inside DataEntity. The final two braces close
 * DataEntity and then Helptricknews. NewsListBean is therefore an inner class two levels deep, and
 * each of its items carries fourteen string fields plus an untyped centreList. Every member only
 * stores or returns values, and unset fields stay null.
 */
package com.ixleno.rulh.news.bean;

import java.util.List;

public class Helptricknews {
    private String msg;
    private String humanId;
    private String isNot;
    /**
     * Null until setData runs; chains such as getData().getNewsList() throw NullPointerException
     * when no data was set.
     */
    private DataEntity data;
    private String cmd;
    private String state;

    public void setMsg(String msg){
        this.msg = msg;
    }
    public void setHumanId(String humanId){
        this.humanId = humanId;
    }
    public void setIsNot(String isNot){
        this.isNot = isNot;
    }
    public void setData(DataEntity data){
        this.data = data;
    }
    public void setCmd(String cmd){
        this.cmd = cmd;
    }
    public void setState(String state){
        this.state = state;
    }
    public String getMsg(){
        return msg;
    }
    public String getHumanId(){
        return humanId;
    }
    public String getIsNot(){
        return isNot;
    }
    public DataEntity getData(){
        return data;

    }
    public String getCmd(){
        return cmd;
    }
    public String getState(){
        return state;
    }

    /**
     * Fields and methods are interleaved in this body; Java resolves them regardless of order, so
     * a field declared below its getter is still the one that getter returns.
     */
    public class DataEntity {
        private String name;
        private String enterName;
        private String jobAttribute;

        public String getJobAttribute() {
            return jobAttribute;
        }

        public void setJobAttribute(String jobAttribute) {
            this.jobAttribute = jobAttribute;
        }

        public String getEnterLogo() {
            return enterLogo;
        }

        public void setEnterLogo(String enterLogo) {
            this.enterLogo = enterLogo;
        }

        private String enterLogo;
        private String age;

        public String getEnterName() {
            return enterName;
        }

        public void setEnterName(String enterName) {
            this.enterName = enterName;
        }

        /**
         * Typed element list, unlike the wildcard lists elsewhere, so items come back as
         * NewsListBean without casting; it is null until setNewsList runs.
         */
        private List<NewsListBean> newsList;
        private String boleHelpListId;
        private String diplomaName;
        private String sex;
        private String status;
        private String workYearName;

        public void setName(String name){
            this.name = name;
        }
        public void setAge(String age){
            this.age = age;
        }

        public void setBoleHelpListId(String boleHelpListId){
            this.boleHelpListId = boleHelpListId;
        }
        public void setDiplomaName(String diplomaName){
            this.diplomaName = diplomaName;
        }
        public void setSex(String sex){
            this.sex = sex;
        }
        public void setStatus(String status){
            this.status = status;
        }
        public void setWorkYearName(String workYearName){
            this.workYearName = workYearName;
        }
        public String getName(){
            return name;
        }
        public String getAge(){
            return age;
        }
        public String getBoleHelpListId(){
            return boleHelpListId;
        }
        public String getDiplomaName(){
            return diplomaName;
        }
        public String getSex(){
            return sex;
        }
        public String getStatus(){
            return status;
        }
        public String getWorkYearName(){
            return workYearName;
        }
    


    /**
     * A member of DataEntity, not of Helptricknews, so callers reach it via
     * getData().getNewsList(); it returns the stored list itself, not a copy.
     */
    public List<NewsListBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsListBean> newsList) {
        this.newsList = newsList;
    }

    /**
     * Non-static and nested inside DataEntity, so building one from outside needs a DataEntity,
     * which needs a Helptricknews, as in outer.getData().new NewsListBean().
     */
    public class NewsListBean
{
    private String newsId;
    private String newsDescribe;
    private String newsType;
    private String workArdessDe;
    private String newsInvite;


    private String auDescribe;
    /**
     * auAddressX and auAddressY are kept as Strings, so any numeric use needs parsing, and a
     * missing value stays null.
     */
    private String auAddressX;
    private String auAddressY;
    private String auTime;
    private String auAddressName;
    private String auPhone;
    private String newsAudition;
    /**
     * Wildcard element type: reading yields Object, and only null can be added through this
     * reference.
     */
    private List<?> centreList;

    public void setNewsId(String newsId){
        this.newsId = newsId;
    }
    public void setNewsDescribe(String newsDescribe){
        this.newsDescribe = newsDescribe;
    }
    public void setNewsType(String newsType){
        this.newsType = newsType;
    }
    public void setWorkArdessDe(String workArdessDe){
        this.workArdessDe = workArdessDe;
    }
    /**
     * Writes updateTime, which is declared near the end of the class; placement does not matter in
     * Java.
     */
    public void setUpdateTime(String updateTime){
        this.updateTime = updateTime;
    }

    public void setNewsInvite(String newsInvite){
        this.newsInvite = newsInvite;
    }

    public void setAuDescribe(String auDescribe){
        this.auDescribe = auDescribe;
    }
    public void setAuAddressX(String auAddressX){
        this.auAddressX = auAddressX;
    }
    public void setAuAddressY(String auAddressY){
        this.auAddressY = auAddressY;
    }
    public void setAuTime(String auTime){
        this.auTime = auTime;
    }
    public void setAuAddressName(String auAddressName){
        this.auAddressName = auAddressName;
    }
    public void setAuPhone(String auPhone){
        this.auPhone = auPhone;
    }
    public void setNewsAudition(String newsAudition){
        this.newsAudition = newsAudition;
    }
    public void setAuPeople(String auPeople){
        this.auPeople = auPeople;
    }
    public void setCentreList(List<?> centreList){
        this.centreList = centreList;
    }
    public String getNewsId(){
        return newsId;
    }
    public String getNewsDescribe(){
        return newsDescribe;
    }
    public String getNewsType(){
        return newsType;
    }
    public String getWorkArdessDe(){
        return workArdessDe;
    }
    public String getUpdateTime(){
        return updateTime;
    }

    public String getNewsInvite(){
        return newsInvite;
    }

    public String getAuDescribe(){
        return auDescribe;
    }
    public String getAuAddressX(){
        return auAddressX;
    }
    public String getAuAddressY(){
        return auAddressY;
    }
    public String getAuTime(){
        return auTime;
    }
    public String getAuAddressName(){
        return auAddressName;
    }
    public String getAuPhone(){
        return auPhone;
    }
    public String getNewsAudition(){
        return newsAudition;
    }
    public String getAuPeople(){
        return auPeople;
    }
    public List<?> getCentreList(){
        return centreList;
    }

    private String updateTime;
    private String auPeople;

}
/**
 * Belongs to DataEntity, as do timingTime and its accessors below, even though it is indented as
 * if at the outer level.
 */
public String getServerDate() {
        return serverDate;
        }

public void setServerDate(String serverDate) {
        this.serverDate = serverDate;
        }

/**
 * Both fields are declared after the getter that uses them; they start null and change only
 * through their setters.
 */
private String serverDate;
private String timingTime;

        public String getTimingTime() {
        return timingTime;
        }

public void setTimingTime(String timingTime) {
        this.timingTime = timingTime;
        }
        }
        }
