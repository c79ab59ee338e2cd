/*
 * Lets the user set an expected salary and job category, then stores both in shared preferences.
 * On creation it fetches salary options from a dictionary endpoint and keeps the parsed result in
 * xinzi. The fetched names feed a bottom wheel dialog opened by tapping the salary field. The
 * category comes from JobSelectionActivity and is shown again from the "threeName" preference
 * whenever the screen resumes. Pressing 完成 turns the shown salary name back into its id through
 * xinzi, writes both entries plus a "jobexpectup" flag, and closes the screen.
 */
package com.ixleno.rulh.quanzhi.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.publicinterface.view.JobSelectionActivity;
import com.ixleno.rulh.quanzhi.bean.Xinzi;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.WheelListDialog;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_expected_work)    //期望工作
public class ExpectedWorkActivity extends BaseActivity {

    @ViewInject(R.id.ydy2wancheng)
    Button ydy2wancheng;
    @ViewInject(R.id.ydy2shengrixuanze)
    TextView ydy2shengrixuanze;                //薪资水平
    @ViewInject(R.id.ydy2xuelixuanze)
    TextView ydy2xuelixuanze;                  //职业类别
    @ViewInject(R.id.back_xuanze)                 //返回按钮
            ImageView back;
    @ViewInject(R.id.title_biaoti)                 //标题标识
            TextView titleBiaoti;


    /**
     * Salary names in server order, filled only once the request succeeds; until then the dialog
     * has nothing to show.
     */
    private ArrayList<String> ydy2shengrixuanzeList = new ArrayList<>();
    /**
     * Stays null until the first successful response, and the 完成 handler checks for that.
     */
    Xinzi xinzi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen in the shared activity list kept by PublicWay.
        PublicWay.activityList.add(this);
        titleBiaoti.setText("期望工作");
        initDataXinzi();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The placeholder "请选择" counts as no choice, so it is shown as empty grey text.
        if (userSettings.getString("threeName", "").equals("请选择")) {
            ydy2xuelixuanze.setText("");
            ydy2xuelixuanze.setTextColor(Color.parseColor("#A0A0A0"));
        } else {
            ydy2xuelixuanze.setText(userSettings.getString("threeName", ""));
            ydy2xuelixuanze.setTextColor(Color.parseColor("#FF333333"));
        }
        // A pay picked on this screen stays: "xinzi" is written only at 完成.
        if (ydy2shengrixuanze.getText().length() > 0) {
            return;
        }
        if (userSettings.getString("xinzi", "").equals("请选择")) {
            ydy2shengrixuanze.setText("");
            ydy2shengrixuanze.setTextColor(Color.parseColor("#A0A0A0"));
        } else {
            ydy2shengrixuanze.setText(userSettings.getString("xinzi", ""));
            ydy2shengrixuanze.setTextColor(Color.parseColor("#FF333333"));
        }
    }

    @Event({R.id.ydy2wancheng, R.id.ydy2shengrixuanze, R.id.ydy2xuelixuanze})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ydy2shengrixuanze:     //薪资水平
                if (!Check.isFastClick()) return;
                initDataXinzi();

                break;

            case R.id.ydy2wancheng:
                if (!Check.isFastClick()) return;
                // With no salary chosen, both salary entries are cleared, yet "jobexpectup" is
                // still set to true.
                if (StringUtils.isEmpty(ydy2shengrixuanze.getText().toString())) {
                    editor.putString("threeName", ydy2xuelixuanze.getText().toString());
                    editor.putString("personPayStart", "");
                    editor.putBoolean("jobexpectup", true);
                    editor.putString("xinzi", "");
                    // commit writes synchronously, so the values are saved before the screen
                    // closes.
                    editor.commit();
                    finish();
                } else {
                    // Maps the shown name back to its id. The last matching entry wins, and the id
                    // stays empty if no name matches. Before a request has finished, the stored id
                    // is kept.
                    String salaryId = xinzi == null ? userSettings.getString("personPayStart", "") : "";
                    // The xinzi != null check sits in the loop condition, so the loop is skipped
                    // while the response is still missing.
                    for (int i = 0; xinzi != null && i < xinzi.getData().getContent().size(); i++) {
                        if (ydy2shengrixuanze.getText().toString().equals(xinzi.getData().getContent().get(i).getName())) {
                            salaryId = xinzi.getData().getContent().get(i).getId();
                        }
                    }
                    editor.putString("threeName", ydy2xuelixuanze.getText().toString());
                    editor.putString("personPayStart", salaryId);
                    editor.putBoolean("jobexpectup", true);
                    editor.putString("xinzi", ydy2shengrixuanze.getText().toString());
                    editor.commit();
                    finish();
                }
                break;


            case R.id.ydy2xuelixuanze:
                if (!Check.isFastClick()) return;
                // Request code 3 is used, but no result handler is defined here. onResume shows
                // whatever "threeName" holds on return.
                startActivityForResult(new Intent(this, JobSelectionActivity.class).putExtra("expectedWork","expectedWork"), 3);

                break;
        }
    }

    private void initDataXinzi() {

        // Clearing first stops a repeated fetch from adding the names twice.
        ydy2shengrixuanzeList.clear();


        RequestParams params = new RequestParams("https://jobs.example/dicbasic/getbasic");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        // A fixed dictionary id is sent as the only body field.
        params.addBodyParameter("id", "37");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("xinzi", result);

                // 获取成功，解析json
                xinzi = new Gson().fromJson(result, Xinzi.class);

                // Names are appended in server order, so list positions line up with the content
                // entries.
                for(int i=0;i<xinzi.getData().getContent().size();i++){
                    ydy2shengrixuanzeList.add(xinzi.getData().getContent().get(i).getName());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                Log.e("xinzi", String.valueOf(ex.getMessage()));
                // The failure message is passed to the inherited ConnectFailed handler. The list
                // stays empty and xinzi keeps its earlier value.
                ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

        });


        //薪资待遇选择
        findViewById(R.id.ydy2shengrixuanze).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is passed at tap time, so the dialog shows whatever names have arrived
                // so far.
                showChoiceDialog(ydy2shengrixuanze, ydy2shengrixuanzeList, 3);
            }
        });


    }

    // 滚轮选择
    private void showChoiceDialog(TextView tv, ArrayList<String> list, int bank) {
        final WheelListDialog dialog = new WheelListDialog(this, list,
                bank, tv, "您所期望的薪资");

        dialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons only dismiss. The picked value reaches the screen only through the
                // TextView given to the dialog.
                switch (v.getId()) {
                    case R.id.btOk:
                        dialog.dismiss();
                        break;
                    case R.id.btCancel:
                        dialog.dismiss();
                        break;
                }
            }
        });
        // Gravity and animation are set on the window before show, so the dialog opens at the
        // bottom with its slide style.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();

    }
}
