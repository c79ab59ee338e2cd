/*
 * Lets a recommender submit a job seeker for a job in a single multipart POST: name, sex, birth
 * date, education, work start date, phone and a resume file. onCreate builds the two date pickers
 * and starts loading the education names, so these are ready before the user can tap a field. The
 * resume comes back from FileUpActivity through onActivityResult. The submit button checks the
 * fields in a fixed order and stops at the first gap with a toast. It then sends the values as
 * shown in the views, together with boleId and jobWanfedId from userSettings, and a reply with
 * state "0" leads to showHelpZhao.
 */
package com.ixleno.rulh.bolebecome.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.AllMoudel;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.gerenziliao.EducationParesent;
import com.ixleno.rulh.news.ui.FileUpActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.utils.YanZheng;
import com.ixleno.rulh.widget.AVLoadingIndicatorDialog;
import com.ixleno.rulh.widget.ActionSheetDialog;
import com.ixleno.rulh.widget.ContainsEmojiEditText;
import com.ixleno.rulh.widget.WheelListDialog;
import com.ixleno.rulh.widget.shouyexuanzetime.CustomDatePicker;

import java.io.File;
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

@ContentView(R.layout.activity_bang)
public class BoleToHelpActivity extends BaseActivity {

    @ViewInject(R.id.all)
    LinearLayout all;
    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;
    @ViewInject(R.id.qzxxxqgongsi22)
    TextView qzxxxqgongsi22;
    @ViewInject(R.id.qzxxxqbg22)
    TextView qzxxxqbg22;
    @ViewInject(R.id.qzxxxqxinzi2)
    TextView qzxxxqxinzi2;
    @ViewInject(R.id.qzxxxqshijian2)
    TextView qzxxxqshijian2;
    @ViewInject(R.id.qzlbgongsibiaozhu)
    TextView qzlbgongsibiaozhu;
    @ViewInject(R.id.image)
    ImageView image;
    @ViewInject(R.id.humanName)
    TextView humanName;
    @ViewInject(R.id.phone_ed)
    EditText phone_ed;
    @ViewInject(R.id.enterName)
    TextView enterName;
    @ViewInject(R.id.commission)
    TextView commission;
    @ViewInject(R.id.centerAudition)
    TextView centerAudition;
    @ViewInject(R.id.enterSincerity)
    TextView enterSincerity;
    @ViewInject(R.id.jbxxbjzhang)
    ContainsEmojiEditText jbxxbjzhang;
    @ViewInject(R.id.jbxxbjzhangxingbie)
    TextView jbxxbjzhangxingbie;
    @ViewInject(R.id.jbxxbjshengri)
    EditText jbxxbjshengri;
    @ViewInject(R.id.jbxxbjbenke)
    TextView jbxxbjbenke;
    @ViewInject(R.id.jbxxbjxingming)
    EditText jbxxbjxingming;
    @ViewInject(R.id.jianli)
    TextView jianli;
    @ViewInject(R.id.rankCb)
    CheckBox rankCb;
    @ViewInject(R.id.jbxxbjanniu)
    Button jbxxbjanniu;
    @ViewInject(R.id.islie)
    LinearLayout islie;
    @ViewInject(R.id.sex)
    ImageView sex;
    String centreId = "";
    String boleHelpId = "";
    String status = "";
    @ViewInject(R.id.nian)
    ImageView nian;
    @ViewInject(R.id.toMess)
    RelativeLayout toMess;
    @ViewInject(R.id.toCall)
    ImageView toCall;
    @ViewInject(R.id.edit_txt)
    ScrollView edit_txt;
    @ViewInject(R.id.diplomaName)
    TextView diplomaName;
    /**
     * Built in onCreate by showData and showWorkData. They must exist before onClick calls show on
     * them, since there is no null check.
     */
    private CustomDatePicker datePicker;
    private CustomDatePicker datePickers;
    /**
     * Current time as yyyy-MM-dd HH:mm:ss. showData and showWorkData both overwrite it, and
     * showWorkData uses it as the work picker's upper bound.
     */
    private String time;
    /**
     * Date part of time, e.g. a time of 2000-06-01 00:00:00 gives 2000-06-01. The work picker
     * opens on it.
     */
    private String date;
    String personJobWork;
    private String num;
    private String enterWeChat;
    /**
     * Education names that initDataXinzi fills from the server reply and the benke chooser offers.
     * The list is empty until that request succeeds.
     */
    private ArrayList<String> jbxxbjbenkelist = new ArrayList<>();
    /**
     * Copied from the birth date field at submit time, so it holds the display form built by the
     * picker handler, such as 2000年06月01日.
     */
    String jbxxbjshengris = "";
    /**
     * Set on submit: "0" for the text 男 and "1" for any other text.
     */
    String sexs = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        titleBiaoti.setText("快速推荐");
        inits();

