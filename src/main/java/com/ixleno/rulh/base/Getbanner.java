/*
 * Holds the parsed banner response: a status envelope of msg, cmd and state wrapping a DataEntity.
 * The DataEntity's content list carries one ContentEntity per banner. Every class here is a plain
 * getter and setter holder with no checks, so any field the JSON leaves out stays null.
 */
package com.ixleno.rulh.base;

import java.util.List;

/**
 * Banner list from /dicbasic/getbanner: data.content[] with the image path of each banner.
 */
public class Getbanner {
    private String msg;
    private String cmd;
    private String state;
    private DataEntity data;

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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private List<ContentEntity> content;

        public List<ContentEntity> getContent() {
            return content;
        }

        public void setContent(List<ContentEntity> content) {
            this.content = content;
        }

        public static class ContentEntity {
            /**
             * Keep this name as it stands: a mapper that binds by field name looks for the key
             * banerPath, so renaming the field would leave it null.
             */
            private String banerPath;

            public String getBanerPath() {
                return banerPath;
            }

            public void setBanerPath(String banerPath) {
                this.banerPath = banerPath;
            }
        }
    }
}
