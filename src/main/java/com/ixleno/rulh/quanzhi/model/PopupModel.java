/*
 * Wraps the job-seeking screens' server calls, one method per endpoint. Each method builds a fresh
 * string map of its arguments and hands it with the token to NetworkUtil.postJSON, returning the
 * resulting OkHttp Call. No fields are shared, so the methods can be called in any order. Related
 * calls link through shared ids: humanId is used both to read the expected-job record and to send
 * a resume. jobWanfedId is used both to fetch a job's details and to deliver a resume to that job.
 */
package com.ixleno.rulh.quanzhi.model;

import com.ixleno.rulh.utils.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PopupModel {

    /**
     * 弹窗中关于薪资水平选择的列表获取的网络请求
     */
    public Call postSalaryChoice(String token){
        // The body stays empty; the token alone goes with the salary-list request.
        Map<String,String> params = new HashMap<>();
        return NetworkUtil.postJSON("https://jobs.example/drop/salary",params,token);
    }

    /**
     * 点击期望工作中的学历选择后进行请求数据
     */
    public Call postEducationList(String token,String id){
        // The caller's id is sent unchanged under the key "id".
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        return NetworkUtil.postJSON("https://jobs.example/drop/education",params,token);
    }

    /**
     * 获取求职状态的列表
     */
    public Call postHelpSeekingState(String token){
        Map<String,String> params = new HashMap<>();
        return NetworkUtil.postJSON("https://jobs.example",params,token);
    }

    /**
     * 进行个人期望工作信息的获取
     */
    public Call postObtainingExpectedJobInformation(String token,String humanId){
        // humanId picks whose expected-job record the server returns.
        Map<String,String> params = new HashMap<>();
        params.put("humanId",humanId);
        return NetworkUtil.postJSON("https://jobs.example/person/job/basic/get",params,token);
    }

    /**
     * 获取工作列表信息
     */
    public Call postJobListInformation(String token,String pageNumber,String personWorkArdess,String workArdessX,String workArdessY,String reportStart,String reportEnd,String personWorkType,String personPayStart,String personIndustry,String personFunction){
        // All ten filters are sent as strings exactly as given, and the keys keep their spelling.
        // Renaming a key changes what the server receives.
        Map<String,String> params = new HashMap<>();
        // The page number is a string, so the caller does any numeric formatting itself.
        params.put("pageNumber",pageNumber);
        params.put("personWorkArdess",personWorkArdess);
        params.put("workArdessX",workArdessX);
        params.put("workArdessY",workArdessY);
        params.put("reportStart",reportStart);
        params.put("reportEnd",reportEnd);
        params.put("personWorkType",personWorkType);
        params.put("personPayStart",personPayStart);
        params.put("personIndustry",personIndustry);
        params.put("personFunction",personFunction);
        return NetworkUtil.postJSON("https://jobs.example/person/wanfed/jobfull/get",params,token);
    }

    /**
     * 获取工作的详细信息
     */
    public Call postJobListDetauls(String token,String jobWanfedId){
        Map<String,String> params = new HashMap<>();
        // Uses the same jobWanfedId key as the resume delivery call below.
        params.put("jobWanfedId",jobWanfedId);
        return NetworkUtil.postJSON("https://jobs.example/person/wanfed/jobdetails/get",params,token);
    }

    /**
     * 进行简历投递
     */
    public Call postSendingResume(String token,String jobWanfedId,String humanId){
        // Delivery needs both the job's jobWanfedId and the sender's humanId.
        Map<String,String> params = new HashMap<>();
        params.put("jobWanfedId",jobWanfedId);
        params.put("humanId",humanId);
        return NetworkUtil.postJSON("https://jobs.example/person/wanfed/delivery/put",params,token);
    }


}
