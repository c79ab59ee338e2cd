package com.ixleno.rulh.login.bean;

/**
 * Login form: phone as userName, password or SMS code, and the user type ("0" for a job seeker).
 */
public class User {
    private String userName;
    private String password;
    private String verifyCode;
    private String userType = "0";

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
