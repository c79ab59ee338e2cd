/*
 * Shows the details of one quick-recommendation record, fetched by the boleHelpId passed in the
 * starting Intent, and lets the user submit a job seeker for it or contact the posting side.
 * init() posts the id to the details endpoint and sets the visible sections from the returned
 * status and jobAttribute codes. When the entry form is shown, it also builds the two date pickers
 * and loads the education list. A successful submit from the jbxxbjanniu button calls init()
 * again, so the screen is rebuilt from fresh server data. num, enterWeChat and ComplaintsId are
 * filled by init() and read later by the share dialog, the call path and the complaint button.
 */
package com.ixleno.rulh.news.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixleno.rulh.H5webview;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.AllMoudel;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.gerenziliao.EducationParesent;
import com.ixleno.rulh.news.bean.Helptrickdetails;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.utils.Utils;
import com.ixleno.rulh.widget.AVLoadingIndicatorDialog;
import com.ixleno.rulh.widget.ActionSheetDialog;
import com.ixleno.rulh.widget.AlertDialog;
import com.ixleno.rulh.widget.ContainsEmojiEditText;
import com.ixleno.rulh.widget.CountDownView;
import com.ixleno.rulh.widget.WheelListDialog;
import com.ixleno.rulh.widget.shouyexuanzetime.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_bang_details)
public class BoleBangDetilsActivity extends BaseActivity {
    //权限申请所用的Code
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    @ViewInject(R.id.centerAudition)
    TextView centerAudition;
    /**
     * Never assigned in this class; the centreId passed to BangInformationActivity is read
     * straight from the response instead.
     */
    String centreId;
    @ViewInject(R.id.commission)
    TextView commission;
    @ViewInject(R.id.csv4)
    CountDownView csv4;
    @ViewInject(R.id.diplomaName)
    TextView diplomaName;
    @ViewInject(R.id.edit_txt)
    ScrollView edit_txt;
    @ViewInject(R.id.enterName)
    TextView enterName;
    @ViewInject(R.id.enterSincerity)
    TextView enterSincerity;
    @ViewInject(R.id.humanName)
    TextView humanName;
    @ViewInject(R.id.image)
    ImageView image;
    @ViewInject(R.id.islie)
    LinearLayout islie;
    @ViewInject(R.id.jbxxbjanniu)
    Button jbxxbjanniu;
    @ViewInject(R.id.jbxxbjbenke)
    TextView jbxxbjbenke;
    @ViewInject(R.id.jbxxbjshengri)
    TextView jbxxbjshengri;
    @ViewInject(R.id.jbxxbjxingming)
    TextView jbxxbjxingming;
    @ViewInject(R.id.jbxxbjzhang)
    ContainsEmojiEditText jbxxbjzhang;
    @ViewInject(R.id.jbxxbjzhangxingbie)
    TextView jbxxbjzhangxingbie;
    @ViewInject(R.id.jianli)
    TextView jianli;
    @ViewInject(R.id.nian)
    ImageView nian;
    @ViewInject(R.id.qzlbgongsibiaozhu)
    TextView qzlbgongsibiaozhu;
    @ViewInject(R.id.qzxxxqbg22)
    TextView qzxxxqbg22;
    @ViewInject(R.id.qzxxxqgongsi22)
    TextView qzxxxqgongsi22;
    @ViewInject(R.id.qzxxxqshijian2)
    TextView qzxxxqshijian2;
    @ViewInject(R.id.qzxxxqxinzi2)
    TextView qzxxxqxinzi2;
    @ViewInject(R.id.sex)
    ImageView sex;
    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;
    @ViewInject(R.id.toCall)
    ImageView toCall;
    @ViewInject(R.id.toMess)
    RelativeLayout toMess;
    /**
     * Resume path from the details response, appended to the preview URL when chakanjianli is
     * tapped.
     */
    String cvPath = "";
    /**
     * Record id from the starting Intent, sent with both the details request and the submit
     * request.
     */
    String boleHelpId = "";
    /**
     * Top-level status code from the last details response; it decides which sections are visible.
     */
    String status = "";
    /**
     * Education names filled by initDataXinzi; the same list object is handed to the wheel dialog.
     */
    private ArrayList<String> jbxxbjbenkelist = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity registers itself in the shared PublicWay.activityList.
        PublicWay.activityList.add(this);
        titleBiaoti.setText("快速推荐");
        // Read before init(), because init() posts this value as the request body.
        boleHelpId = getIntent().getStringExtra("boleHelpId");
        init();
    }

    /**
     * Loads the record and sets up the whole screen; it runs once from onCreate and again after
     * each successful submit.
     */
    private void init() {
        // The loading dialog is closed in onFinished, which runs after both success and error, so
        // it does not stay on screen.
        showDialog("");
        RequestParams params = new RequestParams("https://ru.backend.example/bolefast/helptrick/details");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("boleHelpId", boleHelpId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("helptrickdetails", result);
                final Helptrickdetails d = new Gson().fromJson(result, Helptrickdetails.class);
                // State "0" means success; any other state goes to Error with the server's
                // message, and the UI is not touched.
                if (d.getState().equals("0")) {
                    // These fields are kept for later handlers: num for dialing and as the
                    // fallback text to copy, enterWeChat for copying, and ComplaintsId for the
                    // complaint screen.
                    status = d.getData().getStatus();
                    num = d.getData().getEnterPhone();
                    enterWeChat = d.getData().getEnterWeChat();
                    ComplaintsId = d.getData().getBoleHelpId();
                    // Job attributes "0" and "1" show islie without nian, while "2" shows both;
                    // any other value leaves both as the layout set them.
                    if (d.getData().getJobAttribute().equals("0")) {
                        islie.setVisibility(View.VISIBLE);
                        nian.setVisibility(View.GONE);
                    } else if (d.getData().getJobAttribute().equals("1")) {
                        islie.setVisibility(View.VISIBLE);
                        nian.setVisibility(View.GONE);
                    } else if (d.getData().getJobAttribute().equals("2")) {
                        islie.setVisibility(View.VISIBLE);
                        nian.setVisibility(View.VISIBLE);
                    }
                    // The single | evaluates both comparisons. Statuses "0" and "2" hide the call
                    // icon and show the status image; only "0" sets the pending image, so "2"
                    // keeps whatever image the layout has.
                    if (status.equals("0") | status.equals("2")) {
                        toCall.setVisibility(View.GONE);
                        image.setVisibility(View.VISIBLE);
                        if (status.equals("0")) {
                            image.setImageResource(R.mipmap.blbzdaichuli);
                        }
                    } else if (status.equals("1")) {
                        image.setVisibility(View.GONE);
                        toMess.setVisibility(View.GONE);
                        jbxxbjanniu.setVisibility(View.VISIBLE);
                        toCall.setVisibility(View.VISIBLE);
                        edit_txt.setVisibility(View.VISIBLE);
                        showData();
                        showWorkData();
                        initDataXinzi();
                    } else {
                        image.setVisibility(View.GONE);
                        jbxxbjanniu.setVisibility(View.GONE);
                        toCall.setVisibility(View.GONE);
                        edit_txt.setVisibility(View.GONE);
                        toCall.setVisibility(View.VISIBLE);
                        toMess.setVisibility(View.VISIBLE);
                    }
                    // The company and job summary below is filled for every successful response,
                    // whatever the status.
                    cvPath = d.getData().getBoleHelpListVO().getCvPath();
                    enterName.setText(d.getData().getEnterName());
                    qzxxxqbg22.setText(d.getData().getWorkFunctionName());
                    commission.setText(d.getData().getCommission() + "元/人");
                    enterSincerity.setText(d.getData().getEnterSincerity());
                    qzxxxqshijian2.setText(d.getData().getUpdateTime());
                    // Salary is shown as start-end, for example "5k" and "8k" give "5k-8k".
                    qzxxxqxinzi2.setText(d.getData().getFullPayStartName() + "-" + d.getData().getFullPayEndName());
                    qzxxxqgongsi22.setText(d.getData().getWorkArdessName() + "|" + d.getData().getEducationJobName() + "|" + d.getData().getWorkJobLifeName());
                    qzlbgongsibiaozhu.setText(d.getData().getEnterNature() + "|" + d.getData().getEnterNumber() + "人|" + d.getData().getEnterIndustry());
                    // The countdown row starts hidden on each load and is shown again only for
                    // candidate status "2" while the deadline has not passed.
                    findViewById(R.id.dateDiff).setVisibility(View.GONE);
                    // True only when status is none of "0", "1" or "2"; only then are the
                    // candidate's name, details and progress label filled.
                    if (!(status.equals("0") | status.equals("1") | status.equals("2"))) {
                        humanName.setText(d.getData().getBoleHelpListVO().getName());
                        diplomaName.setText(d.getData().getBoleHelpListVO().getAge() + "岁 | "
                                + d.getData().getBoleHelpListVO().getDiplomaName()
                                + " | " + d.getData().getBoleHelpListVO().getWorkYearName() + "年");
                        // Maps the candidate's status code to a bracketed label and a color; codes
                        // "6" and "7" are handled further down because their wording depends on
                        // jobAttribute.
                        if (d.getData().getBoleHelpListVO().getStatus().equals("0")) {
                            centerAudition.setText("【待反馈】");
                            centerAudition.setTextColor(Color.parseColor("#B04FC1"));
                        } else if (d.getData().getBoleHelpListVO().getStatus().equals("1")) {
                            centerAudition.setText("【不合适】");
                            centerAudition.setTextColor(Color.parseColor("#A6A6A6"));
                        } else if (d.getData().getBoleHelpListVO().getStatus().equals("2")) {
                            Log.e("BoleBangDetilsActivity", Utils.timeStrToSecond(d.getData().getServerDate()) + "----" + Utils.timeStrToSecond(d.getData().getTimingTime()));
                            Log.e("BoleBangDetilsActivity", d.getData().getServerDate() + "----" + d.getData().getTimingTime());
                            // Both times go through Utils.timeStrToSecond, and the countdown is
                            // set up only when the server time is not later than timingTime.
                            if (Utils.timeStrToSecond(d.getData().getServerDate()) <= Utils.timeStrToSecond(d.getData().getTimingTime())) {
                                findViewById(R.id.dateDiff).setVisibility(View.VISIBLE);
                                // The countdown gets the server time as its start rather than the
                                // device clock, along with the deadline and this activity.
                                csv4.setStopTime(Utils.timeStrToSecond(d.getData().getServerDate()), Utils.timeStrToSecond(d.getData().getTimingTime()), BoleBangDetilsActivity.this);
                                csv4.onAttachedToWindow();
                            }

                            centerAudition.setText("【邀面试】");
                            centerAudition.setTextColor(Color.parseColor("#EFBC42"));
                        } else if (d.getData().getBoleHelpListVO().getStatus().equals("3")) {
                            centerAudition.setText("【接受面试】");
                            centerAudition.setTextColor(Color.parseColor("#EFBC42"));
                        } else if (d.getData().getBoleHelpListVO().getStatus().equals("4")) {
                            centerAudition.setText("【拒绝面试】");
                            centerAudition.setTextColor(Color.parseColor("#A6A6A6"));
                        } else if (d.getData().getBoleHelpListVO().getStatus().equals("5")) {
                            centerAudition.setText("【面试中】");
                            centerAudition.setTextColor(Color.parseColor("#EFBC42"));
                        } else if (d.getData().getBoleHelpListVO().getStatus().equals("8")) {
                            centerAudition.setText("【未到场】");
                            centerAudition.setTextColor(Color.parseColor("#E95D5D"));
                        } else if (d.getData().getBoleHelpListVO().getStatus().equals("9")) {
                            centerAudition.setText("【企业未操作】");
                            centerAudition.setTextColor(Color.parseColor("#E95D5D"));
                        } else if (d.getData().getBoleHelpListVO().getStatus().equals("10")) {
                            centerAudition.setText("【伯乐未操作】");
                            centerAudition.setTextColor(Color.parseColor("#E95D5D"));
                        }
                        // Only "1" swaps in the other sex icon; any other value keeps the layout's
                        // icon.
                        if (d.getData().getBoleHelpListVO().getSex().equals("1")) {
                            sex.setImageResource(R.mipmap.blxqnv);
                        }

                        // For job attribute "0", codes "6" and "7" read as a resume-screening
                        // result; otherwise they read as a plain fail or pass.
                        if (d.getData().getJobAttribute().equals("0")) {
                            if (d.getData().getBoleHelpListVO().getStatus().equals("6")) {
                                centerAudition.setText("【简历筛选未通过】");
                                centerAudition.setTextColor(Color.parseColor("#A6A6A6"));
                            } else if (d.getData().getBoleHelpListVO().getStatus().equals("7")) {
                                centerAudition.setText("【简历筛选通过】");
                                centerAudition.setTextColor(Color.parseColor("#4FC1AA"));
                            }
                        } else {
                            if (d.getData().getBoleHelpListVO().getStatus().equals("6")) {
                                centerAudition.setText("【未通过】");
                                centerAudition.setTextColor(Color.parseColor("#A6A6A6"));
                            } else if (d.getData().getBoleHelpListVO().getStatus().equals("7")) {
                                centerAudition.setText("【通过】");
                                centerAudition.setTextColor(Color.parseColor("#E95D5D"));
                            }
                        }
                        // Inside this branch status is already not "1", so in practice this shows
                        // the entry form again for status "6".
                        if (status.equals("1") | status.equals("6")) {
                            image.setVisibility(View.GONE);
                            toMess.setVisibility(View.GONE);
                            jbxxbjanniu.setVisibility(View.VISIBLE);
                            toCall.setVisibility(View.VISIBLE);
                            edit_txt.setVisibility(View.VISIBLE);
                            showData();
                            showWorkData();
                            initDataXinzi();
                        }
                        // Opens the detail screen for this candidate with the job and status data
                        // from the same response, then closes this screen.
                        toMess.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Check.isFastClick gates the handler; when it returns false the
                                // tap is ignored, and the same guard is used on the other buttons.
                                if (!Check.isFastClick()) {
                                    return;
                                }
                                startActivity(new Intent(context, BangInformationActivity.class)
                                        .putExtra("JobAttribute", d.getData().getJobAttribute()).putExtra("xinzi", d.getData().getFullPayStartName() + "-" + d.getData().getFullPayEndName())
                                        .putExtra("workFunctionName", d.getData().getWorkFunctionName())
                                        .putExtra("CenterAudition", d.getData().getBoleHelpListVO().getStatus())
                                        .putExtra("centreId", d.getData().getBoleHelpListVO().getBoleHelpListId()));
                                // finish() removes this screen, so going back from
                                // BangInformationActivity does not return here.
                                finish();
                            }
                        });
                    }
                } else {
                    Error(d.getState(), d.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("helptrickdetails", String.valueOf(ex.getMessage()));
                // Network failures go to ConnectFailed with the exception message.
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

    @Event({R.id.tousu, R.id.back, R.id.toCall, R.id.chakanjianli, R.id.jbxxbjanniu,
            R.id.dateDiff, R.id.jbxxbjzhangxingbie, R.id.jbxxbjshengri, R.id.jbxxbjxingming, R.id.jianli_rel})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.tousu:
                // Opens the complaint screen with a fixed JobId of "1" and the record id taken
                // from the last details response.
                startActivity(new Intent(context, ComplaintActivity.class).putExtra("JobId", "1").putExtra("ComplaintsId", ComplaintsId));
                break;
            case R.id.back:
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.chakanjianli:
                // The preview page gets the resume path as its path query parameter; cvPath is
                // empty until a details response arrives.
                startActivity(new Intent(context, H5webview.class).putExtra("title", "简历预览").
                        putExtra("url", "http://www.backend.example/file/file.html?path=" + cvPath));
                break;
            case R.id.toCall:
                if (!Check.isFastClick()) {
                    return;
                }
                // Opens the bottom contact sheet; the URL argument is not read inside
                // showqfenxiang.
                showqfenxiang("http://dow.backend.example/zwfx.html");
                break;
            case R.id.dateDiff:
                // Calls showTimeString, which has no definition in this class.
                showTimeString();
                break;
            case R.id.jbxxbjanniu:
                if (!Check.isFastClick()) {
                    return;
                }
                // Fields are checked in this order: name, sex, birth date, education, work start;
                // the first empty one shows its prompt and stops the submit.
                if (StringUtils.isEmpty(jbxxbjzhang.getText().toString())) {
                    toastOnUi("请输入求职者姓名");
                    return;
                }
                if (StringUtils.isEmpty(jbxxbjzhangxingbie.getText().toString())) {
                    toastOnUi("请选择求职者性别");
                    return;
                }
                if (StringUtils.isEmpty(jbxxbjshengri.getText().toString())) {
                    toastOnUi("请选择出生日期");
                    return;
                }
                if (StringUtils.isEmpty(jbxxbjbenke.getText().toString())) {
                    toastOnUi("请选择学历");
                    return;
                }
                if (StringUtils.isEmpty(jbxxbjxingming.getText().toString())) {
                    toastOnUi("请选择工作年限");
                    return;
                }
                RequestParams params = new RequestParams("https://ru.backend.example/bolefast/helptrick/people");
                // Turns the display form "yyyy年MM月dd日" back into "yyyy-MM-dd" by picking split
                // elements 0–3, 5–6 and 8–9. With one element per character, "2015年03月09日" becomes
                // "2015-03-09". Text of five characters or fewer leaves personJobWork unchanged.
                if (jbxxbjxingming.length() > 5) {
                    personJobWork = jbxxbjxingming.getText().toString().split("")[0] + jbxxbjxingming.getText().toString().split("")[1] + jbxxbjxingming.getText().toString().split("")[2] + jbxxbjxingming.getText().toString().split("")[3] + "-" +
                            jbxxbjxingming.getText().toString().split("")[5] + jbxxbjxingming.getText().toString().split("")[6] + "-" +
                            jbxxbjxingming.getText().toString().split("")[8] + jbxxbjxingming.getText().toString().split("")[9];
                }
                // The same conversion for the birth date, for example "2000年06月01日" becomes
                // "2000-06-01"; jbxxbjshengris keeps its previous value if the text is short.
                if (jbxxbjshengri.length() > 5) {
                    jbxxbjshengris = jbxxbjshengri.getText().toString().split("")[0] + jbxxbjshengri.getText().toString().split("")[1] + jbxxbjshengri.getText().toString().split("")[2] + jbxxbjshengri.getText().toString().split("")[3] + "-" +
                            jbxxbjshengri.getText().toString().split("")[5] + jbxxbjshengri.getText().toString().split("")[6] + "-" +
                            jbxxbjshengri.getText().toString().split("")[8] + jbxxbjshengri.getText().toString().split("")[9];
                }
                // Anything other than "男" is sent as "1"; the validation above has already ruled
                // out empty text.
                if (jbxxbjzhangxingbie.getText().toString().equals("男")) {
                    sexs = "0";
                } else {
                    sexs = "1";
                }
                // This loading dialog is local to the submit and is closed in onFinished, apart
                // from the shared showDialog one.
                final AVLoadingIndicatorDialog dialog1 = new AVLoadingIndicatorDialog(context);
                dialog1.setCancelable(true);
                dialog1.setCanceledOnTouchOutside(false);
                dialog1.setMessage("Loading");
                dialog1.show();

                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                params.addBodyParameter("boleHelpId", boleHelpId);
                Log.e("text", boleHelpId);
                params.addBodyParameter("name", jbxxbjzhang.getText().toString());
                Log.e("text", jbxxbjzhang.getText().toString());
                params.addBodyParameter("sex", sexs);
                Log.e("text", sexs);
                params.addBodyParameter("bornDate", jbxxbjshengris);
                Log.e("text", jbxxbjshengris);
                // The education display name is turned into its id by EducationParesent.xueLiId
                // before it is sent.
                params.addBodyParameter("diplomaId", EducationParesent.xueLiId(jbxxbjbenke.getText().toString()));
                Log.e("text", EducationParesent.xueLiId(jbxxbjbenke.getText().toString()));
                params.addBodyParameter("workYear", personJobWork);
                Log.e("text", personJobWork);
                // An empty resume label means no file was chosen, so empty strings are sent.
                // Otherwise the file at resumeFile, from onActivityResult, is sent Base64-encoded
                // together with its name.
                if (StringUtils.isEmpty(jianli.getText().toString())) {
                    params.addBodyParameter("resumeFile", "");
                    params.addBodyParameter("resumeName", "");
                } else {
                    Log.e("resumeFile", resumeFile);
                    params.addBodyParameter("resumeFile", Utils.file2Base64(resumeFile));
                    params.addBodyParameter("resumeName", resumeName);
                    Log.e("resumeFile", Utils.file2Base64(resumeFile));
                    Log.e("resumeName", resumeName);
                }
                params.addBodyParameter("resumePath", "");
                Log.e("resumePath", "");
                // A CacheCallback is used, but onCache returns false.
                x.http().post(params, new Callback.CacheCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("helptrickpeople", result);
                        AllMoudel all = new Gson().fromJson(result, AllMoudel.class);

                        // On state "0" the server message is shown and init() reloads the record,
                        // which redraws the screen from the new status.
                        if (all.getState().equals("0")) {
                            toastOnUi(all.getMsg());
                            init();
                        } else {
                            toastOnUi(all.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.e("helptrickpeople", String.valueOf(ex.getMessage()));
                        ConnectFailed(ex.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        dialog1.dismiss();
                    }

                    @Override
                    public boolean onCache(String result) {
                        return false;
                    }
                });
                break;
            case R.id.jbxxbjzhangxingbie:
                if (!Check.isFastClick()) {
                    return;
                }
                // Bottom action sheet with two choices; picking one writes that text into the sex
                // field, which the submit then maps to "0" or "1".
                new ActionSheetDialog(context).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                        .addSheetItem("男", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        jbxxbjzhangxingbie.setText("男");
                                    }
                                })
                        .addSheetItem("女", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        jbxxbjzhangxingbie.setText("女");
                                    }
                                }).show();
                break;
            case R.id.jbxxbjshengri:
                if (!Check.isFastClick()) {
                    return;
                }
                // datePicker exists only after showData has run in an entry-form branch; it opens
                // at 2000-06-01 within its fixed range.
                datePicker.show("2000-06-01 00:00"); // 2000年06月01日 00时00分
                break;
            case R.id.jbxxbjxingming:
                if (!Check.isFastClick()) {
                    return;
                }
                // Opens on today's date, which showWorkData also stored in date, and the picker's
                // upper limit is the current time.
                datePickers.show(date);
                break;
            case R.id.jianli_rel:
                Intent intent = new Intent(context, FileUpActivity.class);
                // Request code 0 is the one onActivityResult checks for the resume file.
                startActivityForResult(intent, 0);
                break;
        }
    }

    Button blfxquxiao;
    ImageView blfxweixin, blfxpengyouquan;
    /**
     * Kept as a field because CallPhone and the copy-and-launch action cancel it after the dialog
     * has been built.
     */
    Dialog bottomDialog;


    /**
     * Builds a bottom sheet with three actions, cancel, call and copy-then-launch, sized to the
     * full screen width.
     */
    private void showqfenxiang(String url) {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.sharing_pop_up_box_bang, null);
        blfxweixin = contentView.findViewById(R.id.blfxweixin);
        blfxpengyouquan = contentView.findViewById(R.id.blfxpengyouquan);
        blfxquxiao = contentView.findViewById(R.id.blfxquxiao);

        blfxquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });
        blfxweixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call action needs CALL_PHONE. If the system wants a rationale, the app
                // details settings page opens; otherwise the permission is requested and the
                // result comes back in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                            Manifest.permission.CALL_PHONE)) {
                        Toast.makeText(context, "请授权！", Toast.LENGTH_LONG).show();
                        //引导用户到设置中去进行设置
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        //申请授权，第一个参数为上下文，第二个参数为要申请的权限，第三个参数为访问码
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }
                } else {
                    // Permission is already granted, so the call is placed at once to the number
                    // from the details response.
                    CallPhone(num);
                }

            }
        });
        blfxpengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows a confirm dialog; only pressing its positive button copies the text and
                // tries to launch the other app.
                new AlertDialog(context).builder()
                        .setTitle("提示")
                        .setMsg("微信号已复制,请前往微信搜索")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Copies the WeChat id when there is one, otherwise the phone
                                // number.
                                String string = StringUtils.isEmpty(enterWeChat) ? num : enterWeChat;
                                //获取剪贴板管理器：
                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                // 创建普通字符型ClipData
                                ClipData mClipData = ClipData.newPlainText("text", string);
                                // 将ClipData内容放到系统剪贴板里。
                                cm.setPrimaryClip(mClipData);

                                // Starts the launcher activity of the package named in the
                                // ComponentName in a new task; if no such activity exists, the
                                // catch shows a toast and the bottom sheet stays open.
                                try {
                                    Intent intent = new Intent(Intent.ACTION_MAIN);
                                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setComponent(cmp);
                                    startActivity(intent);
                                    bottomDialog.cancel();
                                } catch (ActivityNotFoundException e) {
                                    toastOnUi("检查到您手机没有安装微信，请安装后使用该功能");
                                }
                            }
                        }).show();
            }
        });
        bottomDialog.setContentView(contentView);
        // Content view layout params are read after setContentView so the width can be set to the
        // full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // The dialog window sits at the bottom of the screen and uses the bottom-sheet animation.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 0 that carry data are used; the name labels the resume field,
        // and the path is kept for Base64 encoding at submit.
        if (requestCode == 0 && data != null) {
            resumeName = data.getStringExtra("resumeName");
            resumeFile = data.getStringExtra("resumePath");
            Log.e("resumeFile", resumeFile);
            Log.e("resumeName", resumeName);
            jianli.setText(resumeName);
        }
    }

    /**
     * Created by showData and showWorkData, so both stay null until an entry-form branch in init()
     * has run.
     */
    private CustomDatePicker datePicker, datePickers;
    private String time, date;
    /**
     * Work start and birth date in "yyyy-MM-dd" form, built from the display text at submit.
     */
    String personJobWork;
    String jbxxbjshengris = "";
    String sexs = "";
    String resumeName = "";
    String resumeFile = "";
    /**
     * The enterprise phone from the details response; it is used for dialing and as the fallback
     * text to copy.
     */
    private String num;
    private String enterWeChat;
    String ComplaintsId = "";

    /**
     * Builds the birthday picker. Its range is fixed from 1940-01-01 to 2003-06-01, and the picked
     * time is shown as year/month/day text.
     */
    private void showData() {
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // Keeps only the date part, for example "2024-05-06 10:20:30" gives "2024-05-06".
        date = time.split(" ")[0];
        datePicker = new CustomDatePicker(this, "请选择生日日期", new CustomDatePicker.ResultHandler() {
            @Override
            @SuppressLint("SetTextI18n")
            public void handle(String time) { // 回调接口，获得选中的时间
                // Reads split elements 0–3, 5–6 and 8–9 of the picked "yyyy-MM-dd ..." string.
                // With one element per character, "1998-07-15 00:00" shows as "1998年07月15日".
                jbxxbjshengri.setText(time.split("")[0] + time.split("")[1] + time.split("")[2] + time.split("")[3] + "年" +
                        time.split("")[5] + time.split("")[6] + "月" + time.split("")[8] + time.split("")[9] + "日");
            }
        }, "1940-01-01 00:00", "2003-06-01 00:00");
        // Shows date columns only and turns off whole-list looping; day and month columns are set
        // to loop on their own.
        datePicker.showSpecificTime(false); // 不显示时和分
        datePicker.setIsLoop(false); // 不允许循环滚动
        datePicker.setDayIsLoop(true);
        datePicker.setMonIsLoop(true);
    }

    /**
     * Reloads the education names into jbxxbjbenkelist and wires the benke row to a wheel dialog
     * over that list.
     */
    private void initDataXinzi() {
        // Cleared first so a reload after a submit does not add the names twice.
        jbxxbjbenkelist.clear();
        RequestParams params = new RequestParams("https://ru.backend.example/dicbasic/getbasic");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        // Dictionary id "2" is the education list, as the log tags and failure toast here show.
        params.addBodyParameter("id", "2");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("学历获取成功", result);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    // The data field is read as a string and parsed again, then each entry of its
                    // content array adds its name in server order.
                    JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                    JSONArray jsonArray = jsonObject1.getJSONArray("content");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        jbxxbjbenkelist.add(jsonObject2.getString("name"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    toastOnUi("学历获取失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("学历获取失败", ex.toString());
                ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
        // The click opens the dialog on the same list object, so a tap before the request returns
        // shows the names loaded so far.
        findViewById(R.id.benke).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChoiceDialog(jbxxbjbenke, jbxxbjbenkelist, 3);
            }
        });
    }

    /**
     * Shows a bottom wheel dialog over dialoglist, starting at index position; the target TextView
     * is handed to the dialog itself.
     */
    private void showChoiceDialog(TextView jbxxtvdazi, ArrayList<String> dialoglist, int position) {
        final WheelListDialog dialog = new WheelListDialog(context, dialoglist, position, jbxxtvdazi, "选择您的学历");
        dialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel and OK both just close the dialog here; this listener does not write
                // anything.
                switch (v.getId()) {
                    case R.id.btCancel:
                        dialog.dismiss();
                        break;
                    case R.id.btOk:
                        dialog.dismiss();
                        break;
                }
            }
        });
        // The window is placed at the bottom with the same animation as the contact sheet.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }

    /**
     * Builds the work-start picker, ranging from 1940-01-01 up to the current time; it also
     * refreshes time and date, which jbxxbjxingming uses as its opening day.
     */
    private void showWorkData() {
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        date = time.split(" ")[0];
        datePickers = new CustomDatePicker(this, "请选择开始工作时间", new CustomDatePicker.ResultHandler() {
            @Override
            @SuppressLint("SetTextI18n")
            public void handle(String time) { // 回调接口，获得选中的时间
                // Same character picking as the birthday picker, for example "2015-03-09 00:00"
                // shows as "2015年03月09日".
                jbxxbjxingming.setText(time.split("")[0] + time.split("")[1] + time.split("")[2] + time.split("")[3] + "年" +
                        time.split("")[5] + time.split("")[6] + "月" + time.split("")[8] + time.split("")[9] + "日");
            }
        }, "1940-01-01 00:00", time);
        datePickers.showSpecificTime(false); // 不显示时和分
        datePickers.setIsLoop(false); // 不允许循环滚动
        datePickers.setDayIsLoop(true);
        datePickers.setMonIsLoop(true);
    }


    /**
     * 拨打电话（直接拨打）
     *
     * @param telPhone 电话
     **/
    private void CallPhone(String telPhone) {
        // Dials straight away with ACTION_CALL, which needs CALL_PHONE granted, then closes the
        // bottom sheet; bottomDialog must already exist, so this runs only after showqfenxiang.
        Intent intent = new Intent();
        // 系统默认的action，用来打开默认的电话界面
        intent.setAction(Intent.ACTION_CALL);
        // 需要拨打的号码
        intent.setData(Uri.parse("tel:" + telPhone));
        startActivity(intent);
        // The sheet is closed only after startActivity returns.
        bottomDialog.cancel();
    }

    /**
     * 权限申请的结果回调
     *
     * @param requestCode  申请码
     * @param permissions 权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the CALL_PHONE request from the contact sheet is handled here.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // 请求被中断时结果数组为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                // The call is placed only when the first result is granted; a denial does nothing.
                CallPhone(num);
            }
        }

    }

}
