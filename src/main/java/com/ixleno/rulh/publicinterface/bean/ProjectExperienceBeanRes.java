/*
 * Holds the parsed response for one project record: msg and state from the server, and a data
 * object with name, post, start, end and description as strings.
 */
package com.ixleno.rulh.publicinterface.bean;

import com.ixleno.rulh.base.BaseModel;

/**
 * 根据ID获取项目经验详情（/person/jobbasic/project/get）的返回
 */
public class ProjectExperienceBeanRes extends BaseModel {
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
     * There are no setters; the fields are filled by JSON parsing. Dates stay unparsed strings,
     * and any absent key reads as null.
     */
    public static class DataBean {
        private String projectName;
        private String projectPost;
        private String projectStart;
        private String projectEnd;
        private String projectDescribe;

        public String getProjectName() {
            return projectName;
        }

        public String getProjectPost() {
            return projectPost;
        }

        public String getProjectStart() {
            return projectStart;
        }

        public String getProjectEnd() {
            return projectEnd;
        }

        public String getProjectDescribe() {
            return projectDescribe;
        }
    }
}
