/*
 * Shows the progress of one recommended candidate for a job, loaded from the server and drawn as a
 * five-step timeline. onCreate reads a centreId or pushId extra and calls initdata. initdata posts
 * to the centre-details or push-details endpoint with the stored token header. onSuccess parses
 * the JSON with Gson, fills the company, job and candidate views, then picks a timeline layout
 * from the CenterAudition code; getTime supplies each step's time from the centre list. The fields
 * it stores (humanPhone, JobAttribute, EnterId, ComplaintsId, centreId) are read later by the
 * click handler, so those actions depend on a successful load.
 */
package com.ixleno.rulh.bolemy.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolemy.bean.Bolerecommenddetails;
import com.ixleno.rulh.news.ui.ComplaintActivity;
import com.ixleno.rulh.publicinterface.view.CompanyDetailsActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.utils.Utils;
import com.ixleno.rulh.widget.CircleImageView;
import com.ixleno.rulh.widget.CountDownView;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_speed_details)
public class BoleSpeedDetilsActivity extends BaseActivity {
    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;
    /**
     * iv1 to iv5 are the icons of the five timeline steps. onSuccess switches them between the
     * qzxxxqdangqian (done) and qzxxxqweiwancheng (not done) mipmaps, or hides them with GONE.
     */
    @ViewInject(R.id.iv1)
    ImageView iv1;
    @ViewInject(R.id.iv2)
    ImageView iv2;
    @ViewInject(R.id.iv3)
    ImageView iv3;
    @ViewInject(R.id.iv4)
    ImageView iv4;
    @ViewInject(R.id.iv5)
    ImageView iv5;
    /**
     * tv1 to tv5 are the step labels. onSuccess colours them #4EC2AB for done, #E43061 for refused
     * or failed and #EEEEEE for not done, and for end states it replaces the text of tv4 or tv5.
     */
    @ViewInject(R.id.tv1)
    TextView tv1;
    @ViewInject(R.id.tv2)
    TextView tv2;
    @ViewInject(R.id.tv3)
    TextView tv3;
    @ViewInject(R.id.tv4)
    TextView tv4;
    @ViewInject(R.id.tv5)
    TextView tv5;
    /**
     * ttvv1 to ttvv5 are coloured only through their background, so they act as the connector bars
     * between steps and follow the same colour scheme as the labels.
     */
    @ViewInject(R.id.ttvv1)
    TextView ttvv1;
    @ViewInject(R.id.ttvv2)
    TextView ttvv2;
    @ViewInject(R.id.ttvv3)
    TextView ttvv3;
    @ViewInject(R.id.ttvv4)
    TextView ttvv4;
    @ViewInject(R.id.ttvv5)
    TextView ttvv5;
    /**
     * time1 to time5 show the time of each step. They become visible per state, and their text
     * comes from getTime with the matching newsInvite code.
     */
    @ViewInject(R.id.time1)
    TextView time1;
    @ViewInject(R.id.time2)
    TextView time2;
    @ViewInject(R.id.time3)
    TextView time3;
    @ViewInject(R.id.time4)
    TextView time4;
    @ViewInject(R.id.time5)
    TextView time5;
    /**
     * Job block filled by onSuccess: this view gets the job position, qzxxxqxinzi2 the "low-high"
     * pay range, qzxxxqgongsi22 "address | education | experience", and qzxxxqshijian2 the arrival
     * date range.
     */
    @ViewInject(R.id.qzxxxqbg22)
    TextView qzxxxqbg22;
    @ViewInject(R.id.qzxxxqxinzi2)
    TextView qzxxxqxinzi2;
    @ViewInject(R.id.qzxxxqgongsi22)
    TextView qzxxxqgongsi22;
    @ViewInject(R.id.qzxxxqshijian2)
    TextView qzxxxqshijian2;
    /**
     * Candidate and company block: this view gets the candidate's name, qzlbgongsibiaozhu1
     * "diploma | N年", qzlbgongsibiaozhu "nature|size人|position", and qzlbfenzhi the company's
     * CompSincerity value.
     */
    @ViewInject(R.id.qzlbgongsi32)
    TextView qzlbgongsi32;
    @ViewInject(R.id.qzlbgongsibiaozhu1)
    TextView qzlbgongsibiaozhu1;
    @ViewInject(R.id.qzlbgongsibiaozhu)
    TextView qzlbgongsibiaozhu;
    @ViewInject(R.id.qzlbfenzhi)
    TextView qzlbfenzhi;
    /**
     * Shown only in push mode. Its text changes to 已拒绝 when pushAccept is "2"; any other value
     * keeps the text from the layout.
     */
    @ViewInject(R.id.daijieshou)
    TextView daijieshou;
    /**
     * Hidden when JobAttribute is "0", together with islie. Otherwise it shows the commission as
     * "N元/人".
     */
    @ViewInject(R.id.commission)
    TextView commission;
    /**
     * Countdown view, started only in state "2" while the server time has not passed TimingTime.
     */
    @ViewInject(R.id.csv3)
    CountDownView csv3;
    @ViewInject(R.id.qzlbtouxiang123)
    CircleImageView qzlbtouxiang123;
    @ViewInject(R.id.enterName)
    TextView enterName;
    @ViewInject(R.id.enterLogo)
    CircleImageView enterLogo;
    @ViewInject(R.id.islie)
    ImageView islie;
    /**
     * This button only displays the job-type label. The String field JobAttribute, which differs
     * only in case, holds the raw code.
     */
    @ViewInject(R.id.jobAttribute)
    Button jobAttribute;
    /**
     * JobAttribute keeps the raw job-type code from the response, and the togongsi click stores it
     * in preferences. pushId, when non-empty, switches the whole screen into push mode.
     */
    String JobAttribute = "", pushId = "";
    /**
     * Passed as enterId to CompanyDetailsActivity. It stays null until a successful load sets it.
     */
    String EnterId;
    /**
     * centreId comes from the intent and is forwarded to the evaluation screen. IsNotScore comes
     * from the response: any non-null value other than "0" hides the tonext entry.
     */
    String centreId, IsNotScore = "";
    /**
     * Empty until the response supplies a phone. While it is empty, the call button only shows a
     * toast.
     */
    String humanPhone = "";
    /**
     * Filled from centreId in onCreate. In push-only mode it stays "", but the complaint button is
     * hidden in that mode.
     */
    String ComplaintsId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds this activity to the shared static activityList in PublicWay.
        PublicWay.activityList.add(this);
        titleBiaoti.setText("进度详情");
        centreId = getIntent().getStringExtra("centreId");
        pushId = getIntent().getStringExtra("pushId");
        // The complaint target reuses the centre id, as the trailing comment says. If both extras
        // are present, initdata runs twice, and both requests go to the push endpoint because
        // initdata branches on the pushId field.
        if (StringUtils.isNotEmpty(centreId)) {
            initdata(centreId);
            ComplaintsId = centreId;//申述ID 和职位ID公用了

        }
        if (StringUtils.isNotEmpty(pushId)) {
            // Push mode hides the report entry and shows the acceptance label before the data
            // arrives. initdata repeats the label step.
            findViewById(R.id.tousu).setVisibility(View.GONE);//推荐进度详情 屏蔽举报
            daijieshou.setVisibility(View.VISIBLE);
            initdata(pushId);
        }
    }

    //查询数据
    private void initdata(String trim) {
        // With no network nothing is requested and no loading dialog appears. The screen then
        // keeps its layout defaults.
        if (checkNetwork()) {
            showDialog("");
            RequestParams params;
            // The branch tests the pushId field, not the argument. The argument trim is only sent
            // in centre mode as centreId.
            if (StringUtils.isNotEmpty(pushId)) {
                params = new RequestParams("https://app.example/person/bole/pushdetails");
                params.addBodyParameter("pushId", pushId);
                // Push mode hides the two label views, the evaluation entry tonext and the heng
                // view, so the progress timeline stands alone.
                daijieshou.setVisibility(View.VISIBLE);
                findViewById(R.id.baioqian_chakan_yixiang).setVisibility(View.GONE);
                findViewById(R.id.baioqian_chakan_yixiang_).setVisibility(View.GONE);
                findViewById(R.id.tonext).setVisibility(View.GONE);
                findViewById(R.id.heng).setVisibility(View.GONE);
            } else {
                params = new RequestParams("https://app.example/person/bole/details");
                params.addBodyParameter("centreId", trim);
            }
            // Every request carries the token read from SharedPrefer in the baseTokenInfo header.
            params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());// 添加到请求参数
            // A cache-capable callback. onCache returns false, so a cached body is not taken as
            // the result and onSuccess receives the network response.
            x.http().post(params, new Callback.CacheCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.e("bolerecommenddetails", result);
                    // State "0" means success, and any other state goes to Error with the server
                    // message. A null state or a null data object would throw here or in the
                    // getData() calls below.
                    Bolerecommenddetails bolerecommenddetails = new Gson().fromJson(result, Bolerecommenddetails.class);
                    if (bolerecommenddetails.getState().equals("0")) {
                        IsNotScore = bolerecommenddetails.getData().getIsNotScore();
                        humanPhone = bolerecommenddetails.getData().getHumanPhone();
                        // A null IsNotScore leaves tonext as it is. Any other value except "0"
                        // hides it. For example, "1" hides it and "0" keeps it.
                        if (IsNotScore != null) if (!IsNotScore.equals("0")) {
                            findViewById(R.id.tonext).setVisibility(View.GONE);
                        }
                        if (StringUtils.isNotEmpty(pushId)) {
                            if (StringUtils.equals("2", bolerecommenddetails.getData().getPushAccept())) {
                                daijieshou.setText("已拒绝");
                            }
                        }
                        // Both images load asynchronously through xUtils with the shared
                        // imageOptions. The text fields below are set without waiting for them.
                        x.image().bind(enterLogo, bolerecommenddetails.getData().getEnterLogo(), imageOptions);//logo
                        x.image().bind(qzlbtouxiang123, bolerecommenddetails.getData().getHumanImage(), imageOptions);//添加头像

                        enterName.setText(bolerecommenddetails.getData().getEnterName());
                        // Builds "nature|size人|position". For example, nature "A", size "10-50"
                        // and position "B" give "A|10-50人|B". Null parts appear as the text
                        // "null".
                        qzlbgongsibiaozhu.setText(bolerecommenddetails.getData().getEnterNatureName()
                                + "|" + bolerecommenddetails.getData().getEnterNumberName() + "人" + "|" + bolerecommenddetails.getData().getJobPosition());
                        qzlbfenzhi.setText(bolerecommenddetails.getData().getCompSincerity());
                        JobAttribute = bolerecommenddetails.getData().getJobAttribute();
                        EnterId = bolerecommenddetails.getData().getEnterId();
                        // "0" shows 招聘 and hides islie and commission, "1" shows 急聘, and any other
                        // non-null code shows 猎聘. A null code throws here.
                        if (bolerecommenddetails.getData().getJobAttribute().equals("0")) {
                            jobAttribute.setText("招聘");
                            islie.setVisibility(View.GONE);
                            commission.setVisibility(View.GONE);
                        } else if (bolerecommenddetails.getData().getJobAttribute().equals("1")) {
                            jobAttribute.setText("急聘");
                        } else {
                            jobAttribute.setText("猎聘");
                        }
                        qzxxxqgongsi22.setText(bolerecommenddetails.getData().getWorkArdessName() + " | " + bolerecommenddetails.getData().getEducationJobName() + " | " + bolerecommenddetails.getData().getWorkJobLifeName());

                        // Only the first ten characters are kept, which is the date part of a
                        // "yyyy-MM-dd HH:mm:ss" value. A start shorter than ten characters throws.
                        // The end date is appended as "start~end" only when a start is also
                        // present.
                        if (StringUtils.isNotEmpty(bolerecommenddetails.getData().getWorkArrivalStart())) {
                            //到岗日期
                            qzxxxqshijian2.setText(bolerecommenddetails.getData().getWorkArrivalStart().substring(0, 10));
                            if (StringUtils.isNotEmpty(bolerecommenddetails.getData().getWorkArrivalEnd())) {
                                qzxxxqshijian2.setText(bolerecommenddetails.getData().getWorkArrivalStart().substring(0, 10) + "~" + bolerecommenddetails.getData().getWorkArrivalEnd().substring(0, 10));
                            }
                        }

                        qzxxxqbg22.setText(bolerecommenddetails.getData().getJobPosition());
                        // Pay range as "start-end" using the server's display names, so no
                        // formatting is done here.
                        qzxxxqxinzi2.setText(bolerecommenddetails.getData().getFullPayStartName() + "-" + bolerecommenddetails.getData().getFullPayEndName());
                        commission.setText(bolerecommenddetails.getData().getCommission() + "元/人");
                        qzlbgongsi32.setText(bolerecommenddetails.getData().getHumanName());
                        qzlbgongsibiaozhu1.setText(bolerecommenddetails.getData().getDiplomaName() + " | " + bolerecommenddetails.getData().getJobWorkYear() + "年");

                        // The deadline row is hidden by default. Only state "2" inside its time
                        // window shows it again.
                        findViewById(R.id.dateDiff).setVisibility(View.GONE);//隐藏截止时间
                        // The index i is never used, so the body draws the same state once for
                        // each entry in the centre list. An empty list means no timeline step is
                        // coloured at all.
                        for (int i = 0; i < bolerecommenddetails.getData().getCentreList().size(); i++) {
                            // State "0" marks only step one as done. Each branch in this chain
                            // also hides tonext unless stated otherwise.
                            if (bolerecommenddetails.getData().getCenterAudition().equals("0")) {
                                tv1.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                ttvv1.setBackgroundColor(Color.parseColor("#4EC2AB"));//已完成
                                iv1.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                findViewById(R.id.tonext).setVisibility(View.GONE);
                                time1.setVisibility(View.VISIBLE);
                                // Step times are looked up by newsInvite code. Here "0" matches
                                // the first step.
                                time1.setText(getTime(bolerecommenddetails.getData().getCentreList(), "0"));
                            } else if (bolerecommenddetails.getData().getCenterAudition().equals("1")) {
                                tv1.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv1.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv2.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv2.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                ttvv1.setBackgroundColor(Color.parseColor("#4EC2AB"));//已完成
                                ttvv2.setBackgroundColor(Color.parseColor("#4EC2AB"));//已完成
                                findViewById(R.id.tonext).setVisibility(View.GONE);
                                time1.setVisibility(View.VISIBLE);
                                time2.setVisibility(View.VISIBLE);
                                time1.setText(getTime(bolerecommenddetails.getData().getCentreList(), "0"));
                                time2.setText(getTime(bolerecommenddetails.getData().getCentreList(), "1"));
                            } else if (bolerecommenddetails.getData().getCenterAudition().equals("2")) {
                                // Both logs print the raw and converted server and deadline times,
                                // so the countdown window can be checked in the log.
                                Log.e("BoleSpeedDetilsActivity", Utils.timeStrToSecond(bolerecommenddetails.getData().getServerDate()) + "----" + Utils.timeStrToSecond(bolerecommenddetails.getData().getTimingTime()));
                                Log.e("BoleSpeedDetilsActivity", bolerecommenddetails.getData().getServerDate() + "----" + bolerecommenddetails.getData().getTimingTime());
                                // The countdown is shown only while the converted server time is
                                // at or before the converted TimingTime. For example, values 1000
                                // and 1060 pass and start a countdown over that gap, while 1070
                                // against 1060 leaves the row hidden.
                                if (Utils.timeStrToSecond(bolerecommenddetails.getData().getServerDate())
                                        <= Utils.timeStrToSecond(bolerecommenddetails.getData().getTimingTime())) {//只有在规定时间内才显示倒计时
                                    findViewById(R.id.dateDiff).setVisibility(View.VISIBLE);//显示截止时间
                                    // setStopTime gets the start, the stop and this activity.
                                    // onAttachedToWindow is then called directly, since the view
                                    // is already attached and the call starts its ticking.
                                    csv3.setStopTime(Utils.timeStrToSecond(bolerecommenddetails.getData().getServerDate()),
                                            Utils.timeStrToSecond(bolerecommenddetails.getData().getTimingTime()), BoleSpeedDetilsActivity.this);
                                    csv3.onAttachedToWindow();
                                }
                                tv1.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv1.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv2.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv2.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv3.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv3.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                ttvv1.setBackgroundColor(Color.parseColor("#4EC2AB"));//已完成
                                ttvv2.setBackgroundColor(Color.parseColor("#4EC2AB"));//已完成
                                ttvv3.setBackgroundColor(Color.parseColor("#4EC2AB"));//已完成
                                findViewById(R.id.tonext).setVisibility(View.GONE);
                                time1.setVisibility(View.VISIBLE);
                                time2.setVisibility(View.VISIBLE);
                                time3.setVisibility(View.VISIBLE);
                                time1.setText(getTime(bolerecommenddetails.getData().getCentreList(), "0"));
                                time2.setText(getTime(bolerecommenddetails.getData().getCentreList(), "1"));
                                time3.setText(getTime(bolerecommenddetails.getData().getCentreList(), "2"));
                            } else if (bolerecommenddetails.getData().getCenterAudition().equals("3")) {
                                tv1.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv1.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv2.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv2.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv3.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv3.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                ttvv1.setBackgroundColor(Color.parseColor("#4EC2AB"));//已完成
                                ttvv2.setBackgroundColor(Color.parseColor("#4EC2AB"));//已完成
                                ttvv3.setBackgroundColor(Color.parseColor("#4EC2AB"));
                                findViewById(R.id.tonext).setVisibility(View.GONE);
                                time1.setVisibility(View.VISIBLE);
                                time2.setVisibility(View.VISIBLE);
                                time3.setVisibility(View.VISIBLE);
                                time1.setText(getTime(bolerecommenddetails.getData().getCentreList(), "0"));
                                time2.setText(getTime(bolerecommenddetails.getData().getCentreList(), "1"));
                                time3.setText(getTime(bolerecommenddetails.getData().getCentreList(), "3"));
                            } else if (bolerecommenddetails.getData().getCenterAudition().equals("4")) {//已拒绝
                                tv1.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv1.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv2.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv2.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv3.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv3.setImageResource(R.mipmap.qzxxxqdangqian);//已完成

                                tv4.setTextColor(Color.parseColor("#E43061"));//已拒绝
                                tv4.setText("已拒绝");
                                iv4.setImageResource(R.mipmap.qzxxxqdangqian);//已拒绝
                                ttvv1.setBackgroundColor(Color.parseColor("#4EC2AB"));//已完成
                                ttvv2.setBackgroundColor(Color.parseColor("#4EC2AB"));//已完成
                                ttvv3.setBackgroundColor(Color.parseColor("#4EC2AB"));
                                ttvv4.setBackgroundColor(Color.parseColor("#4EC2AB"));
                                findViewById(R.id.tonext).setVisibility(View.GONE);
                                time1.setVisibility(View.VISIBLE);
                                time2.setVisibility(View.VISIBLE);
                                time3.setVisibility(View.VISIBLE);
                                time4.setVisibility(View.VISIBLE);
                                time1.setText(getTime(bolerecommenddetails.getData().getCentreList(), "0"));
                                time2.setText(getTime(bolerecommenddetails.getData().getCentreList(), "1"));
                                time3.setText(getTime(bolerecommenddetails.getData().getCentreList(), "2"));
                                time4.setText(getTime(bolerecommenddetails.getData().getCentreList(), "4"));
                            } else if (bolerecommenddetails.getData().getCenterAudition().equals("5")) {
                                tv1.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv1.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv2.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv2.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv3.setTextColor(Color.parseColor("#EEEEEE"));//未完成
                                iv3.setImageResource(R.mipmap.qzxxxqweiwancheng);//未完成
                                tv4.setTextColor(Color.parseColor("#EEEEEE"));//未完成
                                iv4.setImageResource(R.mipmap.qzxxxqweiwancheng);//未完成
                                tv5.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                time1.setVisibility(View.VISIBLE);
                                time2.setVisibility(View.VISIBLE);
                                time3.setVisibility(View.VISIBLE);
                                time5.setVisibility(View.VISIBLE);
                                time4.setVisibility(View.VISIBLE);
                                // Job type "0" labels step five 筛选未通过, and other types label it
                                // 不合适. Apart from that label, the hidden views are identical in
                                // both paths.
                                if (bolerecommenddetails.getData().getJobAttribute().equals("0")) {//招聘状态
                                    tv5.setText("筛选未通过");

                                    iv3.setVisibility(View.GONE);//未完成
                                    iv4.setVisibility(View.GONE);//未完成
                                    ttvv3.setVisibility(View.GONE);
                                    ttvv4.setVisibility(View.GONE);
                                    time3.setVisibility(View.GONE);
                                    time4.setVisibility(View.GONE);
                                    tv3.setVisibility(View.GONE);
                                    tv4.setVisibility(View.GONE);
                                } else {
                                    iv3.setVisibility(View.GONE);
                                    iv4.setVisibility(View.GONE);
                                    ttvv3.setVisibility(View.GONE);
                                    ttvv4.setVisibility(View.GONE);
                                    time3.setVisibility(View.GONE);
                                    time4.setVisibility(View.GONE);
                                    tv3.setVisibility(View.GONE);
                                    tv4.setVisibility(View.GONE);
                                    tv5.setText("不合适");
                                }

                                iv5.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                ttvv1.setBackgroundColor(Color.parseColor("#4EC2AB"));//已完成
                                ttvv2.setBackgroundColor(Color.parseColor("#4EC2AB"));//已完成
                                ttvv3.setBackgroundColor(Color.parseColor("#4EC2AB"));
                                ttvv4.setBackgroundColor(Color.parseColor("#4EC2AB"));
                                ttvv5.setBackgroundColor(Color.parseColor("#4EC2AB"));
                                // time3 and time4 still receive text even though they may be
                                // hidden. Step five's time comes from code "5", and step four's
                                // from "7".
                                time1.setText(getTime(bolerecommenddetails.getData().getCentreList(), "0"));
                                time2.setText(getTime(bolerecommenddetails.getData().getCentreList(), "1"));
                                time3.setText(getTime(bolerecommenddetails.getData().getCentreList(), "3"));
                                time4.setText(getTime(bolerecommenddetails.getData().getCentreList(), "7"));
                                time5.setText(getTime(bolerecommenddetails.getData().getCentreList(), "5"));
                            } else if (bolerecommenddetails.getData().getCenterAudition().equals("6")) {
                                tv1.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv1.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv2.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv2.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv3.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv3.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv4.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv4.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv5.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                time1.setVisibility(View.VISIBLE);
                                time2.setVisibility(View.VISIBLE);
                                time3.setVisibility(View.VISIBLE);
                                time5.setVisibility(View.VISIBLE);
                                time4.setVisibility(View.VISIBLE);
                                if (bolerecommenddetails.getData().getJobAttribute().equals("0")) {//招聘状态
                                    tv5.setText("筛选通过");

                                    iv3.setVisibility(View.GONE);//未完成
                                    iv4.setVisibility(View.GONE);//未完成
                                    ttvv3.setVisibility(View.GONE);
                                    ttvv4.setVisibility(View.GONE);
                                    time3.setVisibility(View.GONE);
                                    time4.setVisibility(View.GONE);
                                    tv3.setVisibility(View.GONE);
                                    tv4.setVisibility(View.GONE);
                                } else {
                                    tv5.setText("已成功");

                                }

                                iv5.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                ttvv1.setBackgroundColor(Color.parseColor("#4EC2AB"));//已完成
                                ttvv2.setBackgroundColor(Color.parseColor("#4EC2AB"));//已完成
                                ttvv3.setBackgroundColor(Color.parseColor("#4EC2AB"));
                                ttvv4.setBackgroundColor(Color.parseColor("#4EC2AB"));
                                ttvv5.setBackgroundColor(Color.parseColor("#4EC2AB"));
                                time1.setText(getTime(bolerecommenddetails.getData().getCentreList(), "0"));
                                time2.setText(getTime(bolerecommenddetails.getData().getCentreList(), "1"));
                                time3.setText(getTime(bolerecommenddetails.getData().getCentreList(), "3"));
                                time4.setText(getTime(bolerecommenddetails.getData().getCentreList(), "7"));
                                time5.setText(getTime(bolerecommenddetails.getData().getCentreList(), "6"));
                            } else if (bolerecommenddetails.getData().getCenterAudition().equals("7")) {
                                tv1.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv1.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv2.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv2.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv3.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv3.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv4.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv4.setImageResource(R.mipmap.qzxxxqdangqian);//已完成

                                ttvv1.setBackgroundColor(Color.parseColor("#4EC2AB"));//已完成
                                ttvv2.setBackgroundColor(Color.parseColor("#4EC2AB"));//已完成
                                ttvv3.setBackgroundColor(Color.parseColor("#4EC2AB"));
                                ttvv4.setBackgroundColor(Color.parseColor("#4EC2AB"));
                                findViewById(R.id.tonext).setVisibility(View.GONE);
                                time1.setVisibility(View.VISIBLE);
                                time2.setVisibility(View.VISIBLE);
                                time3.setVisibility(View.VISIBLE);
                                time4.setVisibility(View.VISIBLE);
                                time1.setText(getTime(bolerecommenddetails.getData().getCentreList(), "0"));
                                time2.setText(getTime(bolerecommenddetails.getData().getCentreList(), "1"));
                                time3.setText(getTime(bolerecommenddetails.getData().getCentreList(), "3"));
                                time4.setText(getTime(bolerecommenddetails.getData().getCentreList(), "7"));
                            } else if (bolerecommenddetails.getData().getCenterAudition().equals("8")) {//未到场
                                tv1.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv1.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv2.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv2.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv3.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv3.setImageResource(R.mipmap.qzxxxqdangqian);//已完成

                                tv4.setTextColor(Color.parseColor("#E43061"));//已拒绝
                                iv4.setImageResource(R.mipmap.qzxxxqdangqian);//已拒绝
                                ttvv1.setBackgroundColor(Color.parseColor("#4EC2AB"));//已完成
                                ttvv2.setBackgroundColor(Color.parseColor("#4EC2AB"));//已完成
                                ttvv3.setBackgroundColor(Color.parseColor("#4EC2AB"));
                                ttvv4.setBackgroundColor(Color.parseColor("#4EC2AB"));
                                findViewById(R.id.tonext).setVisibility(View.GONE);
                                tv4.setText("未到场");
                                time1.setVisibility(View.VISIBLE);
                                time2.setVisibility(View.VISIBLE);
                                time3.setVisibility(View.VISIBLE);
                                time4.setVisibility(View.VISIBLE);
                                time1.setText(getTime(bolerecommenddetails.getData().getCentreList(), "0"));
                                time2.setText(getTime(bolerecommenddetails.getData().getCentreList(), "1"));
                                time3.setText(getTime(bolerecommenddetails.getData().getCentreList(), "3"));
                                time4.setText(getTime(bolerecommenddetails.getData().getCentreList(), "8"));
                            } else if (bolerecommenddetails.getData().getCenterAudition().equals("9")) {//面试未通过
                                tv1.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv1.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv2.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv2.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv3.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv3.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv4.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv4.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv5.setTextColor(Color.parseColor("#E43061"));//未完成
                                time1.setVisibility(View.VISIBLE);
                                time2.setVisibility(View.VISIBLE);
                                time3.setVisibility(View.VISIBLE);
                                time5.setVisibility(View.VISIBLE);
                                time4.setVisibility(View.VISIBLE);
                                tv5.setText("面试未通过");
                                iv5.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                ttvv1.setBackgroundColor(Color.parseColor("#4EC2AB"));//已完成
                                ttvv2.setBackgroundColor(Color.parseColor("#4EC2AB"));//已完成
                                ttvv3.setBackgroundColor(Color.parseColor("#4EC2AB"));
                                ttvv4.setBackgroundColor(Color.parseColor("#4EC2AB"));
                                ttvv5.setBackgroundColor(Color.parseColor("#4EC2AB"));
                                time1.setText(getTime(bolerecommenddetails.getData().getCentreList(), "0"));
                                time2.setText(getTime(bolerecommenddetails.getData().getCentreList(), "1"));
                                time3.setText(getTime(bolerecommenddetails.getData().getCentreList(), "3"));
                                time4.setText(getTime(bolerecommenddetails.getData().getCentreList(), "7"));
                                time5.setText(getTime(bolerecommenddetails.getData().getCentreList(), "9"));
                            } else if (bolerecommenddetails.getData().getCenterAudition().equals("10")) {//企业未操作
                                tv1.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv1.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv2.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv2.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv3.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv3.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv4.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv4.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv5.setTextColor(Color.parseColor("#E43061"));//未完成
                                time1.setVisibility(View.VISIBLE);
                                time2.setVisibility(View.VISIBLE);
                                time3.setVisibility(View.VISIBLE);
                                time5.setVisibility(View.VISIBLE);
                                time4.setVisibility(View.VISIBLE);
                                tv5.setText("企业未操作");
                                iv3.setVisibility(View.GONE);//未完成
                                iv4.setVisibility(View.GONE);//未完成
                                ttvv3.setVisibility(View.GONE);
                                ttvv4.setVisibility(View.GONE);
                                time3.setVisibility(View.GONE);
                                time4.setVisibility(View.GONE);
                                tv3.setVisibility(View.GONE);
                                tv4.setVisibility(View.GONE);
                                iv5.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                ttvv1.setBackgroundColor(Color.parseColor("#4EC2AB"));//已完成
                                ttvv2.setBackgroundColor(Color.parseColor("#4EC2AB"));//已完成
                                ttvv3.setBackgroundColor(Color.parseColor("#4EC2AB"));
                                ttvv4.setBackgroundColor(Color.parseColor("#4EC2AB"));
                                ttvv5.setBackgroundColor(Color.parseColor("#4EC2AB"));
                                time1.setText(getTime(bolerecommenddetails.getData().getCentreList(), "0"));
                                time2.setText(getTime(bolerecommenddetails.getData().getCentreList(), "1"));
                                time3.setText(getTime(bolerecommenddetails.getData().getCentreList(), "2"));
                                time4.setText(getTime(bolerecommenddetails.getData().getCentreList(), "7"));
                                time5.setText(getTime(bolerecommenddetails.getData().getCentreList(), "10"));
                            } else if (bolerecommenddetails.getData().getCenterAudition().equals("11")) {//个人未操作
                                tv1.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv1.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv2.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv2.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv3.setTextColor(Color.parseColor("#4EC2AB"));//已完成
                                iv3.setImageResource(R.mipmap.qzxxxqdangqian);//已完成
                                tv4.setTextColor(Color.parseColor("#E43061"));//已拒绝
                                iv4.setImageResource(R.mipmap.qzxxxqdangqian);//已拒绝
                                ttvv1.setBackgroundColor(Color.parseColor("#4EC2AB"));//已完成
                                ttvv2.setBackgroundColor(Color.parseColor("#4EC2AB"));//已完成
                                ttvv3.setBackgroundColor(Color.parseColor("#4EC2AB"));
                                ttvv4.setBackgroundColor(Color.parseColor("#4EC2AB"));
                                findViewById(R.id.tonext).setVisibility(View.GONE);
                                tv4.setText("个人未操作");
                                time1.setVisibility(View.VISIBLE);
                                time2.setVisibility(View.VISIBLE);
                                time3.setVisibility(View.VISIBLE);
                                time4.setVisibility(View.VISIBLE);
                                tv5.setVisibility(View.GONE);
                                time5.setVisibility(View.GONE);
                                ttvv5.setVisibility(View.GONE);
                                iv5.setVisibility(View.GONE);
                                time1.setText(getTime(bolerecommenddetails.getData().getCentreList(), "0"));
                                time2.setText(getTime(bolerecommenddetails.getData().getCentreList(), "1"));
                                time3.setText(getTime(bolerecommenddetails.getData().getCentreList(), "2"));
                                time4.setText(getTime(bolerecommenddetails.getData().getCentreList(), "11"));
                            }
                        }
                    } else Error(bolerecommenddetails.getState(), bolerecommenddetails.getMsg());
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // String.valueOf keeps the log call from failing on a null message.
                    // ConnectFailed receives the raw message, which may be null.
                    Log.e("bolerecommenddetails", String.valueOf(ex.getMessage()), ex);
                    ConnectFailed(ex.getMessage());
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {
                    // Runs after success, error or cancel alike, so the dialog opened in initdata
                    // is always closed once a request has started.
                    dismissDialog();
                }

                @Override
                public boolean onCache(String result) {
                    return false;
                }
            });
        }
    }

    //状态时间
    public String getTime(List<Bolerecommenddetails.DataEntity.CentreListEntity> list, String trim) {
        // Scans the whole list without breaking, so when several entries share the code, the last
        // one with a non-empty updateTime wins. It returns "" when nothing matches.
        String time = "";
        for (int i = 0; i < list.size(); i++) {
            // The call is made on trim, so an entry with a null newsInvite simply does not match.
            // trim itself must be non-null.
            if (trim.equals(list.get(i).getNewsInvite())) {
                if (StringUtils.isNotEmpty(list.get(i).getUpdateTime())) {
                    // Characters 5 to 15 of a "yyyy-MM-dd HH:mm:ss" value give "MM-dd HH:mm". Any
                    // updateTime shorter than 16 characters throws
                    // StringIndexOutOfBoundsException.
                    time = list.get(i).getUpdateTime().substring(5, 16);
                }
            }
        }
        return time;
    }

    /**
     * xUtils routes clicks on these six view ids to this method, which is why it can be private.
     */
    @Event({R.id.togongsi, R.id.back, R.id.call, R.id.tonext, R.id.dateDiff, R.id.tousu})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Check.isFastClick returning false means the tap is ignored, which guards back,
                // togongsi and tonext against repeated taps.
                if (!Check.isFastClick()) return;
                finish();
                break;
            case R.id.call:
                // humanPhone is only set by a successful load. Before that, or when the server
                // sends none, the toast is shown.
                if (StringUtils.isNotEmpty(humanPhone)) {
                    call(humanPhone);
                } else toastOnUi("暂无联系方式!");
                break;
            case R.id.togongsi:
                if (!Check.isFastClick()) return;
                // The job type is written to preferences before the company screen starts, so that
                // screen can read it. It is "" if no load has finished.
                editor.putString("jobAttribute", JobAttribute);
                editor.commit();//commit代表是同步的 apply是异步的
                startActivity(new Intent(getApplicationContext(), CompanyDetailsActivity.class).
                        putExtra("enterId", EnterId));
                break;
            case R.id.tonext:
                if (!Check.isFastClick()) return;
                // Opens the anonymous evaluation screen for the same centreId and closes this one,
                // so going back does not return to this screen.
                startActivity(new Intent(context, BoleAnonymousEvaluationActivity.class).putExtra("centreId", centreId));
                finish();
                break;
            case R.id.dateDiff:
                // The deadline row is only visible in state "2" inside its window, so this click
                // is only reachable then.
                showTimeStringP();
                break;
            case R.id.tousu://投诉申诉
                // JobId is always "0" here, and ComplaintsId is the centreId copied in onCreate.
                // The entry is hidden in push mode.
                startActivity(new Intent(context, ComplaintActivity.class)
                        .putExtra("JobId", "0").putExtra("ComplaintsId", ComplaintsId));
                break;
        }
    }

}
