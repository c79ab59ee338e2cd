/*
 * Loads the weekly ranking page by page into a ListView with pull-to-refresh and load-more.
 * onViewCreated builds the adapter and wires up the refresh listener. onResume and a pull both
 * reset the page to 1 and reload, while load-more asks for the current page. initData shows a
 * dialog and, one second later, posts a JSON query for ten rows. On success the page counter moves
 * forward and the rows go to the adapter; onFinished closes the dialog and ends whichever
 * animation is running.
 */
package com.ixleno.rulh.bolebecome.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseFragment;
import com.ixleno.rulh.bolebecome.adapter.BoleRankAdapter;
import com.ixleno.rulh.bolebecome.bean.BoleRankBean;
import com.ixleno.rulh.bolebecome.model.RankReq;
import com.ixleno.rulh.bolebecome.ui.BoleRankActivity;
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

/**
 * 伯乐周榜: the week ranking (sort 1); the all-time twin is RankAllFragment (sort 2, with name search).
 */
@ContentView(R.layout.fragment_rankall)
public class RankWeekFragment extends BaseFragment {
    @ViewInject(R.id.rank_listview_all)
    ListView rank_listview_all;
    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout refresh;
    /**
     * Static, so every instance of this fragment shares one page counter and it outlives them all.
     * Each non-empty successful load adds one: after pages 1 and 2 load, load-more asks for page
     * 3.
     */
    private static int CURPAGE = 1;
    BoleRankAdapter adapter;
    private List<BoleRankBean.DataBean.RowsBean> items = new ArrayList<>();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity must be a BoleRankActivity, or this cast throws ClassCastException.
        adapter = new BoleRankAdapter(context, items, (BoleRankActivity) getActivity(), "W");
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull restarts from page 1 and flags the load as a refresh, which picks both
                // the adapter call and the animation that onFinished stops.
                CURPAGE = 1;
                initData(CURPAGE, true);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                initData(CURPAGE, false);
            }
        });
        rank_listview_all.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, it resets the counter and requests page 1 as a refresh.
        CURPAGE = 1;
        initData(1, true);
    }

    public void initData(final int curPage, final boolean isRefresh) {
        showDialog("");
        // The request is posted from the timer's thread one second after the dialog appears;
        // cancelling the timer at the start of run lets that thread end after this single task.
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                RequestParams params = new RequestParams("https://api.service.example/bole-ranking/week-total");
                RankReq rankReq = new RankReq();
                rankReq.setCurrent(curPage);
                rankReq.setHumanId(SharedPrefer.getHumanId());
                // An empty name applies no filter, and size 10 asks for ten rows per page.
                rankReq.setSeachName("");
                rankReq.setSize(10);
                rankReq.setSort(1);
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                params.setAsJsonContent(true);
                params.setBodyContent(new Gson().toJson(rankReq));
                x.http().post(params, new Callback.CacheCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        BoleRankBean boleRankBean = new Gson().fromJson(result, BoleRankBean.class);
                        Log.e("rankingW", result);
                        // State 0 means success; any other value goes to the base class's Error
                        // handler along with the server's message.
                        if (boleRankBean.getState() == 0) {
                            // An empty page does not advance CURPAGE, so the next load-more asks
                            // for the same page again.
                            if (boleRankBean.getData().getRows().size() != 0) {
                                items = boleRankBean.getData().getRows();
                                CURPAGE++;
                                if (isRefresh) {
                                    adapter.add(items, curPage);
                                } else {
                                    adapter.update(items, isRefresh, curPage);
                                }
                            } else {
                                toastOnUi("暂无数据");
                                // A refresh clears the list when nothing comes back, but an empty
                                // load-more keeps the rows already shown.
                                if (isRefresh) {
                                    adapter.clear();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            Error(boleRankBean.getState() + "", boleRankBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.e("rankingW", String.valueOf(ex.getMessage()));
                        ConnectFailed(ex.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // Runs after onSuccess or onError, so the dialog shown in initData closes
                        // and the matching refresh or load-more animation stops.
                        dismissDialog();
                        if (isRefresh) {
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
        timer.schedule(task, 1000);
    }
}
