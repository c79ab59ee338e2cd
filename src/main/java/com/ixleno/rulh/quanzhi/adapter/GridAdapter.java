/*
 * Backs a grid of text cells in which the cell at selectedPosition is drawn with a highlight
 * background and white text, and every other cell gets the normal background and black text. Cells
 * are recycled through a ViewHolder kept in each view's tag.
 */
package com.ixleno.rulh.quanzhi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleno.rulh.R;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends BaseAdapter {
    private List<String> titles = new ArrayList<>();
    private Context context;
    /**
     * -1 matches no index, so no cell is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public GridAdapter(Context context, List<String> titles) {
        this.context = context;
        this.titles = titles;
    }

    /**
     * Only records the index. The caller must call notifyDataSetChanged for the grid to redraw
     * with the new highlight.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        // A null title list counts as empty here, although getItem and getView index it directly.
        if (titles != null) {
            return titles.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return titles.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Views are inflated and looked up only for new cells. A recycled cell brings its holder
        // back through the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.griditem, null);
            holder.title = (TextView) convertView.findViewById(R.id.text);
            holder.rel = (RelativeLayout) convertView.findViewById(R.id.rel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(titles.get(position));
        // Both branches set the background and the text color, so a recycled cell that was
        // highlighted before is reset. E.g. with 2 selected, cell 2 is white on qwgzqykuang3 and
        // all others are black on qwgzqykuang2.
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
