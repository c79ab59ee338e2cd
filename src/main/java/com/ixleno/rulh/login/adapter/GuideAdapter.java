/*
 * Supplies three fixed guide images to a list-style view. Each row inflates one item layout and
 * shows the drawable for its position. Rows are recycled through a ViewHolder stored under a
 * resource-id tag key.
 */
package com.ixleno.rulh.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixleno.rulh.R;

public class GuideAdapter extends BaseAdapter {

    /**
     * The array order is the display order; getItem returns the boxed resource id.
     */
    private static final int[] ids = new int[]{R.mipmap.yindaotu1, R.mipmap.yindaoyetu2,
            R.mipmap.yindaoyetu3};
    private LayoutInflater mInflater;

    public GuideAdapter(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return ids.length;
    }

    @Override
    public Object getItem(int position) {
        return ids[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_guide_viewflow, parent, false);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_item_guide_view_flow);
            // The tag is keyed by R.string.KEY_VIEW_HOLDER, and the getTag below must use the same
            // key.
            convertView.setTag(R.string.KEY_VIEW_HOLDER, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.KEY_VIEW_HOLDER);
        }
        // Set on every call because a recycled view still shows its previous image.
        holder.imageView.setImageResource(ids[position]);
        return convertView;
    }

    private class ViewHolder {
        private ImageView imageView;
    }

}
