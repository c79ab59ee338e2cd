/*
 * Shows one company's profile screen. On creation it posts the enterId from the launching Intent
 * to the company-detail endpoint through xUtils, then fills in the name, tags, description,
 * address, sincerity score, star rating and an image banner from the JSON reply. Two tab headers
 * switch between the profile scroll view and a job list. Opening the job tab waits 700 ms on a
 * Timer, then posts the same enterId and a stored jobAttribute, and fills the list through
 * RecruitingPositionsAdapter. Both requests show a loading dialog before posting and close it in
 * onFinished, and the detail load writes enterId into the "setting" preferences.
 */
package com.ixleno.rulh.publicinterface.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.publicinterface.adapter.ComGridAdapter;
import com.ixleno.rulh.publicinterface.adapter.RecruitingPositionsAdapter;
import com.ixleno.rulh.publicinterface.bean.ComPANYJOBLIST;
import com.ixleno.rulh.publicinterface.bean.CompanyDetailsBean;
import com.ixleno.rulh.publicinterface.bean.DETAULSOFCOMPANYINFORMATION;
import com.ixleno.rulh.publicinterface.model.CompanyDetaulsModel;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.GlideImageLoader;
import com.ixleno.rulh.utils.NetworkUtil;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.ActionSheetDialog;
import com.ixleno.rulh.widget.CompletedView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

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
 * 公司详细信息页面
 */
