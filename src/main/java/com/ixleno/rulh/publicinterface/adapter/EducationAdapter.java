/*
 * Lists the education entries of a resume, with one row per TrainListEntity showing school, date
 * range, and degree and major. Tapping a row opens EducationExperience with that entry's trainId,
 * after a fast-click check. The list passed in is read by position and is not changed.
 */
package com.ixleno.rulh.publicinterface.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.publicinterface.bean.ResumeBeanRes;
import com.ixleno.rulh.publicinterface.view.EducationExperience;
import com.ixleno.rulh.utils.Check;

import java.util.List;

/**
 * 简历 教育经历
 */
public class EducationAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference from the caller; it must be non-null because getCount reads its size
     * directly.
     */
    private List<ResumeBeanRes.DataEntity.PersonJobFullVOEntity.TrainListEntity> trainListEntityList;
    private Activity activity;

    public EducationAdapter(Context context, List<ResumeBeanRes.DataEntity.PersonJobFullVOEntity.TrainListEntity> trainListEntities,Activity activity){
        this.inflater= LayoutInflater.from(context);
        this.context=context;
        this.trainListEntityList =trainListEntities;
        this.activity=activity;
    }

    @Override
    public int getCount() {
        return trainListEntityList.size();
    }

    @Override
    public Object getItem(int i) {
        return trainListEntityList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Every call inflates a fresh row and does not use the supplied view, so the holder is
        // only used within this call.
        view=inflater.inflate(R.layout.education_item_new,null);
        ViewHolder holder=new ViewHolder();
        holder.grjlwsxuexiao1=(TextView)view.findViewById(R.id.grjlwsxuexiao1);
        holder.grjlwsshijian1=(TextView)view.findViewById(R.id.grjlwsshijian1);
        holder.grjlwszhuanye1=(TextView)view.findViewById(R.id.grjlwszhuanye1);
        holder.education_itemmm=(LinearLayout)view.findViewById(R.id.education_itemmm);
        view.setTag(holder);

        // Declared final so the click listener can capture this row's entry.
        final  ResumeBeanRes.DataEntity.PersonJobFullVOEntity.TrainListEntity trainListEntity=trainListEntityList.get(i);//第i个数据
        holder.grjlwsxuexiao1.setText(trainListEntity.getTrainName());
        // Start and end are joined with " 至 "; for example, trainStart "2015" and trainEnd "2019"
        // give "2015 至 2019".
        holder.grjlwsshijian1.setText(trainListEntity.getTrainStart()+" 至 "+trainListEntity.getTrainEnd());
        // The degree name and major are joined with a middle dot; a null value appears as the text
        // "null".
        holder.grjlwszhuanye1.setText(trainListEntity.getHumanDiplomaName()+" · "+trainListEntity.getTrainMajor());

        //跳转到教育经历界面
        holder.education_itemmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When isFastClick returns false the tap is dropped, so a double tap opens the
                // detail screen once.
                if(!Check.isFastClick())return;
                // trainId is the only extra passed, so the detail screen must look up the entry by
                // that id.
                context.startActivity(new Intent(context,EducationExperience.class)
                        .putExtra("trainId",trainListEntity.getTrainId()));
            }
        });
        return view;
    }
    public class ViewHolder {

        TextView grjlwsxuexiao1,grjlwsshijian1,grjlwszhuanye1;
        LinearLayout education_itemmm;
    }
}
