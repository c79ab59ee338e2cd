/*
 * Binds recommendation-message entries into list rows. Each row shows an avatar loaded through
 * xUtils, a status label chosen from the push-accept code, and the name, description and update
 * time. Tapping a row opens BoleMessageDetilsActivity with that entry's pushId. The adapter reads
 * from one list reference: add() replaces it, clear() empties it in place, and update() merges new
 * pages into it after dropping duplicates. Each of these calls notifyDataSetChanged() so the list
 * redraws.
 */
package com.ixleno.rulh.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.news.bean.Recomget;
import com.ixleno.rulh.news.ui.BoleMessageDetilsActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.widget.CircleImageView;

import java.util.Iterator;
import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class BoleMessageTwoAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * add() and the empty or last cases of update() replace this reference with the caller's list,
     * so that list and the rows stay linked afterwards.
     */
    List<Recomget.DataEntity.ContentEntity> mDatas;

    public BoleMessageTwoAdapter(Context context, List<Recomget.DataEntity.ContentEntity> data) {
        super();
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mDatas = data;

        // Built once per adapter and reused for every avatar: a 120dp square, center-cropped with
        // a 5dp corner radius, with one placeholder shown both while loading and on failure, and
        // kept in the memory cache.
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

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    public ImageOptions imageOptions;

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {


        // Each call inflates and fills a fresh row, so no label text or colour set for an earlier
        // entry can carry over into this one.
        View convertView = mInflater.inflate(R.layout.bole_messagetwo_item, null);
        ViewHolder holder = new ViewHolder();
        holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
        holder.pushAccept = (TextView) convertView.findViewById(R.id.pushAccept);
        holder.boleName = (TextView) convertView.findViewById(R.id.boleName);
        holder.pushDesc = (TextView) convertView.findViewById(R.id.pushDesc);
        holder.updateTime = (TextView) convertView.findViewById(R.id.updateTime);
        holder.boleImage = (CircleImageView) convertView.findViewById(R.id.boleImage);

        convertView.setTag(holder);


        //获取对应位置的资料
        final Recomget.DataEntity.ContentEntity cc = mDatas.get(i);

        x.image().bind(holder.boleImage, cc.getBoleImage(), imageOptions);

            // Status codes "0", "1" and "2" set the pending, accepted and rejected labels with
            // their own colours; any other code keeps the layout's text. getPushAccept() must not
            // return null here.
            if (cc.getPushAccept().equals("0")) {
                holder.pushAccept.setText("【待处理】");
                holder.pushAccept.setTextColor(Color.parseColor("#EFBC42"));
            } else if (cc.getPushAccept().equals("1")) {
                holder.pushAccept.setText("【已接受】");
                holder.pushAccept.setTextColor(Color.parseColor("#4FC1AA"));
            } else if (cc.getPushAccept().equals("2")) {
                holder.pushAccept.setText("【已拒绝】");
                holder.pushAccept.setTextColor(Color.parseColor("#A6A6A6"));
            }

        holder.boleName.setText(cc.getBoleName());
        holder.pushDesc.setText(cc.getPushDesc());
        holder.updateTime.setText(cc.getUpdateTime());


        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen opens only when Check.isFastClick() returns true; otherwise
                // the tap is dropped.
                if (!Check.isFastClick()){
                    return;
                }

                // The entry is captured per row, so each row sends its own pushId under the
                // "pushId" extra.
                mContext.startActivity(new Intent(mContext,
                        BoleMessageDetilsActivity.class).putExtra("pushId",cc.getPushId()));

            }
        });
        return convertView;
    }


    /**
     * Swaps in the given list without copying it, so later changes to the caller's list change the
     * rows.
     */
    public void add(List<Recomget.DataEntity.ContentEntity> list){
        mDatas= list;
        this.notifyDataSetChanged();
    }

    /**
     * Empties the list in place and calls notifyDataSetChanged(). Because the constructor stores the
     * caller's list itself, that list is emptied too.
     */
    public void clear(){
        mDatas.clear();
        this.notifyDataSetChanged();
    }

    public class ViewHolder{
        CircleImageView boleImage;
        TextView boleName;
        TextView pushAccept;
        TextView updateTime;
        TextView pushDesc;
        LinearLayout layout;
    }

    /**
     * Merges a new page. An empty adapter adopts the page as is. Otherwise, page entries equal to
     * any current entry are removed from the page itself, and the rest go in front when last is
     * true or at the end when false. For example, current [A, B] with page [B, C] drops B, giving
     * [C, A, B] or [A, B, C].
     */
    public void update(List<Recomget.DataEntity.ContentEntity> list, boolean last){
        if (mDatas.isEmpty()) {
            mDatas = list;
        } else {
            for (Recomget.DataEntity.ContentEntity hd : mDatas) {
                for (Iterator<Recomget.DataEntity.ContentEntity> it = list.iterator(); it.hasNext(); ) {
                    Recomget.DataEntity.ContentEntity thd = it.next();
                    // Duplicates are judged by ContentEntity.equals(). Removal goes through the
                    // iterator so the page can shrink while it is being walked.
                    if (hd.equals(thd)) {
                        it.remove();
                    }
                }
            }
            if (last) {
                // The page becomes the backing list, so the caller's list now holds the merged
                // result.
                list.addAll(mDatas);
                mDatas = list;
            } else {
                mDatas.addAll(list);
            }
        }
        this.notifyDataSetChanged();
    }
}
