/*
 * Feeds a ListView of full-time job postings. Each row is built from one ContentEntity and its
 * nested PersonJobEnterVOEntity, and shows the job title, an area/education/experience line, the
 * salary range, the update time, and the employer's logo, name, rating text and profile line. The
 * adapter stores the caller's list reference as given, so add, clear and update change what
 * getCount and getView return from then on. Tapping a row opens JobDetailsActivity with that
 * posting's jobWanfedId as the "jobWanfedId" extra.
 */
package com.ixleno.rulh.quanzhi.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.quanzhi.bean.GETJOBLISTINFORMATION;
import com.ixleno.rulh.quanzhi.ui.JobDetailsActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class FullTimeListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * Backing list. The constructor and add replace it, as does update when isBottom is true. It
     * must be non-null before getCount runs.
     */
    List<GETJOBLISTINFORMATION.DataEntity.ContentEntity> mDatas = new ArrayList<>();

    public ImageOptions imageOptions;//企业LOGO的加载参数

    /**
     * Keeps the given list as-is, so it must be non-null because getCount calls size() on it. The
     * logo options are built once here and shared by every row.
     */
    public FullTimeListAdapter(Context c, List<GETJOBLISTINFORMATION.DataEntity.ContentEntity> fullTimeBeen) {
        mInflater = LayoutInflater.from(c);
        this.mContext = c;
        this.mDatas = fullTimeBeen;

        // Logos load as 120dp squares with 5dp rounded corners, center-cropped. The dp values
        // become pixels at the screen density, e.g. about 240x240 px with 10 px corners at density
        // 2.0. The same mipmap is shown while loading and after a failed load.
        imageOptions = new ImageOptions.Builder().setSize(DensityUtil.dip2px(120.0f), DensityUtil.dip2px(120.0f)).setRadius(DensityUtil.dip2px(5)).setCrop(true).setImageScaleType(ImageView.ScaleType.CENTER_CROP).setLoadingDrawableId(R.mipmap.touxiang1).setFailureDrawableId(R.mipmap.touxiang1).setUseMemCache(true).setIgnoreGif(false).setCircular(false).setSquare(true).build();
    }


    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the index, so ids shift when update inserts items at the front.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row, looks up its child views and stores the holder as the
        // row's tag.
        convertView = mInflater.inflate(R.layout.quanzhi_list_xinxi, null);
        ViewHolder holder = new ViewHolder();
        holder.gongsimingcheng = (TextView) convertView
                .findViewById(R.id.qzlbgongsi);
        holder.gongsiXingzhi = (TextView) convertView
                .findViewById(R.id.qzlbgongsibiaozhu);
        holder.mShejishi = (TextView) convertView
                .findViewById(R.id.qzlbzhiwei);
        holder.mTouxiang = (CircleImageView) convertView
                .findViewById(R.id.qzlbtouxiang);
        holder.quyuXueliNianxian = (TextView) convertView
                .findViewById(R.id.qzlbyaoqiu);
        holder.xinxi = (TextView) convertView
                .findViewById(R.id.qzlbxinzi);
        holder.shijian = (TextView) convertView
                .findViewById(R.id.qzlbshijian);
        holder.pingfen = (TextView) convertView
                .findViewById(R.id.qzlbfenzhi);
        holder.all = (RelativeLayout) convertView.findViewById(R.id.all);
        convertView.setTag(holder);

        // Final so that the click listener below captures this row's item. getPersonJobEnterVO()
        // must be non-null because every company field below dereferences it.
        final GETJOBLISTINFORMATION.DataEntity.ContentEntity fullTimeListBean = mDatas.get(position);//获取当前item的数据

        holder.mShejishi.setText(fullTimeListBean.getJobPosition());
        // Parts are joined with " | ", e.g. "Pudong", "Bachelor" and "3-5 years" give "Pudong |
        // Bachelor | 3-5 years". A null part appears as the text "null" through string
        // concatenation.
        holder.quyuXueliNianxian.setText(fullTimeListBean.getWorkArdessName() + " | " + fullTimeListBean.getEducationJobName() + " | " + fullTimeListBean.getWorkJobLifeName());
        // The salary shows as "start ~ end", e.g. "8000 ~ 12000".
        holder.xinxi.setText(fullTimeListBean.getFullPayStartName() + " ~ " + fullTimeListBean.getFullPayEndName());
        holder.shijian.setText(fullTimeListBean.getUpdateTime());

        // xUtils loads the logo address asynchronously into the CircleImageView using the shared
        // options.
        x.image().bind(holder.mTouxiang, fullTimeListBean.getPersonJobEnterVO().getEnterLogo(), imageOptions);
        holder.gongsimingcheng.setText(fullTimeListBean.getPersonJobEnterVO().getEnterName());
        holder.pingfen.setText(fullTimeListBean.getPersonJobEnterVO().getCompSincerity());
        // The company line reads nature | size followed by "人" | industry, e.g. size "20-99" shows
        // as "20-99人".
        holder.gongsiXingzhi.setText(fullTimeListBean.getPersonJobEnterVO().getEnterNatureName() + " | " + fullTimeListBean.getPersonJobEnterVO().getEnterNumberName() + "人 | " + fullTimeListBean.getPersonJobEnterVO().getEnterIndustryName());

        holder.all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tap is dropped whenever Check.isFastClick() returns false. Only a true
                // result goes on to start the detail screen.
                if (!Check.isFastClick()) {
                    return;
                }

                Intent intent = new Intent(mContext, JobDetailsActivity.class);
                intent.putExtra("jobWanfedId", fullTimeListBean.getJobWanfedId());
                mContext.startActivity(intent);

            }
        });

        return convertView;
    }

    /**
     * Holds the row's child views. getView fills it and sets it as the row's tag.
     */
    public class ViewHolder {
        RelativeLayout all;
        TextView mShejishi;//岗位
        TextView quyuXueliNianxian;//区域学历年限
        TextView xinxi;//薪资
        TextView shijian;//时间
        CircleImageView mTouxiang;//头像LOGO
        TextView gongsimingcheng;//公司名称
        TextView gongsiXingzhi;//公司性质
        TextView pingfen;//评分
    }

    /**
     * Swaps in the given list as the new backing list rather than appending to it, then refreshes
     * the view.
     */
    public void add(List<GETJOBLISTINFORMATION.DataEntity.ContentEntity> list) {
        mDatas = list;
        notifyDataSetChanged();
    }

    /**
     * Empties the current backing list in place, which is the same object the caller passed in. No
     * refresh is issued here, so the view changes only after a later add, update or external
     * notify.
     */
    public void clear() {
        mDatas.clear();
    }

    /**
     * 更新数据
     *
     * @param isBottom true  新数据放在现有数据之前
     *                 false 新数据追加到现有数据之后
     */
    public void update(List<GETJOBLISTINFORMATION.DataEntity.ContentEntity> fullTimeBeen, boolean isBottom) {
        // The incoming list is mutated: existing items are appended after the new ones and it
        // becomes the backing list, e.g. [A,B] plus new [C] gives [C,A,B].
        if (isBottom) {
            fullTimeBeen.addAll(mDatas);
            mDatas = fullTimeBeen;
        } else {
            // New items go after the existing ones in the current list, e.g. [A,B] plus [C] gives
            // [A,B,C].
            mDatas.addAll(fullTimeBeen);
        }
        notifyDataSetChanged();
    }
}
