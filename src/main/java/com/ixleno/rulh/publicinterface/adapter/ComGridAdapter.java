/*
 * Fills a grid of labels, with each cell showing a welfare name and a count from one
 * LableListBean. Cells are recycled: a view is inflated once, and the ViewHolder stored as its tag
 * is reused on later binds.
 */
package com.ixleno.rulh.publicinterface.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.publicinterface.bean.DETAULSOFCOMPANYINFORMATION;

import java.util.ArrayList;
import java.util.List;

public class ComGridAdapter extends BaseAdapter {
    /**
     * The empty default is replaced by the constructor argument, which may be null.
     */
    List<DETAULSOFCOMPANYINFORMATION.DataBean.LableListBean> lableList=new ArrayList<>();
    private Context context;


    public ComGridAdapter(Context context, List<DETAULSOFCOMPANYINFORMATION.DataBean.LableListBean> lableList) {
        this.context = context;
        this.lableList = lableList;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells, so the grid shows nothing instead of reading a missing
        // list.
        if (lableList != null) {
            return lableList.size();
        }else{
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return lableList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view=convertView;
        // A null convertView means there is no recycled cell yet, so one is inflated and its
        // holder is attached as the tag.
        if (view == null) {
            holder=new ViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.comgriditem,null);
            holder.title= (TextView) view.findViewById(R.id.text);
            holder.num=(TextView)view.findViewById(R.id.num);
            view.setTag(holder);
        }else {
          // A recycled cell already carries its holder, so the views are not looked up again.
          holder= (ViewHolder) view.getTag();
        }

     holder.title.setText(lableList.get(position).getJobWelfare());
        holder.num.setText(lableList.get(position).getLabelNuber());
        return view;
    }
    class ViewHolder {
        public TextView title;
       public TextView num;
    }
}
