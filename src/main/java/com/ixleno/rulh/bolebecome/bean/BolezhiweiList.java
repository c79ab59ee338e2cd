/*
 * Holds a list-style response: message, human id, isNot flag, command and state strings around a
 * DataEntity that carries a page number and a list of ContentEntity rows. Each row pairs a centre
 * id and a job id with a work-function code, its display name and an untyped centre list. Every
 * value is set and read through plain accessors with no checks, so any object field left unset
 * reads back as null.
 */
package com.ixleno.rulh.bolebecome.bean;

import java.util.List;

public class BolezhiweiList {

    private String msg;
    private String humanId;
    private String isNot;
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
     * Declared as a non-static inner class, so creating one with new needs an enclosing
     * BolezhiweiList instance, and ContentEntity in turn needs an enclosing DataEntity.
     */
    public class DataEntity {

        /**
         * Kept as a String, so callers parse it themselves if they need the number.
         */
        private String pageNumber;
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

        public class ContentEntity {

            private String centreId;
            private String jobWanfedId;
            private String workFunction;
            private String workFunctionName;
            /**
             * Typed as List<?>, so elements come back only as Object and nothing but null can be
             * added through this reference.
             */
            private List<?> centreList;

            public void setCentreId(String centreId) {
                this.centreId = centreId;
            }

            public void setJobWanfedId(String jobWanfedId) {
                this.jobWanfedId = jobWanfedId;
            }

            public void setWorkFunction(String workFunction) {
                this.workFunction = workFunction;
            }

            public void setWorkFunctionName(String workFunctionName) {
                this.workFunctionName = workFunctionName;
            }

            public void setCentreList(List<?> centreList) {
                this.centreList = centreList;
            }

            public String getCentreId() {
                return centreId;
            }

            public String getJobWanfedId() {
                return jobWanfedId;
            }

            public String getWorkFunction() {
                return workFunction;
            }

            public String getWorkFunctionName() {
                return workFunctionName;
            }

            public List<?> getCentreList() {
                return centreList;
            }
        }
    }
}
