/*
 * Screen for adding, editing or deleting one certificate record, made of a name and the date it
 * was obtained. onCreate reads the certificateId extra. When that extra is non-empty, the screen
 * is in edit mode: it fetches the record into the form and shows the delete control. Otherwise it
 * opens blank. The date field holds text in year年month月day日 form, written either by the picker
 * from showData or by the fetch, and the save handler turns that text back into a dash-separated
 * date before posting. Each request shows a dialog while it runs and closes the screen when state
 * is "0"; any other state goes to Error, and transport failures go to ConnectFailed.
 */
package com.ixleno.rulh.publicinterface.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.ixleno.rulh.publicinterface.bean.HdzsBeanRes;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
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

/**
 * 名称：获得证书
 */
@ContentView(R.layout.activity_hdzs)
public class HdzsActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this instance in the static list PublicWay.activityList, which is shared
        // across screens.
        PublicWay.activityList.add(this);
        titleBiaoti.setText("获得证书");
        // Runs before the mode check, so the picker and its default date exist in both add and
        // edit mode.
        showData();
        // This extra decides the mode; a missing or empty value means a new certificate is being
        // added.
        projectId = getIntent().getStringExtra("certificateId");
        // Delete is shown only in edit mode, which keeps the delete handler from running without
        // an id.
        if (StringUtils.isNotEmpty(projectId)) {
            delete_xiangmu.setVisibility(View.VISIBLE);
            xmjybjanniuxinagmu.setText("修改");
        } else {
            delete_xiangmu.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(projectId)) {
            // Loads the existing record so the form opens pre-filled; the baseTokenInfo header is
            // sent on every request in this class.
            params = new RequestParams("https://api.example/person/jobbasic/certificate/get");
            params.addHeader("baseTokenInfo",SharedPrefer.getBaseTokenInfo());
            params.addBodyParameter("certificateId",projectId);
            showDialog("");
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.i("根据ID获取项目经验详情成功", result);
                    HdzsBeanRes hdzsBeanRes = new Gson().fromJson(result,HdzsBeanRes.class);
                    HdzsBeanRes.DataBean dataBean = hdzsBeanRes.getData();
                    // State "0" means success; getData() is read before the check but is used only
                    // inside it.
                    if (hdzsBeanRes.getState().equals("0")){
                        xiangmujingyanXiangmuzhiming.setText(dataBean.getCertificateName());
                        String time = dataBean.getCertificateDate();
                        // Turns a yyyy-MM-dd value into the 年/月/日 display form by taking elements
                        // 0–3, 5–6 and 8–9 of split(""), which skips the dashes at 4 and 7. This
                        // relies on each element being one character and on the value being at
                        // least ten characters long; a shorter value makes the indexing throw.
                        xiangmujingyanKaishishijian.setText(time.split("")[0]+time.split("")[1]+time.split("")[2]+time.split("")[3]+"年"+time.split("")[5]+time.split("")[6]+"月"+time.split("")[8]+time.split("")[9]+"日");


                    }else{
                        Error(hdzsBeanRes.getState(),hdzsBeanRes.getMsg());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.i("根据ID获取项目经验详情失败", ex.toString());
                    ConnectFailed(ex.getMessage());
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // xUtils calls onFinished after success, error or cancel, so the dialog is
                    // dismissed in every case.
                    dismissDialog();
                }
            });
        }
    }


    /**
     * Holds the request of the most recent call; each handler builds a new one before posting, so
     * earlier requests are not kept.
     */
    RequestParams params;
    @ViewInject(R.id.delete_xiangmu)
    LinearLayout delete_xiangmu;

    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;


    /**
     * Certificate id from the launching intent; empty or null means add mode.
     */
    String projectId;

    /**
     * One handler serves the four clicks; each branch first drops the click when
     * Check.isFastClick() returns false.
     */
    @Event({R.id.back, R.id.delete_xiangmu, R.id.xiangmu_kaishisj, R.id.xmjybjanniuxinagmu})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_xiangmu://删除按钮
                if (!Check.isFastClick()) {
                    return;
                }
                // Deletes by the id read in onCreate; on success the server message is toasted and
                // the screen closes.
                params = new RequestParams("https://api.example/person/jobbasic/certificate/del");//根据ID删除证书
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                params.addBodyParameter("certificateId", projectId);
                showDialog("");
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.i("根据ID删除项目经验信息失败", result);
                        RequestSpon requestSpon = new Gson().fromJson(result, RequestSpon.class);
                        if (requestSpon.getState().equals("0")) {
                            toastOnUi(requestSpon.getMsg());
                            finish();
                        } else {
                            Error(requestSpon.getState(), requestSpon.getMsg());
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
                // Both values are read as shown on screen, so the date is in 年月日 form.
                String xmmc = xiangmujingyanXiangmuzhiming.getText().toString();
                String sj = xiangmujingyanKaishishijian.getText().toString();
                // An empty name or an empty date stops here with a toast, and nothing is sent.
                if (!StringUtils.isNotEmpty(xmmc)) {
                    Toast.makeText(context, "证书名称不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!StringUtils.isNotEmpty(sj)) {
                    Toast.makeText(context, "获得时间不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String time = xiangmujingyanKaishishijian.getText().toString();

                String realtime = time.split("")[0] + time.split("")[1] + time.split("")[2] + time.split("")[3] + "-" + time.split("")[5] + time.split("")[6] + "-" + time.split("")[8] + time.split("")[9];
                // With an id the record is updated through put, which also sends personJobId;
                // without one a new record is created through add, which sends humanId instead.
                if (StringUtils.isNotEmpty(projectId)) {
                    params = new RequestParams("https://api.example/person/jobbasic/certificate/put");
                    params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                    params.addBodyParameter("certificateId", projectId);
                    params.addBodyParameter("certificateName", xmmc);
                    params.addBodyParameter("personJobId", SharedPrefer.getPersonJobId());
                    // Converts back from the display form. In yyyy年MM月dd日, 年 and 月 sit at
                    // positions 4 and 7, the same places the dashes held, so the same picks give
                    // the digits and the trailing 日 at position 10 is dropped.
                    params.addBodyParameter("certificateDate", sj.split("")[0] + sj.split("")[1] + sj.split("")[2] + sj.split("")[3] + "-" + sj.split("")[5] + sj.split("")[6] + "-" + sj.split("")[8] + sj.split("")[9]);
                    showDialog("");
                    x.http().post(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            Log.i("根据ID修改项目经验成功", result);
                            RequestSpon requestSpon = new Gson().fromJson(result, RequestSpon.class);
                            if (requestSpon.getState().equals("0")) {
                                toastOnUi(requestSpon.getMsg());
                                finish();
                            } else {
                                Error(requestSpon.getState(), requestSpon.getMsg());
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
                    params = new RequestParams("https://api.example/person/jobbasic/certificate/add");
                    params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                    params.addBodyParameter("humanId", SharedPrefer.getHumanId());
                    params.addBodyParameter("certificateName", xmmc);
                    // Uses the same index picks as the update branch to rebuild the dash-separated
                    // date.
                    params.addBodyParameter("certificateDate", sj.split("")[0] + sj.split("")[1] + sj.split("")[2] + sj.split("")[3] + "-" + sj.split("")[5] + sj.split("")[6] + "-" + sj.split("")[8] + sj.split("")[9]);
                    showDialog("");
                    x.http().post(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            Log.i("项目填写成功", result);
                            RequestSpon requestSpon = new Gson().fromJson(result, RequestSpon.class);
                            if (requestSpon.getState().equals("0")) {
                                toastOnUi(requestSpon.getMsg());
                                finish();
                            } else {
                                Error(requestSpon.getState(), requestSpon.getMsg());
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
                break;

            // Closes the screen without sending anything.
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
                // Opens the picker on today's date from showData; a pick rewrites the date field
                // through the handler set there.
                datePicker.show(date);
                break;
        }
    }

    /**
     * 证书名称
     */
    @ViewInject(R.id.xiangmujingyan_xiangmuzhiming)
    ContainsEmojiEditText xiangmujingyanXiangmuzhiming;


    /**
     * 获得时间
     */
    @ViewInject(R.id.xiangmujingyan_kaishishijian)
    TextView xiangmujingyanKaishishijian;


    /**
     * 保存按钮
     */
    @ViewInject(R.id.xmjybjanniuxinagmu)
    Button xmjybjanniuxinagmu;


    /**
     * Created once in showData and reused for every click on the date field.
     */
    private CustomDatePicker datePicker;
    /**
     * Holds the moment the screen was created, as yyyy-MM-dd HH:mm:ss; it is the latest value the
     * picker allows.
     */
    private String time;
    /**
     * The date part of time, which the picker opens on.
     */
    private String date;

    /**
     * 初始化日期选择器
     */
    @SuppressLint("SetTextI18n")
    private void showData() {
        // Taken once at creation, so the upper bound of the picker stays fixed while the screen is
        // open.
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // Splitting on the single space keeps only the yyyy-MM-dd part.
        date = time.split(" ")[0];
        datePicker = new CustomDatePicker(this, "请选择日期", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Receives the picked value in yyyy-MM-dd form and shows it as year年month月day日
                // using the same index picks as onCreate, so the save handler can read it back.
                xiangmujingyanKaishishijian.setText(time.split("")[0] + time.split("")[1] + time.split("")[2] + time.split("")[3] + "年" + time.split("")[5] + time.split("")[6] + "月" + time.split("")[8] + time.split("")[9] + "日");
            }
        }, "1940-01-01 00:00", time);

        // Only the date columns are offered, because the saved value carries no time.
        datePicker.showSpecificTime(false); // 不显示时和分
        datePicker.setIsLoop(false); // 不允许循环滚动
        datePicker.setDayIsLoop(true);
        datePicker.setMonIsLoop(true);
    }
}
