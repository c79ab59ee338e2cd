/*
 * Binds the job entries returned by a scan request into list rows and lets the user confirm one of
 * them. Each row shows an image, position, company, update time, contact name, a
 * department/position pair and a pay range, all taken from one ContentEntity. The row button posts
 * that entry's centreId with the stored token header. The adapter relies on the SysActivity it was
 * built with for the progress dialog, toasts, error handling and closing the screen. The list it
 * receives is only read by index and is not changed here.
 */
package com.ixleno.rulh.other;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.AllMoudel;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.CircleImageView;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.DensityUtil;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * Row adapter over a list owned by the caller; the list must be non-null because getCount reads
 * its size directly.
 */
public class SySAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<SyS.DataEntity.ContentEntity> jobSearchNewsList;
    /**
     * Built once in the constructor and shared by every row's image bind: a 120dp square with 5dp
     * rounded corners, center crop, memory cache, and the same placeholder for both loading and
     * failure.
     */
    public ImageOptions imageOptions;
    private SysActivity activity;

    /**
     * The activity is kept for the callbacks in the confirm request, while c is used only to get
     * the inflater.
     */
    public SySAdapter(SysActivity activity, Context c, List<SyS.DataEntity.ContentEntity> jobSearchNewsList){
        mInflater =LayoutInflater.from(c);
        mContext=c;
        this.activity=activity;
        // dip2px converts density-independent values to pixels for the current screen, so 120
        // becomes 240 px on a device with density 2.0.
        imageOptions=new ImageOptions.Builder()
                //设置大小
                .setSize(DensityUtil.dip2px(120), DensityUtil.dip2px(120))
                //图片圆角加载
                .setRadius(DensityUtil.dip2px(5))
                .setCrop(true)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                //设置加载过程中的图片
                .setLoadingDrawableId(R.mipmap.touxiang1)
                //设置加载失败后的图片
                .setFailureDrawableId(R.mipmap.touxiang1)
                //设置使用缓存
                .setUseMemCache(true)
                .setIgnoreGif(false)
                .setCircular(false)
                .setSquare(true)
                .build();
     // The caller's list is kept by reference, so each call reads whatever that list holds at the
     // moment the ListView asks.
     this.jobSearchNewsList=jobSearchNewsList;

    }

    @Override
    public int getCount() {
        return jobSearchNewsList.size();
    }

    @Override
    public Object getItem(int position) {
        return jobSearchNewsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int postion, View convertView, ViewGroup parent) {

        // Every call inflates a fresh row and does not use the supplied convertView, so each row
        // gets its own views and its own click listener; the tagged holder is only used during
        // this call.
        convertView = mInflater.inflate(R.layout.item_sys,null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.newsCompanyTouxiang = (CircleImageView) convertView.findViewById(R.id.newsCompanyTouxiang);
        viewHolder.jobPosition = (TextView) convertView.findViewById(R.id.jobPosition);
        viewHolder.button = (Button) convertView.findViewById(R.id.button);
        viewHolder.enterName = (TextView) convertView.findViewById(R.id.enterName);
        viewHolder.updateTime = (TextView) convertView.findViewById(R.id.updateTime);
        viewHolder.qzxxxqxinzi = (TextView) convertView.findViewById(R.id.qzxxxqxinzi);
        viewHolder.tete = (TextView) convertView.findViewById(R.id.tete);
        viewHolder.enterDepartment = (TextView) convertView.findViewById(R.id.enterDepartment);
        viewHolder.enterPerSinc = (TextView) convertView.findViewById(R.id.enterPerSinc);
        convertView.setTag(viewHolder);

        // Declared final so the click listener below can capture the entry for this row.
        final SyS.DataEntity.ContentEntity jobSearchNewsBean = jobSearchNewsList.get(postion);

        // xUtils loads humanImage asynchronously into the row's image view using the shared
        // options.
        x.image().bind(viewHolder.newsCompanyTouxiang, jobSearchNewsBean.getHumanImage(),imageOptions);
        viewHolder.jobPosition.setText(jobSearchNewsBean.getJobPosition());
        viewHolder.enterName.setText(jobSearchNewsBean.getEnterName());
        viewHolder.updateTime.setText(jobSearchNewsBean.getUpdateTime());
        viewHolder.tete.setText(jobSearchNewsBean.getHumanName());
        viewHolder.enterPerSinc.setText(jobSearchNewsBean.getEnterPerSinc());
        // Department and position are joined with a slash; for example "Sales" and "Manager" give
        // "Sales/Manager", and a null value appears as the text "null".
        viewHolder.enterDepartment.setText(jobSearchNewsBean.getEnterDepartment()+"/"+jobSearchNewsBean.getEnterPosition());
        // Start and end pay names are joined with a tilde; for example "5k" and "8k" give "5k~8k".
        viewHolder.qzxxxqxinzi.setText(jobSearchNewsBean.getFullPayStartName()+"~"+jobSearchNewsBean.getFullPayEndName());

        viewHolder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opened here is closed in onFinished, which xUtils calls after
                // success, error or cancel.
                activity.showDialog("");
                RequestParams params=new RequestParams("https://api.example/job/basic/person/job/confirmscan");
                params.addHeader("baseTokenInfo",SharedPrefer.getBaseTokenInfo());
                // centreId tells the server which scanned entry the user is confirming.
                params.addBodyParameter("centreId",jobSearchNewsBean.getCentreId());
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("confir",result);
                        // A state of "0" is treated as success; any other state only shows a retry
                        // toast and keeps the screen open.
                        AllMoudel allMoudel=new Gson().fromJson(result,AllMoudel.class);
                        if(allMoudel.getState().equals("0")){
                            activity.toastOnUi("已通知企业");
                            // On success the whole scan screen is closed, not just this row.
                            activity.finish();
                        }else {
                            activity.toastOnUi("请重试!");
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.e("confir",String.valueOf(ex.getMessage()));
                        // Network failures are passed to the activity's shared handler with the
                        // exception message.
                        activity.ConnectFailed(ex.getMessage());
                    }

                    // Cancellation does nothing here, because onFinished still closes the dialog.
                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        activity.dismissDialog();
                    }
                });
            }
        });


        return convertView;
    }


    public class ViewHolder{
        CircleImageView newsCompanyTouxiang;
        TextView jobPosition,enterName,updateTime,qzxxxqxinzi,tete,enterDepartment,enterPerSinc;
        Button button;


    }




}
