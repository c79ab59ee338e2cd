/*
 * Shows the full details of one posted job to a recommender and offers the actions on it:
 * navigation, sharing, applying and recommending. onCreate reads the job id from the intent and
 * init posts it to the details endpoint. The success callback fills every label, the radar chart
 * of skills and the grid of job highlights, and keeps the parsed data, company id and location for
 * later clicks. The annotated onClick handler sends each click to a branch, and most branches make
 * their own POST and react to the returned state code. The job id, the parsed data and enterId are
 * shared by those branches, and only init fills the last two.
 */
package com.ixleno.rulh.bolebecome.ui;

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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.AllMoudel;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolebecome.bean.Boledetailsget;
import com.ixleno.rulh.bolebecome.model.ValidateReq;
import com.ixleno.rulh.bolemy.ui.PersonnelListActivity;
import com.ixleno.rulh.login.ui.LoginPasswordActivity;
import com.ixleno.rulh.publicinterface.view.CompanyDetailsActivity;
import com.ixleno.rulh.quanzhi.adapter.GridAdapter;
import com.ixleno.rulh.quanzhi.model.PopupModel;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.NetworkUtil;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.ActionSheetDialog;
import com.ixleno.rulh.widget.RadarView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 伯乐职位详情页
 */
@ContentView(R.layout.activity_bole_l_job_details)
public class BoleL_JobDetailsActivity extends BaseActivity {
    @ViewInject(R.id.scrollView)
    ScrollView scrollView;
    @ViewInject(R.id.back)
    ImageView back;
    /**
     * Shows the job position followed by the headcount, for example "Designer  3人".
     */
    @ViewInject(R.id.pingmianshejishi)
    TextView pingmianshejishi;

    /**
     * Shows the salary range as "start~end" using the display names from the response.
     */
    @ViewInject(R.id.qzzwxqxinzi)
    TextView qzzwxqxinzi;
    /**
     * Shows the work address; when it contains "区", only the part after the last "区" is shown.
     */
    @ViewInject(R.id.dizhi)
    TextView dizhi;
    /**
     * Shows the update time without its last three characters.
     */
    @ViewInject(R.id.qzzwxqriqi)
    TextView qzzwxqriqi;
    @ViewInject(R.id.qzzwxqfenxiangicon)
            ImageView qzzwxqfenxiangicon;
    @ViewInject(R.id.qzzwxqdizhiicon)
    TextView qzzwxqdizhiicon;
    @ViewInject(R.id.qzzwxqxsgd1)
    ImageView qzzwxqxsgd1;
    @ViewInject(R.id.renshi)
    TextView renshi;
    @ViewInject(R.id.renshibaioqian)
    TextView renshibaioqian;
    @ViewInject(R.id.qzzwxqfen1)
    TextView qzzwxqfen1;
    /**
     * Shows the commission per recommended person, suffixed with "元/人".
     */
    @ViewInject(R.id.commission)
    TextView commission;

    @ViewInject(R.id.qzzwxqgongsitouxiang)
    ImageView qzzwxqgongsitouxiang;
    @ViewInject(R.id.gongsi_xiangxidizhi)
    TextView gongsiXiangxidizhi;
    @ViewInject(R.id.qzzwxqfen2)
    TextView qzzwxqfen2;
    @ViewInject(R.id.gongsi_zhaopin_danyuan)
    TextView gongsiZhaopinDanyuan;
    /**
     * Root layout passed to showGuiZeView as the anchor for the rules popup in the fast-recommend
     * flow.
     */
    @ViewInject(R.id.all)
    LinearLayout all;
    @ViewInject(R.id.benke_13_quanzhi)
    TextView benke_13_quanzhi;
    @ViewInject(R.id.gangweizhize)
    TextView gangweizhize;
    @ViewInject(R.id.jinruditu)
    ImageView jinruditu;
    @ViewInject(R.id.jinrugongxixiangqing)
    ImageView jinrugongxixiangqing;
    @ViewInject(R.id.renshilogo)
    ImageView renshilogo;
    @ViewInject(R.id.toudijianli)
    Button toudijianli;
    @ViewInject(R.id.benke_13_quanzhi)
    TextView benke13Quanzhi;
    @ViewInject(R.id.dinhgwei_biaoqian)
    LinearLayout dinhgweiBiaoqian;

