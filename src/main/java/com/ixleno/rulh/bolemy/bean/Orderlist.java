/*
 * Models a paged list response made of three layers: an envelope of msg, cmd and state, a
 * DataEntity with a page number and a list of ContentEntity rows, and per-row fields for names,
 * image, role, times and pay amounts. Every value, including the page number, the times and the
 * amounts, is kept as a String, and the classes only store and return what they are given.
 */
package com.ixleno.rulh.bolemy.bean;

import java.util.List;

public  class Orderlist {

    private DataEntity data;
    private String msg;
    private String cmd;
    private String state;

    public void setMsg(String msg){
        this.msg = msg;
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
        return this.msg;
    }
    public DataEntity getData(){
        return this.data;
    }
    public String getCmd(){
        return this.cmd;
    }
    public String getState(){
        return this.state;
    }
    /**
     * DataEntity is a non-static inner class of Orderlist, and ContentEntity is in turn an inner
     * class of DataEntity. Building a row in code therefore takes two enclosing instances, as in
     * data.new ContentEntity(), where data came from orderlist.new DataEntity().
     */
    public class DataEntity {

        /**
         * pageNumber is a String, so comparing or advancing pages needs a parse, and a missing
         * value stays null.
         */
        private String pageNumber;
        /**
         * The setter stores the given list reference and the getter returns that same reference.
         * Changes made through getContent() are therefore seen by this DataEntity, and the list is
         * null until it is set.
         */
        private List<ContentEntity> content;

        public void setPageNumber(String pageNumber){
            this.pageNumber = pageNumber;
        }
        public void setContent(List<ContentEntity> content){
            this.content = content;
        }
        public String getPageNumber(){
            return this.pageNumber;
        }
        public List<ContentEntity> getContent(){
            return this.content;
        }
        public class ContentEntity {

            private String finishTime;
            private String commProcess;
            private String boleImage;
            private String userRole;
            private String createTime;
            private String boleName;
            private String entryTime;
            /**
             * startPay, endPay and totalPay are plain strings stored beside their time strings.
             * Nothing here relates totalPay to the other two, so any total must be computed or
             * checked by the caller.
             */
            private String startPay;
            private String startPayTime;
            private String endPay;
            private String endPayTime;
            private String totalPay;

            public String getTotalPay() {
                return totalPay;
            }

            public void setTotalPay(String totalPay) {
                this.totalPay = totalPay;
            }

            /**
             * jobAttribute is declared between accessors rather than with the other fields, but it
             * behaves the same way: a private String with a getter and a setter.
             */
            private String jobAttribute;

            public String getJobAttribute() {
                return jobAttribute;
            }

            public void setJobAttribute(String jobAttribute) {
                this.jobAttribute = jobAttribute;
            }

            public String getCommProcess() {
                return commProcess;
            }

            public void setCommProcess(String commProcess) {
                this.commProcess = commProcess;
            }

            public String getBoleImage() {
                return boleImage;
            }

            public void setBoleImage(String boleImage) {
                this.boleImage = boleImage;
            }

            public String getBoleName() {
                return boleName;
            }

            public void setBoleName(String boleName) {
                this.boleName = boleName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getEntryTime() {
                return entryTime;
            }

            public void setEntryTime(String entryTime) {
                this.entryTime = entryTime;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }

            public String getStartPay() {
                return startPay;
            }

            public void setStartPay(String startPay) {
                this.startPay = startPay;
            }

            public String getStartPayTime() {
                return startPayTime;
            }

            public void setStartPayTime(String startPayTime) {
                this.startPayTime = startPayTime;
            }

            public String getEndPay() {
                return endPay;
            }

            public void setEndPay(String endPay) {
                this.endPay = endPay;
            }

            public String getEndPayTime() {
                return endPayTime;
            }

            public void setEndPayTime(String endPayTime) {
                this.endPayTime = endPayTime;
            }

            public String getUserRole() {
                return userRole;
            }

            public void setUserRole(String userRole) {
                this.userRole = userRole;
            }
        }
    }
}
