/*
 * Shows the user's credit score and two status buttons, one for real-name verification and one for
 * whether the credit rules have been read. On each resume it reads the verification flag from
 * userSettings and, if the network is available, posts the boleId as JSON to fetch the score and
 * the "understood" flag. Click handlers open web pages keyed by boleId, open the verification
 * screen, or report that the rules were read. The score sets both the semicircle bar and a text
 * band.
 */
package com.ixleno.rulh.other;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.H5webview;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolebecome.model.understandcreditReq;
import com.ixleno.rulh.bolebecome.model.understandcreditRsp;
import com.ixleno.rulh.setUp.ui.RealNameAuthenticationActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.SemicircleProgressBar;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_credit)
public class CreditActivity extends BaseActivity {


    /**
     * Last score received from the server. It is used for the bar, the number and the choice of
     * band.
     */
    int progress = 0;
    //实名
    String nameAuthent = "0";

    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;

    @ViewInject(R.id.title_text)
    TextView title_text;

    @ViewInject(R.id.title_num)
    TextView title_num;
    @ViewInject(R.id.renzheng_txt)
    TextView renzheng_txt;
    @ViewInject(R.id.BoleCredit_txt)
    TextView BoleCredit_txt;

    @ViewInject(R.id.progressbar)
    SemicircleProgressBar percentView;

    /**
     * titleBiaoti is used right after super.onCreate, so the injected views must already be bound
     * by then. The activity is also added to PublicWay.activityList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        titleBiaoti.setText("信用中心");

    }
    @Override
    protected void onResume() {
        super.onResume();
        // A missing key defaults to "0", which is handled as not verified: red button, "go verify"
        // text. Any other value shows the blue verified state.
        nameAuthent = userSettings.getString("nameAuthent", "0");
        if (nameAuthent.equals("0")) {
            findViewById(R.id.renzheng_bt).setBackgroundResource(R.drawable.backbutton_red_12);
            renzheng_txt.setText("去认证");
        } else {
            findViewById(R.id.renzheng_bt).setBackgroundResource(R.drawable.backbutton_blue_12);
            renzheng_txt.setText("已认证");
        }
        // If checkNetwork() returns false, no request is sent and the score views keep their
        // previous values.
        if (checkNetwork()) {
            showDialog("");
            RequestParams requestParams = new RequestParams("https://api.recruit.example/bole/credit/get/understand-credit");
            understandcreditReq understandcreditreq = new understandcreditReq();
            understandcreditreq.setBoleId(userSettings.getString("boleId", ""));
            requestParams.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
            requestParams.setAsJsonContent(true);
            // The body is the Gson JSON of a request holding only boleId. The boleId is an empty
            // string if userSettings has none.
            requestParams.setBodyContent(new Gson().toJson(understandcreditreq));

            Log.e("aaa", requestParams.toString());
            x.http().post(requestParams, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String s) {
                    Log.e("aaa", s);
                    understandcreditRsp understandcreditrps = new Gson().fromJson(s, understandcreditRsp.class);
                    // State is compared as an int here. On a non-zero state no view is updated,
                    // and the dialog is still closed in onFinished.
                    if (understandcreditrps.getState() == 0) {
                        progress = understandcreditrps.getData().getBoleCredit();
                        percentView.setProgress(progress);
                        title_num.setText(progress+"");
                        // Score bands: up to 40, 41–70, 71–90 and 91–100, each with its own text.
                        // A negative score falls into the first band. For example, 85 fails the
                        // first two tests and shows the third band.
                        if (progress <= 40) {
                            title_text.setText("信用较低");
                        } else if (progress <= 70) {
                            title_text.setText("信用一般");
                        } else if (progress <= 90) {
                            title_text.setText("信用良好");
                        } else if (progress <= 100) {
                            title_text.setText("信用极好");
                        } else if (progress > 100) {
                            percentView.setProgress(100.0);
                            title_text.setText("信用极好");
                            title_num.setText(100+"");
                        }
                        // An understandCredit of 1 shows the blue "understood" state. Any other
                        // value shows the red "go learn" state.
                        if (understandcreditrps.getData().getUnderstandCredit() ==1){
                            findViewById(R.id.BoleCredit).setBackgroundResource(R.drawable.backbutton_blue_12);
                            BoleCredit_txt.setText("已了解");
                        }else {
                            findViewById(R.id.BoleCredit).setBackgroundResource(R.drawable.backbutton_red_12);
                            BoleCredit_txt.setText("去了解");
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    Log.e("aaa",throwable.toString());
                    ConnectFailed(throwable.getMessage());
                }

                @Override
                public void onCancelled(CancelledException e) {

                }

                @Override
                public void onFinished() {
                    dismissDialog();
                }
            });
        }
    }
    /**
     * xUtils binds this method to the five listed ids, and the switch picks the action by view id.
     */
    @Event({R.id.back, R.id.todo, R.id.detils, R.id.renzheng,R.id.liaojie})
    private void onClick(View view) {

        switch (view.getId()) {
            case R.id.back:
                // finish() is reached only when Check.isFastClick() returns true. Otherwise the
                // tap is ignored.
                if (!Check.isFastClick())
                    return;
                finish();
                break;
            case R.id.detils:
                // The boleId from userSettings is appended as the Id query value, or an empty
                // string if there is none.
                startActivity(new Intent(context, H5webview.class)
                        .putExtra("url", "http://www.recruit.example/CreditScore/CreditDetails.html?Id=" + userSettings.getString("boleId", ""))
                        .putExtra("title", "积分明细"));
                break;
            case R.id.todo:
                startActivity(new Intent(context, H5webview.class)
                        .putExtra("url", "http://www.recruit.example/CreditScore/RedemptionCard.html?Id=" + userSettings.getString("boleId", ""))
                        .putExtra("title", "信用兑换"));
                break;
            case R.id.renzheng:
                // Sends the current verification flag to RealNameAuthenticationActivity and closes
                // this screen.
                startActivity(new Intent(context, RealNameAuthenticationActivity.class).putExtra("nameAuthent", nameAuthent));
                finish();
                break;
            case R.id.liaojie:
                // The intro page opens straight away, and the read report below is sent alongside
                // it without a loading dialog.
                startActivity(new Intent(context, H5webview.class)
                        .putExtra("url", "http://www.recruit.example/CreditScore/introduction.html")
                        .putExtra("title", "了解信用分"));
                if (checkNetwork()) {
                    // Posts the same boleId JSON body to a second endpoint. A successful response
                    // is only logged, so the button changes only when a later onResume fetches the
                    // flag again.
                    RequestParams requestParams = new RequestParams("https://api.recruit.example/bole/credit/understand-credit");
                    understandcreditReq understandcreditreq = new understandcreditReq();
                    understandcreditreq.setBoleId(userSettings.getString("boleId", ""));
                    requestParams.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                    requestParams.setAsJsonContent(true);
                    requestParams.setBodyContent(new Gson().toJson(understandcreditreq));

                    Log.e("aaa", requestParams.toString());
                    x.http().post(requestParams, new Callback.CommonCallback<String>() {

                        @Override
                        public void onSuccess(String s) {
                            Log.e("aaa", s);

                        }

                        @Override
                        public void onError(Throwable throwable, boolean b) {
                            Log.e("aaa",throwable.toString());
                            ConnectFailed(throwable.getMessage());
                        }

                        @Override
                        public void onCancelled(CancelledException e) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                }
                break;
            default:
                break;
        }
    }

}
