/*
 * Supplies a list view with one row per project from the job seeker's resume data. Each row shows
 * the project name, a line combining post and time span, and a "项目描述" description. Every getView
 * call inflates a fresh projectexerience_item_new row and fills it from the entry at that
 * position. A tap on the row's root layout opens ProjectExperienceActivity with the entry's
 * projectId. Rapid repeat taps are filtered through Check.isFastClick().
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
import com.ixleno.rulh.publicinterface.view.ProjectExperienceActivity;
import com.ixleno.rulh.utils.Check;

import java.util.List;

/**
 * 项目经历
 */
public class ProjectExperienceAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private Activity activity;
    /**
     * Project entries to display; count, lookup and binding all read this list, so it must be
     * non-null.
     */
    private List<ResumeBeanRes.DataEntity.PersonJobFullVOEntity.ProjiectListEntity> projiectListEntityList;


    public ProjectExperienceAdapter(Context context, List<ResumeBeanRes.DataEntity.PersonJobFullVOEntity.ProjiectListEntity> projiectListEntityList, Activity activity) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.projiectListEntityList = projiectListEntityList;
    }

    @Override
    public int getCount() {
        // Row count follows the list size at the moment the view asks, and is zero for an empty
        // list.
        return projiectListEntityList.size();
    }

    @Override
    public Object getItem(final int position) {
        return projiectListEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        // A new row is inflated per call, so the holder set as its tag always belongs to this
        // view.
        convertView = inflater.inflate(R.layout.projectexerience_item_new, null);

        viewHolder.grjlwsxianmu1 = (TextView) convertView.findViewById(R.id.grjlwsxianmu1);
        viewHolder.grjlwszhiwei3 = (TextView) convertView.findViewById(R.id.grjlwszhiwei3);
        viewHolder.grjlwsxmms1 = (TextView) convertView.findViewById(R.id.grjlwsxmms1);
        viewHolder.layout_root = (RelativeLayout) convertView.findViewById(R.id.layout_root);

        convertView.setTag(viewHolder);

        // Final so the click listener below keeps this row's entry.
        final ResumeBeanRes.DataEntity.PersonJobFullVOEntity.ProjiectListEntity projiectListEntity = projiectListEntityList.get(position);


        viewHolder.grjlwsxianmu1.setText(projiectListEntity.getProjectName());
        // With post P, start S and end E the line reads "P · S 至 E". Any null part appears as
        // "null" through string concatenation.
        viewHolder.grjlwszhiwei3.setText(projiectListEntity.getProjectPost() + " · " + projiectListEntity.getProjectStart() + " 至 " + projiectListEntity.getProjectEnd());
        // The description gets a fixed label prefix; a null description shows as "null".
        viewHolder.grjlwsxmms1.setText("项目描述: " + projiectListEntity.getProjectDescribe());

        viewHolder.layout_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps rejected by Check.isFastClick() are ignored.
                if (!Check.isFastClick()) {
                    return;
                }
                // Navigation goes through the stored context, passing the captured entry's id as
                // the "projectId" extra.
                context.startActivity(new Intent(context,ProjectExperienceActivity.class).putExtra("projectId", projiectListEntity.getProjectId()));
            }
        });
        return convertView;
    }

    public class ViewHolder {
        TextView grjlwsxianmu1;
        TextView grjlwsshijian5;
        TextView grjlwszhiwei3;
        TextView grjlwsxmms1;
        RelativeLayout layout_root;
    }
}
