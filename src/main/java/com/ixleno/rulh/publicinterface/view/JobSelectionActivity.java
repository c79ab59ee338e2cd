/*
 * Runs a three-level job picker. A POST with id "1" fills the main list with top-level entries.
 * Tapping one opens a popup whose left list holds that entry's children, and picking a child loads
 * its own children into the popup's right list. Picking a right-hand entry saves the second- and
 * third-level ids and names through editor, then leaves or returns a result according to the
 * launch extras. Callbacks share state through twoID/twoName, jb, subAdapter and mainview, so the
 * right-hand click depends on getThree having already filled jb and subAdapter.
 */
package com.ixleno.rulh.publicinterface.view;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.publicinterface.adapter.MainListViewAdapter;
import com.ixleno.rulh.publicinterface.adapter.RootListViewAdapter;
import com.ixleno.rulh.publicinterface.adapter.SubListViewAdapter;
import com.ixleno.rulh.publicinterface.bean.JobSeclionBean;
import com.ixleno.rulh.publicinterface.bean.JobSelectBeanThreeRes;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.ScreenUtils;
import com.ixleno.rulh.xuanze.TaskListEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//选择职位界面
@ContentView(R.layout.activity_job_selection1)
public class JobSelectionActivity extends BaseActivity {

    @ViewInject(R.id.main_listview)
    ListView main_listview;
    @ViewInject(R.id.pop_bg)
    LinearLayout pop_bg;
    @ViewInject(R.id.rig_view)
    LinearLayout rig_view;
    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;
    @ViewInject(R.id.rig_tv)
    TextView rig_tv;

