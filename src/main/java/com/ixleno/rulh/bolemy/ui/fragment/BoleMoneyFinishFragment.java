/*
 * Lists bole commissions for payType "1" one page at a time, with pull-to-refresh and load-more.
 * onResume and a pull both restart at page 1, while load-more asks for the page held in CURPAGE.
 * Each request waits 700 ms on a one-shot Timer and then posts the boleId, page number and
 * payType. A non-empty page advances CURPAGE and goes to the adapter; an empty one clears the list
 * on refresh or shows a toast on load-more. onFinished closes the dialog and stops the matching
 * refresh or load-more indicator.
 */
package com.ixleno.rulh.bolemy.ui.fragment;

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
import com.ixleno.rulh.bolemy.adapter.BoleMoneyAdapter;
import com.ixleno.rulh.bolemy.bean.Bolecommissionget;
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

@ContentView(R.layout.fragment_rankall)
public class BoleMoneyFinishFragment extends BaseFragment {
    @ViewInject(R.id.rank_listview_all)
    ListView rank_listview_all;
    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout refresh;

    /**
     * Static, so the next page number is shared by every instance of this class; it is reset to 1
     * on resume and on pull, and only grows after a non-empty page.
     */
    private static int CURPAGE = 1;
    private BoleMoneyAdapter adapter;

    private List<Bolecommissionget.DataEntity.ContentEntity> mDatas = new ArrayList<>();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new BoleMoneyAdapter("1",context, mDatas);

        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                CURPAGE = 1;
                initData(CURPAGE, true, refresh,"1");
            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                // There is no reset here: it asks for CURPAGE, which the last non-empty reply has
                // already moved on.
                initData(CURPAGE, false, refresh,"1");
            }
        });

        rank_listview_all.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Assigns 1 to CURPAGE and passes that value, so each return to the fragment reloads from
        // the first page.
        initData(CURPAGE = 1, true, refresh,"1");
    }

    private void initData(final int curPage, final boolean Isrefresh, final MaterialRefreshLayout refresh, final String s) {
        showDialog("");
        // A new Timer is created per call; run cancels it first, so its thread ends after this
        // single task.
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                RequestParams params = new RequestParams("https://app.example-service.example/person/bole/commission/get/v2");
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                params.addBodyParameter("boleId", userSettings.getString("boleId", ""));
                params.addBodyParameter("pageNumber", String.valueOf(curPage));
                params.addBodyParameter("payType", "1");
                x.http().post(params, new Callback.CacheCallback<String>() {
                    @Override
                    public boolean onCache(String result) {
                        return false;
                    }

                    @Override
                    public void onSuccess(String result) {
                        Log.e("bolecommissionget", result);

                        Bolecommissionget bolecommissionget = new Gson().fromJson(result, Bolecommissionget.class);

                        if (bolecommissionget.getState().equals("0")) {

                            if (bolecommissionget.getData().getContent().size() != 0) {
                                // For example, onResume loads page 1 with items and CURPAGE
                                // becomes 2, so the next load-more posts pageNumber 2; if page 2
                                // is empty, CURPAGE stays at 2.
                                CURPAGE++;
                                mDatas = bolecommissionget.getData().getContent();
                                // A refresh hands the page to adapter.add, and a load-more hands
                                // it to adapter.update with false.
                                if (Isrefresh) {
                                    adapter.add(mDatas);

                                } else {
                                    adapter.update(mDatas, Isrefresh);

                                }

                            } else {
                                // An empty page on refresh empties the list, while an empty page
                                // on load-more only shows a toast and keeps the existing rows.
                                if (Isrefresh) {
                                    adapter.clear();
                                    adapter.notifyDataSetChanged();
                                } else {
                                    toastOnUi("暂无数据");

                                }
                            }

                        } else {

                            // Any state other than "0" is passed to Error together with the server
                            // message.
                            Error(bolecommissionget.getState(), bolecommissionget.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.e("bolecommissionget", String.valueOf(ex.getMessage()));
                        ConnectFailed(ex.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        dismissDialog();
                        // Isrefresh picks which indicator to stop, matching how this call was
                        // started.
                        if (Isrefresh) {
                            refresh.finishRefresh();
                        } else {
                            refresh.finishRefreshLoadMore();
                        }
                    }
                });

            }
        };

        // The request is only built and sent 700 ms after the dialog is shown.
        timer.schedule(task, 700);
    }

}
