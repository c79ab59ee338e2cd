/*
 * Shows the detail screen for one entry whose id arrives as the "centreId" Intent extra, together
 * with salary, job name and status codes. On every resume, and on onRef, it rereads those extras
 * and posts the id with the stored token header to the help-trick news endpoint. The JSON reply is
 * parsed with Gson into Helptricknews, which fills the text views, the message list adapter and a
 * status label chosen from CenterAudition and JobAttribute. tocall places a phone call after
 * handling the CALL_PHONE permission, finishing the call in onRequestPermissionsResult when a
 * request was needed. The num field carries the number between those two steps.
 */
package com.ixleno.rulh.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.news.adapter.BangListAdapter;
import com.ixleno.rulh.news.bean.Helptricknews;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.utils.Utils;
import com.ixleno.rulh.widget.CountDownView;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 简历详情页
 */
@ContentView(R.layout.activity_bang_information_new)
public class BangInformationActivity extends BaseActivity {

    /**
     * Made visible, through the dateDiff view, only for status "2" while server time has not
     * passed the timing time.
     */
    @ViewInject(R.id.csv4)
    CountDownView csv4;
    @ViewInject(R.id.messageList)
    public ListView messageList;
    @ViewInject(R.id.news_details2_position_salary)
    TextView news_details2_position_salary;
    @ViewInject(R.id.news_details2_interview_label)
    TextView news_details2_interview_label;
    @ViewInject(R.id.qzxxxqgongsi2)
    TextView qzxxxqgongsi2;
    @ViewInject(R.id.qzxxxqbg2)
    TextView qzxxxqbg2;
    @ViewInject(R.id.qzxxxqxinzi)
    TextView qzxxxqxinzi;
    @ViewInject(R.id.news_details2_sex)
    ImageView news_details2_sex;
    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;
    /**
     * Phone number kept by tocall so that CallPhone can still use it when the permission result
     * arrives later in a separate callback.
     */
    private String num;
    private String centreId = "";
    /**
     * These two Intent codes pick the status label text, and each onResume overwrites them.
     */
    private String JobAttribute = "";
    private String CenterAudition = "";
    private String xinzi;
    private String workFunctionName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Extras are reread on every resume, so the screen reloads from the network each time it
        // returns to the foreground, not only on creation.
        centreId = getIntent().getStringExtra("centreId");
        xinzi = getIntent().getStringExtra("xinzi");
        workFunctionName = getIntent().getStringExtra("workFunctionName");
        JobAttribute = getIntent().getStringExtra("JobAttribute");
        CenterAudition = getIntent().getStringExtra("CenterAudition");

