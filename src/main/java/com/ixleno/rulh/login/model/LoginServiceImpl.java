package com.ixleno.rulh.login.model;

import com.ixleno.rulh.login.bean.User;
import com.ixleno.rulh.utils.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Login calls made through NetworkUtil. Each returns the Call; the caller runs it.
 */
public class LoginServiceImpl {

    /**
     * Quick login with phone and SMS code.
     */
    public Call postLoginBtn(User user) {
        Map<String, String> params = new HashMap<>();
        params.put("userName", user.getUserName());
        params.put("userType", user.getUserType());
        params.put("verifyCode", user.getVerifyCode());
        return NetworkUtil.postJSON("https://api.example/loginuser/quick/login", params, "{}");
    }

    /**
     * Asks for an SMS code for the phone in userName.
     */
    public Call postNetPhoneNumber(User user) {
        Map<String, String> params = new HashMap<>();
        params.put("userName", user.getUserName());
        return NetworkUtil.postJSON("https://api.example/loginuser/code/get", params, "{}");
    }
}
