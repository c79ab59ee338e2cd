/*
 * Lets the user choose a file from a list and returns its name and path to the calling screen. On
 * start, a JSON list saved under the "listStr" preference is parsed into allList; an empty result
 * shows the empty view. Typing in the search box rebuilds the adapter from either allList or a
 * filtered copy. The refresh button scans the external storage root in an AsyncTask and replaces
 * allList, so later searches filter the scanned files. setUp ends the screen with the chosen
 * entry.
 */
package com.ixleno.rulh.news.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bean.FileBean;
import com.ixleno.rulh.news.adapter.FileListAdapter;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.widget.ContainsEmojiEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_fileup)
public class FileUpActivity extends BaseActivity {
    @ViewInject(R.id.edit_query)
    ContainsEmojiEditText edit_query;
    @ViewInject(R.id.file_listview)
    ListView file_listview;
    @ViewInject(R.id.kongtu)
    LinearLayout kongtu;
    FileListAdapter fileListAdapter;
    /**
     * Filtered results for the current query, cleared and refilled on each non-empty search.
     */
    public List<FileBean> newlist=new ArrayList<>();
    /**
     * Full list that the search filters. It is replaced by the parsed preference value and again
     * by every refresh scan.
     */
    public List<FileBean> allList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        initdata();
        }
    /**
     * 读取已保存的文件列表，并设置搜索过滤
     */
    public void initdata(){
        String listStr =userSettings.getString("listStr","");
        Gson gson=new Gson();
        if (StringUtils.isNotEmpty(listStr)){
            // Parsing is skipped for an empty string, so allList keeps its empty initial value and
            // the empty view is shown.
            allList = gson.fromJson(listStr, new TypeToken<List<FileBean>>(){}.getType());
        }
        Log.e("filelists",allList.size()+"");
        if (allList.size()!=0) {
            // WorkThread does no work of its own; it only posts COMPLETED so that the handler
            // binds the adapter on the main thread.
            new WorkThread().start();
        } else {
            kongtu.setVisibility(View.VISIBLE);
            file_listview.setVisibility(View.GONE);
        }
        edit_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                Log.e("ss",s.toString());
                Log.e("filelists",allList.size()+"");
                showDialog("");
                // An empty query restores the full list.
                if (s.length()==0){
                    fileListAdapter = new FileListAdapter(context, FileUpActivity.this, allList);
                    fileListAdapter.notifyDataSetChanged();
                    file_listview.setAdapter(fileListAdapter);
                }else {
                    newlist.clear();
                    String regex=s.toString();
                    for (int i=0;i<allList.size();i++){
                        // Only the last path segment is matched. For example,
                        // "/storage/docs/cv.pdf" yields "cv.pdf", which the query "cv" matches.
                        // contains is a literal, case-sensitive substring test, so the query text
                        // is not treated as a pattern.
                        String []parts=allList.get(i).path.split("/");
                        String lastName=parts[parts.length-1];
                        if (lastName.contains(regex)){
                            newlist.add(allList.get(i));
                        }
                    }
                    fileListAdapter = new FileListAdapter(context, FileUpActivity.this, newlist);
                    fileListAdapter.notifyDataSetChanged();
                    file_listview.setAdapter(fileListAdapter);
                }
                dismissDialog();
            }
        });
    }
    /**
     * 点击事件
     * @param view
     */
    @Event(value = {R.id.back, R.id.ref})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ref:
                new QAsyncTasks().execute();
                break;
        }
    }
    /**
     * 加载数据
     */
    public class QAsyncTasks extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The collections are reset on the main thread before the background scan starts, so a
            // failed or skipped scan leaves them empty.
            list = new ArrayList<>();
            alllist = new ArrayList<>();
            filess=new ArrayList<>();
            showDialog("");
        }
        @Override
        protected String doInBackground(String... params) {
            // Without mounted external storage nothing is scanned, and onPostExecute shows an
            // empty, visible list instead of the empty view.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File[] files = Environment.getExternalStorageDirectory().listFiles();
                alllist = getFileName(files);
                list=alllist;
            }
            return null;
        }
        @Override
        protected void onPostExecute(String result) {
            Log.e("onPostExecute",list.size()+"");
            // The scanned list becomes the search source; it is not written back to the "listStr"
            // preference here.
            allList=list;
            kongtu.setVisibility(View.GONE);
            file_listview.setVisibility(View.VISIBLE);
            fileListAdapter = new FileListAdapter(context, FileUpActivity.this, allList);
            fileListAdapter.notifyDataSetChanged();
            file_listview.setAdapter(fileListAdapter);
            dismissDialog();
        }

    }
    /**
     * 设置开启的线程，用于接收子线程通知主线程的消息
     */
    private static final int COMPLETED = 0;
    /**
     * The handler is created with the activity on the main thread, so handleMessage can touch
     * views.
     */
    private Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            if (msg.what == COMPLETED) {
                // The dialog is dismissed only if one exists and is showing, because the startup
                // path never opens it.
                if (dialog!=null&&dialog.isShowing()){
                    dismissDialog();
                }
                fileListAdapter = new FileListAdapter(context, FileUpActivity.this, allList);
                fileListAdapter.notifyDataSetChanged();
                file_listview.setAdapter(fileListAdapter);
            }
        }
    };
    /**
     * 点选返回简历
     */
    public void setUp(String resumeName,String resumePath){
        Intent intent = new Intent();
        intent.putExtra("resumeName", resumeName);
        intent.putExtra("resumePath", resumePath);
        // Result code 0 is returned with the name and path extras that the caller reads.
        this.setResult(0, intent);
        finish();
    }
    private class WorkThread extends Thread{
        public void run() {
            Message msg = new Message();
            msg.what = COMPLETED;
            handler.sendMessage(msg);
        }
    }
}
