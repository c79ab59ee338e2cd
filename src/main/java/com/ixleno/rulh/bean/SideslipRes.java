package com.ixleno.rulh.bean;

import com.ixleno.rulh.base.BaseModel;

/**
 * Serializable response holder, through BaseModel, with the same msg, cmd and state strings as
 * CeHuaRes and a smaller static DataEntity. It holds only getters and setters, and data is null
 * until setData is called.
 */
public class SideslipRes extends BaseModel {

    private String cmd;
    private String state;
    private String msg;
    /**
     * Null until set; it holds the five profile strings below.
     */
    private DataEntity data;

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
     * Static, so it can be created without a SideslipRes and holds no outer reference; it does not
     * itself implement Serializable. Its five string fields are a subset of those in
     * CeHuaRes.DataEntity.
     */
    public static class DataEntity {

        private String humanId;
        private String humanPhone;
        private String nameAuthent;
        private String humanImage;
        private String humanName;

        public void setHumanId(String humanId) {
            this.humanId = humanId;
        }

        public void setHumanPhone(String humanPhone) {
            this.humanPhone = humanPhone;
        }

        public void setNameAuthent(String nameAuthent) {
            this.nameAuthent = nameAuthent;
        }

        public void setHumanImage(String humanImage) {
            this.humanImage = humanImage;
        }

        public void setHumanName(String humanName) {
            this.humanName = humanName;
        }

        public String getHumanId() {
            return humanId;
        }

        public String getHumanPhone() {
            return humanPhone;
        }

        public String getNameAuthent() {
            return nameAuthent;
        }

        public String getHumanImage() {
            return humanImage;
        }

        public String getHumanName() {
            return humanName;
        }
    }
}
