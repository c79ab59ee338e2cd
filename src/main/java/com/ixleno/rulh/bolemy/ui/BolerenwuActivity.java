/*
 * Shows the current user's bole task list, loading it on every resume and on each pull-to-refresh.
 * Each load runs through initData, which posts the stored token header and boleId to the bole task
 * endpoint after a 700 ms delay. The JSON reply is parsed into BoleTask, and its content is handed
 * to BoleRenwuAdapter, which backs the ListView. A successful reply with no content empties the
 * list, and the request's onFinished closes the loading dialog and the refresh spinner.
 */
package com.ixleno.rulh.bolemy.ui;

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
import com.ixleno.rulh.bolemy.adapter.BoleRenwuAdapter;
import com.ixleno.rulh.bolemy.bean.BoleTask;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;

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

@ContentView(R.layout.activity_bolerenwu)
public class BolerenwuActivity extends BaseActivity {

    @ViewInject(R.id.title_biaoti)
    private TextView title_biaoti;
    @ViewInject(R.id.rank_listview_all)
    ListView rank_listview_all;
    BoleRenwuAdapter adapter;
    @ViewInject(R.id.refresh)
    public MaterialRefreshLayout refresh_bolerecommend;
    /**
     * Static, so the page number is shared by every instance of this activity and survives
     * recreation; pull-to-refresh resets it to 1.
     */
    private static int CURPAGE = 1;
    /**
     * Starts empty for the adapter's first bind and is reassigned to each nonempty content list
     * the server returns.
     */
    List<BoleTask.DataEntity.ContentEntity> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        title_biaoti.setText("伯乐任务");
        adapter = new BoleRenwuAdapter(context, mDatas);
        refresh_bolerecommend.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                CURPAGE = 1;
                initData(CURPAGE, true,refresh_bolerecommend,"1");
            }

        });
        //不加载更多
        refresh_bolerecommend.setLoadMore(false);
        rank_listview_all.setAdapter(adapter);
    }

    @Event(R.id.back)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回
                // Check.isFastClick gates the back button: when it returns false the tap is
                // ignored and the activity stays open.
                if (!Check.isFastClick())
                    return;
                finish();
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate, so the first
        // data arrives from here rather than from onCreate.
        initData(1, true, refresh_bolerecommend,"1");
    }

    private void initData(int CURPAGE, final boolean Isrefresh, final MaterialRefreshLayout refresh, String type) {
        // The dialog opened here is closed in onFinished once the request completes.
        showDialog("");
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                // Cancelling the timer inside its only task lets the timer thread end after this
                // run, so each initData call uses one Timer and then discards it.
                timer.cancel();
                RequestParams params = new RequestParams("https://api.example/person/bole/boletask");
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                params.addBodyParameter("boleId", userSettings.getString("boleId",""));
                x.http().post(params, new Callback.CacheCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("boletask", result);
                        BoleTask boleTask = new Gson().fromJson(result, BoleTask.class);
                        // A state of "0" marks success; any other state is passed to Error
                        // together with the server message.
                        if (boleTask.getState().equals("0")) {
                            if(boleTask.getData().getContent().size()!=0) {//有数据时
                                mDatas = boleTask.getData().getContent();
                                if (Isrefresh) {
                                    adapter.add(mDatas);
                                } else {
                                    adapter.update(mDatas, Isrefresh);
                                }
                            }else {//无数据
                                if (Isrefresh) {
                                    adapter.clear();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            Error(boleTask.getState(), boleTask.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.e("boletask", String.valueOf(ex.getMessage()));
                        ConnectFailed(ex.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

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
                        return false;//不缓存
                    }
                });
            }
        };
        // The request starts 700 ms after initData is called and is issued from the Timer's thread
        // rather than the main thread.
        timer.schedule(task,700);
    }
}
