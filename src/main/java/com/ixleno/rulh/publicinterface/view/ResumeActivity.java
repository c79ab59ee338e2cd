/*
 * Shows the signed-in user's resume and lets them change their job-seeking status, expected work
 * area, expected position and arrival date. Each change is a POST to the job service followed by a
 * fresh read of the whole record. onCreate sets up the date labels, the date picker and the click
 * handlers. onResume loads the record through initData and resends position and area changes that
 * are still flagged in the shared preferences. initData and init both parse the record with Gson
 * into ResumeBeanRes, fill the header, status and contact views, and for each of the project, work
 * and education lists show either an empty placeholder or a list adapter; getJN draws the skill
 * radar.
 */
package com.ixleno.rulh.publicinterface.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.gerenziliao.ui.EssentialInformationActivity;
import com.ixleno.rulh.login.ui.LoginPasswordActivity;
import com.ixleno.rulh.publicinterface.adapter.EducationAdapter;
import com.ixleno.rulh.publicinterface.adapter.HandsOnBackAdapter;
import com.ixleno.rulh.publicinterface.adapter.ProjectExperienceAdapter;
import com.ixleno.rulh.publicinterface.bean.ResumeBeanRes;
import com.ixleno.rulh.publicinterface.bean.Skillget;
import com.ixleno.rulh.quanzhi.ui.ExpectedWorkActivity;
import com.ixleno.rulh.quanzhi.ui.WorkAreaActivity;
import com.ixleno.rulh.setUp.ui.RealNameAuthenticationActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.CircleImageView;
import com.ixleno.rulh.widget.MyListView;
import com.ixleno.rulh.widget.RadarView;
import com.ixleno.rulh.widget.WheelListDialog;
import com.ixleno.rulh.widget.shouyexuanzetime.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.common.Callback.CacheCallback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_resume)
public class ResumeActivity extends BaseActivity {

    /**
     * Label that becomes visible when nameAuthent is empty or anything but "0". At the same moment
     * initData and init hide grjlcsshimingbg1.
     */
    TextView renzheng;
    /**
     * Real-name banner. While nameAuthent is "0" it is clickable and opens
     * RealNameAuthenticationActivity; otherwise a load hides it.
     */
    RelativeLayout grjlcsshimingbg1; //个人简历不完善布局11
    /**
     * grjlcsjyjl is the empty placeholder for trainList and buju_grjlcsjyjl is the filled layout.
     * After each successful load exactly one of the two is visible.
     */
    RelativeLayout grjlcsjyjl;  //教育经验
    LinearLayout buju_grjlcsjyjl;
    /**
     * Empty placeholder for resumeList; buju_grjlwsbg3 is its filled counterpart, and the pair is
     * toggled the same way as the education pair.
     */
    RelativeLayout grjlcsgzjl;  //工作经历
    LinearLayout buju_grjlwsbg3;
    /**
     * Filled layout for projiectList. grjlcsxmjy is its empty placeholder, and each load shows one
     * and hides the other.
     */
    LinearLayout buju_grjlwsbg4bg3; //不完善布局
    RelativeLayout grjlcsxmjy; //项目经验
    /**
     * resume_yongyoujineng holds the radar chart and shows when the skill list has entries;
     * grjlcsbg4 is the placeholder shown when the list is empty.
     */
    RelativeLayout resume_yongyoujineng, grjlcsbg4;
    /**
     * Looked up again in getJN every time a non-empty skill list arrives, rather than in initView.
     */
    private RadarView radarview;

    /**
     * Share sheet views, assigned anew each time showqfenxiang inflates the sheet.
     */
    ImageView blfxduanxin;
    ImageView blfxpengyouquan;
    ImageView blfxweixin;
    Button blfxquxiao;

    /**
     * A new Dialog is created on each showqfenxiang call, so the cancel button acts on the most
     * recently shown sheet.
     */
    Dialog bottomDialog;

    /**
     * Holds the three status labels that initView adds. onCreate calls initView once, so the list
     * has three entries when the wheel dialog opens.
     */
    ArrayList<String> list = new ArrayList<>();

    @ViewInject(R.id.jiaoyujingliList)
    MyListView jiaoyujingliList;

    /**
     * Gender icon. initData and init swap it to the grjlcsnv drawable only when humanSex is "1";
     * otherwise the layout's image stays.
     */
    @ViewInject(R.id.grjlcsnancc)
    ImageView grjlcsnan;

    @ViewInject(R.id.grjlcsjinru)
    ImageView grjlcsjinru;

    @ViewInject(R.id.grjlcsname)
    TextView grjlcsname;

    @ViewInject(R.id.grjlcstouxiang)
    CircleImageView grjlcstouxiang;

    @ViewInject(R.id.grjlcsbiaoqian)
    TextView grjlcsbiaoqian;

    /**
     * Shows today's date in 年月日 form. currentDate sets it once at creation.
     */
    @ViewInject(R.id.shouyeqzriqi1)
    TextView shouyeqzriqi1;

    /**
     * Shows "industry-function-pay" after a load. The grjlcsbg4 click checks whether this text is
     * empty to decide between choosing a job first and opening skill details.
     */
    @ViewInject(R.id.shouyeqzqiwang)
    TextView shouyeqzqiwang;

