/*
 * Builds POST requests for reading a résumé and for adding a project experience to it, both keyed
 * by humanId. Each method copies its String arguments into a HashMap under fixed keys. It then
 * passes the map, the URL and the caller's token to NetworkUtil.postJSON and returns its okhttp3
 * Call. No argument is checked here.
 */
package com.ixleno.rulh.publicinterface.model;

import com.ixleno.rulh.utils.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ResumeModel {
    //读简历post
    public Call postYoutResume(String baseTokenInfo , String humanId) {
        Map<String, String> params = new HashMap<>();
        params.put("humanId", humanId);
        String url = "https://api.jobs.example/person/job/record/get";
        return NetworkUtil.postJSON(url, params, baseTokenInfo);
    }

    //添加项目经历post
    public Call postAddingProjectExperience(String baseTokenInfo
                                            ,String humanId
                                            , String projectDescribe //项目描述
                                            ,String projectEnd //项目结束时间
                                            ,String projectName //项目名
                                            ,String projectPost //职责
                                            ,String projectStart  //项目经历开始时间
    ) {

        // The six keys are sent as given. Start and end times stay plain strings, with no check on
        // their format or order, and a null argument is stored as a null value.
        Map<String, String> params = new HashMap<>();
        params.put("humanId", humanId);
        params.put("projectDescribe", projectDescribe);
        params.put("projectEnd", projectEnd);
        params.put("projectName", projectName);
        params.put("projectPost", projectPost);
        params.put("projectStart", projectStart);
        String url = "https://api.jobs.example/person/jobbasic/project/add";
        return NetworkUtil.postJSON(url, params, baseTokenInfo);
    }
}
