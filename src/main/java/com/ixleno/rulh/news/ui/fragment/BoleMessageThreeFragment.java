/*
 * Shows a paged list of Helptrickget content items in a ListView with pull-down refresh and
 * pull-up load-more. Pulling down resets the static CURPAGE to 1 and calls initData in refresh
 * mode. Pulling up calls initData with the current CURPAGE. initData waits 700 ms on a one-shot
 * Timer, then posts the token header, humanId and page number. It parses the reply with Gson and,
 * on state "0", hands a non-empty page to the adapter and advances CURPAGE. An empty first page
 * swaps the list for the kongtu layout. Every resume starts the refresh layout's own refresh.
 */
package com.ixleno.rulh.news.ui.fragment;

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
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.base.BaseFragment;
import com.ixleno.rulh.news.adapter.BoleMessageThreeAdapter;
import com.ixleno.rulh.news.bean.Helptrickget;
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
 * 伯乐消息
 */
@ContentView(R.layout.fragment_rankall)
public class BoleMessageThreeFragment extends BaseFragment {

    @ViewInject(R.id.rank_listview_all)
    ListView rank_listview_all;

    @ViewInject(R.id.kongtu)
    LinearLayout kongtu;

    /**
     * Starts empty and is given to the adapter at construction. Each non-empty page then replaces
     * this reference before being passed to the adapter.
     */
    private List<Helptrickget.DataBean.ContentBean> items = new ArrayList<>();
    /**
     * Static, so one counter is shared by every instance of this class. It holds the next page to
     * ask for: 1 after a reset, then 2, 3 and so on after each non-empty reply.
     */
    private static int CURPAGE = 1;//从第一页开始
    BoleMessageThreeAdapter adapter;
    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout refresh;//上下拉刷新头部


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host activity must be a BaseActivity, or this cast throws when the view is created.
        // The adapter has to exist before the listener below can fire, because the callbacks use
        // it.
        adapter = new BoleMessageThreeAdapter(context, items, (BaseActivity) getActivity());
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Resetting before the call makes a refresh always fetch page 1, so the following
                // load-more asks for page 2.
                CURPAGE = 1;
                initData(CURPAGE, true, refresh);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // No reset here: it requests whatever page the last non-empty reply advanced
                // CURPAGE to.
                initData(CURPAGE, false, refresh);
            }
        });
        rank_listview_all.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the layout's refresh on each resume instead of calling initData directly, so the
        // list reloads whenever the fragment returns to the foreground.
        refresh.autoRefresh();
        Log.e("helptrickget", "onresume");
    }

    /**
     * curPage is captured when the task is built. Isrefresh decides how the page reaches the
     * adapter, whether an empty page hides the list, and which finish call ends the animation.
     */
    private void initData(final int curPage, final boolean Isrefresh, final MaterialRefreshLayout refresh) {
        // Paired with dismissDialog in onFinished, which also covers the 700 ms wait before the
        // request is sent.
        showDialog("");
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Cancelling the Timer inside its only task lets the timer's thread end after this
                // run rather than waiting for more tasks.
                timer.cancel();
                RequestParams helptrickget = new RequestParams("https://api.jobs.example/bolefast/helptrick/get");
                helptrickget.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                helptrickget.addBodyParameter("humanId", SharedPrefer.getHumanId());
                helptrickget.addBodyParameter("pageNumber", curPage + "");

                x.http().post(helptrickget, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("helptrickget", result.toString());
                        Gson gson = new Gson();
                        Helptrickget helptrickget = gson.fromJson(result, Helptrickget.class);
                        // Any state other than "0" goes to Error with the reply's msg. With state
                        // "0", an empty content list means there is no such page.
                        if (helptrickget.getState().equals("0")) {
                            if (helptrickget.getData().getContent().size() != 0) {
                                // A refresh that returns data restores the list after an earlier
                                // empty refresh had hidden it behind kongtu.
                                if (Isrefresh) {
                                    kongtu.setVisibility(View.GONE);
                                    refresh.setVisibility(View.VISIBLE);
                                }
                                //说明还有数据，进行+1,下次加载时，会去加载第二页，而不是第一页
                                items = helptrickget.getData().getContent();
                                // Increments the static counter rather than curPage. After a
                                // refresh of page 1 it becomes 2, so the next pull-up requests
                                // page 2.
                                CURPAGE = CURPAGE + 1;
                                if (Isrefresh) {
                                    adapter.add(items);
                                } else {
                                    // Isrefresh is false in this branch, so update always receives
                                    // false here.
                                    adapter.update(items, Isrefresh);
                                }

                            }else{
                                // An empty first page hides the list, shows kongtu and empties the
                                // adapter. An empty later page only shows a toast and leaves
                                // CURPAGE unchanged, so another pull-up asks for the same page
                                // again.
                                if(Isrefresh){
                                    kongtu.setVisibility(View.VISIBLE);
                                    refresh.setVisibility(View.GONE);
                                    adapter.clear();
                                    adapter.notifyDataSetChanged();
                                }else{
                                    toastOnUi("没有更多了~");
                                }

                            }

                        }else {
                            Error(helptrickget.getState(), helptrickget.getMsg());

                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.e("helptrickget", String.valueOf(ex.getMessage()));
                        ConnectFailed(ex.getMessage());

                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // Runs after success, error or cancellation, so the dialog and the
                        // matching refresh or load-more animation are ended whatever the outcome.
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
