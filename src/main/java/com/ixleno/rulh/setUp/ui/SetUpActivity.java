/*
 * Settings screen whose rows depend on the stored Login flag and whose switch controls how JPush
 * notifications alert. onCreate restores the sound-and-vibrate switch from userSettings; each
 * change saves it and rebuilds JPush's default notification builder. onResume shows the masked
 * phone number or hides the rows that need a signed-in user. Clicks open the feedback, password,
 * phone-change or about screens. Logout posts the token to out/login, then resets the stored
 * session and returns to LoginPasswordActivity.
 */
package com.ixleno.rulh.setUp.ui;

import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.login.ui.LoginPasswordActivity;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 设置
 */
@ContentView(R.layout.activity_set_up)
public class SetUpActivity extends BaseActivity {
    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;
    @ViewInject(R.id.sxyxxzyq)
    RelativeLayout sxyxxzyq;
    @ViewInject(R.id.sxyxxzyq_fankui)
    RelativeLayout sxyxxzyq_fankui;
    @ViewInject(R.id.sxyxbg2_tuichu)
    TextView sxyxbg2_tuichu;
    @ViewInject(R.id.txszdakai_fangshi)
    Switch txszdakai_fangshi;
    @ViewInject(R.id.genhuanshoujihao)
    TextView genhuanshoujihao;
    @ViewInject(R.id.genghuanshoujihao_11)
    RelativeLayout genghuanshoujihao_11;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        titleBiaoti.setText("设置");
        //推送声音震动开关
        boolean isopen = userSettings.getBoolean("setSoundAndVibrate",true);
        // setChecked runs before the listener is attached, so restoring the saved state writes
        // nothing, leaves the JPush builder alone and shows no toast.
        txszdakai_fangshi.setChecked(isopen);
        txszdakai_fangshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                editor.putBoolean("setSoundAndVibrate", b);
                editor.commit();
                // Both flags get the same value, so only two branches of setSoundAndVibrate are
                // reached from here: true gives DEFAULT_ALL, false gives DEFAULT_LIGHTS.
                setSoundAndVibrate(b,b);
                if (b) {
                    toastOnUi("已打开");
                } else {
                    toastOnUi("已关闭");
                }
            }
        });
    }
      //jpush 通知的消息类别 声音 声音与震动
    private void setSoundAndVibrate(boolean isopen_1, boolean isopen_2) {
        // A new builder is made on every call and installed as JPush's default, with
        // R.mipmap.ruihao as the status-bar icon.
        BasicPushNotificationBuilder basicPushNotificationBuilder = new BasicPushNotificationBuilder(context);
        basicPushNotificationBuilder.statusBarDrawable = R.mipmap.ruihao;

        // Maps the flag pair to Notification defaults: (true,false) sound, (false,true) vibrate,
        // (true,true) all, (false,false) lights only.
        if(isopen_1 && !isopen_2) {
            //只打开声音
            basicPushNotificationBuilder.notificationDefaults = Notification.DEFAULT_SOUND;//设置声音
        } else if(isopen_2 && !isopen_1) {
           //只打开震动
            basicPushNotificationBuilder.notificationDefaults = Notification.DEFAULT_VIBRATE;//震动
        } else if(isopen_1 && isopen_2) {
            //打开声音和震动
            basicPushNotificationBuilder.notificationDefaults = Notification.DEFAULT_ALL;
        } else {
            //声音和震动都不要，只用指示灯
            basicPushNotificationBuilder.notificationDefaults = Notification.DEFAULT_LIGHTS;
        }
        JPushInterface.setDefaultPushNotificationBuilder(basicPushNotificationBuilder);
    }
    //判断用户是否登录
    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time this screen returns to the foreground, so the number is read again after
        // ReplaceOfMobilePhonesActivity closes.
        if (userSettings.getBoolean("Login", false)) {
            String phone = SharedPrefer.getHumanPhone();
            // Keeps the first three characters and those at index 7 to 10; 13812345678 becomes
            // 138****5678, so at least 11 characters are needed.
            String phones = phone.substring(0,3) + "****" + SharedPrefer.getHumanPhone().substring(7, 11);
            genhuanshoujihao.setText(phones);
        } else {
            //未登录时隐藏需要登录的选项
            genghuanshoujihao_11.setVisibility(View.GONE);
            sxyxxzyq.setVisibility(View.GONE);
            sxyxbg2_tuichu.setVisibility(View.GONE);

        }
    }
    //控件点击事件
    @Event({R.id.back, R.id.sxyxxzyq_fankui, R.id.sxyxxzyq, R.id.sxyxbg2_tuichu, R.id.sxyxxzyq_guanyuwomen, R.id.genghuanshoujihao_11})
    private void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
            //反馈建议
            case R.id.sxyxxzyq_fankui:
                startActivity(new Intent(this, FeedbackHasBeenSuggestedActivity.class));
                break;
            //修改密码
            case R.id.sxyxxzyq:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                // Unlike the other rows, opening the password screen also closes this one.
                finish();
                break;
            //退出登录
            case R.id.sxyxbg2_tuichu:
                // The dialog is shown before the post and closed in onFinished whatever the
                // outcome.
                showDialog("");
                RequestParams params = new RequestParams("https://api.example/loginuser/out/login");
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("main", result.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            if (jsonObject.getString("state").equals("0")) {
                                Toast.makeText(SetUpActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                // Clears all stored settings, then writes logged-out values: an
                                // empty baseTokenInfo object, blank token and humanId, Login false
                                // and OUT true.
                                editor.clear();
                                editor.putString("baseTokenInfo", "{}");
                                editor.putString("token", "");
                                editor.putString("humanId", "");
                                editor.putBoolean("Login", false);
                                editor.putBoolean("OUT", true);
                                editor.commit();
                                // Stops JPush for the app before leaving for the login screen.
                                JPushInterface.stopPush(getApplicationContext());
                                startActivity(new Intent(SetUpActivity.this,
                                        LoginPasswordActivity.class));
                                finish();
                            } else {
                                // Non-zero states keep the stored session and pass state and msg
                                // to the inherited Error handler.
                                Error(jsonObject.getString("state"), jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Network failures leave the stored session untouched.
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
            //更换手机跳转更换手机页面
            case R.id.genghuanshoujihao_11:
                startActivity(new Intent(this, ReplaceOfMobilePhonesActivity.class));
                break;
            //关于我们
            case R.id.sxyxxzyq_guanyuwomen:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
        }
    }
}
