/*
 * Shows a paged list of job postings from a remote endpoint behind four tab headers. Each tab
 * requests the same endpoint with a different sort code from "1" to "4" and shows the result in
 * its own pull-to-refresh layout and list view. All four list views share one adapter, so
 * switching tabs reloads page 1 into it. Tab clicks, resumes and refresh gestures all go through
 * initData, which waits 700 ms, posts the form, and on a non-empty page advances that sort's
 * static page counter and hands the page to the adapter. The response's onFinished stops whichever
 * animation was running.
 */
package com.ixleno.rulh.bolebecome.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseFragment;
import com.ixleno.rulh.bolebecome.adapter.BoleJAdapter;
import com.ixleno.rulh.bolebecome.bean.Bolejobget;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.SharedPrefer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * init dereferences refresh_quanzhi and quanzhiListView at once, so these injected views need to
 * be bound by the time onViewCreated runs.
 */
@ContentView(R.layout.fragment_bole_j)
public class BoleFragmentJ extends BaseFragment {

    @ViewInject(R.id.xinzi)
    TextView xinzi;
    @ViewInject(R.id.xinxi_listView)
    ListView xinxiListView;
    @ViewInject(R.id.pingfen)
    TextView pingfen;
    @ViewInject(R.id.pingfen_listView)
    ListView pingfenListView;
    @ViewInject(R.id.juli)
    TextView juli;
    @ViewInject(R.id.juli_listView)
    ListView juliListView;
    @ViewInject(R.id.zonghepaixu)
    TextView zonghepaixu;
    @ViewInject(R.id.quanzhi_listView)
    ListView quanzhiListView;
    /**
     * A tab click makes exactly one of the four refresh layouts visible, and onResume reads their
     * visibility to decide which sort to reload.
     */
    @ViewInject(R.id.refresh_xinxi)
    private MaterialRefreshLayout refresh_xinxi;
    @ViewInject(R.id.refresh_quanzhi)
    private MaterialRefreshLayout refresh_quanzhi;  //全职
    @ViewInject(R.id.refresh_juli)
    private MaterialRefreshLayout refresh_juli;  //距离
    @ViewInject(R.id.refresh_pingfen)
    private MaterialRefreshLayout refresh_pingfen; //评分
    /**
     * Shows the expiry text built from the "time" setting, or is hidden when that setting is
     * empty.
     */
    @ViewInject(R.id.top)
    TextView top;

