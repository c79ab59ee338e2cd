/*
 * Holds a reply with five string fields and a DataEntity of ten string fields. Every member only
 * stores or returns a value, so unset fields read null. DataEntity is a non-static inner class, so
 * it can only be created through an existing JobcommentGet instance, as outer.new DataEntity().
 */
package com.ixleno.rulh.news.bean;

public class JobcommentGet {
    private String msg;
    private String humanId;
    private String isNot;
    /**
     * Null until setData runs, so getData().getEnterName() and similar chains throw
     * NullPointerException when no data was set.
     */
    private DataEntity data;
    private String cmd;
    private String state;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setHumanId(String humanId) {
        this.humanId = humanId;
    }

    public void setIsNot(String isNot) {
        this.isNot = isNot;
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

    public String getHumanId() {
        return humanId;
    }

    public String getIsNot() {
        return isNot;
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
     * Each instance keeps a hidden reference to the JobcommentGet that created it, so it stays
     * tied to that reply object.
     */
    public class DataEntity {
        private String centreId;
        private String enterCondition;
        private String enterFinancName;
        private String enterNumberName;
        private String compSincerity;
        /**
         * Typed as a plain String, so whatever is set here is kept as text; nothing in this class
         * parses it into an object.
         */
        private String humanBasicVO;
        private String enterLogo;
        private String enterName;
        private String enterNatureName;

        public void setCentreId(String centreId) {
            this.centreId = centreId;
        }

        public void setEnterCondition(String enterCondition) {
            this.enterCondition = enterCondition;
        }

        public void setEnterFinancName(String enterFinancName) {
            this.enterFinancName = enterFinancName;
        }

        public void setEnterNumberName(String enterNumberName) {
            this.enterNumberName = enterNumberName;
        }

        public void setCompSincerity(String compSincerity) {
            this.compSincerity = compSincerity;
        }

        public void setHumanBasicVO(String humanBasicVO) {
            this.humanBasicVO = humanBasicVO;
        }

        public void setEnterLogo(String enterLogo) {
            this.enterLogo = enterLogo;
        }

        public void setEnterName(String enterName) {
            this.enterName = enterName;
        }

        public void setEnterNatureName(String enterNatureName) {
            this.enterNatureName = enterNatureName;
        }

        /**
         * Sets enterId, which is declared at the end of DataEntity; the setter works the same
         * regardless of where the field sits.
         */
        public void setEnterId(String enterId) {
            this.enterId = enterId;
        }

        public String getCentreId() {
            return centreId;
        }

        public String getEnterCondition() {
            return enterCondition;
        }

        public String getEnterFinancName() {
            return enterFinancName;
        }

        public String getEnterNumberName() {
            return enterNumberName;
        }

        public String getCompSincerity() {
            return compSincerity;
        }

        public String getHumanBasicVO() {
            return humanBasicVO;
        }

        public String getEnterLogo() {
            return enterLogo;
        }

        public String getEnterName() {
            return enterName;
        }

        public String getEnterNatureName() {
            return enterNatureName;
        }

        public String getEnterId() {
            return enterId;
        }

        /**
         * Starts null like the other fields and changes only through setEnterId.
         */
        private String enterId;
    }
}
