/*
 * Shows the user's wallet: its balance, the linked WeChat account, and a withdraw button whose
 * action depends on the wallet's state. Each onResume calls init, which posts the humanId to fetch
 * wallet info. On state "0", init saves the wallet id to the editor and to the walletId field and
 * chains into walletBinding. walletBinding fetches the binding record, then sets the balance text,
 * the account label and the withdraw listener. The loading dialog opened in init is closed either
 * in init's failure paths or in walletBinding's onFinished.
 */
package com.ixleno.rulh.wodeqianbao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixleno.rulh.Constants;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.wodeqianbao.bean.WalletBindingview;
import com.ixleno.rulh.wodeqianbao.bean.WalletGetinfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 我的钱包页面
 */
@ContentView(R.layout.activity_my_wallet_t)
public class MyWalletTActivity extends BaseActivity {
    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;
    @ViewInject(R.id.wx)
    TextView wx;//微信名称
    @ViewInject(R.id.yue)
    TextView yue;//余额
    @ViewInject(R.id.tixianbtn)
    Button tixianbtn;//提现按钮
    /**
     * Set by init's response and read later by walletBinding's callback and the withdraw listener,
     * so walletBinding must only run after init has stored it.
     */
    WalletGetinfo walletGetinfo;
    /**
     * Binding record from the last walletBinding response. It stays null until one arrives, which
     * the wode click checks for.
     */
    WalletBindingview allMoudel;
    /**
     * Filled only after a successful wallet-info response; until then the change-list click passes
     * null as walletId.
     */
    private String walletId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        titleBiaoti.setText("我的钱包");
    }

    private void init() {
        showDialog("");
        RequestParams params = new RequestParams("https://app.example/person/wallet/getinfo");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("humanId", SharedPrefer.getHumanId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("WalletGetinfo", result.toString());
                walletGetinfo = new Gson().fromJson(result.toString(), WalletGetinfo.class);
                if (walletGetinfo != null) {
                    if (walletGetinfo.getState().equals("0")) {

                        // The request is sent before the id is committed and stored in the field,
                        // so the parameter, not the field, carries it.
                        walletBinding(walletGetinfo.getData().getWalletId());
                        editor.putString("walletId", walletGetinfo.getData().getWalletId());
                        editor.commit();
                        walletId = walletGetinfo.getData().getWalletId();
                    }else {
                        // On a non-zero state walletBinding never runs, so the dialog has to be
                        // closed here.
                        dismissDialog();
                        Error(walletGetinfo.getState(),walletGetinfo.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissDialog();
                ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    private void walletBinding(String walletId) {
        RequestParams params = new RequestParams("https://app.example/person/wallet/binding/view");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("walletId", walletId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("walletBindingview", result);
                allMoudel = new Gson().fromJson(result, WalletBindingview.class);


                // Wallet state 0 shows the balance and checks the binding, 1 shows frozen, and any
                // other value shows settling. For example, state 2 sets the text to 结算中 and makes
                // the button only show a toast.
                if (walletGetinfo.getData().getState() == 0) {
                    yue.setText(walletGetinfo.getData().getBalance());

                    // The account counts as bound only when the binding call returned state "0"
                    // and a WeChat name is present. In that case the button opens
                    // CashWithdrawalActivity with the binding data and the balance.
                    if (allMoudel.getState().equals("0") && StringUtils.isNotEmpty(allMoudel.getData().getWeChatName())) {
                        wx.setText(allMoudel.getData().getWeChatName() + " 授权管理");
                        // The listener is replaced on every load, so the button always acts on the
                        // latest response.
                        tixianbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(MyWalletTActivity.this, CashWithdrawalActivity.class).putExtra("allMoudel", allMoudel.getData()).putExtra("money", walletGetinfo.getData().getBalance()));
                            }
                        });

                    } else {
                        wx.setText("绑定微信钱包");
                        tixianbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toastOnUi("未绑定微信");
                            }
                        });
                    }
                } else if (walletGetinfo.getData().getState() == 1) {
                    tixianbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toastOnUi("账户已冻结");
                        }
                    });
                    yue.setText("已冻结");
                } else {
                    tixianbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toastOnUi("账户结算中,请稍后操作");
                        }
                    });
                    yue.setText("结算中");
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("walletBindingview", ex.getMessage() + " ");
                ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Closes the dialog opened in init, ending the chained two-request load on any
                // outcome.
                dismissDialog();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        init();
    }

    @Event(value = {R.id.back, R.id.wode, R.id.lingqianmingxi_wode})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // finish() runs only when Check.isFastClick returns true.
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.wode:
                if (!Check.isFastClick()) {
                    return;
                }
                if (isWeixinAvilible(context)) {
                    //微信绑定
                    if (allMoudel != null && allMoudel.getState().equals("0") && StringUtils.isNotEmpty(allMoudel.getData().getWeChatName())) {
                        Log.e("wxBean", allMoudel.getMsg());
                        startActivity(new Intent(this, WeChatBindingActivity.class).putExtra("allMoudel", allMoudel.getData()));
                    } else {
                        // The API object is created, registered and kept in the static
                        // Constants.wx_api before the authorization request asking for the
                        // snsapi_userinfo scope is sent.
                        Constants.wx_api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                        Constants.wx_api.registerApp("YOUR_WECHAT_APP_ID");
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test";
                        Constants.wx_api.sendReq(req);
                    }
                } else {
                    Toast.makeText(context, "您还没有安装微信，请先安装微信客户端", Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.lingqianmingxi_wode:
                //零钱明细
                if (!Check.isFastClick()) {
                    return;
                }
                // Passes the walletId field, which DetailsOfChangeActivity reads as its "walletId"
                // extra.
                startActivity(new Intent(this, DetailsOfChangeActivity.class).putExtra("walletId", walletId));

                break;
        }
    }


}
