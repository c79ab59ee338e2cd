/*
 * Shows the signed-in user's referrer card, team counts and a paged, filterable list of team
 * members. On every resume, inits() rebuilds the adapter and fires two independent POSTs: one for
 * the referrer card and one for the counts. Then initData() loads page 1 of the member list. Every
 * list load goes through initData(), which records the search text, waits 700 ms on a one-shot
 * Timer and posts the page, search and typeNumber. The shared static CURPAGE counter decides which
 * page comes next, and typeNumber is the filter chosen by the last tapped tile (quan1–3 give
 * "1"–"3", kuai1–4 give "4"–"7").
 */
package com.ixleno.rulh.bolemy.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolemy.adapter.BoleTeamAdapter;
import com.ixleno.rulh.bolemy.bean.Childbole;
import com.ixleno.rulh.bolemy.bean.MyboleNum;
import com.ixleno.rulh.bolemy.bean.Superiorbole;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.AVLoadingIndicatorDialog;
import com.ixleno.rulh.widget.CircleImageView;
import com.ixleno.rulh.widget.ContainsEmojiEditText;
import com.ixleno.rulh.widget.MyListView;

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

@ContentView(R.layout.activity_team_bole)
public class TeamBoleActivity extends BaseActivity {

    @ViewInject(R.id.title_biaoti)
    TextView title_biaoti;
    @ViewInject(R.id.seachName)
    ContainsEmojiEditText seachName;
    /**
     * Each kuai tile has a _t/_tt pair that is recolored together when its tile is selected. The
     * _tt views also receive the per-period counts from the mybole response.
     */
    @ViewInject(R.id.kuai1_t)
    TextView kuai1_t;
    @ViewInject(R.id.kuai1_tt)
    TextView kuai1_tt;
    @ViewInject(R.id.kuai2_t)
    TextView kuai2_t;
    @ViewInject(R.id.kuai2_tt)
    TextView kuai2_tt;
    @ViewInject(R.id.kuai3_t)
    TextView kuai3_t;
    @ViewInject(R.id.kuai3_tt)
    TextView kuai3_tt;
    @ViewInject(R.id.kuai4_t)
    TextView kuai4_t;
    @ViewInject(R.id.kuai4_tt)
    TextView kuai4_tt;
    /**
     * Filled from the superiorbole response through x.image() with the inherited imageOptions.
     */
    @ViewInject(R.id.boleImage)
    public CircleImageView boleImage;
    @ViewInject(R.id.boleName)
    TextView boleName;
    @ViewInject(R.id.humanPhone)
    TextView humanPhone;
    @ViewInject(R.id.humanWechat)
    TextView humanWechat;
    @ViewInject(R.id.userRole)
    ImageView userRole;
    /**
     * These three totals come from the same mybole response as the kuai _tt counts.
     */
    @ViewInject(R.id.allChildBole)
    TextView allChildBole;
    @ViewInject(R.id.allSubBole)
    TextView allSubBole;
    @ViewInject(R.id.allPartnerBole)
    TextView allPartnerBole;

    /**
     * The quan backgrounds switch between the tdblxuanzhong and weixuanzhong images as the
     * selection moves. quan2 is hidden entirely for users whose stored role is "伯乐".
     */
    @ViewInject(R.id.quan1)
    RelativeLayout quan1;
    @ViewInject(R.id.quan2)
    RelativeLayout quan2;
    @ViewInject(R.id.quan3)
    RelativeLayout quan3;
    @ViewInject(R.id.yincangtu)
    ImageView yincangtu;
    @ViewInject(R.id.list)
    MyListView list;
    @ViewInject(R.id.tuijianren)
    LinearLayout tuijianren;
    @ViewInject(R.id.team_bole_item)
    LinearLayout team_bole_item;
    @ViewInject(R.id.seach)
    TextView seach;


    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout refresh;
    private BoleTeamAdapter adapter;//适配器变量
    /**
     * Holds the next page number to request. Every new filter or search sets it to 1, and it goes
     * up by one after each non-empty page. Because it is static, every instance of this activity
     * shares it.
     */
    private static int CURPAGE = 1;
    /**
     * Handed to the adapter when it is built, then reassigned to each page as it arrives, so it
     * only ever holds the latest page.
     */
    ArrayList<Childbole.DataBean.ContentBean> mDatas=new ArrayList<Childbole.DataBean.ContentBean>();
    /**
     * Holds the filter code sent as typeNumber. It starts at "1", the same code a quan1 tap sets,
     * and the search box and pull-to-refresh reuse whatever the last tile tap set.
     */
    private String typeNumber="1";
    /**
     * Set only when the superiorbole request succeeds. Until then it is null, and that null is
     * what a team_bole_item tap passes on.
     */
    private String superiorBoleId;
    // Filter of the most recent list request, reused by load-more.
    private String lastSearch = "";

