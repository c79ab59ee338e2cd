/*
 * Shows full-time job postings in four pull-to-refresh lists, one per sort tab, and they all share
 * one adapter. A tab click recolours the tab labels, shows that tab's refresh layout, attaches the
 * shared adapter to its ListView and loads page 1. Each load goes through initData. initData waits
 * 700 ms on a Timer, rebuilds the filter fields from userSettings, then posts a paged request
 * carrying the tab's sort code. When the response returns, the tab's static page counter is
 * advanced and the adapter is changed. onResume always resets the view to the first tab and
 * reloads its page 1.
 */
package com.ixleno.rulh.quanzhi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.publicinterface.view.JobSelectionActivity;
import com.ixleno.rulh.quanzhi.adapter.FullTimeListAdapter;
import com.ixleno.rulh.quanzhi.bean.GETJOBLISTINFORMATION;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 全职-职位列表
 */
@ContentView(R.layout.activity_full_time_list)
public class FullTimeListActivity extends BaseActivity {

    /**
     * The page counters are static, so every instance of this activity shares them and they
     * outlive the activity. Each sort tab has its own counter, set back to 1 whenever its page 1
     * is reloaded.
     */
    private static int CURPAGE_quanzhi = 1;
    private static int CURPAGE_juli = 1;
    private static int CURPAGE_xinxi = 1;
    private static int CURPAGE_pingfen = 1;
    /**
     * One adapter instance serves all four ListViews. Switching tabs moves it to the newly shown
     * list rather than creating a new one, so the rows seen on any tab are whatever the last
     * response put into it.
     */
    private FullTimeListAdapter mFullTimeListAdapter;
    /**
     * Starts as the empty list handed to the adapter's constructor. Each non-empty response
     * replaces it with that response's content list before the list is passed to add or update.
     */
    private List<GETJOBLISTINFORMATION.DataEntity.ContentEntity> fullTimeListBeans = new ArrayList<>();
    SharedPrefer sharedPrefer = new SharedPrefer();
    String pageNumber = "1";
    /**
     * These filter fields are overwritten from userSettings inside initData on every request, so
     * values assigned here only matter before the first load.
     */
    String personWorkArdess = ""; //工作地点
    String workArdessX = ""; //X
    String workArdessY = ""; //Y
    String reportStart = "";//到岗开始时间
    String reportEnd = ""; //到岗结束时间
    /**
     * Nothing in this class changes this field, so every request sends personWorkType as "0".
     */
    String personWorkType = "0"; //类型
    String personPayStart = ""; //薪资范围
    String personIndustry = ""; //行业
    String personFunction = ""; //职能

    Call call;
    @ViewInject(R.id.zonghepaixu)
    TextView zonghepaixu;
    @ViewInject(R.id.juli)
    TextView juli;
    @ViewInject(R.id.xinzi)
    TextView xinzi;
    @ViewInject(R.id.pingfen)
    TextView pingfen;
    @ViewInject(R.id.quanzhi_listView)
    ListView quanzhiListView;
    @ViewInject(R.id.juli_listView)
    ListView juliListView;
    @ViewInject(R.id.xinxi_listView)
    ListView xinxiListView;
    @ViewInject(R.id.pingfen_listView)
    ListView pingfenListView;
    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;

    @ViewInject(R.id.refresh_quanzhi)
    private MaterialRefreshLayout refresh_quanzhi;
    @ViewInject(R.id.refresh_juli)
    private MaterialRefreshLayout refresh_juli;
    @ViewInject(R.id.refresh_xinxi)
    private MaterialRefreshLayout refresh_xinxi;
    @ViewInject(R.id.refresh_pingfen)
    private MaterialRefreshLayout refresh_pingfen;
    @ViewInject(R.id.qzlbqiwang)
    TextView qzlbqiwang;


