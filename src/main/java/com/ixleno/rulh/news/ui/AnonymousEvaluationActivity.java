/*
 * Bottom-anchored anonymous rating screen for one centre: onCreate reads centreId from the intent
 * and, when it is non-empty, initData runs two requests in parallel, one filling the rated
 * person's and optional bole's details and one loading selectable labels into the grid. On submit,
 * the screen requires some text, gathers both star ratings, the bole rating and the ids of the
 * checked labels, posts them, and on a state of "0" shows a success dialog that closes the screen.
 * The region and gridAdapter fields link the label request to submit, because ticked grid
 * positions are turned back into label ids through region.
 */
package com.ixleno.rulh.news.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.AllMoudel;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.news.adapter.GridAdapters;
import com.ixleno.rulh.news.bean.JobcommentGet2;
import com.ixleno.rulh.quanzhi.bean.Xinzi;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.CircleImageView;
import com.ixleno.rulh.widget.ContainsEmojiEditText;
import com.ixleno.rulh.widget.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//匿名评价界面
@ContentView(R.layout.activity_anonymous_evaluation)
public class AnonymousEvaluationActivity extends BaseActivity {
    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti; //标题
    @ViewInject(R.id.not_evaluated_image)
    CircleImageView notEvaluatedImage; //被评价人的头像
    @ViewInject(R.id.not_evaluated_name)
    TextView notEvaluatedName; //此职位的姓名和职位
    @ViewInject(R.id.ratingbar)
    RatingBar ratingBar;    //企业评价星
    @ViewInject(R.id.ratingbar1)
    RatingBar ratingbar1;   //同事评价星
    @ViewInject(R.id.xxx)
    ContainsEmojiEditText xxx;              //匿名评价填写信息文本框
    @ViewInject(R.id.gridview)
    MyGridView gridview;
    @ViewInject(R.id.mspjanniu)
    Button mspjanniu;
    @ViewInject(R.id.zwliangdian)
    LinearLayout zwliangdian;
    @ViewInject(R.id.bole_b)
    LinearLayout bole_b; //伯乐之大盒子
    @ViewInject(R.id.not_evaluated_image_b)
    CircleImageView not_evaluated_image_b; //博乐的头像
    @ViewInject(R.id.not_evaluated_name_b)
    TextView not_evaluated_name_b; //博乐的昵称
    @ViewInject(R.id.not_evaluated_Grade_b)
    ImageView not_evaluated_Grade_b;//博乐的职级
    @ViewInject(R.id.ratingbar1_b)
    RatingBar ratingbar1_b; //博乐的的星级
    @ViewInject(R.id.miming_company_tixi)
    TextView miming_company_tixi;

    /**
     * Filled in the same order as region's content list, so grid position i always names the label
     * whose id sits at index i in region.
     */
    private List<String> titles = new ArrayList<>();
    private Map<Integer, Boolean> gvChooseMap = new HashMap<>();
    /**
     * Set only by the label request's success callback; submit reads it only when gridAdapter is
     * non-null, and both are set in that same callback.
     */
    Xinzi region;

