/*
 * Shows the job entries linked to a scanned code. onCreate reads the "result" extra. When that
 * extra is non-empty and the user is logged in, it posts it as id along with humanId, the token
 * header and scanType 1, then parses the reply into SyS. It hands the content list to SySAdapter
 * and uses the first entry's enterName as the title. Users who are not logged in are sent to the
 * password login screen, and this screen finishes. The adapter later calls back into this activity
 * for dialogs, toasts and finish.
 */
package com.ixleno.rulh.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.login.ui.LoginPasswordActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;

import org.apache.commons.lang.StringUtils;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_sys)
public class SysActivity extends BaseActivity {
    @ViewInject(R.id.be_viewed)
    ListView be_viewed;
    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;
    /**
     * Holds the scanned value; the onSuccess parameter of the same name hides it inside the
     * callback.
     */
    private String result = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        // This placeholder title stays if the request fails, returns a non-zero state or returns
        // no entries.
        titleBiaoti.setText("暂无数据");
        result = getIntent().getStringExtra("result");
        // isNotEmpty is false for both null and "", so a missing extra leaves the screen empty and
        // sends no request.
        if(StringUtils.isNotEmpty(result)){
            // A missing "Login" flag counts as logged out.
            if(userSettings.getBoolean("Login",false)){
                showDialog("");
                RequestParams params=new RequestParams("https://api.example/job/basic/person/job/scan");
                params.addHeader("baseTokenInfo",SharedPrefer.getBaseTokenInfo());
                params.addBodyParameter("humanId",SharedPrefer.getHumanId());
                params.addBodyParameter("id",result);
                params.addBodyParameter("scanType","1");
                x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("scan",result);
                        SyS centreListResponse=new Gson().fromJson(result,SyS.class);
                        // Only state "0" fills the list; any other state goes to Error with the
                        // server's state and message.
                        if(centreListResponse.getState().equals("0")){
                            // With an empty content list, only a toast is shown and no adapter is
                            // set.
                            if(centreListResponse.getData().getContent().size()!=0){
                                titleBiaoti.setText(centreListResponse.getData().getContent().get(0).getEnterName());
                                SySAdapter sySAdapter=new SySAdapter(SysActivity.this,SysActivity.this.context,centreListResponse.getData().getContent());
                                be_viewed.setAdapter(sySAdapter);
                            }else {
                                toastOnUi("暂无数据");
                            }

                        }else {
                            Error(centreListResponse.getState(),centreListResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.e("scan",String.valueOf(ex.getMessage()));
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
            }else {
                toastOnUi("请登录");
                // Opens the password login screen and closes this one, so the scan is not retried
                // automatically after login.
                startActivity(new Intent(context, LoginPasswordActivity.class));
                finish();
            }

        }
    }



    @Event(value = R.id.back)
    private void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                // isFastClick returning false drops the tap, so rapid repeated taps do not call
                // finish twice.
                if(!Check.isFastClick())return;
                finish();
                break;
        }
    }

}
