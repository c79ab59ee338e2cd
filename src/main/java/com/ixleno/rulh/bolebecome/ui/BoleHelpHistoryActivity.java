/*
 * Lists the bole's help records in a pull-to-refresh list with a search box. Each load goes
 * through initData, which shows a dialog and, after a one-second timer, posts a RecordsReq built
 * from the page counter, search text, human id and stored bole id, then hands the returned rows to
 * HrDepartmentAdapter. Page 1 is reloaded on every onResume, on pull-down and on a search submit,
 * while load-more asks for the next page with the last request's filter.
 */
package com.ixleno.rulh.bolebecome.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolebecome.adapter.HrDepartmentAdapter;
import com.ixleno.rulh.bolebecome.model.RecordsReq;
import com.ixleno.rulh.bolebecome.model.RecordsRsp;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.ContainsEmojiEditText;
import com.ixleno.rulh.widget.ZQListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang.StringUtils;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 帮帮记录
 */
@ContentView(R.layout.activity_bole_history)
public class BoleHelpHistoryActivity extends BaseActivity {


    @ViewInject(R.id.hr_department)
    ZQListView hr_department;

    private List<RecordsRsp.DataBean.RowsBean> items = new ArrayList<>();

    HrDepartmentAdapter adapter;

    @ViewInject(R.id.refresh)
    private MaterialRefreshLayout refresh;

    @ViewInject(R.id.seachName)
    ContainsEmojiEditText seachName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        adapter = new HrDepartmentAdapter(context, "", this);

        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
                    @Override
                    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                        // Pull-down restarts at page 1 and uses whatever is in the search box now.
                        CURPAGE = 1;
                        initData(CURPAGE, true, seachName.getText().toString());
                    }

                    @Override
                    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                        // Load-more reuses lastSearch rather than the box text, so editing the box
                        // without submitting does not change later pages.
                        initData(CURPAGE, false, lastSearch);
                    }
                }

        );
        hr_department.setAdapter(adapter);


        seachName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Fires on the keyboard's send action or on an Enter key event; for a
                // soft-keyboard action the event can be null, hence the null checks.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter delivers a down and an up event; consuming the down here
                    // means only the up starts a load.
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                        // Both branches restart at page 1; an empty box loads the unfiltered list
                        // with an empty search string.
                        if (StringUtils.isNotEmpty(v.getText().toString())){
                            CURPAGE = 1;
                            initData(CURPAGE, true,v.getText().toString());
                        }else {
                            CURPAGE = 1;
                            initData(CURPAGE, true,"");
                        }
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(seachName.getWindowToken(), 0);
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
        initData(CURPAGE, true,"");


    }

    @Event(value = {R.id.back})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
        }
    }

    /**
     * Static, so the counter is shared by every instance of this activity in the process and
     * survives the activity being recreated.
     */
    private static int CURPAGE = 1;
    // Filter of the most recent list request, reused by load-more.
    private String lastSearch = "";


    /**
     * Inside this method seachName is the String parameter, which shadows the edit-text field of
     * the same name.
     */
    public void initData(int curpage, boolean Isrefresh,String seachName) {
        lastSearch = seachName;

        showDialog("");


        // the request is sent one second later
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                // Cancelling inside the one-shot task ends this Timer's thread once the task
                // completes; each call creates its own Timer.
                timer.cancel();
                Log.e("seachName",seachName+"    -");
                Log.e("CURPAGE",CURPAGE+"    -");
                // 请求参数
                RequestParams params = new RequestParams("https://api.service.example/bole-information/help-record");
                RecordsReq req = new RecordsReq();
                req.setCurrent(curpage);
                req.setSeachName(seachName);
                req.setHumanId(SharedPrefer.getHumanId());
                req.setBoleId(userSettings.getString("boleId", ""));

                // A search asks for up to 1000 rows in one page, and an unfiltered load asks for
                // 10.
                if (StringUtils.isNotEmpty(seachName)){
                    req.setSize(1000);
                }else {
                    req.setSize(10);
                }
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                params.setAsJsonContent(true);
                params.setBodyContent(new Gson().toJson(req));

                x.http().post(params, new org.xutils.common.Callback.CacheCallback<String>() {
                    @Override
                    public void onSuccess(final String result) {
                        RecordsRsp req = new Gson().fromJson(result, RecordsRsp.class);

                        Log.e("records", result);
                        // State 0 is treated as success; any other state goes to Error with the
                        // state and message.
                        if (req.getState() == 0) {
                            if (req.getData().getRows().size() != 0) {
                                items = req.getData().getRows();

                                // Advances only when rows came back: after page 1 returns rows,
                                // CURPAGE becomes 2, so the next load-more requests page 2; an
                                // empty page leaves it unchanged.
                                CURPAGE += 1;
                                // A refresh passes the rows to adapter.add, while a load-more
                                // passes them to adapter.update with false.
                                if (Isrefresh) {
                                    adapter.add(items);
                                } else {
                                    adapter.update(items, Isrefresh);
                                }
                            } else {
                                toastOnUi("暂无数据");
                                // An empty page clears the adapter only for a refresh; an empty
                                // load-more keeps the rows already shown.
                                if (Isrefresh) {
                                    adapter.clear();
                                    adapter.notifyDataSetChanged();
                                }
                            }

                        } else {
                            Error(req.getState() + "", req.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.e("records", String.valueOf(ex.getMessage()));
                        ConnectFailed(ex.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // Runs after success or error, so the dialog closes and whichever
                        // indicator this load started, refresh or load-more, is stopped.
                        dismissDialog();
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
        timer.schedule(task, 1000);
    }

}