    /**
     * Set to this activity in onCreate.
     */
    private Context mContext;
    PopupModel popupModel = new PopupModel();
    NetworkUtil networkUtil = new NetworkUtil();
    /**
     * Job id taken from the launching intent; every request and share link on this screen uses it.
     */
    String jobWanfedId;
    /**
     * Recommender id read from preferences in onCreate; it becomes the boleId parameter of the
     * share links.
     */
    String boleId;
    /**
     * Parsed job details; null until the details request succeeds with state "0", so the share
     * icon checks it before use.
     */
    Boledetailsget.DataEntity data;
    /**
     * Company id taken from the details response and handed to the company details screen; it
     * stays null if the details never loaded.
     */
    String enterId;
    SharedPrefer sharedPrefer=new SharedPrefer();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        //将该Activity添加到Activity栈中
        PublicWay.activityList.add(this);
        // Loading happens only when the intent carries a non-empty jobWanfedId; otherwise the
        // layout stays unfilled and no request is made.
        if (StringUtils.isNotEmpty(getIntent().getStringExtra("jobWanfedId"))) {
            jobWanfedId = getIntent().getStringExtra("jobWanfedId");
            // Falls back to an empty string when no recommender id has been stored.
            boleId = userSettings.getString("boleId", "");
            Log.i("获取到的jobWanfedId值为", jobWanfedId);
            // Stores the job id in shared preferences; commit writes it synchronously before the
            // request starts.
            editor.putString("jobWanfedId", jobWanfedId);
            editor.commit();
            init(jobWanfedId);
        }

    }

    /**
     * Job highlight labels; the success callback appends one entry per welfare item and hands the
     * list to the grid adapter.
     */
    private List<String> titles = new ArrayList<String>();

    /**
     * Posts the job id with the token header and fills the screen from the JSON reply, or closes
     * the screen when the job is gone or the call fails.
     */
    private void init(String jobWanfedId) {

        // With no network nothing is requested and no progress dialog is shown.
        if (checkNetwork() == true) {
            // Progress dialog opened here is closed in onFinished, which runs after success, error
            // or cancel.
            showDialog("");

            RequestParams requestParams = new RequestParams("https://main.jobsite.example/person/wanfed/boledetails/get");
            requestParams.addHeader("baseTokenInfo", sharedPrefer.getBaseTokenInfo());
            requestParams.addBodyParameter("jobWanfedId", jobWanfedId);

            x.http().post(requestParams, new Callback.CacheCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    Log.e("boledetailsget", s);

                    Boledetailsget get = new Gson().fromJson(s, Boledetailsget.class);
                    // State "0" means the details are valid; "5" means the job was paused or
                    // deleted; any other state goes to the inherited Error handler together with
                    // the server message.
                    if (get.getState().equals("0")) {
                        data=get.getData();
                        pingmianshejishi.setText(get.getData().getJobPosition() +"  "+ get.getData().getNumberJob()+"人");
                        enterId=get.getData().getPersonJobEnterVO().getEnterId();
                        benke_13_quanzhi.setText(get.getData().getEducationJobName() + " | " + get.getData().getWorkJobLifeName());
                        // substring(0, length - 3) keeps all but the last three characters, so a
                        // 19-character time string keeps its first 16; a string shorter than three
                        // characters would throw.
                        qzzwxqriqi.setText(get.getData().getUpdateTime().substring(0, get.getData().getUpdateTime().length() - 3));
                        commission.setText(get.getData().getCommission()+"元/人");
                        qzzwxqxinzi.setText(get.getData().getFullPayStartName() + "~" + get.getData().getFullPayEndName());
                        // Example: for an address of the form "X区Y路", lastIndexOf finds the last
                        // "区" and substring(weizhi + 1) leaves "Y路".
                        if (get.getData().getWorkArdessDe().contains("区")){
                            String dizhi1 = get.getData().getWorkArdessDe();
                            int weizhi=dizhi1.lastIndexOf("区");
                            String  dizhi2=dizhi1.substring(weizhi+1);
                            dizhi.setText(dizhi2);
                        }else {
                            dizhi.setText(get.getData().getWorkArdessDe());
                        }
                        // The area label is the fixed prefix "西安-" plus the area name from the
                        // response.
                        qzzwxqdizhiicon.setText("西安-" + get.getData().getWorkArdessName());
                        //人事
                        renshi.setText(get.getData().getPersonJobEnterBasicVO().getEnterName());
                        renshibaioqian.setText(get.getData().getPersonJobEnterBasicVO().getEnterPosition());
                        qzzwxqfen1.setText(get.getData().getPersonJobEnterBasicVO().getEnterSincerity());
                        //岗位职责
                        gangweizhize.setText(get.getData().getJobDescribe());
                        //公司
                        gongsiXiangxidizhi.setText(get.getData().getPersonJobEnterVO().getEnterName());
                        qzzwxqfen2.setText(get.getData().getPersonJobEnterVO().getCompSincerity());

                        // Joins company type, staff size (with "人") and industry with " | " into
                        // one line.
                        gongsiZhaopinDanyuan.setText(get.getData().getPersonJobEnterVO().getEnterNatureName()+" | "+get.getData().getPersonJobEnterVO().getEnterNumberName()+"人"+" | "+get.getData().getPersonJobEnterVO().getEnterIndustryName()
                        );

                        // Both logos load through the xUtils image loader using the inherited
                        // imageOptions.
                        x.image().bind(qzzwxqgongsitouxiang, get.getData().getPersonJobEnterVO().getEnterLogo(), imageOptions);
                        x.image().bind(renshilogo, get.getData().getPersonJobEnterBasicVO().getHumanImage(), imageOptions);
                        //赋值经纬度
                        currentLatitude = get.getData().getWorkArdessY();
                        currentLongitude = get.getData().getWorkArdessX();
                        ardessDe=get.getData().getWorkArdessDe();

                        //技能 能力
                        RadarView radarView = (RadarView) findViewById(R.id.radarview);

                        // Without any skills the whole skills section is hidden and the radar view
                        // is left unset.
                        if (get.getData().getWanfedList().size()==0){
                            resume_yongyoujineng.setVisibility(View.GONE);
                        }else  {
                            // These local lists shadow the titles field and the data field inside
                            // this branch only.
                            ArrayList<String> titles = new ArrayList<>();
                            final ArrayList<Double> data = new ArrayList<>();

                            for (int i = 0; i < get.getData().getWanfedList().size(); i++) {
                                titles.add(get.getData().getWanfedList().get(i).getSkillsName());

                                // Skill levels map to radar values: "1" is 33.3, "2" is 66.6, "3"
                                // is 99.9 and "0" is 0.0; any other value adds no point.
                                if (get.getData().getWanfedList().get(i).getSkillsValue().equals("1")) {
                                    data.add(33.3);
                                }
                                else if (get.getData().getWanfedList().get(i).getSkillsValue().equals("2")) {
                                    data.add(66.6);
                                }  else if (get.getData().getWanfedList().get(i).getSkillsValue().equals("3")) {
                                    data.add(99.9);
                                } else if (get.getData().getWanfedList().get(i).getSkillsValue().equals("0")) {
                                    data.add(0.0);
                                }
                            }
                            radarView.setTitles(titles);//各角的标题
                            radarView.setData(data);//各项数值,决定点的位置
                            // The number of corners is set from the title count, so each skill
                            // name gets one axis.
                            radarView.setCount(titles.size()); //角的个数与标题数一致
                        }

                        //职位亮点
                        if (get.getData().getWelfareList().size()==0){
                            zwliangdian.setVisibility(View.GONE);
                        }else {
                            for (int i = 0; i < get.getData().getWelfareList().size(); i++) {
                                // Adds to the titles field, not the local skill list, because the
                                // local list only exists in the skills branch.
                                titles.add(get.getData().getWelfareList().get(i).getJobWelfare());
                            }
                            GridAdapter gridAdapter = new GridAdapter(context, titles);
                            gridview.setAdapter(gridAdapter);
                        }

                        //开始调整到顶部
                        scrollView.smoothScrollTo(0, 0);
                    }
                    else if (get.getState().equals("5")){
                        toastOnUi("该岗位已被暂停或删除,请查看其他岗位");
                        finish();
                    }
                    else {
                        //其他错误
                        Error(get.getState(), get.getMsg());
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    Log.e("boledetailsget", String.valueOf(throwable.getMessage()));
                    // A network error is treated the same as state "5": the user is told the job
                    // is unavailable and the screen closes.
                    toastOnUi("该岗位已被暂停或删除,请查看其他岗位");
                    finish();
                }

                @Override
                public void onCancelled(Callback.CancelledException e) {

                }

                @Override
                public void onFinished() {
                    dismissDialog();
                }

                @Override
                public boolean onCache(String s) {
                    // Returning false tells xUtils not to rely on cached content, so the result
                    // comes from the network response.
                    return false;
                }
            });
        }
    }

    /**
     * Job highlights section; hidden when the welfare list is empty.
     */
    @ViewInject(R.id.zwliangdian)
    LinearLayout zwliangdian;
    /**
     * Skills section holding the radar view; hidden when the skill list is empty.
     */
    @ViewInject(R.id.resume_yongyoujineng)
    LinearLayout resume_yongyoujineng;
    /**
     * Grid showing one cell per highlight label.
     */
    @ViewInject(R.id.gridview)
    GridView gridview;

    /**
     * xUtils binds this one method to all seven listed view ids; the switch on the view id picks
     * the action.
     */
    @Event(value = {R.id.jinruditu, R.id.back, R.id.toudijianli,
            R.id.qzzwxqfenxiangicon, R.id.qzzwxqxsgd1, R.id.kuaisu,R.id.qzzwxqgongsitouxiang1},
            type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Each branch continues only when Check.isFastClick returns true, which screens
                // out rapid repeat taps.
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;

            case R.id.jinruditu:
                if (!Check.isFastClick()) {
                    return;
                }
                    // Offers three map apps and a cancel item; each map item calls the matching
                    // inherited open helper.
                    new ActionSheetDialog(context).builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .setTitle("选择地图")
                            .addSheetItem("百度地图", ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            openBaidu();
                                        }
                                    })

                            .addSheetItem("高德地图", ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            openGaode();
                                        }
                                    })
                            .addSheetItem("腾讯地图", ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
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

            case R.id.kuaisu:
                if (!Check.isFastClick()) {
                    return;
                }
                //判断等级
                String boleGrade = userSettings.getString("boleGrade", "0");
                if (StringUtils.equals("0",boleGrade)){
                    toastOnUi("您当前为见习伯乐,请提升等级后推荐此职位");
                    // After the toast, showTouDiChenggong(1) is shown and the branch returns
                    // before any credit check or request.
                    showTouDiChenggong(1);
                    return;
                }
                //信用值为40及以下
                String score11 = userSettings.getString("boleCredit", "0");
                // parseInt throws NumberFormatException if the stored credit value is not an
                // integer string.
                int score1 = Integer.parseInt(score11);
                // A credit of 40 or less stops the recommendation at ErrorCredit; 41 or more goes
                // on to server validation.
                if (score1 <= 40) {
                    ErrorCredit();
                } else {

                    //友情提示
                    RequestParams requestParams = new RequestParams("https://api.jobsite.example/recommend/fast/validate");
                    // The validation body is JSON built from the human id and the job id, sent
                    // with the token header.
                    ValidateReq req = new ValidateReq();
                    req.setHumanId(sharedPrefer.getHumanId());
                    req.setJobId(jobWanfedId);
                    requestParams.addHeader("baseTokenInfo", sharedPrefer.getBaseTokenInfo());
                    requestParams.setAsJsonContent(true);
                    requestParams.setBodyContent(new Gson().toJson(req));

                    showDialog("");
                    x.http().post(requestParams, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            Log.e("validate", s);
                            AllMoudel all = new Gson().fromJson(s, AllMoudel.class);

                            // State "0" opens the rules popup; only its button leads on to the
                            // choice of recommendation method.
                            if (all.getState().equals("0")) {
                                showGuiZeView(BoleL_JobDetailsActivity.this.all, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // The rules popup is closed before the action sheet opens,
                                        // so they never show together.
                                        mPopupWindowsss.dismiss();

                                        new ActionSheetDialog(context).builder()
                                                .setCancelable(true)
                                                .setCanceledOnTouchOutside(true)
                                                .setTitle("选择推荐方式")
                                                .addSheetItem("分享微信好友", ActionSheetDialog.SheetItemColor.Blue,
                                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                                            @Override
                                                            public void onClick(int which) {
                                                                // Share link carries the job id, recommender id and
                                                                // the stored pUserCode, which defaults to "000000";
                                                                // title and text come from data.
                                                                showEditView(back, "http://share.jobsite.example/zwfx.html?jobWanfedId=" + jobWanfedId + "&boleId=" + boleId+"&pUserCode="+userSettings.getString("pUserCode", "000000"), "招聘" + data.getJobPosition(), "薪资:" + data.getFullPayStartName() + "~" + data.getFullPayEndName() + "正在热招中!!!");
                                                            }
                                                        })
                                                .addSheetItem("从人才宝库添加", ActionSheetDialog.SheetItemColor.Blue,
                                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                                            @Override
                                                            public void onClick(int which) {
                                                                // Records which recommendation mode was chosen in
                                                                // preferences before opening the next screen, then
                                                                // closes this one.
                                                                setSP("Bole_Jianli", "立即推荐");
                                                                startActivity(new Intent(context, PersonnelListActivity.class));
                                                                finish();
                                                            }
                                                        })
                                                .addSheetItem("快速推荐", ActionSheetDialog.SheetItemColor.Blue,
                                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                                            @Override
                                                            public void onClick(int which) {
                                                                setSP("Bole_Jianli", "快速推荐");
                                                                startActivity(new Intent(context, BoleToHelpActivity.class));
                                                                finish();
                                                            }
                                                        })



                                                .addSheetItem("取消", ActionSheetDialog.SheetItemColor.Red,
                                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                                            @Override
                                                            public void onClick(int which) {

                                                            }
                                                        })
                                                .show();
                                    }
                                });

                            } else if (all.getState().equals("1") || all.getState().equals("2") || all.getState().equals("3")) {
                                Toast.makeText(context, all.getMsg(), Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(context, LoginPasswordActivity.class));
                                finish();
                            }
                            else {
                                toastOnUi(all.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable throwable, boolean b) {
                            ConnectFailed(throwable.getMessage());
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException e) {

                        }

                        @Override
                        public void onFinished() {
                            dismissDialog();
                        }
                    });

                }
                break;
            case R.id.toudijianli:
                if (!Check.isFastClick()) {
                    return;
                }

                // Applying posts the job id and the human id with the token header.
                RequestParams params = new RequestParams("https://main.jobsite.example/person/wanfed/delivery/put");
                params.addHeader("baseTokenInfo", sharedPrefer.getBaseTokenInfo());
                params.addBodyParameter("jobWanfedId", jobWanfedId);
                params.addBodyParameter("humanId", sharedPrefer.getHumanId());
                showDialog("");
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e("SENDINGRESUME", s);
                        AllMoudel all = new Gson().fromJson(s, AllMoudel.class);
                        // State "0" shows the success dialog, "4" or "6" the failure dialog, and
                        // "5" toasts and closes; any other state does nothing beyond closing the
                        // progress dialog.
                        if (all.getState().equals("0")) {
                            showTouDiChenggong();
                        } else if (all.getState().equals("1") || all.getState().equals("2") || all.getState().equals("3")) {
                            Toast.makeText(context, all.getMsg(), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(context, LoginPasswordActivity.class));
                            finish();
                        } else if (all.getState().equals("4") || all.getState().equals("6")) {
                            showTouDiFails();
                        } else if (all.getState().equals("5")) {
                            Toast.makeText(context, all.getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        ConnectFailed(throwable.getMessage());
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException e) {

                    }

                    @Override
                    public void onFinished() {
                        dismissDialog();
                    }
                });
                break;
            case R.id.qzzwxqfenxiangicon:
                if (!Check.isFastClick()) {
                    break;
                }
                // Sharing is blocked until details have loaded, because the share texts read the
                // job position and salary from data.
                if (data == null) {
                    break;
                }
                showqfenxiang();
                break;

            case R.id.qzzwxqxsgd1:
                if (!Check.isFastClick()) {
                    break;
                }
                break;
            case R.id.qzzwxqgongsitouxiang1:
                if (!Check.isFastClick()) {
                    break;
                }
                // Stores jobAttribute "2" before opening the company screen, which receives
                // enterId in its bundle.
                editor.putString("jobAttribute","2");
                editor.commit();
                Intent intent = new Intent(getApplicationContext(), CompanyDetailsActivity.class);
                SharedPrefer sharedPrefer = new SharedPrefer();
                Bundle bundle = new Bundle();
                bundle.putString("enterId",enterId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Share sheet kept in a field so onResume can close it after the user comes back from sharing.
     */
    Dialog bottomDialog;
    ImageView blfxweixin, blfxpengyouquan, blfxduanxin;
    Button blfxquxiao;

    //分享
    private void showqfenxiang() {
        // A new dialog and view are built on every call, with the bottom-sheet style.
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.sharing_pop_up_box, null);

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
                // First argument 0 is used for the friend button and 1 for the moments button;
                // link, salary text and title are otherwise identical.
                ToShare(0, "http://share.jobsite.example/zwfx.html?jobWanfedId=" + jobWanfedId + "&boleId=" + boleId+ "&pUserCode="+ userSettings.getString("pUserCode", "000000"),"薪资:"+data.getFullPayStartName()+"~"+ data.getFullPayEndName()+"正在热招中!!!" ,
                        "猎聘" + data.getJobPosition());
            }
        });
        blfxpengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToShare(1, "http://share.jobsite.example/zwfx.html?jobWanfedId=" + jobWanfedId + "&boleId=" + boleId+ "&pUserCode="+ userSettings.getString("pUserCode", "000000"),"薪资:"+data.getFullPayStartName()+"~"+ data.getFullPayEndName()+"正在热招中!!!" ,
                        "猎聘" + data.getJobPosition());
            }
        });

        bottomDialog.setContentView(contentView);
        // Layout params are read after setContentView, which has attached the view and given it
        // params, then widened to the full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // Gravity and the animation style go on the dialog's window so the sheet slides up from
        // the bottom.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes a share sheet that is still open when the activity comes back to the foreground,
        // such as after returning from the share target.
        if (bottomDialog != null) {
            if (bottomDialog.isShowing()) {
                bottomDialog.dismiss();
            }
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
