/*
 * Drives a grid of toggle cells, one per title, with each cell's selection kept in gvChooseMap
 * keyed by position. Tapping a cell flips its flag and calls notifyDataSetChanged(). getView()
 * then draws a selected cell with the qwgzqykuang3 background and white text, and an unselected
 * one with qwgzqykuang2 and black text. Callers read the choices through getMap().
 */
package com.ixleno.rulh.news.adapter;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridAdapters  extends BaseAdapter {
    private Context context;
    private List<String> titles = new ArrayList<>();
    /**
     * Filled with false for each position only in the constructor. Titles added later have no
     * entry, and reading their flag would fail when unboxing null.
     */
    private Map<Integer, Boolean> gvChooseMap = new HashMap<>();

    public GridAdapters(Context context, List<String> titles) {
        this.context = context;
        this.titles = titles;
        for (int i = 0; i < titles.size(); i++) {
            gvChooseMap.put(i, false);
        }
    }

    /**
     * Returns the map field itself, so the caller sees later toggles, and any change it makes
     * alters what the grid draws.
     */
    public Map getMap() {
        return gvChooseMap;
    }

    @Override
    public int getCount() {
        return titles != null ? titles.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Recycled cells keep their holder in the tag, so inflation and view lookups happen only
        // for new cells.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.griditem, null);
            holder.title = (TextView) convertView.findViewById(R.id.text);
            holder.rel = (RelativeLayout) convertView.findViewById(R.id.rel);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
            holder.title.setText(titles.get(position));
           // The listener is set again on every bind, so a recycled cell toggles the position it
           // now shows rather than the one it was first built for.
           holder.rel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (gvChooseMap.get(position)) {
                        gvChooseMap.put(position, false);
                        notifyDataSetChanged();
                    } else {
                        gvChooseMap.put(position, true);
                        notifyDataSetChanged();
                    }
                }
            });
        if (gvChooseMap.get(position)) {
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
