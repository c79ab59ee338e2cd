/*
 * Shows pages of help requests for the boleId stored in userSettings, driven by a pull-to-refresh
 * layout. onResume and a pull-down both reset the static CURPAGE to 1 and reload, while a pull-up
 * asks for CURPAGE as it stands. Each load opens a loading dialog, waits 700 ms on a one-shot
 * Timer, and then posts the page request. A non-empty reply advances CURPAGE and hands the rows to
 * the adapter. onFinished then closes the dialog and ends whichever refresh animation started the
 * load.
 */
package com.ixleno.rulh.bolemy.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolemy.adapter.BoleHelpMeAdapter;
import com.ixleno.rulh.bolemy.bean.Bolehelpnum;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.AVLoadingIndicatorDialog;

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

@ContentView(R.layout.activity_helpme_list)
public class BoleHelpMeActivity extends BaseActivity {

    @ViewInject(R.id.title_biaoti)
    private TextView title_biaoti;
    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout refresh;
    @ViewInject(R.id.help_listView)
    private ListView help_listView;
    /**
     * Starts as the empty list given to the adapter and is then reassigned to each page's content,
     * so it holds only the last page loaded rather than every row shown.
     */
    List<Bolehelpnum.DataEntity.ContentEntity> mDatas = new ArrayList<Bolehelpnum.DataEntity.ContentEntity>();
    /**
     * Static, so one page counter is shared by every instance of this screen and lasts as long as
     * the process. For example, after page 1 returns rows the counter becomes 2, and the next
     * pull-up asks for page 2. An empty reply leaves the counter unchanged, so a later pull-up
     * repeats the same page.
     */
    private static int CURPAGE = 1;

    public BoleHelpMeAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        title_biaoti.setText("帮找请求");
        adapter = new BoleHelpMeAdapter(context, mDatas, this);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                CURPAGE = 1;
                initData(CURPAGE, true);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                initData(CURPAGE, false);

            }
        });

        help_listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Assigns 1 to CURPAGE and passes that value on, so coming back to this screen always
        // reloads from the first page as a refresh.
        initData(CURPAGE = 1, true);
    }

    public void initData(int curPage, boolean Isrefresh) {
        if (checkNetwork()) {
            AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);
            // The dialog can be dismissed with the back key but not by tapping outside it.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("Loading...");
            dialog.show();
            // the request is sent after a short delay so the loading dialog is visible
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // Cancelling the Timer inside its own task stops the timer thread after this
                    // single run. The request is started from that timer thread, using the curPage
                    // and Isrefresh values captured when initData was called.
                    timer.cancel();
                    RequestParams params = new RequestParams("https://app-server.example/person/bole/helpnum");
                    params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                    // When no boleId is stored, an empty string is sent.
                    params.addBodyParameter("boleId", userSettings.getString("boleId", ""));
                    params.addBodyParameter("pageNumber", String.valueOf(curPage));

                    x.http().post(params, new Callback.CacheCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            Log.e("bolehelpnum", result);
                            Bolehelpnum bolehelpnum = new Gson().fromJson(result, Bolehelpnum.class);
                            if (bolehelpnum.getState().equals("0")) {
                                if (bolehelpnum.getData().getContent().size() != 0) {
                                    CURPAGE++;
                                    mDatas = bolehelpnum.getData().getContent();
                                    // A refresh passes the page to adapter.add, and a load-more
                                    // passes it to adapter.update with false; how each call merges
                                    // rows is decided in BoleHelpMeAdapter.
                                    if (Isrefresh) {
                                        adapter.add(mDatas);
                                    } else {
                                        adapter.update(mDatas, Isrefresh);
                                    }
                                } else {
                                    // On an empty page the list is cleared only for a refresh, and
                                    // a load-more keeps the rows already shown.
                                    toastOnUi("暂无数据");
                                    if (Isrefresh) {
                                        adapter.clear();
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                Error(bolehelpnum.getState(), bolehelpnum.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Log.e("bolehelpnum", String.valueOf(ex.getMessage()));
                            ConnectFailed(ex.getMessage());

                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            dialog.dismiss();
                            // Ends the animation that matches the load type, so the layout's
                            // spinner stops whether the request succeeded, failed or was
                            // cancelled.
                            if (Isrefresh) {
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
            timer.schedule(task, 700);
        }


    }


    @Event(R.id.back)
    private void onClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                if (!Check.isFastClick(   )) {
                    return;
                }
                this.finish();
                break;


        }

    }

}
