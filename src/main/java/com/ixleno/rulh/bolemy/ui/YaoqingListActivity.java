/*
 * Shows the signup-invitation records for the current human id in an expandable list. onCreate
 * posts a JSON request. On success, each returned DataBean becomes a group whose own list becomes
 * its children, and every group is expanded. An empty result hides the list and shows the kongtu
 * view instead; a non-zero state goes to Error and a failed connection to ConnectFailed. The
 * loading dialog opened before the request is closed in onFinished.
 */
package com.ixleno.rulh.bolemy.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolemy.adapter.MyAdapter;
import com.ixleno.rulh.bolemy.bean.Record;
import com.ixleno.rulh.bolemy.bean.RecordRsp;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.SharedPrefer;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_yaoqing_list)
public class YaoqingListActivity extends BaseActivity {

    @ViewInject(R.id.help_listView)
    private ExpandableListView help_listView;
    @ViewInject(R.id.title_biaoti)
    TextView title_biaoti;
    @ViewInject(R.id.kongtu)
    LinearLayout kongtu;
    private MyAdapter myAdapter;
    private List<String> groupList;//父布局
    /**
     * Built by addData, where index i holds the child rows of group i of the response data, so it
     * keeps the same length and order as the list given to MyAdapter.
     */
    private ArrayList<ArrayList<RecordRsp.DataBean.ListBean>> childList;//子布局

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title_biaoti.setText("邀请记录");
        // The dialog stays up until onFinished, which xUtils calls after success, error or cancel.
        showDialog("");

        RequestParams params = new RequestParams("https://api.example-service.example/personal/invite-signup-record");
        Record record = new Record();
        record.setHumanId(SharedPrefer.getHumanId());

        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.setAsJsonContent(true);
        // The body is the Record serialised as JSON and carries only the human id; the token
        // travels in the baseTokenInfo header instead.
        params.setBodyContent(new Gson().toJson(record));
        Log.e("aaa", params.toString());
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false means a cached body is not used as the result.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                Log.e("record", result);
                RecordRsp recordRsp = new Gson().fromJson(result, RecordRsp.class);
                // State 0 is treated as success, and an empty data list as having no records to
                // show.
                if (recordRsp.getState()==0){
                    if(recordRsp.getData().size()==0){
                        help_listView.setVisibility(View.GONE);
                        kongtu.setVisibility(View.VISIBLE);
                    }else{
                        // This must run before the adapter is built, because MyAdapter takes
                        // childList, which is only filled here.
                        addData(recordRsp.getData());

                        myAdapter = new MyAdapter(context,recordRsp.getData(),childList);

                        help_listView.setAdapter(myAdapter);
                        // With three groups, for example, the loop calls expandGroup(0),
                        // expandGroup(1) and expandGroup(2).
                        int groupCount = recordRsp.getData().size();
                        // 遍历所有group,将所有项设置成默认展开
                        for (int i = 0; i < groupCount; i++) {
                            help_listView.expandGroup(i);
                        }
                    }

                }else{
                    Error(recordRsp.getState()+"", recordRsp.getMsg());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("record", String.valueOf(ex.getMessage()));
                ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dismissDialog();
            }
        });
    }

    /**
     * Copies each DataBean's getList into a fresh childList, replacing any earlier one; an empty s
     * leaves an empty list.
     */
    private void addData(List<RecordRsp.DataBean> s ) {
        childList = new ArrayList<>();

        for (int i= 0; i < s.size(); i++){
            childList.add(s.get(i).getList());
        }
    }

    @Event(value = {R.id.back})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // finish only runs when Check.isFastClick returns true; otherwise the click is
                // dropped.
                if (!Check.isFastClick()) return;
                finish();
                break;

        }

    }

}
