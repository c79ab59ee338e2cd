/*
 * Holds the parsed response for one certificate record: msg and state from the server, plus a data
 * object with the certificate name and date as strings, which reads null for any key the JSON
 * leaves out.
 */
package com.ixleno.rulh.publicinterface.bean;

import com.ixleno.rulh.base.BaseModel;

/**
 * 根据ID获取证书详情（/person/jobbasic/certificate/get）的返回
 */
public class HdzsBeanRes extends BaseModel {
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

    public static class DataBean {
        private String certificateName;
        private String certificateDate;

        public String getCertificateName() {
            return certificateName;
        }

        public String getCertificateDate() {
            return certificateDate;
        }
    }
}
