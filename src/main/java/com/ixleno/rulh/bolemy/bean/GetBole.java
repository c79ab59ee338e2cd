/*
 * Models a response of msg, cmd and state strings plus an inner DataEntity of twenty string
 * fields. Field declarations are interleaved with methods; Java allows this because an instance
 * field is visible to every method regardless of where it is declared. Accessors store and return
 * values unchanged, and none checks, converts or relates one field to another. DataEntity is
 * non-static, so it needs an existing GetBole to be created.
 */
package com.ixleno.rulh.bolemy.bean;

/**
 * Unlike the beans beside it, this one has no humanId or isNot field at the top level.
 */
public class GetBole {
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
     * Inner class, so creating it from outside is written getBole.new DataEntity().
     */
    public class DataEntity {
        private String experienceEndName;
        private String boleId;
        /**
         * Held as text, so sorting by it directly puts "10" before "9". Parse with
         * Integer.parseInt before ranking.
         */
        private String ranKing;

        public void setRanKing(String ranKing) {
            this.ranKing = ranKing;
        }

        public String getRanKing() {
            return ranKing;
        }

        private String treasuryNum;
        private String boleQRImage;
        private String boleGrade;
        private String boleScore;
        private String boleExperience;
        private String boleImage;
        private String boleRecomNum;
        private String boleName;
        /**
         * experienceEnd and experienceStart are independent of experienceEndName and
         * experienceStartName. Setting one never updates its counterpart, so callers must keep
         * each pair consistent.
         */
        private String experienceEnd;
        private String experienceStart;
        /**
         * Both task values are Strings. A completion ratio needs parsing, and in int division 3 /
         * 4 gives 0, so converting to double is needed to get 0.75.
         */
        private String taskFinish;
        private String taskCount;
        private String helpNum;
        /**
         * Both sums are text, so a total needs parsing. For example, new BigDecimal("5").add(new
         * BigDecimal("7")) gives 12.
         */
        private String noPaySum;
        private String paySum;

        private String experienceStartName;

        public String getUserRole() {
            return userRole;
        }

        public void setUserRole(String userRole) {
            this.userRole = userRole;
        }

        private String userRole;
        public void setExperienceStartName(String experienceStartName) {
            this.experienceStartName = experienceStartName;
        }

        public String getExperienceStartName() {
            return experienceStartName;
        }

        public void setExperienceEndName(String experienceEndName) {
            this.experienceEndName = experienceEndName;
        }

        public String getExperienceEndName() {
            return experienceEndName;
        }

        public void setExperienceEnd(String experienceEnd) {
            this.experienceEnd = experienceEnd;
        }

        public String getExperienceEnd() {
            return experienceEnd;
        }

        public void setExperienceStart(String experienceStart) {
            this.experienceStart = experienceStart;
        }

        public String getExperienceStart() {
            return experienceStart;
        }

        public void setNoPaySum(String noPaySum) {
            this.noPaySum = noPaySum;
        }

        public String getNoPaySum() {
            return noPaySum;
        }

        public void setPaySum(String paySum) {
            this.paySum = paySum;
        }

        public String getPaySum() {
            return paySum;
        }

        public void setHelpNum(String helpNum) {
            this.helpNum = helpNum;
        }

        public void setBoleQRImage(String boleQRImage) {
            this.boleQRImage = boleQRImage;
        }

        public void setBoleScore(String boleScore) {
            this.boleScore = boleScore;
        }

        public void setBoleRecomNum(String boleRecomNum) {
            this.boleRecomNum = boleRecomNum;
        }

        public void setBoleId(String boleId) {
            this.boleId = boleId;
        }

        public void setBoleExperience(String boleExperience) {
            this.boleExperience = boleExperience;
        }

        public void setTaskCount(String taskCount) {
            this.taskCount = taskCount;
        }

        public void setBoleImage(String boleImage) {
            this.boleImage = boleImage;
        }

        public void setBoleName(String boleName) {
            this.boleName = boleName;
        }

        public void setTreasuryNum(String treasuryNum) {
            this.treasuryNum = treasuryNum;
        }

        public void setBoleGrade(String boleGrade) {
            this.boleGrade = boleGrade;
        }

        public void setTaskFinish(String taskFinish) {
            this.taskFinish = taskFinish;
        }

        public String getHelpNum() {
            return helpNum;
        }

        public String getBoleQRImage() {
            return boleQRImage;
        }

        public String getBoleScore() {
            return boleScore;
        }

        public String getBoleRecomNum() {
            return boleRecomNum;
        }

        public String getBoleId() {
            return boleId;
        }

        public String getBoleExperience() {
            return boleExperience;
        }

        public String getTaskCount() {
            return taskCount;
        }

        public String getBoleImage() {
            return boleImage;
        }

        public String getBoleName() {
            return boleName;
        }

        public String getTreasuryNum() {
            return treasuryNum;
        }

        public String getBoleGrade() {
            return boleGrade;
        }

        public String getTaskFinish() {
            return taskFinish;
        }
    }
}
