/*
 * Lets the user pick a work region from a list the server returns, and saves the choice when the
 * user confirms. onCreate posts one request with the stored token header and a fixed region id. On
 * success, Gson parses the reply into Xinzi, and its names, after a leading "不限", fill the grid. A
 * tapped cell sets workAreaName and workAreaId and highlights itself. The 完成 button writes those
 * two fields into userSettings before closing, and back only closes.
 */
package com.ixleno.rulh.quanzhi.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.quanzhi.adapter.GridAdapter;
import com.ixleno.rulh.quanzhi.bean.Xinzi;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Project:  工作区域
 * Description: 选择工作区域，区域列表由后台返回
 */

@ContentView(R.layout.activity_work_area)
public class WorkAreaActivity extends BaseActivity {


    @ViewInject(R.id.back)
    ImageView back;
    @ViewInject(R.id.gridview)
    MyGridView gridview;
    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;
    @ViewInject(R.id.quyu)
    TextView quyu;

    /**
     * Grid labels: index 0 is always "不限", and index i (i ≥ 1) is content item i - 1. The click
     * handler depends on that offset.
     */
    private List<String> titles = new ArrayList<>();
    private String mLongitude = "";
    private String mLatitude = "";
    LocationManager locationManager;
    /**
     * Both stay empty until a cell is tapped. The 完成 handler tests workAreaId for emptiness to
     * decide whether anything is saved.
     */
    private String workAreaName = "";
    private String workAreaId = "";

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        // Adds this screen to the shared static activity list held by PublicWay.
        PublicWay.activityList.add(this);

        titleBiaoti.setText("工作区域");

        final RequestParams requestParams = new RequestParams("https://api.rencai.example/dicbasic/getregion");
        requestParams.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        requestParams.addBodyParameter("id", "610100");
        // The loading dialog is closed in onFinished, which xUtils calls after success, error or
        // cancel.
        showDialog("");
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                Log.e("getregion", result);

                final Xinzi region = new Gson().fromJson(result, Xinzi.class);

                // "不限" goes in before the server names, so every server entry sits one grid
                // position later than its content index.
                titles.add("不限");
                for (int i = 0; i < region.getData().getContent().size(); i++) {
                    titles.add(region.getData().getContent().get(i).getName());
                }


                final GridAdapter gridAdapter = new GridAdapter(context, titles);

                gridview.setAdapter(gridAdapter);

                gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Position 0 reuses the same id that was sent in the request. Any other
                        // position p reads content item p - 1, so tapping position 3 selects
                        // content item 2.
                        if (position == 0) {
                            workAreaName = "不限";
                            workAreaId = "610100";
                        } else {
                            workAreaName = region.getData().getContent().get(position - 1).getName();
                            workAreaId = region.getData().getContent().get(position - 1).getId();
                        }

                        // Shows the choice as "西安-" plus the name, for example "西安-不限" for the
                        // first cell.
                        quyu.setText("西安" + "-" + workAreaName);

                        // The adapter only learns the new selection here, and notifyDataSetChanged
                        // redraws the grid so the highlight moves.
                        gridAdapter.setSelectedPosition(position);
                        gridAdapter.notifyDataSetChanged();

                    }
                });

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The throwable's message is passed to the base-class ConnectFailed. The grid
                // stays empty.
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



        initLocalLView();

    }



    /**
     * Handles back and 完成. A click is dropped whenever Check.isFastClick() returns false.
     */
    @Event(value = {R.id.back, R.id.wancheng})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.wancheng:
                if (!Check.isFastClick()) {
                    return;
                }
                // The choice is saved only once a cell has been tapped. commit() writes
                // synchronously, so the values are stored before
                // finish().
                if (!workAreaId.isEmpty()) {
                    // userSettings comes from BaseActivity. The flag "jobregionput" is stored
                    // alongside the name and the id.
                    SharedPreferences.Editor editor = userSettings.edit();
                    editor.putString("WorkAreaActivity", workAreaName);
                    editor.putString("WorkAreaActivityid", workAreaId);
                    editor.putBoolean("jobregionput", true);
                    editor.commit();
                }
                finish();
                break;
        }
    }


    private void initLocalLView() {
        // Keeps the system LocationManager in the field.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //是否支持GPS
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

    }



}
