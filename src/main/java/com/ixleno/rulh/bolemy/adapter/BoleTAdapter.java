/*
 * Supplies rows to an AdapterView, drawing one bole_t_item row for each Orderlist content entry.
 * The constructor keeps the caller's list by reference and builds one ImageOptions that every
 * avatar load shares. getView reads the entry at the given position and fills the row from it.
 * update, add and clear all work on that same list, so the adapter and whoever passed the list in
 * see the same changes.
 */
package com.ixleno.rulh.bolemy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.bolemy.bean.Orderlist;
import com.ixleno.rulh.widget.CircleImageView;

import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class BoleTAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Backing list, held by reference rather than copied; it stays shared with the constructor's
     * caller until add swaps in another list.
     */
    List<Orderlist.DataEntity.ContentEntity> mDatas;
    public ImageOptions imageOptions;


    public BoleTAdapter(Context context,List<Orderlist.DataEntity.ContentEntity> list) {
        mInflater = LayoutInflater.from(context);
        this.mContext=context;
        this.mDatas=list;
        // Built once and reused for every row: a 120dp square, center-cropped, 5dp-rounded load,
        // with touxiang1 shown while loading and on failure, and the memory cache enabled.
        this.imageOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(120), DensityUtil.dip2px(120))
                .setRadius(DensityUtil.dip2px(5))
                .setCrop(true).setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.touxiang1)
                .setFailureDrawableId(R.mipmap.touxiang1)
                .setUseMemCache(true)
                .setIgnoreGif(false).setCircular(false).setSquare(true)
                .build();
    }


    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when update prepends entries.
        return i;
    }

    /**
     * Holds the looked-up views of one row; getView fills a new holder on each call and attaches
     * it as the row's tag.
     */
    public class ViewHolder {
        LinearLayout layout,jilie,pu;
        CircleImageView boleImage;
        TextView boleName;
        ImageView userRole;
        TextView createTime, time;
        TextView tv1, tv2, tv3, entryTime, tv4;
        TextView ttvv1, ttvv2, ttvv3, ttvv4;
        TextView wancheng_txt;
        ImageView iv1, iv2,iv3,iv4;
        TextView tv2m,tv3m,startPayTime,endPayTime,endPayTime2;
        TextView  commission, enterName,jobPosition;
        ImageView humanSex;
        Button  jobAttribute;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the view argument is not read, so no state from
        // an earlier row carries over.
        View convertView = mInflater.inflate(R.layout.bole_t_item, null);
        ViewHolder holder = new ViewHolder();
        holder.layout=(LinearLayout) convertView.findViewById(R.id.layout);
        holder.boleImage = (CircleImageView) convertView.findViewById(R.id.boleImage);
        holder.boleName = (TextView) convertView.findViewById(R.id.boleName);
        holder.userRole = (ImageView) convertView.findViewById(R.id.userRole);
        holder.createTime = (TextView) convertView.findViewById(R.id.createTime);


        holder.time = (TextView) convertView.findViewById(R.id.time);
        holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
        holder.tv2 = (TextView) convertView.findViewById(R.id.tv2);
        holder.tv3 = (TextView) convertView.findViewById(R.id.tv3);
        holder.entryTime = (TextView) convertView.findViewById(R.id.entryTime);
        holder.tv4 = (TextView) convertView.findViewById(R.id.tv4);


        holder.ttvv1 = (TextView) convertView.findViewById(R.id.ttvv1);
        holder.ttvv2 = (TextView) convertView.findViewById(R.id.ttvv2);
        holder.ttvv3 = (TextView) convertView.findViewById(R.id.ttvv3);
        holder.ttvv4 = (TextView) convertView.findViewById(R.id.ttvv4);

        holder.wancheng_txt = (TextView) convertView.findViewById(R.id.wancheng_txt);
        holder.iv1 = (ImageView) convertView.findViewById(R.id.iv1);
        holder.iv2 = (ImageView) convertView.findViewById(R.id.iv2);


        holder.iv3 = (ImageView) convertView.findViewById(R.id.iv3);
        holder.iv4 = (ImageView) convertView.findViewById(R.id.iv4);
        holder.tv2m = (TextView) convertView.findViewById(R.id.tv2m);
        holder.tv3m = (TextView) convertView.findViewById(R.id.tv3m);

        holder.startPayTime = (TextView) convertView.findViewById(R.id.startPayTime);
        holder.endPayTime = (TextView) convertView.findViewById(R.id.endPayTime);
        holder.endPayTime2 = (TextView) convertView.findViewById(R.id.endPayTime2);
        holder.jilie= (LinearLayout) convertView.findViewById(R.id.jilie);



        holder.pu= (LinearLayout) convertView.findViewById(R.id.pu);


        convertView.setTag(holder);
        // Throws IndexOutOfBoundsException if the position lies outside mDatas.
        Orderlist.DataEntity.ContentEntity contentBeen = mDatas.get(i);
        x.image().bind(holder.boleImage, contentBeen.getBoleImage(),imageOptions);


        // Every row gets the same visibility: jilie hidden and pu shown.
        holder.jilie.setVisibility(View.GONE);
        holder.pu.setVisibility(View.VISIBLE);


        holder.wancheng_txt.setText("￥"+ contentBeen.getTotalPay());
        // Drops the last three characters of the entry time, so "10:20:30" becomes "10:20". A null
        // value throws, and so does one shorter than three characters.
        String eentryTime=contentBeen.getEntryTime().substring(0,contentBeen.getEntryTime().length()-3);
        holder.time.setText(eentryTime);
        holder.boleName.setText(contentBeen.getBoleName());
        holder.createTime.setText(contentBeen.getCreateTime() + " 加入");
        // Exact matches on the role string. If none of the three values matches, the icon stays as
        // the layout sets it; a null role throws NullPointerException.
        if (contentBeen.getUserRole().equals("合伙人")) {
            holder.userRole.setImageResource(R.mipmap.hehuorenshenfen);
        }
        if (contentBeen.getUserRole().equals("伯乐")) {
            holder.userRole.setImageResource(R.mipmap.boleshenfen);
        }
        if (contentBeen.getUserRole().equals("高级合伙人")) {
            holder.userRole.setImageResource(R.mipmap.gaojishenfen);
        }
        return convertView;
    }

    /**
     * With isPrepend, the current entries are added to the end of the incoming list, which then
     * becomes the backing list: current [A,B] with datas [C] gives [C,A,B]. Otherwise the new
     * entries are appended in place, giving [A,B,C]. Either way one of the passed lists is
     * changed, so it must be mutable.
     */
    public void update(List<Orderlist.DataEntity.ContentEntity> datas, boolean isPrepend) {
        if (isPrepend) {
            datas.addAll(this.mDatas);
            this.mDatas = datas;
        } else {
            this.mDatas.addAll(datas);
        }
        this.notifyDataSetChanged();
    }
    /**
     * Replaces the reference rather than copying, so later update or clear calls act on the list
     * passed here.
     */
    public void add(List<Orderlist.DataEntity.ContentEntity> datas) {
        this.mDatas = datas;
        this.notifyDataSetChanged();
    }
    /**
     * Empties the shared list without notifying observers; the rows redraw only at a later
     * notification, such as one from update or add.
     */
    public void clear() {
        mDatas.clear();
    }
}
