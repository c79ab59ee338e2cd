/*
 * Lists files for an upload screen. Each row shows the file's icon, its last path segment as the
 * name, and the full path below it. A tap hands that name and path to the FileUpActivity passed
 * in, through setUp(). The list is held by reference: setList() swaps it and redraws, while
 * clear() empties it without a redraw.
 */
package com.ixleno.rulh.news.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.bean.FileBean;
import com.ixleno.rulh.news.ui.FileUpActivity;

import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    List<FileBean> mDatas = new ArrayList<>();
    FileUpActivity fileUpActivity;

    public FileListAdapter(Context context, FileUpActivity fileUpActivity, List<FileBean> mDatas) {
        super();
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.fileUpActivity = fileUpActivity;
        this.mDatas = mDatas;
    }
    public void setList(List<FileBean> list){
        this.mDatas = list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View convertView = mInflater.inflate(R.layout.file_list_item, null);
        final  ViewHolder holder = new ViewHolder();
        holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
        holder.boleImage = (ImageView) convertView.findViewById(R.id.boleImage);
        holder.boleName = (TextView) convertView.findViewById(R.id.boleName);
        holder.boleAccept = (TextView) convertView.findViewById(R.id.boleAccept);

        convertView.setTag(holder);

        //获取对应位置的资料
        FileBean fileBean = mDatas.get(i);

        // iconId is used directly as a drawable resource id.
        holder.boleImage.setImageResource(fileBean.iconId);
        String path = fileBean.path;
        Log.e("type", fileBean.path);
        // The shown name is the text after the last '/'. String.split drops trailing empty parts,
        // so "/a/b/" gives "b", and a path with no '/' is its own name.
        String[] split = path.split("/");
        String all = split[split.length - 1];
        holder.boleName.setText(all);
        holder.boleAccept.setText(fileBean.path);

        String name = split[split.length - 1];
        // Logs the text after the first dot, so "a.b.pdf" logs "b.pdf". With no dot, indexOf
        // returns -1 and the whole name is logged.
        int b = name.indexOf(".");
        Log.e("type2", name.substring(b + 1));
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the name and path back from this row's own views, which were set from the
                // same FileBean above.
                fileUpActivity.setUp(holder.boleName.getText().toString(),holder.boleAccept.getText().toString());

            }
        });

        return convertView;
    }


    /**
     * Empties the list in place, which also empties the caller's list. It does not call
     * notifyDataSetChanged(), so the caller must trigger the redraw.
     */
    public void clear(){
        mDatas.clear();
    }

    public class ViewHolder{
        ImageView boleImage;
        TextView boleName;
        TextView boleAccept;
        LinearLayout layout;
    }
}
