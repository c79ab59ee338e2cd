/*
 * Lists a person's work history in a read-only ListView. getCount and getItem read straight from
 * the list given to the constructor. getView inflates a row for the position, fills in the
 * company, then the position with its date range, then the description after a fixed label, and
 * returns the row.
 */
package com.ixleno.rulh.bolemy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolemy.bean.Bolemandetails;

import java.util.List;

/**
 * 人才简历 工作经历 (read only; the rows of publicinterface HandsOnBackAdapter without its edit link).
 */
public class BoleHandsOnBackAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private BaseActivity activity;

    private List<Bolemandetails.DataEntity.HumanBasicVOEntity.PersonJobFullVOEntity.ResumeListEntity> resumeListEntityList;

    public BoleHandsOnBackAdapter(Context context, List<Bolemandetails.DataEntity.HumanBasicVOEntity.PersonJobFullVOEntity.ResumeListEntity> resumeListEntityList, BaseActivity activity) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.resumeListEntityList = resumeListEntityList;
    }

    @Override
    public int getCount() {
        // The list is used as passed, not copied: a null list makes this throw, and changes to it
        // show only after notifyDataSetChanged.
        return resumeListEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return resumeListEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row instead of reusing convertView, and the holder only groups
        // the three lookups made for this call.
        convertView = inflater.inflate(R.layout.hands_on_back_item_new, null);
        ViewHolder holder = new ViewHolder();
        holder.grjlwsgongsi1 = (TextView) convertView.findViewById(R.id.grjlwsgongsi1);
        holder.grjlwszhiwei1 = (TextView) convertView.findViewById(R.id.grjlwszhiwei1);
        holder.grjlwsgzjj1 = (TextView) convertView.findViewById(R.id.grjlwsgzjj1);
        convertView.setTag(holder);

        Bolemandetails.DataEntity.HumanBasicVOEntity.PersonJobFullVOEntity.ResumeListEntity resumeEntity = resumeListEntityList.get(position);
        holder.grjlwsgongsi1.setText(resumeEntity.getResumeName());
        // Joins the position and its dates, so 工程师, 2016-07 and 2019-03 give "工程师 · 2016-07 至
        // 2019-03"; a null field prints as the text null.
        holder.grjlwszhiwei1.setText(resumeEntity.getResumePosition() + " · " + resumeEntity.getStartDate() + " 至 " + resumeEntity.getEndDate());
        holder.grjlwsgzjj1.setText("工作简介: " + resumeEntity.getResumeDescribe());
        return convertView;
    }

    public class ViewHolder {
        TextView grjlwsgongsi1;
        TextView grjlwszhiwei1;
        TextView grjlwsgzjj1;
    }
}
