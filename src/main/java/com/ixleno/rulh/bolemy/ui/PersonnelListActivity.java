/*
 * Lists the talent pool entries for the current boleId page by page, with an optional name search.
 * initData posts the token header, boleId, page number and search filter to the treasury endpoint
 * after a 700 ms delay, and its callback feeds the parsed Boletreasurynum content into
 * BolePersonnelListAdapter. The static CURPAGE holds the next page to request: resume,
 * pull-to-refresh and a search each reset it to 1, each nonempty reply advances it, and load-more
 * requests it again with the filter kept in lastSearch. A successful reply with no content shows a
 * toast and, on a refresh, also empties the list.
 */
package com.ixleno.rulh.bolemy.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolemy.adapter.BolePersonnelListAdapter;
import com.ixleno.rulh.bolemy.bean.Boletreasurynum;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.AVLoadingIndicatorDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_personnel_list)
public class PersonnelListActivity extends BaseActivity{

    @ViewInject(R.id.title_biaoti)
    private TextView title_biaoti;
    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout refresh;
    @ViewInject(R.id.p_listView)
    private ListView p_listView;
    List<Boletreasurynum.DataEntity.ContentEntity> mDatas = new ArrayList<>();
    private BolePersonnelListAdapter adapter;
    /**
     * Page to ask for next. For example, onResume requests page 1 and a nonempty reply sets this
     * to 2, so the next load-more sends pageNumber 2. If that reply is empty, the value stays 2
     * and a later load-more asks for page 2 again.
     */
    private static int CURPAGE = 1;
    @ViewInject(R.id.edit_name)
    private TextView edit_name;
    // Filter of the most recent list request, reused by load-more.
    private String lastSearch = "all";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        title_biaoti.setText("人才宝库");
        adapter = new BolePersonnelListAdapter(context, mDatas,this);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh restarts from page 1 with the "all" filter and drops any typed
                // search; initData then records "all" as lastSearch.
                CURPAGE = 1;
                initData(CURPAGE, true,refresh,"all");
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more continues from the current page with the filter of the previous
                // request.
                initData(CURPAGE, false,refresh,lastSearch);
            }
        });
        p_listView.setAdapter(adapter);

        edit_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the IME send action or an Enter key event; any other action returns
                // false, so the default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String search;
                   // An empty field means no filter, which the request sends as "all".
                   if(StringUtils.isNotEmpty(v.getText().toString())){
                        search = v.getText().toString();
                    }else {
                       search="all";
                   }
                    // The assignment resets the shared page counter and also passes 1 as this
                    // request's page.
                    initData(CURPAGE = 1, true,refresh,search);
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Hides the keyboard once the search has started.
                    imm.hideSoftInputFromWindow(edit_name.getWindowToken(), 0);
                    // Returning true marks the editor action as consumed.
                    return true;
                }
                return false;
            }
        });
    }

    @Event(R.id.back)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回
                if (!Check.isFastClick())
                    return;
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads page 1 with the "all" filter, so a typed search is not reapplied
        // when the user comes back to this screen.
        initData(CURPAGE = 1, true, refresh,"all");
    }

    private void initData(int  curPage ,final boolean Isrefresh, final MaterialRefreshLayout refresh, String search) {
        // Recorded before the request is sent, so load-more follows the newest filter even if this
        // request fails.
        lastSearch = search;
        // Each call creates its own dialog, and the callback captures it so onFinished closes the
        // one this request opened; back can dismiss it, but a touch outside cannot.
        final AVLoadingIndicatorDialog loadingDialog = new AVLoadingIndicatorDialog(context);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage("Loading...");
        loadingDialog.show();
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                // Cancelling here ends the single-use Timer thread after this run.
                timer.cancel();
                RequestParams params = new RequestParams("https://api.example/person/bole/treasurynum");
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                params.addBodyParameter("boleId", userSettings.getString("boleId",""));
                // curPage is the value passed in when initData was called, not whatever the static
                // counter holds when the request is sent.
                params.addBodyParameter("pageNumber",String.valueOf(curPage));
                params.addBodyParameter("search",search);
                Log.e("search",search);
                x.http().post(params, new Callback.CacheCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("boletreasurynum", result);
                        Boletreasurynum boletreasurynum = new Gson().fromJson(result, Boletreasurynum.class);
                        if (boletreasurynum.getState().equals("0")) {
                            if(boletreasurynum.getData().getContent().size()!=0) {//有数据时
                                mDatas = boletreasurynum.getData().getContent();
                                // The static counter advances only on a nonempty reply, which lets
                                // the next load-more fetch the following page.
                                CURPAGE=CURPAGE+1;
                                if (Isrefresh) {
                                    adapter.add(mDatas);
                                } else {
                                    adapter.update(mDatas, Isrefresh);
                                }
                            }else {//无数据
                                // On an empty load-more the existing rows stay and the counter is
                                // not advanced.
                                toastOnUi("暂无数据");
                                if (Isrefresh) {
                                    adapter.clear();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // A state other than "0" goes to Error with the server message.
                            Error(boletreasurynum.getState(), boletreasurynum.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.e("boletreasurynum", String.valueOf(ex.getMessage()));
                        ConnectFailed(ex.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // Runs after success, error or cancellation, closing this request's dialog
                        // and the matching refresh or load-more spinner.
                        loadingDialog.dismiss();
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
        timer.schedule(task,700);
    }



}
