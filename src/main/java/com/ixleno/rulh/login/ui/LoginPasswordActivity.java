/*
 * Runs phone-number and password login. xUtils injects the layout and views, and one @Event
 * handler routes every click. The login button checks the number and password, posts them with
 * userType 0 and toasts the server msg. On state "0" it stores data, humanId and the Login flag in
 * the "setting" preferences, then opens OutputNameActivity or MainActivity, or simply closes when
 * the OUT preference is true. The other buttons go back, or go to registration, to the SMS-code
 * login or to the agreement screen.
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

import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.gerenziliao.ui.OutputNameActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.YanZheng;
import com.ixleno.rulh.widget.ContainsEmojiEditText;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 账号登录页面
 */
@ContentView(R.layout.activity_login_password)
public class LoginPasswordActivity extends BaseActivity {
    //返回键
    @ViewInject(R.id.loginBack)
    ImageView loginBack;

    //标题
    @ViewInject(R.id.titleBiaoti)
    TextView titleBiaoti;

    //手机号
    @ViewInject(R.id.mmdlshurushouji)
    ContainsEmojiEditText mmdlshurushouji;

    //密码
    @ViewInject(R.id.mmdlyanzhengma)
    ContainsEmojiEditText mmdlyanzhengma;

    //馬上註冊
    @ViewInject(R.id.dlzhuce)
    TextView dlzhuce;

    //密码登录
    @ViewInject(R.id.mmdldenglu)
    Button mmdldenglu;

    //验证码登录
    @ViewInject(R.id.mmdlyzmdenglu)
    Button mmdlyzmdenglu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        titleBiaoti.setText("登陆");
    }

    /**
     * Each case goes on only when Check.isFastClick() returns true.
     */
    @Event({R.id.loginBack, R.id.dlzhuce, R.id.mmdldenglu, R.id.mmdlyzmdenglu, R.id.service_agreement_Password})
    private void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.loginBack:
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;

            //馬上註冊
            case R.id.dlzhuce:
                if (!Check.isFastClick()) {
                    return;
                }
                startActivity(new Intent(LoginPasswordActivity.this, RegisterActivity.class));
                finish();
                break;
            //密码登录
            case R.id.mmdldenglu:
                if (!Check.isFastClick()) {
                    return;
                }
                //判断手机号 是否为空
                String shoujihao = mmdlshurushouji.getText().toString();
                if (StringUtils.isEmpty(shoujihao)) {
                    toastOnUi("请输入手机号!");
                    return;
                }
                // An empty number was already rejected above, so isMobileNO only sees non-empty
                // text.
                if (!YanZheng.isMobileNO(mmdlshurushouji.getText().toString())) {
                    Toast.makeText(context, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
                    return;
                }
                //判断密码是否为空
                String yanzhengma = mmdlyanzhengma.getText().toString();

                // Only emptiness is checked here; any non-empty password is sent exactly as typed.
                if (StringUtils.isEmpty(yanzhengma)) {
                    toastOnUi("请输入密码!");
                    return;
                }
                //判断网络连接
                if (checkNetwork()) {
                    RequestParams params = new RequestParams("https://api.service.example/loginuser/login");
                    //设置存储的密钥
                    params.addHeader("baseTokenInfo", "{}");
                    //向服务器传手机号码
                    params.addBodyParameter("userName", mmdlshurushouji.getText().toString());
                    //密码
                    params.addBodyParameter("password", mmdlyanzhengma.getText().toString());
                    //向服务器传用户类型 0
                    params.addBodyParameter("userType", "0");
                    // The dialog is closed in onFinished, which xUtils calls after success, error
                    // or cancel.
                    showDialog("");
                    x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String obj) {
                            // 响应中含有登录令牌，不写入日志
                            Log.i("USER_PASSWORD", "login response received");
                            try {
                                // An empty body shows a retry toast and returns, and onFinished
                                // still closes the dialog.
                                if (StringUtils.isEmpty(obj)) {
                                    toastOnUi("登陆失败,请重试!");
                                    return;
                                }
                                JSONObject userInfo = new JSONObject(obj);
                                // The server msg is shown before state is checked, so it appears
                                // on success and failure alike; a non-zero state gets only this
                                // toast, and the screen stays open.
                                Toast.makeText(LoginPasswordActivity.this, userInfo.getString("msg"), Toast.LENGTH_SHORT).show();
                                String state = userInfo.getString("state");
                                if (state.equals("0")) {
                                    String isNot = userInfo.getString("isNot");
                                    // isNot "0" marks a user with no name yet: data is stored raw
                                    // as baseTokenInfo with no token, and OutputNameActivity
                                    // follows.
                                    if (isNot.equals("0")) {
                                        //第一次登录 没有填写 姓名
                                        String baseTokenInfo = userInfo.getString("data");
                                        String humanId = userInfo.getString("humanId");
                                        SharedPreferences prefs = getSharedPreferences("setting", MODE_PRIVATE);
                                        SharedPreferences.Editor edit = prefs.edit();
                                        //存储用途密钥 baseTokenInfo
                                        edit.putString("baseTokenInfo", baseTokenInfo);
                                        edit.putString("humanId", humanId);
                                        edit.putBoolean("Login", true);
                                        edit.commit();
                                        startActivity(new Intent(LoginPasswordActivity.this, OutputNameActivity.class));
                                        finish();
                                    } else {
                                        String baseTokens = userInfo.getString("data");
                                        // data must be a JSON object holding token, because
                                        // getString returns a nested object as its JSON text,
                                        // which is parsed again here.
                                        JSONObject tokenJson = new JSONObject(baseTokens);
                                        String token = tokenJson.getString("token");
                                        String humanId = userInfo.getString("humanId");
                                        SharedPreferences prefs = getSharedPreferences("setting", MODE_PRIVATE);
                                        SharedPreferences.Editor edit = prefs.edit();
                                        edit.putString("baseTokenInfo", baseTokens);
                                        edit.putString("token", token);
                                        edit.putString("humanId", humanId);
                                        edit.putBoolean("Login", true);
                                        // commit() writes synchronously, so the next screen reads
                                        // the new values.
                                        edit.commit();
                                        // When OUT is true the screen only closes, returning to
                                        // whatever activity lies below it instead of opening a new
                                        // MainActivity; OUT counts as false when it was never
                                        // written.
                                        if (prefs.getBoolean("OUT", false)) {
                                            finish();
                                        } else {
                                            startActivity(new Intent(LoginPasswordActivity.this, MainActivity.class));
                                            finish();
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // A missing key or a malformed body lands here and is only
                                // printed; the msg toast may already have been shown.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Log.i("登录失败", ex.toString());
                            ConnectFailed(ex.getMessage());
                        }

                        @Override
                        public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            dismissDialog();
                        }
                    });
                }
                break;

            //验证码登录
            case R.id.mmdlyzmdenglu:
                if (!Check.isFastClick()) {
                    return;
                }
                // Switches to SMS-code login and closes this screen, so the two login screens
                // replace each other.
                startActivity(new Intent(LoginPasswordActivity.this, LoginActivity.class));
                finish();
                break;
            case R.id.service_agreement_Password:
                if (!Check.isFastClick()) {
                    return;
                }
                // The agreement screen opens without finish(), so Back returns to this screen.
                startActivity(new Intent(context,SecurityActivity.class));
                break;

        }
    }
}