    /**
     * Holds only the most recent page received: initData replaces this reference with each
     * non-empty page, so pages never build up here.
     */
    private List<Bolejobget.DataEntity.ContentEntity> list = new ArrayList<>();
    /**
     * The same adapter is set on whichever list view belongs to the selected tab, so tabs do not
     * keep separate contents.
     */
    private BoleJAdapter mFullTimeListAdapter;
    /**
     * Next page to request for each sort: quanzhi for "1", juli for "2", xinxi for "3", pingfen
     * for "4". Being static, they outlive this fragment instance and are shared by every instance.
     * They start at 1 and grow only in initData's success branch. Example: a refresh loads page 1
     * with rows, the counter becomes 2, and the next load-more asks for page 2.
     */
    private static int CURPAGE_xinxi = 1;
    private static int CURPAGE_quanzhi = 1;
    private static int CURPAGE_juli = 1;
    private static int CURPAGE_pingfen = 1;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before onResume, so the adapter exists before the first response tries to use it.
        init();
    }

    @Override
    public void onResume() {
        // Every resume resets all four counters and reloads the tab whose refresh layout is
        // visible, with its own sort.
        super.onResume();
        //初始页面为全职
        CURPAGE_quanzhi = 1;
        CURPAGE_juli = 1;
        CURPAGE_xinxi =1;
        CURPAGE_pingfen=1;
        // Checked in this order, falling back to the full-time sort "1" when none of the other
        // three layouts is visible.
        if (refresh_juli.getVisibility() == View.VISIBLE) {
            initData(1, true, refresh_juli, "2");
        } else if (refresh_xinxi.getVisibility() == View.VISIBLE) {
            initData(1, true, refresh_xinxi, "3");
        } else if (refresh_pingfen.getVisibility() == View.VISIBLE) {
            initData(1, true, refresh_pingfen, "4");
        } else {
            initData(1, true, refresh_quanzhi, "1");
        }
        // An empty or missing "time" value takes the else branch and hides the banner.
        String time = userSettings.getString("time", "");
        if (StringUtils.isNotEmpty(time)) {
            top.setText("您的无限推荐卡到期日期：" + time);
        }else {
            top.setVisibility(View.GONE);
        }
    }

    /**
     * Each case repeats the same steps: drop the click if Check.isFastClick() returns false,
     * colour the chosen header lanlv and the rest shenheise, show only that tab's layout, attach
     * the shared adapter, load page 1 as a refresh, then install new refresh and load-more
     * listeners.
     */
    @Event({R.id.zonghepaixu, R.id.juli, R.id.xinzi, R.id.pingfen})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.zonghepaixu:  //全部(全职)
                // A false result drops the click before any colour, visibility or request change.
                if (!Check.isFastClick()) {
                    return;
                }
                zonghepaixu.setTextColor(getResources().getColor(R.color.lanlv));
                juli.setTextColor(getResources().getColor(R.color.shenheise));
                xinzi.setTextColor(getResources().getColor(R.color.shenheise));
                pingfen.setTextColor(getResources().getColor(R.color.shenheise));

                refresh_quanzhi.setVisibility(View.VISIBLE);
                refresh_juli.setVisibility(View.GONE);
                refresh_xinxi.setVisibility(View.GONE);
                refresh_pingfen.setVisibility(View.GONE);
                quanzhiListView.setAdapter(mFullTimeListAdapter);
                // The assignment resets the counter and passes 1 in one step, so any earlier
                // load-more position for this sort is lost.
                initData(CURPAGE_quanzhi = 1, true, refresh_quanzhi, "1");
                // Replaces the listener set by init or an earlier click; refresh restarts at page
                // 1, while load-more asks for the counter as it stands.
                refresh_quanzhi.setMaterialRefreshListener(new MaterialRefreshListener() {
                    @Override
                    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                        //刷新
                        CURPAGE_quanzhi = 1;
                        initData(CURPAGE_quanzhi, true, refresh_quanzhi, "1");
                    }

                    @Override
                    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                        //加载
                        initData(CURPAGE_quanzhi, false, refresh_quanzhi, "1");
                    }
                });
                break;
            case R.id.juli: //距离
                if (!Check.isFastClick()) {
                    return;
                }
                zonghepaixu.setTextColor(getResources().getColor(R.color.shenheise));
                juli.setTextColor(getResources().getColor(R.color.lanlv));
                xinzi.setTextColor(getResources().getColor(R.color.shenheise));
                pingfen.setTextColor(getResources().getColor(R.color.shenheise));

                refresh_quanzhi.setVisibility(View.GONE);
                refresh_juli.setVisibility(View.VISIBLE);
                refresh_xinxi.setVisibility(View.GONE);
                refresh_pingfen.setVisibility(View.GONE);
                juliListView.setAdapter(mFullTimeListAdapter);
                // Same reset and first-page load as the full-time case, with sort "2".
                initData(CURPAGE_juli = 1, true, refresh_juli, "2");
                refresh_juli.setMaterialRefreshListener(new MaterialRefreshListener() {
                    @Override
                    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                        //刷新
                        CURPAGE_juli = 1;
                        initData(CURPAGE_juli, true, refresh_juli, "2");
                    }

                    @Override
                    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                        //加载
                        initData(CURPAGE_juli, false, refresh_juli, "2");
                    }
                });
                break;
            case R.id.xinzi:
                if (!Check.isFastClick()) {
                    return;
                }
                zonghepaixu.setTextColor(getResources().getColor(R.color.shenheise));
                juli.setTextColor(getResources().getColor(R.color.shenheise));
                xinzi.setTextColor(getResources().getColor(R.color.lanlv));
                pingfen.setTextColor(getResources().getColor(R.color.shenheise));

                refresh_quanzhi.setVisibility(View.GONE);
                refresh_juli.setVisibility(View.GONE);
                refresh_xinxi.setVisibility(View.VISIBLE);
                refresh_pingfen.setVisibility(View.GONE);
                xinxiListView.setAdapter(mFullTimeListAdapter);
                // Same reset and first-page load, with sort "3".
                initData(CURPAGE_xinxi = 1, true, refresh_xinxi, "3");
                refresh_xinxi.setMaterialRefreshListener(new MaterialRefreshListener() {
                    @Override
                    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                        //刷新
                        CURPAGE_xinxi = 1;
                        initData(CURPAGE_xinxi, true, refresh_xinxi, "3");
                    }

                    @Override
                    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                        //加载
                        initData(CURPAGE_xinxi, false, refresh_xinxi, "3");
                    }
                });
                break;
            case R.id.pingfen: //评分
                if (!Check.isFastClick()) {
                    return;
                }
                zonghepaixu.setTextColor(getResources().getColor(R.color.shenheise));
                juli.setTextColor(getResources().getColor(R.color.shenheise));
                xinzi.setTextColor(getResources().getColor(R.color.shenheise));
                pingfen.setTextColor(getResources().getColor(R.color.lanlv));

                refresh_quanzhi.setVisibility(View.GONE);
                refresh_juli.setVisibility(View.GONE);
                refresh_xinxi.setVisibility(View.GONE);
                refresh_pingfen.setVisibility(View.VISIBLE);
                pingfenListView.setAdapter(mFullTimeListAdapter);
                // Same reset and first-page load, with sort "4".
                initData(CURPAGE_pingfen = 1, true, refresh_pingfen, "4");
                refresh_pingfen.setMaterialRefreshListener(new MaterialRefreshListener() {
                    @Override
                    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                        //刷新
                        CURPAGE_pingfen = 1;
                        initData(CURPAGE_pingfen, true, refresh_pingfen, "4");
                    }

                    @Override
                    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                        //加载
                        initData(CURPAGE_pingfen, false, refresh_pingfen, "4");
                    }
                });
                break;
        }
    }

    /**
     * Builds the shared adapter over the empty list and wires only the full-time layout; the other
     * three get listeners on their first tab click.
     */
    private void init() {
        mFullTimeListAdapter = new BoleJAdapter(context, list);
        refresh_quanzhi.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                //刷新
                CURPAGE_quanzhi = 1;
                initData(CURPAGE_quanzhi, true, refresh_quanzhi, "1");
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                //加载
                initData(CURPAGE_quanzhi, false, refresh_quanzhi, "1");
            }
        });
        quanzhiListView.setAdapter(mFullTimeListAdapter);
    }

    /**
     * Isrefresh chooses both the adapter call on success and which animation onFinished stops;
     * sort chooses both the server ordering and which counter advances. curPage is fixed when the
     * call is made, while the counter moves only when a response arrives, so two load-more
     * gestures sent before the first reply both ask for the same page.
     */
    private void initData(final int curPage, final boolean Isrefresh, final MaterialRefreshLayout refresh, final String sort) {
        Log.e("curPage", "" + refresh.toString());
        // The dialog stays up through the delay and the request; onFinished dismisses it.
        showDialog("");
        // A one-shot delay of 700 ms; the request is built and sent from the timer's thread.
        final Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling on entry ends the timer thread after its single task.
                t.cancel();
                RequestParams params = new RequestParams("https://api.example/person/wanfed/bolejob/get");
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());  //请求头
                // Uses the captured curPage, not the counter's current value.
                params.addBodyParameter("pageNumber", String.valueOf(curPage));   //分页
                params.addBodyParameter("boleIndustry", userSettings.getString("personIndustry2", ""));
                params.addBodyParameter("boleFunction", userSettings.getString("personFunction2", ""));
                params.addBodyParameter("workArdessX", getX());
                params.addBodyParameter("workArdessY", getY());
                // Fixed for every tab; only sort and pageNumber differ between tabs and pages.
                params.addBodyParameter("jobType", "1");//工作性质：全职：1
                params.addBodyParameter("sort", sort);
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("bolejobgetJ", result.toString());
                        Bolejobget bolejobget = new Gson().fromJson(result, Bolejobget.class);
                        // State "0" is the success path; any other state goes to Error with the
                        // server's msg.
                        if (bolejobget.getState().equals("0")) {
                            // An empty page is handled by mode: a refresh empties the adapter so
                            // no rows from a previous sort remain, while a load-more keeps the
                            // rows and shows a toast.
                            if (bolejobget.getData().getContent().size() != 0) {
                                //分页得到的结果放入数据集中
                                if (StringUtils.equals("1", sort)) {
                                    CURPAGE_quanzhi = CURPAGE_quanzhi + 1;
                                }
                                if (StringUtils.equals("2", sort)) {
                                    CURPAGE_juli = CURPAGE_juli + 1;
                                }
                                if (StringUtils.equals("3", sort)) {
                                    CURPAGE_xinxi = CURPAGE_xinxi + 1;
                                }
                                if (StringUtils.equals("4", sort)) {
                                    CURPAGE_pingfen = CURPAGE_pingfen + 1;
                                }
                                // The field now points at just this page, which is passed straight
                                // to the adapter below.
                                list = bolejobget.getData().getContent();
                                // Refresh results go to add, and load-more results go to update
                                // with false.
                                if (Isrefresh) {
                                    mFullTimeListAdapter.add(list);
                                } else {
                                    mFullTimeListAdapter.update(list, Isrefresh);
                                }
                            } else {
                                if (Isrefresh) {
                                    mFullTimeListAdapter.clear();
                                    mFullTimeListAdapter.notifyDataSetChanged();
                                } else {
                                    toastOnUi("暂无数据");
                                }
                            }
                        } else {
                            Error(bolejobget.getState(), bolejobget.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // String.valueOf keeps the log call working when the exception has no
                        // message; ConnectFailed still receives the raw message.
                        Log.e("bolejobget", String.valueOf(ex.getMessage()));
                        ConnectFailed(ex.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // Runs after the success or error callback, closing the dialog and
                        // stopping the refresh or load-more animation that started this request.
                        dismissDialog();
                        if (Isrefresh) {
                            refresh.finishRefresh();
                        } else {
                            refresh.finishRefreshLoadMore();
                        }
                    }
                });
            }
        }, 700);
    }
}