    /**
     * Job-seeking status label. Tapping it opens the wheel dialog, and each load rewrites it from
     * the personToggle code.
     */
    @ViewInject(R.id.resume_qiuzhi)
    TextView resume_qiuzhi;

    /**
     * Number of days until the chosen arrival date. It is restored from the preference key
     * "shouyeqztianshu", which the date picker handler writes.
     */
    @ViewInject(R.id.shouyeqztianshu)
    TextView shouyeqztianshu;

    @ViewInject(R.id.shouyeqzdwqyx)
    TextView shouyeqzdwqyx;

    /**
     * Arrival date in 年月日 form. showData first sets it from the current time; later the picker or
     * the record's reportEnd replaces it.
     */
    @ViewInject(R.id.shouyeqzshijian21)
    TextView shouyeqzshijian21;

    @ViewInject(R.id.grjlcsshoujiicon)
    TextView grjlcsshoujiicon;

    @ViewInject(R.id.grjlcsyouxiangicon)
    TextView grjlcsyouxiangicon;

    @ViewInject(R.id.grjlcsweixinicon)
    TextView grjlcsweixinicon;

    @ViewInject(R.id.handsonback) //工作经历列表
    MyListView handsonback;

    @ViewInject(R.id.xiangmuitemListView)
    MyListView xiangmuitemListView;

    /**
     * Job record id copied from the last successful load. All three upload methods send it, so
     * before the first load completes they send an empty string.
     */
    String personJobId = "";

    /**
     * The moment currentDate ran, formatted "yyyy-MM-dd HH:mm:ss". jobarriveput sends it as
     * reportStart.
     */
    String reportStart = "";

    /**
     * Starts as the creation time set in showData and is replaced by whatever string the date
     * picker hands back.
     */
    String reportEnd = "";

    /**
     * Copied from the record on each load and written to the preferences under "personFunction"
     * right before SkillDetilsActivity opens.
     */
    String personFunction = "";

    /**
     * "industry-function" text passed as the "name" extra to SkillDetilsActivity. It stays empty
     * when the record has no industry name.
     */
    String name = "";

