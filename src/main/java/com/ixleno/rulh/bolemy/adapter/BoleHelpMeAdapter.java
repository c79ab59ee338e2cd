/*
 * Backs a ListView of candidate rows, one per item in mDatas, and opens the personnel screen for a
 * tapped row. getView builds each row from the item at that position: it binds the avatar through
 * xUtils using the shared imageOptions, then sets the name, a summary line of age, diploma and
 * work years, and a sex icon. mDatas is the one piece of shared state. add replaces it, update
 * grows it at the front or the back, and clear empties it. Only add and update call
 * notifyDataSetChanged.
 */
package com.ixleno.rulh.bolemy.adapter;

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
import com.ixleno.rulh.bolemy.bean.Bolehelpnum;
import com.ixleno.rulh.bolemy.ui.BoleHelpMeActivity;
import com.ixleno.rulh.bolemy.ui.PersonnelActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.widget.CircleImageView;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 帮找请求 list. Each row opens the personnel detail screen with the row's boleHelpId.
 */
public class BoleHelpMeAdapter extends BaseAdapter {
    /**
     * Built once in the constructor and passed to every avatar bind. Each avatar is cropped to a
     * 120dp square with 5dp corners, and the same drawable is shown while it loads and when it
     * fails.
     */
    public ImageOptions imageOptions;

    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * Holds the list the caller passed in, not a copy. update's append path and clear change that
     * caller-owned list directly.
     */
    List<Bolehelpnum.DataEntity.ContentEntity> mDatas;
    BoleHelpMeActivity activity;

    public BoleHelpMeAdapter(Context context, List<Bolehelpnum.DataEntity.ContentEntity> datas, BoleHelpMeActivity activity) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mDatas = datas;
        this.activity = activity;

        // 头像图片的加载参数
        imageOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(120), DensityUtil.dip2px(120))
                .setRadius(DensityUtil.dip2px(5))
                .setCrop(true)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.touxiang1)
                .setFailureDrawableId(R.mipmap.touxiang1)
                .setUseMemCache(true)
                .setIgnoreGif(false)
                .setCircular(false)
                .setSquare(true)
                .build();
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
        return position;
    }

    public class ViewHolder {
        RelativeLayout layout;
        CircleImageView qzlbtouxiang;
        TextView qzlbgongsi;
        TextView qzlbgongsibiaozhu;
        ImageView humanSex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and the convertView passed in is not reused. The
        // holder is tagged onto this fresh view only.
        convertView = mInflater.inflate(R.layout.bole_personnel, null);
        ViewHolder holder = new ViewHolder();
        holder.layout = (RelativeLayout) convertView.findViewById(R.id.layout);
        holder.qzlbtouxiang = (CircleImageView) convertView.findViewById(R.id.qzlbtouxiang);
        holder.qzlbgongsi = (TextView) convertView.findViewById(R.id.qzlbgongsi);
        holder.humanSex = (ImageView) convertView.findViewById(R.id.humanSex);
        holder.qzlbgongsibiaozhu = (TextView) convertView.findViewById(R.id.qzlbgongsibiaozhu);
        convertView.setTag(holder);

        final Bolehelpnum.DataEntity.ContentEntity bean = mDatas.get(position);

        x.image().bind(holder.qzlbtouxiang, bean.getHumanImage(), imageOptions);
        holder.qzlbgongsi.setText(bean.getHumanName());
        // commons-lang isEmpty treats null and "" alike, so a missing value shows as zero years.
        // Example: age 25, diploma 本科, null years gives "25岁 | 本科 | 0年".
        String JobWorkYear = StringUtils.isEmpty(bean.getJobWorkYear()) ? "0" : bean.getJobWorkYear();
        holder.qzlbgongsibiaozhu.setText(bean.getHumanAge() + "岁 | " + bean.getDiplomaName() + " | " + JobWorkYear + "年");
        // "0" and "1" choose between two icons. Any other value, null included, sets no drawable
        // here.
        if ("0".equals(bean.getHumanSex())) {
            holder.humanSex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.grjlcsnan));
        }
        if ("1".equals(bean.getHumanSex())) {
            holder.humanSex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.grjlcsnv));
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is dropped whenever Check.isFastClick returns false, so startActivity
                // runs only on a true result.
                if (!Check.isFastClick()) {
                    return;
                }
                // bean is the final item captured at bind time, so each row sends its own
                // boleHelpId.
                mContext.startActivity(new Intent(mContext, PersonnelActivity.class)
                        .putExtra("boleHelpId", bean.getBoleHelpId()));
            }
        });
        return convertView;
    }

    /**
     * With needInsert, newDatas goes in front of the current items; otherwise it is appended.
     */
    public void update(List<Bolehelpnum.DataEntity.ContentEntity> newDatas, boolean needInsert) {
        // Front insert: the old items are appended to newDatas, and newDatas becomes the held
        // list. With current [C,D] and new [A,B], insert gives [A,B,C,D] and append gives
        // [C,D,A,B].
        if (needInsert) {
            newDatas.addAll(this.mDatas);
            this.mDatas = newDatas;
        } else {
            this.mDatas.addAll(newDatas);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the list.
     */
    public void add(List<Bolehelpnum.DataEntity.ContentEntity> datas) {
        // Despite its name, this swaps in the given list by reference instead of adding to the old
        // one.
        this.mDatas = datas;
        this.notifyDataSetChanged();
    }

    public void clear() {
        // Empties the held list in place and does not notify the view.
        this.mDatas.clear();
    }
}
