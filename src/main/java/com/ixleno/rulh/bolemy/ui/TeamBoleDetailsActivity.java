/*
 * Shows one team member's profile and a paged, searchable list of the members below them, and lets
 * the viewer request a role upgrade for that member. Each resume runs initss, which builds the
 * list adapter, wires pull-to-refresh and load-more, and fetches the profile into boleDetails, and
 * then runs initData for page 1 with no filter. initData posts a paged list request 700 ms later
 * and either fills the adapter or shows the empty view. CURPAGE and lastSea carry the next page
 * number and the last filter between refresh, search and load-more calls. The upgrade button reads
 * boleDetails, so it does nothing until the profile has loaded.
 */
package com.ixleno.rulh.bolemy.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.AllMoudel;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolemy.adapter.BoleTeamlowAdapter;
import com.ixleno.rulh.bolemy.bean.Childboledetails;
import com.ixleno.rulh.bolemy.bean.Lowerbole;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.AVLoadingIndicatorDialog;
import com.ixleno.rulh.widget.AlertDialog;
import com.ixleno.rulh.widget.CircleImageView;
import com.ixleno.rulh.widget.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_team_bole_details)
public class TeamBoleDetailsActivity extends BaseActivity {


    /**
     * The member being viewed, taken from the "boleId" intent extra; it is sent as boleId to the
     * list and profile requests and as teamBoleId to the upgrade request.
     */
    String boleId = "";
    @ViewInject(R.id.title_biaoti)
    TextView title_biaoti;


    @ViewInject(R.id.boleImage)
    public CircleImageView boleImage;
    @ViewInject(R.id.boleName)
    TextView boleName;
    @ViewInject(R.id.tetxt)
    TextView tetxt;
    @ViewInject(R.id.humanPhone)
    TextView humanPhone;
    @ViewInject(R.id.humanWechat)
    TextView humanWechat;
    @ViewInject(R.id.allChildBole)
    TextView allChildBole;
    @ViewInject(R.id.orderBole)
    TextView orderBole;
    @ViewInject(R.id.createTime)
    TextView createTime;
    @ViewInject(R.id.thisMonthPredict)
    TextView thisMonthPredict;
    @ViewInject(R.id.lastMonthSettlemet)
    TextView lastMonthSettlemet;
    @ViewInject(R.id.allSettlemet)
    TextView allSettlemet;

    @ViewInject(R.id.list)
    ListView list;
    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout refresh;
    @ViewInject(R.id.kongtu)
    LinearLayout kongtu;

    /**
     * Rebuilt in initss on every resume, so it never outlives a single visible session of the
     * screen.
     */
    private BoleTeamlowAdapter adapter;


