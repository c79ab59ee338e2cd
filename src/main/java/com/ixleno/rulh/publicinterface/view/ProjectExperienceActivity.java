/*
 * Screen for adding, editing or deleting one project-experience entry: name, post, start and end
 * dates, and a description. The screen is in edit mode when the launching intent carries a
 * non-empty "projectId", and in add mode otherwise. In edit mode, onCreate loads the saved entry
 * into the fields and the delete row is shown. The save button sends an edit or an add request
 * depending on that same id. Dates are shown as yyyy年MM月dd日 and turned back into yyyy-MM-dd by
 * taking characters 0–3, 5–6 and 8–9 of the text. Every request handler finishes the screen when
 * the server returns state "0" and calls Error otherwise.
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
import com.ixleno.rulh.publicinterface.bean.ProjectExperienceBeanRes;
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

//项目经验
@ContentView(R.layout.activity_priject_experience)
public class ProjectExperienceActivity extends BaseActivity {


    @ViewInject(R.id.xiangmujingyan_xiangmuzhiming)//项目名称
            ContainsEmojiEditText xiangmujingyanXiangmuzhiming;
    @ViewInject(R.id.xiangmujingyan_xiangmuneirong)//项目内容
            ContainsEmojiEditText xiangmujingyanXiangmuneirong;
    @ViewInject(R.id.xiangmujingyan_zishu)//字数
            TextView xiangmujingyanZishu;

    @ViewInject(R.id.xiangmujingyan_danrenzhiwei)//担任的职位
            TextView xiangmujingyanDanrenzhiwei;
    /**
     * Holds the start date as shown text, e.g. 年 at index 4, 月 at 7 and 日 at 10. The save path
     * reads this text back by character position, so any other format breaks saving.
     */
    @ViewInject(R.id.xiangmujingyan_kaishishijian)//项目开始时间
            TextView xiangmujingyanKaishishijian;
    @ViewInject(R.id.xiangmujingyan_jieshushijian)//项目结束时间
            TextView xiangmujingyanJieshushijian;
    @ViewInject(R.id.delete_xiangmu)//删除项目经验
            LinearLayout delete_xiangmu;

    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;
    @ViewInject(R.id.xmjybjanniuxinagmu)
    Button xmjybjanniuxinagmu;
    /**
     * Current timestamp in yyyy-MM-dd HH:mm:ss form, set once in showData and passed to both
     * pickers.
     */
    private String time;
    /**
     * Date part of time; both pickers are opened with it, so they start on today rather than on
     * the date already shown.
     */
    private String date;
    /**
     * datePicker fills the start date and datePickerRuxue the end date; both are built in
     * showData, which onCreate calls before any click can reach onClick.
     */
    private CustomDatePicker datePicker, datePickerRuxue;

    /**
     * Empty or null means add mode; a value means edit mode and is sent with the fetch, edit and
     * delete requests.
     */
    String projectId;
    /**
     * Shared by every request in this screen and replaced before each one, so only the newest
     * request's parameters are kept here.
     */
    RequestParams params;

    /**
     * Views are used right after super.onCreate, so they must already be bound when it returns.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen in the shared list in PublicWay; this file never removes it.
        PublicWay.activityList.add(this);
        titleBiaoti.setText("项目经验");
        showData();

        // The same check decides both the delete row's visibility and the button label, and then
        // whether the existing entry is fetched.
        projectId = getIntent().getStringExtra("projectId");
        if (StringUtils.isNotEmpty(projectId)) {
            delete_xiangmu.setVisibility(View.VISIBLE);
            xmjybjanniuxinagmu.setText("修改");
        } else {
            delete_xiangmu.setVisibility(View.GONE);
        }

        //根据项目经验ID查看项目经验详情
        if (StringUtils.isNotEmpty(projectId)) {
            // The fetch is sent only in edit mode, as a POST with the token header and the id.
            params = new RequestParams("https://api.example/person/jobbasic/project/get");
            params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
            params.addBodyParameter("projectId", projectId);

            // The dialog opened here is closed in onFinished, which xUtils calls after success,
            // error or cancel.
            showDialog("");
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.i("根据ID获取项目经验详情成功", result);
                    Gson gson = new Gson();
                    ProjectExperienceBeanRes jsonBean = gson.fromJson(result, ProjectExperienceBeanRes.class);
                    ProjectExperienceBeanRes.DataBean data = jsonBean.getData();
                    // Only state "0" fills the fields; any other state goes to Error with the
                    // server's code and message.
                    if (jsonBean.getState().equals("0")) {
                        xiangmujingyanXiangmuzhiming.setText(data.getProjectName());//项目名称
                        xiangmujingyanDanrenzhiwei.setText(data.getProjectPost());//担任的职位
                        String projectStart = data.getProjectStart();
                        // split("") puts no empty string at position 0 here, so
                        // positions 0–3, 5–6 and 8–9 are the year, month and day digits of a
                        // yyyy-MM-dd value. For example, "2021-03-09" is shown as 2021年03月09日. A
                        // value shorter than 10 characters throws ArrayIndexOutOfBoundsException
                        // here.
                        xiangmujingyanKaishishijian.setText(projectStart.split("")[0] + projectStart.split("")[1] + projectStart.split("")[2] + projectStart.split("")[3] + "年" + projectStart.split("")[5] + projectStart.split("")[6] + "月" + projectStart.split("")[8] + projectStart.split("")[9] + "日");//项目开始时间
                        String projectEnd = data.getProjectEnd();
                        // Same character-position conversion as the start date, applied to the end
                        // date.
                        xiangmujingyanJieshushijian.setText(projectEnd.split("")[0] + projectEnd.split("")[1] + projectEnd.split("")[2] + projectEnd.split("")[3] + "年" + projectEnd.split("")[5] + projectEnd.split("")[6] + "月" + projectEnd.split("")[8] + projectEnd.split("")[9] + "日");//项目结束时间
                        xiangmujingyanXiangmuneirong.setText(data.getProjectDescribe());//项目介绍
                        // Sets the count directly from the text that was just loaded, so the
                        // counter matches the loaded description.
                        xiangmujingyanZishu.setText(xiangmujingyanXiangmuneirong.getText().length() + "");
                    } else {
                        // Error is given the server's state and message so the server's own text
                        // can be shown.
                        Error(jsonBean.getState(), jsonBean.getMsg());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.i("根据ID获取项目经验详情失败", ex.toString());
                    // Network or parsing failures reported by xUtils go to ConnectFailed with the
                    // exception's message.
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

        //项目经验计算长度
        xiangmujingyanXiangmuneirong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts UTF-16 chars of the whole text after each edit, so typing one letter into
                // 12 characters shows 13.
                String toString = s.toString();
                xiangmujingyanZishu.setText(toString.length() + "");
            }
        });

    }

    /**
     * xUtils sends clicks on the five listed view ids here; each case first returns without acting
     * when Check.isFastClick() is false.
     */
    @Event({R.id.back, R.id.xiangmujieshusj, R.id.xiangmu_kaishisj, R.id.xmjybjanniuxinagmu, R.id.delete_xiangmu})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.xiangmu_kaishisj:
                if (!Check.isFastClick()) {
                    return;
                }
                // Opens on today's date whatever is already shown in the field.
                datePicker.show(date);
                break;
            case R.id.xiangmujieshusj:
                if (!Check.isFastClick()) {
                    return;
                }
                // The end picker writes only the end field; the order of the two dates is checked
                // only when saving.
                datePickerRuxue.show(date);
                break;
            case R.id.delete_xiangmu://删除项目经验信息
                if (!Check.isFastClick()) {
                    return;
                }

                // The delete row is visible only when projectId is non-empty, so in practice this
                // request always carries an id.
                params = new RequestParams("https://api.example/person/jobbasic/project/del");
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                params.addBodyParameter("projectId", projectId);

                showDialog("");
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.i("根据ID删除项目经验信息失败", result);
                        Gson gson = new Gson();
                        RequestSpon jsonBean = gson.fromJson(result, RequestSpon.class);
                        // On state "0" the server message is toasted and the screen closes; the
                        // caller gets no result value.
                        if (jsonBean.getState().equals("0")) {
                            toastOnUi(jsonBean.getMsg());
                            finish();
                        } else {
                            Error(jsonBean.getState(), jsonBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.i("根据ID删除项目经验信息成功", ex.toString());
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
            case R.id.xmjybjanniuxinagmu:
                if (!Check.isFastClick()) {
                    return;
                }

                // Reads all five inputs once; the checks below run in order and stop at the first
                // empty one with its own toast.
                String xmjybjanniuxinagmuxiangmuneirong = xiangmujingyanXiangmuneirong.getText().toString();
                String xmjybjanniuxinagmujieshushj = xiangmujingyanJieshushijian.getText().toString();
                String xmjybjanniuxinagmuxiangmuzhiming = xiangmujingyanXiangmuzhiming.getText().toString();
                String xmjybjanniuxinagmudanrenzhiwei = xiangmujingyanDanrenzhiwei.getText().toString();
                String xmjybjanniuxinagmukaishisj = xiangmujingyanKaishishijian.getText().toString();

                // StringUtils.isEmpty does not trim, so a name made only of spaces passes this
                // check and is sent.
                if (!StringUtils.isNotEmpty(xmjybjanniuxinagmuxiangmuzhiming)) {
                    Toast.makeText(context, "项目名称不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!StringUtils.isNotEmpty(xmjybjanniuxinagmudanrenzhiwei)) {
                    Toast.makeText(context, "该项目中，您担任的职位不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!StringUtils.isNotEmpty(xmjybjanniuxinagmukaishisj)) {
                    Toast.makeText(context, "该项目中，开始的时间不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!StringUtils.isNotEmpty(xmjybjanniuxinagmujieshushj)) {
                    Toast.makeText(context, "该项目中，结束的时间不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(xmjybjanniuxinagmuxiangmuneirong)) {
                    Toast.makeText(context, "该项目描述不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both date texts are turned into yyyy-MM-dd and passed to
                // Utils.getTimeCompareSize, start first.
                String sb2 = xiangmujingyanKaishishijian.getText().toString();
                String sb3 = xiangmujingyanJieshushijian.getText().toString();
                //截取时间
                int da = Utils.getTimeCompareSize(sb2.split("")[0] + sb2.split("")[1] + sb2.split("")[2] + sb2.split("")[3] + "-" + sb2.split("")[5] + sb2.split("")[6] + "-" + sb2.split("")[8] + sb2.split("")[9], sb3.split("")[0] + sb3.split("")[1] + sb3.split("")[2] + sb3.split("")[3] + "-" + sb3.split("")[5] + sb3.split("")[6] + "-" + sb3.split("")[8] + sb3.split("")[9]);

                Log.e("da", da + "");
                // Results 1 and 2 clear both date fields and stop; any other result goes on to
                // save. The single | evaluates both sides, which gives the same result here.
                if (da == 2 | da == 1) {
                    xiangmujingyanJieshushijian.setText("");
                    xiangmujingyanKaishishijian.setText("");
                    Toast.makeText(context, "时间非法,请重新输入!", Toast.LENGTH_SHORT).show();
                } else {
                    // Edit mode sends projectId and personJobId; add mode sends humanId instead,
                    // with the same five entry fields.
                    if (StringUtils.isNotEmpty(projectId)) {
                        //修改项目经验
                        params = new RequestParams("https://api.example/person/jobbasic/project/put");
                        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                        params.addBodyParameter("projectId", projectId);
                        params.addBodyParameter("projectDescribe", xmjybjanniuxinagmuxiangmuneirong);
                        params.addBodyParameter("projectName", xmjybjanniuxinagmuxiangmuzhiming);
                        params.addBodyParameter("personJobId", SharedPrefer.getPersonJobId());
                        params.addBodyParameter("projectPost", xmjybjanniuxinagmudanrenzhiwei);
                        // Converts the shown start text back to yyyy-MM-dd by taking characters
                        // 0–3, 5–6 and 8–9 with dashes between them.
                        params.addBodyParameter("projectStart", xmjybjanniuxinagmukaishisj.split("")[0] + xmjybjanniuxinagmukaishisj.split("")[1] + xmjybjanniuxinagmukaishisj.split("")[2] + xmjybjanniuxinagmukaishisj.split("")[3] + "-" + xmjybjanniuxinagmukaishisj.split("")[5] + xmjybjanniuxinagmukaishisj.split("")[6] + "-" + xmjybjanniuxinagmukaishisj.split("")[8] + xmjybjanniuxinagmukaishisj.split("")[9]);
                        params.addBodyParameter("projectEnd", xmjybjanniuxinagmujieshushj.split("")[0] + xmjybjanniuxinagmujieshushj.split("")[1] + xmjybjanniuxinagmujieshushj.split("")[2] + xmjybjanniuxinagmujieshushj.split("")[3] + "-" + xmjybjanniuxinagmujieshushj.split("")[5] + xmjybjanniuxinagmujieshushj.split("")[6] + "-" + xmjybjanniuxinagmujieshushj.split("")[8] + xmjybjanniuxinagmujieshushj.split("")[9]);

                        showDialog("");
                        x.http().post(params, new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                Log.i("根据ID修改项目经验成功", result);
                                Gson gson = new Gson();
                                RequestSpon jsonBean = gson.fromJson(result, RequestSpon.class);
                                // Same outcome rule as the other requests: state "0" toasts and
                                // closes, anything else goes to Error.
                                if (jsonBean.getState().equals("0")) {
                                    toastOnUi(jsonBean.getMsg());
                                    finish();
                                } else {
                                    Error(jsonBean.getState(), jsonBean.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                Log.i("根据ID修改项目经验失败", ex.toString());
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
                    } else {
                        //添加项目经验
                        params = new RequestParams("https://api.example/person/jobbasic/project/add");
                        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                        // Add mode has no projectId, so the new entry is tied to the user through
                        // humanId.
                        params.addBodyParameter("humanId", SharedPrefer.getHumanId());
                        params.addBodyParameter("projectDescribe", xmjybjanniuxinagmuxiangmuneirong);
                        params.addBodyParameter("projectName", xmjybjanniuxinagmuxiangmuzhiming);
                        params.addBodyParameter("projectPost", xmjybjanniuxinagmudanrenzhiwei);
                        params.addBodyParameter("projectStart", xmjybjanniuxinagmukaishisj.split("")[0] + xmjybjanniuxinagmukaishisj.split("")[1] + xmjybjanniuxinagmukaishisj.split("")[2] + xmjybjanniuxinagmukaishisj.split("")[3] + "-" + xmjybjanniuxinagmukaishisj.split("")[5] + xmjybjanniuxinagmukaishisj.split("")[6] + "-" + xmjybjanniuxinagmukaishisj.split("")[8] + xmjybjanniuxinagmukaishisj.split("")[9]);
                        params.addBodyParameter("projectEnd", xmjybjanniuxinagmujieshushj.split("")[0] + xmjybjanniuxinagmujieshushj.split("")[1] + xmjybjanniuxinagmujieshushj.split("")[2] + xmjybjanniuxinagmujieshushj.split("")[3] + "-" + xmjybjanniuxinagmujieshushj.split("")[5] + xmjybjanniuxinagmujieshushj.split("")[6] + "-" + xmjybjanniuxinagmujieshushj.split("")[8] + xmjybjanniuxinagmujieshushj.split("")[9]);

                        showDialog("");
                        x.http().post(params, new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                Log.i("项目填写成功", result);
                                Gson gson = new Gson();
                                RequestSpon jsonBean = gson.fromJson(result, RequestSpon.class);
                                // A successful add closes the screen; this activity does not keep
                                // the new entry's id.
                                if (jsonBean.getState().equals("0")) {
                                    toastOnUi(jsonBean.getMsg());
                                    finish();
                                } else {
                                    Error(jsonBean.getState(), jsonBean.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                Log.i("项目填写失败", ex.toString());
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
                }
                break;
        }
    }

    /**
     * 显示日期
     */
    @SuppressLint("SetTextI18n")
    private void showData() {
        // Locale.CHINA keeps the digits and the pattern's layout fixed, so splitting at the space
        // gives the yyyy-MM-dd part.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        time = format.format(new Date());
        date = time.split(" ")[0];

        // The start picker's handler shows the chosen value as yyyy年MM月dd日, using characters 0–9
        // of the string it receives. That string must begin with yyyy-MM-dd for the later save
        // parsing to work.
        datePicker = new CustomDatePicker(this, "请选择日期", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                xiangmujingyanKaishishijian.setText(time.split("")[0] + time.split("")[1] + time.split("")[2] + time.split("")[3] + "年" + time.split("")[5] + time.split("")[6] + "月" + time.split("")[8] + time.split("")[9] + "日");
            }
        }, "1940-01-01 00:00", time);

        // The end picker is set up like the start picker, with its own fixed first date string and
        // the same current time as the last argument.
        datePickerRuxue = new CustomDatePicker(this, "请选择日期", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                xiangmujingyanJieshushijian.setText(time.split("")[0] + time.split("")[1] + time.split("")[2] + time.split("")[3] + "年" + time.split("")[5] + time.split("")[6] + "月" + time.split("")[8] + time.split("")[9] + "日");
            }
        }, "1943-01-01 00:00", time);

        // Both pickers are set the same way: no time-of-day columns, year looping off, day and
        // month looping on.
        datePicker.showSpecificTime(false);
        datePicker.setIsLoop(false);
        datePicker.setDayIsLoop(true);
        datePicker.setMonIsLoop(true);

        datePickerRuxue.showSpecificTime(false);
        datePickerRuxue.setIsLoop(false);
        datePickerRuxue.setDayIsLoop(true);
        datePickerRuxue.setMonIsLoop(true);
    }
}
