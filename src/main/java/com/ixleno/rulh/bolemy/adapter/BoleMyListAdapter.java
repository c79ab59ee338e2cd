/*
 * Adapts a list of FullTimeListBean items for a list view, with one row per item. getView inflates
 * bole_l for the position, looks up its child views into a ViewHolder and attaches the holder with
 * setTag, but sets no text or image from the data, so rows show the layout's own content. The
 * constructor also takes a second list of PersonJobEnterVOEntity and keeps it alongside the first.
 */
package com.ixleno.rulh.bolemy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.quanzhi.bean.FullTimeListBean;
import com.ixleno.rulh.quanzhi.bean.PersonJobEnterVOEntity;
import com.ixleno.rulh.widget.CircleImageView;

import java.util.List;

public class BoleMyListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Drives getCount and getItem, so its size alone sets the number of rows.
     */
    List<FullTimeListBean> mDatas;
    List<PersonJobEnterVOEntity> mData;

    public BoleMyListAdapter(Context context, List<FullTimeListBean> datas, List<PersonJobEnterVOEntity> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mDatas = datas;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new bole_l row; the lookups below use the same R.id names that
        // BoleMyAdapter reads, stored into differently named holder fields.
        View view=mInflater.inflate(R.layout.bole_l,null);
        ViewHolder viewholder=new ViewHolder();
        viewholder.quyuXueliNianxian= (TextView) view.findViewById(R.id.qzlbyaoqiu);
        viewholder.mShejishi=(TextView) view.findViewById(R.id.qzlbzhiwei);
        viewholder.xinxi=(TextView)view.findViewById(R.id.qzlbxinzi);
        viewholder.mTouxiang=(CircleImageView)view.findViewById(R.id.qzlbtouxiang);
        viewholder.shijian=(TextView)view.findViewById(R.id.qzlbshijian);
        viewholder.gongsimingcheng=(TextView)view.findViewById(R.id.qzlbgongsi);
        viewholder.gongsiXingzhi=(TextView)view.findViewById(R.id.qzlbgongsibiaozhu);
        viewholder.pingfen=(TextView)view.findViewById(R.id.qzlbfenzhi);
        //通过setTag将ViewHolder与Item View绑定
        view.setTag(viewholder);

        return view;
    }

    public class ViewHolder {
        TextView quyuXueliNianxian;
        TextView mShejishi;
        TextView xinxi;
        TextView gongsiXingzhi;
        CircleImageView mTouxiang;
        TextView shijian;
        TextView gongsimingcheng;
        TextView pingfen;
    }


}
