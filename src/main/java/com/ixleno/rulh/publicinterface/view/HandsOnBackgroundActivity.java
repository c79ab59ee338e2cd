/*
 * Provides a form for adding, viewing, editing or deleting one work-experience entry, backed by
 * the jobbasic resume endpoints over xUtils HTTP posts. onCreate builds the two date pickers
 * first, then uses the "resumeId" extra to pick a mode: with an id it loads that entry into the
 * form and shows the delete and update buttons, and without one only the add button stays. The add
 * and update buttons both check that every field is filled. They then turn the displayed
 * "yyyy年MM月dd日" dates back into "yyyy-MM-dd", check the start/end pair with
 * Utils.getTimeCompareSize and post the form. A state of "0" in any response counts as success and
 * closes the activity; other states go to the base class's Error handler.
 */
package com.ixleno.rulh.publicinterface.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bean.RequestSpon;
import com.ixleno.rulh.publicinterface.bean.HandsOnBackgroundBeanRes;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.utils.Utils;
import com.ixleno.rulh.widget.ContainsEmojiEditText;
import com.ixleno.rulh.widget.shouyexuanzetime.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_hands_on_back)
public class HandsOnBackgroundActivity extends BaseActivity {
    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;
    @ViewInject(R.id.delete_gongzuo)
    LinearLayout delete_gongzuo;
    @ViewInject(R.id.xmjybjanniuxinagmu_gongzuo)
    Button xmjybjanniuxinagmu_gongzuo;
    @ViewInject(R.id.xmjybjanniuxinagmu_gongzuocc)
    Button xmjybjanniuxinagmu_gongzuocc;
    @ViewInject(R.id.kaishishijian_gongzuojingli)
    TextView kaishishijianGongzuojingli;
    @ViewInject(R.id.jieshushijian_gongzuojingli)
    TextView jieshushijianGongzuojingli;
    /**
     * Multi-line description field; its character count is mirrored into xianzhiweizigeshu11 by
     * the watcher added in onCreate and after loading.
     */
    @ViewInject(R.id.sxyxxzyq)
    ContainsEmojiEditText sxyxxzyq;
    @ViewInject(R.id.xianzhiweizigeshu11)
    TextView xianzhiweizigeshu11;
    @ViewInject(R.id.sxyxxinzi1_gongzuojingli)
    ContainsEmojiEditText sxyxxinzi1Gongzuojingli;
    @ViewInject(R.id.gongzuojingli_gongzuozhiwei)
    TextView gongzuojingliGongzuozhiwei;
    /**
     * Picker for the start date; its result is written into kaishishijianGongzuojingli as
     * "yyyy年MM月dd日".
     */
    private CustomDatePicker datePicker;
    /**
     * Picker for the end date; it also accepts results shorter than four characters, which are
     * shown unchanged.
     */
    private CustomDatePicker datePickerRuxue;
    /**
     * Current moment as "yyyy-MM-dd HH:mm:ss", used as the latest selectable time of both pickers.
     */
    private String time;
    /**
     * Date part of time, e.g. "2021-03-09", passed as the initial selection whenever a picker is
     * shown.
     */
    private String date;
    /**
     * Set from the end-date text when add or update is pressed; update overwrites it with the dash
     * form before sending.
     */
    String endDate;
    String startDate;
    /**
     * Id of the entry being edited; empty or null means a new entry, and it drives button
     * visibility and whether the detail request is made.
     */
    String resumeId;
    /**
     * Only filled from the loaded record, and sent back unchanged with the update request.
     */
    String personJobId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity in the shared PublicWay.activityList.
        PublicWay.activityList.add(this);
        titleBiaoti.setText("工作经历");
        // Must run before any click can reach the pickers, because it creates datePicker and
        // datePickerRuxue and sets time and date.
        showData();
        resumeId = getIntent().getStringExtra("resumeId");
        // Edit mode swaps the add button for the update button and shows delete; create mode keeps
        // the layout's add button and hides delete.
        if (StringUtils.isNotEmpty(resumeId)) {
            delete_gongzuo.setVisibility(View.VISIBLE);
            xmjybjanniuxinagmu_gongzuocc.setVisibility(View.VISIBLE);
            xmjybjanniuxinagmu_gongzuo.setVisibility(View.GONE);
        }else{
            delete_gongzuo.setVisibility(View.GONE);
        }
        // Loads the existing entry only in edit mode; the form stays empty for a new entry.
        if (StringUtils.isNotEmpty(resumeId)) {
            String url = "https://api.example/person/jobbasic/resume/get";
            RequestParams params = new RequestParams(url);
            params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
            params.addBodyParameter("resumeId", resumeId);
            showDialog("");
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.i("根据ID获取工作经历详情成功", result);
                    Gson gson = new Gson();
                    HandsOnBackgroundBeanRes handsOnBackgroundBeanRes = gson.fromJson(result, HandsOnBackgroundBeanRes.class);
                    HandsOnBackgroundBeanRes.DataBean data = handsOnBackgroundBeanRes.getData();
                    // Fields are filled only when state is "0"; the data bean is read before this
                    // check but used only inside it.
                    if (handsOnBackgroundBeanRes.getState().equals("0")) {
                        String endDate = data.getEndDate();
                        // An end date shorter than four characters is not a calendar date and is
                        // shown as received.
                        if (endDate.length()<4){
                            jieshushijianGongzuojingli.setText(endDate);
                        }else {
                            // The string is split into single characters, and characters 0–3, 5–6
                            // and 8–9 of a "yyyy-MM-dd" value are joined with 年, 月 and 日, e.g.
                            // "2019-07-01" becomes "2019年07月01日".
                            jieshushijianGongzuojingli.setText(endDate.split("")[0] + endDate.split("")[1] + endDate.split("")[2] + endDate.split("")[3] + "年" + endDate.split("")[5] + endDate.split("")[6] + "月" + endDate.split("")[8] + endDate.split("")[9] + "日");
                        }
                        sxyxxzyq.setText(data.getResumeDescribe());
                        // Sets the counter once for the loaded text, matching what the text
                        // watcher reports for later edits.
                        xianzhiweizigeshu11.setText(sxyxxzyq.getText().length()+"");
                        sxyxxinzi1Gongzuojingli.setText(data.getResumeName());
                        // Kept so the update request can send it back.
                        personJobId = data.getPersonJobId();
                        gongzuojingliGongzuozhiwei.setText(data.getResumePosition());
                        String startDate = data.getStartDate();
                        // The start date is always treated as a full "yyyy-MM-dd" value, with no
                        // short-text branch as for the end date.
                        kaishishijianGongzuojingli.setText(startDate.split("")[0] + startDate.split("")[1] + startDate.split("")[2] + startDate.split("")[3] + "年" + startDate.split("")[5] + startDate.split("")[6] + "月" + startDate.split("")[8] + startDate.split("")[9] + "日");
                    } else {
                        Error(handsOnBackgroundBeanRes.getState(), handsOnBackgroundBeanRes.getMsg());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.i("根据ID获取工作经历详情失败", ex.toString());
                    // The failure message is passed to the base class's ConnectFailed handler.
                    ConnectFailed(ex.getMessage());
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // xUtils calls onFinished after success, error or cancel, so the progress
                    // dialog is closed in every outcome.
                    dismissDialog();
                }
            });
        }
        // Updates the length counter after every edit of the description.
        sxyxxzyq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                int length = content.length();
                xianzhiweizigeshu11.setText(length + "");
            }
        });
    }




    /**
     * xUtils routes clicks from all six listed view ids to this single method, which branches on
     * the view id.
     */
    @Event({R.id.back,
            R.id.delete_gongzuo,
            R.id.gongsi_kaishi,
            R.id.gongsi_jieshu,
            R.id.xmjybjanniuxinagmu_gongzuo,
            R.id.xmjybjanniuxinagmu_gongzuocc})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Each case goes on only when Check.isFastClick() returns true; otherwise the
                // click is ignored.
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.delete_gongzuo:
                if (!Check.isFastClick()) {
                    return;
                }
                // Delete is only reachable in edit mode, since the button is hidden when resumeId
                // is empty.
                String url = "https://api.example/person/jobbasic/resume/del";
                RequestParams params = new RequestParams(url);
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                params.addBodyParameter("resumeId", resumeId);
                showDialog("");
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.i("根据ID删除工作经历信息成功", result);
                        Gson gson = new Gson();
                        RequestSpon requestSpon = gson.fromJson(result, RequestSpon.class);
                        // On state "0" the server's message is shown and the activity closes;
                        // other states go to Error.
                        if (requestSpon.getState().equals("0")) {
                            toastOnUi(requestSpon.getMsg());
                            finish();
                        } else {
                            Error(requestSpon.getState(), requestSpon.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.i("根据ID删除工作经历信息失败", ex.toString());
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
            case R.id.gongsi_kaishi:
                if (!Check.isFastClick()) {
                    return;
                }
                // Opens the start picker at today's date; the chosen value arrives in the handler
                // built in showData.
                datePicker.show(date);
                break;
            case R.id.gongsi_jieshu:
                if (!Check.isFastClick()) {
                    return;
                }
                // The end picker gets setZhijin(true) before each show.
                datePickerRuxue.setZhijin(true);
                datePickerRuxue.show(date);
                break;
            //工作经历职位保存
            case R.id.xmjybjanniuxinagmu_gongzuo:
                if (!Check.isFastClick()) {
                    return;
                }
                // Dates are read back from the labels, so they hold the "yyyy年MM月dd日" display form
                // or the short end-date text.
                endDate = jieshushijianGongzuojingli.getText().toString();
                String resumeDescribe = sxyxxzyq.getText().toString();
                String resumeName = sxyxxinzi1Gongzuojingli.getText().toString();
                String resumePosition = gongzuojingliGongzuozhiwei.getText().toString();
                startDate = kaishishijianGongzuojingli.getText().toString();
                // Fields are checked in a fixed order (name, position, start, end, description),
                // and only the first empty one produces a toast.
                if (StringUtils.isEmpty(resumeName)) {
                    Toast.makeText(context, "该公司中名称不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(resumePosition)) {
                    Toast.makeText(context, "在该公司中，您担任的职位不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(startDate)) {
                    Toast.makeText(context, "在该公司中，开始的时间不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(endDate)) {
                    Toast.makeText(context, "在该公司中，结束的时间不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(resumeDescribe)) {
                    Toast.makeText(context, "经历描述不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Re-reads both labels; the values equal startDate and endDate read above.
                String xxxxa = kaishishijianGongzuojingli.getText().toString();
                String yy = jieshushijianGongzuojingli.getText().toString();

                // The display form keeps year, month and day at the same positions as the dash
                // form, so the same indices turn "2019年07月01日" into "2019-07-01".
                String mStartTime = xxxxa.split("")[0] + xxxxa.split("")[1] + xxxxa.split("")[2] + xxxxa.split("")[3] + "-" + xxxxa.split("")[5] + xxxxa.split("")[6] + "-" + xxxxa.split("")[8] + xxxxa.split("")[9];

                // The order check is skipped for end texts of four characters or fewer, which are
                // not dates.
                if (yy.length() > 4) {
                    String mEndTime = yy.split("")[0] + yy.split("")[1] + yy.split("")[2] + yy.split("")[3] + "-" + yy.split("")[5] + yy.split("")[6] + "-" + yy.split("")[8] + yy.split("")[9];
                    int da = Utils.getTimeCompareSize(mStartTime, mEndTime);
                    Log.e("da",da+"");
                    // A comparison result of 1 or 2 rejects the pair, clears both date labels and
                    // stops before any request is sent.
                    if (da == 2 | da == 1) {
                        kaishishijianGongzuojingli.setText("");
                        jieshushijianGongzuojingli.setText("");
                        Toast.makeText(context, "时间非法,请重新输入!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                String url1 = "https://api.example/person/jobbasic/resume/add";
                RequestParams params1 = new RequestParams(url1);
                params1.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                // A new entry is tied to the stored humanId rather than to a resume id.
                params1.addBodyParameter("humanId", SharedPrefer.getHumanId());
                params1.addBodyParameter("resumeDescribe", resumeDescribe);
                params1.addBodyParameter("resumeName", resumeName);
                params1.addBodyParameter("resumePosition", resumePosition);
                params1.addBodyParameter("startDate", startDate.split("")[0] + startDate.split("")[1] + startDate.split("")[2] + startDate.split("")[3] + "-" + startDate.split("")[5] + startDate.split("")[6] + "-" + startDate.split("")[8] + startDate.split("")[9]);
                // Only a full end date is converted to the dash form; a short end text is sent as
                // shown.
                if (endDate.length()>4){
                params1.addBodyParameter("endDate", endDate.split("")[0] + endDate.split("")[1] + endDate.split("")[2] + endDate.split("")[3] + "-" + endDate.split("")[5] + endDate.split("")[6] + "-" + endDate.split("")[8] + endDate.split("")[9]);
                }else{
                    params1.addBodyParameter("endDate", endDate);
                }
                showDialog("");
                x.http().post(params1, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.i("工作经历保存成功", result);
                        Gson gson = new Gson();
                        RequestSpon requestSpon = gson.fromJson(result, RequestSpon.class);
                        if (requestSpon.getState().equals("0")) {
                            toastOnUi(requestSpon.getMsg());
                            finish();
                        } else {
                            Error(requestSpon.getState(), requestSpon.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.i("工作经历保存失败", ex.toString());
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
            //修改职位信息
            case R.id.xmjybjanniuxinagmu_gongzuocc:
                if (!Check.isFastClick()) {
                    return;
                }
                // Update repeats the add-flow checks, but it writes the converted dates back into
                // the startDate and endDate fields and sends those.
                endDate = jieshushijianGongzuojingli.getText().toString();
                String resumeDescribe1 = sxyxxzyq.getText().toString();
                String resumeName1 = sxyxxinzi1Gongzuojingli.getText().toString();
                String resumePosition1 = gongzuojingliGongzuozhiwei.getText().toString();
                startDate = kaishishijianGongzuojingli.getText().toString();
                if (StringUtils.isEmpty(resumeName1)) {
                    Toast.makeText(context, "该公司中名称不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(resumePosition1)) {
                    Toast.makeText(context, "在该公司中，您担任的职位不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(startDate)) {
                    Toast.makeText(context, "在该公司中，开始的时间不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(endDate)) {
                    Toast.makeText(context, "在该公司中，结束的时间不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(resumeDescribe1)) {
                    Toast.makeText(context, "经历描述不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String yy1 = jieshushijianGongzuojingli.getText().toString();
                // Same short-text rule as in the add flow: four characters or fewer is sent
                // unchanged.
                if (yy1.length() > 4) {
                    endDate = yy1.split("")[0] + yy1.split("")[1] + yy1.split("")[2] + yy1.split("")[3] + "-" + yy1.split("")[5] + yy1.split("")[6] + "-" + yy1.split("")[8] + yy1.split("")[9];
                } else {
                    endDate = yy1;
                }
                String xxxxa1 = kaishishijianGongzuojingli.getText().toString();
                // Converts the start label with the same character positions, e.g. "2019年07月01日"
                // becomes "2019-07-01".
                startDate = xxxxa1.split("")[0] + xxxxa1.split("")[1] + xxxxa1.split("")[2] + xxxxa1.split("")[3] + "-" + xxxxa1.split("")[5] + xxxxa1.split("")[6] + "-" + xxxxa1.split("")[8] + xxxxa1.split("")[9];


                // Uses yy1's length to decide, because endDate has already been replaced by its
                // converted form.
                if (yy1.length() > 4) {
                    int da = Utils.getTimeCompareSize(startDate, endDate);
                    Log.e("da",da+"");
                    if (da == 2 | da == 1) {
                        kaishishijianGongzuojingli.setText("");
                        jieshushijianGongzuojingli.setText("");
                        Toast.makeText(context, "时间非法,请重新输入!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                String url2 = "https://api.example/person/jobbasic/resume/put";
                RequestParams params2 = new RequestParams(url2);
                params2.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                // Both resumeId and the personJobId loaded earlier identify the record being
                // changed.
                params2.addBodyParameter("resumeId", resumeId);
                params2.addBodyParameter("resumeDescribe", sxyxxzyq.getText().toString());
                // Null if the detail load has not finished or did not return state "0".
                params2.addBodyParameter("personJobId", personJobId);
                params2.addBodyParameter("resumeName", sxyxxinzi1Gongzuojingli.getText().toString());
                params2.addBodyParameter("resumePosition", gongzuojingliGongzuozhiwei.getText().toString());
                params2.addBodyParameter("startDate", startDate);
                params2.addBodyParameter("endDate", endDate);
                showDialog("");
                x.http().post(params2, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.i("工作经历修改成功", result);
                        Gson gson = new Gson();
                        RequestSpon requestSpon = gson.fromJson(result, RequestSpon.class);
                        if (requestSpon.getState().equals("0")) {
                            toastOnUi(requestSpon.getMsg());
                            finish();
                        } else {
                            Error(requestSpon.getState(), requestSpon.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.i("工作经历修改失败", ex.toString());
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
    }

    /**
     * 日期选择
     */
    @SuppressLint("SetTextI18n")
    private void showData() {
        // Formats the current time; only the part before the space becomes date.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);//日期格式;
        Date time0 = new Date();
        time = sf.format(time0);
        // Splitting "2021-03-09 14:05:30" on the space gives "2021-03-09".
        date = time.split(" ")[0];
        // Start picker: selectable from 1940-01-01 up to now, and its result is always reformatted
        // to "yyyy年MM月dd日".
        datePicker = new CustomDatePicker(this, "请选择日期", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                kaishishijianGongzuojingli.setText(time.split("")[0] + time.split("")[1] + time.split("")[2] + time.split("")[3] + "年" +
                        time.split("")[5] + time.split("")[6] + "月" + time.split("")[8] + time.split("")[9] + "日");
            }
        }, "1940-01-01 00:00", time); //设置所允许的起始时间
        // End picker: selectable from 1943-01-01 up to now, with the same reformatting as the
        // start picker for full dates.
        datePickerRuxue = new CustomDatePicker(this, "请选择日期", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Results of four characters or fewer are written into the end label unchanged;
                // longer ones are reformatted.
                if (time.length() > 4) {
                    jieshushijianGongzuojingli.setText(time.split("")[0] + time.split("")[1] + time.split("")[2] + time.split("")[3] + "年" +
                            time.split("")[5] + time.split("")[6] + "月" + time.split("")[8] + time.split("")[9] + "日");
                } else {
                    jieshushijianGongzuojingli.setText(time);
                }
            }
        }, "1943-01-01 00:00", time); //设置所允许的起始时间
        datePicker.showSpecificTime(false); //不显示时间
        datePicker.setIsLoop(false); //不允许循环滚动
        // Day and month columns are set to loop, while setIsLoop(false) above applies to the
        // picker as a whole.
        datePicker.setDayIsLoop(true);
        datePicker.setMonIsLoop(true);
        datePickerRuxue.showSpecificTime(false); //不显示时间
        datePickerRuxue.setIsLoop(false); //不允许循环滚动
        datePickerRuxue.setDayIsLoop(true);
        datePickerRuxue.setMonIsLoop(true);
    }
}