@ContentView(R.layout.activity_company_details)
public class CompanyDetailsActivity extends BaseActivity {
    @ViewInject(R.id.gsxqreturn)
    ImageView gsxqreturn;//返回按钮
    @ViewInject(R.id.gsxqtouxiang)
    ImageView gsxqtouxiang;//公司头像
    @ViewInject(R.id.gsxqgongsi)
    TextView gsxqgongsi;//公司名
    @ViewInject(R.id.gsxqchaoguo)
    TextView gsxqchaoguo;//超过多少连续
    @ViewInject(R.id.gsxqpingjiarenshu)
    TextView gsxqpingjiarenshu;//已评价多少人
    @ViewInject(R.id.gsxqbiaoqian)
    TextView gsxqbiaoqian; //标签
    @ViewInject(R.id.gsxqjianjie)
    TextView gsxqjianjie;//简介
    @ViewInject(R.id.gsxqdizhi)
    TextView gsxqdizhi;//地址
    @ViewInject(R.id.gsxqdiqu)
    TextView gsxqdiqu;//地区
    @ViewInject(R.id.gongsixinxi)
    LinearLayout gongsixinxi;//公司信息
    @ViewInject(R.id.rezhaozhiwei)
    LinearLayout rezhaozhiwei;//热招职位
    @ViewInject(R.id.gongsixinxi_gang)
    TextView gongsixinxiGang;//公司信息岗
    @ViewInject(R.id.rezhaozhiwei_gang)
    TextView rezhaozhiweiGang;//热招职位岗
    @ViewInject(R.id.gongsi_xinxi_buju)
    ScrollView gongsi_xinxi_buju;//公司信息布局
    @ViewInject(R.id.rezhaozhiwei_buju)
    LinearLayout rezhaozhiwei_buju;//热招职位布局
    @ViewInject(R.id.gridview)
    GridView gridview;//标签
    @ViewInject(R.id.tasks_view)
    CompletedView mTasksView;//仿公开征信分数的进度条
    @ViewInject(R.id.ratingbar2)
    RatingBar ratingbar2;//评分栏
    @ViewInject(R.id.biaoqian_gongsijianjie)
    TextView biaoqianGongsijianjie;//公司简介标签
    @ViewInject(R.id.banner)
    Banner banner;//企业图片
    @ViewInject(R.id.rezhaozhiwei_listView)
    ListView rezhaozhiweiListView;//热招职位列表
    CompanyDetaulsModel companyDetaulsModel = new CompanyDetaulsModel();
    NetworkUtil networkUtil = new NetworkUtil();
    SharedPrefer sharedPrefer = new SharedPrefer();
    /**
     * Holds image URLs for the banner. It is rebuilt on each successful detail load, and the
     * banner click handler indexes into it by position.
     */
    private ArrayList<String> list_path;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen in the shared PublicWay.activityList.
        PublicWay.activityList.add(this);
        imgBar = true;
        transparencyBar(this);
        setLightStatusBar(this, false);
        Intent intent = getIntent();
        // The screen expects an "enterId" extra. It feeds the detail request now and is read again
        // from the Intent when the job tab is opened.
        String enterId = intent.getStringExtra("enterId");
        Log.e("enterId", enterId);
        // Profile data starts loading at once, while the job list is fetched only when its tab is
        // tapped.
        initCompany(enterId);
        rezhaozhiweiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Event({R.id.gsxqreturn /*返回*/, R.id.rezhaozhiwei /*热招职位*/,
            R.id.gongsixinxi /*公司信息*/, R.id.map/*地图*/})
    private void onClick(View view) {
        switch (view.getId()) {

            case R.id.gsxqreturn: {//返回按钮

                // The handler goes on only when Check.isFastClick() returns true. A false result
                // drops the click before any view changes.
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
            }
            break;
            case R.id.gongsixinxi: {//公司信息

                if (!Check.isFastClick()) {
                    return;
                }
                // Switches tabs: the chosen tab's underline and layout become VISIBLE and the
                // other pair GONE, so only one panel takes up space.
                gongsixinxiGang.setVisibility(View.VISIBLE);
                rezhaozhiweiGang.setVisibility(View.GONE);
                gongsi_xinxi_buju.setVisibility(View.VISIBLE);
                rezhaozhiwei_buju.setVisibility(View.GONE);
                // Returning to the profile resets its scroll position to the top.
                gongsi_xinxi_buju.smoothScrollTo(0, 0);
            }
            break;
            case R.id.rezhaozhiwei: {//热招职位POST

                if (!Check.isFastClick()) {
                    return;
                }
                gongsixinxiGang.setVisibility(View.GONE);
                rezhaozhiweiGang.setVisibility(View.VISIBLE);
                gongsi_xinxi_buju.setVisibility(View.GONE);
                rezhaozhiwei_buju.setVisibility(View.VISIBLE);
                // The loading dialog opened here is closed in the request's onFinished, not in
                // this handler. It therefore stays up through the 700 ms wait and the network
                // call.
                showDialog("");
                // A fresh Timer is made on every tap of this tab, so each tap schedules its own
                // reload.
                final Timer timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Cancelling inside run ends the Timer after this single task, so its
                        // thread can stop. The already running task still goes on to send the
                        // request below.
                        timer.cancel();
                        RequestParams params = new RequestParams("https://api.jobs.example/person/wanfed/jobenbalist/get");
                        // The token is read from SharedPrefer when the task runs, not in onCreate,
                        // so it reflects the value stored at that moment.
                        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                        // The enterId comes from the Intent extra that opened this screen.
                        params.addBodyParameter("enterId", getIntent().getStringExtra("enterId"));
                        // userSettings is a member of BaseActivity. When no jobAttribute is
                        // stored, an empty string is sent.
                        params.addBodyParameter("jobAttribute", userSettings.getString("jobAttribute", ""));
                        x.http().post(params, new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String content) {
                                Log.e("COMPANYJOBLIST", content);
                                //解析返回的JSON字符串放入实体(岗位名称， 岗位职责， 岗位要求)
                                Gson gson = new Gson();
                                // Gson maps the whole reply onto ComPANYJOBLIST. Its state field
                                // decides the branch: the string "0" is taken as success, and any
                                // other value goes to Error with the server message.
                                ComPANYJOBLIST companyjoblist = gson.fromJson(content, ComPANYJOBLIST.class);
                                ArrayList<CompanyDetailsBean> arrayList = new ArrayList<>();
                                //判断请求是否成功
                                if (StringUtils.equals(companyjoblist.getState(), "0")) {
                                    //判定数据是否为空
                                    if (companyjoblist != null && companyjoblist.getData().getContent().size() != 0) {
                                        // Each content entry becomes one CompanyDetailsBean, so
                                        // the list keeps the server's order. Fields are copied one
                                        // to one, except the salary range and the area.
                                        for (int i = 0; i < companyjoblist.getData().getContent().size(); i++) {
                                            ComPANYJOBLIST.DataEntity.ContentEntity contentEntity = companyjoblist.getData().getContent().get(i);
                                            CompanyDetailsBean companyDetailsBean = new CompanyDetailsBean();
                                            companyDetailsBean.setEducationJobName(contentEntity.getEducationJobName());
                                            // Salary is shown as a single range string: a start
                                            // name "A" and an end name "B" give "A~B". A null end
                                            // name becomes the text "null" through string
                                            // concatenation.
                                            companyDetailsBean.setFullPayStartName(contentEntity.getFullPayStartName() + "~" + contentEntity.getFullPayEndName());
                                            companyDetailsBean.setJobPosition(contentEntity.getJobPosition());
                                            companyDetailsBean.setJobType(contentEntity.getJobType());
                                            companyDetailsBean.setJobWanfedId(contentEntity.getJobWanfedId());
                                            companyDetailsBean.setUpdateTime(contentEntity.getUpdateTime());
                                            companyDetailsBean.setWorkJobLifeName(contentEntity.getWorkJobLifeName());
                                            companyDetailsBean.setQuyu(contentEntity.getWorkArdessName());
                                            arrayList.add(companyDetailsBean);

                                        }
                                        //将职位列表填入list
                                        RecruitingPositionsAdapter recruitingPositionsAdapter = new RecruitingPositionsAdapter(CompanyDetailsActivity.this, arrayList);
                                        // A new adapter replaces the previous one, so reloading
                                        // the tab rebuilds the list instead of appending to it.
                                        rezhaozhiweiListView.setAdapter(recruitingPositionsAdapter);
                                    } else {
                                        // An empty content list leaves the last adapter in place
                                        // and only shows a toast.
                                        toastOnUi("暂无热招职位");
                                    }
                                } else {
                                    Error(companyjoblist.getState(), companyjoblist.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                Log.i("公司职位失败", ex.toString());
                                // Only the exception message goes to ConnectFailed, while the full
                                // exception is logged.
                                ConnectFailed(ex.getMessage());
                            }

                            @Override
                            public void onCancelled(CancelledException cex) {

                            }

                            @Override
                            public void onFinished() {
                                // Closes the dialog opened at the tab tap once the request ends,
                                // whether it succeeded, failed or was cancelled.
                                dismissDialog();
                            }
                        });
                    }
                };
                //延时器（延时0.7秒）
                // A one-shot delay of 700 ms. The Timer schedules only this single task.
                timer.schedule(timerTask, 700);

            }
            break;
            case R.id.map://地图
                if (!Check.isFastClick()) {
                    return;
                }
                // Builds a bottom sheet with three map apps and a cancel entry. Each map entry
                // repeats the fast-click guard and then calls openBaidu, openGaode or openTencent
                // with no arguments.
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
        }
    }

    /**
     * Target score for the sincerity progress view, parsed from compSincerity in the detail reply.
     */
    private float mTotalProgress;
    /**
     * Incremented by the progress thread in initCompany and printed in the score log line.
     */
    private int mCurrentProgress = 0;

    //网络请求
    private void initCompany(String enterId) {
        // Same endpoint as postDetailsOfCompanyInformation in CompanyDetaulsModel, but posted
        // through xUtils. The token goes in a baseTokenInfo header and enterId goes as a body
        // parameter.
        RequestParams params = new RequestParams("https://api.jobs.example/person/wanfed/jobenterbasi/get");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("enterId", enterId);
        // The dialog opened before posting is closed in onFinished.
        showDialog("");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String content) {
                Log.e("asd", content);
                //解析返回的JSON字符串放入实体
                Gson gson = new Gson();
                // The reply is parsed twice. Gson fills DETAULSOFCOMPANYINFORMATION for the name,
                // the "surpasses" text, labels, reviewer count and images, while org.json reads
                // the remaining fields from the "data" object.
                DETAULSOFCOMPANYINFORMATION dETAULSOFCOMPANYINFORMATION = gson.fromJson(content, DETAULSOFCOMPANYINFORMATION.class);
                JSONObject jsonObject;
                JSONObject jsonObject1;
                try {
                    jsonObject = new JSONObject(content.toString());
                    // data is read with getString and parsed again, so it must be a JSON object. A
                    // missing key here or in any later getString throws JSONException and skips
                    // every step after it.
                    jsonObject1 = new JSONObject(jsonObject.getString("data"));
                    gsxqgongsi.setText(dETAULSOFCOMPANYINFORMATION.getData().getEnterName());//公司名
                    gsxqchaoguo.setText(dETAULSOFCOMPANYINFORMATION.getData().getCompanyPass());//超过x家企业
                    ComGridAdapter comGridAdapter = new ComGridAdapter(context, dETAULSOFCOMPANYINFORMATION.getData().getLableList());
                    gridview.setAdapter(comGridAdapter);//标签
                    gsxqpingjiarenshu.setText(dETAULSOFCOMPANYINFORMATION.getData().getEvaluateNumber() + "人已评价");//评价人数
                    // The header line joins the nature, headcount and industry names: "X", "Y" and
                    // "Z" give "X | Y人 | Z".
                    gsxqbiaoqian.setText(jsonObject1.getString("enterNatureName") + " | " + jsonObject1.getString("enterNumberName") + "人 | " + jsonObject1.getString("enterIndustryName"));//公司基本，整体标签
                    // The logo URL is loaded into the avatar with imageOptions, a member of
                    // BaseActivity.
                    x.image().bind(gsxqtouxiang /*公司头像*/, jsonObject1.getString("enterLogo"), imageOptions);
                    gsxqjianjie.setText(jsonObject1.getString("enterDescride"));//公司简介
                    gsxqdizhi.setText(jsonObject1.getString("enterArdessDe"));//公司地址
                    // Latitude comes from enterArdessY and longitude from enterArdessX. Both stay
                    // strings and are kept in fields, together with the detailed address, so they
                    // outlive this callback.
                    currentLatitude = jsonObject1.getString("enterArdessY");//公司纬度
                    currentLongitude = jsonObject1.getString("enterArdessX");//公司经度
                    ardessDe = jsonObject1.getString("enterArdessDe");//详细地址方便跳转高德和腾讯地图
                    // The area line starts with a fixed city prefix, followed by "-" and
                    // enterArdessName.
                    gsxqdiqu.setText("西安" + "-" + jsonObject1.getString("enterArdessName"));//地区

                    //公司ID
                    String enterId = jsonObject1.getString("enterId");
                    //企业诚信度
                    String compSincerity = jsonObject1.getString("compSincerity");

                    // The whole score string is parsed as a float. Non-numeric text throws
                    // NumberFormatException, which is not caught by the JSONException handler.
                    float f = Float.parseFloat(compSincerity);
                    // The score drives two widgets: the progress view gets f as it is, and the
                    // rating bar gets half of it.
                    mTotalProgress = f;
                    // A background thread sets the progress view to the full score in one call and
                    // increments mCurrentProgress once. It then sleeps 10 ms and ends.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mCurrentProgress++;
                            mTasksView.setProgress(mTotalProgress);
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                    // Halving maps the score onto the star bar; for example, a compSincerity of
                    // "8.6" gives a rating of 4.3.
                    float v = f / 2;
                    System.out.println("compSincerity:"
                            + compSincerity
                            + "\n" + "mTotalProgress:"
                            + mCurrentProgress
                            + "\n xingping"
                            + v);
                    ratingbar2.setRating(v);
                    //保存公司ID
                    SharedPreferences settings = getSharedPreferences("setting", 0);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("enterId", enterId);
                    editor.commit();
                    //图片
                    list_path = new ArrayList<>();
                    if (dETAULSOFCOMPANYINFORMATION.getData().getEnterImages() != null) {
                        for (int i = 0; i < dETAULSOFCOMPANYINFORMATION.getData().getEnterImages().size(); i++) {
                            list_path.add(dETAULSOFCOMPANYINFORMATION.getData().getEnterImages().get(i).getUrl());
                        }
                        if (list_path.size() != 0) {
                            findViewById(R.id.img).setVisibility(View.VISIBLE);
                            // The banner loads list_path through GlideImageLoader and auto-plays
                            // with a 3000 ms delay between pages. start is called only after all
                            // options are set.
                            banner.setBannerStyle(2);
                            banner.setImageLoader(new GlideImageLoader());
                            banner.setImages(list_path);
                            banner.setBannerAnimation(Transformer.ForegroundToBackground);
                            banner.isAutoPlay(true);
                            banner.setDelayTime(3000);
                            banner.setIndicatorGravity(6);
                            banner.setOnBannerListener(new OnBannerListener() {

                                @Override
                                public void OnBannerClick(int position) {
                                    Log.e("ppp", "" + position);
                                    // A click passes the tapped image's URL, looked up in
                                    // list_path by banner position, to showBGImageView.
                                    showBGImageView(banner, list_path.get(position));
                                }
                            });
                            banner.start();
                        }
                    }
                    // Scrolls the profile back to the top once all content is filled in.
                    gongsi_xinxi_buju.smoothScrollTo(0, 0);
                } catch (JSONException e) {
                    // A JSON failure only prints a stack trace. Views set before the failing key
                    // keep their new values, and the rest keep their old ones.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("asd", ex.toString());
                // Failures show through ConnectFailed with the message, and onFinished still
                // closes the dialog.
                ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Closes the dialog shown before the detail request, after any outcome.
                dismissDialog();
            }
        });
    }


}
