/*
 * Runs phone-number login with an SMS verification code. xUtils injects the layout and views, and
 * one @Event handler routes every click. The code button validates the number, starts a 60-second
 * countdown and posts the number to the code endpoint. The login button validates number and code
 * and posts them with userType 0; on state "0" it stores data, humanId and the Login flag in the
 * "setting" preferences, then opens either OutputNameActivity or MainActivity. The other buttons
 * switch to registration, to password login or to the agreement screen.
 */
package com.ixleno.rulh.login.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bean.RequestSpon;
import com.ixleno.rulh.gerenziliao.ui.OutputNameActivity;
import com.ixleno.rulh.login.bean.User;
import com.ixleno.rulh.login.model.LoginModelImpl;
import com.ixleno.rulh.login.model.LoginServiceImpl;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.NetworkUtil;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.YanZheng;
import com.ixleno.rulh.widget.ContainsEmojiEditText;
import com.ixleno.rulh.widget.CountDownTimerUtils;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 登录页面
 */
@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity {

    @ViewInject(R.id.verification_code)
    ContainsEmojiEditText verificationCode;

    //登录返回
    @ViewInject(R.id.loginBack)
    ImageView loginBack;

    private ImageView mBack;
    com.ixleno.rulh.bean.Result result = new com.ixleno.rulh.bean.Result();
    private User user;
    private LoginModelImpl loginModel = new LoginModelImpl();
    LoginServiceImpl loginService = new LoginServiceImpl();
    NetworkUtil networkUtil = new NetworkUtil();

    //手机号
    @ViewInject(R.id.cell_phone_number)
    ContainsEmojiEditText cellPhoneNumber;

    //登录
    @ViewInject(R.id.login)
    Button login;

    //点击获取验证码
    @ViewInject(R.id.yanzhengma_tv)
    TextView yanzhengma_tv;

    //点击立即注册
    @ViewInject(R.id.dlzhuce)
    ImageView dlzhuce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
    }

    /**
     * Every listed view id arrives here, and each case goes on only when Check.isFastClick()
     * returns true.
     */
    @Event({R.id.yanzhengma_tv, R.id.login, R.id.dlzhuce, R.id.loginBack, R.id.login_passworduser, R.id.service_agreement_verification_ode})
    private void onViewClick(View v) {


        switch (v.getId()) {

            case R.id.loginBack:
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            //获取验证码
            case R.id.yanzhengma_tv:
                if (!Check.isFastClick()) {
                    return;
                }
                //判断手机号是否为空
                String code = cellPhoneNumber.getText().toString();
                // StringUtils.isEmpty is true for null or zero length; a number made only of
                // spaces passes this check and is left to YanZheng.isMobileNO.
                if (StringUtils.isEmpty(code)) {
                    toastOnUi("请输入手机号！");
                    return;
                }
                //判断手机号格式是否对
                if (!YanZheng.isMobileNO(cellPhoneNumber.getText().toString())) {
                    Toast.makeText(context, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Nothing is sent, and no countdown starts, unless checkNetwork() returns true.
                if (checkNetwork()) {

                    // The countdown starts before the request and keeps running if the request
                    // fails: 60000 ms in total at 1000 ms ticks gives 60 one-second steps on
                    // yanzhengma_tv.
                    if (StringUtils.isNotEmpty(code)) {
                        //获取验证码倒计时
                        new CountDownTimerUtils(yanzhengma_tv, 60000, 1000).start();
                    }
                    //请求验证码
                    RequestParams params = new RequestParams("https://api.service.example/loginuser/code/get");
                    //设置存储的密钥
                    params.addHeader("baseTokenInfo", "{}");
                    //向服务器传号码
                    params.addBodyParameter("userName", code);

                    // The progress dialog is dismissed in onFinished; onSuccess also dismisses it,
                    // so on success it is dismissed twice.
                    showDialog("");
                    //发送
                    x.http().post(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            dismissDialog();
                            Log.i("获取验证码成功", result);
                            // The body is parsed into RequestSpon and its msg is shown whatever
                            // the outcome, so a server rejection still reaches the user as a
                            // toast.
                            RequestSpon obj = new Gson().fromJson(result, RequestSpon.class);
                            toastOnUi(obj.getMsg());
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Log.i("获取验证码失败", ex.toString());
                            // ConnectFailed from BaseActivity receives the exception message,
                            // which can be null for a Throwable.
                            ConnectFailed(ex.getMessage());
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            // xUtils calls onFinished after onSuccess, onError or onCancelled, so
                            // the dialog closes on every outcome.
                            dismissDialog();
                        }
                    });


                }
                break;
            //登录页面
            case R.id.login:
                if (!Check.isFastClick()) {
                    return;
                }
                //判断手机号 是否为空
                String endCode = cellPhoneNumber.getText().toString();
                if (StringUtils.isEmpty(endCode)) {
                    toastOnUi("请输入手机号!");
                    return;
                }
                if (!YanZheng.isMobileNO(cellPhoneNumber.getText().toString())) {
                    Toast.makeText(context, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
                    return;
                }

                //判断验证码是否为空
                if (StringUtils.isEmpty(verificationCode.getText().toString())) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                //获取用户输入的手机号和验证码
                String userName = cellPhoneNumber.getText().toString();
                String endCodd = verificationCode.getText().toString();
                //判断网络连接
                if (checkNetwork()) {
                    // The form carries userName, userType "0" and verifyCode, and no request is
                    // made unless checkNetwork() returned true.
                    RequestParams params = new RequestParams("https://api.service.example/loginuser/quick/login");
                    //设置存储的密钥
                    params.addHeader("baseTokenInfo", "{}");
                    //向服务器传手机号码
                    params.addBodyParameter("userName", userName);
                    //向服务器传用户类型 0
                    params.addBodyParameter("userType", "0");
                    //验证码
                    params.addBodyParameter("verifyCode", endCodd);


                    showDialog("");
                    x.http().post(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String obj) {
                            try {
                                // A non-JSON body or any missing key throws JSONException, which
                                // is only printed: the user sees no message and stays on this
                                // screen while onFinished closes the dialog.
                                JSONObject userInfo = new JSONObject(obj);
                                String state = userInfo.getString("state");
                                // State "0" is success; any other state goes to BaseActivity.Error
                                // with the state and the server msg.
                                if (state.equals("0")) {
                                    toastOnUi("登录成功");
                                    String isNot = userInfo.getString("isNot");
                                    // isNot "0" means no name has been filled in yet. data is
                                    // stored raw as baseTokenInfo, with no token, Login is set
                                    // as in the password login, and the user goes to OutputNameActivity.
                                    if (isNot.equals("0")) {
                                        //第一次登录 没有填写 姓名
                                        String baseTokenInfo = userInfo.getString("data");
                                        // humanId is required in this branch too; if it is absent
                                        // getString throws and nothing is stored.
                                        String humanId = userInfo.getString("humanId");
                                        SharedPreferences prefs = getSharedPreferences("setting", MODE_PRIVATE);
                                        SharedPreferences.Editor edit = prefs.edit();
                                        //存储用途密钥 baseTokenInfo
                                        edit.putString("baseTokenInfo", baseTokenInfo);
                                        edit.putString("humanId", humanId);
                                        edit.putBoolean("Login", true);
                                        // commit() writes synchronously, so the values are saved
                                        // before OutputNameActivity starts. No token key is
                                        // written in this branch, so a token left by an earlier
                                        // login stays in the preferences.
                                        edit.commit();
                                        Intent intent = new Intent(context, OutputNameActivity.class);
                                        startActivity(intent);
                                        finish();

                                    }
                                    // This is the complement of the check above, and isNot does
                                    // not change between them, so exactly one branch runs and both
                                    // of them finish the activity.
                                    if (!isNot.equals("0")) {
                                        String baseTokens = userInfo.getString("data");
                                        // data must hold a JSON object with a token field, because
                                        // org.json's getString returns a nested object as its JSON
                                        // text, which is parsed again here. For example, data
                                        // {"token":"t1"} stores baseTokenInfo as that text and
                                        // token as t1.
                                        JSONObject tokenJson = new JSONObject(baseTokens);
                                        String token = tokenJson.getString("token");
                                        String humanId = userInfo.getString("humanId");
                                        SharedPreferences prefs = getSharedPreferences("setting", MODE_PRIVATE);
                                        SharedPreferences.Editor edit = prefs.edit();
                                        //存储用途密钥 baseTokenInfo
                                        edit.putString("baseTokenInfo", baseTokens);
                                        edit.putString("token", token);
                                        edit.putString("humanId", humanId);
                                        edit.putBoolean("Login", true);
                                        edit.commit();
                                        // MainActivity replaces this screen, and finish() keeps
                                        // Back from returning to the login screen.
                                        Intent intent = new Intent(context, MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    Error(userInfo.getString("state"), userInfo.getString("msg"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            ConnectFailed(ex.getMessage());
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            dismissDialog();
                        }
                    });
                }

                break;
            //马上注册
            case R.id.dlzhuce:
                if (!Check.isFastClick()) {
                    return;
                }
                // Registration replaces this screen rather than stacking on top of it.
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                finish();
                break;
            //跳到密码登录界面
            case R.id.login_passworduser:
                if (!Check.isFastClick()) {
                    return;
                }
                // Switching to password login also finishes this screen, so the two login screens
                // replace each other instead of piling up; LoginPasswordActivity does the same in
                // reverse.
                startActivity(new Intent(LoginActivity.this, LoginPasswordActivity.class));

                finish();
                break;
            case R.id.service_agreement_verification_ode:
                if (!Check.isFastClick()) {
                    return;
                }
                // The agreement screen opens without finish(), so Back returns to this screen.
                startActivity(new Intent(context,SecurityActivity.class));
                break;
        }
    }
}
