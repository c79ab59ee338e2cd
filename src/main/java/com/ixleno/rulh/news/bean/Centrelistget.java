/*
 * Holds a reply with three string fields and a data block. The data block carries a page number,
 * an int field named lookList and a list of content items. All members just store and return what
 * they are given, so unset String fields read null and the int field reads 0. The name lookList is
 * used twice with different types, an int on DataEntity and a String on ContentEntity, and the two
 * hold unrelated values. DataEntity and ContentEntity are non-static inner classes and need an
 * enclosing instance to be created.
 */
package com.ixleno.rulh.news.bean;

import java.util.List;

public class Centrelistget {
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


    /**
     * Non-static inner class, so it is created as outer.new DataEntity() and keeps a reference to
     * that Centrelistget.
     */
    public class DataEntity {

        private String pageNumber;
        private List<ContentEntity> content;
        /**
         * Primitive int, so it can never be null: when never set it reads 0, which cannot be told
         * apart from an explicit 0.
         */
        private int lookList;

        public int getLookList() {
            return lookList;
        }

        public void setLookList(int lookList) {
            this.lookList = lookList;
        }

        public void setPageNumber(String pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setContent(List<ContentEntity> content) {
            this.content = content;
        }

        public String getPageNumber() {
            return pageNumber;
        }

        /**
         * Returns the stored list reference, not a copy, so changes through it show up here; null
         * until setContent runs.
         */
        public List<ContentEntity> getContent() {
            return content;
        }


        /**
         * Inner class of DataEntity; inside this body its own String lookList hides DataEntity's
         * int field of the same name.
         */
        public class ContentEntity {
            private String centreId;
            private String fullPayStartName;
            private String centerAudition;
            private String createTime;
            private String isNotScore;
            private String enterLogo;
            private String enterName;
            private String fullPayEndName;
            private String jobPosition;


            /**
             * Returns this item's String lookList, not the enclosing DataEntity's int; reaching
             * that one from here would take DataEntity.this.lookList.
             */
            public String getLookList() {
                return lookList;
            }

            public void setLookList(String lookList) {
                this.lookList = lookList;
            }

            /**
             * Declared after its accessors, which Java allows; the position of a field in the
             * class body has no effect on the getters and setters that use it.
             */
            private String lookList;

            public String getJobAttribute() {
                return jobAttribute;
            }

            public void setJobAttribute(String jobAttribute) {
                this.jobAttribute = jobAttribute;
            }

            /**
             * Declared after its accessors like lookList; it starts null and changes only through
             * setJobAttribute.
             */
            private String jobAttribute;

            public void setCentreId(String centreId) {
                this.centreId = centreId;
            }

            public void setFullPayStartName(String fullPayStartName) {
                this.fullPayStartName = fullPayStartName;
            }

            public void setCenterAudition(String centerAudition) {
                this.centerAudition = centerAudition;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setIsNotScore(String isNotScore) {
                this.isNotScore = isNotScore;
            }

            public void setEnterLogo(String enterLogo) {
                this.enterLogo = enterLogo;
            }

            public void setEnterName(String enterName) {
                this.enterName = enterName;
            }

            public void setFullPayEndName(String fullPayEndName) {
                this.fullPayEndName = fullPayEndName;
            }

            public void setJobPosition(String jobPosition) {
                this.jobPosition = jobPosition;
            }

            public String getCentreId() {
                return centreId;
            }

            public String getFullPayStartName() {
                return fullPayStartName;
            }

            public String getCenterAudition() {
                return centerAudition;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getIsNotScore() {
                return isNotScore;
            }

            public String getEnterLogo() {
                return enterLogo;
            }

            public String getEnterName() {
                return enterName;
            }

            public String getFullPayEndName() {
                return fullPayEndName;
            }

            public String getJobPosition() {
                return jobPosition;
            }
        }


    }
}
