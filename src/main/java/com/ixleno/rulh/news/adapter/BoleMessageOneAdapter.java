/*
 * Shows a list of response entries as rows in a BaseAdapter. Each getView call inflates a row,
 * loads the entry's image with xUtils using the shared imageOptions, and picks one of two label
 * and colour pairs depending on whether the accept field is "0". The list in mDatas is the only
 * state: add swaps the whole list, update merges new items into it, and clear empties it in place.
 * update and clear change the very lists they receive or hold, so the caller sees those changes in
 * its own list.
 */
package com.ixleno.rulh.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.news.bean.Bolerespondget;
import com.ixleno.rulh.widget.CircleImageView;

import java.util.Iterator;
import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class BoleMessageOneAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The list is held by reference, not copied. Changes the caller makes show up on the next
     * redraw, and clear empties the caller's list too.
     */
    List<Bolerespondget.DataEntity.ContentEntity> mDatas;
    public ImageOptions imageOptions;

    public BoleMessageOneAdapter(Context context, List<Bolerespondget.DataEntity.ContentEntity> mDatas) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mDatas = mDatas;

        // Every row shares these options. Images are centre-cropped to a 120dp square with 5dp
        // corner radius, the touxiang1 mipmap is shown both while loading and on failure, and
        // bitmaps are kept in the memory cache.
        imageOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(120), DensityUtil.dip2px(120))
                .setRadius(DensityUtil.dip2px(5))
                .setCrop(true)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.touxiang1)
                .setFailureDrawableId(R.mipmap.touxiang1)
                .setUseMemCache(true)
                .setIgnoreGif(false)
                .setCircular(false)

                .setSquare(true)
                .build();

    }

    /**
     * Holds the row's child views after lookup, and getView attaches it to the row as its tag.
     */
    public class ViewHolder {
        CircleImageView boleImage;
        TextView boleAccept_;
        TextView boleName;
        TextView boleAccept;
        TextView updateTime;
        LinearLayout layout;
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
        // The id is the position, so an item's id shifts when update puts new items in front of
        // it.
        return arg0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Every call inflates a new row with no parent instead of reusing convertView.
        convertView = mInflater.inflate(R.layout.bole_messageone_item, null);
        final ViewHolder holder = new ViewHolder();
        holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
        holder.boleImage = (CircleImageView) convertView
                .findViewById(R.id.boleImage);
        holder.boleAccept_ = (TextView) convertView
                .findViewById(R.id.boleAccept_);
        holder.boleName = (TextView) convertView.findViewById(R.id.boleName);
        holder.boleAccept=convertView.findViewById(R.id.boleAccept);
        holder.updateTime=convertView.findViewById(R.id.updateTime);
        convertView.setTag(holder);
        final Bolerespondget.DataEntity.ContentEntity data = mDatas.get(i);
        x.image().bind(holder.boleImage, data.getBoleImage(), imageOptions);
        // Only the exact string "0" takes the first branch. Any other value gets the other text
        // and the green #4FC1AA colour, and a null accept value throws here.
        if (data.getBoleAccept().equals("0")) {
            holder.boleAccept_.setText("\u3010\u62d2\u7edd\u3011");
            holder.boleAccept.setText("\u5bf9\u4e0d\u8d77\uff0c\u6211\u6682\u65f6\u6ca1\u6709\u7a7a~");
            holder.boleAccept_.setTextColor(Color.parseColor("#A6A6A6"));
        } else {
            holder.boleAccept.setText("\u6211\u5df2\u63a5\u53d7\u4e86\u4f60\u7684\u4f2f\u4e50\u5e2e\u627e\u8bf7\u6c42");
            holder.boleAccept_.setText("\u3010\u63a5\u53d7\u3011");
            holder.boleAccept_.setTextColor(Color.parseColor("#4FC1AA"));
        }
        holder.boleName.setText(data.getBoleName());
        holder.updateTime.setText(data.getUpdateTime());

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return convertView;
    }

    /**
     * Replaces the list reference rather than appending, so nothing from the old list is kept.
     */
    public void add(List<Bolerespondget.DataEntity.ContentEntity> list) {
        mDatas = list;
        notifyDataSetChanged();
    }

    /**
     * Empties the held list in place, which also empties the list the caller passed in. Unlike
     * update, this does not ask for a redraw.
     */
    public void clear() {
        mDatas.clear();
    }

    /**
     * Merges new items into the list, dropping those already present.
     *
     * @param isLoadMore true puts the new items before the current ones
     */
    public void update(List<Bolerespondget.DataEntity.ContentEntity> list, boolean isLoadMore) {
        // When nothing is held yet, the incoming list is adopted as it is, with no de-duplication
        // and no copy.
        if (mDatas.isEmpty()) {
            mDatas = list;
        } else {
            // Uses the iterator to remove from the caller's list each incoming item that equals
            // one already held, so that list must support Iterator.remove. With n incoming and m
            // held items this makes up to n×m equals calls.
            Iterator<Bolerespondget.DataEntity.ContentEntity> iterator = list.iterator();
            while (iterator.hasNext()) {
                Bolerespondget.DataEntity.ContentEntity item = iterator.next();
                for (Bolerespondget.DataEntity.ContentEntity bean : mDatas) {
                    if (bean.equals(item)) {
                        iterator.remove();
                        break;
                    }
                }
            }
            // Example: held [A,B] and incoming [B,C] filter down to [C]. Load-more gives [C,A,B]
            // inside the caller's list object; otherwise the existing list becomes [A,B,C].
            if (isLoadMore) {
                list.addAll(mDatas);
                mDatas = list;
            } else {
                mDatas.addAll(list);
            }
        }
        notifyDataSetChanged();
    }
}
