/*
 * Holds one bole detail record as plain data: msg, cmd and state strings wrap a DataEntity with
 * grade, recommendation count, id, score, name, image, sex and two ranking strings. There is no
 * logic; each getter returns what the matching setter last stored, or null if it was never set.
 */
package com.ixleno.rulh.bolebecome.bean;

public class BoleDetils {

    private String msg;
    private DataEntity data;
    private String cmd;
    /**
     * state is a String here, so any check against it needs a string comparison, unlike the int
     * state in BoleHelp.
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
     * A non-static inner class, so creating one needs an enclosing BoleDetils instance, as in
     * outer.new DataEntity().
     */
    public class DataEntity {

        private String boleGrade;
        private String boleRecomNum;
        private String boleId;
        /**
         * Score, grade and recommendation count are kept as text; callers that need numbers must
         * parse them and handle null or non-numeric values.
         */
        private String boleScore;
        private String boleName;
        private String boleImage;
        private String humanSex;
        /**
         * weekKing and ranKing have no defaults and stay null until set.
         */
        private String weekKing;
        private String ranKing;

        public String getWeekKing() {
            return weekKing;
        }

        public void setWeekKing(String weekKing) {
            this.weekKing = weekKing;
        }

        public String getRanKing() {
            return ranKing;
        }

        public void setRanKing(String ranKing) {
            this.ranKing = ranKing;
        }

        public void setBoleGrade(String boleGrade) {
            this.boleGrade = boleGrade;
        }

        public void setBoleRecomNum(String boleRecomNum) {
            this.boleRecomNum = boleRecomNum;
        }

        public void setBoleId(String boleId) {
            this.boleId = boleId;
        }

        public void setBoleScore(String boleScore) {
            this.boleScore = boleScore;
        }

        public void setBoleName(String boleName) {
            this.boleName = boleName;
        }

        public void setBoleImage(String boleImage) {
            this.boleImage = boleImage;
        }

        public void setHumanSex(String humanSex) {
            this.humanSex = humanSex;
        }

        public String getBoleGrade() {
            return boleGrade;
        }

        public String getBoleRecomNum() {
            return boleRecomNum;
        }

        public String getBoleId() {
            return boleId;
        }

        public String getBoleScore() {
            return boleScore;
        }

        public String getBoleName() {
            return boleName;
        }

        public String getBoleImage() {
            return boleImage;
        }

        public String getHumanSex() {
            return humanSex;
        }
    }
}
