/*
 * Shows job postings as list rows built from the bole_l layout, and opens BoleL_JobDetailsActivity
 * for the tapped posting. One list, mDatas, is shared by the count, item and view methods. add
 * swaps that list out and clear empties it. update merges a batch of records, skipping ones
 * already shown, at the front or the back. Only add and update tell the list view to redraw.
 */
package com.ixleno.rulh.bolebecome.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.bolebecome.bean.Bolejobget;
import com.ixleno.rulh.bolebecome.ui.BoleL_JobDetailsActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.widget.CircleImageView;

import java.util.Iterator;
import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class BoleLAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * 公司logo  样式
     **/
    public ImageOptions imageOptions;

    public BoleLAdapter(Context context,
                        List<Bolejobget.DataEntity.ContentEntity> mDatas) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mDatas = mDatas;
        // A single image style is built once and reused for every row's logo: 120dp square, 5dp
        // corner radius, centre-crop, touxiang1 as both the loading and the failure image, with
        // memory caching on.
        this.imageOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(120), DensityUtil.dip2px(120))
                .setRadius(DensityUtil.dip2px(5))
                // 如果ImageView的大小不是定义为wrap_content, 不要crop.
                .setCrop(true) // 很多时候设置了合适的scaleType也不需要它.
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.touxiang1)
                .setFailureDrawableId(R.mipmap.touxiang1)
                .setUseMemCache(true)
                .setIgnoreGif(false)
                .setCircular(false)
                .setSquare(true)
                .build();
    }

    /**
     * This is the caller's own list, not a copy. Every method here reads or changes it, and it
     * must be non-null before getCount is first called.
     */
    List<Bolejobget.DataEntity.ContentEntity> mDatas;

    /**
     * 适配器中数据集中的数据个数
     *
     * @return 适配器中数据集中的数据个数
     */
    @Override
    public int getCount() {
        return mDatas.size();
    }

    /**
     * 获取数据集中与指定索引对应的数据项
     *
     * @param position 用于指定获取哪一个数据集中的数据项
     * @return 与指定position对应的数据项
     */
    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * 获取指定行对应的ID
     *
     * @param position 用于指定获取哪一行的ID
     * @return 指定行对应的ID
     */
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever update prepends records.
        return position;
    }

    /**
     * 获取一个视图对象【就是ListView每一行显示的内容】，用于显示数据集中指定位置的数据
     *
     * @param position    用于指定要获取哪一行的视图
     * @param convertView 旧视图，就是用来重用的视图
     * @param parent      The parent that this view will eventually be attached to
     * @return 一个视图对象，【就是ListView每一行显示的内容】
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated from bole_l on every call and its children are found by id into
        // a new ViewHolder. Each id must exist in that layout for the setText calls below to work.
        convertView = mInflater.inflate(R.layout.bole_l, null);
        ViewHolder holder = new ViewHolder();

        holder.gongsimingcheng = (TextView) convertView.findViewById(R.id.qzlbgongsi);//公司名称
        holder.gongsiXingzhi = (TextView) convertView.findViewById(R.id.qzlbgongsibiaozhu);//公司描述
        holder.mShejishi = (TextView) convertView.findViewById(R.id.qzlbzhiwei);//职位
        holder.mTouxiang = (CircleImageView) convertView.findViewById(R.id.qzlbtouxiang);//公司logo
        holder.quyuXueliNianxian = (TextView) convertView.findViewById(R.id.qzlbyaoqiu);//地区 学历 年限
        holder.xinxi = (TextView) convertView.findViewById(R.id.qzlbxinzi);//薪资
        holder.shijian = (TextView) convertView.findViewById(R.id.qzlbshijian);//时间
        holder.pingfen = (TextView) convertView.findViewById(R.id.qzlbfenzhi);//公司评分
        holder.commission = (TextView) convertView.findViewById(R.id.commission);//代入职佣金
        holder.all = (LinearLayout) convertView.findViewById(R.id.layout);
        holder.numberJob = (TextView) convertView.findViewById(R.id.numberJob);//需要人数
        holder.numberJobFish = (TextView) convertView.findViewById(R.id.numberJobFish);//到岗人数
        convertView.setTag(holder);

        // Final so the anonymous click listener can capture this record and read its job id later.
        final Bolejobget.DataEntity.ContentEntity bb = mDatas.get(position);

        // The required head count gets a leading slash, e.g. 12 becomes "/12人".
        holder.numberJob.setText("/" + bb.getNumberJob() + "人");//职位数量
        holder.numberJobFish.setText(bb.getNumberJobFish());
        holder.gongsimingcheng.setText(bb.getPersonJobEnterVO().getEnterName());//公司名称
        // Company nature, size and industry are joined by " | ", with 人 placed after the size,
        // e.g. "X | 20人 | Y".
        holder.gongsiXingzhi.setText(bb.getPersonJobEnterVO().getEnterNatureName() + " | " +   //公司性质
                bb.getPersonJobEnterVO().getEnterNumberName() + "人 | " +//公司规模
                bb.getPersonJobEnterVO().getEnterIndustryName());//公司行业
        holder.mShejishi.setText(bb.getJobPosition());//职位

        // xUtils binds the logo URL to the image view using the shared imageOptions.
        x.image().bind(holder.mTouxiang, bb.getPersonJobEnterVO().getEnterLogo(), imageOptions);//公司logo

        holder.quyuXueliNianxian.setText(bb.getWorkArdessName() + " | " +//地点
                bb.getEducationJobName() + " | " +//学历
                bb.getWorkJobLifeName());//工作经验
        holder.xinxi.setText(bb.getFullPayStartName() + "~" + bb.getFullPayEndName());//薪资（工资范围）
        holder.shijian.setText(bb.getUpdateTime());//时间
        // The commission is suffixed with 元/人, so 300 becomes "300元/人".
        holder.commission.setText(bb.getCommission() + "元/人");//佣金
        holder.pingfen.setText(bb.getPersonJobEnterVO().getCompSincerity());//公司信誉

        holder.all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap goes on only when Check.isFastClick() returns true; when it returns
                // false, the handler returns at once.
                if( Check.isFastClick() == false){//防止快速点击造成重复提交
                    return;
                }
                // The record's job id is sent under "jobWanfedId", and that key must match what
                // the detail screen reads.
                mContext.startActivity(new Intent(mContext, BoleL_JobDetailsActivity.class)
                        .putExtra("jobWanfedId", bb.getJobWanfedId()));
            }
        });


        return convertView;
    }

    /**
     * 公司名称
     * 公司标注
     * 设计师
     * 头像
     * 区域 学历 年限
     * 信资
     * 时间
     * 分值
     */
    public class ViewHolder {
        TextView gongsimingcheng, gongsiXingzhi, mShejishi, quyuXueliNianxian, xinxi, shijian, pingfen, commission, numberJob
                , numberJobFish;
        CircleImageView mTouxiang;
        LinearLayout all;
    }


    /**
     * 替换全部数据
     */
    public void add(List<Bolejobget.DataEntity.ContentEntity> datas) {
        // The adapter now holds the passed list object itself, then asks the view to redraw.
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * 清除所有数据
     */
    public void clear() {
        // Clears the shared list in place without notifying the view, so the displayed rows remain
        // until add or update triggers a redraw.
        mDatas.clear();
    }

    /**
     * 更新数据
     * be 为 true 时新数据放至头部，否则放至尾部
     *
     * @param datas
     */
    public void update(List<Bolejobget.DataEntity.ContentEntity> datas, boolean be) {
        // With nothing held yet, the new list is taken over as is, without any duplicate check.
        if (mDatas.isEmpty()) {
            mDatas = datas;
        } else {
            // Deletes from the caller's datas list any record equal to one already held. With held
            // [P, Q] and new [Q, R, S], datas becomes [R, S].
            for (Bolejobget.DataEntity.ContentEntity bean : mDatas) {

                for (Iterator<Bolejobget.DataEntity.ContentEntity> it = datas.iterator(); it.hasNext(); ) {
                    if (bean.equals(it.next())) {
                        it.remove();//删除 datas 中已存在的项
                    }
                }
            }
            // For the head, the held records are appended after the new ones and that list becomes
            // mDatas: [R, S, P, Q].
            if (be) {
                datas.addAll(mDatas);
                mDatas = datas;
            } else {
                // For the tail, the new records are added to the end of the existing list: [P, Q,
                // R, S].
                mDatas.addAll(datas);
            }

        }

        notifyDataSetChanged();
    }
}
