/*
 * Sends the human id under the key id as a JSON post through NetworkUtil.postJSON with the token,
 * returning the OkHttp Call that postJSON yields.
 */
package com.ixleno.rulh.bolebecome.model;

import com.ixleno.rulh.utils.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class BoleRankModel {
    public Call postBoleRank(String token, String humanId){
        Map<String,String> map  = new HashMap<>();
        map.put("id",humanId);
        return NetworkUtil.postJSON("https://app.service.example/funbasic/getbasic",map,token);
    }
}
