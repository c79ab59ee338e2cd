/*
 * Shows one ranked person's details, identified by the "boleId" extra, and lets a logged-in user
 * send them a help request. onCreate hides the request button when a "next" extra is present. Only
 * when boleId is non-empty does it start two independent POSTs: one fills the profile views, the
 * other fills the position grid with the first page. Clicking the button checks the login flag,
 * posts the user's id and the bole's id, and branches on the numeric reply state. The success
 * dialog then greys out and disables the button.
 */
package com.ixleno.rulh.bolebecome.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolebecome.adapter.ZhiweiGridAdapter;
import com.ixleno.rulh.bolebecome.bean.BoleDetils;
import com.ixleno.rulh.bolebecome.bean.BoleHelp;
import com.ixleno.rulh.bolebecome.bean.BolezhiweiList;
import com.ixleno.rulh.login.ui.LoginPasswordActivity;
import com.ixleno.rulh.publicinterface.view.NewResumeActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_rank_detils)
public class BoleRankDetilsActivity extends BaseActivity {
    @ViewInject(R.id.niming_touxiang)
    private CircleImageView niming_touxiang;
    @ViewInject(R.id.miming_company_name)
    private TextView miming_company_name;
    @ViewInject(R.id.boleGrade)
    private ImageView boleGrade;
    @ViewInject(R.id.humanSex)
    private ImageView humanSex;
    @ViewInject(R.id.ratingbar)
    private RatingBar ratingbar;
    @ViewInject(R.id.boleRecomNum)
    private TextView boleRecomNum;
    @ViewInject(R.id.zhiwei)
    private TextView zhiwei;
    @ViewInject(R.id.gridview)
    GridView gridview;
    @ViewInject(R.id.nextBtn)
    private Button nextBtn;
    @ViewInject(R.id.ranKing)
    private TextView ranKing;
    @ViewInject(R.id.weekKing)
    private TextView weekKing;
    /**
     * Replaced by the server's list when the positions reply arrives, and empty until then.
     */
    private List<BolezhiweiList.DataEntity.ContentEntity> titles = new ArrayList<>();
    /**
     * Kept so the help request can send the same id. It stays null when the extra was empty, since
     * no request is made in that case.
     */
    String boleId;

