/*
 * Three-level region picker shown as a full-width window pinned to the bottom of the screen. On
 * creation it posts id "1" to the region endpoint and lists the first-level entries. Tapping one
 * opens a popup: its left list loads that entry's second-level children, and its right list shows
 * the third-level children of the first or tapped second-level entry. Picking a third-level entry
 * joins the three names with hyphens and returns them with that entry's id through setResult,
 * using a result code chosen from the "expectedWork" extra. The fields jb, twoName and subAdapter
 * are written by the network callbacks and read by the click handlers.
 */
package com.ixleno.rulh.publicinterface.view;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.publicinterface.adapter.MainListViewAdapter;
import com.ixleno.rulh.publicinterface.adapter.RootListViewAdapter;
import com.ixleno.rulh.publicinterface.adapter.SubListViewAdapter;
import com.ixleno.rulh.publicinterface.bean.JobSeclionBean;
import com.ixleno.rulh.publicinterface.bean.JobSelectBeanThreeRes;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.ScreenUtils;
import com.ixleno.rulh.widget.AVLoadingIndicatorDialog;
import com.ixleno.rulh.xuanze.TaskListEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.x;

public class DizhiSelectionActivity extends AppCompatActivity {
    ListView main_listview;
    RelativeLayout include;
    private FrameLayout subLayout;
    private LinearLayout popupLayout;
    private ListView rootListView;
    private ListView subListView;
    private PopupWindow mPopupWindow;
    private List<TaskListEntity.LeftMenuEntity> mainroots;
    private RootListViewAdapter adapter;
    SubListViewAdapter subAdapter;
    LinearLayout pop_bg;
    /**
     * Holds the latest third-level response; the right-hand list's click handler indexes into it,
     * so it must be the same response subAdapter was built from.
     */
    JobSelectBeanThreeRes jb;
    /**
     * Second-level name used in the returned label; it is seeded with row 0 when the second level
     * loads and replaced on each left-list tap.
     */
    String twoName = "";
    String threeName = "";
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;
    protected AVLoadingIndicatorDialog dialog;
    private ImageView image_finish;
    JobSeclionBean jobSeclionBean;

    /**
     * The default value is overwritten in onCreate by the intent extra, which is null when the
     * extra is absent; the isNotEmpty check in the sub-list handler covers that case.
     */
    String expectedWork="expectedWork";

