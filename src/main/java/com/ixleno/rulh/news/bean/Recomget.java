/*
 * Holds a paged list response as plain strings: cmd, msg and state around a DataEntity that has a
 * page number and a list of ContentEntity rows. Every member is a private field with a getter and
 * setter and no logic, so unset fields read as null.
 */
package com.ixleno.rulh.news.bean;

import java.util.List;

public class Recomget {
    private String msg;
    private DataEntity data;
    private String cmd;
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

    public class DataEntity {
        /**
         * The page number is text, so a caller that wants the next page must parse it, for example
         * "2" to 2, before adding one.
         */
        private String pageNumber;
        /**
         * Holds the caller's list itself, with no copy; an empty list means no rows, while null
         * means the list was never set.
         */
        private List<ContentEntity> content;

        public void setPageNumber(String pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setContent(List<ContentEntity> content) {
            this.content = content;
        }

        public String getPageNumber() {
            return pageNumber;
        }

        public List<ContentEntity> getContent() {
            return content;
        }

        /**
         * An inner class of an inner class, so building one needs a DataEntity, which needs a
         * Recomget.
         */
        public class ContentEntity {
            private String boleImage;
            private String pushAccept;
            private String boleName;
            private String updateTime;
            private String pushDesc;

            /**
             * This setter comes before the pushId declaration at the bottom of the class; Java
             * field scope covers the whole body, so this is allowed.
             */
            public void setPushId(String pushId) {
                this.pushId = pushId;
            }

            public void setBoleImage(String boleImage) {
                this.boleImage = boleImage;
            }

            public void setPushAccept(String pushAccept) {
                this.pushAccept = pushAccept;
            }

            public void setBoleName(String boleName) {
                this.boleName = boleName;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setPushDesc(String pushDesc) {
                this.pushDesc = pushDesc;
            }

            public String getPushId() {
                return pushId;
            }

            public String getBoleImage() {
                return boleImage;
            }

            public String getPushAccept() {
                return pushAccept;
            }

            public String getBoleName() {
                return boleName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getPushDesc() {
                return pushDesc;
            }

            /**
             * Declared last, but it behaves the same as the other fields above.
             */
            private String pushId;
        }
    }
}