        // Order matters here: both pickers are created before the user can tap the birth date or
        // work date fields.
        showData();
        showWorkData();

        // Besides loading the names, this also attaches the education chooser to R.id.benke.
        initDataXinzi();
    }

    private void inits() {
    }

    /**
     * Path that FileUpActivity returns under "resumePath". It stays empty until a file is picked,
     * and submit refuses to post while it is empty.
     */
    String resumeFile = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the startActivityForResult call for jianli_rel. Any returned
        // intent updates the resume, whatever the result code.
        if (requestCode == 0 && data != null) {
            resumeName = data.getStringExtra("resumeName");
            resumeFile = data.getStringExtra("resumePath");
            Log.e("resumeFile", resumeFile);
            Log.e("resumeName", resumeName);
            jianli.setText(resumeName);
        }
    }

    Dialog bottomDialog;

    ImageView blfxweixin;
    ImageView blfxpengyouquan;
    Button blfxquxiao;

    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    /**
     * Display name from the same result. It is shown in jianli and sent as resumeName with the
     * upload.
     */
    String resumeName = "";

    /**
     * Single handler for all the listed views. Each case returns without acting when
     * Check.isFastClick() is false.
     */
    @Event({R.id.back, R.id.history,R.id.toShow,
            R.id.jianli_rel,R.id.jbxxbjzhangxingbie,
            R.id.jbxxbjshengri,R.id.jbxxbjxingming,
            R.id.jbxxbjanniu})
    private void onClick(View v) {
        switch (v.getId()) {
           case R.id.back:
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.history:
                if (!Check.isFastClick()) {
                    return;
                }
                startActivity(new Intent(context, BoleHelpHistoryActivity.class));
               break;
            case R.id.jianli_rel:
                if (!Check.isFastClick()) {
                    return;
                }
                Intent toWorkFile = new Intent(context, FileUpActivity.class);
                startActivityForResult(toWorkFile, 0);
                break;

            case R.id.toShow:
                if (!Check.isFastClick()) {
                    return;
                }

                // The passed listener only closes the popup held in mPopupWindowsss.
                showGuiZeView(all, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindowsss.dismiss();
                    }
                });
                break;

            case R.id.jbxxbjanniu:

                if (!Check.isFastClick()) {
                    return;
                }
                // Checks run top to bottom, and the first failing one shows its toast and returns,
                // so at most one message appears per tap. The order is name, sex, birth date,
                // education, work date in jbxxbjxingming, resume file, phone presence, phone
                // format, and last the match checkbox.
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
                if (StringUtils.isEmpty(resumeFile)) {
                    toastOnUi("请上传简历");

                    return;
                }
                if (StringUtils.isEmpty(phone_ed.getText().toString())) {
                    toastOnUi("请填写联系方式");
                    return;
                }
                if (!YanZheng.isMobileNO(phone_ed.getText().toString())) {
                    toastOnUi("请输入正确的手机号");
                    return;
                }
                if (!rankCb.isChecked()) {
                    toastOnUi("请确认推荐的简历和职位是否相符");
                    return;
                }

                // Not cancelable, so the user cannot close it while the upload runs. onFinished
                // closes it after success or error.
                final AVLoadingIndicatorDialog loadingDialog = new AVLoadingIndicatorDialog(context);
                loadingDialog.setCancelable(false);
                loadingDialog.setMessage("Loading");
                loadingDialog.show();
                RequestParams params = new RequestParams("https://ru.jobsite.example/bolefast/fast/add/v4");
                // jbxxbjxingming holds the work start date picked in showWorkData, so workYear is
                // sent as that 年月日 display text, not as a number of years.
                personJobWork = jbxxbjxingming.getText().toString();
                jbxxbjshengris = jbxxbjshengri.getText().toString();
                // Only the exact text 男 maps to "0". 女 or any other text becomes "1".
                if (jbxxbjzhangxingbie.getText().toString().equals("男")) {
                    sexs = "0";
                } else {
                    sexs = "1";
                }
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                // boleId and jobWanfedId come from userSettings and are sent as empty strings when
                // they were never stored.
                params.addBodyParameter("boleId", userSettings.getString("boleId", ""));
                Log.e("text", userSettings.getString("boleId", ""));
                params.addBodyParameter("jobWanfedId", userSettings.getString("jobWanfedId", ""));
                Log.e("text", userSettings.getString("jobWanfedId", ""));

                params.addBodyParameter("name", jbxxbjzhang.getText().toString());
                Log.e("text", jbxxbjzhang.getText().toString());
                params.addBodyParameter("sex", sexs);
                Log.e("text", sexs);
                params.addBodyParameter("bornDate", jbxxbjshengris);
                params.addBodyParameter("ifNot", "0");
                Log.e("text", jbxxbjshengris);
                // The education is sent as the id that EducationParesent.xueLiId gives for the
                // shown name, not as the name itself.
                params.addBodyParameter("diplomaId", EducationParesent.xueLiId(jbxxbjbenke.getText().toString()));
                Log.e("text", EducationParesent.xueLiId(jbxxbjbenke.getText().toString()));
                params.addBodyParameter("workYear", personJobWork);
                Log.e("text", personJobWork);
                params.addBodyParameter("resumeName", resumeName);
                params.addBodyParameter("phone", phone_ed.getText().toString());
                Log.e("resumeName", resumeName);
                Log.e("resumeFile",resumeFile);
                // Multipart is switched on before the File parameter is added, so the body goes
                // out as multipart form data with the resume as a file part.
                params.setMultipart(true);
                params.addBodyParameter("resumeFile", new File(resumeFile));

                // 60000 ms gives a 60 second connect timeout.
                params.setConnectTimeout(60000);
                Log.e("resumePath", "");
                x.http().post(params, new Callback.CacheCallback<String>() {
                    @Override
                    public boolean onCache(String s) {
                        return false;
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.e("helptrickpeople", s);
                        AllMoudel allMoudel = new Gson().fromJson(s, AllMoudel.class);
                        // Only state "0" counts as success. For any other state the server's msg
                        // is shown and the form stays filled for another try.
                        if (allMoudel.getState().equals("0")) {
                            showHelpZhao();
                        } else {
                            toastOnUi(allMoudel.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        Log.e("helptrickpeople", String.valueOf(throwable.getMessage()));
                        // ConnectFailed receives the throwable's message, which may be null.
                        ConnectFailed(throwable.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException e) {

                    }

                    @Override
                    public void onFinished() {
                        loadingDialog.dismiss();
                    }
                });
            break;
            case R.id.jbxxbjshengri:
                if (!Check.isFastClick()) {
                    return;
                }
                // Always opens on the fixed 2000-06-01 00:00, inside the 1940–2003 range, not on
                // the field's current value.
                datePicker.show("2000-06-01 00:00");
                break;
            case R.id.jbxxbjxingming:
                if (!Check.isFastClick()) {
                    return;
                }
                // Opens on the date stored in date, which is today's date from when showWorkData
                // ran.
                datePickers.show(date);
                break;
            case R.id.jbxxbjzhangxingbie:
                if (!Check.isFastClick()) {
                    return;
                }
                // The chosen sheet item writes 男 or 女 into the field, and submit later maps that
                // text to "0" or "1".
                new ActionSheetDialog(context)
                        .builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("男", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        jbxxbjzhangxingbie.setText("男");
                                    }
                                })
                        .addSheetItem("女", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                jbxxbjzhangxingbie.setText("女");
                            }
                        }).show();
                break;
        }
    }


    //生日日期选择
    private void showData() {
        // Same computation as in showWorkData. Whichever runs last leaves its values in time and
        // date, and onCreate calls showWorkData second.
        time = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        date = time.split(" ")[0];
        // Birth dates can be picked only between 1940-01-01 00:00 and 2003-06-01 00:00.
        datePicker = new CustomDatePicker(this, "请选择生日日期", new CustomDatePicker.ResultHandler() {
            @SuppressLint("SetTextI18n")
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Splitting on the empty string yields single characters. Indexes 0–3, 5–6 and 8–9
                // pick year, month and day and skip the dashes, so a pick of 2000-06-01 00:00
                // shows as 2000年06月01日.
                jbxxbjshengri.setText(time.split("")[0] + time.split("")[1] + time.split("")[2] + time.split("")[3] + "年" + time.split("")[5] + time.split("")[6] + "月" + time.split("")[8] + time.split("")[9] + "日");
            }
        }, "1940-01-01 00:00", "2003-06-01 00:00"); // 日期格式为 yyyy-MM-dd HH:mm

        datePicker.showSpecificTime(false); // 不显示时和分
        datePicker.setIsLoop(false); // 不允许循环滚动
        datePicker.setDayIsLoop(true); // 日循环
        datePicker.setMonIsLoop(true); // 月循环
    }


    //学历列表
    private void initDataXinzi() {
        // Clearing first keeps names from an earlier load from being listed twice.
        jbxxbjbenkelist.clear();
        RequestParams params = new RequestParams("https://ru.jobsite.example/dicbasic/getbasic");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("id", "2");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("学历获取成功", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The data value is read as a string and parsed again. The reply must carry
                    // data as an object, or as a JSON string of one, with a content array whose
                    // items each have a name.
                    JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                    JSONArray jsonArray = jsonObject1.getJSONArray("content");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject js = jsonArray.getJSONObject(i);
                        jbxxbjbenkelist.add(js.getString("name"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
        // The listener is set right away while the request may still be running, so a tap before
        // the reply hands the dialog a list that is still empty.
        findViewById(R.id.benke).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChoiceDialog(jbxxbjbenke, jbxxbjbenkelist, 3);
            }
        });
    }


    /**
     * Opens a WheelListDialog over list at the bottom of the screen with a slide animation.
     * choiceType 3 and text are passed through to the dialog.
     */
    private void showChoiceDialog(final TextView text, ArrayList<String> list, final int choiceType) {
        final WheelListDialog dialog = new WheelListDialog(context, list, choiceType, text, "选择您的学历");
        // Both buttons only dismiss the dialog. This listener writes nothing into text itself.
        dialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可根据自己需求调整显示的位置
        window.setWindowAnimations(R.style.BottomDialog_Animation); // 添加动画
        dialog.show();
    }


    //工作年限时间选择
    private void showWorkData() {
        // Takes the current time again, so the work picker's upper bound is the moment it is
        // built.
        time = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        date = time.split(" ")[0];
        // The range runs from 1940-01-01 00:00 up to the current time, so no future start date can
        // be picked.
        datePickers = new CustomDatePicker(this, "请选择开始工作时间", new CustomDatePicker.ResultHandler() {
            @SuppressLint("SetTextI18n")
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Same character-index rebuild as the birth date handler, but the result goes into
                // jbxxbjxingming.
                jbxxbjxingming.setText(time.split("")[0] + time.split("")[1] + time.split("")[2] + time.split("")[3] + "年" + time.split("")[5] + time.split("")[6] + "月" + time.split("")[8] + time.split("")[9] + "日");
            }
        }, "1940-01-01 00:00", time); // 日期格式为 yyyy-MM-dd HH:mm

        datePickers.showSpecificTime(false); // 不显示时和分
        datePickers.setIsLoop(false); // 不允许循环滚动
        datePickers.setDayIsLoop(true); // 日循环
        datePickers.setMonIsLoop(true); // 月循环
    }

}
