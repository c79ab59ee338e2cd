/*
 * Holds the parsed reply of the change-detail list request: the top-level state, msg and cmd, plus
 * data, whose content list carries one ContentEntity per row. Adapter shows each entry's type,
 * money and updateTime as text and passes detailedId to the detail screen; an entry's state is not
 * read there. Every value, amounts included, is kept as a string, so nothing here parses or
 * formats numbers.
 */
package com.ixleno.rulh.wodeqianbao.bean;

import java.util.List;

/**
 * 零钱明细列表 /person/wallet/binding/list 的返回
 */
public class Bindinglist {

    private String state;
    private String msg;
    private String cmd;
    private DataEntity data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing Bindinglist instance.
     */
    public class DataEntity {
        private List<ContentEntity> content;

        public List<ContentEntity> getContent() {
            return content;
        }

        public void setContent(List<ContentEntity> content) {
            this.content = content;
        }

        /**
         * Also an inner class, of DataEntity. No equals is defined here, so when Adapter merges
         * pages it matches entries by identity.
         */
        public class ContentEntity {
            private String detailedId;
            private String type;
            private String money;
            private String state;
            private String updateTime;

            public String getDetailedId() {
                return detailedId;
            }

            public void setDetailedId(String detailedId) {
                this.detailedId = detailedId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
