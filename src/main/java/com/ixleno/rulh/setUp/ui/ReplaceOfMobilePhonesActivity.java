/*
 * Lets a signed-in user replace the phone number on their account. onCreate posts humanId to
 * phone/get and shows the current number masked, keeping the full number in phonenums. The
 * verification-code button sends the new number through loginModel, loginService and networkUtil.
 * The submit button posts humanId, the new number and the entered code to phone/update. Both
 * buttons first require the number to be non-empty, accepted by YanZheng.isMobileNO and different
 * from phonenums, so the same-number check depends on phonenums having loaded. Each xutils request
 * shows the dialog before posting and dismisses it in onFinished.
 */
package com.ixleno.rulh.setUp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bean.Result;
import com.ixleno.rulh.login.bean.User;
import com.ixleno.rulh.login.model.LoginModelImpl;
import com.ixleno.rulh.login.model.LoginServiceImpl;
import com.ixleno.rulh.login.ui.LoginPasswordActivity;
import com.ixleno.rulh.servicekefu.CustomerServiceActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.NetworkUtil;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.utils.YanZheng;
import com.ixleno.rulh.widget.ContainsEmojiEditText;
import com.ixleno.rulh.widget.CountDownTimerUtils;

import java.io.UnsupportedEncodingException;

import okhttp3.Call;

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
 * 更换手机
 */
@ContentView(R.layout.activity_replace_of_mobole_phones)
public class ReplaceOfMobilePhonesActivity extends BaseActivity {
    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;
    @ViewInject(R.id.genhuanshou_dangqianPhone)
    TextView genhuanshouDangqianPhone;
    @ViewInject(R.id.qingshuruxinhoujihao)
    ContainsEmojiEditText qingshuruxinhoujihao;
    @ViewInject(R.id.yanzhengma_tv)
    TextView yanzhengma_tv;
    @ViewInject(R.id.yanzhengma)
    ContainsEmojiEditText yanzhengma;
    //获取验证码
    private LoginModelImpl loginModel = new LoginModelImpl();
    LoginServiceImpl loginService = new LoginServiceImpl();
    NetworkUtil networkUtil = new NetworkUtil();
    /**
     * Set only when a verification code is requested, and replaced on every such request.
     */
    private User user;
    Result result = new Result();
    /**
     * Full current number from phone/get; it stays empty until that request succeeds, and while
     * empty the same-number check cannot match any number that passes the earlier checks.
     */
    String phonenums = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen in the shared PublicWay.activityList.
        PublicWay.activityList.add(this);
        titleBiaoti.setText("更换手机");

