/*
 * Changes the password after verification by a phone code. onCreate caps the new-password field at
 * 20 units, fetches the bound phone, shows it masked and stores the full number. "Get code" checks
 * the new password, starts a 60-second countdown and asks the server to send a code to that stored
 * phone. Submit checks password and code, then posts them with humanId and phone. State "0" opens
 * a dialog that clears the login preferences, stops push and returns to login. States "1"–"3" go
 * to login directly, and "4"–"9" show the server message.
 */
package com.ixleno.rulh.setUp.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bean.RequestSpon;
import com.ixleno.rulh.bolemy.ui.BoleUpImaActivity;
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
 * Project: 修改密码
 * Description: 修改密码手机验证码打开
 */

@ContentView(R.layout.activity_change_password)
public class ChangePasswordActivity extends BaseActivity {
    //设置联网工具
    NetworkUtil networkUtil = new NetworkUtil<>();
    //登陆
    LoginServiceImpl loginService = new LoginServiceImpl();
    //登录
    LoginModelImpl loginModel = new LoginModelImpl();
    //工具类
    SharedPrefer sharedPrefer= new SharedPrefer();

    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;
    @ViewInject(R.id.shuruxinxidemima)
    ContainsEmojiEditText shuruxinxidemima;//密码
    @ViewInject(R.id.xgmmyzmicon)
    ContainsEmojiEditText xgmmyzmicon;//验证码
    @ViewInject(R.id.huoquyanzhengma_changed)
    TextView huoquyanzhengma_changed;//获取验证码
    @ViewInject(R.id.genhuanshou_change_password)
    TextView genhuanshouChangePassword;//当前绑定手机

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PublicWay.activityList.add(this);

        titleBiaoti.setText("修改密码");

        //新密码输入框长度限制
        shuruxinxidemima.setFilters(new InputFilter[]{
                new InputFilter() {
                    // arg0 is the incoming text and arg3 is the current field content. Returning
                    // null accepts the input unchanged, and returning "" rejects it. Lengths are
                    // measured with BoleUpImaActivity.getTextLength.
                    public CharSequence filter(CharSequence arg0, int arg1, int arg2, Spanned arg3, int arg4, int arg5) {
                        if (BoleUpImaActivity.getTextLength(arg3.toString()) + BoleUpImaActivity.getTextLength(arg0.toString()) > 20) {
                            if (BoleUpImaActivity.getTextLength(arg3.toString()) >= 20) {//已输入内容达到20个长度，禁止再输入
                                return "";
                            } else if (BoleUpImaActivity.getTextLength(arg3.toString()) == 0) {
                                return arg0.toString().substring(0, Math.min(arg0.length(), 20));
                            } else {
                                // With a current length L the input is cut to 20 - L characters,
                                // so L = 10 keeps 10.
                                return arg0.toString().substring(0, Math.min(arg0.length(), 20 - BoleUpImaActivity.getTextLength(arg3.toString())));
                            }
                        } else {
                            return null;
                        }
                    }
                }
        });


