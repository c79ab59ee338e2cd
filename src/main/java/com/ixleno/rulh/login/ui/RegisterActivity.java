/*
 * Registration screen: it checks the phone, password, SMS code and invite code locally, then posts
 * them to the register endpoint. The code button sends the phone number to the code endpoint and
 * starts a 60-second countdown on itself. A successful registration immediately logs in with the
 * same phone and password. The login reply is saved in the "setting" SharedPreferences, and the
 * user is sent to OutputNameActivity or MainActivity depending on the isNot field. A separate
 * button places a phone call once CALL_PHONE is granted, and the permission result comes back
 * through onRequestPermissionsResult.
 */
package com.ixleno.rulh.login.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bean.RequestSpon;
import com.ixleno.rulh.bolemy.ui.BoleUpImaActivity;
import com.ixleno.rulh.gerenziliao.ui.OutputNameActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.YanZheng;
import com.ixleno.rulh.widget.AVLoadingIndicatorDialog;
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

@ContentView(R.layout.activity_register)
public class RegisterActivity extends BaseActivity {
    /**
     * SMS code typed by the user, sent as verifyCode; registration refuses to start while it is
     * empty.
     */
    @ViewInject(R.id.verification_yan)
    ContainsEmojiEditText verificationCode;
    /**
     * Serves both as the clickable "get code" button and as the view the countdown timer writes
     * into.
     */
    @ViewInject(R.id.yanzhengma_tv)
    TextView yanzhengma_tv;
    /**
     * Invite code, sent as pUserCode; it is required before registration is posted.
     */
    @ViewInject(R.id.verification_qing)
    ContainsEmojiEditText verification_qing;
    /**
     * Phone number, sent as userName in the code, register and login requests; capped at a
     * measured length of 11 by the filter in onCreate.
     */
    @ViewInject(R.id.zcshoujihao)
    ContainsEmojiEditText zcshoujihao;
    /**
     * Password, sent in both the register and the automatic login request; capped at a measured
     * length of 20 by the filter in onCreate.
     */
    @ViewInject(R.id.zcmima)
    ContainsEmojiEditText zcmima;
    @ViewInject(R.id.titleBiaoti)
    TextView titleBiaoti;
    @ViewInject(R.id.yz)
    ImageView yz;
    @ViewInject(R.id.txt)
    TextView txt;
    @ViewInject(R.id.back)
    ImageView back;
    /**
     * Loading dialog for the automatic login only, separate from the showDialog/dismissDialog pair
     * used for registration; a new one is created for each login and closed in that call's
     * onFinished.
     */
    protected AVLoadingIndicatorDialog dialog2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        titleBiaoti.setVisibility(View.VISIBLE);
        titleBiaoti.setText("注册");
        txt.setText("登录");
        //限制输入长度为20
        zcmima.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null keeps the inserted text unchanged, and returning a string
                // replaces it. The whole source is measured, not only start..end, and the insert
                // is cut only when current plus inserted measured length passes 20. For example,
                // with a measured length of 18 and a paste measuring 5, 23 > 20, so at most 2
                // characters of the paste are kept.
                if (BoleUpImaActivity.getTextLength(dest.toString()) + BoleUpImaActivity.getTextLength(source.toString()) > 20) {
                    // At or above 20 the returned empty string drops the whole insert.
                    if (BoleUpImaActivity.getTextLength(dest.toString()) >= 20)  //已经满了，不能再输入
                        return "";
                    else if (BoleUpImaActivity.getTextLength(dest.toString()) == 0) { //第一次输入
                        // On an empty field only the first 20 characters are kept, so a
                        // 25-character paste becomes 20.
                        return source.toString().substring(0, Math.min(source.length(), 20));
                    } else {
                        // The number of source characters kept is 20 minus the current measured
                        // length, and never more than the source holds. A measured 6 keeps 14
                        // characters; a measured 7 keeps 13.
                        if (BoleUpImaActivity.getTextLength(dest.toString()) % 2 == 0)
                        {
                            return source.toString().substring(0, Math.min(source.length(), 20 - BoleUpImaActivity.getTextLength(dest.toString())));
                        } else {
                            return source.toString().substring(0, Math.min(source.length(), 20 - BoleUpImaActivity.getTextLength(dest.toString())));
                        }
                    }
                }
                // Total still within 20: the edit goes through as typed.
                return null;
            }
        }});
        //限制输入长度为11
        zcshoujihao.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Same rule as the password filter with a limit of 11. A measured 4 keeps 11 - 4 =
                // 7 source characters; a measured 5 keeps 11 - 5 = 6.
                if (BoleUpImaActivity.getTextLength(dest.toString()) + BoleUpImaActivity.getTextLength(source.toString()) > 11) {
                    // Field already at 11: every further insert is dropped.
                    if (BoleUpImaActivity.getTextLength(dest.toString()) >= 11)  //已经满了，不能再输入
                        return "";
                    else if (BoleUpImaActivity.getTextLength(dest.toString()) == 0) { //第一次输入
                        // Empty field: a 15-character paste keeps its first 11 characters.
                        return source.toString().substring(0, Math.min(source.length(), 11));
                    } else {
                        if (BoleUpImaActivity.getTextLength(dest.toString()) % 2 == 0)
                        {
                            return source.toString().substring(0, Math.min(source.length(), 11 - BoleUpImaActivity.getTextLength(dest.toString())));
                        } else {
                            return source.toString().substring(0, Math.min(source.length(), 11 - BoleUpImaActivity.getTextLength(dest.toString())));
                        }
                    }
                }
                // Within the limit, so the edit is accepted unchanged.
                return null;
            }
        }});
    }

    /**
     * Opens RestActivity; a false result from Check.isFastClick makes the click do nothing, as in
     * every click handler here.
     */
    @Event({R.id.service_agreement_Password})
    private void service_agreement_Password(View view) {
        if (!Check.isFastClick()) return;
        Intent intent = new Intent(RegisterActivity.this, RestActivity.class);
        startActivity(intent);
    }

    /**
     * Asks the server to send a code to the typed phone number, after the same empty and format
     * checks that registration uses.
     */
    @Event({R.id.yanzhengma_tv})
    private void yanzhengmatvMethod(View view) {
        if (!Check.isFastClick()) return;
        String phone = zcshoujihao.getText().toString();
        if (StringUtils.isEmpty(zcshoujihao.getText().toString())) {
            toastOnUi("手机号不能为空！");
            return;
        }
        if (!YanZheng.isMobileNO(zcshoujihao.getText().toString())) {
            Toast.makeText(context, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (checkNetwork()) {
            if(StringUtils.isNotEmpty(phone)){
                // 60 * 1000 ms total with 1000 ms ticks, so the button text is updated 60 times.
                // The countdown starts before the request is sent, so it keeps running even if the
                // request fails.
                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(yanzhengma_tv, 60 * 1000, 1000);
                countDownTimerUtils.start();
            }
            RequestParams params = new RequestParams("https://api.example/loginuser/code/get");
            // The empty JSON object "{}" is the baseTokenInfo header value on this request and on
            // the register and login requests.
            params.addHeader("baseTokenInfo", "{}");
            params.addBodyParameter("userName", phone);
            showDialog("");
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    dismissDialog();
                    Log.i("获取验证码成功", result);
                    Gson gson = new Gson();
                    // A state of "0" counts as success and only the server message is shown; any
                    // other state goes to the inherited Error handler with state and msg.
                    RequestSpon requestSpon = gson.fromJson(result, RequestSpon.class);
                    if (requestSpon.getState().equals("0")) {
                        toastOnUi(requestSpon.getMsg());
                    } else {
                        Error(requestSpon.getState(), requestSpon.getMsg());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.i("获取验证码失败", ex.toString());
                    // Network or HTTP failure: the exception message goes to the inherited
                    // ConnectFailed.
                    ConnectFailed(ex.getMessage());
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // Runs after success or error, so the loading dialog is closed on both paths.
                    dismissDialog();
                }
            });
        }
    }

    /**
     * One handler for register, go-to-login, call and back; the view id picks the branch, and each
     * branch first passes the fast-click guard.
     */
    @Event({R.id.register, R.id.dlzhuce, R.id.yanzhengma_ma, R.id.loginBack})
    private void onViewClick(View view) {
        switch (view.getId()) {
            // Checks run in a fixed order: phone empty, phone format, password empty, password
            // format, code empty, invite code empty. The first one that fails shows its message
            // and stops, so only one problem is reported per tap. The password message asks for 8
            // to 20 mixed letters and digits, and the input filter already caps the length at 20.
            case R.id.register://注册
                if (!Check.isFastClick()) return;
                if (StringUtils.isEmpty(zcshoujihao.getText().toString())) {
                    toastOnUi("手机号不能为空！");
                    return;
                }
                if (!YanZheng.isMobileNO(zcshoujihao.getText().toString())) {
                    Toast.makeText(context, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(zcmima.getText().toString())) {
                    toastOnUi("密码不能为空！");
                    return;
                }
                if (!YanZheng.isLetterDigit(zcmima.getText().toString())) {
                    Toast.makeText(context, "请输入的密码，不能小于8位，或者大于20位，并且必须是字母和数字组合！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(verificationCode.getText().toString())) {
                    toastOnUi("验证码不能为空！");
                    return;
                }
                if (StringUtils.isEmpty(verification_qing.getText().toString())) {
                    toastOnUi("邀请码不能为空！");
                    return;
                }

                // Nothing is sent unless the inherited checkNetwork passes.
                if (checkNetwork()) {

                    RequestParams params = new RequestParams("https://api.example/loginuser/human/register/user");
                    params.addHeader("baseTokenInfo", "{}");
                    params.addBodyParameter("userName", zcshoujihao.getText().toString());
                    params.addBodyParameter("verifyCode", verificationCode.getText().toString());
                    params.addBodyParameter("password", zcmima.getText().toString());
                    params.addBodyParameter("pUserCode", verification_qing.getText().toString());
                    // userType "0" is sent both here and in the following login request.
                    params.addBodyParameter("userType", "0");
                    // This dialog stays up until the register call's onFinished, which runs after
                    // onSuccess has already started the login call and shown dialog2.
                    showDialog("");
                    x.http().post(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            Log.e("REGISTER", result);
                            Gson gson = new Gson();
                            RequestSpon requestSpon = gson.fromJson(result, RequestSpon.class);
                            // On success the login request reads the phone and password from the
                            // fields again, at the time it is built, not from the values sent for
                            // registration.
                            if (requestSpon.getState().equals("0")) {
                                //注册成功后自动登录
                                RequestParams params = new RequestParams("https://api.example/loginuser/login");
                                params.addHeader("baseTokenInfo", "{}");
                                params.addBodyParameter("userName", zcshoujihao.getText().toString());
                                params.addBodyParameter("password", zcmima.getText().toString());
                                params.addBodyParameter("userType", "0");
                                // Cancellable with the back key but not by touching outside it.
                                dialog2 = new AVLoadingIndicatorDialog(context);
                                dialog2.setCancelable(true);// 可以用“返回键”取消
                                dialog2.setCanceledOnTouchOutside(false);
                                dialog2.setMessage("Loading");
                                dialog2.show();
                                x.http().post(params, new Callback.CommonCallback<String>() {
                                    @Override
                                    public void onSuccess(String result) {
                                        Log.e("USER_PASSWORD", "login response received");
                                        //解析Josn
                                        try {
                                            // Each getString below throws JSONException when its
                                            // key is absent. That is caught at the end, which only
                                            // prints the trace, so nothing is stored and no screen
                                            // opens.
                                            JSONObject jsonobject = new JSONObject(result);
                                            if (jsonobject.getString("state").equals("0")) {
                                                toastOnUi("登录成功");
                                                // isNot "0": the raw data string is saved as
                                                // baseTokenInfo together with humanId and
                                                // Login=true, and the user goes to
                                                // OutputNameActivity.
                                                if (jsonobject.getString("isNot").equals("0")) {
                                                    String data = jsonobject.getString("data");
                                                    String humanId = jsonobject.getString("humanId");
                                                    SharedPreferences sharedPreferences = getSharedPreferences("setting", Context.MODE_PRIVATE);
                                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                                    edit.putString("baseTokenInfo", data);
                                                    edit.putString("humanId", humanId);
                                                    edit.putBoolean("Login", true);
                                                    // commit writes synchronously, so the values are on
                                                    // disk before the next activity starts.
                                                    edit.commit();
                                                    Intent starts = new Intent(RegisterActivity.this.context, OutputNameActivity.class);
                                                    startActivity(starts);
                                                    finish();
                                                } else {
                                                    // Other isNot values: data is itself parsed as JSON
                                                    // to pull out token, which is stored next to the raw
                                                    // data string.
                                                    String data = jsonobject.getString("data");
                                                    JSONObject jsondata = new JSONObject(data);
                                                    String token = jsondata.getString("token");
                                                    String humanId = jsonobject.getString("humanId");
                                                    SharedPreferences sh = getSharedPreferences("setting", Context.MODE_PRIVATE);
                                                    SharedPreferences.Editor edit = sh.edit();
                                                    edit.putString("baseTokenInfo", data);
                                                    edit.putString("token", token);
                                                    edit.putString("humanId", humanId);
                                                    edit.putBoolean("Login", true);
                                                    edit.commit();
                                                    // OUT is read from the same "setting" file, with
                                                    // false as the default when it was never written.
                                                    // true only finishes this screen, and false opens
                                                    // MainActivity first.
                                                    Boolean aBoolean = sh.getBoolean("OUT", false);
                                                    if (aBoolean) {
                                                        finish();
                                                    } else {
                                                        Intent intent = new Intent(RegisterActivity.this.context, MainActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                }
                                            } else {
                                                // Login rejected: the server's state and msg go to
                                                // the inherited Error handler.
                                                Error(jsonobject.getString("state"), jsonobject.getString("msg"));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable ex, boolean isOnCallback) {
                                        Log.i("登录失败", ex.toString());
                                        ConnectFailed(ex.getMessage());
                                    }

                                    @Override
                                    public void onCancelled(CancelledException cex) {

                                    }

                                    @Override
                                    public void onFinished() {
                                        // Closes the login dialog after either success or error.
                                        dialog2.dismiss();
                                    }
                                });
                            } else {
                                // Registration rejected: no login is attempted.
                                Error(requestSpon.getState(), requestSpon.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Log.e("REGISTER", ex.toString());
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
            // Opens the password login screen and finishes this one, so Back does not return here.
            case R.id.dlzhuce://登录
                if (!Check.isFastClick()) return;
                Intent intents = new Intent(RegisterActivity.this, LoginPasswordActivity.class);
                startActivity(intents);
                finish();
                break;
            // The call is placed only with CALL_PHONE granted. If a rationale should be shown, a
            // toast asks for permission and the app's details settings page opens. Otherwise the
            // system request is made with MY_PERMISSIONS_REQUEST_CALL_PHONE. The casts assume the
            // inherited context field is this Activity.
            case R.id.yanzhengma_ma://拨打电话
                if (!Check.isFastClick()) return;
                int permissionCheck = ContextCompat.checkSelfPermission(RegisterActivity.this.context, Manifest.permission.CALL_PHONE);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) RegisterActivity.this.context, Manifest.permission.CALL_PHONE)) {
                        Toast.makeText(RegisterActivity.this.context, "请授权！", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        ActivityCompat.requestPermissions((Activity) RegisterActivity.this.context, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }
                    // Without the permission no call is placed here; onRequestPermissionsResult
                    // places it if the user grants the request.
                    return;
                } else {
                    //前往拨打电话程序
                    CallPhone();
                }
                break;
            case R.id.loginBack://返回
                if (!Check.isFastClick()) return;
                finish();
                break;
        }
    }

    /**
     * Request code that ties requestPermissions to the check in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    /**
     * ACTION_CALL dials straight away rather than opening the dialer, which is why both callers
     * make sure CALL_PHONE is granted first.
     */
    private void CallPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:01000000000");
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored. An empty grantResults, as after an
        // interrupted request, places no call.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // 判断权限是否已经开启
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //前往拨打电话程序
                CallPhone();
            }
        }
    }
}