        // Loads the current number as soon as the screen opens, using the token header and humanId
        // read from SharedPrefer.
        RequestParams params = new RequestParams("https://api.example/human/basic/phone/get");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("humanId", SharedPrefer.getHumanId());
        showDialog("");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("获取手机号",result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only state 0 carries data; any other state hands the state and the server's
                    // msg to the inherited Error handler.
                    if (jsonObject.getString("state").equals("0")) {
                        JSONObject data = new JSONObject(jsonObject.getString("data"));
                        // Keeps the first three characters and those at index 7 to 10, so
                        // humanPhone needs at least 11 characters; 13812345678 becomes
                        // 138****5678.
                        String phone = data.getString("humanPhone").substring(0,3) + "****" + data.getString("humanPhone").substring(7, 11);
                        phonenums = data.getString("humanPhone");
                        genhuanshouDangqianPhone.setText(phone);
                    }else {
                        Error(jsonObject.getString("state"), jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("获取手机号失败",ex.toString());
                // Network failures go to the inherited ConnectFailed; the dialog is still closed
                // in onFinished.
                ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xutils calls onFinished after success, error or cancel, so the dialog opened
                // before the post is closed in every outcome.
                dismissDialog();
            }
        });
    }
    //控件点击事件
    @Event({R.id.back, R.id.lianxikefu, R.id.xgsjanniu,R.id.yanzhengma_tv})
    private void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                // When Check.isFastClick() returns false the click is dropped; every case below
                // checks this before acting.
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            //联系客服
            case R.id.lianxikefu:
                if (!Check.isFastClick()) {
                    return;
                }
                startActivity(new Intent(ReplaceOfMobilePhonesActivity.this, CustomerServiceActivity.class));
                break;
            //修改手机按钮
            case R.id.xgsjanniu:
                if (!Check.isFastClick()) {
                    return;
                }
                // Checks run in order: empty, then format, then same as the current number; the
                // first failure shows a toast and stops before any request is sent.
                String phones = qingshuruxinhoujihao.getText().toString();
                if (StringUtils.isEmpty(phones)) {
                    toastOnUi("请输入手机号！");
                    return;
                }
                if (!YanZheng.isMobileNO(phones)) {
                    Toast.makeText(context, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.equals(phones,phonenums)) {
                    toastOnUi("号码相同,请重新输入！");
                    return;
                }
                // The code is only checked for being non-empty here; whether it matches is decided
                // by the server.
                if (StringUtils.isEmpty(yanzhengma.getText().toString())) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                RequestParams params = new RequestParams("https://api.example/human/basic/phone/update");
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                params.addBodyParameter("humanId", SharedPrefer.getHumanId());
                // The new number is sent as userName, read again from the field rather than taken
                // from phones.
                params.addBodyParameter("userName", qingshuruxinhoujihao.getText().toString());
                params.addBodyParameter("verifyCode", yanzhengma.getText().toString());
                showDialog("");
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.i("修改手机号成功",result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // The three state checks are separate ifs on the same state: 0 saves
                            // the number locally and closes the screen, 1 to 3 open
                            // LoginPasswordActivity and close this screen, 4 to 8 show the server
                            // msg, and any other state shows nothing.
                            if (jsonObject.getString("state").equals("0")) {
                                Toast.makeText(context, "手机号修改成功", Toast.LENGTH_SHORT).show();
                                // Stores the number as it is in the field when the response
                                // arrives, under the humanPhone key.
                                editor.putString("humanPhone", qingshuruxinhoujihao.getText().toString());
                                editor.commit();
                                finish();
                            }
                            if (jsonObject.getString("state").equals("1") || jsonObject.getString("state").equals("2") || jsonObject.getString("state").equals("3")) {
                                Toast.makeText(context, "您未登录，请重新登录", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(ReplaceOfMobilePhonesActivity.this,
                                        LoginPasswordActivity.class));
                                finish();
                            }
                            if (jsonObject.getString("state").equals("4") || jsonObject.getString("state").equals("5") || jsonObject.getString("state").equals("6") || jsonObject.getString("state").equals("7") || jsonObject.getString("state").equals("8")) {
                                Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.i("修改手机号失败",ex.toString());
                        ConnectFailed(ex.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        dismissDialog();
                    }
                });
                break;
            //点击获取验证码
            case R.id.yanzhengma_tv:
                if (!Check.isFastClick()) {
                    return;
                }
                String phone = qingshuruxinhoujihao.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    toastOnUi("请输入手机号！");
                    return;
                }
                if (!YanZheng.isMobileNO(phone)) {
                    Toast.makeText(context, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.equals(phone,phonenums)) {
                    toastOnUi("号码相同,请重新输入！");
                    return;
                }
                // The code request goes through an okhttp Call from loginService instead of
                // xutils, so no dialog is shown while it runs.
                user = loginModel.getPhoneNumber(phone);//传入手机号
                final Call call = loginService.postNetPhoneNumber(user);
                networkUtil.postJSON(call, new NetworkUtil.AnsyCallback() {//接口访问的数据
                    @Override
                    public void AnsyLoader(Object str) throws UnsupportedEncodingException, JSONException {
                        JSONObject jsonObject = new JSONObject(str.toString());
                        if (jsonObject.getString("state").equals("0")) {
                            // The countdown on yanzhengma_tv starts only when the server accepts
                            // the request with state 0; every other state just shows msg.
                            new CountDownTimerUtils(yanzhengma_tv, 60000, 1000).start();
                            Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
                break;
        }
    }
}
