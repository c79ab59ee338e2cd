/*
 * Drives an Android ExpandableListView that lists invitation records. Each group is one
 * RecordRsp.DataBean showing its time text, the number of people invited and an expand arrow, and
 * each child is a ListBean showing a name, a masked phone number and an avatar loaded through
 * xUtils. Group and child data arrive as two parallel lists indexed by the same group position, so
 * childList.get(i) must hold the children of groupList.get(i). Both row methods inflate a new view
 * on every call and do not use convertView.
 */
package com.ixleno.rulh.bolemy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.bolemy.bean.RecordRsp;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class MyAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Parallel to childList: every position valid here is also used to index childList, so
     * childList needs at least as many entries as this list.
     */
    private List<RecordRsp.DataBean> groupList;
    private ArrayList<ArrayList<RecordRsp.DataBean.ListBean>> childList;
    /**
     * Built once in the constructor and shared by every avatar bind in getChildView.
     */
    public ImageOptions imageOptions;

    public MyAdapter(Context context, List<RecordRsp.DataBean> groupList,
                     ArrayList<ArrayList<RecordRsp.DataBean.ListBean>> childList) {
        super();
        this.context = context;
        this.groupList = groupList;
        this.childList = childList;

        // Square 120dp avatar, center-cropped with 5dp rounded corners, with touxiang1 shown while
        // loading and on failure. DensityUtil.dip2px turns dp into pixels for the current screen
        // density.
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
    public int getGroupCount() {
        //分组的数量
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        //每个分组的子项的数量
        return childList.get(groupPosition).size();
    }

    /**
     * Returns the position boxed as an Integer, not the DataBean, so callers must read the bean
     * from groupList themselves.
     */
    @Override
    public Object getGroup(int groupPosition) {
        //返回分组所在的位置
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        //返回每个分组中指定位置的子项
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Ids are plain positions, so children in different groups share the same ids, such as 0 for
     * each group's first child.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        //创建用来显示每个分组内容所使用的view
        View view = View.inflate(context, R.layout.item_group, null);
        TextView tvgroup = (TextView) view.findViewById(R.id.group_textview);
        TextView numbers = (TextView) view.findViewById(R.id.group_number);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        // Label counts this group's children, so a group holding 3 children reads 邀请3人.
        numbers.setText("邀请"+childList.get(groupPosition).size()+"人");
        tvgroup.setText(groupList.get(groupPosition).getTime());
        // The arrow follows the expansion state: yqjljiantou2 when collapsed, yqjljiantou when
        // expanded.
        if (!isExpanded) {
            //图片
             img.setImageResource(R.mipmap.yqjljiantou2);
        }else {
             img.setImageResource(R.mipmap.yqjljiantou);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        //创建用来显示每个子项内容所使用的view
        View view = View.inflate(context, R.layout.item_child, null);
        TextView name = (TextView) view.findViewById(R.id.child_name);
        TextView model = (TextView) view.findViewById(R.id.child_model);
        ImageView img = (ImageView) view.findViewById(R.id.child_img);
        // StringUtils.isNotEmpty is false for both null and "", and either case falls back to a
        // single space.
        if (StringUtils.isNotEmpty(childList.get(groupPosition).get(childPosition).getName())) {
            name.setText(childList.get(groupPosition).get(childPosition).getName());
        }else {
            name.setText(" ");
        }
        // Keeps characters 0–2 and 7–10 and puts four stars between them, e.g. 13812345678 becomes
        // 138****5678. The phone must have at least 11 characters, or substring throws
        // StringIndexOutOfBoundsException, and a null phone throws NullPointerException.
        model.setText(childList.get(groupPosition).get(childPosition).getPhone().substring(0,3) + "****" + childList.get(groupPosition).get(childPosition).getPhone().substring(7,11));
        // xUtils loads the avatar address into img using the shared options built in the
        // constructor.
        x.image().bind(img,childList.get(groupPosition).get(childPosition).getAvatar(),imageOptions);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        //子项是否可选中，如果要设置子项的点击事件，需要返回true
        return true;
    }
}