    // 搜索
    @ViewInject(R.id.seach)
    LinearLayout seach;
    @ViewInject(R.id.seachName)
    ContainsEmojiEditText seachName;
    @ViewInject(R.id.userRole)
    ImageView userRole;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title_biaoti.setText("团队伯乐详情");
        boleId = getIntent().getStringExtra("boleId");
        // The fallback value is "userRole", so the upgrade button is hidden only when the stored
        // role is exactly "伯乐".
        if (StringUtils.equals(userSettings.getString("userRole", "userRole"), "伯乐")) {
            findViewById(R.id.rig_view).setVisibility(View.GONE);
        }
        seachName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // IME actions can arrive with a null KeyEvent, so the Enter-key test runs only
                // when an event is present.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The assignment inside the argument resets the shared page counter to 1
                    // before the search is sent as a fresh refresh.
                    initData(CURPAGE = 1, true, refresh, view.getText().toString());
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(seachName.getWindowToken(), 0);
                    // Returning true consumes the action, so the editor does not also run its
                    // default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initss has to run first, because it creates the adapter that initData's success callback
        // fills.
        initss();
        initData(CURPAGE = 1, true, refresh, "");
    }


    // 当前页码
    private static int CURPAGE = 1;

    // Filter of the most recent list request, reused by load-more.
    private String lastSea = "";

    /**
     * Handed to the adapter when initss builds it, then reassigned to each page's content list on
     * success; the new list reaches the adapter only through add or update.
     */
    ArrayList<Lowerbole.DataBean.ContentBean> mDatas = new ArrayList<>();


    /**
     * Loads one page of members: curPage is the page to request, Isrefresh picks between replacing
     * the list (true) and appending to it (false), and sea is the name filter, with "" meaning no
     * filter.
     */
    private void initData(final int curPage, final boolean Isrefresh, final MaterialRefreshLayout refresh, final String sea) {
        // Saved before the request so that a later load-more asks for the next page of the same
        // search.
        lastSea = sea;
        // Back can dismiss it but an outside touch cannot; onFinished dismisses it whether the
        // request succeeds or fails.
        final AVLoadingIndicatorDialog loadingDialog = new AVLoadingIndicatorDialog(context);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage("Loading...");
        loadingDialog.show();

        // A Timer serves for a single delayed run; the task cancels it first so its thread ends
        // after this one request.
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                RequestParams params = new RequestParams("https://api.example/person/bole/boleteam/lowerbole");
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                params.addBodyParameter("boleId", boleId);
                params.addBodyParameter("pageNumber", curPage + "");
                // The filter goes out even when empty, so the server always receives all three
                // body parameters.
                params.addBodyParameter("seachName", sea);
                Log.e("seachName", sea);
                x.http().post(params, new Callback.CacheCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("lowerbole", result);
                        Lowerbole lowerbole = new Gson().fromJson(result, Lowerbole.class);
                        // Only state "0" counts as success; any other state, with its message,
                        // goes to Error.
                        if (lowerbole.getState().equals("0")) {
                            // A page with items advances CURPAGE, an empty one leaves it alone:
                            // refresh asks for page 1 and gets items, so CURPAGE becomes 2;
                            // load-more then asks for 2, and if that is empty CURPAGE stays 2 and
                            // the next load-more asks for 2 again.
                            if (lowerbole.getData().getContent().size() != 0) {
                                if (Isrefresh) {
                                    refresh.setVisibility(View.VISIBLE);
                                    kongtu.setVisibility(View.GONE);
                                    seach.setVisibility(View.VISIBLE);
                                }
                                //有数据才加1
                                CURPAGE = 1 + CURPAGE;
                                mDatas = lowerbole.getData().getContent();
                                //传递数据到adapter
                                if (Isrefresh) {
                                    // On refresh the page becomes the adapter's starting data; on
                                    // load-more update appends it, with false passed as the
                                    // refresh flag.
                                    adapter.add(mDatas); //初始化数据
                                } else {
                                    adapter.update(mDatas, Isrefresh);  //添加到数据
                                }

                            } else {
                                // An empty first page swaps the list and search bar for the empty
                                // view and clears whatever rows were shown before.
                                if (Isrefresh) {
                                    kongtu.setVisibility(View.VISIBLE);
                                    seach.setVisibility(View.GONE);
                                    refresh.setVisibility(View.GONE);
                                    adapter.clear();
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An empty later page keeps the current rows and only shows a
                                    // toast.
                                    toastOnUi("暂无数据");
                                }
                            }

                        } else {
                            Error(lowerbole.getState(), lowerbole.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.e("lowerbole", String.valueOf(ex.getMessage()));
                        // getMessage may be null here; the log call goes through String.valueOf,
                        // but ConnectFailed receives the raw value.
                        ConnectFailed(ex.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // Runs after success or error, so the loading dialog and the refresh or
                        // load-more spinner always stop.
                        loadingDialog.dismiss();
                        if (Isrefresh) {
                            refresh.finishRefresh();
                        } else {
                            refresh.finishRefreshLoadMore();
                        }
                    }

                    @Override
                    public boolean onCache(String result) {
                        return false;
                    }
                });
            }
        };
        // The request is sent 700 ms after the call, so the loading dialog shows before any
        // network work begins.
        timer.schedule(task, 700); // 延迟执行
    }


    /**
     * Prepares the list and loads the profile header; it runs on every resume, so both the adapter
     * and the refresh listener are replaced each time.
     */
    private void initss() {


        // Matched by dismissDialog in the profile request's onFinished.
        showDialog("");


        //布局配置
        adapter = new BoleTeamlowAdapter(context, mDatas);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {//刷新时重置
                // Pull-to-refresh goes back to page 1 and passes an empty filter, which also
                // clears lastSea and so drops any active search.
                CURPAGE = 1;
                initData(CURPAGE, true, refresh, "");
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {//加载更多时
                // Load-more requests CURPAGE, which a successful non-empty page has already moved
                // past the rows on screen, and keeps the current filter.
                initData(CURPAGE, false, refresh, lastSea);
            }
        });
        list.setAdapter(adapter);

        RequestParams params = new RequestParams("https://api.example/person/bole/boleteam/childboledetails");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("boleId", boleId);
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("childboledetails", result);
                // Kept in a field because the upgrade button and the success dialog read the
                // member's current role from it.
                boleDetails = new Gson().fromJson(result, Childboledetails.class);
                x.image().bind(boleImage, boleDetails.getData().getBoleImage(), imageOptions);
                boleName.setText(boleDetails.getData().getBoleName());
                tetxt.setText(boleDetails.getData().getBoleName() + "邀请的注册用户成为伯乐才会展示到列表中");
                humanPhone.setText(boleDetails.getData().getHumanPhone());
                // The "暂无" placeholder matters to onClick, which skips copying when the WeChat
                // text equals it.
                humanWechat.setText(StringUtils.isEmpty(boleDetails.getData().getHumanWechat()) ? "暂无" : boleDetails.getData().getHumanWechat());//微信
                allChildBole.setText(boleDetails.getData().getAllChildBole());//直接邀请伯乐
                orderBole.setText(boleDetails.getData().getOrderBole());//订单数量
                createTime.setText(boleDetails.getData().getCreateTime() + " 加入");
                // Blank amounts are shown as "0.00" rather than as an empty field.
                thisMonthPredict.setText(boleDetails.getData().getThisMonthPredict().isEmpty() ? "0.00" : boleDetails.getData().getThisMonthPredict());  //收益
                lastMonthSettlemet.setText(boleDetails.getData().getLastMonthSettlemet().isEmpty() ? "0.00" : boleDetails.getData().getLastMonthSettlemet());  //收益
                allSettlemet.setText(boleDetails.getData().getAllSettlemet().isEmpty() ? "0.00" : boleDetails.getData().getAllSettlemet());  //收益
                // Only "合伙人" and "伯乐" change the badge; any other role keeps the image set by the
                // layout.
                if (boleDetails.getData().getUserRole().equals("合伙人")) {
                    userRole.setImageResource(R.mipmap.hehuorenshenfen);
                }
                if (boleDetails.getData().getUserRole().equals("伯乐")) {
                    userRole.setImageResource(R.mipmap.boleshenfen);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("childboledetails", String.valueOf(ex.getMessage()));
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
     * Null until the profile request succeeds; onClick checks for this before reading it.
     */
    Childboledetails boleDetails;

    /**
     * Handles back, copying the phone or WeChat text, and the upgrade request; each branch ignores
     * the click when Check.isFastClick() returns false.
     */
    @Event({R.id.back, R.id.humanWechat, R.id.humanPhone, R.id.rig_view})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back: {
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            }
            case R.id.humanPhone: {
                if (!Check.isFastClick()) {
                    return;
                }
                // The phone is copied only when its text is non-empty.
                if (StringUtils.isNotEmpty(humanPhone.getText().toString())) {
                    Copy(humanPhone.getText().toString());
                }
                break;
            }
            case R.id.humanWechat: {
                if (!Check.isFastClick()) {
                    return;
                }
                if (!StringUtils.equals(humanWechat.getText().toString(), "暂无")) {
                    Copy(humanWechat.getText().toString());
                }
                break;
            }
            case R.id.rig_view: {
                if (!Check.isFastClick()) {
                    return;
                }
                // Ignores the tap until the profile has loaded, because the target role comes from
                // it.
                if (boleDetails == null || boleDetails.getData() == null) {
                    return;
                }
                // Maps the current role to the next one: "伯乐" to "合伙人", and "合伙人" to "高级合伙人".
                // "高级合伙人" stops with a toast, and any other role leaves ss empty but still shows
                // the dialog.
                String ss = "";
                if (boleDetails.getData().getUserRole().equals("伯乐")) {
                    ss = "合伙人";
                }
                if (boleDetails.getData().getUserRole().equals("合伙人")) {
                    ss = "高级合伙人";
                }
                if (boleDetails.getData().getUserRole().equals("高级合伙人")) {
                    toastOnUi("已是最高等级!");
                    return;
                }
                // The request is sent only after the positive button is pressed; the negative
                // button just closes the dialog.
                new AlertDialog(context).builder().setTitle("提示")
                        .setMsg("审核成功后他的身份就会切换成" + ss).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog("");
                        RequestParams params = new RequestParams("https://api.example/person/bole/boleteam/recommendbole");
                        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                        // teamBoleId is the member on screen, and boleId is the viewer's own id
                        // from settings, or "" if none is stored.
                        params.addBodyParameter("teamBoleId", boleId);
                        params.addBodyParameter("boleId", userSettings.getString("boleId", ""));
                        x.http().post(params, new Callback.CacheCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                Log.e("recommendbole", result);
                                AllMoudel allMoudel = new Gson().fromJson(result, AllMoudel.class);
                                if (allMoudel.getState().equals("0")) {
                                    // On state "0" the success dialog opens; otherwise the
                                    // server's message is shown and the screen stays open.
                                    showTouDiChenggongs();
                                } else {
                                    toastOnUi(allMoudel.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                Log.e("recommendbole", String.valueOf(ex.getMessage()));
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
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                break;
            }
        }
    }

    /**
     * Shows a centred dialog with the badge of the role the member is moving to; its button closes
     * the dialog and ends this activity.
     */
    private void showTouDiChenggongs() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView2 = LayoutInflater.from(this).inflate(R.layout.qztdcgbg2, null);
        ImageView imagevi = (ImageView) contentView2.findViewById(R.id.img);
        // The badge comes from the role held before the upgrade: "伯乐" shows the partner badge,
        // while "合伙人" and "高级合伙人" both show the senior badge.
        if (boleDetails.getData().getUserRole().equals("伯乐")) {
            imagevi.setImageResource(R.mipmap.hehuorenshenfen);
        }
        if (boleDetails.getData().getUserRole().equals("合伙人")) {
            imagevi.setImageResource(R.mipmap.gaojishenfen);
        }
        if (boleDetails.getData().getUserRole().equals("高级合伙人")) {
            imagevi.setImageResource(R.mipmap.gaojishenfen);
        }
        contentView2.findViewById(R.id.lqtxcganniu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing here returns to the previous screen, so this profile is not left on
                // screen after the request.
                bottomDialog.cancel();
                finish();
            }
        });
        bottomDialog.setContentView(contentView2);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);   //此处可以设置dialog显示的位置为居中
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);   //添加动画
        bottomDialog.show();
    }


}
