/*
 * Shows guide images given as URL strings. It uses the same recycled row layout and ViewHolder
 * pattern as a fixed-image adapter, but loads each image through the xUtils image loader. All rows
 * share one ImageOptions built in the constructor.
 */
package com.ixleno.rulh.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixleno.rulh.R;

import java.util.ArrayList;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class MainGuideAdapter extends BaseAdapter {

    /**
     * The caller's list is kept by reference, so later changes to it affect getCount and getView;
     * it must not be null.
     */
    private ArrayList<String> ids;
    private LayoutInflater mInflater;
    public ImageOptions imageOptions;

    public MainGuideAdapter(Context context, ArrayList<String> ids) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.ids = ids;
        // 120dp converted to pixels is used for both sides, giving a square 120dp target.
        int pic_width = DensityUtil.dip2px(120);
        // Loading and failure share one placeholder; images are center-cropped to a square with
        // 5dp rounded corners and cached in memory.
        imageOptions = new ImageOptions.Builder()
                .setSize(pic_width, pic_width)
                .setRadius(DensityUtil.dip2px(5))
                .setCrop(true)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.touxiang1)//图片加载中显示的图片
                .setFailureDrawableId(R.mipmap.touxiang1)//图片加载错误时的图片
                .setUseMemCache(true)//使用内存缓存
                .setIgnoreGif(false)
                .setCircular(false)//设置图片圆形显示
                .setSquare(true)//设置图片方形显示
                .build();
    }

    @Override
    public int getCount() {
        return ids.size();
    }

    @Override
    public Object getItem(int position) {
        return ids.get(position);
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
            convertView.setTag(R.string.KEY_VIEW_HOLDER, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.KEY_VIEW_HOLDER);
        }
        String url = ids.get(position);
        // Rebinding on every call replaces whatever URL a recycled row held; the loader fills the
        // view asynchronously.
        x.image().bind(holder.imageView, url, imageOptions);
        return convertView;
    }

    private class ViewHolder {
        private ImageView imageView;
    }

}