        // With no id, or an empty one, nothing is loaded and the views keep their layout defaults.
        if (StringUtils.isNotEmpty(centreId)) {
            init(centreId);

        }
    }

    /**
     * Reloads like onResume but rereads only the id and audit state, so xinzi, workFunctionName
     * and JobAttribute keep the values from the last onResume.
     */
    public void onRef(){
        centreId = getIntent().getStringExtra("centreId");
        CenterAudition = getIntent().getStringExtra("CenterAudition");


        if (StringUtils.isNotEmpty(centreId)) {
            init(centreId);

        }
    }

    /**
     * Request code that onRequestPermissionsResult matches to tell this request apart from others.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    /**
     * Has three outcomes: if the permission is already granted it calls at once. If a rationale
     * should be shown it shows a toast and opens this app's system settings page without calling.
     * Otherwise it requests the permission, and the call happens only in
     * onRequestPermissionsResult. The casts require context to be an Activity.
     */
    public void tocall(String num) {
        this.num = num;
        Log.e("time",num);
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                    android.Manifest.permission.CALL_PHONE)) {
                Toast.makeText(context,"请授权！",Toast.LENGTH_LONG).show();
                //  跳转到系统设置权限页面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            } else {
                //  申请权限
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{android.Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
        } else {
            //  拨打电话
            CallPhone();
        }
    }

    /**
     * 拨打电话（直接拨打）
     */
    private void CallPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // ACTION_CALL dials directly without a confirmation screen, which is why the CALL_PHONE
        // permission must be granted first.
        intent.setData(Uri.parse("tel:" + num));
        startActivity(intent);
    }


    @Override
    public void onRequestPermissionsResult
            (int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested, so only the first result is checked, and a denial does
        // nothing.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {     //  拨打电话
                CallPhone();
            }
        }
    }

    /**
     * The progress dialog shown here is closed in onFinished, which xUtils runs after success,
     * error or cancellation alike.
     */
    private void init(String boleHelpListId) {
        showDialog("");

        String url = "https://api.example/bolefast/helptrick/news";
        final RequestParams params = new RequestParams(url);
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("boleHelpListId", boleHelpListId);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("helptricknews", result);

                Helptricknews helptricknews = new Gson().fromJson(result, Helptricknews.class);
                // State "0" marks success; any other state goes to Error with the server's state
                // and message.
                if (helptricknews.getState().equals("0")) {
                    // Only "1" swaps the sex icon, and every other value keeps the layout's
                    // default image.
                    if (helptricknews.getData().getSex().equals("1")) {
                        news_details2_sex.setImageResource(R.mipmap.blxqnv);
                    }

                    Log.e("BangInformationActivity",Utils.timeStrToSecond(helptricknews.getData().getServerDate()) + "----"+Utils.timeStrToSecond(helptricknews.getData().getTimingTime()));
                    Log.e("BangInformationActivity", helptricknews.getData().getServerDate() + "----"+helptricknews.getData().getTimingTime());

                    // Built from the Intent extras, not the response: for example "Cook" and
                    // "5000" give "Cook|5000".
                    news_details2_position_salary.setText(workFunctionName + "|" + xinzi);
                    // For example age 25, diploma "B" and work years "3" give "25岁 | B | 3年".
                    qzxxxqgongsi2.setText(helptricknews.getData().getAge() + "岁 | " + helptricknews.getData().getDiplomaName() + " | " + helptricknews.getData().getWorkYearName() + "年");
                    qzxxxqbg2.setText(helptricknews.getData().getName());

                    // An empty news list skips setAdapter, so a list filled by an earlier load
                    // stays on screen.
                    if (helptricknews.getData().getNewsList().size() != 0) {
                        // The adapter gets CenterAudition from the Intent but JobAttribute from
                        // the response, plus this activity so it can call tocall.
                        messageList.setAdapter(new BangListAdapter(CenterAudition, helptricknews.getData().getJobAttribute(), BangInformationActivity.this, helptricknews.getData().getBoleHelpListId(), "", context, helptricknews.getData().getNewsList(), helptricknews.getData().getEnterLogo()));

                    }

                    // 根据审核状态显示标签
                    if (CenterAudition.equals("0")) {
                        // Codes "0" to "4" set fixed labels, and a code that matches no branch in
                        // this or the later checks leaves the label unchanged.
                        news_details2_interview_label.setText("已推荐");
                    } else if (CenterAudition.equals("1")) {
                        news_details2_interview_label.setText("不合适");
                    } else if (CenterAudition.equals("2")) {
                        news_details2_interview_label.setText("邀面试");
                        // The countdown shows only while server time is not after the timing time:
                        // with 100 s and 160 s, dateDiff appears and csv4 gets both values; with
                        // 200 s and 160 s it stays as the layout sets it.
                        if (Utils.timeStrToSecond(helptricknews.getData().getServerDate()) <= Utils.timeStrToSecond(helptricknews.getData().getTimingTime())) {
                            findViewById(R.id.dateDiff).setVisibility(View.VISIBLE);
                            csv4.setStopTime( Utils.timeStrToSecond(helptricknews.getData().getServerDate()),Utils.timeStrToSecond(helptricknews.getData().getTimingTime()), BangInformationActivity.this);
                            csv4.onAttachedToWindow();
                        }
                    } else if (CenterAudition.equals("3")) {
                        news_details2_interview_label.setText("接受面试");
                    } else if (CenterAudition.equals("4")) {
                        news_details2_interview_label.setText("拒绝面试");
                    }
                    // For codes "6" and "7", JobAttribute "0" gives the screening wording and any
                    // other value gives plain pass or fail text.
                    if (JobAttribute.equals("0")){
                        if (CenterAudition.equals("6")) {
                            news_details2_interview_label.setText("简历筛选未通过");
                        } else if (CenterAudition.equals("7")) {
                            news_details2_interview_label.setText("简历筛选通过");
                        }
                    }else{
                        if (CenterAudition.equals("6")) {
                            news_details2_interview_label.setText("不通过");
                        } else if (CenterAudition.equals("7")) {
                            news_details2_interview_label.setText("通过");
                        }
                    }

                    // Codes "8", "9", "10" and "5" are separate checks, but since the codes differ
                    // at most one of them changes the label.
                    if (CenterAudition.equals("8")) {
                        news_details2_interview_label.setText("未到场");
                    }
                    if (CenterAudition.equals("9")) {
                        news_details2_interview_label.setText("企业未操作");
                    }
                    if (CenterAudition.equals("10")) {
                        news_details2_interview_label.setText("伯乐未操作");
                    } else if (CenterAudition.equals("5")) {
                        news_details2_interview_label.setText("面试中");
                    }
                } else {
                    Error(helptricknews.getState(), helptricknews.getMsg());
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("helptricknews", String.valueOf(ex.getMessage()));
                // Only the exception message is passed on, and the dialog is still dismissed in
                // onFinished.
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


    @Event(value = {R.id.back, R.id.dateDiff})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Back only finishes when Check.isFastClick returns true, and other taps are
                // dropped.
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.dateDiff:
                showTimeString();

                break;
        }
    }


}
