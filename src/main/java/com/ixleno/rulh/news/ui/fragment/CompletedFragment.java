/*
 * Shows a paged list of Centrelistget entries fetched with newsTyep "2", with pull-down refresh
 * and pull-up load-more. Refresh and onResume reset the static CURPAGE to 1. Load-more reuses its
 * current value. initData shows this fragment's own loading dialog and waits 700 ms on a one-shot
 * Timer before posting. The reply is parsed with Gson. On state "0" it calls the host
 * JobSearchNewsActivity's initDataBadge with "2", then gives a non-empty page to the adapter and
 * advances the counter.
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
import com.ixleno.rulh.news.adapter.JobSearchNewsAdapter;
import com.ixleno.rulh.news.bean.Centrelistget;
import com.ixleno.rulh.news.ui.JobSearchNewsActivity;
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

/**
 * 面试精灵--被查看
 */
@ContentView(R.layout.fragment_be_viewed)
public class CompletedFragment extends BaseFragment {


    @ViewInject(R.id.be_viewed)
    ListView beViewed;

    /**
     * Given to the adapter at construction, then replaced by each non-empty page's list right
     * before that list is passed on.
     */
    List<Centrelistget.DataEntity.ContentEntity> jobSearchNewsBeans = new ArrayList<>();

    JobSearchNewsAdapter jobSearchNewsAdapter;


    /**
     * Static, so the counter is shared by all instances of this class. It is the page number the
     * next load-more will post.
     */
    private static int CURPAGE = 1;//从第一页开始

    /**
     * Created in onViewCreated and shown by initData, so initData must not run before the view has
     * been created.
     */
    AVLoadingIndicatorDialog dialog;



    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout refresh;//上下拉刷新头部

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dialog = new AVLoadingIndicatorDialog(context);

        // The hosting activity must be a JobSearchNewsActivity, or this cast throws during view
        // creation.
        jobSearchNewsAdapter = new JobSearchNewsAdapter(context, jobSearchNewsBeans, (JobSearchNewsActivity) getActivity());

        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                CURPAGE = 1;
                initData(CURPAGE, true, refresh);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                initData(CURPAGE, false, refresh);

            }
        });

        beViewed.setAdapter(jobSearchNewsAdapter);


    }

    @Override
    public void onResume() {
        super.onResume();

        CURPAGE = 1;
        // Each resume reloads page 1 directly rather than through the refresh listener.
        initData(1, true, refresh);
    }

    private void initData(final int curPage, final boolean Isrefresh, final MaterialRefreshLayout refresh) {


        // The user can dismiss the dialog with back but not by touching outside it. Dismissing it
        // does not stop the pending request.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("Loading");
        dialog.show();
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The Timer holds only this task, so cancelling it here lets the timer thread
                // finish after this run.
                timer.cancel();

                RequestParams centrelistget = new RequestParams("https://api.jobs.example/job/basic/centrelist/get");
                centrelistget.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                centrelistget.addBodyParameter("humanId", SharedPrefer.getHumanId());
                centrelistget.addBodyParameter("pageNumber", curPage + "");
                // The newsTyep value "2" is what separates this list from the one in
                // DeliveredFragment, which sends "3" to the same endpoint.
                centrelistget.addBodyParameter("newsTyep", "2");

                x.http().post(centrelistget, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("centrelistget2", result.toString());

                        Gson gson = new Gson();
                        Centrelistget centrelistget = gson.fromJson(result, Centrelistget.class);
                        if (centrelistget.getState().equals("0")) {
                            // getActivity returns null once the fragment is detached, which can
                            // happen during the delay or while the request is in flight, so the
                            // badge call is skipped then.
                            JobSearchNewsActivity activity = (JobSearchNewsActivity) getActivity();
                            if (activity != null) {
                                // Called for every state "0" reply before the content is checked,
                                // so it runs even when the page is empty.
                                activity.initDataBadge("2",activity);
                            }
                            //说明还有数据，进行+1,下次加载时，会去加载第二页，而不是第一页
                            if (centrelistget.getData().getContent().size() != 0) {
                                jobSearchNewsBeans = centrelistget.getData().getContent();
                                // Advances the static counter itself, not curPage. After a refresh
                                // of page 1 it is 2, so the next pull-up posts pageNumber 2.
                                CURPAGE = CURPAGE + 1;
                                if (Isrefresh) {
                                    jobSearchNewsAdapter.add(jobSearchNewsBeans);
                                } else {
                                    // Isrefresh is always false on this path, so update receives
                                    // false.
                                    jobSearchNewsAdapter.update(jobSearchNewsBeans, Isrefresh);
                                }

                            } else {
                                // The toast appears for an empty first page and for an empty later
                                // page alike. Only a refresh also empties the adapter, and CURPAGE
                                // is not advanced in either case.
                                toastOnUi("暂无数据");
                                if (Isrefresh) {
                                    jobSearchNewsAdapter.clear();
                                    jobSearchNewsAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Non-"0" states skip the badge call and the list update, and go to
                            // Error with the reply's msg.
                            Error(centrelistget.getState(), centrelistget.getMsg());

                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        ConnectFailed(ex.getMessage());

                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // onFinished runs after success, error or cancellation, so the dialog and
                        // the matching animation are stopped whatever happened.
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
        timer.schedule(task, 700);
    }


}
