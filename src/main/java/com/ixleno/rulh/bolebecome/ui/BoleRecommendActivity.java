/*
 * Shows the signed-in user's weekly recommendation and exchange counts, and offers two share
 * entries. onCreate registers the screen in PublicWay.activityList, sets the title and runs
 * initData. initData posts the human id with the stored token and fills the three text views from
 * the Exchange reply. A reply state other than "0" or "4" sends the user to the password login
 * screen instead. A progress dialog covers the request from showDialog until onFinished.
 */
package com.ixleno.rulh.bolebecome.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolebecome.bean.Exchange;
import com.ixleno.rulh.login.ui.LoginPasswordActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_bole_recommend)
public class BoleRecommendActivity extends BaseActivity {

    @ViewInject(R.id.title_biaoti)
    private TextView title_biaoti;
    @ViewInject(R.id.boleWeekNum)
    private TextView boleWeekNum;
    @ViewInject(R.id.boleWeekData)
    private TextView boleWeekData;
    @ViewInject(R.id.friend)
    private LinearLayout friend;//分享给朋友
    @ViewInject(R.id.quan)
    private LinearLayout quan;//分享到朋友圈
    @ViewInject(R.id.isbole)
    private TextView isbole;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        title_biaoti.setText("免费兑推荐卡");
        initData();
    }


    @Event({R.id.back,R.id.friend,R.id.quan})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Each branch returns without acting when Check.isFastClick() is false, so only
                // the clicks it accepts go through.
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;

            case R.id.friend:
                if (!Check.isFastClick()) {
                    return;
                }
                // Both share entries pass the same link and texts and differ only in the first
                // argument, 0 here and 1 for quan. pUserCode comes from userSettings and becomes
                // an empty query value when it was never stored.
                ToShare(0,"http://www.jobsite.example/register/login.html?pUserCode="+userSettings.getString("pUserCode",""),"这是我的星辰简历","个人简历");
                break;

            case R.id.quan:
                if (!Check.isFastClick()) {
                    return;
                }
                ToShare(1,"http://www.jobsite.example/register/login.html?pUserCode="+userSettings.getString("pUserCode",""),"这是我的星辰简历","个人简历");
                break;
        }
    }

    public void initData() {
        // Paired with dismissDialog in onFinished, which xUtils calls after both success and
        // error, so the dialog closes either way.
        showDialog("");
        RequestParams params = new RequestParams("https://ru.jobsite.example/person/job/bole/exchange");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("humanId", SharedPrefer.getHumanId());
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                Log.e("exchange", s);
                Exchange allMoudel = new Gson().fromJson(s, Exchange.class);
                // Only states "4" and "0" are handled as a normal reply. Any other state shows a
                // toast, starts the login activity and closes this screen, and the return skips
                // the count labels below.
                if (allMoudel.getState().equals("4")){
                    isbole.setText("暂不可兑换");
                }else if (allMoudel.getState().equals("0")){
                    isbole.setText("已自动兑换");
                }else {
                    toastOnUi("身份认证过期,请登录");
                    startActivity(new Intent(context, LoginPasswordActivity.class));
                    finish();
                    return;
                }
                // Counts are concatenated as returned, e.g. a boleWeekNum of "3" gives 本周已推荐3个职位.
                boleWeekNum.setText("本周已推荐"+allMoudel.getData().getBoleWeekNum()+"个职位");
                boleWeekData.setText("本周已兑换"+allMoudel.getData().getBoleWeekData()+"天推荐卡");
                // A zero count overrides both labels set above, so a state of "0" with a
                // boleWeekNum of "0" still ends with 暂不可兑换.
                if (allMoudel.getData().getBoleWeekNum().equals("0")){
                    boleWeekNum.setText("本周尚未推荐职位");
                    isbole.setText("暂不可兑换");
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // String.valueOf turns a null message into the text "null" for the log, while
                // ConnectFailed gets the raw message.
                Log.e("exchange", String.valueOf(throwable.getMessage()));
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
