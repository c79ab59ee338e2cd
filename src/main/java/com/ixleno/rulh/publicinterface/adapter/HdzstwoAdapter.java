/*
 * Supplies a list view with one row per certificate taken from Bolemandetails resume data, showing
 * the certificate name and a "获得时间" line with its date. It uses the same hdzs_item_new row layout
 * as the seeker-side certificate list. A new row is inflated on each getView call and filled from
 * the entry at that position. No click handler is attached, so rows here only display data. The
 * caller's list reference is kept, so the row count is read from it each time.
 */
package com.ixleno.rulh.publicinterface.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.bolemy.bean.Bolemandetails;

import java.util.List;

/**
 * 招聘者 人才库简历获得证书
 */
public class HdzstwoAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Certificate entries to display; every count and lookup reads this list, so it must be
     * non-null.
     */
    private List<Bolemandetails.DataEntity.HumanBasicVOEntity.PersonJobFullVOEntity.CertificateList> trainListEntities;

    public HdzstwoAdapter(Context context, List<Bolemandetails.DataEntity.HumanBasicVOEntity.PersonJobFullVOEntity.CertificateList> trainListEntities) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.trainListEntities = trainListEntities;
    }

    @Override
    public int getCount() {
        // An empty list yields no rows.
        return trainListEntities.size();
    }

    @Override
    public Object getItem(final int position) {
        return trainListEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        // Each call builds a fresh row, so the holder tagged below always matches this view.
        convertView = inflater.inflate(R.layout.hdzs_item_new, null);

        viewHolder.grjlwsxuexiao1 = (TextView) convertView.findViewById(R.id.grjlwsxuexiao1);
        viewHolder.grjlwszhuanye1 = (TextView) convertView.findViewById(R.id.grjlwszhuanye1);
        viewHolder.education_itemmm = (LinearLayout) convertView.findViewById(R.id.education_itemmm);

        convertView.setTag(viewHolder);

        // Position stays within 0 to size minus 1 only while the list is not changed between
        // getCount and this lookup.
        Bolemandetails.DataEntity.HumanBasicVOEntity.PersonJobFullVOEntity.CertificateList trainListEntity = trainListEntities.get(position);


        viewHolder.grjlwsxuexiao1.setText(trainListEntity.getCertificateName());
        // The label and date are concatenated, so a null date shows as "null".
        viewHolder.grjlwszhuanye1.setText("获得时间: " + trainListEntity.getCertificateDate());
        return convertView;
    }

    public class ViewHolder {
        TextView grjlwsxuexiao1;
        TextView grjlwsshijian1;
        TextView grjlwszhuanye1;
        LinearLayout education_itemmm;
    }
}