    String cdd="ccdd";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        setContentView(R.layout.activity_dizhi_selection1);
        // Two-step theme lookup: first the window animation style resource, then the close enter
        // and exit animations inside that style, each falling back to 0 when missing. Each
        // TypedArray is recycled before the next one is obtained.
        TypedArray typedArray = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        typedArray = getTheme().obtainStyledAttributes(windowAnimationStyleResId,
                new int[]{android.R.attr.activityCloseEnterAnimation,
                        android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = typedArray.getResourceId(0, 0);
        activityCloseExitAnimation = typedArray.getResourceId(1, 0);
        typedArray.recycle();
        // Bottom gravity plus MATCH_PARENT width makes the activity window span the screen width
        // along its bottom edge.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(wl);

        // expectedWork later decides whether a result is set and with which code; cdd is only
        // stored.
        expectedWork = getIntent().getStringExtra("expectedWork");
        cdd = getIntent().getStringExtra("cdd");

        // initView must run first because initData's success callback sets the adapter on
        // main_listview.
        initView();
        initData();

    }

    private void initView(){
        pop_bg= (LinearLayout) findViewById(R.id.pop_bg);
        include= (RelativeLayout) findViewById(R.id.include);
        main_listview= (ListView) findViewById(R.id.main_listview);
        pop_bg= (LinearLayout) findViewById(R.id.pop_bg);
        image_finish= (ImageView) findViewById(R.id.image_finish);
        image_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Each call creates a new dialog and replaces the field, so dismissDialog only closes the most
     * recently shown one. A null or empty message falls back to "Loading". The back key can cancel
     * the dialog, but a touch outside it cannot.
     */
    public void showDialog(String msg) {
        dialog = new AVLoadingIndicatorDialog(this);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        if (StringUtils.isNotEmpty(msg)) {
            dialog.setMessage(msg);
        } else {
            dialog.setMessage("Loading");
        }
        dialog.show();
    }

    /**
     * The dialog field starts null, so showDialog must have run before this is called.
     */
    public void dismissDialog() {
        dialog.dismiss();
    }

    private void initData(){
            // Id "1" asks the endpoint for the first-level regions; the token header is sent
            // empty.
            RequestParams params = new RequestParams("https://region.example/dicbasic/getregion");
            params.addHeader("baseTokenInfo","");
            params.addBodyParameter("id", "1");
            showDialog("");
            x.http().post(params,new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    // The dialog is dismissed before parsing, so it is closed even if a
                    // JSONException aborts the list.
                    dismissDialog();
                    Log.i("选择地址1级",s);
                    try {
                        JSONObject job = new JSONObject(s);
                        // "data" is read as a string and parsed again; every item of "content"
                        // must have "id" and "name", or getString throws and no list is shown at
                        // all.
                        JSONObject job1 = new JSONObject(job.getString("data"));
                        JSONArray mChildrensArray2 = job1.getJSONArray("content");

                        List<JobSeclionBean> list = new ArrayList<>();

                        for(int i = 0;i < mChildrensArray2.length();i++){
                            // The field is reassigned on each pass, so after the loop it holds the
                            // last parsed item.
                            jobSeclionBean = new JobSeclionBean();
                            JSONObject obj = mChildrensArray2.getJSONObject(i);


                            jobSeclionBean.setId(obj.getString("id"));
                            jobSeclionBean.setName(obj.getString("name"));
                            list.add(jobSeclionBean);
                        }

                            MainListViewAdapter adapter = new MainListViewAdapter(DizhiSelectionActivity.this);
                            adapter.setItems(list);
                            main_listview.setAdapter(adapter);

                            main_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // A tap is processed only when Check.isFastClick() returns
                                    // true; otherwise it is ignored.
                                    if (!Check.isFastClick()) {
                                        return;
                                    }
                                    adapter.setSelectedPosition(position);
                                    adapter.notifyDataSetInvalidated();

                                        // Passes the tapped entry's name and id plus the screen
                                        // size; the popup later uses the width minus 210 px as its
                                        // own width.
                                        showPopBtn(list.get(position).getName(),list.get(position).getId(),ScreenUtils.getScreenWidth(DizhiSelectionActivity.this), ScreenUtils.getScreenHeight(DizhiSelectionActivity.this));
                                }
                            });



                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    Log.i("选择职位1级",throwable.toString());
                    dismissDialog();
                }

                @Override
                public void onCancelled(Callback.CancelledException e) {

                }

                @Override
                public void onFinished() {

                }
            });
    }


    /**
     * Each call inflates a fresh popup and replaces the rootListView, adapter and subListView
     * fields. The popup is shown immediately, while its lists fill in later as the two
     * asynchronous requests return.
     */
    private void showPopBtn (final String name, String id, int sw, int sh) {
        // 创建Popupwindow布局
        popupLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.skill_popupwindow_layout, null, false);

        // 一级ListView
        rootListView = (ListView) popupLayout.findViewById(R.id.root_listview);
        // This adapter instance is passed to darkenBackground both on show and on dismiss, so
        // dismissal clears the selection of the adapter the popup actually uses.
        adapter = new RootListViewAdapter(this);


        // The second-level callback closes this dialog only when it fails or has no entries;
        // otherwise it stays up until getThree's onFinished.
        showDialog("");
        RequestParams params = new RequestParams("https://region.example/dicbasic/getregion");
        params.addHeader("baseTokenInfo","");
        params.addBodyParameter("id", id);
        x.http().post(params,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {

                Log.i("选择地址2级",s);
                Gson gson = new Gson();
                JobSelectBeanThreeRes jb2 = gson.fromJson(s, JobSelectBeanThreeRes.class);
                // Only state "0" fills the left list; any other state just closes the dialog.
                if(jb2.getState().equals("0")){
                    final JobSelectBeanThreeRes.DataBean dataBean = jb2.getData();

                    adapter.setItems(dataBean.getContent());
                    // Row 0 is preselected and its children are fetched so the right list is not
                    // empty when the popup opens; twoName is seeded to match.
                    adapter.setSelectedPosition(0);
                    rootListView.setAdapter(adapter);
                    if (!dataBean.getContent().isEmpty()) {
                        getThree(dataBean.getContent().get(0).getId());
                        twoName = dataBean.getContent().get(0).getName();
                    } else {
                        dismissDialog();
                    }




                    rootListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (!Check.isFastClick()) {
                                return;
                            }
                            // The selection and twoName are updated before the third level is
                            // requested; when getThree's response arrives it replaces both jb and
                            // subAdapter.
                            adapter.setSelectedPosition(position);
                            adapter.notifyDataSetInvalidated();
                            twoName = dataBean.getContent().get(position).getName();
                            getThree(dataBean.getContent().get(position).getId());
                        }
                    });

                } else {
                    dismissDialog();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.i("选择职位2级",throwable.toString());
                dismissDialog();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });



        // 二级ListView
        subLayout = (FrameLayout) popupLayout.findViewById(R.id.sub_popupwindow);
        subListView = (ListView) popupLayout.findViewById(R.id.sub_listview);
        subLayout.setVisibility(View.VISIBLE);

        // PopupWindow浮动下拉框布局
        mPopupWindow = new PopupWindow(popupLayout, sw - 210, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        include.getLocationOnScreen(location);

        // The popup is placed at the right edge of include, aligned with its top. For example,
        // include at x 40 with width 200 puts the popup's left edge at 240, at include's y.
        mPopupWindow.showAtLocation(include,Gravity.NO_GRAVITY, location[0] + include.getWidth(), location[1]);
        mPopupWindow.update();
        // Shows the pop_bg overlay behind the popup.
        darkenBackground(1,adapter);


        subListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!Check.isFastClick()) {
                    return;
                }
                // The selection is set without a notify call. threeName is read from jb at the
                // same position, so jb must match the rows currently displayed.
                subAdapter.setSelectedPosition(position);
                threeName = jb.getData().getContent().get(position).getName();

                Log.e("po", name+"-"+twoName+"-"+threeName);
                // "jbxxbjshouji_xianzhuzhi" returns result code 2 and "jbxxbjyouxiang2_laojia"
                // returns 1. For names A, B and C the label is "A-B-C". Any other or missing value
                // only dismisses the popup and leaves the activity open.
                if (StringUtils.isNotEmpty(expectedWork)) {
                    if(expectedWork.equals("jbxxbjshouji_xianzhuzhi")){

                        Intent intent = new Intent();
                        intent.putExtra("name", name+"-"+twoName+"-"+threeName);
                        intent.putExtra("id", jb.getData().getContent().get(position).getId());
                        setResult(2,intent);
                        finish();
                        
                   }if(expectedWork.equals("jbxxbjyouxiang2_laojia")){
                        Intent intent = new Intent();
                        intent.putExtra("name", name+"-"+twoName+"-"+threeName);
                        intent.putExtra("id", jb.getData().getContent().get(position).getId());
                        setResult(1,intent);
                        finish();
                    }


                }




                // Dismissing the popup fires the listener below, which clears the left selection
                // and hides the overlay.
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                darkenBackground(0, adapter);
            }
        });
    }

    /**
     * A value of 1 shows the overlay. Any other value resets the given adapter's selection to -1,
     * redraws it and hides the overlay.
     */
    private void darkenBackground(int chage, RootListViewAdapter adapter) {
        if (chage == 1) {
            pop_bg.setVisibility(View.VISIBLE);
        } else {
            adapter.setSelectedPosition(-1);
            adapter.notifyDataSetInvalidated();
            pop_bg.setVisibility(View.GONE);
        }
    }
    @Event(R.id.back)
    private void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * Fetches the children of the given second-level id and rebuilds the right-hand list. Each
     * call replaces jb and subAdapter with the newest response.
     */
    private void getThree(String id){
        RequestParams params = new RequestParams("https://region.example/dicbasic/getregion");
        params.addHeader("baseTokenInfo","");
        params.addBodyParameter("id", id);
        x.http().post(params,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {

                Log.i("选择地址3级",s);
                    Gson gson = new Gson();
                    // The response is parsed with Gson, and the state field is not checked here,
                    // unlike the second level.
                    jb = gson.fromJson(s, JobSelectBeanThreeRes.class);

                    JobSelectBeanThreeRes.DataBean dataBean = jb.getData();


                // A new adapter is created over the response's content list on every call instead
                // of reusing the previous one.
                subAdapter = new SubListViewAdapter(DizhiSelectionActivity.this, dataBean.getContent(), 0);
                subListView.setAdapter(subAdapter);
                subAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.i("选择职位3级",throwable.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            // xUtils calls onFinished after success, error or cancellation, so the loading dialog
            // shown in showPopBtn closes whichever way this request ends.
            @Override
            public void onFinished() {
                dismissDialog();
            }
        });
    }


}