        /**
         *获取手机号接口
         */
        RequestParams request = new RequestParams("https://api.rencai.example/human/basic/phone/get");
        // Fetches the bound phone for the stored humanId, with the stored token as the header.
        request.addHeader("baseTokenInfo",sharedPrefer.getBaseTokenInfo());
        request.addBodyParameter("humanId",sharedPrefer.getHumanId());
        showDialog("");
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.i("获取手机号",s);
                try {
                    JSONObject object = new JSONObject(s);
                    // State "0" means success. "data" is read as a string and parsed again, which
                    // works whether it arrives as a nested object or as JSON text.
                    if (object.getString("state").equals("0")){
                        JSONObject object1 =new JSONObject(object.getString("data"));
                        String defaultPhone = object1.getString("humanPhone");
                        // Keeps characters 0–2 and 7–10, so an 11-digit abcdefghijk shows as
                        // abc****hijk. The code assumes the number has at least 11 characters.
                        String phone = defaultPhone.substring(0, 3)+"****"+defaultPhone.substring(7, 11);
                        genhuanshouChangePassword.setText(phone);
                        // The full, unmasked number is stored under "humanPhone" in the "setting"
                        // preferences, where SharedPrefer.getPhone() reads it.
                        SharedPreferences.Editor editor = getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
                        editor.putString("humanPhone",defaultPhone);
                        editor.commit();
                    }else {
                        // Any non-zero state goes to the base-class Error with the server's state
                        // and msg.
                        Error(object.getString("state"),object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.i("获取手机号失败",throwable.toString());
                ConnectFailed(throwable.getMessage());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                dismissDialog();
            }
        });
    }

    @Event(value = {R.id.back,R.id.qzzwxqtoudi,R.id.huoquyanzhengma_changed,R.id.lianxikefu})
    private void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.huoquyanzhengma_changed:
                if (!Check.isFastClick()) {
                    return;
                }

                // The new password must be non-empty and pass YanZheng.isLetterDigit before a code
                // is requested, so no code is sent for an invalid password.
                if (StringUtils.isEmpty(shuruxinxidemima.getText().toString())){
                    Toast.makeText(context,"请输入新密码",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!YanZheng.isLetterDigit(shuruxinxidemima.getText().toString())){
                    Toast.makeText(context,"请输入的密码，不能小于8位，或者大于20位，并且必须是字母和数字",Toast.LENGTH_SHORT).show();
                    return;
                }
                // checkNetwork comes from the base class. When it fails, neither the countdown nor
                // the request starts.
                if (checkNetwork()) {
                    // Counts down 60000 ms in 1000 ms ticks on the button itself. It starts before
                    // the request, so it runs even if the request fails.
                    new CountDownTimerUtils(huoquyanzhengma_changed, 60000,1000).start();
                    RequestParams params = new RequestParams("https://api.rencai.example/loginuser/code/get");
                    // Sends the literal "{}" as the token header instead of the stored token that
                    // the other requests use.
                    params.addHeader("baseTokenInfo","{}");
                    params.addBodyParameter("userName",SharedPrefer.getPhone());
                    showDialog("");
                    x.http().post(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            dismissDialog();
                            Log.i("获取验证码成功", result);
                            RequestSpon gsonResult = new Gson().fromJson(result,RequestSpon.class);
                            // On state "0" the server's msg is toasted as confirmation. Any other
                            // state is passed to Error.
                            if (gsonResult.getState().equals("0")){
                                toastOnUi(gsonResult.getMsg());
                            }else {
                                //调用工具类
                                Error(gsonResult.getState(),gsonResult.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Log.i("获取验证码失败", ex.toString());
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
                }
                break;
            case R.id.qzzwxqtoudi:
                if (!Check.isFastClick()) {
                    return;
                }
                // Submit repeats the password checks, because the field may have been edited after
                // the code was requested.
                if (StringUtils.isEmpty(shuruxinxidemima.getText().toString())){
                    Toast.makeText(context,"请输入新密码",Toast.LENGTH_SHORT).show();
                    return;
                }

                if(!YanZheng.isLetterDigit(shuruxinxidemima.getText().toString())){
                    Toast.makeText(context,"请输入的密码，不能小于8位，或者大于20位，并且必须是字母和数字组合",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The code is only checked for emptiness here. Whether it is correct is left to
                // the server.
                if (StringUtils.isEmpty(xgmmyzmicon.getText().toString())){
                    toastOnUi("验证码不能为空");
                    return;
                }

                /**
                 * 修改密码
                 */
                RequestParams request = new RequestParams("https://api.rencai.example/human/basic/password/update");
                request.addHeader("baseTokenInfo",sharedPrefer.getBaseTokenInfo());
                // humanId, phone, new password and code are posted as form parameters.
                request.addBodyParameter("humanId",SharedPrefer.getHumanId());
                Log.e("humanId",SharedPrefer.getHumanId());
                request.addBodyParameter("userName",SharedPrefer.getPhone());
                Log.e("userName",SharedPrefer.getPhone());
                request.addBodyParameter("password",shuruxinxidemima.getText().toString());
                request.addBodyParameter("verifyCode",xgmmyzmicon.getText().toString());
                showDialog("");
                x.http().post(request, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("CHANGEPASSWORD",result);
                        try {
                            JSONObject object = new JSONObject(result);
                            String contentJson = object.getString("state");
                            // The ifs test distinct values, so at most one branch runs. A state
                            // outside "0"–"9" does nothing apart from the log line.
                            if (contentJson.equals("0")){
                                //修改成功弹窗
                                showTouDiChenggongs();
                            }

                            // Login is reported as expired: the login screen opens and this one
                            // finishes. Unlike the success path, no preferences are cleared here.
                            if (contentJson.equals("1") || contentJson.equals("2") || contentJson.equals("3")) {
                                Toast.makeText(context, "您登陆已失效，请重新登录", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(context, LoginPasswordActivity.class));
                                finish();
                            }
                            if (contentJson.equals("4") || contentJson.equals("5") || contentJson.equals("6") || contentJson.equals("7") || contentJson.equals("8")) {
                                Toast.makeText(context, object.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                            // State "9" is handled the same way as "4"–"8", by toasting the
                            // server's msg.
                            if (contentJson.equals("9")){
                                Toast.makeText(context, object.getString("msg"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        Log.i("修改失败",throwable.toString());
                        ConnectFailed(throwable.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException e) {

                    }

                    @Override
                    public void onFinished() {
                        dismissDialog();
                    }
                });

                break;
            case R.id.lianxikefu:
                if (!Check.isFastClick()) {
                    return;
                }
                // Opens the support screen on top of this one, which stays open.
                startActivity(new Intent(ChangePasswordActivity.this, CustomerServiceActivity.class));
                break;

        }
    }

    //修改密码成功弹窗
    private void showTouDiChenggongs(){
        // Success dialog. Its only button logs the user out and moves to the login screen.
        final Dialog dialog = new Dialog(ChangePasswordActivity.this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.successful_password_modification, null);
        dialog.setContentView(view);
        //确定
        View mmxgca_qd = view.findViewById(R.id.mmxgcganniu);
        mmxgca_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // editor is inherited. SharedPreferences applies clear() before any puts in the
                // same commit, so after commit its file holds only these five values.
                editor.clear();
                editor.putString("baseTokenInfo","{}");
                editor.putString("token","");
                editor.putString("humanId","");
                editor.putBoolean("Login",false);
                editor.putBoolean("OUT",true);
                editor.commit();

                /**
                 * 极光推送停止
                 */
                JPushInterface.stopPush(getApplicationContext());

                dialog.dismiss();
                // The dialog is dismissed first, then login opens and this screen finishes, so
                // back does not return here.
                startActivity(new Intent(context, LoginPasswordActivity.class));
                finish();

            }
        });

        // Centres the dialog and applies the BottomDialog animation style before showing it.
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();

    }


}
