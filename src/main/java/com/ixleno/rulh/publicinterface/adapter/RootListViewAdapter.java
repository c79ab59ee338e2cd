/*
 * Turns a list of {id, name} content items into list rows and highlights at most one of them. The
 * host supplies the items through setItems and the highlighted index through setSelectedPosition.
 * getView reuses recycled rows through a holder kept in the view tag, and it sets both colours on
 * every bind.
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
import com.ixleno.rulh.publicinterface.bean.JobSelectBeanThreeRes;

import java.util.List;

/**
 * 弹窗左侧的第二级列表；选中行白底、蓝绿字，-1 表示不选中
 */
public class RootListViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * -1 matches no row index, so no row is highlighted until a position is set.
     */
    private int selectedPosition = -1;// 选中的位置
    private LayoutInflater inflater;
    private List<JobSelectBeanThreeRes.DataBean.ContentBean> items;

    public RootListViewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<JobSelectBeanThreeRes.DataBean.ContentBean> items) {
        this.items = items;
    }

    /**
     * This only stores the index; rows change colour when the list next binds them.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getCount() {
        // Requires setItems to have been called with a non-null list first.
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.skill_root_listview_item, parent, false);
            holder.item_text = (TextView) convertView.findViewById(R.id.item_name_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set colours because a recycled row may still show another position's
        // highlight. With selectedPosition 2, row 2 gets a white background and lanlv text, and
        // every other row gets #F2F2F2 and black.
        if (selectedPosition == position) {
            convertView.setBackgroundColor(Color.WHITE);
            holder.item_text.setTextColor(context.getResources().getColor(R.color.lanlv));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#F2F2F2"));
            holder.item_text.setTextColor(Color.BLACK);
        }
        holder.item_text.setText(items.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        TextView item_text;
    }
}
