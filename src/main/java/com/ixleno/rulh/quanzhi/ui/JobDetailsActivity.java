/*
 * Shows one full-time job's details. On creation it posts the job ID from the intent to the
 * job-details endpoint, parses the reply with Gson into GetJobDetils, and fills the header,
 * salary, address, company, recruiter, skill radar and welfare grid from it. The parsed reply
 * stays in jobDetails and is read again by the share sheet. The company ID and job attribute are
 * written to the inherited settings, where the company-avatar tap reads them back. One annotated
 * handler routes back, share, company, expand-description, map-choice and resume-delivery taps.
 * Each acts only when Check.isFastClick() returns true. Delivery needs the stored Login flag and
 * posts to one of two endpoints, depending on whether a boleId came with the intent.
 */
package com.ixleno.rulh.quanzhi.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.login.ui.LoginPasswordActivity;
import com.ixleno.rulh.publicinterface.view.CompanyDetailsActivity;
import com.ixleno.rulh.quanzhi.adapter.GridAdapter;
import com.ixleno.rulh.quanzhi.bean.GetJobDetils;
import com.ixleno.rulh.quanzhi.model.PopupModel;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.NetworkUtil;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.ActionSheetDialog;
import com.ixleno.rulh.widget.CircleImageView;
import com.ixleno.rulh.widget.MyGridView;
import com.ixleno.rulh.widget.RadarView;

import java.util.ArrayList;
import java.util.List;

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
 * 全职岗位详情主页面 param参数 jobWanfedId 岗位ID
 */