    /**
     * Replaced in onCreate by the intent extra, which may be null or empty; in that case initData
     * is skipped and gridAdapter stays null.
     */
    String centreId = "";//中心id
    /**
     * Stays null until labels arrive with at least one entry, so submit then sends an empty
     * labelList.
     */
    GridAdapters gridAdapter = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        // Full width, height sized to content, bottom gravity and a transparent background
        // together make the activity show as a bottom panel over the previous screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.trans_bg));
        // The empty listeners mean nothing happens while stars change; submit reads getRating() at
        // that moment instead.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                //评分改变时不做处理，提交时再读取分数
            }
        });
        ratingbar1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                //评分改变时不做处理，提交时再读取分数
            }
        });
        centreId = getIntent().getStringExtra("centreId");
        // Loading is skipped for a null or empty id, so the name, images and label grid keep their
        // layout defaults.
        if (StringUtils.isNotEmpty(centreId)) {
            initData();
        }
    }

    //点击事件的实现
    @Event({R.id.back, R.id.not_evaluated_evaluate, R.id.not_evaluated_return})
    private void onViewClick(View v) {
        switch (v.getId()) {
            //点击back关闭此界面
            case R.id.back:
                // The click is ignored whenever Check.isFastClick() returns false, which blocks
                // repeated taps from running the same action again.
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            //提交匿名评价
            case R.id.not_evaluated_evaluate:
                if (!Check.isFastClick()) {
                    return;
                }
                // Only an empty field is rejected; whitespace-only text passes and is sent as
                // entered.
                if (xxx.getText().length() == 0) {
                    toastOnUi("请填写其他意见或建议");
                    return;
                }
                showDialog("");
                RequestParams params = new RequestParams("https://api.jobsite.example/job/basic/jobcomment/put");
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                params.addBodyParameter("centreId", centreId);
                Log.e("centreId", centreId);
                params.addBodyParameter("scoreDesc", xxx.getText().toString());
                Log.e("scoreDesc", xxx.getText().toString());
                // String.valueOf on the float rating gives text such as "3.5", or "0.0" when no
                // star was picked.
                params.addBodyParameter("enterSinc", String.valueOf(ratingBar.getRating()));
                Log.e("enterSinc", String.valueOf(ratingBar.getRating()));
                params.addBodyParameter("enterPerSinc", String.valueOf(ratingbar1.getRating()));
                Log.e("enterPerSinc", String.valueOf(ratingbar1.getRating()));

                // Sent whatever the visibility of the bole section; with that section hidden the
                // value is usually the bar's initial rating.
                params.addBodyParameter("boleScoreId", String.valueOf(ratingbar1_b.getRating()));
                //收集选中的标签id
                List<String> labelListStr = new ArrayList<>();
                // The map keys are grid positions, so a true value at key 2 adds the id of
                // region's third content entry; ids are appended in the map's iteration order.
                if (gridAdapter != null) {
                    Map<Integer, Boolean> map = gridAdapter.getMap();
                    for (Integer key : map.keySet()) {
                        System.out.println("Key: " + key + " Value: " + map.get(key));
                        if (map.get(key)) {
                            labelListStr.add(region.getData().getContent().get(key).getId());
                        }
                    }
                }
                Log.e("ss", labelListStr.toString());
                String replace = labelListStr.toString();

                //去掉列表字符串两端的方括号
                String labelList = replace.substring(1, replace.length() - 1).trim();

                params.addBodyParameter("labelList", labelList);
                Log.e("labelList", labelList);
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("jobcommentPut", result.toString());
                        AllMoudel allMoudel = new Gson().fromJson(result, AllMoudel.class);
                        // Only state "0" counts as success; any other state goes to Error with the
                        // server's message and the screen stays open.
                        if (allMoudel.getState().equals("0")) {
                            showTouDiChenggongs();
                        } else {
                            Error(allMoudel.getState(), allMoudel.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.e("jobcommentPut", String.valueOf(ex.getMessage()));
                        ConnectFailed(ex.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // Runs after success or error alike, so the loading dialog opened before
                        // posting is always dismissed.
                        dismissDialog();
                    }
                });
                break;
            //关闭评价界面
            case R.id.not_evaluated_return:
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
        }
    }

    /**
     * Starts two independent requests without waiting for either; only the first opens the loading
     * dialog, and both call dismissDialog from onFinished, whichever ends first.
     */
    public void initData() {
        showDialog("");
        RequestParams params = new RequestParams("https://api.jobsite.example/job/basic/jobcomment/get/v2");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("centreId", centreId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("jobcommentGet2", result.toString());
                JobcommentGet2 jobcommentGet2 = new Gson().fromJson(result.toString(), JobcommentGet2.class);
                // A non-"0" state stops here, so the name, image and bole section are not filled
                // in.
                if (!jobcommentGet2.getState().equals("0")) {
                    Error(jobcommentGet2.getState(), jobcommentGet2.getMsg());
                    return;
                }
                // Displays the name and position joined by a hyphen, for example "Name-Position".
                notEvaluatedName.setText(jobcommentGet2.getData().getHumanName() + "-" + jobcommentGet2.getData().getEnterPosition());
                x.image().bind(notEvaluatedImage, jobcommentGet2.getData().getHumanImage(), imageOptions);
                // The bole section is shown only when isNotBole is "0"; for any other value its
                // visibility is left as set in the layout.
                if (jobcommentGet2.getData().getIsNotBole().equals("0")) {
                    bole_b.setVisibility(View.VISIBLE);
                    not_evaluated_name_b.setText(jobcommentGet2.getData().getBoleName());
                    x.image().bind(not_evaluated_image_b, jobcommentGet2.getData().getBoleImage(), imageOptions);
                    setBg(jobcommentGet2.getData().getBoleGrade(), not_evaluated_Grade_b);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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

        RequestParams requestParams = new RequestParams("https://api.jobsite.example/dicbasic/getbasic");
        requestParams.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        // Asks for the dictionary entry with id "116"; its content list supplies the label names
        // and the ids used on submit.
        requestParams.addBodyParameter("id", "116");
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("jobcommentGet", result.toString());
                region = new Gson().fromJson(result, Xinzi.class);
                // With no labels, the grid is hidden and gridAdapter stays null, so submit posts
                // an empty labelList.
                if (region.getData().getContent().size() == 0) {
                    gridview.setVisibility(View.GONE);
                } else {
                    gridview.setVisibility(View.VISIBLE);
                    for (int i = 0; i < region.getData().getContent().size(); i++) {

                        titles.add(region.getData().getContent().get(i).getName());//承载字符串
                    }

                    // The adapter is created only after titles is filled, so its positions line up
                    // with region's content indices.
                    gridAdapter = new GridAdapters(context, titles);
                    gridview.setAdapter(gridAdapter);

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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

    /**
     * Shows a centred success dialog; its button cancels the dialog and finishes the activity, so
     * the user returns to the previous screen only through that button.
     */
    private void showTouDiChenggongs() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.evaluation_success_window, null);
        bottomDialog.setContentView(contentView);
        Button service = (Button) contentView.findViewById(R.id.niming_qztdcgqianwang);
        service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
                finish();
            }
        });
        // Gravity is set to centre even though the dialog uses the bottom-dialog style, so it
        // appears mid-screen with that style's animation.
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        Window window = bottomDialog.getWindow();
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }
}