    /**
     * Sets the title and wires the search box. The search reloads page 1 with the typed text under
     * the current typeNumber.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title_biaoti.setText("团队伯乐");

        seachName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME send action or an Enter key event. An IME action can
                // arrive with a null event. A hardware Enter sends both DOWN and UP, and only UP
                // (or a null event) starts the search, so one press searches once. Both events
                // still return true so the key is consumed.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //隐藏软键盘
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        // The assignment inside the argument list resets the shared counter and
                        // passes 1 in the same step. The keyboard is hidden after the request is
                        // queued.
                        initData(CURPAGE = 1,true,refresh,v.getText().toString(),typeNumber);
                        InputMethodManager imm = (InputMethodManager) getSystemService(TeamBoleActivity.this.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(seachName.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs every time the screen comes back, for example after returning from a detail screen.
        super.onResume();
        // Rebuilds the adapter and refreshes the referrer card and counts.
        inits();//初始化
        // Reloads page 1 with an empty search, so any earlier search filter is dropped even though
        // the box may still show text.
        initData(CURPAGE = 1,true,refresh,"",typeNumber);
    }

    /**
     * Shows the shared progress dialog and binds a fresh adapter over mDatas. It then starts the
     * superiorbole and mybole requests in parallel, and neither depends on the other's result.
     * Only the superiorbole request closes the dialog.
     */
    private void inits() {
        showDialog("");
        adapter = new BoleTeamAdapter(context, mDatas,this);

        // A pull-down restarts at page 1 with no search text. Load-more asks for CURPAGE while
        // keeping the last search, so paging stays within the current filter.
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                CURPAGE=1;
                initData(CURPAGE,true,refresh,"",typeNumber);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                initData(CURPAGE,false,refresh,lastSearch,typeNumber);

            }
        });
        list.setAdapter(adapter);

        // When the stored role equals "伯乐", quan2 is removed and yincangtu is shown in its place.
        if(StringUtils.equals(userSettings.getString("userRole",""),"伯乐")){
            quan2.setVisibility(View.GONE);
            yincangtu.setVisibility(View.VISIBLE);
        }

        // Both header requests post the stored boleId, with the token from SharedPrefer in the
        // baseTokenInfo header.
        RequestParams params = new RequestParams("https://api.example/person/bole/boleteam/superiorbole");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("boleId", userSettings.getString("boleId",""));
        Log.e("boleId",userSettings.getString("boleId",""));
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                Log.e("superiorbole", result);
                // The handler reads getData() without a null check, so the response body must
                // carry a data object.
                Superiorbole oneBean = new Gson().fromJson(result, Superiorbole.class);
                //主界面
                x.image().bind(boleImage,oneBean.getData().getBoleImage(),imageOptions);//头像加载
                // Saved here so that tapping team_bole_item can open the detail screen for this
                // referrer.
                superiorBoleId = oneBean.getData().getBoleId();
                boleName.setText(oneBean.getData().getBoleName());
                humanPhone.setText(oneBean.getData().getHumanPhone());
                // When the WeChat field is empty, "暂无" is shown. The click handler compares
                // against that same text to skip copying it.
                humanWechat.setText(StringUtils.isEmpty(oneBean.getData().getHumanWechat())?"暂无":oneBean.getData().getHumanWechat());

                // Only the two role strings checked here change the badge. Any other role leaves
                // the layout's default image in place.
                if(oneBean.getData().getUserRole().equals("合伙人")){
                    userRole.setImageResource(R.mipmap.hehuorenshenfen);
                }
                if(oneBean.getData().getUserRole().equals("伯乐")){
                    userRole.setImageResource(R.mipmap.boleshenfen);
                }
                // When the referrer name is empty, the whole referrer block is hidden.
                if(StringUtils.isEmpty(oneBean.getData().getBoleName())){
                    tuijianren.setVisibility(View.GONE);//隐藏推荐人
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("superiorbole", String.valueOf(ex.getMessage()));
                // On failure the handler logs the message and hands it to the base class's
                // ConnectFailed.
                ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Closes the dialog opened by showDialog at the start of inits(), whether the
                // request succeeded or failed.
                dismissDialog();
            }
        });

        // Fetches the counts for the four kuai tiles and the three totals below them.
        RequestParams params1 = new RequestParams("https://api.example/person/bole/boleteam/mybole");
        params1.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params1.addBodyParameter("boleId", userSettings.getString("boleId",""));
        x.http().post(params1, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                Log.e("mybole", result);
                MyboleNum oneBean = new Gson().fromJson(result, MyboleNum.class);
                //主界面
                kuai4_tt.setText(oneBean.getData().getAfterTwoChildBole());

                    kuai3_tt.setText(oneBean.getData().getTwoChildBole());

                    kuai2_tt.setText(oneBean.getData().getYesterDayChildBole());

                    kuai1_tt.setText(oneBean.getData().getTodayChildBole());


                //下边
                allChildBole.setText(oneBean.getData().getAllChildBole());
                allSubBole.setText(oneBean.getData().getAllSubBole());
                allPartnerBole.setText(oneBean.getData().getAllPartnerBole());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("mybole", String.valueOf(ex.getMessage()));
                ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // Left empty because the shared dialog is closed only by the superiorbole request.
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Curpage is the page to fetch, and Isrefresh marks a first-page load (true) as opposed to a
     * load-more (false). Each call opens its own loading dialog and sends its request 700 ms later
     * from a Timer task. When the request finishes, that dialog closes and the matching refresh
     * indicator stops.
     */
    private void initData(final int curPage, final boolean Isrefresh, final MaterialRefreshLayout refresh, final String search, final String typeNumber) {
        // Recorded before the request is sent, so a later load-more repeats this search even if
        // the request fails.
        lastSearch = search;
        // Each call gets its own dialog, which the back key can cancel but a touch outside cannot.
        final AVLoadingIndicatorDialog dialog1 = new AVLoadingIndicatorDialog(context);
        dialog1.setCancelable(true);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setMessage("Loading...");
        dialog1.show();

        // A single-use Timer. Calling cancel() inside run() lets the running task finish and then
        // ends the timer thread, so nothing else can be scheduled on it.
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();

                // The request body carries the boleId, the page number, the search text (empty for
                // an unfiltered list) and the filter code.
                RequestParams params = new RequestParams("https://api.example/person/bole/boleteam/childbole/modify");
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                params.addBodyParameter("boleId", userSettings.getString("boleId",""));
                params.addBodyParameter("pageNumber", String.valueOf(curPage));
                params.addBodyParameter("seachName", search);
                params.addBodyParameter("typeNumber", typeNumber);

                Log.e("seachName", search);
                Log.e("typeNumber", typeNumber);

                x.http().post(params, new Callback.CacheCallback<String>() {
                    @Override
                    public boolean onCache(String result) {
                        return false;
                    }

                    @Override
                    public void onSuccess(String result) {
                        Log.e("boletreasurynum", result);
                        Childbole oneBean = new Gson().fromJson(result, Childbole.class);
                        // A state of "0" is handled as success. Any other state is passed with its
                        // message to the base class's Error handler, and the list is left
                        // untouched.
                        if(oneBean.getState().equals("0")){

                            // On a non-empty page, mDatas becomes that page and CURPAGE advances.
                            // For example, a first-page load of page 1 sets CURPAGE to 2, and the
                            // next load-more asks for 2 and sets it to 3. First-page loads go to
                            // adapter.add, and load-more goes to adapter.update with false.
                            if(oneBean.getData().getContent().size()!=0){
                                mDatas = (ArrayList<Childbole.DataBean.ContentBean>)oneBean.getData().getContent();//存入数据
                                CURPAGE++;
                                if(Isrefresh){
                                    adapter.add(mDatas);
                                }else{
                                    adapter.update(mDatas,Isrefresh);
                                }
                            }else{
                                // On an empty page, CURPAGE is left unchanged, so a following
                                // load-more asks for the same page again.
                                toastOnUi("暂无数据");
                                if(Isrefresh){
                                    // This clears only for first-page loads. An empty load-more
                                    // keeps the rows already shown.
                                    adapter.clear();//清空数据再更新
                                    adapter.notifyDataSetChanged();
                                }
                            }

                        }else {
                            Error(oneBean.getState(),oneBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.e("boletreasurynum", String.valueOf(ex.getMessage()));
                        ConnectFailed(ex.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // Closes this call's dialog and stops whichever indicator matches the call
                        // type. Tile taps and searches also count as refreshes, so they call
                        // finishRefresh even when no pull gesture started them.
                        dialog1.dismiss();
                        if (Isrefresh) {
                            refresh.finishRefresh();
                        } else {
                            refresh.finishRefreshLoadMore();
                        }
                    }
                });
            }
        };
        timer.schedule(task, 700);
    }

    /**
     * xUtils binds this handler to every listed view ID. The back, copy, detail and invite taps
     * are dropped when Check.isFastClick() returns false. Tile taps have no such guard.
     */
    @Event(value = {R.id.back, R.id.humanPhone, R.id.humanWechat, R.id.kuai1, R.id.kuai2, R.id.kuai3, R.id.kuai4, R.id.quan1, R.id.quan2, R.id.quan3, R.id.toYaoqing,R.id.team_bole_item})
    private void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if (!Check.isFastClick()) return;
                finish();
                break;
            case R.id.humanPhone:
                if (!Check.isFastClick()) return;
                Copy(humanPhone.getText().toString());//复制
                break;
            case R.id.humanWechat:
                if (!Check.isFastClick()) return;
                // Skips copying when the field shows the placeholder set for an empty WeChat
                // value.
                if(!StringUtils.equals(humanWechat.getText().toString(),"暂无")){
                    Copy(humanWechat.getText().toString());
                }
                break;
            case R.id.kuai1:
                // Each kuai case sets its own code, restarts at page 1 with no search, marks all
                // three quan tiles unselected and colors only its own pair #4fc1aa, with the rest
                // in #333333. For example, kuai1 sends "4" and highlights kuai1_t and kuai1_tt.
                typeNumber="4";
                initData(CURPAGE = 1,true,refresh,"",typeNumber);
                quan3.setBackgroundResource(R.mipmap.weixuanzhong);
                quan2.setBackgroundResource(R.mipmap.weixuanzhong);
                quan1.setBackgroundResource(R.mipmap.weixuanzhong);
                kuai1_t.setTextColor(Color.parseColor("#4fc1aa"));
                kuai1_tt.setTextColor(Color.parseColor("#4fc1aa"));
                kuai2_t.setTextColor(Color.parseColor("#333333"));
                kuai2_tt.setTextColor(Color.parseColor("#333333"));
                kuai3_t.setTextColor(Color.parseColor("#333333"));
                kuai3_tt.setTextColor(Color.parseColor("#333333"));
                kuai4_t.setTextColor(Color.parseColor("#333333"));
                kuai4_tt.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.kuai2:
                typeNumber="5";
                initData(CURPAGE = 1,true,refresh,"",typeNumber);
                quan3.setBackgroundResource(R.mipmap.weixuanzhong);
                quan2.setBackgroundResource(R.mipmap.weixuanzhong);
                quan1.setBackgroundResource(R.mipmap.weixuanzhong);
                kuai1_t.setTextColor(Color.parseColor("#333333"));
                kuai1_tt.setTextColor(Color.parseColor("#333333"));
                kuai2_t.setTextColor(Color.parseColor("#4fc1aa"));
                kuai2_tt.setTextColor(Color.parseColor("#4fc1aa"));
                kuai3_t.setTextColor(Color.parseColor("#333333"));
                kuai3_tt.setTextColor(Color.parseColor("#333333"));
                kuai4_t.setTextColor(Color.parseColor("#333333"));
                kuai4_tt.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.kuai3:
                typeNumber="6";
                initData(CURPAGE = 1,true,refresh,"",typeNumber);
                quan3.setBackgroundResource(R.mipmap.weixuanzhong);
                quan2.setBackgroundResource(R.mipmap.weixuanzhong);
                quan1.setBackgroundResource(R.mipmap.weixuanzhong);
                kuai1_t.setTextColor(Color.parseColor("#333333"));
                kuai1_tt.setTextColor(Color.parseColor("#333333"));
                kuai2_t.setTextColor(Color.parseColor("#333333"));
                kuai2_tt.setTextColor(Color.parseColor("#333333"));
                kuai3_t.setTextColor(Color.parseColor("#4fc1aa"));
                kuai3_tt.setTextColor(Color.parseColor("#4fc1aa"));
                kuai4_t.setTextColor(Color.parseColor("#333333"));
                kuai4_tt.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.kuai4:
                typeNumber="7";
                initData(CURPAGE = 1,true,refresh,"",typeNumber);
                quan3.setBackgroundResource(R.mipmap.weixuanzhong);
                quan2.setBackgroundResource(R.mipmap.weixuanzhong);
                quan1.setBackgroundResource(R.mipmap.weixuanzhong);
                kuai1_t.setTextColor(Color.parseColor("#333333"));
                kuai1_tt.setTextColor(Color.parseColor("#333333"));
                kuai2_t.setTextColor(Color.parseColor("#333333"));
                kuai2_tt.setTextColor(Color.parseColor("#333333"));
                kuai3_t.setTextColor(Color.parseColor("#333333"));
                kuai3_tt.setTextColor(Color.parseColor("#333333"));
                kuai4_t.setTextColor(Color.parseColor("#4fc1aa"));
                kuai4_tt.setTextColor(Color.parseColor("#4fc1aa"));
                break;
            case R.id.quan1:

                // The quan cases work the same way but swap background images instead. This case
                // sends "1", the same value typeNumber starts with, and marks only quan1 selected.
                typeNumber="1";
                initData(CURPAGE = 1,true,refresh,"",typeNumber);
                quan1.setBackgroundResource(R.mipmap.tdblxuanzhong);
                quan2.setBackgroundResource(R.mipmap.weixuanzhong);
                quan3.setBackgroundResource(R.mipmap.weixuanzhong);
                kuai1_t.setTextColor(Color.parseColor("#333333"));
                kuai1_tt.setTextColor(Color.parseColor("#333333"));
                kuai2_t.setTextColor(Color.parseColor("#333333"));
                kuai2_tt.setTextColor(Color.parseColor("#333333"));
                kuai3_t.setTextColor(Color.parseColor("#333333"));
                kuai3_tt.setTextColor(Color.parseColor("#333333"));
                kuai4_t.setTextColor(Color.parseColor("#333333"));
                kuai4_tt.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.quan2:

                // Sends "2". This tile is the one hidden for the "伯乐" role, so those users cannot
                // select it.
                typeNumber="2";
                initData(CURPAGE = 1,true,refresh,"",typeNumber);
                quan2.setBackgroundResource(R.mipmap.tdblxuanzhong);
                quan1.setBackgroundResource(R.mipmap.weixuanzhong);
                quan3.setBackgroundResource(R.mipmap.weixuanzhong);
                kuai1_t.setTextColor(Color.parseColor("#333333"));
                kuai1_tt.setTextColor(Color.parseColor("#333333"));
                kuai2_t.setTextColor(Color.parseColor("#333333"));
                kuai2_tt.setTextColor(Color.parseColor("#333333"));
                kuai3_t.setTextColor(Color.parseColor("#333333"));
                kuai3_tt.setTextColor(Color.parseColor("#333333"));
                kuai4_t.setTextColor(Color.parseColor("#333333"));
                kuai4_tt.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.quan3:

                typeNumber="3";
                initData(CURPAGE = 1,true,refresh,"",typeNumber);
                quan3.setBackgroundResource(R.mipmap.tdblxuanzhong);
                quan2.setBackgroundResource(R.mipmap.weixuanzhong);
                quan1.setBackgroundResource(R.mipmap.weixuanzhong);
                kuai1_t.setTextColor(Color.parseColor("#333333"));
                kuai1_tt.setTextColor(Color.parseColor("#333333"));
                kuai2_t.setTextColor(Color.parseColor("#333333"));
                kuai2_tt.setTextColor(Color.parseColor("#333333"));
                kuai3_t.setTextColor(Color.parseColor("#333333"));
                kuai3_tt.setTextColor(Color.parseColor("#333333"));
                kuai4_t.setTextColor(Color.parseColor("#333333"));
                kuai4_tt.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.team_bole_item:
                if (!Check.isFastClick()) return;
                // Passes whatever superiorBoleId holds at the time of the tap, which is null if
                // the superiorbole response has not arrived yet.
                startActivity(new Intent(context,TeamBoleDetailsActivity.class).putExtra("boleId", superiorBoleId));
                break;
            case R.id.toYaoqing:
                if (!Check.isFastClick()) return;
                // Opens the invite list screen without passing any extras.
                startActivity(new Intent(context,YaoqingListActivity.class));
                break;
        }
    }
}
