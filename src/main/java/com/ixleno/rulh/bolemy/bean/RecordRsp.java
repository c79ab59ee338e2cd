/*
 * Holds the invite record response. An int state and a msg wrap a list of DataBean groups, and
 * each group pairs a time label with an ArrayList of invited people. Every ListBean entry carries
 * a name, a phone and an avatar, all as strings.
 */
package com.ixleno.rulh.bolemy.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请记录 response (/personal/invite-signup-record). state is a number here, 0 = success.
 * data is grouped by date: {time, list[{name, phone, avatar}]}.
 */
public class RecordRsp {

    /**
     * An int, unlike the string state in the other beans here, so compare it with the number 0 and
     * not with "0".
     */
    private int state;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The label shared by every entry in this group. Callers render one header per DataBean
         * and then its list.
         */
        private String time;
        /**
         * May be null or empty for a group, so check it before iterating.
         */
        private ArrayList<ListBean> list;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String name;
            private String phone;
            private String avatar;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
