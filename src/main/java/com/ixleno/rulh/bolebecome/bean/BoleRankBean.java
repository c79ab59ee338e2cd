/*
 * Holds the parsed ranking page: an int state (0 is what RankWeekFragment treats as success), msg,
 * and a DataBean whose rows list has one RowsBean per ranked person. Most row fields are read-only
 * strings. Only boleFabulous and isNotFabu have setters, so those two are the only fields callers
 * can change after parsing.
 */
package com.ixleno.rulh.bolebecome.bean;

import java.util.List;

/**
 * 伯乐排行榜 (/bole-ranking/week-total): state is an int, the rows sit in data.rows.
 */
public class BoleRankBean {

    private int state;
    private String msg;
    private DataBean data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            private String boleId;
            private String boleName;
            private String boleImage;
            private String boleRecomNum;
            /**
             * An int, unlike the string fields around it, so a response without this value leaves
             * it at 0.
             */
            private int boleFabulous;
            private String isNotFabu;
            private String boleGrade;

            public String getBoleId() {
                return boleId;
            }

            public String getBoleName() {
                return boleName;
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

            /**
             * Paired with setIsNotFabu, these are the only setters on a row, so a local change to
             * a listed row can touch just this count and that flag.
             */
            public void setBoleFabulous(int boleFabulous) {
                this.boleFabulous = boleFabulous;
            }

            public String getIsNotFabu() {
                return isNotFabu;
            }

            public void setIsNotFabu(String isNotFabu) {
                this.isNotFabu = isNotFabu;
            }

            public String getBoleGrade() {
                return boleGrade;
            }
        }
    }
}
