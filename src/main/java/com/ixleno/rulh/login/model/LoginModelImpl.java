/*
 * Fills a single User held by this object and returns it. Every method writes onto that same
 * instance, so callers share one reference and fields persist between calls. Only loginBtn
 * forwards the user to LoginServiceImpl.
 */
package com.ixleno.rulh.login.model;

import android.content.Context;

import com.ixleno.rulh.login.bean.User;

public class LoginModelImpl{

    private  static Context context;
    LoginServiceImpl loginService = new LoginServiceImpl();
    /**
     * This one User is reused and returned by every method.
     */
    User user = new User();

    public User loginBtn(String userName, String verifyCode) {
        // With either argument null, the user is returned as it was and nothing is posted.
        if(userName!=null&&verifyCode!=null){
            user.setUserName(userName);
            user.setVerifyCode(verifyCode);
            loginService.postLoginBtn(user);
        }
        return user;
    }

    public User getPhoneNumber(String userName) {
        // A null name leaves any earlier name in place.
        if(userName!=null){
            user.setUserName(userName);
        }
        return user;
    }


    public User register(String userName, String password,String verifyCode) {
        user.setUserName(userName);
        user.setPassword(password);
        user.setVerifyCode(verifyCode);
        user.getUserType();
        return user;
    }


    public User login(String userName, String password) {
        user.setUserName(userName);
        user.setPassword(password);
        return user;
    }
}
