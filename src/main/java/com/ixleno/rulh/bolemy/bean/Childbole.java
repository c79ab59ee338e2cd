/*
 * Models a paged list response. It holds msg and state strings plus a DataBean, which has a
 * pageNumber string and an ArrayList of ContentBean entries with fourteen string fields each. Both
 * nested classes are static, so each can be created on its own with new Childbole.DataBean() or
 * new Childbole.DataBean.ContentBean(), with no enclosing instance. Every accessor stores or
 * returns one field as given, with no checks or copying.
 */
package com.ixleno.rulh.bolemy.bean;

import java.util.ArrayList;

/**
 * Has only msg, state and data at the top level; no cmd or humanId field exists here.
 */
public class Childbole {

    private String msg;
    private String state;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it holds no reference to a Childbole and can be built independently.
     */
    public static class DataBean {

        private String pageNumber;
        /**
         * Typed as ArrayList rather than List, so setContent accepts only an ArrayList or
         * subclass. A list from List.of or Arrays.asList must first be copied with new
         * ArrayList<>(...).
         */
        private ArrayList<ContentBean> content;

        public String getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(String pageNumber) {
            this.pageNumber = pageNumber;
        }

        /**
         * Returns the stored list itself, so changes through it alter this DataBean, and it is
         * null until setContent runs.
         */
        public ArrayList<ContentBean> getContent() {
            return content;
        }

        public void setContent(ArrayList<ContentBean> content) {
            this.content = content;
        }

        /**
         * Also static, so entries can be created and filled before being added to the content
         * list.
         */
        public static class ContentBean {

            private String userId;
            private String isNotBole;
            private String orderBole;
            private String boleId;
            private String boleImage;
            private String humanImage;
            private String humanName;
            private String boleName;
            private String createTime;
            /**
             * These three amounts are Strings, so adding them as text concatenates: "12" + "3"
             * gives "123". Parsing first, as in new BigDecimal("12.50").add(new
             * BigDecimal("3.25")), gives 15.75.
             */
            private String lastMonthSettlemet;
            private String thisMonthPredict;
            private String allSettlemet;
            /**
             * Kept as text like the rest. A count comparison such as "10" versus "9" orders
             * wrongly as strings unless parsed.
             */
            private String allChildBole;
            private String userRole;

            public String getHumanName() {
                return humanName;
            }

            public void setHumanName(String humanName) {
                this.humanName = humanName;
            }

            public String getHumanImage() {
                return humanImage;
            }

            public void setHumanImage(String humanImage) {
                this.humanImage = humanImage;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getIsNotBole() {
                return isNotBole;
            }

            public void setIsNotBole(String isNotBole) {
                this.isNotBole = isNotBole;
            }

            public String getAllChildBole() {
                return allChildBole;
            }

            public void setAllChildBole(String allChildBole) {
                this.allChildBole = allChildBole;
            }

            public String getAllSettlemet() {
                return allSettlemet;
            }

            public void setAllSettlemet(String allSettlemet) {
                this.allSettlemet = allSettlemet;
            }

            public String getBoleId() {
                return boleId;
            }

            public void setBoleId(String boleId) {
                this.boleId = boleId;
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

            public String getLastMonthSettlemet() {
                return lastMonthSettlemet;
            }

            public void setLastMonthSettlemet(String lastMonthSettlemet) {
                this.lastMonthSettlemet = lastMonthSettlemet;
            }

            public String getOrderBole() {
                return orderBole;
            }

            public void setOrderBole(String orderBole) {
                this.orderBole = orderBole;
            }

            public String getThisMonthPredict() {
                return thisMonthPredict;
            }

            public void setThisMonthPredict(String thisMonthPredict) {
                this.thisMonthPredict = thisMonthPredict;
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
