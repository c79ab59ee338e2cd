/*
 * Shows a wallet's change records in a pull-to-refresh list, one page at a time. The wallet id
 * comes from the launching Intent. onResume and pull-down both reset the shared page counter to 1
 * and call initData, while pull-up increments it first. initData waits 700 ms on a one-shot Timer,
 * then posts walletId and pageNumber with the stored token. It hands each non-empty page to the
 * adapter and, when the call ends, closes the dialog and whichever refresh animation was running.
 */
package com.ixleno.rulh.wodeqianbao.ui;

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
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.wodeqianbao.adapter.Adapter;
import com.ixleno.rulh.wodeqianbao.bean.Bindinglist;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 零钱明细页面
 */
@ContentView(R.layout.activity_details_of_change)
public class DetailsOfChangeActivity extends BaseActivity {
    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout refresh;
    /**
     * Holds the last page received. The adapter is built on this first list, and later pages are
     * passed to it as separate lists.
     */
    List<Bindinglist.DataEntity.ContentEntity> mDatas = new ArrayList<>();
    public Adapter adapter;
    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;
    @ViewInject(R.id.listView)
    private ListView listView;//零钱列表
    private String walletId;//钱包id
    /**
     * Static, so the page counter is shared by every instance of this screen and outlives each
     * one. Every reload path sets it back to 1.
     */
    private static int CURPAGE = 1;//分页加载页数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        walletId = getIntent().getStringExtra("walletId");
        titleBiaoti.setText("零钱明细");
        adapter = new Adapter(context, mDatas);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                CURPAGE = 1;
                initData(CURPAGE, true, refresh, "1");
            }

            @Override
            public void onRefreshLoadMore(
                    final MaterialRefreshLayout materialRefreshLayout) {
                // Pre-increment: with CURPAGE at 1, the first pull-up requests page 2 and leaves
                // CURPAGE at 2 for the next pull-up.
                initData(++CURPAGE, false, refresh, "1");
            }
        });
        listView.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return to this screen, so the list is requested from
        // page 1 each time.
        CURPAGE = 1;
        initData(1, true, refresh, "1");
    }

    /**
     * 列表数据接口
     *
     * @param curPage    当前也
     * @param Isrefresh  是否刷新还是加载
     * @param refresh    刷新控件
     */
    private void initData(final int curPage, final boolean Isrefresh, final MaterialRefreshLayout refresh, final String IsloadMore) {
        showDialog("");
        // Each call gets its own Timer. Cancelling it inside run() lets its thread end once this
        // single delayed task has fired.
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                RequestParams params = new RequestParams("https://app.example/person/wallet/binding/list");
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                params.addBodyParameter("walletId", walletId);
                params.addBodyParameter("pageNumber", curPage + "");
                x.http().post(params, new Callback.CacheCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("bindinglist", result);
                        Bindinglist bindinglist = new Gson().fromJson(result, Bindinglist.class);
                        // State "0" marks success; any other state goes to Error with the server's
                        // state and message.
                        if (bindinglist.getState().equals("0")) {
                            if (bindinglist.getData().getContent().size() != 0) {
                                mDatas = bindinglist.getData().getContent();
                                // A refresh passes the page to adapter.add, while a load-more
                                // passes it to adapter.update together with the false flag.
                                if (Isrefresh) {
                                    adapter.add(mDatas);
                                } else {
                                    adapter.update(mDatas, Isrefresh);
                                }

                            }else {
                                // An empty page leaves the adapter untouched and only shows a
                                // toast.
                                toastOnUi("暂无数据");
                            }
                        } else {
                            Error(bindinglist.getState(),bindinglist.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.e("bindinglist", String.valueOf(ex.getMessage()));
                        ConnectFailed(ex.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    // Called after success, error or cancel alike, so the dialog and the matching
                    // refresh or load-more animation are closed on every outcome.
                    @Override
                    public void onFinished() {
                        dismissDialog();
                        if (Isrefresh) {
                            refresh.finishRefresh();
                        } else {
                            refresh.finishRefreshLoadMore();
                        }
                    }

                    @Override
                    public boolean onCache(String result) {
                        // Returning false tells xUtils not to accept a cached copy as the result.
                        return false;
                    }
                });
            }
        };
        timer.schedule(task, 700);
    }

    @Event(value = {R.id.back})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // finish() runs only when Check.isFastClick returns true; otherwise the click is
                // dropped.
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;


        }
    }

}
