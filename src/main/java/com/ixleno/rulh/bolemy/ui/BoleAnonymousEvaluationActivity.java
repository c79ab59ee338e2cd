/*
 * Shows a person's profile for a centreId passed in the intent and lets the user rate that person
 * and submit a written comment. onCreate reads the extra and calls initData only when the extra is
 * non-empty. initData wires colour changes on five tag views and posts a request whose reply fills
 * the avatar, the name, the age and work-years line and the sex icon. The submit branch in
 * onViewClick checks the text and posts three ratings plus the text. A reply state of "0" opens a
 * centred success dialog whose button closes the screen.
 */
package com.ixleno.rulh.bolemy.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.AllMoudel;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolemy.bean.Bolecommentget;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.ContainsEmojiEditText;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_bole_anonymous_evaluation)
public class BoleAnonymousEvaluationActivity extends BaseActivity {
    /**
     * Replaced in onCreate by the "centreId" intent extra, which can be null. The same value is
     * sent both when the profile is loaded and when the comment is posted.
     */
    private String centreId = "";
    @ViewInject(R.id.gongsi_huanjing)
    TextView gongsiHuanjing;
    @ViewInject(R.id.gongsi_huanjing1_you)
    TextView gongsiHuanjing1You;
    @ViewInject(R.id.gongsi_huanjing1_dierhang_zuo)
    TextView gongsiHuanjing1DierhangZuo;
    @ViewInject(R.id.gongsi_huanjing1_dierhang_zhong)
    TextView gongsiHuanjing1DierhangZhong;
    @ViewInject(R.id.gongsi_huanjing1)
    TextView gongsiHuanjing1;
    @ViewInject(R.id.scoreDesc)
    ContainsEmojiEditText scoreDesc;
    @ViewInject(R.id.niming_touxiang)
    ImageView niming_touxiang;
    @ViewInject(R.id.miming_company_name)
    TextView miming_company_name;
    @ViewInject(R.id.sex)
    ImageView sex;
    @ViewInject(R.id.miming_company_tixi)
    TextView miming_company_tixi;
    /**
     * These three rating bars supply the humanSinc, enterSinc and enterPerSinc values posted with
     * the comment.
     */
    @ViewInject(R.id.humanSinc)
    RatingBar humanSinc;
    @ViewInject(R.id.enterSinc)
    RatingBar enterSinc;
    @ViewInject(R.id.enterPerSinc)
    RatingBar enterPerSinc;
    @ViewInject(R.id.ratingbar)
    RatingBar ratingBar;
    @ViewInject(R.id.ratingbar1)
    RatingBar ratingbar1;
    /**
     * The five RelativeLayouts below are tappable tags. The listeners set in initData only
     * recolour a tag and its paired TextView, keep no selection state, and leave the colour
     * unchanged on a second tap.
     */
    @ViewInject(R.id.mspjxuanzhong)
    RelativeLayout mspjxuanzhong;
    @ViewInject(R.id.mspjweixuanzhong)
    RelativeLayout mspjweixuanzhong;
    @ViewInject(R.id.mspjweixuanzhongyou)
    RelativeLayout mspjweixuanzhongyou;
    @ViewInject(R.id.mspjweixuanzhong_dierhang_zuo)
    RelativeLayout mspjweixuanzhongDierhangZuo;
    @ViewInject(R.id.mspjweixuanzhong_dierhang_zhong)
    RelativeLayout mspjweixuanzhongDierhangZhong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        centreId = getIntent().getStringExtra("centreId");
        // StringUtils.isNotEmpty is false for both null and "", so without an id neither the tag
        // listeners nor the profile request are set up. The @Event buttons still respond in that
        // case.
        if (StringUtils.isNotEmpty(centreId)) {
            initData(centreId);
        }
    }

    /**
     * xUtils routes clicks on the back and submit views here. Each branch goes on only when
     * Check.isFastClick() returns true and returns at once otherwise.
     */
    @Event(value = {R.id.back, R.id.mspjanniu})
    private void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if (!Check.isFastClick()) {
                    return;
                }
                this.finish();
                break;
            case R.id.mspjanniu:
                if (!Check.isFastClick()) {
                    return;
                }
                // Only a completely empty text is rejected, so a comment made of spaces passes and
                // is posted as it is.
                if (scoreDesc.getText().toString().isEmpty()) {
                    toastOnUi("请输入意见或建议!");
                    return;
                }
                // When checkNetwork() returns false, the branch ends without sending a request or
                // opening a dialog.
                if (checkNetwork()) {
                    // The progress dialog opened here is closed in onFinished, which runs once the
                    // request ends, so both the success path and the error path dismiss it.
                    showDialog( "");
                    RequestParams params = new RequestParams("https://app-server.example/person/bole/comment/put");
                    params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                    params.addBodyParameter("centreId", centreId);
                    // getRating() returns a float, so each score is sent as text such as "4.0" or
                    // "3.5", depending on the bar's step size.
                    params.addBodyParameter("humanSinc", String.valueOf(humanSinc.getRating()));
                    params.addBodyParameter("enterSinc", String.valueOf(enterSinc.getRating()));
                    params.addBodyParameter("enterPerSinc", String.valueOf(enterPerSinc.getRating()));
                    params.addBodyParameter("scoreDesc", scoreDesc.getText().toString());
                    // labelList is always sent as an empty string, so the tags coloured in
                    // initData are not part of the request.
                    params.addBodyParameter("labelList", "");
                    x.http().post(params, new Callback.CacheCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            Log.e("bolecommentget", result);
                            AllMoudel allMoudel = new Gson().fromJson(result, AllMoudel.class);
                            // A state of "0" counts as success. Any other state is passed to Error
                            // together with the server's msg.
                            if (allMoudel.getState().equals("0")) {
                                showTouDiChenggongs();

                            } else {
                                Error(allMoudel.getState(), allMoudel.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            // String.valueOf turns a null message into the text "null" for the log
                            // line, while ConnectFailed receives the raw message, which may be
                            // null.
                            Log.e("bolecommentget", String.valueOf(ex.getMessage()));
                            ConnectFailed(ex.getMessage());

                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            dismissDialog();
                        }

                        // Returning false tells xUtils not to rely on a cached reply, so the reply
                        // handled in onSuccess comes from the network.
                        @Override
                        public boolean onCache(String result) {
                            return false;
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * The parameter shadows the centreId field and carries the same value from onCreate. The
     * listeners are wired before the request, so the tags still react when the request is skipped
     * for lack of network or when it fails.
     */
    public void initData(String centreId) {
        mspjxuanzhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mspjxuanzhong.setBackgroundColor(getResources().getColor(R.color.lanlv));
                gongsiHuanjing.setTextColor(getResources().getColor(R.color.lanlv));
            }
        });
        mspjweixuanzhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mspjweixuanzhong.setBackgroundColor(getResources().getColor(R.color.lanlv));
                gongsiHuanjing1.setTextColor(getResources().getColor(R.color.lanlv));
            }
        });
        mspjweixuanzhongyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mspjweixuanzhongyou.setBackgroundColor(getResources().getColor(R.color.lanlv));
                gongsiHuanjing1You.setTextColor(getResources().getColor(R.color.lanlv));
            }
        });
        mspjweixuanzhongDierhangZuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mspjweixuanzhongDierhangZuo.setBackgroundColor(getResources().getColor(R.color.lanlv));
                gongsiHuanjing1DierhangZuo.setTextColor(getResources().getColor(R.color.lanlv));
            }
        });
        mspjweixuanzhongDierhangZhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mspjweixuanzhongDierhangZhong.setBackgroundColor(getResources().getColor(R.color.lanlv));
                gongsiHuanjing1DierhangZhong.setTextColor(getResources().getColor(R.color.lanlv));
            }
        });


        if (checkNetwork()) {
            showDialog( "");
            RequestParams params = new RequestParams("https://app-server.example/person/bole/comment/get");
            params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
            params.addBodyParameter("centreId", centreId);
            x.http().post(params, new Callback.CacheCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.e("bolecommentget", result);
                    Bolecommentget bolecommentget = new Gson().fromJson(result, Bolecommentget.class);
                    if (bolecommentget.getState().equals("0")) {

                        // imageOptions comes from BaseActivity, and xUtils loads the avatar URL
                        // into the view asynchronously.
                        x.image().bind(niming_touxiang, bolecommentget.getData().getHumanImage(), imageOptions);
                        miming_company_name.setText(bolecommentget.getData().getHumanName());
                        // Builds the detail line from the age and the work years. For example,
                        // humanAge 28 and jobWorkYear 5 give "28岁 | 5年".
                        miming_company_tixi.setText(bolecommentget.getData().getHumanAge() + "岁"+" | "+bolecommentget.getData().getJobWorkYear() + "年");
                        // Only a humanSex of "1" changes the icon, to R.mipmap.blxqnv, and any
                        // other value keeps the image set in the layout.
                        if (bolecommentget.getData().getHumanSex().equals("1")) {
                            sex.setImageResource(R.mipmap.blxqnv);
                        }

                    } else {
                        Error(bolecommentget.getState(), bolecommentget.getMsg());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.e("bolecommentget", String.valueOf(ex.getMessage()));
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

    /**
     * Builds a new Dialog in the BottomDialog style after each successful post, inflating
     * evaluation_success_window with no parent view. The dialog's one button closes the dialog
     * first and then finishes this screen.
     */
    private void showTouDiChenggongs() {
        final Dialog bottomDialog = new Dialog(BoleAnonymousEvaluationActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(BoleAnonymousEvaluationActivity.this).inflate(R.layout.evaluation_success_window, null);
        bottomDialog.setContentView(contentView);
        Button niming_qztdcgqianwang = (Button) contentView.findViewById(R.id.niming_qztdcgqianwang);
        niming_qztdcgqianwang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
                finish();
            }
        });
        // Gravity.CENTER places the dialog mid-screen, and the animation style sets its enter and
        // exit transition.
        bottomDialog.getWindow().setGravity(Gravity.CENTER); //可以调节dialog在屏幕中的位置
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }
}
