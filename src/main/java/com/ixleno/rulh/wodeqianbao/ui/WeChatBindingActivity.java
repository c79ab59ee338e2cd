/*
 * Shows the WeChat account bound to the wallet and lets the user remove the binding. onCreate
 * reads the binding data from the "allMoudel" extra and shows its name. Tapping the unbind button
 * opens a confirmation dialog, and its OK button runs relieve. relieve posts the stored walletId
 * and the binding's bindingId; on state "0" it closes the screen, and otherwise it hands the state
 * and message to Error in BaseActivity.
 */
package com.ixleno.rulh.wodeqianbao.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.AllMoudel;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.constancts.HttpConstant;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.AlertDialog;
import com.ixleno.rulh.wodeqianbao.bean.WalletBindingview;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 微信授权管理页面: extra "allMoudel" 为微信绑定信息, 可解除绑定
 */
@ContentView(R.layout.activity_we_chat_binding)
public class WeChatBindingActivity extends BaseActivity {
    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;
    @ViewInject(R.id.wx_name)
    TextView wx_name;//微信名称
    WalletBindingview.DataEntity allMoudel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        titleBiaoti.setText("授权管理");
        // Precondition: the extra must be set, because getWeChatName is called on it without a
        // check, both here and in the dialog text.
        allMoudel = (WalletBindingview.DataEntity) getIntent().getSerializableExtra("allMoudel");
        wx_name.setText(allMoudel.getWeChatName());
    }

    @Event(value = {R.id.back, R.id.jiebang})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.jiebang:
                // Same guard as back: the tap proceeds only when Check.isFastClick() returns true.
                if (!Check.isFastClick()) {
                    return;
                }
                // No request is sent until the user confirms; the cancel listener does nothing
                // itself.
                new AlertDialog(context).builder().setTitle("提示").setMsg("确定解除与微信 " + allMoudel.getWeChatName() + " 的绑定?")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                relieve();
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                break;
        }
    }

    //解除绑定
    private void relieve() {
        // Opened here and closed in onFinished, whatever the outcome of the request.
        showDialog("");
        RequestParams params = new RequestParams(HttpConstant.walletBindingRelieve);
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("walletId", userSettings.getString("walletId", ""));
        // bindingId picks the binding to remove; walletId comes from userSettings and is empty
        // when none is stored.
        params.addBodyParameter("bindingId", allMoudel.getBindingId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("walletBindingRelieve", result);
                // This local allMoudel is the generic reply; it hides the field that holds the
                // binding data.
                AllMoudel allMoudel = new Gson().fromJson(result, AllMoudel.class);
                if (allMoudel.getState().equals("0")) {
                    toastOnUi(allMoudel.getMsg());
                    finish();
                } else {
                    Error(allMoudel.getState(), allMoudel.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("walletBindingRelieve", ex.getMessage() + " ");
                // A connection failure leaves the screen open, so the user can tap unbind again.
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
