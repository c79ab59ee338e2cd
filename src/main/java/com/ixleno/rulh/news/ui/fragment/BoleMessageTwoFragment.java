/*
 * Shows a paged list of Recomget content entities with pull-down refresh and pull-up load-more.
 * The refresh listener and onResume both reset the static CURPAGE to 1 and call initData in
 * refresh mode. Load-more calls initData with the current CURPAGE. initData waits 700 ms on a
 * one-shot Timer, posts the token header, humanId and page number, then parses the JSON reply. On
 * state "0" it passes a non-empty page to the adapter and advances the counter.
 */
package com.ixleno.rulh.news.ui.fragment;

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
import com.ixleno.rulh.news.adapter.BoleMessageTwoAdapter;
import com.ixleno.rulh.news.bean.Recomget;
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
 * 伯乐消息--推荐
 */
@ContentView(R.layout.fragment_rankall)
public class BoleMessageTwoFragment extends BaseFragment {

    @ViewInject(R.id.rank_listview_all)
    ListView rank_listview_all;


    /**
     * Handed to the adapter when it is built. Later it is overwritten by each non-empty page's
     * list just before that list goes to the adapter.
     */
    private List<Recomget.DataEntity.ContentEntity> items = new ArrayList<>();
    /**
     * Static, so every instance of this fragment shares one page counter. It names the page the
     * next load-more will request.
     */
    private static int CURPAGE = 1;//从第一页开始
    BoleMessageTwoAdapter adapter;
    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout refresh;//上下拉刷新头部

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Built before the listener is registered, since both listener paths end up calling into
        // this adapter.
        adapter = new BoleMessageTwoAdapter(context, items);

        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Forcing page 1 here means that after a successful refresh the counter reads 2
                // for the next pull-up.
                CURPAGE = 1;
                initData(CURPAGE, true, refresh);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Uses the counter as the last non-empty reply left it. An empty reply never
                // advances it, so repeated pull-ups retry the same page.
                initData(CURPAGE, false, refresh);
            }
        });
        rank_listview_all.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 directly on every resume, bypassing the refresh listener, while still
        // finishing the refresh animation in onFinished.
        CURPAGE = 1;
        initData(1, true, refresh);
    }

    /**
     * curPage is fixed when the task is built. Isrefresh picks add versus update for data,
     * clearing for an empty page, and finishRefresh versus finishRefreshLoadMore.
     */
    private void initData(final int curPage, final boolean Isrefresh, final MaterialRefreshLayout refresh) {
        showDialog("");
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The Timer runs this single task, so cancelling it here lets its background
                // thread stop after the run.
                timer.cancel();
                RequestParams recomget = new RequestParams("https://api.jobs.example/job/basic/bole/recom/get");
                recomget.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                recomget.addBodyParameter("humanId", SharedPrefer.getHumanId());
                recomget.addBodyParameter("pageNumber", curPage + "");

                x.http().post(recomget, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("recomget", result.toString());
                        Gson gson = new Gson();
                        Recomget recomget = gson.fromJson(result, Recomget.class);
                        // State "0" is the only success case. Other states are passed with msg to
                        // Error and leave the list and counter untouched.
                        if (recomget.getState().equals("0")) {
                            if (recomget.getData().getContent().size() != 0) {
                                //说明还有数据，进行+1,下次加载时，会去加载第二页，而不是第一页
                                items = recomget.getData().getContent();
                                // Example: refresh asks for page 1, gets items, the counter goes
                                // from 1 to 2, and the next pull-up posts pageNumber 2.
                                CURPAGE = CURPAGE + 1;
                                if (Isrefresh) {
                                    adapter.add(items);
                                } else {
                                    adapter.update(items, Isrefresh);
                                }

                            }else{
                                // An empty page only matters on refresh, where the adapter is
                                // emptied. On load-more nothing visible happens, and the animation
                                // still stops in onFinished.
                                if(Isrefresh){
                                    adapter.clear();
                                    adapter.notifyDataSetChanged();
                                }

                            }

                        }else {
                            Error(recomget.getState(), recomget.getMsg());

                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.e("recomget", String.valueOf(ex.getMessage()));
                        ConnectFailed(ex.getMessage());

                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // onFinished follows every outcome, so the dialog opened at the start of
                        // initData is closed even after an error.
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
        timer.schedule(task, 700);
    }


}