    /**
     * Adds this activity to PublicWay.activityList. Only the first tab's refresh listener is wired
     * here; the other three get theirs when their tab is first clicked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        titleBiaoti.setText("职位列表");
        mFullTimeListAdapter = new FullTimeListAdapter(FullTimeListActivity.this, fullTimeListBeans);
        // Pull-down resets the first tab's counter to 1 and reloads with sort "1". Pull-up
        // requests the current counter value, which the previous successful non-empty load has
        // already moved to the next page.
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

        // The adapter is attached here and again on tab clicks, because the same instance is moved
        // between ListViews.
        quanzhiListView.setAdapter(mFullTimeListAdapter);
    }

    /**
     * Runs on every return to this screen, including after JobSelectionActivity closes. It
     * rebuilds the filter label, selects the first tab and reloads page 1, so the second, third
     * and fourth tabs are never kept across a resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String twoName = userSettings.getString("twoName", "");
        String threeName = userSettings.getString("threeName", "");
        String workAreaName = userSettings.getString("WorkAreaActivity", "");

        // With no stored area, the label falls back to a fixed default area name. This default
        // matches the default initData uses for logging, but the request itself reads the stored
        // value separately.
        if (StringUtils.isEmpty(workAreaName)) {
            workAreaName = "西安";
        }
        // With no stored twoName, the label shows the area followed by the fixed "all" text.
        // Otherwise it shows area, twoName and threeName joined with "-", even when threeName is
        // empty.
        if (StringUtils.isEmpty(twoName)) {
            qzlbqiwang.setText(workAreaName + "-" + "全部");
        } else {
            qzlbqiwang.setText(workAreaName + "-" + twoName + "-" + threeName);
        }
        zonghepaixu.setTextColor(getResources().getColor(R.color.lanlv));
        juli.setTextColor(getResources().getColor(R.color.shenheise));
        xinzi.setTextColor(getResources().getColor(R.color.shenheise));
        pingfen.setTextColor(getResources().getColor(R.color.shenheise));
        refresh_quanzhi.setVisibility(View.VISIBLE);
        refresh_juli.setVisibility(View.GONE);
        refresh_xinxi.setVisibility(View.GONE);
        refresh_pingfen.setVisibility(View.GONE);
        // The assignment resets the shared static counter before the call, so initData receives 1
        // and a refresh (not load-more) of page 1 is issued.
        initData(CURPAGE_quanzhi = 1, true, refresh_quanzhi, "1");
    }

    /**
     * One handler for the back button, the four sort tabs and the filter label. Every branch first
     * checks Check.isFastClick and does nothing unless it returns true.
     */
    @Event(value = {R.id.back, R.id.zonghepaixu, R.id.juli, R.id.xinzi, R.id.pingfen, R.id.qzlbqiwang})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:  //返回
                if (!Check.isFastClick())
                    return;
                finish();
                break;