    /**
     * Avatar path, set only by initData (init does not update it). It is passed to showBGImageView
     * when the avatar is tapped.
     */
    String image = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        // gps runs before any upload can happen; jobregionput later sends the inherited longitude
        // and latitude fields.
        gps();
        // showData must run before the arrival-date row can be tapped, because it creates
        // datePicker, which the shouyeqzdgsj click calls.
        showData();
        // initView binds the hand-looked-up layouts that initData and getJN toggle. onResume,
        // which starts initData, runs after onCreate, so the layouts are ready.
        initView();
        // Runs after showData and overwrites time and date with a fresh timestamp; it also sets
        // reportStart.
        currentDate();
    }

    //底部弹出的选择框  第一个Textview，数据，第几个数据
    private void showChoiceDialog(final TextView name, ArrayList<String> fils, int a) {
        // The dialog gets the target label, the label list and a start index, plus a reference to
        // this activity through setResumeActivity.
        WheelListDialog mChooseLabelDialog = new WheelListDialog(context, fils, a, name, "选择您的求职状态");
        mChooseLabelDialog.setResumeActivity(this);
        Window window = mChooseLabelDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//设置窗口位置
        window.setWindowAnimations(R.style.BottomDialog_Animation);//设置动画
        mChooseLabelDialog.show();
    }

    //0 积极找工作 1 暂不找工作  2先随便看看
    public void setJobstate(final String jobstate) {
        RequestParams params = new RequestParams("https://api.jobsite.example/person/job/jobstate/up");
        // The progress dialog shown here is closed in onFinished, which xUtils calls after success
        // or error alike.
        showDialog("");
        String juesestate = "0";
        if (jobstate.equals("积极找工作")) {
            juesestate = "0";
        } else if (jobstate.equals("暂不找工作")) {
            juesestate = "1";
        } else if (jobstate.equals("先随便看看")) {
            juesestate = "2";
        }

        // Each request in this class carries the stored token under this header name.
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());//添加请求头
        params.addBodyParameter("humanId", SharedPrefer.getHumanId());
        params.addBodyParameter("personToggle", juesestate);
        x.http().post(params, new CacheCallback<String>() {
            @Override
            public void onSuccess(String jobstateUp) {
                Log.e("jobstateUp", jobstateUp);
                // Refreshes through init, which shows no progress dialog of its own, so only this
                // method's dialog is on screen.
                init();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("jobstateUp", String.valueOf(ex.getMessage()));
                ConnectFailed(ex.getMessage());
            }

            @Override
            public boolean onCache(String result) {
                // Returning false stops xUtils from accepting a cached body as the result, so the
                // request still goes to the server.
                return false;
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

    //期望职位修改
    public void jobexpectup() {
        // Sends pay, industry and function values read from userSettings rather than from this
        // screen's fields. personIndustry is among the values initData stores there. It runs from
        // onResume only while the "jobexpectup" flag is set.
        RequestParams params = new RequestParams("https://api.jobsite.example/person/job/jobexpect/up");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());//添加请求头
        params.addBodyParameter("personJobId", personJobId);
        params.addBodyParameter("personPayStart", userSettings.getString("personPayStart", ""));
        Log.e("personPayStart", userSettings.getString("personPayStart", ""));
        params.addBodyParameter("personIndustry", userSettings.getString("personIndustry", ""));
        Log.e("personIndustry", userSettings.getString("personIndustry", ""));
        params.addBodyParameter("personFunction", userSettings.getString("personFunction", ""));
        Log.e("personFunction", userSettings.getString("personFunction", ""));
        x.http().post(params, new CacheCallback<String>() {
            @Override
            public void onSuccess(String jobexpectup) {
                Log.e("jobexpectup", jobexpectup);
                // Clearing the flag stops the next onResume from sending the same change again. A
                // failed request leaves the flag set, so it is retried on a later resume.
                editor.putBoolean("jobexpectup", false);
                editor.commit();
                init();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("jobexpectup", String.valueOf(ex.getMessage()));
                ConnectFailed(ex.getMessage());
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    //期望工作地区修改
    public void jobregionput() {
        // Sends the area id stored under "WorkAreaActivityid" together with the inherited
        // longitude and latitude, turned into text by concatenating them with an empty string.
        RequestParams params = new RequestParams("https://api.jobsite.example/person/job/jobregion/put");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());//添加请求头
        params.addBodyParameter("personJobId", personJobId);
        params.addBodyParameter("personWorkArdess", userSettings.getString("WorkAreaActivityid", ""));
        Log.e("personWorkArdess", userSettings.getString("WorkAreaActivityid", ""));
        params.addBodyParameter("workArdessX", "" + longitude);
        params.addBodyParameter("workArdessY", "" + latitude);
        x.http().post(params, new CacheCallback<String>() {
            @Override
            public void onSuccess(String jobregionput) {
                Log.e("jobregionput", jobregionput);
                // Cleared only on success, so onResume resends a failed area change the next time
                // the screen returns.
                editor.putBoolean("jobregionput", false);
                editor.commit();
                init();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("jobregionput", String.valueOf(ex.getMessage()));
                ConnectFailed(ex.getMessage());
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    //到岗时间
    public void jobarriveput() {
        // Called directly from the date picker handler with reportStart (creation time) and
        // reportEnd (the picked value). onResume never reads the "jobarriveput" flag, so this
        // upload is not resent from there.
        RequestParams params = new RequestParams("https://api.jobsite.example/person/job/jobarrive/put");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());//添加请求头
        params.addBodyParameter("personJobId", personJobId);
        params.addBodyParameter("reportStart", reportStart);
        Log.e("reportStart", reportStart);
        params.addBodyParameter("reportEnd", reportEnd);
        Log.e("reportEnd", reportEnd);
        x.http().post(params, new CacheCallback<String>() {
            @Override
            public void onSuccess(String jobarriveput) {
                Log.e("jobarriveput", jobarriveput);
                editor.putBoolean("jobarriveput", false);
                editor.commit();
                init();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("jobarriveput", String.valueOf(ex.getMessage()));
                ConnectFailed(ex.getMessage());
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * xUtils routes clicks on the listed ids to this method; an id not in the list never reaches
     * the switch. Every branch first checks Check.isFastClick() and does nothing when it returns
     * false.
     */
    @Event({R.id.grjlcsreturn, R.id.grjlcsyulan, R.id.tobianji, R.id.grjlwsjinru, R.id.shouyeqzdwqy,
            R.id.grjlwsjinru_grjlwsjinru1, R.id.grjlwsjinru_grjlwsjinru, R.id.shouyeqzdgsj, R.id.qiwanggongzuo, R.id.grjlcstouxiang})
    private void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.grjlcsreturn://返回
                if (Check.isFastClick() == false) return;
                finish();
                break;
            case R.id.tobianji: //点击编辑跳转到编辑界面
                if (Check.isFastClick() == false) return;
                intent = new Intent(context, EssentialInformationActivity.class);
                startActivity(intent);
                break;
            case R.id.grjlwsjinru://教育经历
                if (Check.isFastClick() == false) return;
                intent = new Intent(context, EducationExperience.class);
                startActivity(intent);
                break;
            case R.id.grjlwsjinru_grjlwsjinru1://項目經歷
                if (Check.isFastClick() == false) return;
                intent = new Intent(context, ProjectExperienceActivity.class);
                startActivity(intent);
                break;
            case R.id.grjlwsjinru_grjlwsjinru://工作經歷
                if (Check.isFastClick() == false) return;
                intent = new Intent(context, HandsOnBackgroundActivity.class);
                startActivity(intent);
                break;
            case R.id.shouyeqzdwqy://点击求职跳转到期望地点
                if (Check.isFastClick() == false) return;
                intent = new Intent(context, WorkAreaActivity.class);
                startActivity(intent);
                break;
            case R.id.shouyeqzdgsj:
                if (Check.isFastClick() == false) return;
                // date holds today's "yyyy-MM-dd" set by currentDate, so the picker opens on the
                // current day.
                datePicker.show(date);
                break;
            case R.id.qiwanggongzuo://点击工作期望跳转至具体工作期望编辑界面
                if (Check.isFastClick() == false) return;
                intent = new Intent(context, ExpectedWorkActivity.class);
                startActivity(intent);
                break;
            case R.id.grjlcsyulan:
                if (Check.isFastClick() == false) return;
                showqfenxiang();
                break;
            case R.id.grjlcstouxiang:
                if (Check.isFastClick() == false) return;
                // image is empty until initData has succeeded once.
                showBGImageView(grjlcstouxiang, image);
                break;
        }
    }

    /**
     * 底部分享弹框
     */
    public void showqfenxiang() {
        // Inflates a fresh share sheet on each call and wires the cancel button and the two share
        // targets to it.
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.sharing_pop_up_box, null);
        blfxweixin = (ImageView) contentView.findViewById(R.id.blfxweixin);
        blfxpengyouquan = (ImageView) contentView.findViewById(R.id.blfxpengyouquan);
        blfxquxiao = (Button) contentView.findViewById(R.id.blfxquxiao);
        blfxquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Check.isFastClick() == false) return;
                bottomDialog.cancel();
            }
        });
        blfxweixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Check.isFastClick() == false) return;
                // ToShare receives channel 0 here and 1 for the next button, with the same link
                // and empty title and text.
                ToShare(0, "http://www.jobsite.example/", "", "");
            }
        });
        blfxpengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Check.isFastClick() == false) return;
                ToShare(1, "http://www.jobsite.example/", "", "");
            }
        });
        bottomDialog.setContentView(contentView);
        // The layout params exist only after setContentView has attached the view. Setting their
        // width to the screen width makes the sheet span the whole bottom edge.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);//设置窗口位置
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//设置动画
        bottomDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume, so returning from an edit screen shows the server's current
        // record.
        initData();

        // The position change is sent only when its flag is set and a pay value is stored; the
        // area change needs only its flag. Each success calls init, so one resume can fetch the
        // record up to three times.
        if (userSettings.getBoolean("jobexpectup", false) && StringUtils.isNotEmpty(userSettings.getString("personPayStart", ""))) {
            jobexpectup();
        }
        if (userSettings.getBoolean("jobregionput", false)) {
            jobregionput();
        }
    }

    /**
     * Reads the full job record with a progress dialog. It fills the same views as init, and in
     * addition stores the avatar path and personIndustry and reports non-"0" states through Error.
     */
    private void initData() {
        RequestParams params = new RequestParams("https://api.jobsite.example/person/job/record/get");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());//添加请求头
        params.addBodyParameter("humanId", SharedPrefer.getHumanId());
        showDialog("");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("YOURRESUME", result);
                Gson gson = new Gson();
                ResumeBeanRes resumeBeanRes = gson.fromJson(result, ResumeBeanRes.class);
                // "0" marks success. Any other state goes to the inherited Error method with the
                // server message, and no view changes.
                if (StringUtils.equals(resumeBeanRes.getState(), "0")) {
                    ResumeBeanRes.DataEntity data = resumeBeanRes.getData();
                    // Falls back to "1天" until the picker has stored a day count.
                    shouyeqztianshu.setText(userSettings.getString("shouyeqztianshu", "1天"));
                    //技能
                    getJN();

                    // An empty area name leaves the previous label text in place.
                    if (StringUtils.isNotEmpty(data.getPersonJobFullVO().getPerWorkArName()))
                        shouyeqzdwqyx.setText(data.getPersonJobFullVO().getPerWorkArName());
                    personJobId = data.getPersonJobFullVO().getPersonJobId();
                    personFunction = data.getPersonJobFullVO().getPersonFunction();
                    if (StringUtils.isNotEmpty(data.getPersonJobFullVO().getPerInduName())) {
                        name = data.getPersonJobFullVO().getPerInduName() + "-" + data.getPersonJobFullVO().getPerFunName();
                        shouyeqzqiwang.setText(data.getPersonJobFullVO().getPerInduName() + "-" + data.getPersonJobFullVO().getPerFunName() + "-" + data.getPersonJobFullVO().getPerPayStName());
                    }
                    String REPORTEND = data.getPersonJobFullVO().getReportEnd();
                    // split("") yields one-character strings. For a value in "yyyy-MM-dd..." form,
                    // indices 0 to 3 are the year digits, 4 and 7 the dashes, 5 and 6 the month
                    // and 8 and 9 the day, which are rejoined with 年, 月 and 日. A value shorter
                    // than ten characters throws ArrayIndexOutOfBoundsException here.
                    if (StringUtils.isNotEmpty(REPORTEND))
                        shouyeqzshijian21.setText(REPORTEND.split("")[0] + REPORTEND.split("")[1] + REPORTEND.split("")[2] + REPORTEND.split("")[3] + "年" + REPORTEND.split("")[5] + REPORTEND.split("")[6] + "月" + REPORTEND.split("")[8] + REPORTEND.split("")[9] + "日");
                    if (resumeBeanRes.getState().equals("0")) {
                        if (StringUtils.isNotEmpty(data.getHumanImage()))
                            x.image().bind(grjlcstouxiang, data.getHumanImage(), imageOptions);
                        image = data.getHumanImage(); //获取头像路径
                        grjlcsname.setText(data.getHumanName());
                        // Only "1" switches the icon; any other value keeps the default drawable.
                        if (data.getHumanSex().equals("1")) {
                            grjlcsnan.setImageDrawable(getResources().getDrawable(R.mipmap.grjlcsnv));
                        }
                        // Builds "age岁 | diploma | years年" from three separate fields.
                        grjlcsbiaoqian.setText(data.getHumanAge() + "岁  |  " + data.getDiplomaName() + " | " + data.getPersonJobFullVO().getJobWorkYear() + "年");
                        grjlcsshoujiicon.setText(data.getHumanPhone());
                        grjlcsyouxiangicon.setText(data.getHumanEmail());
                        grjlcsweixinicon.setText(data.getHumanWechat());
                        // Converts the code back to the labels that setJobstate maps. A code other
                        // than 0, 1 or 2 leaves the label unchanged.
                        if (!data.getPersonJobFullVO().getPersonToggle().isEmpty()) {
                            if (data.getPersonJobFullVO().getPersonToggle().equals("0")) {
                                resume_qiuzhi.setText("积极找工作");
                            } else if (data.getPersonJobFullVO().getPersonToggle().equals("1")) {
                                resume_qiuzhi.setText("暂不找工作");
                            } else if (data.getPersonJobFullVO().getPersonToggle().equals("2")) {
                                resume_qiuzhi.setText("先随便看看");
                            }
                        }
                        // An empty nameAuthent counts as verified and takes the else branch.
                        if (StringUtils.isNotEmpty(data.getNameAuthent()) && data.getNameAuthent().equals("0")) {
                            grjlcsshimingbg1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (Check.isFastClick() == false) return;
                                    startActivity(new Intent(ResumeActivity.this, RealNameAuthenticationActivity.class).putExtra("nameAuthent", "0"));
                                }
                            });
                        } else {
                            grjlcsshimingbg1.setVisibility(View.GONE);
                            renzheng.setVisibility(View.VISIBLE);
                        }
                        ResumeBeanRes.DataEntity.PersonJobFullVOEntity personJobFullVO = data.getPersonJobFullVO();
                        String ss = personJobFullVO.getPersonJobId();
                        // Saves PersonJobId and personIndustry for other screens. jobexpectup
                        // later reads personIndustry back from these preferences.
                        editor.putString("PersonJobId", ss);
                        editor.putString("personIndustry",personJobFullVO.getPersonIndustry());
                        editor.commit(); //提交
                        // A null list and an empty list are treated the same: the placeholder
                        // shows and no adapter is set.
                        if (personJobFullVO.getProjiectList() == null || personJobFullVO.getProjiectList().size() == 0) {
                            grjlcsxmjy.setVisibility(View.VISIBLE);
                            buju_grjlwsbg4bg3.setVisibility(View.GONE);
                        } else {
                            grjlcsxmjy.setVisibility(View.GONE);
                            buju_grjlwsbg4bg3.setVisibility(View.VISIBLE);

                            ProjectExperienceAdapter projectExperienceAdapter = new ProjectExperienceAdapter(context, personJobFullVO.getProjiectList(), ResumeActivity.this);
                            xiangmuitemListView.setAdapter(projectExperienceAdapter);
                        }
                        //listview展示数据
                        if (personJobFullVO.getResumeList() == null || personJobFullVO.getResumeList().size() == 0) {
                            // No work entries: show the placeholder that opens
                            // HandsOnBackgroundActivity and hide the list layout.
                            grjlcsgzjl.setVisibility(View.VISIBLE);
                            buju_grjlwsbg3.setVisibility(View.GONE);
                        } else {
                            grjlcsgzjl.setVisibility(View.GONE);
                            buju_grjlwsbg3.setVisibility(View.VISIBLE);

                            HandsOnBackAdapter handsOnBackAdapter = new HandsOnBackAdapter(context, personJobFullVO.getResumeList(), ResumeActivity.this);
                            handsonback.setAdapter(handsOnBackAdapter);
                        }
                        if (personJobFullVO.getTrainList() == null || personJobFullVO.getTrainList().size() == 0) {
                            // No education entries: show the placeholder that opens
                            // EducationExperience and hide the list layout.
                            grjlcsjyjl.setVisibility(View.VISIBLE);
                            buju_grjlcsjyjl.setVisibility(View.GONE);
                        } else {
                            grjlcsjyjl.setVisibility(View.GONE);
                            buju_grjlcsjyjl.setVisibility(View.VISIBLE);

                            EducationAdapter educationAdapter = new EducationAdapter(context, personJobFullVO.getTrainList(), ResumeActivity.this);
                            jiaoyujingliList.setAdapter(educationAdapter);
                        }
                    }
                } else {
                    Error(resumeBeanRes.getState(), resumeBeanRes.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure leaves the views as they were and reports the message through
                // ConnectFailed.
                Log.i("Resume失败", ex.toString());/*加载失败*/
                ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Closes the dialog opened before the request, whatever the outcome.
                dismissDialog();
            }
        });

    }

    /**
     * Same request as initData, but without a progress dialog, and it reads data only when state
     * is "0". States "1", "2" and "3" send the user to LoginPasswordActivity and close this screen.
     * Called after each successful upload.
     */
    private void init() {
        RequestParams params = new RequestParams("https://api.jobsite.example/person/job/record/get");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());//添加请求头
        params.addBodyParameter("humanId", SharedPrefer.getHumanId());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String result) {
                Log.e("YOURRESUMEinit", result);
                Gson gson = new Gson();
                ResumeBeanRes resumeBeanRes = gson.fromJson(result, ResumeBeanRes.class);
                // data is read before the state check, and getJN runs for every response, whatever
                // its state.
                ResumeBeanRes.DataEntity data = resumeBeanRes.getData();
                //技能
                getJN();

                // Area, expectation and arrival-date fields are filled only when the state is "0".
                if (StringUtils.equals(resumeBeanRes.getState(), "0")) {
                if (StringUtils.isNotEmpty(data.getPersonJobFullVO().getPerWorkArName()))
                    shouyeqzdwqyx.setText(data.getPersonJobFullVO().getPerWorkArName());
                personJobId = data.getPersonJobFullVO().getPersonJobId();
                personFunction = data.getPersonJobFullVO().getPersonFunction();
                if (StringUtils.isNotEmpty(data.getPersonJobFullVO().getPerInduName())) {
                    name = data.getPersonJobFullVO().getPerInduName() + "-" + data.getPersonJobFullVO().getPerFunName();
                    shouyeqzqiwang.setText(data.getPersonJobFullVO().getPerInduName() + "-" + data.getPersonJobFullVO().getPerFunName() + "-" + data.getPersonJobFullVO().getPerPayStName());
                }
                String REPORTEND = data.getPersonJobFullVO().getReportEnd();
                if (StringUtils.isNotEmpty(REPORTEND))
                    shouyeqzshijian21.setText(REPORTEND.split("")[0] + REPORTEND.split("")[1] + REPORTEND.split("")[2] + REPORTEND.split("")[3] + "年" + REPORTEND.split("")[5] + REPORTEND.split("")[6] + "月" + REPORTEND.split("")[8] + REPORTEND.split("")[9] + "日");
                }
                // Here the state check covers only the profile part. Job area, expectation and
                // arrival date above are applied under their own state check.
                if (resumeBeanRes.getState().equals("0")) {
                    if (StringUtils.isNotEmpty(data.getHumanImage()))
                        x.image().bind(grjlcstouxiang, data.getHumanImage(), imageOptions);
                    grjlcsname.setText(data.getHumanName());
                    if (data.getHumanSex().equals("1")) {
                        grjlcsnan.setImageDrawable(getResources().getDrawable(R.mipmap.grjlcsnv));
                    }
                    grjlcsbiaoqian.setText(data.getHumanAge() + "岁  |  " + data.getDiplomaName() + " | " + data.getPersonJobFullVO().getJobWorkYear() + "年");
                    grjlcsshoujiicon.setText(data.getHumanPhone());
                    grjlcsyouxiangicon.setText(data.getHumanEmail());
                    grjlcsweixinicon.setText(data.getHumanWechat());
                    // Same code-to-label mapping as in initData; init does not store the avatar
                    // path, so image keeps its earlier value.
                    if (!data.getPersonJobFullVO().getPersonToggle().isEmpty()) {
                        if (data.getPersonJobFullVO().getPersonToggle().equals("0")) {
                            resume_qiuzhi.setText("积极找工作");
                        } else if (data.getPersonJobFullVO().getPersonToggle().equals("1")) {
                            resume_qiuzhi.setText("暂不找工作");
                        } else if (data.getPersonJobFullVO().getPersonToggle().equals("2")) {
                            resume_qiuzhi.setText("先随便看看");
                        }
                    }
                    if (StringUtils.isNotEmpty(data.getNameAuthent()) && data.getNameAuthent().equals("0")) {
                        grjlcsshimingbg1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Check.isFastClick() == false) return;
                                startActivity(new Intent(ResumeActivity.this, RealNameAuthenticationActivity.class).putExtra("nameAuthent", "0"));
                            }
                        });
                    } else {
                        grjlcsshimingbg1.setVisibility(View.GONE);
                        renzheng.setVisibility(View.VISIBLE);
                    }
                    ResumeBeanRes.DataEntity.PersonJobFullVOEntity personJobFullVO = data.getPersonJobFullVO();
                    String ss = personJobFullVO.getPersonJobId();
                    // Unlike initData, only PersonJobId is saved here; personIndustry in the
                    // preferences is not refreshed.
                    editor.putString("PersonJobId", ss);
                    editor.commit();
                    if (personJobFullVO.getProjiectList() == null || personJobFullVO.getProjiectList().size() == 0) {
                        grjlcsxmjy.setVisibility(View.VISIBLE);
                        buju_grjlwsbg4bg3.setVisibility(View.GONE);
                    } else {
                        grjlcsxmjy.setVisibility(View.GONE);
                        buju_grjlwsbg4bg3.setVisibility(View.VISIBLE);

                        ProjectExperienceAdapter projectExperienceAdapter = new ProjectExperienceAdapter(context, personJobFullVO.getProjiectList(), ResumeActivity.this);
                        xiangmuitemListView.setAdapter(projectExperienceAdapter);
                    }
                    //listview展示数据
                    if (personJobFullVO.getResumeList() == null || personJobFullVO.getResumeList().size() == 0) {
                        grjlcsgzjl.setVisibility(View.VISIBLE);
                        buju_grjlwsbg3.setVisibility(View.GONE);
                    } else {
                        grjlcsgzjl.setVisibility(View.GONE);
                        buju_grjlwsbg3.setVisibility(View.VISIBLE);

                        HandsOnBackAdapter handsOnBackAdapter = new HandsOnBackAdapter(context, personJobFullVO.getResumeList(), ResumeActivity.this);
                        handsonback.setAdapter(handsOnBackAdapter);
                    }
                    if (personJobFullVO.getTrainList() == null || personJobFullVO.getTrainList().size() == 0) {
                        grjlcsjyjl.setVisibility(View.VISIBLE);
                        buju_grjlcsjyjl.setVisibility(View.GONE);
                    } else {
                        grjlcsjyjl.setVisibility(View.GONE);
                        buju_grjlcsjyjl.setVisibility(View.VISIBLE);

                        EducationAdapter educationAdapter = new EducationAdapter(context, personJobFullVO.getTrainList(), ResumeActivity.this);
                        jiaoyujingliList.setAdapter(educationAdapter);
                    }
                }

                // Any other non-zero state falls through both checks and leaves the screen as it
                // was, with no message shown.
                if (resumeBeanRes.getState().equals("1") || resumeBeanRes.getState().equals("2") || resumeBeanRes.getState().equals("3")) {
                    toastOnUi("请重新登录！");
                    startActivity(new Intent(context, LoginPasswordActivity.class));
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                Log.i("Resume失败", ex.toString());/*加载失败*/
                ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取技能
     */
    private void getJN() {
        // Fetches the user's skills and either shows the placeholder or draws them on the radar
        // chart.
        RequestParams params = new RequestParams("https://api.jobsite.example/person/skillbasic/skill/get");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());//添加请求头
        params.addBodyParameter("humanId", SharedPrefer.getHumanId());
        x.http().post(params, new CacheCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.e("skillget", result);
                Gson gson = new Gson();
                Skillget skillget = gson.fromJson(result, Skillget.class);

                // An empty skill list shows grjlcsbg4, whose click leads either to job selection
                // or to skill details.
                if (skillget.getData().getSkillList().size() == 0) {
                    grjlcsbg4.setVisibility(View.VISIBLE);
                    resume_yongyoujineng.setVisibility(View.GONE);
                } else {
                    resume_yongyoujineng.setVisibility(View.VISIBLE);
                    grjlcsbg4.setVisibility(View.GONE);
                    ArrayList<String> skills = new ArrayList<>();
                    ArrayList<Double> skillsValue = new ArrayList<>();
                    // Levels map to chart values: "1" to 33.3, "2" to 66.6, "3" to 99.9 and "0" to
                    // 0.0. Any other level adds a name but no value, so skillsValue can end up
                    // shorter than skills.
                    for (int i = 0; i < skillget.getData().getSkillList().size(); i++) {
                        skills.add(skillget.getData().getSkillList().get(i).getSkillsName());
                        if (skillget.getData().getSkillList().get(i).getSkillsValue().equals("1")) {
                            skillsValue.add(33.3);
                        } else if (skillget.getData().getSkillList().get(i).getSkillsValue().equals("2")) {
                            skillsValue.add(66.6);
                        } else if (skillget.getData().getSkillList().get(i).getSkillsValue().equals("3")) {
                            skillsValue.add(99.9);
                        } else if (skillget.getData().getSkillList().get(i).getSkillsValue().equals("0")) {
                            skillsValue.add(0.0);
                        }
                    }
                    radarview = (RadarView) findViewById(R.id.radarview);
                    //设置标题
                    radarview.setTitles(skills);
                    //设置填充的数据
                    radarview.setData(skillsValue);
                    //设置蜘蛛网的数量
                    radarview.setCount(skills.size());

                    // The edit button gets a listener only when skills exist. Like grjlcsbg4, it
                    // saves personFunction before opening SkillDetilsActivity with name.
                    findViewById(R.id.edit_sk).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            editor.putString("personFunction", personFunction);
                            editor.commit();
                            startActivity(new Intent(context, SkillDetilsActivity.class).putExtra("name", name));
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("skillget", String.valueOf(ex.getMessage()));
                ConnectFailed(ex.getMessage());
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }


        });
    }


    private void initView() {
        renzheng = (TextView) findViewById(R.id.yirenzheng_resume);
        grjlcsshimingbg1 = (RelativeLayout) findViewById(R.id.grjlcsshimingbg1);  //实名布局11
        grjlcsjyjl = (RelativeLayout) findViewById(R.id.grjlcsjyjl); //不完善布局2教育经历，隐藏，进入第二个界面
        buju_grjlcsjyjl = (LinearLayout) findViewById(R.id.buju_grjlcsjyjl); //教育经历内容布局
        grjlcsgzjl = (RelativeLayout) findViewById(R.id.grjlcsgzjl);//不完善布局工作经历布局
        buju_grjlwsbg3 = (LinearLayout) findViewById(R.id.buju_grjlwsbg3);
        buju_grjlwsbg4bg3 = (LinearLayout) findViewById(R.id.buju_grjlwsbg4bg3);
        grjlcsxmjy = (RelativeLayout) findViewById(R.id.grjlcsxmjy);//不完善布局4项目经验
        resume_yongyoujineng = (RelativeLayout) findViewById(R.id.resume_yongyoujineng); //技能布局
        grjlcsbg4 = (RelativeLayout) findViewById(R.id.grjlcsbg4);//项目经验-技能
        grjlcsbg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Check.isFastClick() == false) return;
                // An empty expectation text means no position has been chosen yet, so the user
                // goes to JobSelectionActivity before any skill editing.
                if (shouyeqzqiwang.getText().toString().isEmpty()) {
                    startActivity(new Intent(context, JobSelectionActivity.class).putExtra("cdd", "ccdd"));
                } else {
                    editor.putString("personFunction", personFunction);
                    editor.commit();
                    startActivity(new Intent(context, SkillDetilsActivity.class).putExtra("name", name));
                }
            }
        });
        grjlcsxmjy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Check.isFastClick() == false) return;
                Intent intent = new Intent(context, ProjectExperienceActivity.class);
                startActivity(intent);
            }
        });
        grjlcsgzjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Check.isFastClick() == false) return;
                Intent intent = new Intent(context, HandsOnBackgroundActivity.class);
                startActivity(intent);
            }
        });
        grjlcsjyjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Check.isFastClick() == false) return;
                Intent intent = new Intent(context, EducationExperience.class);
                startActivity(intent);
            }
        });

        // setJobstate matches by text, not by position, so this order decides only where each
        // label sits in the wheel (index 1 is 积极找工作).
        list.add("暂不找工作");
        list.add("积极找工作");
        list.add("先随便看看");
        //设置求职状态
        findViewById(R.id.resume_qiuzhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 1 is passed as the starting entry, which in list is 积极找工作.
                showChoiceDialog(resume_qiuzhi, list, 1);
            }
        });
    }

    /**
     * Created in showData and shown from the shouyeqzdgsj click; time and date are rewritten by
     * showData and then by currentDate.
     */
    private CustomDatePicker datePicker;
    private String time;
    private String date;

    @SuppressLint("SetTextI18n")
    private void showData() {
        // time has the form "yyyy-MM-dd HH:mm:ss", and date keeps the part before the space.
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        date = time.split(" ")[0];
        System.out.println(time.toString());
        // Until a date is picked, reportEnd holds the creation moment.
        reportEnd = time;
        shouyeqzshijian21.setText(time.split("")[0] + time.split("")[1] + time.split("")[2] + time.split("")[3] + "年" + time.split("")[5] + time.split("")[6] + "月" + time.split("")[8] + time.split("")[9] + "日");
        // The picker range runs from the current moment to the fixed upper bound in the last
        // argument. handle receives the chosen value as a string.
        datePicker = new CustomDatePicker(this, "请选择日期", new CustomDatePicker.ResultHandler() {

            @Override
            public void handle(String time) {
                reportEnd = time;
                // The flag is set before the upload, and jobarriveput clears it only on success.
                editor.putBoolean("jobarriveput", true);
                editor.commit();
                shouyeqzshijian21.setText(time.split("")[0] + time.split("")[1] + time.split("")[2] + time.split("")[3] + "年" + time.split("")[5] + time.split("")[6] + "月" + time.split("")[8] + time.split("")[9] + "日");
                //传给后台
                jobarriveput();
                System.out.println(time);
                // A new MainActivity is created only to call getTimeStamp. Its result is compared
                // with System.currentTimeMillis as milliseconds.
                MainActivity mainActivity = new MainActivity();
                //进行时间判断，大约多少天
                long mRightTime  = mainActivity.getTimeStamp(time); //右边时间 00
                long mLeftTime = System.currentTimeMillis();//左边时间
                long mCountTime = mRightTime - mLeftTime; //差值
                // Less than a day away, including a picked moment already past, shows "1天".
                // Otherwise day is the whole number of days plus one: 2.5 days (216000000 ms)
                // gives day 2 and shows "3天".
                if ((mCountTime) < 86400000L) {
                    shouyeqztianshu.setText("1天");
                } else {
                    long day = mCountTime/86400000L;
                    if (mCountTime % 86400000L < 86400000L) {
                        shouyeqztianshu.setText((day + 1) + "天");
                    }
                }
                // Stored so that initData restores the same text the next time the screen loads.
                editor.putString("shouyeqztianshu",shouyeqztianshu.getText().toString());
                editor.commit();
                System.out.println("right:" + mRightTime + "-----" + "left:" + mLeftTime);
            }
        }, time, "2099-12-31 23:59");
// 初始化
        datePicker.showSpecificTime(false); // 不显示时和分
        // With the hour and minute columns hidden, only the date columns are picked; the day and
        // month columns wrap while the picker as a whole does not.
        datePicker.setIsLoop(false); // 不允许循环滚动
        datePicker.setDayIsLoop(true);//日循环
        datePicker.setMonIsLoop(true);//月循环
    }

    /**
     * 当前日期
     */
    private void currentDate() {
        // Runs just after showData, replacing time and date with a fresh timestamp and fixing
        // reportStart to this moment for later jobarriveput calls.
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        date = time.split(" ")[0];
        reportStart = time;
        // Same per-character rebuild as in showData: digits 0 to 3, 5 to 6 and 8 to 9 joined with
        // 年, 月 and 日.
        shouyeqzriqi1.setText(time.split("")[0] + time.split("")[1] + time.split("")[2] + time.split("")[3] + "年" + time.split("")[5] + time.split("")[6] + "月" + time.split("")[8] + time.split("")[9] + "日");
    }
}
