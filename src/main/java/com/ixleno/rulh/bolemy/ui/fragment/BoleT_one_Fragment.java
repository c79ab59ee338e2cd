/*
 * Shows a paged order list in a pull-to-refresh list, filtered by the monthType and type strings
 * taken from the fragment arguments. onViewCreated attaches the adapter and the refresh listener.
 * onResume and each pull gesture call initData, which waits 700 ms and then posts the page number,
 * the stored boleId, the token header and both filters to the order-list endpoint. The CURPAGE
 * field is shared by all these paths: it is reset to 1 on resume or pull-down and moves forward
 * after each non-empty page. Each response fills the adapter, shows the empty view, or passes an
 * error state to the base class.
 */
package com.ixleno.rulh.bolemy.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseFragment;
import com.ixleno.rulh.bolemy.adapter.BoleTAdapter;
import com.ixleno.rulh.bolemy.bean.Orderlist;
import com.ixleno.rulh.constancts.Constants;
import com.ixleno.rulh.constancts.HttpConstant;
import com.ixleno.rulh.utils.SharedPrefer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_t)
public class BoleT_one_Fragment extends BaseFragment {
    @ViewInject(R.id.rank_listview_all)
    ListView rank_listview_all;
    @ViewInject(R.id.kongtu)
    LinearLayout kongtu;

    /**
     * Next page to request; set back to 1 by pull-down and onResume, and raised only in onSuccess
     * after a page came back with rows.
     */
    private int CURPAGE = 1;
    private BoleTAdapter adapter;
    /**
     * Replaced by each non-empty page rather than appended to; the adapter is handed each page as
     * it arrives.
     */
    private List<Orderlist.DataEntity.ContentEntity> mDatas = new ArrayList<>();
    /**
     * Stay null when no arguments were passed, and are then posted as given in the request body.
     */
    String monthType = null;
    String type = null;
    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout refresh;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            monthType = bundle.getString("monthType");
            type = bundle.getString("type");
        }
        // String.valueOf turns a missing argument into the text null for logging.
        Log.e("monthType", String.valueOf(monthType));
        Log.e("type", String.valueOf(type));
        adapter = new BoleTAdapter(context, mDatas);
        // Pull-down restarts at page 1, while load-more asks for whatever CURPAGE the last
        // successful page left behind.
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                CURPAGE = 1;
                initData(CURPAGE, true, refresh, "1");
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                initData(CURPAGE, false, refresh, "1");
            }
        });
        rank_listview_all.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the fragment always reloads from page 1 and
        // drops the earlier paging position.
        initData(CURPAGE = 1, true, refresh, "1");
    }


    /**
     * curPage is captured when the call is made, Isrefresh chooses between replace-style and
     * append-style handling, and the passed layout is the one whose spinner is stopped in
     * onFinished.
     */
    private void initData(final int curPage, final boolean Isrefresh, final MaterialRefreshLayout refresh, String value) {
        // The dialog opens at once and stays up through the delay; it is closed only in
        // onFinished.
        showDialog("");
        // 延时700毫秒后请求订单列表
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Cancelling inside the task ends the timer's thread after this single run.
                timer.cancel();
                RequestParams params = new RequestParams(HttpConstant.orderlist);
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                // An empty boleId is sent when none has been saved.
                params.addBodyParameter("boleId", userSettings.getString("boleId", ""));
                // Uses the captured curPage, so a change to CURPAGE during the 700 ms wait does
                // not alter this request.
                params.addBodyParameter("pageNumber", String.valueOf(curPage));
                params.addBodyParameter("monthType", monthType);
                params.addBodyParameter("type", type);
                x.http().post(params, new Callback.CacheCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("orderlist", result);
                        Orderlist orderlist = new Gson().fromJson(result, Orderlist.class);
                        // Only state "0" counts as success; any other state goes to Error with the
                        // server message.
                        if (orderlist.getState().equals(Constants.STATE_ZERO)) {
                            if (orderlist.getData().getContent().size() != 0) {
                                if (Isrefresh) {
                                    kongtu.setVisibility(View.GONE);
                                    refresh.setVisibility(View.VISIBLE);
                                }
                                mDatas = orderlist.getData().getContent();
                                // Example: resume asks for page 1, success sets CURPAGE to 2, and
                                // the next load-more asks for page 2.
                                CURPAGE++;
                                if (Isrefresh) {    //刷新
                                    adapter.add(mDatas);
                                } else {    //添加
                                    adapter.update(mDatas, Isrefresh);
                                }

                            } else {

                                // An empty first page shows the placeholder, hides the list and
                                // clears the adapter; an empty later page only shows a toast and
                                // leaves CURPAGE unchanged, so the next load-more asks for the
                                // same page.
                                if (Isrefresh) {     //刷新
                                    kongtu.setVisibility(View.VISIBLE);
                                    refresh.setVisibility(View.GONE);
                                    adapter.clear();
                                    adapter.notifyDataSetChanged();

                                } else {
                                    toastOnUi("没有更多了~");
                                }

                            }
                        } else {
                            Error(orderlist.getState(), orderlist.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.e("orderlist", String.valueOf(ex.getMessage()));
                        ConnectFailed(ex.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                        // Stops the spinner that matches the request kind, so a pull-down and a
                        // load-more each end their own animation.
                        dismissDialog();
                        if (Isrefresh) refresh.finishRefresh();
                        else refresh.finishRefreshLoadMore();
                    }

                    @Override
                    public boolean onCache(String result) {
                        // Returning false means the cache is not used in place of the network, so
                        // the request still goes to the server.
                        return false;
                    }
                });
            }
        };
        // The 700 ms delay applies both to refreshes and to load-more.
        timer.schedule(timerTask, 700);
    }


}
