/*
 * Lists the named sub-items for one choice on the expected-position or skill screen, and
 * highlights at most one of them. setSelectedPosition stores the index of that item. getView
 * colours the row at that index with R.color.lanlv and all other rows black. Rows are recycled
 * through a ViewHolder kept in the view's tag. setSelectedPosition does not redraw anything
 * itself, so a new highlight shows only once getView runs again for the visible rows.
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
 * 选择期望职位或技能
 */

public class SubListViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts at -1, which matches no position because positions begin at 0, so no row is
     * highlighted at first.
     */
    private int selectedPosition = -1;// 选中的位置
    private LayoutInflater inflater;

    private List<JobSelectBeanThreeRes.DataBean.ContentBean> sub_items;
    private int root_position;

    public SubListViewAdapter(Context c, List<JobSelectBeanThreeRes.DataBean.ContentBean> list, int root) {
        this.context = c;
        inflater = LayoutInflater.from(context);
        this.sub_items = list;
        root_position = root;
    }
    public void setSelectedPosition(int position) {
        // Only stores the index; any value outside 0 to getCount minus 1 leaves every row black.
        this.selectedPosition = position;
    }

    @Override
    public int getCount() {
        // Sub-items must be non-null; an empty list gives no rows.
        return sub_items.size();
    }

    @Override
    public Object getItem(int position) {
        return sub_items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // With no row to recycle, a new one is inflated against the parent with attachToRoot
        // false, so it gets the parent's layout params without being added yet. Otherwise the
        // holder is taken back from the recycled view's tag.
        if(convertView==null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.skill_root_listview_item, parent,false);
            holder.item_text = (TextView) convertView.findViewById(R.id.item_name_text);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The colour is set in both branches because a recycled row may still carry the highlight
        // from a position it showed earlier.
        if(selectedPosition == position) {
            holder.item_text.setTextColor(context.getResources().getColor(R.color.lanlv));
        }else{
            holder.item_text.setTextColor(Color.BLACK);
        }
        JobSelectBeanThreeRes.DataBean.ContentBean item = sub_items.get(position);
        // The displayed text is the sub-item's name, read fresh for this position on every bind.
        holder.item_text.setText(item.getName());
        return convertView;
    }

    class ViewHolder {
        TextView item_text;
    }
}
