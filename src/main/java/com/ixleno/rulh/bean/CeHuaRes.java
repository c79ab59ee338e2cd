/*
 * Serializable response holder made of a status triple, msg, cmd and state, all strings, plus a
 * nested DataEntity carrying a user's profile fields. It has only getters and setters, so the
 * values are whatever the code that fills it sets, and data is null until setData is called.
 * Because DataEntity is an inner class, each profile object is tied to the CeHuaRes that created
 * it.
 */
package com.ixleno.rulh.bean;

import com.ixleno.rulh.base.BaseModel;

public class CeHuaRes extends BaseModel {

    /**
     * msg is shown to the user as is, for example by BaseFragment.Error when state is not an
     * expiry code.
     */
    private String msg;
    /**
     * Null until set; when present it holds the profile block of the reply.
     */
    private DataEntity data;

    private String cmd;
    /**
     * Kept as a String, so it can be passed straight to BaseFragment.Error, which compares it with
     * "1", "2" and "3".
     */
    private String state;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public String getCmd() {
        return cmd;
    }

    public String getState() {
        return state;
    }

    /**
     * Not static, so every instance needs an enclosing CeHuaRes and keeps a reference to it. It
     * implements Serializable, like its outer class.
     */
    public class DataEntity implements java.io.Serializable {

        /**
         * All eleven fields are strings, so values such as boleGrade, boleCredit or isNotBole
         * arrive as text and callers must parse or compare them as strings; each is null until its
         * setter runs.
         */
        private String humanName;
        private String humanPhone;
        private String inviteCode;
        private String humanSincerity;
        private String humanImage;
        private String isNotBole;
        private String nameAuthent;
        private String humanId;
        private String boleId;
        private String boleGrade;
        private String boleCredit;

        /**
         * Like every accessor here, this returns the stored reference unchanged, with no
         * defaulting or trimming.
         */
        public String getBoleCredit() {
            return boleCredit;
        }

        public void setBoleCredit(String boleCredit) {
            this.boleCredit = boleCredit;
        }

        public String getBoleGrade() {
            return boleGrade;
        }

        public void setBoleGrade(String boleGrade) {
            this.boleGrade = boleGrade;
        }

        public String getBoleId() {
            return boleId;
        }

        public void setBoleId(String boleId) {
            this.boleId = boleId;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        /**
         * Setters are independent, and none validates or normalizes its value, so a partly filled
         * profile is possible.
         */
        public void setHumanId(String humanId) {
            this.humanId = humanId;
        }

        public void setIsNotBole(String isNotBole) {
            this.isNotBole = isNotBole;
        }

        public void setHumanPhone(String humanPhone) {
            this.humanPhone = humanPhone;
        }

        public void setHumanImage(String humanImage) {
            this.humanImage = humanImage;
        }

        public void setNameAuthent(String nameAuthent) {
            this.nameAuthent = nameAuthent;
        }

        public void setHumanSincerity(String humanSincerity) {
            this.humanSincerity = humanSincerity;
        }

        public void setHumanName(String humanName) {
            this.humanName = humanName;
        }

        public String getHumanId() {
            return humanId;
        }

        public String getIsNotBole() {
            return isNotBole;
        }

        public String getHumanPhone() {
            return humanPhone;
        }

        public String getHumanImage() {
            return humanImage;
        }

        public String getNameAuthent() {
            return nameAuthent;
        }

        public String getHumanSincerity() {
            return humanSincerity;
        }

        public String getHumanName() {
            return humanName;
        }
    }
}
