/*
 * Shows one bole recommendation and lets the user accept or reject it. onCreate reads pushId from
 * the launching Intent, and init posts it to the details endpoint. A successful reply fills the
 * views and stores boleId and jobWanfedId in fields, which onClick later passes to the bole and
 * job detail activities. The accept and reject buttons call isnothelp, which posts the answer for
 * the same pushId. On success it locks the buttons and shows a dialog that closes the screen.
 */
package com.ixleno.rulh.news.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.AllMoudel;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolebecome.ui.BolePJobDetailsActivity;
import com.ixleno.rulh.bolebecome.ui.BoleRankDetilsActivity;
import com.ixleno.rulh.news.bean.Recomdetailsget;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.AlertDialog;
import com.ixleno.rulh.widget.CircleImageView;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * @describe 伯乐消息详情
 */
@ContentView(R.layout.activity_message_details)
public class BoleMessageDetilsActivity extends BaseActivity {

    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;
    @ViewInject(R.id.boleImage)
    CircleImageView boleImage;//伯乐头像
    @ViewInject(R.id.boleImage2)
    CircleImageView boleImage2;//伯乐头像
    @ViewInject(R.id.enterName)
    TextView enterName;//公司名
    @ViewInject(R.id.qzxxxqxinzi2)
    TextView qzxxxqxinzi2;//工资
    @ViewInject(R.id.boleName)
    TextView boleName;//伯乐名
    @ViewInject(R.id.pushDesc)
    TextView pushDesc;//推荐语
    @ViewInject(R.id.updateTime)
    TextView updateTime;//更新时间
    @ViewInject(R.id.jieshou)
    Button jieshou;//接受
    @ViewInject(R.id.jujue)
    Button jujue;//拒绝
    @ViewInject(R.id.ratingbar)
    RatingBar ratingbar;
    @ViewInject(R.id.jobPosition)
    TextView jobPosition;//职位信息
    /**
     * Identifies the recommendation. It is set from the Intent extra and sent in both the details
     * request and the answer request.
     */
    private String pushId = "";
    /**
     * boleId and jobWanfedId stay "" until a details reply with state "0" fills them. The toBole,
     * toZ and toxiangqing clicks pass whatever value they hold at that moment.
     */
    private String boleId = "";
    private String jobWanfedId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds this activity to the shared static PublicWay.activityList, where other code holding
        // that list can reach it.
        PublicWay.activityList.add(this);
        // Placeholder title, replaced by the bole's name once the details load.
        titleBiaoti.setText("伯乐推荐");
        pushId = getIntent().getStringExtra("pushId");
        // StringUtils.isNotEmpty is false for both null and "", so with no usable pushId no
        // request is made and the views keep their layout contents.
        if (StringUtils.isNotEmpty(pushId)) {
            init(pushId);
        }
    }

    private void init(String pushId) {
        // The loading dialog opened here is closed in onFinished, which runs after onSuccess,
        // onError or onCancelled.
        showDialog("");
        RequestParams params = new RequestParams("https://api.example/job/basic/recom/details/get");
        // The token is read from SharedPrefer at call time, so each request carries the current
        // stored value.
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("pushId", pushId);
        // Returning false from onCache tells xUtils not to accept a cached result, so the network
        // reply is what reaches onSuccess.
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("recomdetailsget", result);
                Recomdetailsget recomdetailsget = new Gson().fromJson(result, Recomdetailsget.class);
                // State "0" means success; any other state and its msg are handed to the inherited
                // Error handler.
                if (recomdetailsget.getState().equals("0")) {
                    titleBiaoti.setText(recomdetailsget.getData().getBoleName());
                    x.image().bind(boleImage, recomdetailsget.getData().getBoleImage(), imageOptions);
                    x.image().bind(boleImage2, recomdetailsget.getData().getBoleImage(), imageOptions);
                    boleId = recomdetailsget.getData().getBoleId();
                    jobWanfedId = recomdetailsget.getData().getJobWanfedId();
                    jobPosition.setText(recomdetailsget.getData().getJobPosition());
                    // The salary range is shown as start~end; for example, the names "5k" and "8k"
                    // display as "5k~8k".
                    qzxxxqxinzi2.setText(recomdetailsget.getData().getFullPayStartName() + "~" + recomdetailsget.getData().getFullPayEndName());
                    updateTime.setText(recomdetailsget.getData().getUpdateTime());
                    enterName.setText(recomdetailsget.getData().getEnterName());
                    boleName.setText(recomdetailsget.getData().getBoleName());
                    pushDesc.setText(recomdetailsget.getData().getPushDesc());
                    // boleScore arrives as a string and is parsed to a float for the rating bar,
                    // so "4.5" sets a rating of 4.5.
                    ratingbar.setRating(Float.valueOf(recomdetailsget.getData().getBoleScore()));
                    // pushAccept "1" means already accepted and "2" means already rejected. The
                    // opposite button is hidden, and the matching one is relabeled and disabled so
                    // the answer cannot be sent again. Any other value leaves both buttons active.
                    if (recomdetailsget.getData().getPushAccept().equals("1")) {
                        jujue.setVisibility(View.GONE);
                        jieshou.setText("已接受");
                        jieshou.setEnabled(false);
                    } else if (recomdetailsget.getData().getPushAccept().equals("2")) {
                        jieshou.setVisibility(View.GONE);
                        jujue.setText("已拒绝");
                        jujue.setEnabled(false);
                    }
                } else {
                    Error(recomdetailsget.getState(), recomdetailsget.getMsg());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // String.valueOf turns a missing exception message into the text "null" before it
                // is logged.
                Log.e("recomdetailsget", String.valueOf(ex.getMessage()));
                ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                dismissDialog();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    /**
     * xUtils routes clicks on these six ids to this one handler. Each case goes on only when
     * Check.isFastClick() returns true, and returns early otherwise.
     */
    @Event(value = {R.id.jujue, R.id.jieshou, R.id.toBole, R.id.toZ, R.id.back, R.id.toxiangqing})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.jujue://拒绝
                if (!Check.isFastClick()) {
                    return;
                }
                // The answer code is sent as pushAccept: "0" rejects and "1" accepts.
                isnothelp("0");
                break;
            case R.id.jieshou://接受
                if (!Check.isFastClick()) {
                    return;
                }
                isnothelp("1");
                break;
            case R.id.toBole://伯乐介绍
                if (!Check.isFastClick()) {
                    return;
                }
                // Each detail screen is opened with the extra "next" set to "message", plus the id
                // it needs.
                startActivity(new Intent(context, BoleRankDetilsActivity.class).putExtra("next", "message").putExtra("boleId", boleId));
                break;
            case R.id.toZ://跳转职位详情
                if (!Check.isFastClick()) {
                    return;
                }
                startActivity(new Intent(context, BolePJobDetailsActivity.class).putExtra("next", "message").putExtra("jobWanfedId", jobWanfedId));
                break;
            case R.id.toxiangqing:
                if (!Check.isFastClick()) {
                    return;
                }
                // toxiangqing opens the same job details screen, with the same extras, as toZ.
                startActivity(new Intent(context, BolePJobDetailsActivity.class).putExtra("next", "message").putExtra("jobWanfedId", jobWanfedId));
                break;
            case R.id.back:
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
        }
    }

    /**
     * @param isnothelp 是否接受推荐 0拒绝  1接受
     */
    private void isnothelp(final String isnothelp) {
        // Posts the user's answer for pushId. The shared loading dialog is shown here and closed
        // in onFinished.
        showDialog("");
        RequestParams params = new RequestParams("https://api.example/job/basic/recom/answer/put");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("pushId", pushId);
        params.addBodyParameter("pushAccept", isnothelp);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("recomanswer", result);
                AllMoudel allMoudel = new Gson().fromJson(result, AllMoudel.class);
                if (allMoudel.getState().equals("0")) {
                    // The buttons are set to the same states init applies for pushAccept "2"
                    // (rejected) and "1" (accepted). A dialog then confirms the answer, and its
                    // confirm button finishes the activity.
                    if (isnothelp.equals("0")) {
                        jieshou.setVisibility(View.GONE);
                        jujue.setText("已拒绝");
                        jujue.setEnabled(false);
                        new AlertDialog(context).builder().setTitle("提示").setMsg("已拒绝")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                }).show();
                    } else {
                        jujue.setVisibility(View.GONE);
                        jieshou.setText("已接受");
                        jieshou.setEnabled(false);
                        new AlertDialog(context).builder().setTitle("提示").setMsg("已接受")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                }).show();
                    }
                } else {
                    // A non-"0" state leaves both buttons as they were, so the user can answer
                    // again.
                    Error(allMoudel.getState(), allMoudel.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures go to the inherited ConnectFailed handler with the exception
                // message.
                Log.e("recomanswer", String.valueOf(ex.getMessage()));
                ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dismissDialog();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }
}
