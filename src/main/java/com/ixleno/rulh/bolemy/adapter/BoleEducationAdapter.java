/*
 * Lists a person's education entries in a read-only ListView. getCount and getItem read straight
 * from the list given to the constructor. getView inflates a row for the position, fills in the
 * school, the date range, and the diploma with the major, and then returns the row.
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
 * 人才简历 教育经历 (read only; the rows of publicinterface EducationAdapter without its edit link).
 */
public class BoleEducationAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private BaseActivity activity;

    private List<Bolemandetails.DataEntity.HumanBasicVOEntity.PersonJobFullVOEntity.TrainListEntity> trainListEntityList;

    public BoleEducationAdapter(Context context, List<Bolemandetails.DataEntity.HumanBasicVOEntity.PersonJobFullVOEntity.TrainListEntity> trainListEntityList, BaseActivity activity) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.trainListEntityList = trainListEntityList;
    }

    @Override
    public int getCount() {
        // The list is used as passed, not copied: a null list makes this throw, and changes to it
        // show only after notifyDataSetChanged.
        return trainListEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return trainListEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row instead of reusing convertView, and the holder only groups
        // the three lookups made for this call.
        convertView = inflater.inflate(R.layout.education_item_new, null);
        ViewHolder holder = new ViewHolder();
        holder.grjlwsxuexiao1 = (TextView) convertView.findViewById(R.id.grjlwsxuexiao1);
        holder.grjlwsshijian1 = (TextView) convertView.findViewById(R.id.grjlwsshijian1);
        holder.grjlwszhuanye1 = (TextView) convertView.findViewById(R.id.grjlwszhuanye1);
        convertView.setTag(holder);

        Bolemandetails.DataEntity.HumanBasicVOEntity.PersonJobFullVOEntity.TrainListEntity trainEntity = trainListEntityList.get(position);
        holder.grjlwsxuexiao1.setText(trainEntity.getTrainName());
        // Start and end are joined with 至, so 2012-09 and 2016-06 give "2012-09 至 2016-06"; a null
        // value prints as the text null.
        holder.grjlwsshijian1.setText(trainEntity.getTrainStart() + " 至 " + trainEntity.getTrainEnd());
        holder.grjlwszhuanye1.setText(trainEntity.getHumanDiplomaName() + " · " + trainEntity.getTrainMajor());
        return convertView;
    }

    public class ViewHolder {
        TextView grjlwsxuexiao1;
        TextView grjlwsshijian1;
        TextView grjlwszhuanye1;
    }
}
