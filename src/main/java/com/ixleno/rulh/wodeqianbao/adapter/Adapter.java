/*
 * Binds change-detail entries to list rows and opens the detail screen when a row is tapped.
 * getView reads mDatas by position, and add and update replace or merge mDatas and then call
 * notifyDataSetChanged, so the list widget asks again for getCount and getView. The list passed in
 * is held as is, so later changes made by the caller, or by update, show up in the rows.
 */
package com.ixleno.rulh.wodeqianbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.wodeqianbao.bean.Bindinglist;
import com.ixleno.rulh.wodeqianbao.ui.DetailsOfChangeDetilsActivity;

import java.util.Iterator;
import java.util.List;

/**
 * 零钱明细列表的适配器; 点击一行打开零钱详情(extra "id" = detailedId)
 */
public class Adapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    List<Bindinglist.DataEntity.ContentEntity> mDatas;

    public Adapter(Context context, List<Bindinglist.DataEntity.ContentEntity> mDatas) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mDatas = mDatas;
    }

    public class ViewHolder {
        TextView type;
        TextView money;
        TextView updateTime;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int arg0) {
        return mDatas.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position doubles as the row id, so ids shift when update inserts rows at the top.
        return arg0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A new row view is inflated on every call; the convertView passed in is not reused, and
        // the holder set as its tag is not read back anywhere in this class.
        convertView = mInflater.inflate(R.layout.item_details_of_change, null);
        final ViewHolder holder = new ViewHolder();
        holder.type = (TextView) convertView.findViewById(R.id.type);
        holder.money = (TextView) convertView.findViewById(R.id.money);
        holder.updateTime = (TextView) convertView.findViewById(R.id.updateTime);
        convertView.setTag(holder);
        // Captured as final so that the click listener keeps this row's entry even after mDatas is
        // replaced.
        final Bindinglist.DataEntity.ContentEntity data = mDatas.get(i);
        holder.type.setText(data.getType());
        holder.money.setText(data.getMoney());
        holder.updateTime.setText(data.getUpdateTime());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, DetailsOfChangeDetilsActivity.class).putExtra("id", data.getDetailedId()));
            }
        });
        return convertView;
    }

    /* 替换全部数据 */
    public void add(List<Bindinglist.DataEntity.ContentEntity> list) {
        // Swaps the reference; the rows shown before are dropped, not merged.
        mDatas = list;
        notifyDataSetChanged();
    }

    /**
     * 更新数据, 去掉已有的项
     * @param isAddTop 为 true 时新数据放至头部, 否则放至尾部
     */
    public void update(List<Bindinglist.DataEntity.ContentEntity> list, boolean isAddTop) {
        // With no current rows, the incoming list is adopted as is, with no duplicate filtering.
        if (mDatas.isEmpty()) {
            mDatas = list;
        } else {
            // Removes from the caller's own list each item already held. ContentEntity defines no
            // equals, so only the same instance counts as held. Example: held [A,B] and incoming
            // [B,C], with B the same object, leaves incoming [C].
            Iterator<Bindinglist.DataEntity.ContentEntity> iterator = list.iterator();
            while (iterator.hasNext()) {
                Bindinglist.DataEntity.ContentEntity item = iterator.next();
                for (Bindinglist.DataEntity.ContentEntity bean : mDatas) {
                    if (bean.equals(item)) {
                        iterator.remove();
                        break;
                    }
                }
            }
            // Continuing the example: top gives [C,A,B] and makes the incoming list mDatas, while
            // bottom grows the held list in place to [A,B,C].
            if (isAddTop) {
                list.addAll(mDatas);
                mDatas = list;
            } else {
                mDatas.addAll(list);
            }
        }
        notifyDataSetChanged();
    }
}
