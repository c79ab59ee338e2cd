/*
 * Holds the parsed response for one education record: the server's msg and state, plus a data
 * object with the training name, diploma name, start, end and major, all as strings. There are no
 * setters; the fields are filled when the JSON is parsed into this type.
 */
package com.ixleno.rulh.publicinterface.bean;

import com.ixleno.rulh.base.BaseModel;

/**
 * 根据ID获取教育经历详情（/person/jobbasic/train/get）的返回
 */
public class EducationExperienceBeanRes extends BaseModel {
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
     * A key absent from the JSON leaves its getter returning null.
     */
    public static class DataBean {
        private String trainName;
        private String humanDiplomaName;
        private String trainStart;
        private String trainEnd;
        private String trainMajor;

        public String getTrainName() {
            return trainName;
        }

        public String getHumanDiplomaName() {
            return humanDiplomaName;
        }

        public String getTrainStart() {
            return trainStart;
        }

        public String getTrainEnd() {
            return trainEnd;
        }

        public String getTrainMajor() {
            return trainMajor;
        }
    }
}