@ContentView(R.layout.activity_job_details)
public class JobDetailsActivity extends BaseActivity {
    @ViewInject(R.id.back)
    ImageView back;
    @ViewInject(R.id.jinruditu)
    ImageView jinruditu;
    @ViewInject(R.id.jinrugongxixiangqing)
    ImageView jinrugongxixiangqing;
    @ViewInject(R.id.qzzwxqgongsitouxiang)
    CircleImageView qzzwxqgongsitouxiang;
    @ViewInject(R.id.qzzwxqfenxiangicon)
    ImageView qzzwxqfenxiangicon;
    @ViewInject(R.id.qzzwxqdizhiicon)
    TextView qzzwxqdizhiicon;
    @ViewInject(R.id.qzzwxqriqi)
    TextView qzzwxqriqi;
    @ViewInject(R.id.qzzwxqfen1)
    TextView qzzwxqfen1;
    @ViewInject(R.id.qzzwxqxinzi)
    TextView qzzwxqxinzi;
    @ViewInject(R.id.pingmianshejishi)
    TextView pingmianshejishi;
    @ViewInject(R.id.gangweizhize)
    TextView gangweizhize;
    @ViewInject(R.id.qzzwxqfen2)
    TextView qzzwxqfen2;
    @ViewInject(R.id.benke_13_quanzhi)
    TextView benke13Quanzhi;
    @ViewInject(R.id.gridview)
    MyGridView gridview;
    @ViewInject(R.id.renshi)
    TextView renshi;
    @ViewInject(R.id.renshibaioqian)
    TextView renshibaioqian;
    @ViewInject(R.id.renshilogo)
    CircleImageView renshilogo;
    @ViewInject(R.id.dinhgwei_biaoqian)
    LinearLayout dinhgweiBiaoqian;
    @ViewInject(R.id.jineng_lin)
    LinearLayout jineng_lin;
    @ViewInject(R.id.toudijianli)
    Button toudijianli;
    @ViewInject(R.id.qzzwxqxsgd1)
    ImageView qzzwxqxsgd1;
    @ViewInject(R.id.dizhi)
    TextView dizhi;
    @ViewInject(R.id.gongsi_xiangxidizhi)
    TextView gongsiXiangxidizhi;
    @ViewInject(R.id.gongsi_zhaopin_danyuan)
    TextView gongsiZhaopinDanyuan;
    @ViewInject(R.id.zwliangdian)
    LinearLayout zwliangdian;
    private Context mContext;
    PopupModel popupModel = new PopupModel();
    NetworkUtil networkUtil = new NetworkUtil<>();
    /**
     * Null until the details request succeeds. The share button checks for that before the sheet
     * opens, and the sheet's friend button then reads salary and position from it.
     */
    GetJobDetils jobDetails;//岗位详情
    SharedPrefer sharedPrefer = new SharedPrefer();
    String jobWanfedId;//岗位ID
    /**
     * Optional intent extra. When it is non-empty, delivery goes to the boleput endpoint and sends
     * it along.
     */
    String boleId = "";
    Dialog bottomDialog;//分享弹窗
    ImageView blfxweixin;//微信好友
    ImageView blfxpengyouquan;//朋友圈
    ImageView blfxduanxin;//短信分享
    Button blfxquxiao;//取消按钮
    String enterPerId;//企业ID
    /**
     * Welfare labels for the grid. The skill branch of the details callback uses its own local
     * list with the same name, so only welfare entries end up here.
     */
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        mContext = this;
        // Both extras may be missing. A null or empty jobWanfedId skips the request entirely,
        // leaving the views as laid out.
        jobWanfedId = getIntent().getStringExtra("jobWanfedId");
        boleId = getIntent().getStringExtra("boleId");
        if (StringUtils.isNotEmpty(jobWanfedId)) {
            Log.i("获取到的jobWanfedId值为", jobWanfedId);
            RequestParams p = new RequestParams("https://api.example/person/wanfed/jobdetails/get");
            p.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
            p.addBodyParameter("jobWanfedId", jobWanfedId); //岗位ID
            // The progress dialog opened here is closed in onFinished, which xUtils calls once the
            // request ends.
            showDialog("");
            x.http().post(p, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.e("GETJOBLISTDETAILS", result.toString());
                    jobDetails = new Gson().fromJson(result, GetJobDetils.class);
                    // State "0" means the data can be shown. State "5" toasts and closes the page.
                    // Any other state is passed with its message to the inherited Error handler.
                    if (StringUtils.equals(jobDetails.getState(), "0")) {
                        pingmianshejishi.setText(jobDetails.getData().getJobPosition());
                        qzzwxqxinzi.setText(jobDetails.getData().getFullPayStartName() + "~" + jobDetails.getData().getFullPayEndName());
                        qzzwxqriqi.setText(jobDetails.getData().getUpdateTime());
                        gangweizhize.setText(jobDetails.getData().getJobDescribe());
                        // Keeps only the text after the last 区 character, so "高新区科技路" shows as
                        // "科技路". Addresses without that character are shown whole.
                        if (jobDetails.getData().getWorkArdessDe().contains("区")) {
                            String workArdessDeStr = jobDetails.getData().getWorkArdessDe();
                            dizhi.setText(workArdessDeStr.substring(workArdessDeStr.lastIndexOf("区") + 1));
                        } else {
                            dizhi.setText(jobDetails.getData().getWorkArdessDe());
                        }
                        // The area line puts a fixed city prefix before the work area name.
                        qzzwxqdizhiicon.setText("西安-" + jobDetails.getData().getWorkArdessName());
                        renshi.setText(jobDetails.getData().getPersonJobEnterBasicVO().getEnterName());
                        qzzwxqfen1.setText(jobDetails.getData().getPersonJobEnterBasicVO().getEnterSincerity());
                        renshibaioqian.setText(jobDetails.getData().getPersonJobEnterBasicVO().getEnterPosition());
                        gongsiXiangxidizhi.setText(jobDetails.getData().getPersonJobEnterVO().getEnterName());
                        qzzwxqfen2.setText(jobDetails.getData().getPersonJobEnterVO().getCompSincerity());
                        // Joins nature, head count with a 人 suffix, and industry. For example, "民营
                        // | 50-99人 | 互联网".
                        gongsiZhaopinDanyuan.setText(jobDetails.getData().getPersonJobEnterVO().getEnterNatureName() + " | " + jobDetails.getData().getPersonJobEnterVO().getEnterNumberName() + "人" + " | " + jobDetails.getData().getPersonJobEnterVO().getEnterIndustryName());
                        x.image().bind(qzzwxqgongsitouxiang, jobDetails.getData().getPersonJobEnterVO().getEnterLogo(), imageOptions);
                        x.image().bind(renshilogo, jobDetails.getData().getPersonJobEnterBasicVO().getHumanImage(), imageOptions);
                        benke13Quanzhi.setText(jobDetails.getData().getWorkArdessName() + " | " + jobDetails.getData().getEducationJobName() + " | " + jobDetails.getData().getWorkJobLifeName());
                        // Y is stored as latitude and X as longitude, together with the full
                        // address, in inherited fields.
                        currentLatitude = jobDetails.getData().getWorkArdessY();
                        currentLongitude = jobDetails.getData().getWorkArdessX();
                        ardessDe = jobDetails.getData().getWorkArdessDe();
                        // An empty skill list hides the whole skill section. Otherwise each skill
                        // becomes one radar axis.
                        if (jobDetails.getData().getWanfedList().size() == 0) {
                            jineng_lin.setVisibility(View.GONE);
                        } else {
                            jineng_lin.setVisibility(View.VISIBLE);                         //雷达图的实现
                            ArrayList<String> titles = new ArrayList<String>();
                            ArrayList<Double> data = new ArrayList<Double>();
                            for (int i = 0; i < jobDetails.getData().getWanfedList().size(); i++) {
                                titles.add(jobDetails.getData().getWanfedList().get(i).getSkillsName());
                                // Skill levels map to thirds of 100: "1" gives 33.3, "2" gives
                                // 66.6, "3" gives 99.9 and "0" gives 0.0. Any other value adds a
                                // title but no data point. For example, two skills rated "2" and
                                // "3" give data [66.6, 99.9] and a count of 2.
                                if (jobDetails.getData().getWanfedList().get(i).getSkillsValue().equals("1")) {
                                    data.add(33.3);
                                } else if (jobDetails.getData().getWanfedList().get(i).getSkillsValue().equals("2")) {
                                    data.add(66.6);
                                } else if (jobDetails.getData().getWanfedList().get(i).getSkillsValue().equals("3")) {
                                    data.add(99.9);
                                } else if (jobDetails.getData().getWanfedList().get(i).getSkillsValue().equals("0")) {
                                    data.add(00.0);
                                }
                            }
                            RadarView radarview = (RadarView) findViewById(R.id.radarview);
                            radarview.setTitles(titles);
                            radarview.setData(data);
                            // The axis count follows the titles list, one axis per skill.
                            radarview.setCount(titles.size());
                        }
                        // An empty welfare list hides the highlights block. A non-empty one fills
                        // the grid from the titles field.
                        if (jobDetails.getData().getWelfareList().size() == 0) {
                            zwliangdian.setVisibility(View.GONE);
                        } else {
                            for (int i = 0; i < jobDetails.getData().getWelfareList().size(); i++) {
                                titles.add(jobDetails.getData().getWelfareList().get(i).getJobWelfare());
                            }
                            GridAdapter adapter = new GridAdapter(context, titles);
                            gridview.setAdapter(adapter);
                        }
                        //保存企业ID和岗位属性
                        editor = userSettings.edit();
                        editor.putString("enterId",jobDetails.getData().getPersonJobEnterVO().getEnterId());
                        editor.putString("jobAttribute", jobDetails.getData().getJobAttribute());
                        editor.commit();
                    } else if (jobDetails.getState().equals("5")){
                        toastOnUi("该岗位已被暂停或删除,请查看其他岗位");
                        // The page closes right after the toast, so the user is taken away from a
                        // paused or deleted job.
                        finish();
                    }else {
                        Error(jobDetails.getState(), jobDetails.getMsg());
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    // Network failures go to the inherited ConnectFailed with the exception
                    // message.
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
    }

    /**
     * Routes every annotated tap by view ID. Each case returns early unless Check.isFastClick()
     * returns true.
     */
    @Event({R.id.back, R.id.jinruditu, R.id.qzzwxqfenxiangicon, R.id.qzzwxqgongsitouxiang1, R.id.qzzwxqxsgd1, R.id.toMap, R.id.toudijianli})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;

            case R.id.jinruditu:
                if (!Check.isFastClick()) {
                    return;
                }
                break;

            case R.id.qzzwxqfenxiangicon:
                if (!Check.isFastClick()) {
                    return;
                }
                // Sharing needs the parsed details, so taps before a successful load are ignored.
                if (jobDetails == null || jobDetails.getData() == null) {
                    return;
                }
                // This plain link holds only the job ID and is what the moments button shares. The
                // friend button builds its own link.
                String url = "http://share.example/zwfx.html?jobWanfedId=" + jobWanfedId;
                showqfenxiang(url);
                break;

            case R.id.qzzwxqgongsitouxiang1:
                if (!Check.isFastClick()) {
                    return;
                }
                // Before opening the company page, the stored job attribute is set to "0". enterId
                // falls back to "" when no details have been saved.
                editor.putString("jobAttribute","0");
                editor.commit();
                startActivity(new Intent(getApplicationContext(),CompanyDetailsActivity.class)
                .putExtra("enterId", userSettings.getString("enterId","")));
                break;

            case R.id.qzzwxqxsgd1:
                if (!Check.isFastClick()) {
                    return;
                }
                // Heights are in pixels, with 94 as the cut-off. Below it the arrow is hidden. At
                // or above it the arrow stays, and the text view switches to wrap_content at its
                // current width so every line shows. For example, a 150px description grows to its
                // full text height.
                if (gangweizhize.getHeight() < 94) {
                    qzzwxqxsgd1.setVisibility(View.GONE);
                }
                if (gangweizhize.getHeight() >= 94) {
                    qzzwxqxsgd1.setVisibility(View.VISIBLE);
                    gangweizhize.setLayoutParams(new LinearLayout.LayoutParams(gangweizhize.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                break;

            case R.id.toMap:
                if (!Check.isFastClick()) {
                    return;
                }
                // Offers three map apps in a sheet. Each item runs its own open method behind the
                // same tap check, and the cancel item's listener does nothing.
                new ActionSheetDialog(context)
                        .builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setTitle("选择地图")
                        .addSheetItem("百度地图", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        if (!Check.isFastClick()) {
                                            return;
                                        }
                                        openBaidu();
                                    }
                                })
                        .addSheetItem("高德地图", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        if (!Check.isFastClick()) {
                                            return;
                                        }
                                        openGaode();
                                    }
                                })
                        .addSheetItem("腾讯地图", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        if (!Check.isFastClick()) {
                                            return;
                                        }
                                        openTencent();
                                    }
                                })
                        .addSheetItem("取消", ActionSheetDialog.SheetItemColor.Red,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                    }
                                })
                        .show();
                break;
            case R.id.toudijianli:
                if (!Check.isFastClick()) {
                    return;
                }
                // Users without the stored Login flag are sent to the password login page, and
                // this page closes.
                if (!userSettings.getBoolean("Login", false)){
                    startActivity(new Intent(JobDetailsActivity.this, LoginPasswordActivity.class));
                    finish();
                }else {
                    RequestParams p;
                    // StringUtils.isNotEmpty treats both null and "" as empty, so a missing boleId
                    // extra selects the plain put endpoint.
                    if (StringUtils.isNotEmpty(boleId)){
                        p = new RequestParams("https://api.example/person/wanfed/delivery/boleput");
                        p.addBodyParameter("boleId", boleId); //boleId
                        Log.e("boleId",boleId);
                    }else {
                        p = new RequestParams("https://api.example/person/wanfed/delivery/put");
                    }
                    // Both endpoints get the token header, the job ID and the stored humanId.
                    p.addHeader("baseTokenInfo", sharedPrefer.getBaseTokenInfo());
                    p.addBodyParameter("jobWanfedId", jobWanfedId); //岗位ID
                    p.addBodyParameter("humanId",sharedPrefer.getHumanId()); //humanId
                    showDialog("");
                    x.http().post(p, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            Log.i("投递接口",result);
                            JSONObject jsonstring;
                            try {
                                jsonstring = new JSONObject(result);
                                // The reply's state decides the outcome. "0" shows the success
                                // dialog. "1", "2" or "3" toast the message, open login and close
                                // the page. "4" or "6" show the failure dialog. "5" toasts and
                                // closes. Any other state changes nothing on screen.
                                if (jsonstring.getString("state").equals("0")) {
                                    showTouDiChenggong();
                                }
                                if (jsonstring.getString("state").equals("1")||jsonstring.getString("state").equals("2")||jsonstring.getString("state").equals("3")) {
                                    Toast.makeText(JobDetailsActivity.this,jsonstring.getString("msg"),Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(context,LoginPasswordActivity.class));
                                    finish();
                                }
                                if (jsonstring.getString("state").equals("4")) {
                                    showTouDiFails();
                                }
                                if (jsonstring.getString("state").equals("5")) {
                                    Toast.makeText(JobDetailsActivity.this,jsonstring.getString("msg"),Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                                if (jsonstring.getString("state").equals("6")){
                                    showTouDiFails();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable, boolean b) {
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
                break;
        }
    }

    /*****    分享窗口    *****/
    private void showqfenxiang(final String url) {
        // Builds a new bottom share sheet on each call and replaces the bottomDialog reference.
        // The friend button passes 0 to ToShare with a link that also carries the stored boleId
        // (default "") and pUserCode (default "000000"), plus a salary headline and the job
        // position. The moments button passes 1 with the plain url and empty texts.
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.sharing_pop_up_box, null);
        blfxweixin = (ImageView) contentView.findViewById(R.id.blfxweixin);
        blfxpengyouquan = (ImageView) contentView.findViewById(R.id.blfxpengyouquan);
        blfxquxiao = (Button) contentView.findViewById(R.id.blfxquxiao);
        blfxquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });
        blfxweixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String boleid = userSettings.getString("boleId","");
                String dtUrl = "http://share.example/zwfx.html?jobWanfedId=" + jobWanfedId + "&boleId="+boleid+"&pUserCode="+userSettings.getString("pUserCode","000000");
                ToShare(0,dtUrl,"薪资:" + jobDetails.getData().getFullPayStartName() + "~" + jobDetails.getData().getFullPayEndName() + "正在热招中!!!",
                        "招聘"+jobDetails.getData().getJobPosition());
            }
        });
        blfxpengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToShare(1, url,"","");
            }
        });
        bottomDialog.setContentView(contentView);
        // The sheet is stretched to the full screen width in pixels and pinned to the bottom with
        // its own animation style.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any share sheet still showing is dismissed when the page resumes, so returning from
        // another screen leaves no sheet on top.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
