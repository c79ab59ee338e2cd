/*
 * Shows a single change record. onCreate reads the record id from the Intent and, when it is not
 * empty, init posts it as detailedId with the stored token. A successful response fills seven text
 * views from the returned data, and a response without data goes to Error. The loading dialog
 * shown before the request is closed once the call finishes, whatever its outcome.
 */
package com.ixleno.rulh.wodeqianbao.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.wodeqianbao.bean.Bindinglistview;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 零钱明细 详情页面
 */
@ContentView(R.layout.activity_details_of_changedetils)
public class DetailsOfChangeDetilsActivity extends BaseActivity {
    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;
    @ViewInject(R.id.type)
    TextView type;
    @ViewInject(R.id.money)
    TextView money;
    @ViewInject(R.id.updateTime)
    TextView updateTime;
    @ViewInject(R.id.orderNumber)
    TextView orderNumber;
    @ViewInject(R.id.progress)
    TextView progress;
    @ViewInject(R.id.state)
    TextView state;
    @ViewInject(R.id.balance)
            TextView balance;
    /**
     * Empty until onCreate replaces it with the Intent's "id" extra.
     */
    private String id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        titleBiaoti.setText("零钱详情");
        id = getIntent().getStringExtra("id");
        // With an empty id no request is sent, so the views keep their layout text.
        if (!id.isEmpty()) {
            init(id);
        }
    }

    private void init(String id) {
        showDialog("");
        RequestParams params = new RequestParams("https://app.example/person/wallet/binding/list/view");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("detailedId", id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("bindinglistview", result);
                Bindinglistview bindinglistview = new Gson().fromJson(result, Bindinglistview.class);
                // Success is judged by the presence of data, not by the state code. Without data,
                // the state and message go to Error.
                if (bindinglistview.getData() != null) {
                    money.setText(bindinglistview.getData().getMoney());
                    orderNumber.setText(bindinglistview.getData().getOrderNumber());
                    state.setText(bindinglistview.getData().getState());
                    type.setText(bindinglistview.getData().getType());
                    balance.setText(bindinglistview.getData().getBalance());
                    updateTime.setText(bindinglistview.getData().getUpdateTime());
                    progress.setText(bindinglistview.getData().getProgress());

                } else {
                    Error(bindinglistview.getState(), bindinglistview.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("bindinglistview", String.valueOf(ex.getMessage()));
                // Only the exception message is passed on; the dialog is closed later in
                // onFinished.
                ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the dialog opened in init is dismissed
                // on every outcome.
                dismissDialog();
            }
        });
    }

    @Event(value = {R.id.back})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // finish() runs only when Check.isFastClick returns true; otherwise the click is
                // ignored.
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;


        }
    }

}
