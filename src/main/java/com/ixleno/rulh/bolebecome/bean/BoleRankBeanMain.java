/*
 * Models a paged ranking reply: the msg, cmd and state envelope adds humanId and isNot, and its
 * DataEntity holds a page number and a list of ContentEntity rows. Each row describes one bole
 * with image, name, id, grade, recommendation count, boleFabulous and an isNotFabu flag.
 * Everything is getters and setters with no checks; unset fields read as null, except the int
 * boleFabulous, which reads 0.
 */
package com.ixleno.rulh.bolebecome.bean;

import java.util.List;

public class BoleRankBeanMain {

    private String msg;
    private String humanId;
    /**
     * isNot and humanId are opaque strings; nothing here reads or checks them.
     */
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
     * A non-static inner class; an instance needs an enclosing BoleRankBeanMain, and ContentEntity
     * in turn needs one of these.
     */
    public class DataEntity {

        /**
         * The page number is text, so any paging arithmetic must parse it first.
         */
        private String pageNumber;
        /**
         * Null until set; callers must check it before iterating, and the list object is stored
         * exactly as passed in.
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

        public class ContentEntity {

            private String boleImage;
            private String boleRecomNum;
            /**
             * The only primitive field in the row, so it reads 0 rather than null when never set.
             */
            private int boleFabulous;
            /**
             * Held as a plain String, so any structure inside it is not parsed here.
             */
            private String humanBasicVO;
            private String boleName;
            private String boleId;
            /**
             * A text flag whose accepted values are not defined here, so compare it as a string.
             */
            private String isNotFabu;
            private String boleGrade;

            public void setBoleImage(String boleImage) {
                this.boleImage = boleImage;
            }

            public void setBoleRecomNum(String boleRecomNum) {
                this.boleRecomNum = boleRecomNum;
            }

            public void setBoleFabulous(int boleFabulous) {
                this.boleFabulous = boleFabulous;
            }

            public void setHumanBasicVO(String humanBasicVO) {
                this.humanBasicVO = humanBasicVO;
            }

            public void setBoleName(String boleName) {
                this.boleName = boleName;
            }

            public void setBoleId(String boleId) {
                this.boleId = boleId;
            }

            public void setIsNotFabu(String isNotFabu) {
                this.isNotFabu = isNotFabu;
            }

            public void setBoleGrade(String boleGrade) {
                this.boleGrade = boleGrade;
            }

            public String getBoleImage() {
                return boleImage;
            }

            public String getBoleRecomNum() {
                return boleRecomNum;
            }

            public int getBoleFabulous() {
                return boleFabulous;
            }

            public String getHumanBasicVO() {
                return humanBasicVO;
            }

            public String getBoleName() {
                return boleName;
            }

            public String getBoleId() {
                return boleId;
            }

            public String getIsNotFabu() {
                return isNotFabu;
            }

            public String getBoleGrade() {
                return boleGrade;
            }
        }
    }
}
