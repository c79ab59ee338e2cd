/*
 * Shows a weekly bole ranking list with a name search, backed by one BoleRankAdapter inside a
 * pull-to-refresh layout. onResume, pull-down and the keyboard's send or Enter action reset the
 * static page counter to 1 and call initData with the search text. Load-more calls initData with
 * the counter and the last filter used. initData waits one second on a one-shot Timer and then
 * posts a JSON RankReq. On a non-empty reply it advances the counter and hands the rows to the
 * adapter.
 */
package com.ixleno.rulh.bolebecome.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseFragment;
import com.ixleno.rulh.bolebecome.adapter.BoleRankAdapter;
import com.ixleno.rulh.bolebecome.bean.BoleRankBean;
import com.ixleno.rulh.bolebecome.model.RankReq;
import com.ixleno.rulh.bolebecome.ui.BoleRankActivity;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_rankall)
public class RankAllFragment extends BaseFragment {
    @ViewInject(R.id.rank_listview_all)
    ListView rank_listview_all;
    @ViewInject(R.id.seachName)
    ContainsEmojiEditText seachName;
    @ViewInject(R.id.rank)
    LinearLayout rank;
    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout refresh;
    /**
     * Next page to request. It is static, so every instance shares it. It is reset to 1 before
     * each first-page load and incremented after each non-empty page.
     */
    private static int CURPAGE = 1;
    // Filter of the most recent list request, reused by load-more.
    private String lastSearch = "";
    BoleRankAdapter adapter;
    private List<BoleRankBean.DataBean.RowsBean> items = new ArrayList<>();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rank.setVisibility(View.VISIBLE);
        // The host activity is cast to BoleRankActivity, so attaching this fragment to any other
        // activity throws ClassCastException here.
        adapter = new BoleRankAdapter(context, items, (BoleRankActivity) getActivity(), "A");
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                CURPAGE = 1;
                // Pull-down reads the text currently in the search field. Load-more keeps the
                // filter of the last request, so later pages match earlier ones even if the field
                // was edited without submitting.
                initData(CURPAGE, true, seachName.getText().toString());
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                initData(CURPAGE, false, lastSearch);
            }
        });
        rank_listview_all.setAdapter(adapter);
        seachName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //如果actionId是发送的id或回车键，则进行下一步的操作
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter produces a down event and an up event. Acting only on
                    // ACTION_UP, or when no event is given as with the send action, runs the
                    // search once per press.
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        // Both branches reset to page 1 and reload. A blank field sends an empty
                        // filter, which also switches the page size back to 10.
                        if (StringUtils.isNotEmpty(v.getText().toString())) {
                            CURPAGE = 1;
                            initData(1, true, v.getText().toString());
                        } else {
                            CURPAGE = 1;
                            initData(1, true, "");
                        }
                        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(seachName.getWindowToken(), 0);
                    }
                    // Returning true consumes the action, including the ignored ACTION_DOWN, so
                    // the editor does not handle Enter itself.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        CURPAGE = 1;
        initData(1, true, seachName.getText().toString());
    }

    public void initData(final int curPage, final boolean isRefresh, final String SeachName) {
        // Recorded before the delay, so a load-more started within the next second already uses
        // this filter.
        lastSearch = SeachName;
        showDialog("");
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                RequestParams params = new RequestParams("https://api.service.example/bole-ranking/week-total");
                RankReq rankReq = new RankReq();
                rankReq.setCurrent(curPage);
                rankReq.setHumanId(SharedPrefer.getHumanId());
                rankReq.setSeachName(SeachName);
                // A non-empty search asks for up to 1000 rows in one page; an empty search asks
                // for pages of 10.
                if (StringUtils.isNotEmpty(SeachName)) {
                    rankReq.setSize(1000);
                } else {
                    rankReq.setSize(10);
                }
                rankReq.setSort(2);
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                params.setAsJsonContent(true);
                params.setBodyContent(new Gson().toJson(rankReq));
                x.http().post(params, new Callback.CacheCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        BoleRankBean boleRankBean = new Gson().fromJson(result, BoleRankBean.class);
                        Log.e("rankingA", result);
                        // State is numeric here. 0 means success, and any other value goes to the
                        // inherited Error with the state turned into a string.
                        if (boleRankBean.getState() == 0) {
                            if (boleRankBean.getData().getRows().size() != 0) {
                                items = boleRankBean.getData().getRows();
                                // Incremented only for a non-empty page, so an empty load-more
                                // keeps asking for the same page. The adapter receives curPage,
                                // not the counter.
                                CURPAGE++;
                                if (isRefresh) {
                                    adapter.add(items, curPage);
                                } else {
                                    adapter.update(items, isRefresh, curPage);
                                }
                            } else {
                                // The no-data toast appears for both kinds of call, but only a
                                // refresh clears the rows already listed.
                                toastOnUi("暂无数据");
                                if (isRefresh) {
                                    adapter.clear();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            Error(boleRankBean.getState() + "", boleRankBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.e("rankingA", String.valueOf(ex.getMessage()));
                        ConnectFailed(ex.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        dismissDialog();
                        if (isRefresh) {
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
        // The request goes out one second after initData returns, and the dialog stays visible
        // until onFinished dismisses it.
        timer.schedule(task, 1000);
    }
}
