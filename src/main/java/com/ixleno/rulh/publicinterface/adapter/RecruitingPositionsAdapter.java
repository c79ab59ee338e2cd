/*
 * Supplies a list view with one row per open position of a company, built from CompanyDetailsBean
 * entries. Each row shows the job title, a pay text, the update time and a line joining area,
 * education and work-life requirement with " | ". Every getView call inflates a fresh
 * item_rezhaozhiwei row and binds it from the entry at that position. A tap on the row's all_re
 * layout opens JobDetailsActivity with the entry's jobWanfedId, unless Check.isFastClick() rejects
 * the tap.
 */
package com.ixleno.rulh.publicinterface.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.publicinterface.bean.CompanyDetailsBean;
import com.ixleno.rulh.quanzhi.ui.JobDetailsActivity;
import com.ixleno.rulh.utils.Check;

import java.util.List;

/**
 * 招聘着：招聘职位
 */
public class RecruitingPositionsAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Has no access modifier, so other classes in this package can read or replace it. Every count
     * and lookup goes through it, so it must be non-null.
     */
    List<CompanyDetailsBean> mDatas;


    public RecruitingPositionsAdapter(Context context, List<CompanyDetailsBean> mDatas) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        // An empty list gives no rows.
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position){
        // The position doubles as the item id.
        return position;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        // The row is inflated without a parent, so convertView always refers to a new view here
        // and its tag always holds this holder.
        convertView = mInflater.inflate(R.layout.item_rezhaozhiwei,null);
        viewHolder.qzlbzhiwei = (TextView)convertView.findViewById(R.id.qzlbzhiwei);
        viewHolder.qzlbxinzi = (TextView)convertView.findViewById(R.id.qzlbxinzi);
        viewHolder.qzlbshijian = (TextView)convertView.findViewById(R.id.qzlbshijian);
        viewHolder.qzlbyaoqiu = (TextView)convertView.findViewById(R.id.qzlbyaoqiu);
        viewHolder.all_re = (RelativeLayout) convertView.findViewById(R.id.all_re);
        convertView.setTag(viewHolder);

        // Final so the listener below captures this row's bean.
        final CompanyDetailsBean companyDetailsBean = mDatas.get(position);
        viewHolder.qzlbzhiwei.setText(companyDetailsBean.getJobPosition());
        // The pay text is shown exactly as the bean supplies it.
        viewHolder.qzlbxinzi.setText(companyDetailsBean.getFullPayStartName());
        viewHolder.qzlbshijian.setText(companyDetailsBean.getUpdateTime());
        // With area Q, education E and work life W the line reads "Q | E | W". A null part prints
        // as "null".
        viewHolder.qzlbyaoqiu.setText(companyDetailsBean.getQuyu() + " | " + companyDetailsBean.getEducationJobName() + " | " + companyDetailsBean.getWorkJobLifeName());
        viewHolder.all_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that Check.isFastClick() rejects returns before any navigation.
                if (!Check.isFastClick()){
                    return;
                }
                // Opens the job detail screen through the stored context, keyed by the captured
                // bean's jobWanfedId under the "jobWanfedId" extra.
                mContext.startActivity(new Intent(mContext, JobDetailsActivity.class)
                        .putExtra("jobWanfedId",companyDetailsBean.getJobWanfedId()));
            }
        });
        return convertView;
    }

    public class ViewHolder {
        TextView qzlbzhiwei;
        TextView qzlbxinzi;
        TextView qzlbshijian;
        TextView qzlbyaoqiu;
        RelativeLayout all_re;
    }
}
