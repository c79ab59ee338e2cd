/*
 * Loads paged responses from the bolerespond endpoint into a ListView through
 * BoleMessageOneAdapter, with pull-to-refresh, load-more and a reload from page 1 on every
 * onResume. Each request is posted 700 ms after a loading dialog appears, using a one-shot Timer.
 * It sends the stored token as a header and the humanId and page number as body fields. Pages with
 * items advance the static page counter and go to the adapter; an empty page clears the list on
 * refresh and leaves it on load-more.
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
import com.ixleno.rulh.news.adapter.BoleMessageOneAdapter;
import com.ixleno.rulh.news.bean.Bolerespondget;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.AVLoadingIndicatorDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_rankall)
public class BoleMessageOneFragment extends BaseFragment {
    @ViewInject(R.id.rank_listview_all)
    ListView rank_listview_all;
    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout refresh;
    private List<Bolerespondget.DataEntity.ContentEntity> items = new ArrayList<>();
    BoleMessageOneAdapter adapter;
    AVLoadingIndicatorDialog dialog;
    /**
     * Static and so shared by all instances of this class, though separate from the counter in
     * BeViewedFragment; holds the next page to request.
     */
    private static int CURPAGE = 1;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dialog = new AVLoadingIndicatorDialog(context);
        // The adapter is built over the initial empty items list; later pages reach it through add
        // or update, not through this field.
        adapter = new BoleMessageOneAdapter(context, items);

        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                CURPAGE = 1;
                initData(CURPAGE, true, refresh);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more sends the current CURPAGE, which each successful non-empty load has
                // already moved past the last page shown.
                initData(CURPAGE, false, refresh);

            }
        });

        rank_listview_all.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        CURPAGE = 1;
        initData(1, true, refresh);
    }

    //初始化数据
    private void initData(final int curPage, final boolean Isrefresh, final MaterialRefreshLayout refresh) {
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("Loading");
        dialog.show();
        // The 700 ms delay runs on the Timer's own thread; timer.cancel() at the top of run ends
        // that thread after its one run.
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                RequestParams params = new RequestParams("https://api.example/job/basic/bolerespond/get");
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                params.addBodyParameter("humanId", SharedPrefer.getHumanId());
                params.addBodyParameter("pageNumber", curPage + "");
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("bolerespondget", result.toString());
                        Bolerespondget bolerespondget = new Gson().fromJson(result, Bolerespondget.class);
                        // Only state "0" is success; other states go with the server message to
                        // the inherited Error method.
                        if (bolerespondget.getState().equals("0")) {

                            if (bolerespondget.getData().getContent().size() != 0) {

                                items = bolerespondget.getData().getContent();

                                // Example: a refresh loads page 1 with items and CURPAGE goes from
                                // 1 to 2; if page 2 then returns empty, CURPAGE stays 2 and the
                                // next load-more asks for page 2 again.
                                CURPAGE = CURPAGE + 1;
                                // A refresh hands the page to adapter.add and a load-more to
                                // adapter.update(items, false); the adapter decides how rows are
                                // merged.
                                if (Isrefresh) {
                                    adapter.add(items);
                                } else {
                                    adapter.update(items, Isrefresh);
                                }
                            } else {
                                toastOnUi("暂无数据");
                                if (Isrefresh) {
                                    adapter.clear();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            Error(bolerespondget.getState(), bolerespondget.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // String.valueOf logs "null" when the exception has no message.
                        Log.e("bolerespondget", String.valueOf(ex.getMessage()));
                        ConnectFailed(ex.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // Runs after onSuccess or onError, so the dialog and the refresh or
                        // load-more animation end either way.
                        dialog.dismiss();
                        if (Isrefresh) {
                            refresh.finishRefresh();
                        } else {
                            refresh.finishRefreshLoadMore();
                        }
                    }
                });
            }
        };
        timer.schedule(timerTask, 700);
    }
}
