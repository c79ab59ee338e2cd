/*
 * Lets the user withdraw money from the wallet to the bound WeChat account. onCreate reads the
 * binding data and the available amount from the intent and shows them. The all-money button
 * copies that amount into the input; the withdraw button checks the entry and then posts it with
 * the stored walletId. A reply with state "0" shows its message and closes the screen; any other
 * state, or a connection error, goes to the handlers in BaseActivity.
 */
package com.ixleno.rulh.wodeqianbao.ui;

import android.os.Bundle;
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
import com.ixleno.rulh.wodeqianbao.bean.WalletBindingview;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 提现页面: extra "allMoudel" 为微信绑定信息, "money" 为余额
 */
@ContentView(R.layout.activity_cash_withdrawal)
public class CashWithdrawalActivity extends BaseActivity {
    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;
    @ViewInject(R.id.wx_name)
    TextView wx_name;//微信名称
    @ViewInject(R.id.money_et)
    EditText money_et;//提现金额
    @ViewInject(R.id.money_tv)
    TextView money_tv;//可提现金额
    WalletBindingview.DataEntity allMoudel;
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        titleBiaoti.setText("提现");
        // Precondition: the caller puts the binding DataEntity under "allMoudel", because
        // getWeChatName is called on it just below without a null check.
        allMoudel = (WalletBindingview.DataEntity) getIntent().getSerializableExtra("allMoudel");
        money = getIntent().getStringExtra("money");
        wx_name.setText("提现到微信: " + allMoudel.getWeChatName());
        money_tv.setText("可提现金额 " + money + " 元");
    }

    @Event(value = {R.id.back, R.id.all_money, R.id.tixian})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The action runs only when Check.isFastClick() returns true, so a repeated tap
                // within its interval does nothing.
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            // Unlike back and withdraw, this button has no click guard; it copies the available
            // amount text into the input unchanged.
            case R.id.all_money:
                //全部提现
                money_et.setText(money);
                break;
            case R.id.tixian:
                if (!Check.isFastClick()) {
                    return;
                }
                String drawing = money_et.getText().toString().trim();
                if (StringUtils.isEmpty(drawing)) {
                    toastOnUi("请输入提现金额");
                    return;
                }
                // Rejects a lone dot, zero or less, and any amount above the available money.
                // Example: with "12.50" available, "12.5" passes, while "0" and "13" are rejected.
                if (drawing.equals(".") || Double.parseDouble(drawing) <= 0 || Double.parseDouble(drawing) > Double.parseDouble(money)) {
                    toastOnUi("提现金额不正确");
                    return;
                }
                if (!checkNetwork()) {
                    return;
                }
                drawing(drawing);
                break;
        }
    }

    private void drawing(String drawing) {
        showDialog("");
        RequestParams params = new RequestParams(HttpConstant.walletdrawing);
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        // walletId comes from userSettings, not from the binding extra; an empty string is sent
        // when none is stored.
        params.addBodyParameter("walletId", userSettings.getString("walletId", ""));
        params.addBodyParameter("money", drawing);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("walletdrawing", result);
                // This local allMoudel is the generic reply; it hides the field of the same name
                // that holds the binding data.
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
                Log.e("walletdrawing", ex.getMessage() + " ");
                ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Closes the progress dialog opened by showDialog at the start of the request.
                dismissDialog();
            }
        });
    }
}
