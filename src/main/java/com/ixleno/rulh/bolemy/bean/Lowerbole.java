/*
 * Holds the parsed lower-bole list response. A string msg and state wrap one DataBean, which
 * carries a page number and an ArrayList with one ContentBean per bole. Every value, counts and
 * amounts included, is typed as String, so callers must parse any number themselves. All fields
 * are private with plain getters and setters and no other logic.
 */
package com.ixleno.rulh.bolemy.bean;

import java.util.ArrayList;

/**
 * 下级伯乐列表 (/person/bole/boleteam/lowerbole). Same shape as Childbole; the entry carries the
 * fields of Childboledetails.DataBean.
 */
public class Lowerbole {

    private String msg;
    /**
     * A string, unlike RecordRsp, where state is an int, so compare it with the text "0".
     */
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

    public static class DataBean {
        /**
         * A string, so convert it before doing any page arithmetic.
         */
        private String pageNumber;
        /**
         * May be null when the payload has no content key. Callers should check it before
         * iterating.
         */
        private ArrayList<ContentBean> content;

        public String getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(String pageNumber) {
            this.pageNumber = pageNumber;
        }

        public ArrayList<ContentBean> getContent() {
            return content;
        }

        public void setContent(ArrayList<ContentBean> content) {
            this.content = content;
        }

        /**
         * One lower bole: id, avatar, name and role, then contact details, join time, and team and
         * order totals.
         */
        public static class ContentBean {
            private String boleId;
            private String boleImage;
            private String boleName;
            private String userRole;
            private String humanPhone;
            private String humanWechat;
            private String createTime;
            /**
             * The counts and money values from here down are kept as strings exactly as received.
             * Parse them before summing or comparing, since "10" sorts before "9" as text.
             */
            private String allChildBole;
            private String orderBole;
            private String thisMonthPredict;
            /**
             * With Gson's default field-name mapping, renaming lastMonthSettlemet or allSettlemet
             * changes which JSON key they bind to. Keep the spelling as it is.
             */
            private String lastMonthSettlemet;
            private String allSettlemet;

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

            public String getUserRole() {
                return userRole;
            }

            public void setUserRole(String userRole) {
                this.userRole = userRole;
            }

            public String getHumanPhone() {
                return humanPhone;
            }

            public void setHumanPhone(String humanPhone) {
                this.humanPhone = humanPhone;
            }

            public String getHumanWechat() {
                return humanWechat;
            }

            public void setHumanWechat(String humanWechat) {
                this.humanWechat = humanWechat;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getAllChildBole() {
                return allChildBole;
            }

            public void setAllChildBole(String allChildBole) {
                this.allChildBole = allChildBole;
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

            public String getLastMonthSettlemet() {
                return lastMonthSettlemet;
            }

            public void setLastMonthSettlemet(String lastMonthSettlemet) {
                this.lastMonthSettlemet = lastMonthSettlemet;
            }

            public String getAllSettlemet() {
                return allSettlemet;
            }

            public void setAllSettlemet(String allSettlemet) {
                this.allSettlemet = allSettlemet;
            }
        }
    }
}
