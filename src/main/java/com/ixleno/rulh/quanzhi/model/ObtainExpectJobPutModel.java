/*
 * Builds and sends the request that saves a person's expected-job record. A caller first turns six
 * separate strings into an ExpectedWorkBean, then passes that bean with the token and the record
 * id. The bean's fields are copied into a string map and posted as JSON to the job "put" endpoint.
 * No state is kept between calls.
 */
package com.ixleno.rulh.quanzhi.model;

import com.ixleno.rulh.quanzhi.bean.ExpectedWorkBean;
import com.ixleno.rulh.utils.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ObtainExpectJobPutModel {
    /**
     * 进行期望工作信息的存储
     */
    public Call postPreservingExpectedJobInformation(String token, ExpectedWorkBean expectedWorkBean,String personJobId){
        // Keys must match the server's field names exactly. Values are taken straight from the
        // getters, so a null field goes into the map as null, which HashMap accepts.
        Map<String,String> params = new HashMap<>();
        params.put("personJobId",personJobId);
        params.put("personPayStart",expectedWorkBean.getPersonPayStart());
        params.put("personIndustry",expectedWorkBean.getPersonIndustry());
        params.put("personFunction",expectedWorkBean.getPersonFunction());
        params.put("personJobWork",expectedWorkBean.getPersonJobWork());
        params.put("personToggle",expectedWorkBean.getPersonToggle());
        params.put("skillList",expectedWorkBean.getSkillList());
        // The token travels as its own argument, not as an entry in the body map.
        return NetworkUtil.postJSON("https://jobs.example/person/job/basic/put",params,token);
    }

    /**
     * 构建期望工作信息
     */
    public ExpectedWorkBean postPreservingExpectedModel(String personPayStart, String personIndustry, String personFunction, String personJobWork, String personToggle, String skillList){
        // All six parameters are Strings, so swapping two arguments still compiles but fills the
        // wrong fields. The values are stored without any check.
        ExpectedWorkBean mExpectedWorkBean = new ExpectedWorkBean(personPayStart,personIndustry,personFunction,personJobWork,personToggle,skillList);
        return mExpectedWorkBean;
    }

}
