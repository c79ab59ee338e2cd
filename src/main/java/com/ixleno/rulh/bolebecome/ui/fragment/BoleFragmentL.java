/*
 * Shows a paged list of job entries under four sort orders. Each order has its own pull-to-refresh
 * layout and list view, but all four share one adapter. A label click recolors the four labels,
 * shows only the chosen layout, binds the adapter, reloads page 1 and installs that layout's
 * refresh and load-more listener; onResume reloads whichever layout is visible. Every load goes
 * through initData, which shows a dialog, waits 700 ms on a Timer, posts the page number, sort
 * code and stored user settings, and passes the parsed entries to the adapter. Four static
 * counters hold the next page for each sort code.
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
import com.ixleno.rulh.bolebecome.adapter.BoleLAdapter;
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

@ContentView(R.layout.fragment_bole_l)
public class BoleFragmentL extends BaseFragment {


    /**
     * One refresh layout per sort code: quanzhi "1", juli "2", xinxi "3", pingfen "4". Each click
     * case leaves exactly one of them visible.
     */
    @ViewInject(R.id.refresh_quanzhi)
    private MaterialRefreshLayout refresh_quanzhi;
    @ViewInject(R.id.refresh_juli)
    private MaterialRefreshLayout refresh_juli;
    @ViewInject(R.id.refresh_pingfen)
    private MaterialRefreshLayout refresh_pingfen;
    @ViewInject(R.id.refresh_xinxi)
    private MaterialRefreshLayout refresh_xinxi;
    /**
     * Shows the stored expiry text, or is hidden, in onResume.
     */
    @ViewInject(R.id.time)
    TextView time;


    /**
     * A single adapter shared by all four list views. Switching labels rebinds this instance
     * rather than building a new one, so the active list view shows the same adapter data.
     */
    private BoleLAdapter mFullTimeListAdapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init builds mFullTimeListAdapter, which initData uses, so it has to run here, before
        // onResume makes its first load.
        init();
    }

    /**
     * The next page to request for each sort code. They are static, so every instance of this
     * fragment shares them. Resume, a label click and a pull refresh reset them to 1; onSuccess
     * increments them only when a page comes back non-empty.
     */
    private static int CURPAGE_quanzhi = 1;
    private static int CURPAGE_juli = 1;
    private static int CURPAGE_xinxi = 1;
    private static int CURPAGE_pingfen = 1;

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts all four tabs at page 1. It then reloads only the tab whose
        // refresh layout is visible, into that layout.
        CURPAGE_quanzhi = 1;
        CURPAGE_juli = 1;
        CURPAGE_xinxi = 1;
        CURPAGE_pingfen = 1;
        // The checks run in the order juli, xinxi, pingfen. If none of those is visible, the
        // quanzhi layout is loaded with sort "1".
        if (refresh_juli.getVisibility() == View.VISIBLE) {
            initData(1, true, refresh_juli, "2");
        } else if (refresh_xinxi.getVisibility() == View.VISIBLE) {
            initData(1, true, refresh_xinxi, "3");
        } else if (refresh_pingfen.getVisibility() == View.VISIBLE) {
            initData(1, true, refresh_pingfen, "4");
        } else {
            initData(1, true, refresh_quanzhi, "1");
        }

        // A non-empty stored "time" value is shown after a fixed prefix. An empty or missing value
        // hides the label.
        String string = userSettings.getString("time", "");
        if (StringUtils.isNotEmpty(string)){
            time.setText("您的无限推荐卡到期日期："+string);
        }else {
            time.setVisibility(View.GONE);
        }
    }

    @ViewInject(R.id.quanzhi_listView)
    ListView quanzhiListView;
    @ViewInject(R.id.xinzi)
    TextView xinzi;
    @ViewInject(R.id.juli)
    TextView juli;
    @ViewInject(R.id.pingfen)
    TextView pingfen;
    @ViewInject(R.id.zonghepaixu)
    TextView zonghepaixu;
    @ViewInject(R.id.juli_listView)
    ListView juliListView;
    @ViewInject(R.id.pingfen_listView)
    ListView pingfenListView;
    @ViewInject(R.id.xinxi_listView)
    ListView xinxiListView;

    /**
     * All four cases follow the same steps. The xinzi label drives the xinxi layout, list view and
     * counter with sort code "3".
     */
    @Event({R.id.zonghepaixu, R.id.juli, R.id.pingfen, R.id.xinzi})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.zonghepaixu:
                // When Check.isFastClick() returns false, the click is ignored and nothing is
                // changed.
                if (!Check.isFastClick()) return;
                // The selected label gets the lanlv color and the other three get shenheise.
                zonghepaixu.setTextColor(getResources().getColor(R.color.lanlv));
                juli.setTextColor(getResources().getColor(R.color.shenheise));
                xinzi.setTextColor(getResources().getColor(R.color.shenheise));
                pingfen.setTextColor(getResources().getColor(R.color.shenheise));
                refresh_quanzhi.setVisibility(View.VISIBLE);
                refresh_juli.setVisibility(View.GONE);
                refresh_xinxi.setVisibility(View.GONE);
                refresh_pingfen.setVisibility(View.GONE);
                // Binding the shared adapter to this list view makes the same data set appear
                // under the selected label.
                quanzhiListView.setAdapter(mFullTimeListAdapter);
                // The assignment inside the argument resets the counter and passes 1 in one step.
                initData(CURPAGE_quanzhi = 1, true, refresh_quanzhi, "1");
                // Pull refresh resets the counter to 1. Load-more passes the current counter,
                // which onSuccess has already moved past the last non-empty page.
                refresh_quanzhi.setMaterialRefreshListener(new MaterialRefreshListener() {

                    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                        CURPAGE_quanzhi = 1;
                        initData(CURPAGE_quanzhi, true, refresh_quanzhi, "1");
                    }

                    @Override
                    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                        initData(CURPAGE_quanzhi, false, refresh_quanzhi, "1");
                    }

                });
                break;
            case R.id.juli:
                if (!Check.isFastClick()) return;
                zonghepaixu.setTextColor(getResources().getColor(R.color.shenheise));
                juli.setTextColor(getResources().getColor(R.color.lanlv));
                xinzi.setTextColor(getResources().getColor(R.color.shenheise));
                pingfen.setTextColor(getResources().getColor(R.color.shenheise));
                refresh_quanzhi.setVisibility(View.GONE);
                refresh_juli.setVisibility(View.VISIBLE);
                refresh_xinxi.setVisibility(View.GONE);
                refresh_pingfen.setVisibility(View.GONE);
                juliListView.setAdapter(mFullTimeListAdapter);
                initData(CURPAGE_juli = 1, true, refresh_juli, "2");
                refresh_juli.setMaterialRefreshListener(new MaterialRefreshListener() {

                    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                        CURPAGE_juli = 1;
                        initData(CURPAGE_juli, true, refresh_juli, "2");
                    }

                    @Override
                    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                        initData(CURPAGE_juli, false, refresh_juli, "2");
                    }

                });
                break;
            case R.id.xinzi:
                if (!Check.isFastClick()) return;
                zonghepaixu.setTextColor(getResources().getColor(R.color.shenheise));
                juli.setTextColor(getResources().getColor(R.color.shenheise));
                xinzi.setTextColor(getResources().getColor(R.color.lanlv));
                pingfen.setTextColor(getResources().getColor(R.color.shenheise));
                refresh_quanzhi.setVisibility(View.GONE);
                refresh_juli.setVisibility(View.GONE);
                refresh_xinxi.setVisibility(View.VISIBLE);
                refresh_pingfen.setVisibility(View.GONE);
                xinxiListView.setAdapter(mFullTimeListAdapter);
                // Sort code "3" goes with the xinxi counter and layout here, even though the
                // clicked label is xinzi.
                initData(CURPAGE_xinxi = 1, true, refresh_xinxi, "3");
                refresh_xinxi.setMaterialRefreshListener(new MaterialRefreshListener() {

                    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                        CURPAGE_xinxi = 1;
                        initData(CURPAGE_xinxi, true, refresh_xinxi, "3");
                    }

                    @Override
                    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                        initData(CURPAGE_xinxi, false, refresh_xinxi, "3");
                    }

                });
                break;
            case R.id.pingfen:
                if (!Check.isFastClick()) return;
                zonghepaixu.setTextColor(getResources().getColor(R.color.shenheise));
                juli.setTextColor(getResources().getColor(R.color.shenheise));
                xinzi.setTextColor(getResources().getColor(R.color.shenheise));
                pingfen.setTextColor(getResources().getColor(R.color.lanlv));
                refresh_quanzhi.setVisibility(View.GONE);
                refresh_juli.setVisibility(View.GONE);
                refresh_xinxi.setVisibility(View.GONE);
                refresh_pingfen.setVisibility(View.VISIBLE);
                pingfenListView.setAdapter(mFullTimeListAdapter);
                initData(CURPAGE_pingfen = 1, true, refresh_pingfen, "4");
                refresh_pingfen.setMaterialRefreshListener(new MaterialRefreshListener() {

                    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                        CURPAGE_pingfen = 1;
                        initData(CURPAGE_pingfen, true, refresh_pingfen, "4");
                    }

                    @Override
                    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                        initData(CURPAGE_pingfen, false, refresh_pingfen, "4");
                    }

                });
                break;
        }
    }

    /**
     * The list handed to the adapter in init. onSuccess later points this field at each fetched
     * page before passing it to the adapter.
     */
    private List<Bolejobget.DataEntity.ContentEntity> list = new ArrayList<>();

    /**
     * Only the quanzhi layout gets a listener here, and only its list view gets the adapter. The
     * other three get both only when their label is clicked.
     */
    private void init() {
        mFullTimeListAdapter = new BoleLAdapter(context, list);
        refresh_quanzhi.setMaterialRefreshListener(new MaterialRefreshListener() {

            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                CURPAGE_quanzhi = 1;
                initData(CURPAGE_quanzhi, true, refresh_quanzhi, "1");
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                initData(CURPAGE_quanzhi, false, refresh_quanzhi, "1");
            }

        });
        quanzhiListView.setAdapter(mFullTimeListAdapter);
    }

    /**
     * curPage is the page to request and isRefresh selects refresh or load-more handling. refresh
     * is the layout whose animation gets finished, and sort is the code "1" to "4" that also picks
     * which counter advances.
     */
    private void initData(final int curPage, final boolean isRefresh, final MaterialRefreshLayout refresh, final String sort) {
        Log.e("curPage", "" + refresh.toString());
        showDialog("");
        // The dialog appears at once, while a one-shot Timer delays the request by 700 ms.
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Cancelling the timer from inside its own task lets this task finish and then
                // ends the timer's thread. Each call therefore leaves no timer thread running.
                timer.cancel();
                RequestParams params = new RequestParams("https://api.example/person/wanfed/bolejob/get");
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                // The request body holds the page and the industry and function stored under
                // personIndustry2 and personFunction2, which are empty if absent. It also holds
                // coordinates from getX() and getY(), a fixed jobType of "2", and the sort code.
                params.addBodyParameter("pageNumber", String.valueOf(curPage));
                params.addBodyParameter("boleIndustry", userSettings.getString("personIndustry2", ""));
                params.addBodyParameter("boleFunction", userSettings.getString("personFunction2", ""));
                params.addBodyParameter("workArdessX", getX());
                params.addBodyParameter("workArdessY", getY());
                params.addBodyParameter("jobType", "2");
                params.addBodyParameter("sort", sort);
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("bolejobgetL", result.toString());
                        Bolejobget bolejobget = new Gson().fromJson(result, Bolejobget.class);//解析
                        // Only state "0" is handled as success. Any other state is passed to Error
                        // with the server's state and message.
                        if (bolejobget.getState().equals("0")) {
                            // A non-empty page advances the counter for its sort code. Example: a
                            // refresh of sort "2" with curPage 1 returns entries, so CURPAGE_juli
                            // becomes 2 and the next load-more sends pageNumber 2. An empty reply
                            // then leaves the counter at 2.
                            if (bolejobget.getData().getContent().size() != 0) {
                                if (StringUtils.equals("1", sort)) {
                                    CURPAGE_quanzhi++;
                                }
                                if (StringUtils.equals("2", sort)) {
                                    CURPAGE_juli++;
                                }
                                if (StringUtils.equals("3", sort)) {
                                    CURPAGE_xinxi++;
                                }
                                if (StringUtils.equals("4", sort)) {
                                    CURPAGE_pingfen++;
                                }

                                list = bolejobget.getData().getContent();

                                // A refresh passes the page to the adapter's add method. A
                                // load-more passes it to update with isRefresh false.
                                if (isRefresh) {
                                    mFullTimeListAdapter.add(list);
                                } else {
                                    mFullTimeListAdapter.update(list, isRefresh);
                                }


                            } else if (isRefresh) {
                                // An empty page on refresh clears the adapter and redraws its
                                // views. An empty page on load-more keeps the list and only shows
                                // a "no data" toast.
                                mFullTimeListAdapter.clear();
                                mFullTimeListAdapter.notifyDataSetChanged();
                            } else {
                                toastOnUi("暂无数据");
                            }
                        } else {
                            Error(bolejobget.getState(), bolejobget.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.e("bolejobget", String.valueOf(ex.getMessage()));
                        // ex.getMessage() may be null. The log line wraps it in String.valueOf,
                        // but ConnectFailed receives it as is.
                        ConnectFailed(ex.getMessage());
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // onFinished runs after onSuccess or onError. It closes the dialog and
                        // ends either the refresh or the load-more animation on the layout passed
                        // to initData.
                        dismissDialog();
                        if (isRefresh) {
                            refresh.finishRefresh();
                        } else {
                            refresh.finishRefreshLoadMore();
                        }

                    }
                });
            }
        };
        // Runs the task once, 700 ms from now, on the Timer's own thread.
        timer.schedule(timerTask, 700L);
    }
}
