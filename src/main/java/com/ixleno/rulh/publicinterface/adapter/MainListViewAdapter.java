/*
 * Feeds the first-level list when picking a job or address. It shows each JobSeclionBean's name
 * and colours one row as selected. items and selectedPosition are set from outside, and neither
 * setter calls notifyDataSetChanged, so the caller must refresh the list after changing them. Rows
 * are recycled through a ViewHolder kept in the view tag.
 */
package com.ixleno.rulh.publicinterface.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.publicinterface.bean.JobSeclionBean;

import java.util.List;

/**
 * 选择职位或地址的第一级列表
 */
public class MainListViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;// 选中的位置
    private LayoutInflater inflater;
    private List<JobSeclionBean> items;

    public MainListViewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Must be called before the list asks for a count, because getCount reads items.size().
     */
    public void setItems(List<JobSeclionBean> items) {
        this.items = items;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view is inflated only when none is passed in. Recycled views reuse the holder from
        // their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.skill_main_listview_item, parent, false);
            holder.item_text = (TextView) convertView.findViewById(R.id.item_name_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set a colour because a recycled view keeps its last one. With
        // selectedPosition 2, row 2 turns lanlv and every other row is reset to black.
        if (selectedPosition == position) {
            holder.item_text.setTextColor(context.getResources().getColor(R.color.lanlv));
        } else {
            holder.item_text.setTextColor(Color.BLACK);
        }
        holder.item_text.setText(items.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        TextView item_text;
    }
}
