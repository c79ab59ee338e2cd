/*
 * Shows a paged list of recommendation entries fetched with boleType "0", inside a pull-to-refresh
 * layout and backed by a BoleRecomAdapter. Pulling down or resuming starts again at page 1 as a
 * refresh, and pulling up asks for the page held in CURPAGE. Every fetch goes through initData,
 * which shows a dialog, waits 700 ms on a one-shot Timer, then posts the request. The callback
 * raises CURPAGE after a non-empty page and switches between the list and the kongtu empty view.
 * onFinished dismisses the dialog and ends whichever refresh animation started the fetch.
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
public class BoleRecomDaiFragment extends BaseFragment {
    private List<String> items;
    @ViewInject(R.id.rank_listview_all)
    ListView rank_listview_all;
    BoleRecomAdapter adapter;
    /**
     * Starts empty and is given to the adapter when it is built; each later non-empty response
     * reassigns this field to the page just fetched.
     */
    List<Bolerecommend.DataEntity.ContentEntity> mDatas = new ArrayList<>();
    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout refresh_bolerecommend;
    /**
     * Because this field is static, the next page number is shared by every instance of this class
     * and outlives any one fragment; onResume and pull-down both reset it to 1.
     */
    private static int CURPAGE = 1;
    @ViewInject(R.id.kongtu)
    LinearLayout kongtu;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created before the listener and before setAdapter, so both refresh
        // callbacks can use it.
        adapter = new BoleRecomAdapter(context, mDatas, (BaseActivity) getActivity());
        refresh_bolerecommend.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                CURPAGE = 1;
                initData(CURPAGE, true, refresh_bolerecommend, "1");
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Asks for the page CURPAGE points at, one past the last non-empty page received;
                // for example, after pages 1 and 2 have loaded it asks for page 3.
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
        // Each time the fragment resumes, paging is reset and page 1 is reloaded as a refresh.
        initData(1, true, refresh_bolerecommend, "1");
    }
    private void initData(final int curPage, final boolean Isrefresh, final MaterialRefreshLayout refresh, String type) {
        showDialog("");
        // The request waits 700 ms on a new Timer; the task cancels its own timer first, so the
        // timer's thread ends after this single run.
        final Timer timer=new Timer();
        TimerTask task=new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                RequestParams params = new RequestParams("https://api.jobs.example/person/bole/recommend");
                // Sends the stored base token as a header and the boleId from userSettings, or an
                // empty string if none is stored.
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                params.addBodyParameter("boleId",userSettings.getString("boleId",""));
                // pageNumber is the curPage captured when initData was called, not the value
                // CURPAGE has when the request is sent.
                params.addBodyParameter("pageNumber", curPage + "");
                params.addBodyParameter("boleType", "0");
                x.http().post(params, new Callback.CacheCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("bolerecommend", result);
                        Bolerecommend bolerecommend = new Gson().fromJson(result, Bolerecommend.class);
                        // State "0" counts as success; any other state is passed to Error with the
                        // server's state and message.
                        if (bolerecommend.getState().equals("0")) {
                            // A non-empty page reveals the list and hides kongtu on a refresh;
                            // CURPAGE is raised only here, so an empty page leaves the next page
                            // number unchanged.
                            if (bolerecommend.getData().getContent().size() != 0) {
                                if(Isrefresh){
                                    kongtu.setVisibility(View.GONE);
                                    refresh.setVisibility(View.VISIBLE);
                                }

                                mDatas =bolerecommend.getData().getContent();

                                CURPAGE++;
                                // A refresh hands the page to adapter.add, and a load-more hands
                                // it to adapter.update with false.
                                if (Isrefresh)
                                    adapter.add(mDatas);
                                else adapter.update(mDatas, Isrefresh);
                            } else

                        if (Isrefresh) {
                            // An empty first page shows kongtu, hides the list and clears the
                            // adapter; an empty load-more page only shows a toast.
                            kongtu.setVisibility(View.VISIBLE);
                            refresh.setVisibility(View.GONE);
                            adapter.clear();
                            adapter.notifyDataSetChanged();
                        } else toastOnUi("没有更多了~");

                        } else Error(bolerecommend.getState(), bolerecommend.getMsg());
                    }

                    @Override
                    public void onError(Throwable e, boolean b) {
                        // String.valueOf is used because the throwable's message may be null.
                        Log.e("bolerecommend", String.valueOf(e.getMessage()));
                        ConnectFailed(e.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException e) {

                    }

                    @Override
                    public void onFinished() {
                        // Runs after success, error or cancel, so the dialog and the refresh
                        // animation stop in every case; Isrefresh picks which of the two
                        // animations to end.
                        dismissDialog();
                        if (Isrefresh) refresh.finishRefresh();
                        else refresh.finishRefreshLoadMore();
                    }

                    @Override
                    public boolean onCache(String s) {
                        // Returning false rejects any cached response, so the network request
                        // still goes ahead.
                        return false;
                    }
                });
            }
        };
        timer.schedule(task,700);
    }

}
