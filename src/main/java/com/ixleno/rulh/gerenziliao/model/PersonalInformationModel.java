/*
 * Builds okhttp Call objects for the personal-profile endpoints. Each method puts its arguments
 * into a string map and passes the map, URL and token to NetworkUtil.postJSON, then returns the
 * Call to the caller. The screen hands such a Call to a NetworkUtil instance, together with a
 * callback, to get the reply. One bean instance is held per model and reused by getNameAndGender.
 */
package com.ixleno.rulh.gerenziliao.model;

import com.ixleno.rulh.gerenziliao.bean.PersonalInformationBean;
import com.ixleno.rulh.utils.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PersonalInformationModel {
    /**
     * Shared across calls. getNameAndGender overwrites and returns this same object each time, so
     * references returned earlier see the new values.
     */
    PersonalInformationBean personalInformationBean = new PersonalInformationBean();

    /**
     * 获取实名认证和简历
     */
    public Call getPostPersonalInformation(String baseTokenInfo, String humanId) {
        Map<String, String> params = new HashMap<>();
        params.put("humanId", humanId);
        Call call = NetworkUtil.postJSON("https://api.example/human/basic/human/basic/get", params, baseTokenInfo);
        return call;

    }

    /**
     * 提交姓名和性别
     */
    public Call postNameAndGender(String baseTokenInfo, String humanId, PersonalInformationBean personalbean) {
        Map<String, String> params = new HashMap<>();
        // HashMap accepts null values, so a bean without a name or sex still builds a request with
        // those keys mapped to null.
        params.put("humanId", humanId);
        params.put("humanName", personalbean.getHumanName());
        params.put("humanSex", personalbean.getHumanSex());
        Call call = NetworkUtil.postJSON("https://api.example/loginuser/first/human", params, baseTokenInfo);
        return call;
    }

    /**
     * 获取手机号
     * */
    public static Call postCellhua(String baseTokenInfo, String humanId) {
        Map<String, String> params = new HashMap<>();
        params.put("humanId", humanId);
        Call call = NetworkUtil.postJSON("https://api.example/human/basic/personal/get", params, baseTokenInfo);
        return call;
    }

    /**
     * 上传学历，生日，头像OutputEducationalBirthday
     */
    public Call postEducationalBirthdayPortrait(String baseTokenInfo, String humanId, String humanDiploma, String humanBirthday, String imageStr, String imageName) {
        Map<String, String> params = new HashMap<>();
        params.put("humanId", humanId);
        params.put("humanDiploma", humanDiploma);
        params.put("humanBirthday", humanBirthday);
        // The screen posts to this same URL with xUtils, sending imageStr as the Base64 text of
        // the cropped avatar.
        params.put("imageStr", imageStr);
        params.put("imageName", imageName);
        Call call = NetworkUtil.postJSON("https://api.example/loginuser/firstto/human", params, baseTokenInfo);
        return call;
    }

    /**
     * 获取学历列表数据
     * */
    public static Call postEducationList(String info,String id){
        Map<String, String> params = new HashMap<>();
        params.put("id",id);
        Call call = NetworkUtil.postJSON("https://api.example/dicbasic/getbasic",params,info);
        return call;
    }
    /**
     * 往bean里存姓名和性别
     */
    public PersonalInformationBean getNameAndGender(String potName, String potGender) {
        personalInformationBean.setHumanName(potName);
        personalInformationBean.setHumanSex(potGender);
        return personalInformationBean;
    }
}
