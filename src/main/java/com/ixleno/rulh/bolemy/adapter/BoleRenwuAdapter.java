/*
 * Fills task rows with a name, a description plus experience, a done/total count and a progress
 * bar set to the rounded percentage from deciMal. Rows are built fresh from mDatas on each
 * getView, and add, clear and update replace or edit that list the same way as the recommendation
 * adapter.
 */
package com.ixleno.rulh.bolemy.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.bolemy.bean.BoleTask;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

/**
 * renwu数据填充器
 */
public class BoleRenwuAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Holds the caller's list by reference, so update and clear change the caller's list too.
     */
    List<BoleTask.DataEntity.ContentEntity> mDatas;

    public BoleRenwuAdapter(Context context,List<BoleTask.DataEntity.ContentEntity> list) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mDatas = list;

    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
       return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row each time without using convertView.
        View view = mInflater.inflate(R.layout.bole_renwu_item, null);
        ViewHolder holder = new ViewHolder();
        holder.layout = (LinearLayout) view.findViewById(R.id.layout);
        holder.taskName = (TextView) view.findViewById(R.id.taskName);
        holder.taskExperience = (TextView) view.findViewById(R.id.taskExperience);
        holder.num= (TextView) view.findViewById(R.id.num);
        holder.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        view.setTag(holder);

        BoleTask.DataEntity.ContentEntity data=mDatas.get(position);
        holder.taskName.setText(data.getTaskName());
        // Joins description and experience with a plus sign, for example a description and 10
        // giving "description+10".
        holder.taskExperience.setText(data.getTaskDescri()+"+"+data.getTaskExperience());
        // Shows done over total, for example "2/5".
        holder.num.setText(data.getBoleTaskNumber()+"/"+data.getTaskNumber());
        // For 2 of 5 the bar receives 40.
        holder.progressBar.setProgress(deciMal(data.getBoleTaskNumber(),data.getTaskNumber()));
        return view;
    }

    /**
     * @param numerator   分子
     * @param denominator  分母
     */
    private int deciMal(int numerator,int denominator){
        // Float division of the two counts gives the ratio, for example 3/7 gives about 0.4286,
        // which rounds half-up to 0.43 and becomes 43.
        float f=(float)numerator/denominator;
        BigDecimal b = new BigDecimal(f);
        //四舍五入保留两位小数
        double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // Rounding after scaling by 100 keeps a value like 0.57 from coming out as 56.
        Double dd=new Double(Math.round(f1*100));
        Log.e("返回的两位数",dd.intValue()+"");
        // Returns the rounded percentage as an int for the progress bar.
        return dd.intValue();
    }
    /**
     * Replaces the whole list instead of appending, then redraws.
     */
    public void add(List<BoleTask.DataEntity.ContentEntity> list){
        mDatas=list;
        this.notifyDataSetChanged();
    }
    /**
     * Empties the shared list in place and redraws.
     */
    public void clear(){
        mDatas.clear();
        this.notifyDataSetChanged();
    }
    /**
     * 更新列表
     * @param list  新的数据源
     * @param isTop 新数据插入到头部还是尾部（true：头部； false：尾部）
     */
    public void update(List<BoleTask.DataEntity.ContentEntity> list, boolean isTop){
        // An empty current list takes the incoming list as is; otherwise items equal to held ones
        // are removed from the caller's list before merging.
        if(mDatas.isEmpty()){
            mDatas = list;
        }
        else{    //有可能数据相同，需要去掉重复数据
            for(BoleTask.DataEntity.ContentEntity old_data : mDatas){
                Iterator<BoleTask.DataEntity.ContentEntity> iterator = list.iterator();
                while(iterator.hasNext()){
                    if(old_data.equals(iterator.next()))
                    {
                        iterator.remove();
                    }
                }

            }
            // With isTop the new items come first and mDatas becomes the incoming list; otherwise
            // they are appended to the old list.
            if(isTop){
                list.addAll(mDatas);
                mDatas = list;
            }
            else{
                mDatas.addAll(list);
            }
        }
        this.notifyDataSetChanged();
    }
    /**
     * Holds the looked-up views of one task row and is stored as the row's tag.
     */
    public class ViewHolder{
        LinearLayout layout;
        TextView taskName;
        TextView taskExperience;
        TextView num;
        ProgressBar progressBar;

    }
}
