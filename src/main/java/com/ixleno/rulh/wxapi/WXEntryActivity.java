/*
 * Receives WeChat SDK callbacks and, after a successful authorization, binds the returned code to
 * the user's wallet. onCreate and onNewIntent pass the intent to the shared Constants.wx_api,
 * which calls back onReq or onResp on this activity. onResp starts binding only for an OK SendAuth
 * response and finishes the screen in every other case. binding finishes the screen once the
 * server answers or the request fails.
 */
package com.ixleno.rulh.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.ixleno.rulh.Constants;
import com.ixleno.rulh.base.AllMoudel;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.constancts.HttpConstant;
import com.ixleno.rulh.utils.SharedPrefer;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 微信回调页面: 授权(SendAuth)成功后用 code 绑定钱包(/person/wallet/binding), 然后回到我的钱包
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is shared through Constants and is created here only if it has not been
        // set already.
        if (Constants.wx_api == null) {
            Constants.wx_api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        }
        Constants.wx_api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates getIntent to the new delivery before handling it. This relies on wx_api having
        // been set in onCreate.
        setIntent(intent);
        Constants.wx_api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Only an authorization response carries a code; any other OK response just closes
                // the screen.
                if (baseResp instanceof SendAuth.Resp) {
                    //授权成功 绑定微信
                    binding(((SendAuth.Resp) baseResp).code);
                } else {
                    finish();
                }
                break;
            // Cancel and denial differ only in the toast text; both close the screen.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                toastOnUi("已取消");
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                toastOnUi("授权被拒绝");
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    private void binding(String code) {
        showDialog("");
        // Posts the stored walletId and the authorization code; a reply with state "0" means the
        // wallet is now bound.
        RequestParams params = new RequestParams(HttpConstant.walletBindinglieve);
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("walletId", userSettings.getString("walletId", ""));
        params.addBodyParameter("code", code);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("walletBinding", result);
                AllMoudel allMoudel = new Gson().fromJson(result, AllMoudel.class);
                if (allMoudel.getState().equals("0")) {
                    toastOnUi("绑定成功");
                    finish();
                } else {
                    // Unlike the withdrawal and unbind screens, this screen also finishes after an
                    // error reply or a failed connection.
                    Error(allMoudel.getState(), allMoudel.getMsg());
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("walletBinding", ex.getMessage() + " ");
                ConnectFailed(ex.getMessage());
                finish();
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
