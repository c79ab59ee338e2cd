/*
 * Files a complaint in two requests. onCreate reads JobId and ComplaintsId from the intent and
 * calls initTypes, which posts to typeList and stores the parsed type list. Tapping the type field
 * builds an action sheet from that list, and choosing an item sets typeId and the shown name.
 * Submit checks typeId and the description, then send posts jobId, complaintsId, typeId and
 * content and finishes on state "0". Both requests show a dialog first and dismiss it in
 * onFinished, and both send the baseTokenInfo header.
 */
package com.ixleno.rulh.news.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.AllMoudel;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.constancts.HttpConstant;
import com.ixleno.rulh.quanzhi.bean.Xinzi;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.ActionSheetDialog;
import com.ixleno.rulh.widget.ContainsEmojiEditText;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉：选择投诉类型，填写描述后提交。
 * JobId "0" 投诉求职单(ComplaintsId 为 centreId)，"1" 投诉伯乐快速推荐单(ComplaintsId 为 boleHelpId)。
 */
@ContentView(R.layout.activity_complaint)
public class ComplaintActivity extends BaseActivity {

    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;
    @ViewInject(R.id.complaint_type)
    TextView complaintType;//投诉类型
    @ViewInject(R.id.complaint_content)
    ContainsEmojiEditText complaintContent;//投诉描述
    /**
     * Starts as "", but onCreate overwrites it, and getStringExtra returns null when the extra is
     * absent.
     */
    private String jobId = "";
    private String complaintsId = "";
    /**
     * Stays "" until a sheet item is picked. Submit refuses to send while it is empty.
     */
    private String typeId = "";
    /**
     * Starts empty, so a type tap before initTypes succeeds opens a sheet with no items.
     */
    private List<Xinzi.DataEntity.ContentEntity> types = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        titleBiaoti.setText("投诉");
        jobId = getIntent().getStringExtra("JobId");
        complaintsId = getIntent().getStringExtra("ComplaintsId");
        initTypes();
    }

    //获取投诉类型
    private void initTypes() {
        showDialog("");
        RequestParams params = new RequestParams(HttpConstant.typeList);
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("typeList", result);
                Xinzi typeList = new Gson().fromJson(result, Xinzi.class);
                // The state is compared as a string. Any value other than "0" goes to Error with
                // the state and msg, and types keeps its previous list.
                if (typeList.getState().equals("0")) {
                    // Replaces the list reference with the parsed content, which the next type tap
                    // reads.
                    types = typeList.getData().getContent();
                } else {
                    Error(typeList.getState(), typeList.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("typeList", String.valueOf(ex.getMessage()));
                ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel, so the dialog shown at the start
                // of the request is always dismissed.
                dismissDialog();
            }
        });
    }

    @Event(value = {R.id.back, R.id.complaint_type, R.id.complaint_submit})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.complaint_type://选择投诉类型
                if (!Check.isFastClick()) {
                    return;
                }
                // The sheet is rebuilt on every tap from the current types, so a list loaded later
                // shows up on the next tap.
                ActionSheetDialog sheet = new ActionSheetDialog(context).builder().setTitle("请选择投诉类型")
                        .setCancelable(true).setCanceledOnTouchOutside(true);
                for (final Xinzi.DataEntity.ContentEntity type : types) {
                    sheet.addSheetItem(type.getName(), ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // Each listener captures its own final type, so picking an
                                    // item stores that item's id and name.
                                    typeId = type.getId();
                                    complaintType.setText(type.getName());
                                }
                            });
                }
                sheet.show();
                break;
            case R.id.complaint_submit://提交投诉
                if (!Check.isFastClick()) {
                    return;
                }
                // The type is checked before the content, so only one toast shows. A missing type
                // is reported first.
                if (StringUtils.isEmpty(typeId)) {
                    toastOnUi("请选择投诉类型");
                    return;
                }
                // Validation uses the trimmed text, but send posts it untrimmed. Example: "  hi "
                // passes and is sent as "  hi ", while "   " is rejected.
                if (StringUtils.isEmpty(complaintContent.getText().toString().trim())) {
                    toastOnUi("请填写投诉内容");
                    return;
                }
                send();
                break;
        }
    }

    private void send() {
        showDialog("");
        RequestParams params = new RequestParams(HttpConstant.personal);
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        // All four values go as form body parameters. jobId and complaintsId are the intent extras
        // as received, possibly null.
        params.addBodyParameter("jobId", jobId);
        params.addBodyParameter("complaintsId", complaintsId);
        params.addBodyParameter("typeId", typeId);
        params.addBodyParameter("content", complaintContent.getText().toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("personal", result);
                AllMoudel allMoudel = new Gson().fromJson(result, AllMoudel.class);
                // On state "0" a toast confirms and the screen closes. Any other state stays on
                // the screen and reports it through Error.
                if (allMoudel.getState().equals("0")) {
                    toastOnUi("投诉已提交");
                    finish();
                } else {
                    Error(allMoudel.getState(), allMoudel.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("personal", String.valueOf(ex.getMessage()));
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
