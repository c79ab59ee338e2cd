package com.ixleno.rulh.news.bean;

/**
 * The people a finished application is evaluated for (jobcomment/get/v2): string cmd, msg and
 * state around one DataBean with the candidate and, when isNotBole is "0", the bole.
 */
public class JobcommentGet2 {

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

        private String humanName;
        private String humanImage;
        private String enterPosition;
        private String isNotBole;
        private String boleName;
        private String boleImage;
        private String boleGrade;

        public String getHumanName() {
            return humanName;
        }

        public String getHumanImage() {
            return humanImage;
        }

        public String getEnterPosition() {
            return enterPosition;
        }

        public String getIsNotBole() {
            return isNotBole;
        }

        public String getBoleName() {
            return boleName;
        }

        public String getBoleImage() {
            return boleImage;
        }

        public String getBoleGrade() {
            return boleGrade;
        }
    }
}
