/*
 * Supplies a list view with one row per certificate from the job seeker's resume data, showing the
 * certificate name and a "获得时间" line with its date. Each getView call inflates a new row from
 * hdzs_item_new and fills it from the list entry at that position. It also makes the row's
 * container open HdzsActivity with that entry's certificateId. The adapter keeps the caller's list
 * reference, so the row count is read from that list whenever the view asks.
 */
package com.ixleno.rulh.publicinterface.adapter;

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
import com.ixleno.rulh.publicinterface.view.HdzsActivity;
import com.ixleno.rulh.utils.Check;

import java.util.List;

/**
 * 求职者简历 获得证书
 */
public class HdzsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Certificate entries to display; getCount, getItem and getView all read this list directly,
     * so it must be non-null.
     */
    private List<ResumeBeanRes.DataEntity.PersonJobFullVOEntity.CertificateList> trainListEntities;

    public HdzsAdapter(Context context, List<ResumeBeanRes.DataEntity.PersonJobFullVOEntity.CertificateList> trainListEntities) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.trainListEntities = trainListEntities;
    }

    @Override
    public int getCount() {
        // An empty list gives zero rows, so getView is then never called.
        return trainListEntities.size();
    }

    @Override
    public Object getItem(final int position) {
        return trainListEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        // convertView is replaced by a freshly inflated row on each call, so the holder set as its
        // tag always belongs to this new view.
        convertView = inflater.inflate(R.layout.hdzs_item_new, null);

        viewHolder.grjlwsxuexiao1 = (TextView) convertView.findViewById(R.id.grjlwsxuexiao1);
        viewHolder.grjlwszhuanye1 = (TextView) convertView.findViewById(R.id.grjlwszhuanye1);
        viewHolder.education_itemmm = (LinearLayout) convertView.findViewById(R.id.education_itemmm);

        convertView.setTag(viewHolder);

        // Declared final so the anonymous click listener below captures this row's own entry
        // rather than reading the list again later.
        final ResumeBeanRes.DataEntity.PersonJobFullVOEntity.CertificateList trainListEntity = trainListEntities.get(position);


        viewHolder.grjlwsxuexiao1.setText(trainListEntity.getCertificateName());
        // The date is joined to the fixed label by string concatenation, so a null date appears as
        // the text "null".
        viewHolder.grjlwszhuanye1.setText("获得时间: " + trainListEntity.getCertificateDate());

        viewHolder.education_itemmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that Check.isFastClick() rejects is dropped without opening anything.
                if (!Check.isFastClick()) {
                    return;
                }
                // Starts the certificate screen through the adapter's stored context, passing the
                // captured entry's id under the "certificateId" extra.
                context.startActivity(new Intent(context,HdzsActivity.class).putExtra("certificateId",trainListEntity.getCertificateId()));
            }
        });
        return convertView;
    }

    public class ViewHolder {
        TextView grjlwsxuexiao1;
        TextView grjlwsshijian1;
        TextView grjlwszhuanye1;
        LinearLayout education_itemmm;
    }
}