    @ViewInject(R.id.title_biaoti)
    private TextView title_biaoti;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        title_biaoti.setText("伯乐详情");
        // Any non-empty value of "next" hides the button; the value itself is not used.
        if (StringUtils.isNotEmpty(getIntent().getStringExtra("next"))) {
            nextBtn.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(getIntent().getStringExtra("boleId"))) {
            boleId = getIntent().getStringExtra("boleId");
            initdata(getIntent().getStringExtra("boleId"));
        }
    }

    /**
     * Both requests are sent back to back without waiting for each other, so either may finish
     * first. Only the details request shows the loading dialog. Its onFinished dismisses the
     * dialog after success, failure or cancellation. The positions request never touches the
     * dialog.
     */
    private void initdata(String boleId) {
        if (checkNetwork()) {
            RequestParams params = new RequestParams("https://ru.app.example/person/job/bole/details");
            params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
            params.addBodyParameter("boleId", boleId);
            showDialog("Loading...");
            x.http().post(params, new Callback.CacheCallback<String>() {
                @Override
                public boolean onCache(String result) {
                    return false;
                }

                @Override
                public void onSuccess(String result) {
                    Log.e("details", result);
                    BoleDetils boleDetils = new Gson().fromJson(result, BoleDetils.class);
                    // The details reply state is compared as the string "0". Any other value goes
                    // with its message to the shared error handler, and the views keep their
                    // layout defaults.
                    if (boleDetils.getState().equals("0")) {
                        x.image().bind(niming_touxiang, boleDetils.getData().getBoleImage(), imageOptions);
                        miming_company_name.setText(boleDetils.getData().getBoleName());

                        // Showing the grade is left to the base class helper, which receives the
                        // raw grade and the target image view.
                        setBg(boleDetils.getData().getBoleGrade(), boleGrade);
                        // Sex "0" picks the first icon. Any other value, including an unexpected
                        // one, picks the second.
                        if (boleDetils.getData().getHumanSex().equals("0")) {
                            humanSex.setImageResource(R.mipmap.blxqnan);
                        } else {
                            humanSex.setImageResource(R.mipmap.blxqnv);
                        }

                        // The score arrives as a string and is parsed, so "4.5" becomes 4.5f. A
                        // non-numeric string would throw NumberFormatException inside this
                        // callback. setClickable(false) leaves the bar for display.
                        ratingbar.setRating(Float.valueOf(boleDetils.getData().getBoleScore()));
                        ratingbar.setClickable(false);
                        boleRecomNum.setText(boleDetils.getData().getBoleRecomNum());

                        ranKing.setText(boleDetils.getData().getRanKing());
                        weekKing.setText(boleDetils.getData().getWeekKing());
                    } else {
                        Error(boleDetils.getState(), boleDetils.getMsg());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.e("details", String.valueOf(ex.getMessage()));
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


            RequestParams params1 = new RequestParams("https://ru.app.example/person/job/bole/recom");
            params1.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
            params1.addBodyParameter("boleId", boleId);
            // Only the first page of positions is requested; no later page is fetched here.
            params1.addBodyParameter("pageNumber", "1");
            x.http().post(params1, new Callback.CacheCallback<String>() {
                @Override
                public boolean onCache(String result) {
                    return false;
                }

                @Override
                public void onSuccess(String result) {
                    Log.e("recom", result);
                    BolezhiweiList bolezhiweiList = new Gson().fromJson(result, BolezhiweiList.class);
                    // If the body, the data object or the content list is missing, the callback
                    // ends without touching the grid or the placeholder.
                    if (bolezhiweiList == null || bolezhiweiList.getData() == null
                            || bolezhiweiList.getData().getContent() == null) {
                        return;
                    }
                    titles = bolezhiweiList.getData().getContent();
                    // An empty list hides the positions title and shows the placeholder view
                    // instead of an empty grid.
                    if (titles.size() != 0) {
                        ZhiweiGridAdapter zw = new ZhiweiGridAdapter(context, titles);
                        gridview.setAdapter(zw);
                    } else {
                        zhiwei.setVisibility(View.GONE);
                        findViewById(R.id.meizhiwei).setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.e("recom", String.valueOf(ex.getMessage()));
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
    }

    @Event({R.id.back, R.id.nextBtn})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Both buttons ignore a tap when Check.isFastClick() returns false.
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.nextBtn:
                if (!Check.isFastClick()) {
                    return;
                }
                Log.e("login", userSettings.getBoolean("Login", false) + "000");
                // A user who is not logged in is sent to login and this screen finishes, so
                // returning from login does not land back here.
                if (!userSettings.getBoolean("Login", false)) {
                    toastOnUi("请登录");
                    startActivity(new Intent(context, LoginPasswordActivity.class));
                    finish();
                } else {
                    if (checkNetwork()) {
                        // The dialog shown here is dismissed in this request's onFinished,
                        // whatever the outcome.
                        showDialog("");
                        RequestParams params = new RequestParams("https://ru.app.example/person/job/bole/help");
                        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                        params.addBodyParameter("humanId", SharedPrefer.getHumanId());
                        params.addBodyParameter("boleId", boleId);
                        x.http().post(params, new Callback.CacheCallback<String>() {
                            @Override
                            public boolean onCache(String result) {
                                return false;
                            }

                            @Override
                            public void onSuccess(String result) {
                                Log.e("bolehelp", result);
                                BoleHelp boleHelp = new Gson().fromJson(result, BoleHelp.class);
                                // Unlike the details reply, this state is compared as a number. 0
                                // opens the success dialog. 4 shows the message, opens the resume
                                // screen and finishes. 5 shows the message and finishes. 6 only
                                // shows the message and stays. Any other value is treated as
                                // expired credentials and sends the user to login.
                                if (boleHelp.getState() == 0) {
                                    showTouDiChenggongs();
                                } else if (boleHelp.getState() == 4) {
                                    toastOnUi(boleHelp.getMsg());
                                    startActivity(new Intent(context, NewResumeActivity.class));
                                    finish();
                                } else if (boleHelp.getState() == 5) {
                                    toastOnUi(boleHelp.getMsg());
                                    finish();
                                } else if (boleHelp.getState() == 6) {
                                    toastOnUi(boleHelp.getMsg());
                                } else {
                                    toastOnUi("身份认证过期,请登录");
                                    startActivity(new Intent(context, LoginPasswordActivity.class));
                                    finish();
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                Log.e("bolehelp", String.valueOf(ex.getMessage()));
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

                break;
        }
    }

    //投递成功
    private void showTouDiChenggongs() {
        // Builds a centered dialog from the shared success layout and replaces its texts with ones
        // for the help request.
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.helpme_success_window, null);
        bottomDialog.setContentView(contentView);
        TextView chenggong_quexiao = (TextView) contentView.findViewById(R.id.chenggong_quexiao);
        Button tonext = (Button) contentView.findViewById(R.id.tonext);
        TextView text1 = (TextView) contentView.findViewById(R.id.text1);
        TextView text2 = (TextView) contentView.findViewById(R.id.text2);
        text1.setText("帮找请求已发送");
        text2.setText("请您耐心等待伯乐回应");
        tonext.setText("确定");
        // Confirming dismisses the dialog and turns the request button grey and disabled with new
        // text, so the same request cannot be sent again from this screen instance.
        tonext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                nextBtn.setBackgroundResource(R.drawable.backbutton_huise);
                nextBtn.setText("伯乐帮找已申请");
                nextBtn.setEnabled(false);
            }
        });
        tonext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                nextBtn.setBackgroundResource(R.drawable.backbutton_huise);
                nextBtn.setText("伯乐帮找已申请");
                nextBtn.setEnabled(false);
            }
        });
        // Cancelling only dismisses the dialog; the request button stays enabled.
        chenggong_quexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        // The window is read after setContentView, so the gravity and animation apply to this
        // dialog's window before show.
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }
}
