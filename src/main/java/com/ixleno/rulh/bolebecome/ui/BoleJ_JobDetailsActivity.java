/*
 * Loads one job posting by the jobWanfedId extra of the starting Intent and lets the user act on
 * it from one screen. onCreate saves that id to preferences and calls init, which posts it to the
 * details endpoint and, on state "0", fills the injected views, the skill radar and the welfare
 * grid, keeping the parsed DataEntity in data. The click handler then depends on that shared
 * state: enterId opens company details, data feeds the share sheet and the recommend texts, and
 * jobWanfedId with boleId builds the share link. Applying and fast recommending send their own
 * requests and branch on the returned state code, sending codes "1" to "3" to the login screen.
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
import com.ixleno.rulh.publicinterface.view.NewResumeActivity;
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

@ContentView(R.layout.activity_bole_j_job_details)
public class BoleJ_JobDetailsActivity extends BaseActivity {
    @ViewInject(R.id.qzzwxqgongsitouxiang)
    ImageView qzzwxqgongsitouxiang;
    @ViewInject(R.id.qzzwxqriqi)
    TextView qzzwxqriqi;
    @ViewInject(R.id.jinruditu)
    ImageView jinruditu;
    @ViewInject(R.id.back)
    ImageView back;
    @ViewInject(R.id.pingmianshejishi)
    TextView pingmianshejishi;
    @ViewInject(R.id.benke_13_quanzhi)
    TextView benke_13_quanzhi;
    @ViewInject(R.id.qzzwxqxinzi)
    TextView qzzwxqxinzi;
    @ViewInject(R.id.qzzwxqdizhiicon)
    TextView qzzwxqdizhiicon;
    @ViewInject(R.id.benke_13_quanzhi)
    TextView benke13Quanzhi;
    @ViewInject(R.id.qzzwxqfenxiangicon)
    ImageView qzzwxqfenxiangicon;
    @ViewInject(R.id.renshilogo)
    ImageView renshilogo;
    @ViewInject(R.id.commission)
    TextView commission;
    @ViewInject(R.id.renshi)
    TextView renshi;
    @ViewInject(R.id.renshibaioqian)
    TextView renshibaioqian;
    @ViewInject(R.id.qzzwxqfen1)
    TextView qzzwxqfen1;
    @ViewInject(R.id.qzzwxqxsgd1)
    ImageView qzzwxqxsgd1;
    @ViewInject(R.id.qzzwxqfen2)
    TextView qzzwxqfen2;
    @ViewInject(R.id.gangweizhize)
    TextView gangweizhize;
    @ViewInject(R.id.gongsi_xiangxidizhi)
    TextView gongsiXiangxidizhi;
    @ViewInject(R.id.jinrugongxixiangqing)
    ImageView jinrugongxixiangqing;
    @ViewInject(R.id.gongsi_zhaopin_danyuan)
    TextView gongsiZhaopinDanyuan;
    @ViewInject(R.id.scrollView)
    ScrollView scrollView;
    private Context mContext;
    /**
     * Id of the shown job, set only in onCreate from the Intent extra; the details and delivery
     * requests send it as jobWanfedId, and the validate request sends it as jobId.
     */
    String jobWanfedId;
    /**
     * Payload of the last successful details reply. It stays null until the state "0" branch of
     * init runs, which is why the share click checks it first.
     */
    Boledetailsget.DataEntity data;
    /**
     * Company id taken from the details reply and passed to CompanyDetailsActivity; it is null
     * until that reply arrives.
     */
    String enterId;
    @ViewInject(R.id.resume_yongyoujineng)
    LinearLayout resume_yongyoujineng;
    @ViewInject(R.id.gridview)
    GridView gridview;
    @ViewInject(R.id.zwliangdian)
    LinearLayout zwliangdian;
    @ViewInject(R.id.dinhgwei_biaoqian)
    LinearLayout dinhgweiBiaoqian;
    @ViewInject(R.id.dizhi)
    TextView dizhi;
    @ViewInject(R.id.tuijian_layout)
    LinearLayout tuijian_layout;
    @ViewInject(R.id.all)
    LinearLayout all;
    PopupModel popupModel = new PopupModel();
    /**
     * Share sheet built anew by each showqfenxiang call; onResume dismisses it if it is still
     * showing.
     */
    Dialog bottomDialog;
    NetworkUtil networkUtil = new NetworkUtil<>();
    SharedPrefer sharedPrefer = new SharedPrefer();
    /* 分享的弹窗的参数 */
    ImageView blfxweixin;
    ImageView blfxpengyouquan;
    ImageView blfxduanxin;
    Button blfxquxiao;
    /**
     * Welfare labels for the grid. The radar code in init declares a local list with the same
     * name, so this field only ever receives welfare entries.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Read from userSettings in onCreate and embedded in every share link; it is an empty string
     * when nothing is stored under boleId.
     */
    String boleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        PublicWay.activityList.add(this);
        // When the extra is missing or empty nothing is loaded: the views keep their layout text
        // and data stays null.
        if (StringUtils.isNotEmpty(getIntent().getStringExtra("jobWanfedId"))) {
            jobWanfedId = getIntent().getStringExtra("jobWanfedId");
            boleId = userSettings.getString("boleId", "");
            Log.i("获取到的jobWanfedId值为", jobWanfedId);
            // The id is also written to preferences with commit(), which writes synchronously,
            // before init starts the request.
            editor.putString("jobWanfedId", jobWanfedId);
            editor.commit();
            init(jobWanfedId);
        }
    }

    private void init(String jobWanfedId) {
        // checkNetwork is inherited; when it returns false no request is sent and no progress
        // dialog is opened.
        if (!checkNetwork())
            return;
        // The progress dialog opened here is closed in onFinished, which xUtils calls after
        // onSuccess or onError, so every path closes it.
        showDialog("");
        RequestParams p = new RequestParams("https://ru.recruit.example/person/wanfed/boledetails/get");
        p.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        p.addBodyParameter("jobWanfedId", jobWanfedId);
        x.http().post(p, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("boledetailsget", result);
                Boledetailsget boledetailsget = new Gson().fromJson(result, Boledetailsget.class);
                // State "0" fills the screen, "5" means the job is no longer available and closes
                // the activity, and any other code goes with its message to the inherited Error
                // handler.
                if (boledetailsget.getState().equals("0")) {
                    data = boledetailsget.getData();

                    enterId = data.getPersonJobEnterVO().getEnterId();
                    // Shows the position, two spaces and the head count followed by 人, for example
                    // a count of 3 gives "... 3人".
                    pingmianshejishi.setText(data.getJobPosition() + "  " + data.getNumberJob() + "人");
                    benke_13_quanzhi.setText(data.getEducationJobName() + " | " + data.getWorkJobLifeName());
                    // Drops the last three characters of updateTime, so a 19-character value is
                    // shown as its first 16 characters; a value shorter than three characters
                    // makes substring throw.
                    qzzwxqriqi.setText((data.getUpdateTime()).substring(0, data.getUpdateTime().length() - 3));
                    commission.setText(data.getCommission() + "元/人");
                    qzzwxqxinzi.setText(data.getFullPayStartName() + "~" + data.getFullPayEndName());
                    // Only the text after the last 区 is shown, so "A区B路12号" displays as "B路12号";
                    // an address without 区 is shown in full.
                    if (data.getWorkArdessDe().contains("区")) {
                        String dz = data.getWorkArdessDe();
                        dizhi.setText(dz.substring(dz.lastIndexOf("区")+1));
                    } else {
                        dizhi.setText(data.getWorkArdessDe());
                    }

                    // The city prefix is a fixed string; only the area name comes from the reply.
                    qzzwxqdizhiicon.setText("西安-" + data.getWorkArdessName());

                    renshi.setText(data.getPersonJobEnterBasicVO().getEnterName());
                    renshibaioqian.setText(data.getPersonJobEnterBasicVO().getEnterPosition());
                    qzzwxqfen1.setText(data.getPersonJobEnterBasicVO().getEnterSincerity());
                    gangweizhize.setText(data.getJobDescribe());
                    gongsiXiangxidizhi.setText(data.getPersonJobEnterVO().getEnterName());
                    qzzwxqfen2.setText(data.getPersonJobEnterVO().getCompSincerity());
                    gongsiZhaopinDanyuan.setText(data.getPersonJobEnterVO().getEnterNatureName() + " | " + data.getPersonJobEnterVO().getEnterNumberName() + "人 | " + data.getPersonJobEnterVO().getEnterIndustryName());

                    x.image().bind(qzzwxqgongsitouxiang, data.getPersonJobEnterVO().getEnterLogo(), imageOptions);
                    x.image().bind(renshilogo, data.getPersonJobEnterBasicVO().getHumanImage(), imageOptions);
                    // The reply's Y value is kept as latitude and X as longitude, together with
                    // the full address, in inherited fields once the reply has arrived.
                    currentLatitude = data.getWorkArdessY();
                    currentLongitude = data.getWorkArdessX();
                    ardessDe = data.getWorkArdessDe();
                    RadarView radar = (RadarView) findViewById(R.id.radarview);

                    // An empty skill list hides the whole skill section, so the radar is only
                    // configured when there is at least one skill.
                    if (data.getWanfedList().size() == 0) {
                        resume_yongyoujineng.setVisibility(View.GONE);
                    } else {
                        //设置显示的数据
                        ArrayList<String> titles = new ArrayList<>();
                        ArrayList<Double> data1 = new ArrayList<>();
                        for (int i = 0; i < data.getWanfedList().size(); i++) {
                            titles.add(data.getWanfedList().get(i).getSkillsName());
                            // Each skill level string becomes a radar value: "1" gives 33.3, "2"
                            // gives 66.6, "3" gives 99.9 and "0" gives 0.0. Skills valued "1",
                            // "3", "0" therefore plot as 33.3, 99.9, 0.0. Any other string adds a
                            // title but no value.
                            if (data.getWanfedList().get(i).getSkillsValue().equals("1")) {
                                data1.add(33.3);
                            } else if (data.getWanfedList().get(i).getSkillsValue().equals("2")) {
                                data1.add(66.6);
                            } else if (data.getWanfedList().get(i).getSkillsValue().equals("3")) {
                                data1.add(99.9);
                            } else if (data.getWanfedList().get(i).getSkillsValue().equals("0")) {
                                data1.add(Double.valueOf(0));
                            }
                        }
                        radar.setTitles(titles);
                        radar.setData(data1);
                        // The radar's count is taken from the number of titles, which is one per
                        // entry in the skill list.
                        radar.setCount(titles.size());
                    }
                    // An empty welfare list hides the highlights section; otherwise every welfare
                    // label is appended to the titles field and shown through a GridAdapter.
                    if (data.getWelfareList().size() == 0) {
                        zwliangdian.setVisibility(View.GONE);
                    } else {
                        for (int i = 0; i < data.getWelfareList().size(); i++) {
                            titles.add(data.getWelfareList().get(i).getJobWelfare());
                        }
                        GridAdapter adapter = new GridAdapter(context, titles);
                        //添加并且显示
                        gridview.setAdapter(adapter);
                    }
                    //重置滚动条位置
                    scrollView.smoothScrollTo(0, 0);
                } else if (boledetailsget.getState().equals("5")) {
                    toastOnUi("该岗位已被暂停或删除,请查看其他岗位");
                    finish();
                } else {
                    Error(boledetailsget.getState(), boledetailsget.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // String.valueOf turns a null exception message into the text "null", so the log
                // call always gets a string.
                Log.e("boledetailsget", String.valueOf(ex.getMessage()));
                // A failed request shows the same message as state "5" and also closes the screen,
                // so the user never stays on an unfilled page.
                toastOnUi("该岗位已被暂停或删除,请查看其他岗位");
                finish();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                dismissDialog();
            }

            @Override
            public boolean onCache(String result) {
                // Returning false tells xUtils not to accept a cached body in place of the network
                // reply.
                return false;
            }
        });
    }

    /**
     * Every case below first calls Check.isFastClick() and does nothing when it returns false, so
     * an action only runs when that check passes.
     */
    @Event(value = {R.id.back, R.id.qzzwxqgongsitouxiang1, R.id.qzzwxqxsgd1, R.id.qzzwxqfenxiangicon,
            R.id.jinruditu, R.id.kuaisu, R.id.toudijianli})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.qzzwxqxsgd1:
                if (!Check.isFastClick()) {
                    return;
                }
                break;
            case R.id.qzzwxqgongsitouxiang1: {
                if (!Check.isFastClick()) {
                    return;
                }
                // jobAttribute is set to "1" in preferences before CompanyDetailsActivity starts.
                editor.putString("jobAttribute", "1");
                editor.commit();
                Intent intent = new Intent(getApplicationContext(), CompanyDetailsActivity.class);
                SharedPrefer sharedPrefer = new SharedPrefer();
                Bundle bundle = new Bundle();
                // enterId comes from the details reply; a tap before that reply arrives passes
                // null.
                bundle.putString("enterId", enterId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.qzzwxqfenxiangicon: {
                if (!Check.isFastClick()) {
                    return;
                }
                // The share texts read pay and position from data, so the sheet is not opened
                // before the details have loaded.
                if (data == null) {
                    return;
                }
                showqfenxiang();
                break;
            }
            case R.id.jinruditu: {
                if (!Check.isFastClick()) {
                    return;
                }
                // Offers three map choices, each calling an inherited opener, plus a cancel item
                // whose listener does nothing.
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
            }
            case R.id.toudijianli: {
                if (!Check.isFastClick()) {
                    return;
                }
                // Applies the current user to this job, sending the job id and the stored humanId
                // with the token header.
                RequestParams p = new RequestParams("https://ru.recruit.example/person/wanfed/delivery/put");
                p.addHeader("baseTokenInfo", sharedPrefer.getBaseTokenInfo());
                p.addBodyParameter("jobWanfedId", jobWanfedId);
                p.addBodyParameter("humanId", sharedPrefer.getHumanId());
                showDialog("");
                x.http().post(p, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("SENDINGRESUME", result);
                        AllMoudel moudel = new Gson().fromJson(result, AllMoudel.class);
                        // Each check is a separate if on the same state, so at most one branch
                        // runs. Codes "4" and "6" both call showTouDiFails, and a code outside "0"
                        // to "6" shows nothing beyond the progress dialog closing.
                        if (moudel.getState().equals("0")) {
                            showTouDiChenggong();
                        }
                        // Codes "1" to "3" show the server message, open LoginPasswordActivity and
                        // close this screen.
                        if (moudel.getState().equals("1") || moudel.getState().equals("2") || moudel.getState().equals("3")) {
                            Toast.makeText(context, moudel.getMsg(), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(context, LoginPasswordActivity.class));
                            finish();
                        }
                        if (moudel.getState().equals("4")) {
                            showTouDiFails();
                        }
                        if (moudel.getState().equals("5")) {
                            Toast.makeText(context, moudel.getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                        if (moudel.getState().equals("6")) {
                            showTouDiFails();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Network failures go to the inherited ConnectFailed with the exception
                        // text.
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
            }
            case R.id.kuaisu: {
                if (!Check.isFastClick()) {
                    return;
                }
                // A missing boleGrade defaults to "0" and so also blocks recommending; the user
                // sees a toast and showTouDiChenggong(1) instead of a request.
                if (StringUtils.equals("0", userSettings.getString("boleGrade", "0"))) {
                    toastOnUi("您当前为见习伯乐,请提升等级后推荐此职位");
                    showTouDiChenggong(1);
                    return;
                }
                // A stored credit of "40" stops here and "41" continues; the default "0" also
                // stops. A non-numeric stored value makes parseInt throw NumberFormatException.
                if (Integer.parseInt(userSettings.getString("boleCredit", "0")) <= 40) {
                    ErrorCredit();
                    return;
                }
                // Unlike the other requests, this one sends a JSON body: a ValidateReq holding
                // humanId and the job id, serialised with Gson.
                RequestParams p = new RequestParams("https://api.recruit.example/recommend/fast/validate");
                ValidateReq req = new ValidateReq();
                req.setHumanId(SharedPrefer.getHumanId());
                req.setJobId(jobWanfedId);
                p.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                p.setAsJsonContent(true);
                p.setBodyContent(new Gson().toJson(req));
                showDialog("");
                x.http().post(p, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("validate", result);
                        AllMoudel moudel = new Gson().fromJson(result, AllMoudel.class);
                        // On success a rules view is shown over the all layout; its click
                        // dismisses the inherited mPopupWindowsss and then opens the sheet of
                        // recommendation methods.
                        if (moudel.getState().equals("0")) {
                            showGuiZeView(all, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPopupWindowsss.dismiss();
                                    new ActionSheetDialog(context).builder()
                                            .setCancelable(true)
                                            .setCanceledOnTouchOutside(true)
                                            .setTitle("选择推荐方式")
                                            .addSheetItem("分享微信好友", ActionSheetDialog.SheetItemColor.Blue,
                                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                                        @Override
                                                        public void onClick(int which) {
                                                            // Uses the same link as the share sheet, but
                                                            // showEditView receives the title before the pay
                                                            // text, while ToShare receives the pay text first.
                                                            showEditView(back, "http://dow.recruit.example/zwfx.html?jobWanfedId=" + jobWanfedId + "&boleId=" + boleId + "&pUserCode=" + userSettings.getString("pUserCode", "000000"), "招聘" + data.getJobPosition(), "薪资:" + data.getFullPayStartName() + "~" + data.getFullPayEndName() + "正在热招中!!!");
                                                        }
                                                    })
                                            .addSheetItem("从人才宝库添加", ActionSheetDialog.SheetItemColor.Blue,
                                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                                        @Override
                                                        public void onClick(int which) {
                                                            // Bole_Jianli records which option was chosen before
                                                            // the next screen starts; both options then close
                                                            // this activity.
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

                        } else if (moudel.getState().equals("1") || moudel.getState().equals("2") || moudel.getState().equals("3")) {
                            Toast.makeText(context, moudel.getMsg(), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(context, LoginPasswordActivity.class));
                            finish();
                        } else if (moudel.getState().equals("4")) {
                            Toast.makeText(context, moudel.getMsg(), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(context, NewResumeActivity.class));
                            finish();
                        } else if (moudel.getState().equals("5")) {
                            Toast.makeText(context, moudel.getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (moudel.getState().equals("6")) {
                            showTouDiFails();
                        } else {
                            toastOnUi(moudel.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {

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
        }
    }

    /**
     * Builds a bottom sheet from sharing_pop_up_box each time it is called. Both share icons pass
     * the same link built from jobWanfedId, boleId and pUserCode (default "000000"), with the same
     * pay text and position, differing only in the first ToShare argument. Callers must ensure
     * data is not null.
     */
    private void showqfenxiang() {
        //1.准备底部下拉的dialog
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
                // Passes 0 as the first ToShare argument; the blfxpengyouquan icon passes 1 with
                // otherwise the same arguments.
                ToShare(0, "http://dow.recruit.example/zwfx.html?jobWanfedId=" + jobWanfedId + "&boleId=" + boleId + "&pUserCode=" + userSettings.getString("pUserCode", "000000"), "薪资:" + data.getFullPayStartName() + "~" + data.getFullPayEndName() + "正在热招中!!!", "急聘" + data.getJobPosition());
            }
        });
        blfxpengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToShare(1, "http://dow.recruit.example/zwfx.html?jobWanfedId=" + jobWanfedId + "&boleId=" + boleId + "&pUserCode=" + userSettings.getString("pUserCode", "000000"), "薪资:" + data.getFullPayStartName() + "~" + data.getFullPayEndName() + "正在热招中!!!", "急聘" + data.getJobPosition());
            }
        });
        //2.设置
        bottomDialog.setContentView(contentView);
        // The layout params are read only after setContentView, because a view inflated with a
        // null parent has no LayoutParams until it is attached, and getLayoutParams would return
        // null.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Setting the width to the screen width in pixels makes the sheet span the full display.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        //3.设置show的动画等
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置窗口弹出动画
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        //4.显示ui
        bottomDialog.show();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onResume() {
        super.onResume();
        /*判断对话框是否show*/
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
