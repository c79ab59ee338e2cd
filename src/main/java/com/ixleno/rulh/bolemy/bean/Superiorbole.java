/*
 * Holds the current user's referrer response. A string msg and state wrap one DataBean with the
 * referrer's id, avatar, name, phone, WeChat and role. data is a single object, not a list, so the
 * response describes at most one referrer.
 */
package com.ixleno.rulh.bolemy.bean;

/**
 * 我的推荐人 (/person/bole/boleteam/superiorbole).
 */
public class Superiorbole {

    private String msg;
    /**
     * A string, so success checks compare text, for example "0".equals(state).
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

    /**
     * May be null when the response carries no data object. Guard getData() before reading fields.
     */
    public static class DataBean {
        private String boleId;
        private String boleImage;
        private String boleName;
        private String humanPhone;
        private String humanWechat;
        /**
         * The role is kept as a raw string with no mapping in this class.
         */
        private String userRole;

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

        public String getUserRole() {
            return userRole;
        }

        public void setUserRole(String userRole) {
            this.userRole = userRole;
        }
    }
}
