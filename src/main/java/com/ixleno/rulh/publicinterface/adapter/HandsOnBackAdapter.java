/*
 * Lists the work-experience entries of a resume, with one row per ResumeListEntity showing
 * company, position with dates, and a description. Tapping a row opens HandsOnBackgroundActivity
 * with that entry's resumeId, after a fast-click check. The list passed in is read by position and
 * is not changed.
 */
package com.ixleno.rulh.publicinterface.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.publicinterface.bean.ResumeBeanRes;
import com.ixleno.rulh.publicinterface.view.HandsOnBackgroundActivity;
import com.ixleno.rulh.utils.Check;

import java.util.List;

public class HandsOnBackAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference from the caller; it must be non-null because getCount reads its size
     * directly.
     */
    private List<ResumeBeanRes.DataEntity.PersonJobFullVOEntity.ResumeListEntity> resumeListEntityList;
    private Activity activity;

    public HandsOnBackAdapter(Context context, List<ResumeBeanRes.DataEntity.PersonJobFullVOEntity.ResumeListEntity> resumeListEntities, Activity activity){
        this.inflater= LayoutInflater.from(context);
        this.context=context;
        this.activity=activity;
        this.resumeListEntityList= resumeListEntities;
    }

    @Override
    public int getCount() {
        return resumeListEntityList.size();
    }

    @Override
    public Object getItem(int i) {
        return resumeListEntityList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Every call inflates a fresh row and does not use the supplied view, so the holder is
        // only used within this call.
        view =inflater.inflate(R.layout.hands_on_back_item_new,null);
        ViewHolder holder=new ViewHolder();
        holder.grjlwsgongsi1=(TextView) view.findViewById(R.id.grjlwsgongsi1);
        holder.grjlwszhiwei1=(TextView) view.findViewById(R.id.grjlwszhiwei1);
        holder.grjlwsgzjj1=(TextView) view.findViewById(R.id.grjlwsgzjj1);
        holder.handsonback_item=(RelativeLayout) view.findViewById(R.id.handsonback_item);
        view.setTag(holder);

        // Declared final so the click listener can capture this row's entry.
        final ResumeBeanRes.DataEntity.PersonJobFullVOEntity.ResumeListEntity resumeEntity= resumeListEntityList.get(i);//第i个数据
        holder.grjlwsgongsi1.setText(resumeEntity.getResumeName());
        // Position and dates share one line; for example, "Engineer", "2018" and "2020" give
        // "Engineer · 2018 至 2020".
        holder.grjlwszhiwei1.setText(resumeEntity.getResumePosition()+" · "+resumeEntity.getStartDate()+" 至 "+resumeEntity.getEndDate());
        // The description gets a fixed label prefix; a null description appears as the text "null"
        // after it.
        holder.grjlwsgzjj1.setText("工作简介: "+resumeEntity.getResumeDescribe());

        //跳转到工作经历界面
        holder.handsonback_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When isFastClick returns false the tap is dropped, so a double tap opens the
                // detail screen once.
                if(!Check.isFastClick())return;
                // resumeId is the only extra passed, so the detail screen must look up the entry
                // by that id.
                context.startActivity(new Intent(context,HandsOnBackgroundActivity.class)
                        .putExtra("resumeId",resumeEntity.getResumeId()));
            }
        });
        return view;
    }
    public class ViewHolder {

        TextView grjlwsgongsi1,grjlwszhiwei1,grjlwsgzjj1;
        RelativeLayout handsonback_item;
    }
}
