/*
 * Lets the user add, view, edit or delete one education record (school, degree, enrollment date,
 * graduation date, major) through xUtils HTTP posts to a remote service. An optional "trainId"
 * intent extra picks the mode: when it is present, the record is fetched and shown, a delete
 * control appears, and saving posts an update instead of an insert. Dates are shown as yyyy年MM月dd日
 * in the text views and are rebuilt as yyyy-MM-dd from fixed character positions before they are
 * sent. Degree choices come from a dictionary request at start-up and feed a bottom wheel dialog.
 * Every request carries the stored base token header; network errors go to ConnectFailed, and a
 * state other than "0" in the detail, delete and save replies goes to Error.
 */
package com.ixleno.rulh.publicinterface.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bean.RequestSpon;
import com.ixleno.rulh.gerenziliao.EducationParesent;
import com.ixleno.rulh.publicinterface.bean.EducationExperienceBeanRes;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.utils.Utils;
import com.ixleno.rulh.widget.ContainsEmojiEditText;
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

@ContentView(R.layout.activity_education_experience)
public class EducationExperience extends BaseActivity {

    /**
     * Shared request object: each request builds a new one into this field just before posting it,
     * so a later request replaces the field while the earlier post keeps the object it was given.
     */
    RequestParams params;
    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;
    @ViewInject(R.id.huodexueli_jiaoyu)
    TextView huodexueliJiaoyu;
    @ViewInject(R.id.biyeshijian_jiaoyu)
    TextView biyeshijianJiaoyu;
    @ViewInject(R.id.suoxuezhuanye_jiaoyu)
    ContainsEmojiEditText suoxuezhuanyeJiaoyu;
    @ViewInject(R.id.jyjlbjanniu)
    Button jyjlbjanniu;
    @ViewInject(R.id.ruxueshijian_jiaoyu)
    TextView ruxueshijianJiaoyu;
    @ViewInject(R.id.delete_jiaoyu)
    LinearLayout delete_jiaoyu;
    @ViewInject(R.id.xuexiaomingcheng_jiaoyu)
    ContainsEmojiEditText xuexiaomingchengJiaoyu;
    /**
     * Record id taken from the intent; null or empty means add mode, and anything else means edit
     * mode with fetch, update and delete.
     */
    String trainId;
    /**
     * Degree names from the dictionary reply, in server order; the list is filled asynchronously
     * and handed to the wheel dialog by reference.
     */
    ArrayList<String> huodexueliJiaoyuList = new ArrayList<>();
    private String dateru;
    private String datebi;
    /**
     * time holds the current moment as yyyy-MM-dd HH:mm:ss and date holds its day part; both are
     * set in showData and used as picker bounds.
     */
    private String date;
    private String time;
    /**
     * datePicker writes the enrollment field and datePickerRuxue writes the graduation field; both
     * are created in showData, which has to run before any date click reaches onClick.
     */
    private CustomDatePicker datePicker, datePickerRuxue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //使用的是动态列表来保存所有的Activity
        PublicWay.activityList.add(this);
        titleBiaoti.setText("教育经历");
        // showData has to run here because the date cases in onClick call the pickers directly;
        // the degree request and the detail request then run at the same time, in no fixed order.
        initDataXinzi();
        showData();
        trainId = getIntent().getStringExtra("trainId");
        // Edit mode shows the delete control and relabels the save button; add mode hides the
        // delete control, so the delete case in onClick can only be reached when trainId is
        // non-empty.
        if (StringUtils.isNotEmpty(trainId)) {
            delete_jiaoyu.setVisibility(View.VISIBLE);
            jyjlbjanniu.setText("修改");
        } else {
            delete_jiaoyu.setVisibility(View.GONE);
        }
        //调用根据id获取具体教育信息的接口
        if (StringUtils.isNotEmpty(trainId)) {
            params = new RequestParams("https://api.jobsite.example/person/jobbasic/train/get");
            params.addHeader("baseTokenInfo",SharedPrefer.getBaseTokenInfo());
            params.addBodyParameter("trainId", trainId);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onSuccess(String result) {
                    Log.i("根据ID获取教育经历详情成功", result);
                    // The reply is parsed before its state is checked, and fields of data are read
                    // only when state is "0".
                    EducationExperienceBeanRes educationExperienceBeanRes = new Gson().fromJson(result,EducationExperienceBeanRes.class);
                    EducationExperienceBeanRes.DataBean res = educationExperienceBeanRes.getData();
                    if (educationExperienceBeanRes.getState().equals("0")) {
                        xuexiaomingchengJiaoyu.setText(res.getTrainName());
                        huodexueliJiaoyu.setText(res.getHumanDiplomaName());
                        String trainStart = res.getTrainStart();
                        // With split("") giving one element per character, indices 0-3, 5-6 and
                        // 8-9 take year, month and day from a value that starts yyyy-MM-dd and
                        // skip the dashes at 4 and 7; for example 1234-56-78 becomes 1234年56月78日,
                        // so trainStart needs at least ten characters.
                        ruxueshijianJiaoyu.setText(trainStart.split("")[0]+trainStart.split("")[1]+trainStart.split("")[2]+trainStart.split("")[3]+"年"+trainStart.split("")[5]+trainStart.split("")[6]+"月"+trainStart.split("")[8]+trainStart.split("")[9]+"日");
                        String trainEnd = res.getTrainEnd();
                        // An end value of four characters or fewer is shown unchanged; a longer
                        // one is reformatted by the same positions as the start.
                        if (trainEnd.length()>4) {
                            biyeshijianJiaoyu.setText(trainEnd.split("")[0]+trainEnd.split("")[1]+trainEnd.split("")[2]+trainEnd.split("")[3]+"年"+trainEnd.split("")[5]+trainEnd.split("")[6]+"月"+trainEnd.split("")[8]+trainEnd.split("")[9]+"日");
                        } else  {
                            biyeshijianJiaoyu.setText(trainEnd);
                        }
                        suoxuezhuanyeJiaoyu.setText(res.getTrainMajor());
                    } else {
                        // A state other than "0" is passed with its message to the base activity's
                        // Error, and the fields stay empty.
                        Error(educationExperienceBeanRes.getState(), educationExperienceBeanRes.getMsg());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.i("根据ID获取教育经历详情成功", ex.toString());
                    // Transport failures pass only the exception message on to ConnectFailed; the
                    // full exception goes to the log.
                    ConnectFailed(ex.getMessage());
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // Runs after success, error or cancel alike; this request makes no showDialog
                    // call of its own.
                    dismissDialog();
                }
            });
        }
    }

    /**
     * xUtils routes clicks on back, enrollment date, graduation date, save and delete here. Each
     * case goes on only when Check.isFastClick() returns true, and otherwise returns without doing
     * anything.
     */
    @Event(value = {R.id.back, R.id.ruxueshijian_jiaoyujingli, R.id.biyeEndshijian, R.id.jyjlbjanniu, R.id.delete_jiaoyu})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.ruxueshijian_jiaoyujingli:
                if (!Check.isFastClick()) {
                    return;
                }
                // Opens the enrollment picker at a fixed initial position; the value the user
                // picks reaches the enrollment field through the handler set up in showData.
                datePicker.show("2016-09-01");
                break;
            case R.id.biyeEndshijian:
                if (!Check.isFastClick()) {
                    return;
                }
                // setZhijin(true) is applied before every show of the graduation picker; that
                // picker's handler stores results of four or fewer characters as they are.
                datePickerRuxue.setZhijin(true);
                datePickerRuxue.show("2019-07-01");
                break;
            case R.id.delete_jiaoyu:
                if (!Check.isFastClick()) {
                    return;
                }
                //调用根据id删除教育经历接口
                params = new RequestParams("https://api.jobsite.example/person/jobbasic/train/del");
                params.addHeader("baseTokenInfo",SharedPrefer.getBaseTokenInfo());
                // trainId is non-empty here because the delete control is visible only in edit
                // mode.
                params.addBodyParameter("trainId", trainId);
                showDialog("");
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.i("根据ID删除项目经验信息失败", result);
                        RequestSpon project = new Gson().fromJson(result, RequestSpon.class);
                        // State "0" toasts the server message and closes the screen; any other
                        // state goes to Error and the screen stays open.
                        if (project.getState().equals("0")) {
                            toastOnUi(project.getMsg());
                            finish();
                        } else {
                            Error(project.getState(), project.getMsg());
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
            //调用保存教育经历接口
            case R.id.jyjlbjanniu:
                if (!Check.isFastClick()) {
                    return;
                }
                // Required fields are checked in screen order (school, degree, enrollment,
                // graduation, major); the first empty one shows a toast and stops the save.
                if (StringUtils.isEmpty(xuexiaomingchengJiaoyu.getText().toString())) {
                    Toast.makeText(context, "请输入学校名称！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(huodexueliJiaoyu.getText().toString())) {
                    Toast.makeText(context, "请选择学历！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(ruxueshijianJiaoyu.getText().toString())) {
                    Toast.makeText(context, "请选择入学时间！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(biyeshijianJiaoyu.getText().toString())) {
                    Toast.makeText(context, "请选择毕业时间！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(suoxuezhuanyeJiaoyu.getText().toString())) {
                    Toast.makeText(context, "请输入专业！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String rxTime = ruxueshijianJiaoyu.getText().toString();
                String ryTime = biyeshijianJiaoyu.getText().toString();
                // Rebuilds yyyy-MM-dd from the shown text with the same indices, because 年 sits at
                // 4 and 月 at 7; 1234年56月78日 gives 1234-56-78.
                String startDate=rxTime.split("")[0]+rxTime.split("")[1]+rxTime.split("")[2]+rxTime.split("")[3]+"-"+rxTime.split("")[5]+rxTime.split("")[6]+"-"+rxTime.split("")[8]+rxTime.split("")[9];
                // The order check runs only when the graduation text is longer than four
                // characters; shorter text skips the check and is sent unchanged.
                if (ryTime.length()>4) {
                    String g=ryTime.split("")[0]+ryTime.split("")[1]+ryTime.split("")[2]+ryTime.split("")[3]+"-"+ryTime.split("")[5]+ryTime.split("")[6]+"-"+ryTime.split("")[8]+ryTime.split("")[9];
                    // Utils.getTimeCompareSize compares the start and end strings; a result of 1
                    // or 2 counts as an invalid range, which clears both date fields, shows a
                    // toast and stops the save.
                    int da = Utils.getTimeCompareSize(startDate, g);
                    Log.e("da", da + "");
                    if (da == 2 | da == 1) {
                        ruxueshijianJiaoyu.setText("");
                        biyeshijianJiaoyu.setText("");
                        Toast.makeText(context, "时间非法,请重新输入!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                //修改
                if (StringUtils.isNotEmpty(trainId)) {
                    // Edit mode posts to the update endpoint with trainId and the stored
                    // personJobId; add mode below sends the stored humanId instead.
                    params = null;

                    params = new RequestParams("https://api.jobsite.example/person/jobbasic/train/put");
                    params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                    params.addBodyParameter("trainId",trainId);
                    Log.e("trainId", trainId);
                    params.addBodyParameter("trainName", xuexiaomingchengJiaoyu.getText().toString());
                    Log.e("trainName", xuexiaomingchengJiaoyu.getText().toString());
                    // EducationParesent.xueLiId turns the displayed degree name into the value
                    // sent as humanDiploma.
                    params.addBodyParameter("humanDiploma", EducationParesent.xueLiId(huodexueliJiaoyu.getText().toString()));
                    Log.e("humanDiploma", EducationParesent.xueLiId(huodexueliJiaoyu.getText().toString()));
                    params.addBodyParameter("trainMajor", suoxuezhuanyeJiaoyu.getText().toString());
                    Log.e("trainMajor", suoxuezhuanyeJiaoyu.getText().toString());
                    params.addBodyParameter("personJobId", SharedPrefer.getPersonJobId());
                    Log.e("personJobId", SharedPrefer.getPersonJobId());
                    String t = ruxueshijianJiaoyu.getText().toString();
                    // trainStart goes through the same position-based conversion as startDate
                    // above.
                    params.addBodyParameter("trainStart", t.split("")[0]+t.split("")[1]+t.split("")[2]+t.split("")[3]+"-"+t.split("")[5]+t.split("")[6]+"-"+t.split("")[8]+t.split("")[9]);
                    Log.e("trainStart", t.split("")[0]+t.split("")[1]+t.split("")[2]+t.split("")[3]+"-"+t.split("")[5]+t.split("")[6]+"-"+t.split("")[8]+t.split("")[9]);
                    String e = biyeshijianJiaoyu.getText().toString();
                    // trainEnd follows the same four-character rule as the order check: longer
                    // text is converted to yyyy-MM-dd and shorter text is sent as it is.
                    if (e.length() > 4) {
                        params.addBodyParameter("trainEnd", e.split("")[0]+e.split("")[1]+e.split("")[2]+e.split("")[3]+"-"+e.split("")[5]+e.split("")[6]+"-"+e.split("")[8]+e.split("")[9]);
                        Log.e("trainEnd", e.split("")[0]+e.split("")[1]+e.split("")[2]+e.split("")[3]+"-"+e.split("")[5]+e.split("")[6]+"-"+e.split("")[8]+e.split("")[9]);
                    } else {
                        params.addBodyParameter("trainEnd", e);
                        Log.e("trainStart", e);

                    }
                    x.http().post(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            Log.i("根据ID修改教育经历成功", result);
                            RequestSpon rs = new Gson().fromJson(result, RequestSpon.class);
                            if (rs.getState().equals("0")) {
                                toastOnUi(rs.getMsg());
                                //关闭教育界面
                                finish();
                            } else {
                                Error(rs.getState(), rs.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Log.i("根据ID修改教育经历失败", ex.toString());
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
                    //新增
                    if (StringUtils.isEmpty(xuexiaomingchengJiaoyu.getText().toString())) {
                        Toast.makeText(context, "请输入学校名称！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (StringUtils.isEmpty(huodexueliJiaoyu.getText().toString())) {
                        Toast.makeText(context, "请选择学历！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (StringUtils.isEmpty(suoxuezhuanyeJiaoyu.getText().toString())) {
                        Toast.makeText(context, "请选填写专业！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (StringUtils.isEmpty(ruxueshijianJiaoyu.getText().toString())) {
                        Toast.makeText(context, "请输入学时间！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (StringUtils.isEmpty(biyeshijianJiaoyu.getText().toString())) {
                        Toast.makeText(context, "请输选择毕业时间！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The add branch repeats the start/end conversion and the order check before
                    // it builds the insert request.
                    String t = ruxueshijianJiaoyu.getText().toString();
                    String s =biyeshijianJiaoyu.getText().toString();
                    String f=t.split("")[0]+t.split("")[1]+t.split("")[2]+t.split("")[3]+"-"+t.split("")[5]+t.split("")[6]+"-"+t.split("")[8]+t.split("")[9];
                    if (s.length()>4) {
                        String g=s.split("")[0]+s.split("")[1]+s.split("")[2]+s.split("")[3]+"-"+s.split("")[5]+s.split("")[6]+"-"+s.split("")[8]+s.split("")[9];
                        int da = Utils.getTimeCompareSize(f, g);
                        Log.e("da", da + "");
                        if (da == 2 | da == 1) {
                            ruxueshijianJiaoyu.setText("");
                            biyeshijianJiaoyu.setText("");
                            Toast.makeText(context, "时间非法,请重新输入!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // The insert is keyed by the stored humanId rather than trainId or
                    // personJobId, and the progress dialog opens before the post.
                    params = new RequestParams("https://api.jobsite.example/person/jobbasic/train/add");
                    params.addHeader("baseTokenInfo",SharedPrefer.getBaseTokenInfo());
                    params.addBodyParameter("humanId",SharedPrefer.getHumanId());
                    params.addBodyParameter("trainName", xuexiaomingchengJiaoyu.getText().toString());
                    params.addBodyParameter("humanDiploma", EducationParesent.xueLiId(huodexueliJiaoyu.getText().toString()));
                    params.addBodyParameter("trainMajor", suoxuezhuanyeJiaoyu.getText().toString());
                    String r = ruxueshijianJiaoyu.getText().toString();
                    params.addBodyParameter("trainStart",r.split("")[0]+r.split("")[1]+r.split("")[2]+r.split("")[3]+"-"+r.split("")[5]+r.split("")[6]+"-"+r.split("")[8]+r.split("")[9]);
                    String e = biyeshijianJiaoyu.getText().toString();
                    if (e.length() > 4) {
                        params.addBodyParameter("trainEnd",e.split("")[0]+e.split("")[1]+e.split("")[2]+e.split("")[3]+"-"+e.split("")[5]+e.split("")[6]+"-"+e.split("")[8]+e.split("")[9]);
                    } else {
                        params.addBodyParameter("trainEnd", e);
                    }
                    Log.e("date", e);
                    showDialog("");
                    x.http().post(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            Log.i("教育保存成功", result);
                            RequestSpon project = new Gson().fromJson(result, RequestSpon.class);
                            if (project.getState().equals("0")) {
                                toastOnUi(project.getMsg());
                                finish();
                            } else {
                                Error(project.getState(), project.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Log.i("教育保存失败", ex.toString());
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

    //调用学历接口
    private void initDataXinzi() {
        // Clearing first means a repeated call replaces the names instead of adding a second copy
        // of them.
        huodexueliJiaoyuList.clear();
        // Posts a dictionary lookup by id and opens the progress dialog; onFinished closes it.
        params = new RequestParams("https://api.jobsite.example/dicbasic/getbasic");
        params.addHeader("baseTokenInfo",SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("id", "2");
        showDialog("");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.i("学历获取成功", result);
                try {
                    JSONObject o = new JSONObject(result);
                    // data is read as a string and parsed again, which works whether the field
                    // holds a JSON object or JSON text; each element of its content array adds its
                    // name, in order.
                    JSONObject cc = new JSONObject(o.getString("data"));
                    JSONArray dateName = cc.getJSONArray("content");
                    for (int i = 0; i < dateName.length(); i++) {
                        JSONObject xuexiLi = dateName.getJSONObject(i);
                        String name = xuexiLi.getString("name");
                        huodexueliJiaoyuList.add(name);
                    }
                } catch (JSONException e) {
                    // A parse failure keeps any names already added and shows a toast instead of
                    // calling Error.
                    e.printStackTrace();
                    Toast.makeText(context, "学历获取失败", Toast.LENGTH_SHORT).show();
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
                dismissDialog();
            }
        });


        //选择学历
        findViewById(R.id.benke_jiaoyu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This click can come before the degree reply has filled the list, so the dialog
                // may open with only part of the names or with none.
                showChoiceDialog(huodexueliJiaoyu, huodexueliJiaoyuList, 3);
            }
        });

    }

    /**
     * Builds a wheel dialog over myDatalist, passing tv and i through to WheelListDialog; in this
     * listener both the cancel and the OK button only dismiss it.
     */
    private void showChoiceDialog(final TextView tv, final ArrayList<String> myDatalist, int i) {
        final WheelListDialog dialog = new WheelListDialog(context, myDatalist, i, tv, "选择您的学历");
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
        // Anchors the dialog to the bottom of the screen with the BottomDialog animation before it
        // is shown.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }

    /**
     * Creates both date pickers from the current time. The enrollment picker ends at the current
     * moment, and the graduation picker ends later, at the close of the year five years ahead.
     */
    @SuppressLint("SetTextI18n")
    private void showData() {
        //初始化日期选择器
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // date keeps the yyyy-MM-dd part before the space, and its first four characters give the
        // year used for the graduation upper bound.
        date = time.split(" ")[0];
        Log.e("data", date);
        StringBuilder sb =new StringBuilder(date);
        sb.replace(6, 10, "09-01");
        dateru = sb.toString();
        Log.e("dataru", dateru);

        new StringBuilder(date);
        sb.replace(6, 10, "07-01");
        datebi = sb.toString();
        Log.e("databi", datebi);
        datePicker = new CustomDatePicker(this, "请选择日期", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker result is read by character position like the server dates, so it has
                // to start with yyyy-MM-dd to turn into the 年/月/日 form.
                ruxueshijianJiaoyu.setText(time.split("")[0]+time.split("")[1]+time.split("")[2]+time.split("")[3]+"年"+time.split("")[5]+time.split("")[6]+"月"+time.split("")[8]+time.split("")[9]+"日");
            }
        }, "1940-01-01 00:00", time);
        datePickerRuxue = new CustomDatePicker(this, "请选择日期", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Results of four characters or fewer are stored unchanged; saving then sends them
                // as they are and skips the order check.
                if (time.length() > 4) {
                    biyeshijianJiaoyu.setText(time.split("")[0]+time.split("")[1]+time.split("")[2]+time.split("")[3]+"年"+time.split("")[5]+time.split("")[6]+"月"+time.split("")[8]+time.split("")[9]+"日");
                } else {
                    biyeshijianJiaoyu.setText(time);
                }
            }
        }, "1943-01-01 00:00", (Integer.parseInt(date.substring(0, 4)) + 5) + "-12-31 00:00");
        // datePicker and datePickerRuxue get the same display and looping settings.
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
