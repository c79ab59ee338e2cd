/*
 * Shows one job posting's details to a recommender user and offers the actions that can be taken
 * on it. onCreate takes the job id from the launching intent, saves it to preferences and calls
 * init. init posts the id with the saved token and, on state "0", fills the text views, images,
 * skill radar and welfare grid, and keeps the parsed data and enterId in fields. The click handler
 * reads those fields later to send a resume, check and start a recommendation, open the share
 * dialog, the map chooser or the company page. Server states "1" to "3" send the user to the login
 * screen, and "5" closes this screen.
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
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.ActionSheetDialog;
import com.ixleno.rulh.widget.MyGridView;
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

@ContentView(R.layout.activity_bole_job_details)
public class BolePJobDetailsActivity extends BaseActivity {
    @ViewInject(R.id.all)
    LinearLayout all;
    @ViewInject(R.id.back)
    ImageView back;
    @ViewInject(R.id.pingmianshejishi)
    TextView pingmianshejishi;
    @ViewInject(R.id.benke_13_quanzhi)
    TextView benke13Quanzhi;
    @ViewInject(R.id.numberJob)
    TextView numberJob;
    @ViewInject(R.id.qzzwxqriqi)
    TextView qzzwxqriqi;
    @ViewInject(R.id.qzzwxqxinzi)
    TextView qzzwxqxinzi;
    @ViewInject(R.id.dizhi)
    TextView dizhi;
    @ViewInject(R.id.renshi)
    TextView renshi;
    @ViewInject(R.id.renshibaioqian)
    TextView renshibaioqian;
    @ViewInject(R.id.zwliangdian)
    LinearLayout zwliangdian;
    @ViewInject(R.id.gangweizhize)
    TextView gangweizhize;
    @ViewInject(R.id.gongsi_zhaopin_danyuan)
    TextView gongsiZhaopinDanyuan;
    @ViewInject(R.id.qzzwxqgongsitouxiang)
    ImageView qzzwxqgongsitouxiang;
    @ViewInject(R.id.dinhgwei_biaoqian)
    LinearLayout dinhgweiBiaoqian;
    @ViewInject(R.id.commissionp)
    TextView commissionp;
    @ViewInject(R.id.qzzwxqfen1)
    TextView qzzwxqfen1;
    @ViewInject(R.id.qzzwxqfen2)
    TextView qzzwxqfen2;
    @ViewInject(R.id.scrollView)
    ScrollView scrollView;


    /**
     * Job id from the intent. It is sent in the details, delivery and validation requests and is
     * embedded in the share links.
     */
    String jobWanfedId;
    @ViewInject(R.id.qzzwxqdizhiicon)
    TextView qzzwxqdizhiicon;
    @ViewInject(R.id.jinruditu)
    ImageView jinruditu;
    @ViewInject(R.id.jinrugongxixiangqing)
    ImageView jinrugongxixiangqing;
    @ViewInject(R.id.gongsi_xiangxidizhi)
    TextView gongsiXiangxidizhi;
    @ViewInject(R.id.ppp)
    LinearLayout ppp;
    @ViewInject(R.id.qzzwxqfenxiangicon)
    ImageView qzzwxqfenxiangicon;
    @ViewInject(R.id.qzzwxqxsgd1)
    ImageView qzzwxqxsgd1;
    /**
     * Parsed details payload. It stays null until init gets a state "0" reply, and the share
     * button returns early while it is null.
     */
    Boledetailsget.DataEntity data;
    /**
     * Welfare labels gathered by init. They back the GridAdapter set on gridview.
     */
    private List<String> titles = new ArrayList<String>();

    @ViewInject(R.id.gridview)
    MyGridView gridview;
    /**
     * Bound to the same view id as benke13Quanzhi. init writes the education and work-life text
     * through this field.
     */
    @ViewInject(R.id.benke_13_quanzhi)
    TextView benke_13_quanzhi;
    @ViewInject(R.id.yongjin)
    LinearLayout yongjin;
    @ViewInject(R.id.tuijian_layout)
    LinearLayout tuijian_layout;
    @ViewInject(R.id.yongjin_)
    LinearLayout yongjin_;
    @ViewInject(R.id.renshilogo)
    ImageView renshilogo;

    /**
     * Read from the "boleId" setting only when a job id was supplied. It is used only in share
     * links.
     */
    String boleId;
    /**
     * Company id taken from the details reply. It stays an empty string until that reply arrives
     * and is passed to CompanyDetailsActivity as "enterId".
     */
    String enterId = "";
    @ViewInject(R.id.resume_yongyoujineng)
    LinearLayout resume_yongyoujineng;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registers this screen in the shared PublicWay.activityList.
        PublicWay.activityList.add(this);
        // The details load runs only when the intent carries a non-empty jobWanfedId, and the id
        // is saved under "jobWanfedId" in that case only. Without it, data stays null and the
        // views keep their layout defaults.
        if (StringUtils.isNotEmpty(getIntent().getStringExtra("jobWanfedId"))) {
            jobWanfedId = getIntent().getStringExtra("jobWanfedId");
            boleId = userSettings.getString("boleId", "");
            Log.i("获取到的jobWanfedId值为", jobWanfedId);
            init(jobWanfedId);
            editor.putString("jobWanfedId", jobWanfedId);
            editor.commit();
        }
        // Checked separately from the job id. Any non-empty "next" extra hides the recommend
        // layout, ppp and both commission rows, so recommend and commission views do not appear.
        if (StringUtils.isNotEmpty(getIntent().getStringExtra("next"))) {
            tuijian_layout.setVisibility(View.GONE);
            ppp.setVisibility(View.GONE);
            yongjin.setVisibility(View.GONE);
            yongjin_.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when checkNetwork fails. Otherwise it shows the loading dialog, and onFinished
     * closes it again.
     */
    private void init(String jobWanfedId) {
        if (checkNetwork()) {
            showDialog("");
            // Sends the token as a header and the job id as a form body field.
            RequestParams params = new RequestParams("https://app.recruit.example/person/wanfed/boledetails/get");
            params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
            params.addBodyParameter("jobWanfedId",jobWanfedId);
            // onCache returns false, so a cached copy is never used in place of the network reply.
            x.http().post(params, new Callback.CacheCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.e("boledetailsget", result);
                    Boledetailsget readDetailsres = new Gson().fromJson(result, Boledetailsget.class);
                    // State "0" fills the screen. State "5" means the job was paused or deleted,
                    // so the user gets a toast and the screen closes. Any other state goes to the
                    // inherited Error handler with the state and message.
                    if (readDetailsres.getState().equals("0")) {
                        data = readDetailsres.getData();
                        // Kept for the company page click, which passes it on as "enterId".
                        enterId = data.getPersonJobEnterVO().getEnterId();
                        pingmianshejishi.setText(data.getJobPosition());
                        benke_13_quanzhi.setText(data.getEducationJobName() + " | " + data.getWorkJobLifeName());
                        // Drops the last three characters of updateTime, so a value ending in
                        // "10:15:30" is shown as "10:15".
                        qzzwxqriqi.setText(data.getUpdateTime().substring(0, data.getUpdateTime().length() - 3));
                        numberJob.setText(data.getNumberJob() + " 人");
                        commissionp.setText(data.getCommission() + " 元/人");
                        qzzwxqxinzi.setText(data.getFullPayStartName() + "~" + data.getFullPayEndName());
                        // When the full address contains the district character, only the text
                        // after its last occurrence is kept. For example, "X区Y路" becomes "Y路". If
                        // the character is absent, the whole address is shown.
                        if (data.getWorkArdessDe().contains("区")) {
                            String s = data.getWorkArdessDe();
                            s = s.substring(s.lastIndexOf("区") + 1);
                            dizhi.setText(s);
                        } else {
                            dizhi.setText(data.getWorkArdessDe());
                        }
                        // Shows a fixed city prefix followed by the area name.
                        qzzwxqdizhiicon.setText("西安-" + data.getWorkArdessName());
                        renshi.setText(data.getPersonJobEnterBasicVO().getEnterName());
                        renshibaioqian.setText(data.getPersonJobEnterBasicVO().getEnterPosition());
                        qzzwxqfen1.setText(data.getPersonJobEnterBasicVO().getEnterSincerity());
                        gangweizhize.setText(data.getJobDescribe());
                        gongsiXiangxidizhi.setText(data.getPersonJobEnterVO().getEnterName());
                        qzzwxqfen2.setText(data.getPersonJobEnterVO().getCompSincerity());
                        gongsiZhaopinDanyuan.setText(data.getPersonJobEnterVO().getEnterNatureName()
                                + " | "
                                + data.getPersonJobEnterVO().getEnterNumberName()
                                + "人" + " | "
                                + data.getPersonJobEnterVO().getEnterIndustryName());
                        // Both images go through the xUtils image loader with the shared
                        // imageOptions.
                        x.image().bind(qzzwxqgongsitouxiang, data.getPersonJobEnterVO().getEnterLogo(), imageOptions);
                        x.image().bind(renshilogo, data.getPersonJobEnterBasicVO().getHumanImage(), imageOptions);

                        // The Y coordinate becomes the latitude and the X coordinate the
                        // longitude. These inherited fields and ardessDe are set only here in this
                        // class.
                        currentLatitude = data.getWorkArdessY();
                        currentLongitude = data.getWorkArdessX();
                        ardessDe = data.getWorkArdessDe();

                        RadarView r = (RadarView) findViewById(R.id.radarview);
                        List<String> list = new ArrayList<>();
                        List<Double> res = new ArrayList<>();
                        // An empty skill list hides the skills section and leaves the radar
                        // untouched.
                        if(data.getWanfedList().size()==0){
                            resume_yongyoujineng.setVisibility(View.GONE);
                        }else {
                            // Each skill name gets a trailing space. Levels "1", "2" and "3" map
                            // to 33.3, 66.6 and 99.9, one third of 100 per level, and "0" maps to
                            // 0.0. For example, a skill at "2" is drawn at 66.6.
                            for (int i = 0; i < data.getWanfedList().size(); i++) {
                                list.add(data.getWanfedList().get(i).getSkillsName() + " ");
                                if (data.getWanfedList().get(i).getSkillsValue().equals("1")) {
                                    res.add(33.3);
                                } else if (data.getWanfedList().get(i).getSkillsValue().equals("2")) {
                                    res.add(66.6);
                                } else if (data.getWanfedList().get(i).getSkillsValue().equals("3")) {
                                    res.add(99.9);
                                } else if (data.getWanfedList().get(i).getSkillsValue().equals("0")) {
                                    res.add(0.0);
                                }
                            }
                            // Titles and values are set before the count, and the count equals the
                            // number of titles.
                            r.setTitles(list);
                            r.setData(res);
                            r.setCount(list.size());
                        }
                        // An empty welfare list hides the highlights section. Otherwise each label
                        // is shown in the grid.
                        if (data.getWelfareList().size() == 0) {
                            zwliangdian.setVisibility(View.GONE);
                        } else {
                            for (int i = 0; i < data.getWelfareList().size(); i++) {
                                titles.add(data.getWelfareList().get(i).getJobWelfare());
                            }

                            GridAdapter adapter = new GridAdapter(context, titles);
                            gridview.setAdapter(adapter);
                        }
                        // Scrolls back to the top once the filled content has changed the page
                        // height.
                        scrollView.smoothScrollTo(0, 0);
                    } else if (readDetailsres.getState().equals("5")) {
                        toastOnUi("该岗位已被暂停或删除,请查看其他岗位");
                        finish();
                    } else {
                        Error(readDetailsres.getState(), readDetailsres.getMsg());
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Every failure, including a network error, is treated like state "5": the
                    // same toast is shown and the screen closes. String.valueOf keeps a null
                    // exception message loggable.
                    Log.e("boledetailsget", String.valueOf(ex.getMessage()));
                    toastOnUi("该岗位已被暂停或删除,请查看其他岗位");
                    BolePJobDetailsActivity.this.finish();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // xUtils calls this after success, error or cancel, so the loading dialog is
                    // always dismissed.
                    dismissDialog();
                }

                @Override
                public boolean onCache(String result) {
                    return false;
                }
            });
        }
    }


    @Event(value = {2131296859, 2131297393, 2131296342, 2131297402, 2131297118, 2131296832, 2131297120, 2131297124})
    private void onClick(View v) {
        // Every branch first returns without acting when Check.isFastClick() returns false, so
        // repeated taps do not start a second request or dialog.
        switch (v.getId()) {
            case R.id.back:

                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.tomap:
                if (!Check.isFastClick()) {
                    return;
                }

                // Offers three map choices, which call openBaidu, openGaode and openTencent. The
                // cancel item has an empty listener.
                new ActionSheetDialog(context)
                        .builder()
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
                                }).show();
                break;


            case R.id.toudijianli:
                if (!Check.isFastClick()) {
                    return;
                }
                // Resume delivery posts the job id and humanId as form fields with the token
                // header.
                RequestParams params = new RequestParams("https://app.recruit.example/person/wanfed/delivery/put");
                params.addHeader("baseTokenInfo", sharedPrefer.getBaseTokenInfo());
                params.addBodyParameter("jobWanfedId", jobWanfedId);
                params.addBodyParameter("humanId", sharedPrefer.getHumanId());

                showDialog("");
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("SENDINGRESUME", result);
                        AllMoudel allMoudel = new Gson().fromJson(result, AllMoudel.class);
                        // State "0" shows the success popup and returns. The later states are
                        // tested with separate ifs: "1" to "3" go to login and finish, "4" and "6"
                        // show the failure popup, and "5" shows a toast and finishes. Any other
                        // state leads only to the dialog being dismissed in onFinished.
                        if (allMoudel.getState().equals("0")) {
                            showTouDiChenggong();
                            return;
                        }
                        if (allMoudel.getState().equals("1") || allMoudel.getState().equals("2") || allMoudel.getState().equals("3")) {
                            Toast.makeText(context, allMoudel.getMsg(), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(context, LoginPasswordActivity.class));
                            finish();
                        }
                        if (allMoudel.getState().equals("4")) {
                            showTouDiFails();

                        }
                        if (allMoudel.getState().equals("5")) {
                            Toast.makeText(context, allMoudel.getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                        if (allMoudel.getState().equals("6")) {
                            showTouDiFails();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Network or parse errors go to the inherited ConnectFailed with the
                        // exception message.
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
            //快速推荐*********************************************************************************
            case R.id.kuaisu:
                if (!Check.isFastClick()) {
                    return;
                }
                // Credit is read from the "boleCredit" setting as an integer, defaulting to "0". A
                // value of 40 or lower calls ErrorCredit and sends no request. For example, 40 is
                // blocked and 41 goes on.
                if (Integer.parseInt(userSettings.getString("boleCredit", "0")) <=40) {
                    ErrorCredit();
                    return;
                }

                // Unlike the other requests, validation sends a JSON body made by Gson from
                // ValidateReq, which holds humanId and jobId.
                RequestParams kuaisuparams = new RequestParams("https://api.recruit.example/recommend/fast/validate");
                ValidateReq validate = new ValidateReq();
                validate.setHumanId(SharedPrefer.getHumanId());
                validate.setJobId(jobWanfedId);

                kuaisuparams.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                kuaisuparams.setAsJsonContent(true);
                kuaisuparams.setBodyContent(new Gson().toJson(validate));
                showDialog("");
                x.http().post(kuaisuparams, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("validate", result);
                        AllMoudel allMoudel = new Gson().fromJson(result, AllMoudel.class);
                        // On state "0", the rules view is shown over the root layout. Its button
                        // dismisses mPopupWindowsss and then opens a sheet of recommendation
                        // methods.
                        if (allMoudel.getState().equals("0")) {
                            showGuiZeView(all, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPopupWindowsss.dismiss();
                                    new ActionSheetDialog(context)
                                            .builder()
                                            .setCancelable(true)
                                            .setCanceledOnTouchOutside(true)
                                            .setTitle("选择推荐方式")
                                            .addSheetItem("分享微信好友", ActionSheetDialog.SheetItemColor.Blue,
                                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                                        @Override
                                                        public void onClick(int which) {
                                                            // The share link carries jobWanfedId, boleId and
                                                            // pUserCode, with "000000" when the setting is
                                                            // missing. showEditView takes the link, then the
                                                            // title built from the position, then the
                                                            // salary-range text, and it reads data fields when
                                                            // the item is tapped.
                                                            showEditView(back, "http://dow.recruit.example/zwfx.html?jobWanfedId=" +
                                                                            jobWanfedId + "&boleId=" + boleId + "&pUserCode=" + userSettings.getString("pUserCode", "000000")
                                                                    , "招聘" + data.getJobPosition(), "薪资:" +
                                                                            data.getFullPayStartName()
                                                                            + "~" + data.getFullPayEndName()
                                                                            + "正在热招中!!!");
                                                        }
                                                    })
                                            .addSheetItem("从人才宝库添加", ActionSheetDialog.SheetItemColor.Blue,
                                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                                        @Override
                                                        public void onClick(int which) {
                                                            // Saves the chosen mode under "Bole_Jianli" before
                                                            // PersonnelListActivity starts. This screen then
                                                            // finishes.
                                                            setSP("Bole_Jianli", "立即推荐");
                                                            startActivity(new Intent(context, PersonnelListActivity.class));
                                                            finish();
                                                        }
                                                    })
                                            .addSheetItem("快速推荐", ActionSheetDialog.SheetItemColor.Blue,
                                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                                        @Override
                                                        public void onClick(int which) {
                                                            // Saves the quick-recommend mode under the same key
                                                            // before BoleToHelpActivity starts. This screen then
                                                            // finishes.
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
                                                    }).show();
                                }
                            });
                        } else if (allMoudel.getState().equals("1") || allMoudel.getState().equals("2") || allMoudel.getState().equals("3")) {
                            // Login-related states "1" to "3" show the server message, open the
                            // login screen and close this one.
                            Toast.makeText(context, allMoudel.getMsg(), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(context, LoginPasswordActivity.class));
                            finish();
                        } else if (allMoudel.getState().equals("4")) {
                            // State "4" sends the user to NewResumeActivity. "5" only closes this
                            // screen, "6" shows the failure popup, and any other state just shows
                            // the server message.
                            Toast.makeText(context, allMoudel.getMsg(), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(context, NewResumeActivity.class));
                            finish();
                        } else if (allMoudel.getState().equals("5")) {
                            Toast.makeText(context, allMoudel.getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (allMoudel.getState().equals("6")) {
                            showTouDiFails();
                        } else {
                            toastOnUi(allMoudel.getMsg());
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
                break;

            case R.id.qzzwxqfenxiangicon:
                if (!Check.isFastClick()) {
                    return;
                }
                // A null data means the details have not loaded. The share texts need its salary
                // and position fields.
                if (data == null) {
                    return;
                }
                showqfenxiang();
                break;
            case R.id.qzzwxqgongsitouxiang1:
                if (!Check.isFastClick()) {
                    return;
                }
                // Saves jobAttribute "0" before the company page opens. enterId is passed in the
                // bundle and is empty if the details never loaded.
                editor.putString("jobAttribute","0");
                editor.commit();
                Intent companyIntent = new Intent(getApplicationContext(), CompanyDetailsActivity.class);
                SharedPrefer sharedPreferences = new SharedPrefer();
                Bundle bundletaijia = new Bundle();
                bundletaijia.putString("enterId", enterId);
                companyIntent.putExtras(bundletaijia);
                startActivity(companyIntent);
                break;
        }
    }

    /**
     * Views of the share dialog. They are looked up again on each showqfenxiang call.
     */
    ImageView blfxweixin, blfxpengyouquan, blfxduanxin;
    Button blfxquxiao;
    /**
     * The share dialog most recently built. onResume dismisses it if it is still showing.
     */
    Dialog bottomDialog;

    /**
     * Builds a new bottom dialog on each call from sharing_pop_up_box. Its two share buttons call
     * ToShare with target 0 or 1, and its cancel button cancels the dialog.
     */
    private void showqfenxiang() {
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

                // ToShare takes the target first, then the link, then the salary text as
                // description, then the position title. That order differs from showEditView,
                // which takes the title before the description.
                ToShare(0, "http://dow.recruit.example/zwfx.html?jobWanfedId=" + jobWanfedId + "&boleId=" + boleId + "&pUserCode=" + userSettings.getString("pUserCode", "000000"),
                        "薪资:" + data.getFullPayStartName() + "~" + data.getFullPayEndName() + "正在热招中!!!",
                        "招聘" + data.getJobPosition());
            }
        });
        blfxpengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToShare(1, "http://dow.recruit.example/zwfx.html?jobWanfedId=" + jobWanfedId + "&boleId=" + boleId + "&pUserCode=" + userSettings.getString("pUserCode", "000000"),
                        "薪资:" + data.getFullPayStartName() + "~" + data.getFullPayEndName() + "正在热招中!!!",
                        "招聘" + data.getJobPosition());
            }
        });

        bottomDialog.setContentView(contentView);
        // Must come after setContentView. The view was inflated with a null parent, so it has
        // layout parameters only once the dialog has added it. The width is then forced to the
        // full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // Pins the dialog to the bottom of the window with the BottomDialog animation style.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes a share dialog that was left open while another screen was in front, once this
        // screen comes back to the foreground.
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