    private LinearLayout popupLayout;
    private PopupWindow mPopupWindow;
    private ListView rootListView;
    private FrameLayout subLayout;
    private ListView subListView;
    private RootListViewAdapter adapter;
    private List<TaskListEntity.LeftMenuEntity> mainroots;
    public View mainview;
    JobSeclionBean jobSeclionBean;
    JobSelectBeanThreeRes jb;
    /**
     * These defaults are overwritten in onCreate, and getStringExtra yields null when the extra is
     * absent, so a launch without "expectedWork" leaves this null rather than "expectedWork".
     */
    String expectedWork = "expectedWork";
    String cdd = "ccdd";
    SubListViewAdapter subAdapter;
    /**
     * twoName and twoID always describe the highlighted left-hand row of the popup; the right-hand
     * click saves them alongside the third-level choice, so they must be set before getThree is
     * called.
     */
    String twoName = "";
    String threeName="";
    String twoID = "";
    String threeID="";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        // The "expectedWork" extra picks both the preference key set and the result code later;
        // "cdd" decides whether SkillDetilsActivity is opened.
        expectedWork = getIntent().getStringExtra("expectedWork");
        cdd = getIntent().getStringExtra("cdd");
        initView();
        initData();
    }

    private void initView() {
        titleBiaoti.setText("选择职位");
        rig_tv.setText("清空选择");
        pop_bg = (LinearLayout) findViewById(R.id.pop_bg);
        rig_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing blanks both key sets (plain and "2"-suffixed) plus "xinzi" and
                // "personPayStart", then finishes without setting a result.
                editor.putString("personIndustry", "");
                editor.putString("personFunction", "");
                editor.putString("personIndustry2", "");
                editor.putString("personFunction2", "");
                editor.putString("threeName2","");
                editor.putString("threeName","");
                editor.putString("twoName2","");
                editor.putString("twoName","");
                editor.putString("xinzi","");
                editor.putString("personPayStart","");
                editor.commit();
                toastOnUi("已清空所选职位!");
                finish();
            }
        });

    }

    /**
     * The same endpoint serves all three levels and returns the children of the posted id; "1"
     * asks for the top level.
     */
    private void initData() {
        //业务逻辑网络请求
        RequestParams requestParams = new RequestParams("https://api.jobsite.example/funbasic/getbasic");
        requestParams.addHeader("baseTokenInfo", "");
        requestParams.addBodyParameter("id", "1");
        showDialog("");
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissDialog();
                Log.i("选择职位1级", result);
                try {
                    JSONObject json = new JSONObject(result);
                    // "data" is read as a string and parsed again, so it may arrive either as an
                    // object or as a JSON-encoded string of one; a malformed reply ends in the
                    // catch and the main list stays without an adapter.
                    JSONObject json1 = new JSONObject(json.getString("data"));
                    JSONArray json2 = json1.getJSONArray("content");
                    final List<JobSeclionBean> list = new ArrayList<>();
                    for (int i = 0; i < json2.length(); i++) {
                        jobSeclionBean = new JobSeclionBean();
                        JSONObject obj = json2.getJSONObject(i);
                        jobSeclionBean.setId(obj.getString("id"));
                        jobSeclionBean.setName(obj.getString("name"));
                        list.add(jobSeclionBean);
                    }
                    final MainListViewAdapter adapter = new MainListViewAdapter(JobSelectionActivity.this);
                    adapter.setItems(list);
                    main_listview.setAdapter(adapter);
                    main_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Taps for which Check.isFastClick() returns false are dropped, which
                            // stops a double tap from opening two popups.
                            if (!Check.isFastClick()) return;
                            // The tapped row is kept so showPopBtn can anchor the popup beside it.
                            mainview = view;
                            adapter.setSelectedPosition(position);
                            // The tapped row stays highlighted while its popup is open; the
                            // popup's dismiss listener clears only the root adapter, not this one.
                            adapter.notifyDataSetInvalidated();
                            //创建并显示popWindow
                            showPopBtn(list.get(position).getName(),list.get(position).getId(), ScreenUtils.getScreenWidth(JobSelectionActivity.this), ScreenUtils.getScreenHeight(JobSelectionActivity.this));
                        }

                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissDialog();
                Log.i("选择职位1级", ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });


    }

    /**
     * 创建并显示popWindow
     *
     * @param width  弹窗的宽度
     * @param height 弹窗的高度
     */
    private void showPopBtn(final String name,String id, int width, int height) {
        // A fresh layout, root adapter and popup are built on each tap, so nothing from a previous
        // popup is reused.
        popupLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.skill_popupwindow_layout, null, false);
        //主主菜单
        rootListView = (ListView) popupLayout.findViewById(R.id.root_listview);
        //adapter设置数据
        adapter = new RootListViewAdapter(this);
        // The request runs asynchronously while the popup below is shown at once, so the left list
        // is empty until this response arrives.
        RequestParams requestParams = new RequestParams("https://api.jobsite.example/funbasic/getbasic");
        requestParams.addHeader("baseTokenInfo", "");
        requestParams.addBodyParameter("id", id);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("选择职位2级", result);
                Gson gson = new Gson();
                final JobSelectBeanThreeRes jbt1=gson.fromJson(result,JobSelectBeanThreeRes.class);
                // Only state "0" fills the lists; any other state leaves the popup open with empty
                // lists.
                if(jbt1.getState().equals("0")){
                    final JobSelectBeanThreeRes.DataBean dataBean = jbt1.getData();
                    adapter.setItems(dataBean.getContent());
                    adapter.setSelectedPosition(0);
                    rootListView.setAdapter(adapter);
                    // The first second-level entry is preselected and its third-level list is
                    // loaded right away, so the right-hand list is never blank. An empty content
                    // list skips the preselection.
                    if(!dataBean.getContent().isEmpty()){
                    twoID=dataBean.getContent().get(0).getId();
                    twoName=dataBean.getContent().get(0).getName();
                    getThree(dataBean.getContent().get(0).getId());
                    }
                    rootListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // The name and id are updated before getThree so a later right-hand
                            // pick is saved with the second-level entry that is highlighted.
                            if (!Check.isFastClick()) return;
                            adapter.setSelectedPosition(i);
                            adapter.notifyDataSetInvalidated();
                            twoName=dataBean.getContent().get(i).getName();
                            twoID=dataBean.getContent().get(i).getId();
                            getThree(dataBean.getContent().get(i).getId());
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("选择职位2级", ex.toString());

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after both success and error, so the dialog is dismissed in
                // either case.
                dismissDialog();
            }
        });
        //子主菜单
        subLayout = (FrameLayout) popupLayout.findViewById(R.id.sub_popupwindow);
        subListView = (ListView) popupLayout.findViewById(R.id.sub_listview);
        // The popup is sized 100 px narrower and 43 px shorter than the screen and is focusable,
        // so it takes touches until dismissed.
        subLayout.setVisibility(View.VISIBLE);
        //生成popupWindow
        mPopupWindow = new PopupWindow(popupLayout, width - 100, height - 43, true);
        //一定要设置这个属性PopupWindow才能响应外部的事件
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup's top-left corner sits at the tapped row's right edge and top: a row at x 0,
        // width 300, y 400 gives a popup at (300, 400).
        int[] location = new int[2];
        mainview.getLocationOnScreen(location);
        mPopupWindow.showAtLocation(mainview, Gravity.NO_GRAVITY, location[0] + mainview.getWidth(), location[1]);
        mPopupWindow.update();
        //改变背景颜色
        darkenBackground(1, adapter);
        //子标签的点击事件

        subListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!Check.isFastClick()) return;
                // jb and subAdapter come from the latest successful getThree, so index i addresses
                // the same list the user sees on the right.
                subAdapter.setSelectedPosition(i);
                 threeName=jb.getData().getContent().get(i).getName();
                threeID=jb.getData().getContent().get(i).getId();
                Log.e("po",name+"-"+twoName+"-"+threeName);
                // A "BoleListActivity" launch stores into the "2"-suffixed keys; every other
                // launch, including a null extra, uses the plain keys, so the two sets of choices
                // stay apart.
                if("BoleListActivity".equals(expectedWork)){
                    editor.putString("personIndustry2",twoID);
                    editor.putString("personFunction2",threeID);
                    editor.putString("threeName2",threeName);
                    editor.putString("twoName2",twoName);
                    editor.commit();}else {
                    editor.putString("personIndustry",twoID);
                    editor.putString("personFunction",threeID);
                    editor.putString("threeName",threeName);
                    editor.putString("twoName",twoName);
                    editor.commit();}
                // With cdd "ccdd" the skill detail screen opens with the third-level name; this
                // check is independent of the expectedWork checks below.
                if(StringUtils.isNotEmpty(cdd)){
                    if(cdd.equals("ccdd")){
                        startActivity(new Intent(JobSelectionActivity.this,SkillDetilsActivity.class).putExtra("name",threeName));
                        finish();
                    }
                }
                // Each known caller gets its own result code, 3, 2 or 1, with the third-level name
                // in "name"; an unknown or empty value finishes nothing here and only closes the
                // popup.
                if(StringUtils.isNotEmpty(expectedWork)){
                    if(expectedWork.equals("expectedWork")){
                        Intent datas = new Intent();
                        datas.putExtra("name", threeName);
                        setResult(3, datas);
                        finish();
                    }
                    if(expectedWork.equals("BoleChoseWorkActivity")){
                        Intent datas = new Intent();
                        datas.putExtra("name", threeName);
                        setResult(2, datas);
                        finish();
                    }
                    if(expectedWork.equals("BoleListActivity")){
                        Intent datas = new Intent();
                        datas.putExtra("name", threeName);
                        setResult(1, datas);
                        finish();
                    }
                }
                // Dismissing fires the listener below, which hides the dim overlay and clears the
                // left-hand highlight.
                mPopupWindow.dismiss();
            }
        });

        // The listener runs for every dismissal, whether from a selection or from a touch outside,
        // which the background drawable set above makes possible.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(0, adapter);
            }
        });
    }


    /**
     * Only 1 shows the pop_bg overlay; any other value resets the given root adapter's selection
     * to -1, redraws it and hides the overlay.
     */
    private void darkenBackground(int dfBgAlpha, RootListViewAdapter adapter) {
        if (dfBgAlpha == 1) {
            pop_bg.setVisibility(View.VISIBLE);
        } else {
            adapter.setSelectedPosition(-1);
            adapter.notifyDataSetInvalidated();
            pop_bg.setVisibility(View.GONE);
        }
    }

    /**
     * The back control finishes without a result, leaving saved preferences unchanged.
     */
    @Event({R.id.back})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
    /**
     * Loads the third-level children of the given second-level id into the popup's right list,
     * replacing jb and subAdapter on success.
     */
    private void getThree(String string) {
        //业务逻辑网络请求
        RequestParams requestParams = new RequestParams("https://api.jobsite.example/funbasic/getbasic");
        requestParams.addHeader("baseTokenInfo", "");
        requestParams.addBodyParameter("id", string);
        // The dialog is closed in onSuccess and onError; onCancelled and onFinished leave it open.
        showDialog("");
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissDialog();
                Log.e("3",result);
                Gson gson = new Gson();
                JobSelectBeanThreeRes res=gson.fromJson(result,JobSelectBeanThreeRes.class);
                // A reply with no data keeps the previous jb and right list, so the right side
                // still shows the last loaded children.
                if(res.getData()==null) return;
                jb=res;
                JobSelectBeanThreeRes.DataBean dataBean=jb.getData();
                // A new adapter is built for each reply, with 0 passed as its third argument, so
                // no highlight carries over from the previous second-level entry.
                subAdapter=new SubListViewAdapter(JobSelectionActivity.this,dataBean.getContent(),0);
                subListView.setAdapter(subAdapter);
                subAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissDialog();
                Log.i("选择职位3级", ex.toString());

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }
}
