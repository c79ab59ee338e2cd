/*
 * Collects free-text feedback and posts it with the user's id and token. A tap on the submit view
 * must pass a click guard, an empty-text check and a network check; then a progress dialog is
 * shown and the request is sent asynchronously. The callback closes the screen on state "0" and
 * reports any other state or failure through the base activity. onFinished dismisses the dialog in
 * every case.
 */
package com.ixleno.rulh.setUp.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.AllMoudel;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.constancts.HttpConstant;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 意见反馈界面
 */
@ContentView(R.layout.activity_feedback_has_been_suggested)
public class FeedbackHasBeenSuggestedActivity extends BaseActivity {

    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;
    @ViewInject(R.id.fankui_content)
    EditText fankui_content;//反馈内容

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers in PublicWay.activityList so a group finish can also close this screen.
        PublicWay.activityList.add(this);
        titleBiaoti.setText("意见反馈");
    }

    @Event({R.id.back, R.id.tijiao})
    private void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
            //提交反馈
            case R.id.tijiao:
                // Check keeps one static timestamp, so a tap within 500 ms of any earlier guarded
                // tap, on any screen, returns false and is dropped.
                if (!Check.isFastClick()) {
                    return;
                }
                String content = fankui_content.getText().toString().trim();
                // The text is trimmed first, so input of only spaces counts as empty.
                if (StringUtils.isEmpty(content)) {
                    toastOnUi("请输入您的意见或建议");
                    return;
                }
                if (!checkNetwork()) {
                    return;
                }
                // Nothing may return between here and the request, because only onFinished closes
                // this dialog.
                showDialog("");
                RequestParams params = new RequestParams(HttpConstant.SETTINGFEEDBACK);
                // The header is the stored token text, which is "{}" when logged out.
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                params.addBodyParameter("humanId", SharedPrefer.getHumanId());
                params.addBodyParameter("content", content);
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("feedback", result);
                        AllMoudel allMoudel = new Gson().fromJson(result, AllMoudel.class);
                        // Only state "0" is success; any other state goes to Error with the
                        // server's state and msg, and the screen stays open.
                        if (allMoudel.getState().equals("0")) {
                            toastOnUi("提交成功,感谢您的反馈");
                            finish();
                        } else {
                            Error(allMoudel.getState(), allMoudel.getMsg());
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
        }
    }
}
