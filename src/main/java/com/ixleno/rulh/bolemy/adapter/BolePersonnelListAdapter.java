/*
 * Backs a list of personnel rows. Each row shows an avatar loaded through xUtils, a name, two
 * labels, an age/diploma/work-years line and a sex icon. Tapping a row opens PersonnelActivity for
 * that entry. getCount, getItem and getView all read whichever list was last set by the
 * constructor, add or update.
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
import com.ixleno.rulh.bolemy.bean.Boletreasurynum;
import com.ixleno.rulh.bolemy.ui.PersonnelActivity;
import com.ixleno.rulh.bolemy.ui.PersonnelListActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.widget.CircleImageView;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class BolePersonnelListAdapter extends BaseAdapter {
    /**
     * Built once and shared by every row, so all avatars get the same 120dp square, centre-cropped
     * decoding and the same placeholder while loading and on failure.
     */
    public ImageOptions imageOptions;

    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * The held list may be the caller's own object, so changes made through update or clear show
     * up in the caller's list too.
     */
    List<Boletreasurynum.DataEntity.ContentEntity> mDatas;
    PersonnelListActivity activity;

    public BolePersonnelListAdapter(Context context, List<Boletreasurynum.DataEntity.ContentEntity> datas, PersonnelListActivity activity) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mDatas = datas;
        this.activity = activity;

        // 头像图片的加载参数
        imageOptions = new ImageOptions.Builder()
                // 设置图片大小
                .setSize(DensityUtil.dip2px(120), DensityUtil.dip2px(120))
                // 设置圆角大小
                .setRadius(DensityUtil.dip2px(5))
                // 设置裁剪
                .setCrop(true)
                // 设置缩放模式
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                // 加载中的图片
                .setLoadingDrawableId(R.mipmap.touxiang1)
                // 加载失败, 默认的图片
                .setFailureDrawableId(R.mipmap.touxiang1)
                // 使用内存缓存
                .setUseMemCache(true)
                // 设置支持gif
                .setIgnoreGif(false)
                // 设置显示圆形图片
                .setCircular(false)
                // 设置显示正方形图片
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
        // The position doubles as the id, so ids shift when update puts rows in front.
        return position;
    }


    public class ViewHolder {
        RelativeLayout layout;
        CircleImageView qzlbtouxiang;
        TextView qzlbgongsi;
        TextView qzlbgongsibiaozhu;
        TextView personFunctionName;
        TextView personPayStartName;
        ImageView humanSex;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new bole_personnel row rather than reusing convertView, so the
        // holder below always points at this row's own views.
        convertView = mInflater.inflate(R.layout.bole_personnel, null);
        ViewHolder holder = new ViewHolder();
        holder.layout = (RelativeLayout) convertView
                .findViewById(R.id.layout);
        holder.qzlbtouxiang = (CircleImageView) convertView
                .findViewById(R.id.qzlbtouxiang);
        holder.qzlbgongsi = (TextView) convertView.findViewById(R.id.qzlbgongsi);
        holder.humanSex = (ImageView) convertView.findViewById(R.id.humanSex);
        holder.qzlbgongsibiaozhu = (TextView) convertView
                .findViewById(R.id.qzlbgongsibiaozhu);
        holder.personFunctionName = (TextView) convertView.findViewById(R.id.personFunctionName);
        holder.personPayStartName= (TextView) convertView.findViewById(R.id.personPayStartName);
        convertView.setTag(holder);


        final Boletreasurynum.DataEntity.ContentEntity bean = mDatas.get(position);


        // xUtils loads the avatar into the view asynchronously with the shared options.
        x.image().bind(holder.qzlbtouxiang, bean.getHumanImage(), imageOptions);
        holder.qzlbgongsi.setText(bean.getHumanName());
        holder.personPayStartName.setText(bean.getPersonPayStartName());
        holder.personFunctionName.setText(bean.getPersonFunctionName());
        String JobWorkYear;
        // StringUtils.isEmpty treats null and "" alike, so a missing work-years value is shown and
        // passed on as "0".
        if (StringUtils.isEmpty(bean.getJobWorkYear())) {
            JobWorkYear = "0";
        } else {
            JobWorkYear = bean.getJobWorkYear();
        }
        // For example, age 28, diploma "本科" and empty work years give "28岁 | 本科 | 0年".
        holder.qzlbgongsibiaozhu.setText(bean.getHumanAge() + "岁 | " + bean.getDiplomaName() + " | " + JobWorkYear + "年");
        // "0" and "1" each pick one of two icons; any other value leaves the icon as the layout
        // defines it.
        if (bean.getHumanSex().equals("0")) {
            holder.humanSex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.grjlcsnan));
        }
        if (bean.getHumanSex().equals("1")) {
            holder.humanSex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.grjlcsnv));
        }
        // Copied into a final local so the anonymous click listener can capture it.
        final String finalJobWorkYear = JobWorkYear;
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When Check.isFastClick() returns false the tap is ignored and no screen is
                // started.
                if (!Check.isFastClick()){return;}
                // The next screen gets the entry's boleHelpId and the already-defaulted work-years
                // string, so it sees "0" rather than an empty value.
                mContext.startActivity(new Intent(mContext, PersonnelActivity.class)
                        .putExtra("boleHelpId", bean.getBoleHelpId())
                        .putExtra("JobWorkYear", finalJobWorkYear));
            }
        });
        return convertView;
    }

    /**
     * With needInsert, newDatas gets the old rows appended after its own and becomes the held
     * list, which changes the caller's newDatas object. Otherwise the new rows are appended to the
     * held list. Held [A,B] plus new [C] gives [C,A,B] with insert and [A,B,C] without.
     */
    public void update(List<Boletreasurynum.DataEntity.ContentEntity> newDatas, boolean needInsert) {
        if (needInsert) {
            newDatas.addAll(this.mDatas);
            this.mDatas = newDatas;
        } else {
            this.mDatas.addAll(newDatas);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the held list outright rather than adding to it, then refreshes.
     */
    public void add(List<Boletreasurynum.DataEntity.ContentEntity> datas) {
        this.mDatas = datas;
        this.notifyDataSetChanged();
    }

    /**
     * Empties the held list in place without calling notifyDataSetChanged, so the view changes
     * only on the next notifying call.
     */
    public void clear() {
        this.mDatas.clear();
    }

}
