/*
 * Lists recommendation entries of boleType "2" page by page, inside a pull-to-refresh layout and
 * backed by a BoleRecomAdapter. Resuming and pulling down both reset paging to page 1 and fetch as
 * a refresh, and pulling up fetches the page stored in CURPAGE. initData shows a dialog and delays
 * the request by 700 ms on a one-shot Timer before posting it. The response decides whether the
 * list or the kongtu empty view is visible and raises CURPAGE only when a page has content.
 * onFinished dismisses the dialog and stops the animation that matches the kind of fetch.
 */
package com.ixleno.rulh.bolemy.ui.fragment;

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
import com.ixleno.rulh.bolemy.adapter.BoleRecomAdapter;
import com.ixleno.rulh.bolemy.bean.Bolerecommend;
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
public class BoleRecomFinishFragment extends BaseFragment {

    private List<String> items;
    @ViewInject(R.id.rank_listview_all)
    ListView rank_listview_all;
    BoleRecomAdapter adapter;
    /**
     * Handed to the adapter at construction; each later non-empty response reassigns this field to
     * the page just fetched.
     */
    List<Bolerecommend.DataEntity.ContentEntity> mDatas = new ArrayList<>();
    @ViewInject(R.id.refresh)
    public MaterialRefreshLayout refresh_bolerecommend;
    /**
     * This static counter is shared by all instances of this class, not kept per fragment;
     * onResume and pull-down set it back to 1 before fetching.
     */
    private static int CURPAGE = 1;
    @ViewInject(R.id.kongtu)
    LinearLayout kongtu;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the refresh listener can fire and before the list view is
        // bound to it.
        adapter = new BoleRecomAdapter(context, mDatas, (BaseActivity) getActivity());
        refresh_bolerecommend.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                CURPAGE = 1;
                initData(CURPAGE, true, refresh_bolerecommend, "1");
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Passes the current CURPAGE; for example, once pages 1 to 3 have come back
                // non-empty, CURPAGE is 4 and page 4 is requested.
                initData(CURPAGE, false, refresh_bolerecommend, "1");

            }
        });
        rank_listview_all.setAdapter(adapter);
    }
    public MaterialRefreshLayout getRef() {
        return refresh_bolerecommend;
    }

    @Override
    public void onResume() {
        super.onResume();
        CURPAGE = 1;
        // Every resume reloads from page 1 in refresh mode.
        initData(1, true, refresh_bolerecommend, "1");
    }

    private void initData(final int curPage, final boolean Isrefresh, final MaterialRefreshLayout refresh, String type) {
        showDialog("");
        // A new Timer delays the request by 700 ms; cancelling it inside run lets its background
        // thread stop once this one task finishes.
        final Timer timer=new Timer();
        TimerTask task=new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                RequestParams params = new RequestParams("https://api.jobs.example/person/bole/recommend");
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                // The boleId comes from userSettings, or an empty string if it is absent, and is
                // sent with the stored token header.
                params.addBodyParameter("boleId",userSettings.getString("boleId",""));
                // The page number is the curPage captured when initData was called.
                params.addBodyParameter("pageNumber", curPage + "");
                params.addBodyParameter("boleType", "2");
                x.http().post(params, new Callback.CacheCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("bolerecommend", result);
                        Bolerecommend bolerecommend = new Gson().fromJson(result, Bolerecommend.class);
                        // Only state "0" is handled as data; other states go to Error with the
                        // returned message.
                        if (bolerecommend.getState().equals("0")) {
                            if (bolerecommend.getData().getContent().size() != 0) {
                                // On a refresh, a non-empty page hides kongtu and shows the list
                                // again in case an earlier empty refresh hid it.
                                if(Isrefresh){
                                    kongtu.setVisibility(View.GONE);
                                    refresh.setVisibility(View.VISIBLE);
                                }
                                // CURPAGE is raised only for a non-empty page, so repeated empty
                                // load-mores keep asking for the same page.
                                CURPAGE++;
                                mDatas = bolerecommend.getData().getContent();
                                // A refresh passes the page to adapter.add; a load-more passes it
                                // to adapter.update with false.
                                if (Isrefresh)
                                    adapter.add(mDatas );
                                else adapter.update(mDatas , Isrefresh);
                            } else

                        if (Isrefresh) {
                            // With no entries on a refresh, kongtu replaces the list and the
                            // adapter is cleared and redrawn; on a load-more only a toast is
                            // shown.
                            kongtu.setVisibility(View.VISIBLE);
                            refresh.setVisibility(View.GONE);
                            adapter.clear();
                            adapter.notifyDataSetChanged();
                        } else toastOnUi("没有更多了~");

                        } else Error(bolerecommend.getState(), bolerecommend.getMsg());
                    }

                    @Override
                    public void onError(Throwable e, boolean b) {
                        // The message is wrapped in String.valueOf because it can be null.
                        Log.e("bolerecommend", String.valueOf(e.getMessage()));
                        ConnectFailed(e.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException e) {

                    }

                    @Override
                    public void onFinished() {
                        // Called however the request ends, so the dialog always closes; Isrefresh
                        // chooses between ending the pull-down and ending the load-more animation.
                        dismissDialog();
                        if (Isrefresh) refresh.finishRefresh();
                        else refresh.finishRefreshLoadMore();
                    }

                    @Override
                    public boolean onCache(String s) {
                        // Returning false refuses any cached copy, so the result always comes from
                        // the network.
                        return false;
                    }
                });
            }
        };
        timer.schedule(task,700);

    }
}
