/*
 * Shows a paged, pull-to-refresh list of job-search news entries (news type "4") and lets the user
 * delete an entry by long-pressing it. Each load waits 700 ms, posts the page number and the
 * user's id with the stored token, and then fills or clears the adapter. The static CURPAGE
 * counter links the calls: refresh, resume and a successful delete set it back to 1, and each
 * non-empty page moves it on by one, so load-more asks for the next page. A loading dialog is
 * shown before each request and closed when it finishes.
 */
package com.ixleno.rulh.news.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.AllMoudel;
import com.ixleno.rulh.base.BaseFragment;
import com.ixleno.rulh.login.ui.LoginPasswordActivity;
import com.ixleno.rulh.news.adapter.JobSearchNewsAdapter;
import com.ixleno.rulh.news.bean.Centrelistget;
import com.ixleno.rulh.news.ui.JobSearchNewsActivity;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_be_viewed)
public class ToBeEvaluatedFragment extends BaseFragment {
    @ViewInject(R.id.be_viewed)
    ListView beViewed;
    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout refresh;
    JobSearchNewsAdapter jobSearchNewsAdapter;
    /**
     * Next page number to request. It is static, so every instance of this fragment shares it. It
     * goes up only after a page comes back non-empty.
     */
    private static int CURPAGE = 1;

    /**
     * Starts empty and is handed to the adapter in onViewCreated. It is later reassigned to each
     * page that is fetched.
     */
    List<Centrelistget.DataEntity.ContentEntity> jobSearchNewsBeans = new ArrayList<Centrelistget.DataEntity.ContentEntity>();


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast means the host activity must be a JobSearchNewsActivity, or a
        // ClassCastException is thrown here.
        jobSearchNewsAdapter = new JobSearchNewsAdapter(context, jobSearchNewsBeans, ((JobSearchNewsActivity) getActivity()));
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {

                // A pull-to-refresh starts again from page 1 and passes true, so the result is
                // handled as a refresh.
                CURPAGE = 1;
                initData(CURPAGE, true, refresh);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more asks for whatever CURPAGE holds. After one non-empty page that is 2,
                // and after an empty page it stays the same, so the same page is asked for again.
                initData(CURPAGE, false, refresh);
            }
        });

        beViewed.setAdapter(jobSearchNewsAdapter);

        beViewed.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                // The first sheet item deletes the pressed row and the second has an empty
                // handler. The position is final so the anonymous listener can capture it.
                new ActionSheetDialog(context).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("删除", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        delete(position);
                                    }
                                })
                        .addSheetItem("取消", ActionSheetDialog.SheetItemColor.Red,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {

                                    }
                                }).show();
                // Returning false tells the list view the long press was not consumed.
                return false;
            }
        });

    }

    private void delete(int position) {
        showDialog("");
        RequestParams requestParams = new RequestParams("https://jobs.recruit.example/job/basic/centre/del");
        requestParams.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        // The position from the long press indexes the adapter, so the server receives the
        // centreId of the row that was pressed.
        requestParams.addBodyParameter("centreId", ((Centrelistget.DataEntity.ContentEntity) jobSearchNewsAdapter.getItem(position)).getCentreId());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                Log.e("centrelistdel", s.toString());
                AllMoudel allMoudel = new Gson().fromJson(s, AllMoudel.class);
                // A state of "0" means the delete worked. The list is then reloaded from page 1 so
                // the deleted row disappears.
                if (allMoudel.getState().equals("0")) {
                    toastOnUi(allMoudel.getMsg());
                    dismissDialog();
                    CURPAGE = 1;
                    initData(1, true, refresh);
                } else {
                    // Any other state is passed with its message to the base class's Error
                    // handler.
                    Error(allMoudel.getState(), allMoudel.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ConnectFailed(throwable.getMessage());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel, so the loading dialog is closed
                // in every case.
                dismissDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets paging and reloads page 1, so the list is fetched again every time
        // the fragment comes back into view.
        CURPAGE = 1;
        initData(1, true, refresh);
    }

    /**
     * curPage is the page to post, and Isrefresh selects the refresh or load-more path both for
     * the adapter and for which indicator on refresh is finished.
     */
    private void initData(final int curPage, final boolean Isrefresh, final MaterialRefreshLayout refresh) {
        showDialog("");
        // A new Timer is created on every call and runs its task once after 700 ms. The request is
        // made from inside that task.
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Cancelling the timer inside its only task stops the timer thread once this run
                // ends.
                timer.cancel();
                RequestParams requestParams = new RequestParams("https://jobs.recruit.example/job/basic/centrelist/get");
                requestParams.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                requestParams.addBodyParameter("humanId", SharedPrefer.getHumanId());
                requestParams.addBodyParameter("pageNumber", curPage + "");//页数
                // The news type is fixed at "4". The same value is passed to initDataBadge when a
                // response succeeds.
                requestParams.addBodyParameter("newsTyep", "4");
                x.http().post(requestParams, new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        Log.e("centrelistget4", s.toString());
                        Centrelistget allMoudel = new Gson().fromJson(s, Centrelistget.class);
                        // Any state other than "0" goes to the branch that sends the user to the
                        // login screen.
                        if (allMoudel.getState().equals("0")) {
                            // getActivity() is null-checked here because the fragment may already
                            // be detached when the response arrives.
                            JobSearchNewsActivity jobSearchNewsActivity = (JobSearchNewsActivity) getActivity();
                            if (jobSearchNewsActivity != null) {
                                jobSearchNewsActivity.initDataBadge("4", jobSearchNewsActivity);
                            }
                            List<Centrelistget.DataEntity.ContentEntity> list = allMoudel.getData().getContent();
                            // A non-empty page moves CURPAGE on. For example, a refresh sets it to
                            // 1, and a page with items makes it 2 for the next load-more.
                            if (list.size() != 0) {
                                CURPAGE++;
                                jobSearchNewsBeans = allMoudel.getData().getContent();
                                if (Isrefresh) {
                                    jobSearchNewsAdapter.add(jobSearchNewsBeans);
                                } else {
                                    jobSearchNewsAdapter.update(jobSearchNewsBeans, Isrefresh);
                                }

                            } else {
                                // On an empty page a toast is shown. Only a refresh also empties
                                // the adapter; load-more keeps the rows already loaded.
                                toastOnUi("暂无数据");
                                if (Isrefresh) {
                                    jobSearchNewsAdapter.clear();
                                    jobSearchNewsAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Shows a toast, opens LoginPasswordActivity and finishes the host
                            // activity.
                            toastOnUi("身份认证过期,请登录");
                            startActivity(new Intent(context, LoginPasswordActivity.class));
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        ConnectFailed(throwable.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException e) {

                    }

                    @Override
                    public void onFinished() {
                        dismissDialog();

                        // Stops whichever indicator started the load: the refresh spinner for a
                        // refresh, the load-more footer otherwise.
                        if (Isrefresh) {
                            refresh.finishRefresh();
                        } else {
                            refresh.finishRefreshLoadMore();
                        }
                    }
                });
            }
        };
        //延迟700毫秒后执行
        timer.schedule(timerTask, 700);
    }


}
