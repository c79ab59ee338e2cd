/*
 * Builds the password-update call: humanId and password go into a map, which NetworkUtil.postJSON
 * posts along with the token. It returns the OkHttp Call for the caller.
 */
package com.ixleno.rulh.setUp.model;

import com.ixleno.rulh.utils.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Project: 设置
 * Description: 设置联网
 */

public class SetUpModel {

    /**
     * 修改密码联网接口
     */
    public static Call changePassword(String token, String humanId, String password){
        Map<String,String> params = new HashMap<>();
        params.put("humanId",humanId);
        params.put("password",password);

        return NetworkUtil.postJSON("https://api.rencai.example/human/basic/password/update",params,token);
    }

}
