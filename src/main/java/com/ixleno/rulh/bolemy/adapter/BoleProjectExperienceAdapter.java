/*
 * Fills a list with project-experience rows from a details record. Each row shows the project
 * name, the post held, a start~end period and a labelled description. The adapter reads straight
 * from the list given to its constructor and never swaps it, so the rows follow that list object.
 */
package com.ixleno.rulh.bolemy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolemy.bean.Bolemandetails;

import java.util.List;

public class BoleProjectExperienceAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private BaseActivity activity;

    /**
     * The rows exactly as passed in. getCount, getItem and getView all index into this same list.
     */
    private List<Bolemandetails.DataEntity.HumanBasicVOEntity.PersonJobFullVOEntity.ProjiectListEntity> projiectListEntityList;

    public BoleProjectExperienceAdapter(Context context, List<Bolemandetails.DataEntity.HumanBasicVOEntity.PersonJobFullVOEntity.ProjiectListEntity> projiectListEntityList, BaseActivity activity) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.projiectListEntityList = projiectListEntityList;
    }

    @Override
    public int getCount() {
        return projiectListEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return projiectListEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh projectexerience_item row instead of reusing convertView, so
        // the holder always refers to this row's views.
        convertView = inflater.inflate(R.layout.projectexerience_item, null);
        ViewHolder holder = new ViewHolder();
        holder.grjlwsxianmu1 = (TextView) convertView.findViewById(R.id.grjlwsxianmu1);
        holder.grjlwszhiwei3 = (TextView) convertView.findViewById(R.id.grjlwszhiwei3);
        holder.grjlwsshijian5 = (TextView) convertView.findViewById(R.id.grjlwsshijian5);
        holder.grjlwsxmms1 = (TextView) convertView.findViewById(R.id.grjlwsxmms1);
        holder.layout_root = (RelativeLayout) convertView.findViewById(R.id.layout_root);
        convertView.setTag(holder);

        Bolemandetails.DataEntity.HumanBasicVOEntity.PersonJobFullVOEntity.ProjiectListEntity projiectEntity = projiectListEntityList.get(position);

        holder.grjlwsxianmu1.setText(projiectEntity.getProjectName());
        // Start and end are joined by "~", so start "A" and end "B" read "A~B". Java string
        // concatenation prints a null end as the text "null".
        holder.grjlwsshijian5.setText(projiectEntity.getProjectStart() + "~" + projiectEntity.getProjectEnd());
        holder.grjlwszhiwei3.setText(projiectEntity.getProjectPost());
        // The description follows a fixed "项目描述: " label in the same text view.
        holder.grjlwsxmms1.setText("项目描述: " + projiectEntity.getProjectDescribe());

        return convertView;
    }

    /**
     * Holds the views found in one row and is stored as that row's tag.
     */
    public class ViewHolder {
        TextView grjlwsxianmu1;
        TextView grjlwszhiwei3;
        TextView grjlwsshijian5;
        TextView grjlwsxmms1;
        RelativeLayout layout_root;
    }

}
