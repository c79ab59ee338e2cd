/*
 * Holds the parsed response for one work-experience record: msg and state from the server, and a
 * data object whose fields are filled when the JSON is parsed, since there are no setters.
 */
package com.ixleno.rulh.publicinterface.bean;

import com.ixleno.rulh.base.BaseModel;

/**
 * 根据ID获取工作经历详情（/person/jobbasic/resume/get）的返回
 */
public class HandsOnBackgroundBeanRes extends BaseModel {
    private String msg;
    private String state;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Start and end dates stay plain strings exactly as sent; nothing here parses or orders them,
     * and any absent key reads as null.
     */
    public static class DataBean {
        private String endDate;
        private String resumeDescribe;
        private String resumeName;
        private String personJobId;
        private String resumePosition;
        private String startDate;

        public String getEndDate() {
            return endDate;
        }

        public String getResumeDescribe() {
            return resumeDescribe;
        }

        public String getResumeName() {
            return resumeName;
        }

        public String getPersonJobId() {
            return personJobId;
        }

        public String getResumePosition() {
            return resumePosition;
        }

        public String getStartDate() {
            return startDate;
        }
    }
}