            case R.id.zonghepaixu:  //综合排序
                if (!Check.isFastClick())
                    return;
                zonghepaixu.setTextColor(getResources().getColor(R.color.lanlv));
                juli.setTextColor(getResources().getColor(R.color.shenheise));
                xinzi.setTextColor(getResources().getColor(R.color.shenheise));
                pingfen.setTextColor(getResources().getColor(R.color.shenheise));
                refresh_quanzhi.setVisibility(View.VISIBLE);
                refresh_juli.setVisibility(View.GONE);
                refresh_xinxi.setVisibility(View.GONE);
                refresh_pingfen.setVisibility(View.GONE);
                // Re-attaching the adapter and reloading page 1 with sort "1" mirrors onResume.
                // The listener set in onCreate stays in place for this tab.
                quanzhiListView.setAdapter(mFullTimeListAdapter);
                initData(CURPAGE_quanzhi = 1, true, refresh_quanzhi, "1");
                break;
            case R.id.juli:  //离我最近
                if (!Check.isFastClick())
                    return;
                zonghepaixu.setTextColor(getResources().getColor(R.color.shenheise));
                juli.setTextColor(getResources().getColor(R.color.lanlv));
                xinzi.setTextColor(getResources().getColor(R.color.shenheise));
                pingfen.setTextColor(getResources().getColor(R.color.shenheise));
                refresh_quanzhi.setVisibility(View.GONE);
                refresh_juli.setVisibility(View.VISIBLE);
                refresh_xinxi.setVisibility(View.GONE);
                refresh_pingfen.setVisibility(View.GONE);
                juliListView.setAdapter(mFullTimeListAdapter);
                // Counter reset and page-1 load for sort "2". Load-more on this tab uses
                // CURPAGE_juli, which only advances after a non-empty response.
                initData(CURPAGE_juli = 1, true, refresh_juli, "2");
                // A new listener object replaces the old one on each click of this tab. Pulls
                // therefore always use this tab's counter and sort "2".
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
            case R.id.xinzi:   //薪资最高
                if (!Check.isFastClick())
                    return;
                zonghepaixu.setTextColor(getResources().getColor(R.color.shenheise));
                juli.setTextColor(getResources().getColor(R.color.shenheise));
                xinzi.setTextColor(getResources().getColor(R.color.lanlv));
                pingfen.setTextColor(getResources().getColor(R.color.shenheise));
                refresh_quanzhi.setVisibility(View.GONE);
                refresh_juli.setVisibility(View.GONE);
                refresh_xinxi.setVisibility(View.VISIBLE);
                refresh_pingfen.setVisibility(View.GONE);
                xinxiListView.setAdapter(mFullTimeListAdapter);
                // Same pattern as the distance tab, but with sort "3" and the CURPAGE_xinxi
                // counter.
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
            case R.id.pingfen:  //评分最高
                if (!Check.isFastClick())
                    return;
                zonghepaixu.setTextColor(getResources().getColor(R.color.shenheise));
                juli.setTextColor(getResources().getColor(R.color.shenheise));
                xinzi.setTextColor(getResources().getColor(R.color.shenheise));
                pingfen.setTextColor(getResources().getColor(R.color.lanlv));
                refresh_quanzhi.setVisibility(View.GONE);
                refresh_juli.setVisibility(View.GONE);
                refresh_xinxi.setVisibility(View.GONE);
                refresh_pingfen.setVisibility(View.VISIBLE);
                pingfenListView.setAdapter(mFullTimeListAdapter);
                // Same pattern with sort "4" and the CURPAGE_pingfen counter.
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
            case R.id.qzlbqiwang:
                if (!Check.isFastClick())
                    return;
                // Opens the job selection screen with request code 3 and the "expectedWork" extra.
                // The filter values it stores are picked up when onResume reloads the list.
                startActivityForResult(new Intent(context, JobSelectionActivity.class).putExtra("expectedWork", "expectedWork"), 3);
                break;
        }
    }

    /*
    初始化数据
     */

    private void initData(final int curPage, final boolean Isrefresh, final MaterialRefreshLayout refresh, final String sort) {
        // Loads one page for the given sort code. curPage becomes pageNumber; Isrefresh chooses
        // between the adapter's add and update paths and decides which finish call the refresh
        // layout gets. All filters are read from userSettings when the timer fires, not when this
        // method is called.
        Log.e("curPage", "" + curPage);
        String workAreaName = userSettings.getString("WorkAreaActivity", "西安");


        Log.e("区域", workAreaName);
        Log.e("职位2", userSettings.getString("personIndustry", "职位2"));
        Log.e("职位3", userSettings.getString("personFunction", "职位3"));
        Log.e("薪资id", userSettings.getString("personPayStart", "薪资id"));
        Log.e("到岗开始时间", userSettings.getString("reportStart", "到岗开始时间"));
        Log.e("到岗结束时间", userSettings.getString("reportEnd", "到岗结束时间"));

        // The progress dialog opens now and is closed only in onFinished, so it stays up through
        // the 700 ms delay and the request.
        showDialog("");
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Cancelling inside the task stops the Timer's thread after this single run; a
                // fresh Timer is created for every load.
                timer.cancel();

                // The stored filters are copied into fields on every run, so changes made
                // elsewhere in userSettings reach the next request without any other refresh.
                reportStart = userSettings.getString("reportStart", "");
                reportEnd = userSettings.getString("reportEnd", "");
                personIndustry = userSettings.getString("personIndustry", "");
                personFunction = userSettings.getString("personFunction", "");
                personPayStart = userSettings.getString("personPayStart", "");
                personWorkArdess = userSettings.getString("WorkAreaActivity", "");
                // The stored area name selects a fixed pair of X and Y strings. If nothing is
                // stored, the switch is skipped and workArdessX/Y keep the values left by the
                // previous request, starting from empty.
                if (StringUtils.isNotEmpty(personWorkArdess)) {

                    switch (personWorkArdess) {
                        case "新城区":
                            workArdessX = "109.0049743652";
                            workArdessY = "34.2674312813";
                            break;
                        case "碑林区":
                            workArdessX = "108.9356231689";
                            workArdessY = "34.2299708113";
                            break;
                        case "莲湖区":
                            workArdessX = "108.8913345337";
                            workArdessY = "34.2694173558";
                            break;
                        case "灞桥区":
                            workArdessX = "109.0643692017";
                            workArdessY = "34.2731056553";
                            break;
                        case "未央区":
                            workArdessX = "108.9469528198";
                            workArdessY = "34.2932465899";
                            break;
                        case "雁塔区":
                            workArdessX = "108.9740753174";
                            workArdessY = "34.1885178446";
                            break;
                        case "阎良区":
                            workArdessX = "109.2308807373109";
                            workArdessY = "34.6603223648";
                            break;
                        case "临潼区":
                            workArdessX = "109.2171478271";
                            workArdessY = "34.3649771415";
                            break;
                        case "长安区":
                            workArdessX = "108.9129638672";
                            workArdessY = "34.1584090830";
                            break;
                        case "高陵区":
                            workArdessX = "109.0928649902";
                            workArdessY = "34.5342780731";
                            break;
                        case "蓝田县":
                            workArdessX = "109.3270111084";
                            workArdessY = "34.1521587488";
                            break;

                        case "周至县":
                            workArdessX = "108.2208251953";
                            workArdessY = "34.1618181612";
                            break;
                        case "户县":
                            workArdessX = "108.6063766479";
                            workArdessY = "34.1072563966";
                            break;
                        // Any stored name that is not one of the listed cases, including the
                        // "unlimited" value, sends empty X and Y.
                        default:
                            workArdessX = "";
                            workArdessY = "";
                            break;
                    }
                }
                Log.e("workArdessX", workArdessX);
                Log.e("workArdessY", workArdessY);


                // The default "不限" makes a missing setting count as unlimited, which sends an
                // empty work address. Any other name is prefixed with the fixed city text, for
                // example a stored "雁塔区" becomes "西安市-雁塔区".
                if (StringUtils.equals(userSettings.getString("WorkAreaActivity", "不限"), "不限")) {
                    personWorkArdess = "";
                } else {
                    personWorkArdess = "西安市-" + userSettings.getString("WorkAreaActivity", "");//工作地点
                }
                // The request is built from scratch each time, with a fixed baseTokenInfo header
                // and every filter sent as a body parameter, even when empty.
                RequestParams requestParams = new RequestParams("https://api.jobs.example/person/wanfed/jobfull/get");
                requestParams.addHeader("baseTokenInfo", "{}");
                // Example: after two non-empty loads on the first tab, CURPAGE_quanzhi is 3, so a
                // load-more sends pageNumber "3".
                requestParams.addBodyParameter("pageNumber", String.valueOf(curPage));
                requestParams.addBodyParameter("personWorkArdess", personWorkArdess);
                requestParams.addBodyParameter("workArdessX", workArdessX); //X
                requestParams.addBodyParameter("workArdessY", workArdessY); //Y
                requestParams.addBodyParameter("reportStart", reportStart);
                requestParams.addBodyParameter("reportEnd", reportEnd);
                requestParams.addBodyParameter("personWorkType", personWorkType);
                requestParams.addBodyParameter("personPayStart", personPayStart);
                requestParams.addBodyParameter("personIndustry", personIndustry);
                requestParams.addBodyParameter("personFunction", personFunction);
                requestParams.addBodyParameter("sort", sort);

                // The response body is parsed with Gson into GETJOBLISTINFORMATION. State "0" is
                // the success case; any other state goes to Error with the server's state and
                // message.
                x.http().post(requestParams, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("GETJOBLIST", result.toString());
                        GETJOBLISTINFORMATION getjoblistInformation = new Gson().fromJson(result, GETJOBLISTINFORMATION.class);

                        if (getjoblistInformation.getState().equals("0")) {

                            // Only a non-empty page advances the counter for the matching sort
                            // code. An empty page leaves it unchanged, so the next load-more asks
                            // for the same page again.
                            if (getjoblistInformation.getData().getContent().size() != 0) {
                                if (StringUtils.equals("1", sort)) {
                                    CURPAGE_quanzhi += 1;
                                }
                                if (StringUtils.equals("2", sort)) {
                                    CURPAGE_juli += 1;
                                }
                                if (StringUtils.equals("3", sort)) {
                                    CURPAGE_xinxi += 1;
                                }
                                if (StringUtils.equals("4", sort)) {
                                    CURPAGE_pingfen += 1;
                                }
                                fullTimeListBeans = getjoblistInformation.getData().getContent();
                                // A refresh passes the new page to add, and a load-more passes it
                                // to update with false. How each changes the rows is decided
                                // inside FullTimeListAdapter.
                                if (Isrefresh) {
                                    mFullTimeListAdapter.add(fullTimeListBeans);
                                } else {
                                    mFullTimeListAdapter.update(fullTimeListBeans, Isrefresh);
                                }
                            } else {
                                // An empty first page clears the adapter so the old tab's rows are
                                // not left on screen. An empty load-more keeps the rows and shows
                                // a "no data" toast.
                                if (Isrefresh) {
                                    mFullTimeListAdapter.clear();
                                    mFullTimeListAdapter.notifyDataSetChanged();
                                } else {
                                    toastOnUi("暂无数据");
                                }
                            }
                        } else {
                            // Non-"0" states are handed to the inherited Error handler. The
                            // adapter and counters stay untouched.
                            Error(getjoblistInformation.getState(), getjoblistInformation.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {

                        // A network or parse failure passes only the exception message to
                        // ConnectFailed; page counters and rows stay as they were.
                        ConnectFailed(ex.getMessage());
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    // Runs after success, error or cancel. It closes the dialog and stops the
                    // refresh layout's spinner that matches the kind of load, so the layout can
                    // accept the next pull.
                    @Override
                    public void onFinished() {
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
        // The single run is delayed by 700 ms. Together with the dialog shown earlier, this defers
        // the userSettings reads and the request until after the delay.
        timer.schedule(timerTask, 700);

    }

    /**
     * Ignores its argument and returns the shared adapter instance used by all four lists.
     */
    public FullTimeListAdapter ZhiWei(Call call) {
        return mFullTimeListAdapter;
    }
}
