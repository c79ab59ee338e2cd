/*
 * Holds one page of the user's quick-recommendation orders. Every field is private with getters
 * only and no setters or constructor, so values arrive only through reflection-based parsing such
 * as Gson. cmd has no getter at all. Every order value is a String, including status, pay bounds
 * and times.
 */
package com.ixleno.rulh.news.bean;

import java.util.List;

/**
 * Page of the user's quick-recommendation (helptrick) orders: string cmd, msg and state around one
 * DataBean whose content holds one ContentBean per order.
 */
public class Helptrickget {

    private String cmd;
    private String msg;
    private String state;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * May be null when the page has no content key. Callers should check it before iterating.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {

            /**
             * Order id. Other screens pass it on as boleHelpId, for example as ComplaintsId.
             */
            private String boleHelpId;
            private String enterLogo;
            private String enterName;
            private String workFunctionName;
            /**
             * The start and end of the pay range are two separate display names, not numbers.
             */
            private String fullPayStartName;
            private String fullPayEndName;
            private String jobAttribute;
            /**
             * A raw status string. Any mapping to labels happens in the code that reads it.
             */
            private String status;
            /**
             * updateTime, serverDate and timingTime stay strings. Compare them as times only after
             * parsing.
             */
            private String updateTime;
            private String serverDate;
            private String timingTime;
            /**
             * The three key fields are passed through as received, with no conversion here.
             */
            private String keyId;
            private String keyInvite;
            private String keyCommission;

            public String getBoleHelpId() {
                return boleHelpId;
            }

            public String getEnterLogo() {
                return enterLogo;
            }

            public String getEnterName() {
                return enterName;
            }

            public String getWorkFunctionName() {
                return workFunctionName;
            }

            public String getFullPayStartName() {
                return fullPayStartName;
            }

            public String getFullPayEndName() {
                return fullPayEndName;
            }

            public String getJobAttribute() {
                return jobAttribute;
            }

            public String getStatus() {
                return status;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getServerDate() {
                return serverDate;
            }

            public String getTimingTime() {
                return timingTime;
            }

            public String getKeyId() {
                return keyId;
            }

            public String getKeyInvite() {
                return keyInvite;
            }

            public String getKeyCommission() {
                return keyCommission;
            }
        }
    }
}
