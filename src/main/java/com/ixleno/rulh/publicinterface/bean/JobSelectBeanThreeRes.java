/*
 * Unlike the detail responses, it does not extend BaseModel and carries no msg, only state and
 * data.
 */
package com.ixleno.rulh.publicinterface.bean;

import java.util.List;

/**
 * 选择职位/地址的第二、三级返回：data.content 为 {id, name} 列表
 */
public class JobSelectBeanThreeRes {
    private String state;
    private DataBean data;

    public String getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the JSON has no content key; RootListViewAdapter needs a non-null list from
         * here.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
