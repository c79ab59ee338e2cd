/*
 * Builds POST requests for a company's profile and its list of open jobs: each method puts the
 * given enterId into a one-entry map and hands it with the caller's token to NetworkUtil.postJSON,
 * returning the okhttp3 Call it gets back.
 */
package com.ixleno.rulh.publicinterface.model;

import com.ixleno.rulh.utils.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CompanyDetaulsModel {
    //企业详细信息post
    public Call postDetailsOfCompanyInformation(String baseTokenInfo , String enterId ) {
        Map<String, String> params = new HashMap<>();
        params.put("enterId", enterId);
        String url = "https://api.jobs.example/person/wanfed/jobenterbasi/get";
        return NetworkUtil.postJSON(url, params, baseTokenInfo);
    }
    //热招职位列表post
    public Call postCompanyJobList(String baseTokenInfo  ,String enterId ) {
        Map<String, String> params = new HashMap<>();
        params.put("enterId", enterId);
        String url = "https://api.jobs.example/person/wanfed/jobenbalist/get";
        return NetworkUtil.postJSON(url, params,baseTokenInfo);


    }
}
