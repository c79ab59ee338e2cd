/*
 * Shows job entries from the bolejob/get service under four sort tabs. Each tab has its own
 * pull-to-refresh layout and list view, but all four share one BolePAdapter. Tab clicks and
 * onResume pick a sort code from "1" to "4" and call initData, which waits 700 ms on a one-shot
 * Timer and then posts the paged request. The reply fills or clears the adapter and stops the
 * layout's animation. Four static page counters, one per sort, carry the next page number between
 * calls, and onResume also fetches the boledate/get value and shows it as an expiry date in the
 * top text view.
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
import com.ixleno.rulh.bolebecome.adapter.BolePAdapter;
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

@ContentView(R.layout.fragment_bole_p)
public class BoleFragmentP extends BaseFragment {
    /**
     * Next page to request for sort "1", with the following three fields serving sorts "2", "3"
     * and "4". Each is reset to 1 on resume, tab click and pull-down, and is incremented only when
     * a request for its sort returns a non-empty page. Being static, these values are shared by
     * every instance of this fragment.
     */
    private static int CURPAGE_quanzhi = 1;
    private static int CURPAGE_juli = 1;
    private static int CURPAGE_xinxi = 1;
    private static int CURPAGE_pingfen = 1;
    @ViewInject(R.id.zonghepaixu)
    TextView zonghepaixu;
    @ViewInject(R.id.juli)
    TextView juli;
    @ViewInject(R.id.pingfen)
    TextView pingfen;
    @ViewInject(R.id.xinzi)
    TextView xinzi;
    @ViewInject(R.id.juli_listView)
    ListView juliListView;
    @ViewInject(R.id.quanzhi_listView)
    ListView quanzhiListView;
    @ViewInject(R.id.xinxi_listView)
    ListView xinxiListView;
    @ViewInject(R.id.pingfen_listView)
    ListView pingfenListView;
    @ViewInject(R.id.refresh_quanzhi)
    private MaterialRefreshLayout refresh_quanzhi;
    @ViewInject(R.id.refresh_juli)
    private MaterialRefreshLayout refresh_juli;
    @ViewInject(R.id.refresh_xinxi)
    private MaterialRefreshLayout refresh_xinxi;
    @ViewInject(R.id.refresh_pingfen)
    private MaterialRefreshLayout refresh_pingfen;
    @ViewInject(R.id.top)
    TextView top;
    /**
     * One adapter is shared by all four list views. Each tab click re-attaches it to the list that
     * is becoming visible, so the new tab starts out showing the previous tab's rows until its own
     * request returns.
     */
    private BolePAdapter mFullTimeListAdapter;
    /**
     * Starts as the empty list handed to the adapter in init. initData later reassigns this field
     * to each page's content, which does not change the list object the adapter was built with.
     */
    private List<Bolejobget.DataEntity.ContentEntity> list = new ArrayList<Bolejobget.DataEntity.ContentEntity>();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds the adapter before onResume runs initData, whose callbacks dereference
        // mFullTimeListAdapter.
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every counter goes back to 1, including those of hidden tabs, so coming back to the
        // fragment reloads from the first page.
        CURPAGE_quanzhi = 1;
        CURPAGE_juli = 1;
        CURPAGE_xinxi = 1;
        CURPAGE_pingfen = 1;
        // Reloads only the tab whose layout is visible, checked in the order juli, xinxi, pingfen.
        // When none of those is visible, the quanzhi layout is loaded with sort "1".
        if (refresh_juli.getVisibility() == View.VISIBLE) {
            initData(1, true, refresh_juli, "2");
        } else if (refresh_xinxi.getVisibility() == View.VISIBLE) {
            initData(1, true, refresh_xinxi, "3");
        } else if (refresh_pingfen.getVisibility() == View.VISIBLE) {
            initData(1, true, refresh_pingfen, "4");
        } else {
            initData(1, true, refresh_quanzhi, "1");
        }
        // Separate request keyed by the boleId stored in userSettings, with an empty default. It
        // runs alongside the delayed list request and does not touch the page counters.
        RequestParams requestParams = new RequestParams("https://ru.service.example/person/wanfed/boledate/get");
        requestParams.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        requestParams.addBodyParameter("boleId", userSettings.getString("boleId", ""));
        x.http().post(requestParams, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("boledateget", result);
                if (StringUtils.isNotEmpty(result)) {
                    // Joins the single-character pieces at indexes 0–3, 5–6 and 8–9 of the split
                    // result, putting the year, month and day characters after each group; pieces
                    // 4 and 7 are skipped.
                    String time = result.split("")[0] + result.split("")[1] + result.split("")[2] + result.split("")[3] + "年" + result.split("")[5] + result.split("")[6] + "月" + result.split("")[8] + result.split("")[9] + "日";
                    // Stored under "time" through the inherited editor and committed
                    // synchronously, so later reads of that preference see the formatted text.
                    editor.putString("time", time);
                    editor.commit();
                    top.setText("您的无限推荐卡到期日期：" + time);
                } else {
                    // An empty reply hides the banner rather than showing the label with no date.
                    top.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("boledateget", "" + ex.getMessage());
                // Failures are logged and passed to the inherited ConnectFailed; the banner text
                // is left as it was.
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

    @Event({R.id.zonghepaixu, R.id.juli, R.id.xinzi, R.id.pingfen})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.zonghepaixu:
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
                // The assignment resets the counter and passes 1 as the page in a single step.
                initData(CURPAGE_quanzhi = 1, true, refresh_quanzhi, "1");
                // A new listener is installed on every click. Pull-down resets the counter and
                // reloads, while load-more passes the counter as it stands, which already points
                // one past the last non-empty page received.
                refresh_quanzhi.setMaterialRefreshListener(new MaterialRefreshListener() {
                    @Override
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
                initData(CURPAGE_juli = 1, true, refresh_juli, "2");
                refresh_juli.setMaterialRefreshListener(new MaterialRefreshListener() {
                    @Override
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
                // The xinzi label drives the xinxi layout and list view, using sort "3".
                xinxiListView.setAdapter(mFullTimeListAdapter);
                initData(CURPAGE_xinxi = 1, true, refresh_xinxi, "3");
                refresh_xinxi.setMaterialRefreshListener(new MaterialRefreshListener() {
                    @Override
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
                initData(CURPAGE_pingfen = 1, true, refresh_pingfen, "4");
                refresh_pingfen.setMaterialRefreshListener(new MaterialRefreshListener() {
                    @Override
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
     * Creates the shared adapter over the empty list field and sets up only the quanzhi layout and
     * list. The other three layouts receive their listeners only when their label is first
     * clicked.
     */
    private void init() {
        mFullTimeListAdapter = new BolePAdapter(context, list);
        refresh_quanzhi.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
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
     * Loads one page for the given sort code into the shared adapter. curPage is the page number
     * to request, and Isrefresh selects between a pull-down reload and a load-more. refresh is the
     * layout whose animation is stopped when the request ends. The progress dialog appears at
     * once, but the request is built and sent only when the timer fires 700 ms later.
     */
    private void initData(final int curPage, final boolean Isrefresh, final MaterialRefreshLayout refresh, final String sort) {
        Log.e("curPage", "" + refresh.toString());
        showDialog("");
        // Each call creates its own Timer, and the task cancels it as its first step, so the timer
        // runs the task once. Calls made close together each still send their own request.
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                Log.e("区域", userSettings.getString("WorkAreaActivity", "西安"));
                Log.e("职位2", userSettings.getString("personIndustry2", "职位2"));
                Log.e("职位3", userSettings.getString("personFunction2", "职位3"));
                RequestParams params = new RequestParams("https://ru.service.example/person/wanfed/bolejob/get");
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                // Uses the page number captured when initData was called, not the counter's value
                // at the moment the timer fires.
                params.addBodyParameter("pageNumber", String.valueOf(curPage));
                // Industry and function filters come from userSettings with empty defaults, and
                // the coordinates come from the inherited getX and getY; jobType is fixed at "0".
                params.addBodyParameter("boleIndustry", userSettings.getString("personIndustry2", ""));
                params.addBodyParameter("boleFunction", userSettings.getString("personFunction2", ""));
                params.addBodyParameter("workArdessX", getX());
                params.addBodyParameter("workArdessY", getY());
                params.addBodyParameter("jobType", "0");
                params.addBodyParameter("sort", sort);
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("bolejobgetP", result.toString());
                        Bolejobget bolejobget = new Gson().fromJson(result, Bolejobget.class);
                        // A state of "0" means success. Any other state goes to the inherited
                        // Error together with the server message.
                        if (bolejobget.getState().equals("0")) {
                            if (bolejobget.getData().getContent().size() != 0) {
                                // Only the counter matching this request's sort advances. After a
                                // successful page 1 the counter is 2, so the next load-more asks
                                // for page 2. An empty page leaves the counter unchanged, so
                                // further load-mores keep asking for the same page.
                                if (StringUtils.equals("1",sort)) {
                                    CURPAGE_quanzhi++;
                                }
                                if (StringUtils.equals("2",sort)) {
                                    CURPAGE_juli++;
                                }
                                if (StringUtils.equals("3",sort)) {
                                    CURPAGE_xinxi++;
                                }
                                if (StringUtils.equals("4",sort)) {
                                    CURPAGE_pingfen++;
                                }
                                list = bolejobget.getData().getContent();
                                // A refresh passes the page to add, while a load-more passes it to
                                // update with false; the adapter's own methods decide how the rows
                                // are merged.
                                if (Isrefresh) {
                                    mFullTimeListAdapter.add(list);
                                } else {
                                    mFullTimeListAdapter.update(list, Isrefresh);
                                }
                            } else {
                                if (Isrefresh) {//如果为刷新清除adapter中的数据
                                    mFullTimeListAdapter.clear();
                                    mFullTimeListAdapter.notifyDataSetChanged();
                                } else {
                                    // On load-more, an empty page only shows the no-data toast and
                                    // keeps the rows already listed.
                                    toastOnUi("暂无数据");
                                }

                            }
                        } else {
                            Error(bolejobget.getState(), bolejobget.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.e("bolejobget", String.valueOf(ex.getMessage()));
                        ConnectFailed(ex.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // Dismisses the dialog opened in initData and stops whichever animation
                        // matches the call type on the layout that was passed in, so the pull-down
                        // or load-more spinner does not stay up.
                        dismissDialog();
                        if (Isrefresh) {
                            refresh.finishRefresh();
                        } else {
                            refresh.finishRefreshLoadMore();
                        }
                    }
                });
            }
        };
        // Scheduling is what starts the request; initData itself returns at once while the dialog
        // stays up.
        timer.schedule(task, 700);
    }
}
