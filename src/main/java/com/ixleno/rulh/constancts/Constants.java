/*
 * String state codes compared against the state field of server responses, where "0" marks
 * success, plus integer HTTP statuses, gender codes and real-name flags.
 */
package com.ixleno.rulh.constancts;

public interface Constants {
//接口返回字段表
    String STATE_ZERO="0";
    String STATE_ONE="1";
    String STATE_TWO="2";
    String STATE_THREE="3";
    String STATE_FOUR="4";
    String STATE_FIVE="5";
    String STATE_SIX="6";
    String STATE_SEVEN="7";
    String STATE_EIGHT="8";
    String STATE_NANE="9";
    String STATE_TEN="10";

    int STATIC_SUCCESS=0;
    int SUCCESS=200;//请求成功
    int NOTFOUND=404;//请求失败
    int WOMEN=1;//女
    int MAN=0;//男
    String NAMEAUTHENT_CERTIFIED="1";//实名认证(已认证)
    String NAMEAUTHENT_UNCERTIFIED="0";//实名认证(未认证)

}
