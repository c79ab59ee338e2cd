/*
 * Lists skills, each with three mutually exclusive level checkboxes, and keeps a parallel list of
 * levels in step with a RadarView. Row count and names come from the Getbasic set through setGG,
 * and row i reads its level from data.get(i). setGG and setdata must therefore both be called
 * before the list is shown, with data at least as long as the content list. Checking a box stores
 * 33.3, 66.6 or 99.9 in data and "1", "2" or "3" through setCbcbcb, then redraws the radar and the
 * list. Rows with skillType "1" also open the activity's manual edit when tapped.
 */
package com.ixleno.rulh.publicinterface.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.publicinterface.bean.Getbasic;
import com.ixleno.rulh.publicinterface.view.SkillDetilsActivity;
import com.ixleno.rulh.widget.RadarView;

import java.util.ArrayList;

/**
 * @Describe 技能列表
 * @Actvity SkillDetilsActivity
 */
public class DetilsListViewAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    //创建Context对象
    private Context context;
    SkillDetilsActivity activity;
    private RadarView radarview;
    private ArrayList<Double> data;
    /**
     * The source of every row; it is null until setGG is called.
     */
    Getbasic gg;

    private ArrayList<String> items;


    //为Context对象初始化
    public DetilsListViewAdapter(Context context, SkillDetilsActivity activity, ArrayList<String> items, ArrayList<Double> data, RadarView radarview) {
        this.context = context;
        this.activity = activity;
        //为加载控件初始化
        inflater = LayoutInflater.from(context);
        this.radarview = radarview;
    }

    public void setGG(Getbasic gg) {
        this.gg = gg;
    }

    public void setitems(ArrayList<String> items) {
        this.items = items;

    }

    public void setdata(ArrayList<Double> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // Reads the count straight from gg, so setGG must have been called first.
        return gg.getData().getContent().size();
    }

    @Override
    public Object getItem(int i) {
        // Rows are read by position from gg rather than through getItem or getItemId.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        //局部变量
        ViewHolder holder = null;

        if (view == null) {
            holder = new ViewHolder();
            //加载skill_detils_listview_item的一个实例
            view = inflater.inflate(R.layout.skill_detils_listview_item, viewGroup, false);
            //加载数据
            holder.item_text = view.findViewById(R.id.item_text);
            //加载checkbox控件
            holder.item_lv_one = view.findViewById(R.id.item_lv_one);
            holder.item_lv_two = view.findViewById(R.id.item_lv_two);
            holder.item_lv_three = view.findViewById(R.id.item_lv_three);
            holder.detils_item = view.findViewById(R.id.detils_item);
            //将当前数据通过SetTag()方法绑定view
            view.setTag(holder);

        } else {
            //holder取view的Tag的值
            holder = (ViewHolder) view.getTag();
        }
        //初始化holder
        holder.item_text.setText(gg.getData().getContent().get(position).getName());
        final ViewHolder finalHolder = holder;
        // The listeners are cleared before setChecked so that restoring a recycled row's boxes
        // does not fire the previous row's listeners and rewrite its level.
        holder.item_lv_one.setOnCheckedChangeListener(null);
        holder.item_lv_two.setOnCheckedChangeListener(null);
        holder.item_lv_three.setOnCheckedChangeListener(null);
        // Only exact matches of the values written in Change check a box; for example, 66.6 checks
        // only the second box, and 0 leaves all three unchecked.
        double level = data.get(position);
        holder.item_lv_one.setChecked(level == 33.3d);
        holder.item_lv_two.setChecked(level == 66.6d);
        holder.item_lv_three.setChecked(level == 99.9d);
        holder.item_lv_one.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The other boxes are cleared first; a sibling that was checked fires its own
                // listener with false, which sets this row to 0 before Change records the new
                // level.
                finalHolder.item_lv_two.setChecked(false);
                finalHolder.item_lv_three.setChecked(false);
                // Change sets this box's state again because the sibling listeners fired above may
                // also have called setChecked on it.
                Change(position, 1, b, finalHolder.item_lv_one);

            }
        });

        holder.item_lv_two.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                finalHolder.item_lv_one.setChecked(false);
                finalHolder.item_lv_three.setChecked(false);
                Change(position, 2, b, finalHolder.item_lv_two);
            }
        });

        holder.item_lv_three.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                finalHolder.item_lv_one.setChecked(false);
                finalHolder.item_lv_two.setChecked(false);
                Change(position, 3, b, finalHolder.item_lv_three);
            }
        });

        // Only skillType "1" rows get a tap handler; the else branch clears it so a recycled row
        // does not keep a previous row's handler.
        if (gg.getData().getContent().get(position).getSkillType().equals("1")) {
            holder.detils_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.manualEdit(gg.getData().getContent().get(position).getName(), position);
                }
            });
        } else {
            holder.detils_item.setOnClickListener(null);
        }


        return view;
    }

    /**
     * Returns the same Getbasic whose entries were updated through setCbcbcb, so the caller can
     * read the chosen levels back.
     */
    public Getbasic getCb() {
        return gg;
    }

    /**
     * i is the row, x is the level from 1 to 3, and b is the new checked state; for example, (2,
     * 3, true) stores 99.9 and "3" for row 2.
     */
    public void Change(int i, int x, boolean b, CheckBox check) {
        // Unchecking clears the row to level 0 and an empty marker, whichever box was unchecked.
        if (b == false) {
            check.setChecked(false);
            data.set(i, 0d);
            gg.getData().getContent().get(i).setCbcbcb("");
        } else {
            check.setChecked(true);
            // An x outside 1 to 3 leaves data unchanged but still redraws the radar and the list.
            switch (x) {
                case 1:
                    data.set(i, 33.3d);
                    gg.getData().getContent().get(i).setCbcbcb("1");
                    break;
                case 2:
                    data.set(i, 66.6d);
                    gg.getData().getContent().get(i).setCbcbcb("2");
                    break;
                case 3:
                    data.set(i, 99.9d);
                    gg.getData().getContent().get(i).setCbcbcb("3");
                    break;
            }
        }
        // The radar gets the whole level list, and notifyDataSetChanged then rebinds every row so
        // the boxes match data.
        radarview.setData(data);

        this.notifyDataSetChanged();

    }


    class ViewHolder {
        TextView item_text;
        CheckBox item_lv_one;
        CheckBox item_lv_two;
        CheckBox item_lv_three;
        LinearLayout detils_item;
    }
}
