/*
 * Feeds a list of job-function entries to a grid, inflating one cell per entry and showing each
 * entry's work-function name. The caller owns the list; the adapter reads it on every call, so
 * edits to that same list show on the next redraw. One position can be marked with
 * setSelectedPosition, and getView gives that cell the highlight background and white text while
 * every other cell gets the plain background and black text.
 */
package com.ixleno.rulh.bolebecome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.bolebecome.bean.BolezhiweiList;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:
 * 岗位名称适配器
 */
public class ZhiweiGridAdapter extends BaseAdapter {
    private Context context;
    /**
     * -1 matches no position, because positions start at 0, so no cell is highlighted until a
     * caller sets one.
     */
    private int selectedPosition = -1;

    public ZhiweiGridAdapter(Context context, List<BolezhiweiList.DataEntity.ContentEntity> titles) {
        this.context = context;
        this.titles = titles;
    }

    /**
     * Field initializers run before the constructor body, so this empty list is always replaced by
     * the constructor argument, which may be null.
     */
    private List<BolezhiweiList.DataEntity.ContentEntity> titles = new ArrayList<>();


    /**
     * Only stores the index; the new highlight appears once the grid rebinds its cells, for
     * example after notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        // A null list reports 0 cells, so the grid asks for none.
        if (titles != null) {
            return titles.size();
        } else return 0;
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled cell already carries its ViewHolder in the tag, so inflation and findViewById
        // run only for new cells.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.griditem, null);
            holder.title = (TextView) convertView.findViewById(R.id.text);
            holder.rel = (RelativeLayout) convertView.findViewById(R.id.rel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BolezhiweiList.DataEntity.ContentEntity curTitle = titles.get(position);
        holder.title.setText(curTitle.getWorkFunctionName());
        holder.title.setSelected(true);
        // Both branches set the background and the color because a recycled cell keeps its old
        // styling; a view that drew highlighted position 2 and is reused for position 5 is reset
        // here to black text.
        if (selectedPosition == position) {
            holder.rel.setBackgroundResource(R.mipmap.qwgzqykuang3);
            holder.title.setTextColor(Color.WHITE);
        } else {
            holder.rel.setBackgroundResource(R.mipmap.qwgzqykuang2);
            holder.title.setTextColor(Color.BLACK);
        }
        return convertView;
    }

    class ViewHolder {
        public TextView title;
        public RelativeLayout rel;
    }
}
