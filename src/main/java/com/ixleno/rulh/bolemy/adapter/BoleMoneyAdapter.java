/*
 * Binds commission records into list rows: each row shows a person, the employer and job, the
 * commission amount and a badge for the job attribute. getView inflates bole_money_item, collects
 * its views into a ViewHolder, then fills them from the ContentEntity at that position. For job
 * attribute values other than "0" and "1" it also lights up a three-step progress track chosen by
 * commProcess. The type string given to the constructor applies to every row and shows the
 * completed-total banner when it equals "1". update, add and clear replace or change the backing
 * list that getCount, getItem and getView all read.
 */
package com.ixleno.rulh.bolemy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.bolemy.bean.Bolecommissionget;
import com.ixleno.rulh.widget.CircleImageView;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 我的佣金
 */
public class BoleMoneyAdapter extends BaseAdapter {

    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Backing list read by getCount, getItem and getView; update and add may replace it with the
     * caller's list object, and clear empties it in place.
     */
    List<Bolecommissionget.DataEntity.ContentEntity> mDatas;
    /**
     * Shared load settings for every avatar: a 120dp square center-crop with 5dp rounded corners
     * and in-memory caching, with touxiang1 shown while loading and on failure.
     */
    public ImageOptions imageOptions;
    /**
     * Fixed for the adapter's lifetime and compared with "1" in getView, so the completed banner
     * is shown for all rows or for none.
     */
    private String type;

    public BoleMoneyAdapter(String type,Context context, List<Bolecommissionget.DataEntity.ContentEntity> datas) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mDatas = datas;
        this.type = type;
        imageOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(120), DensityUtil.dip2px(120))
                .setRadius(DensityUtil.dip2px(5))
                .setCrop(true)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.touxiang1)
                .setFailureDrawableId(R.mipmap.touxiang1)
                .setUseMemCache(true)
                .setIgnoreGif(false)
                .setCircular(false)
                .setSquare(true)
                .build();
    }

    @Override
    public int getCount() {
        // The row count follows whichever list is current, so after update or add it reflects the
        // replaced list.
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when update puts new items in front.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call with a null parent, so every visibility change below
        // starts from the layout's defaults rather than from a previous row's state.
        View view = mInflater.inflate(R.layout.bole_money_item, null);
        ViewHolder viewholder = new ViewHolder();
        viewholder.layout = (LinearLayout) view.findViewById(R.id.layout);
        viewholder.humanImage= (CircleImageView) view.findViewById(R.id.humanImage);
        viewholder.humanName=(TextView)view.findViewById(R.id.humanName);
        viewholder.humanSex=(ImageView)view.findViewById(R.id.humanSex);
        viewholder.jobAttribute=(TextView)view.findViewById(R.id.jobAttribute);
        viewholder.qzlbgongsibiaozhu=(TextView)view.findViewById(R.id.qzlbgongsibiaozhu);
        viewholder.commission=(TextView)view.findViewById(R.id.commission);
        viewholder.enterName=(TextView)view.findViewById(R.id.enterName);
        viewholder.jobPosition=(TextView)view.findViewById(R.id.jobPosition);


        viewholder.tv1=(TextView)view.findViewById(R.id.tv1);
        viewholder.tv2=(TextView)view.findViewById(R.id.tv2);
        viewholder.tv3=(TextView)view.findViewById(R.id.tv3);
        viewholder.entryTime=(TextView)view.findViewById(R.id.entryTime);
        viewholder.ttvv1=(TextView)view.findViewById(R.id.ttvv1);
        viewholder.ttvv2=(TextView)view.findViewById(R.id.ttvv2);
        viewholder.ttvv3=(TextView)view.findViewById(R.id.ttvv3);
        viewholder.iv1=(ImageView)view.findViewById(R.id.iv1);
        viewholder.iv2=(ImageView)view.findViewById(R.id.iv2);
        viewholder.iv3=(ImageView)view.findViewById(R.id.iv3);
        viewholder.tv2m=(TextView)view.findViewById(R.id.tv2m);
        viewholder.tv3m=(TextView)view.findViewById(R.id.tv3m);
        viewholder.startPayTime=(TextView)view.findViewById(R.id.startPayTime);
        viewholder.endPayTime=(TextView)view.findViewById(R.id.endPayTime);

        viewholder.ji=(LinearLayout)view.findViewById(R.id.ji);
        viewholder.pu=(LinearLayout)view.findViewById(R.id.pu);
        viewholder.lie=(LinearLayout)view.findViewById(R.id.lie);

        viewholder.wancheng=(LinearLayout)view.findViewById(R.id.wancheng);
        viewholder.wancheng_txt=(TextView)view.findViewById(R.id.wancheng_txt);

        //通过setTag将ViewHolder与Item View绑定
        view.setTag(viewholder);

        //获取数据
        final Bolecommissionget.DataEntity.ContentEntity contentEntity = mDatas.get(position);
        // xUtils loads the avatar asynchronously into humanImage using the shared imageOptions.
        x.image().bind(viewholder.humanImage, contentEntity.getHumanImage(), imageOptions);
        viewholder.humanName.setText(contentEntity.getHumanName());
        viewholder.enterName.setText(contentEntity.getEnterName());

        viewholder.jobPosition.setText(contentEntity.getJobPosition());
        viewholder.commission.setText(contentEntity.getCommission());   //人均总金额
        // Joins three fields with " | " and unit suffixes; for example 25, 本科 and 3 give "25岁 | 本科
        // | 3年".
        viewholder.qzlbgongsibiaozhu.setText(contentEntity.getHumanBirthday()+"岁 | "+contentEntity.getDiplomaName()+" | "+contentEntity.getJobWorkYear()+"年");

        // Only "1" swaps the sex icon to blxqnv; any other value keeps the image set in the
        // layout.
        if(contentEntity.getHumanSex().equals("1")){
            viewholder.humanSex.setImageResource(R.mipmap.blxqnv);
        }

        //完成状态
        if(StringUtils.equals("1",type)){
            // Reached only when type is "1", since StringUtils.equals treats a null type as
            // unequal; for a total pay of 300 the banner reads "共计获得300元".
            viewholder.wancheng.setVisibility(View.VISIBLE);
            viewholder.wancheng_txt.setText("共计获得"+contentEntity.getTotalPay()+"元");
        }

        //职位类型
        if(contentEntity.getJobAttribute().equals("0")){
            // "0" shows the pu badge and "1" the ji badge; every other value, including unexpected
            // codes, falls into the last branch.
            viewholder.jobAttribute.setText("招聘");
            viewholder.pu.setVisibility(View.VISIBLE);//普聘

        }else if(contentEntity.getJobAttribute().equals("1")){
            viewholder.jobAttribute.setText("急聘");
            viewholder.ji.setVisibility(View.VISIBLE);//急聘
        }else{
            // Only this branch fills the entry time, pay amounts and progress track; for "0" and
            // "1" those views keep their layout state.
            viewholder.jobAttribute.setText("猎聘");
            viewholder.lie.setVisibility(View.VISIBLE);//猎聘

            viewholder.entryTime.setText(contentEntity.getEntryTime());
            // Start and end pay are shown here for every stage, before commProcess is checked.
            viewholder.tv2m.setText(contentEntity.getStartPay());
            viewholder.tv2m.setVisibility(View.VISIBLE);
            viewholder.tv3m.setText(contentEntity.getEndPay());
            viewholder.tv3m.setVisibility(View.VISIBLE);


            // commProcess picks how many steps get the highlight color: "0" colors step one, "1"
            // steps one and two plus the start pay time, "2" all three steps plus both pay times;
            // any other value leaves the track uncolored.
            if(contentEntity.getCommProcess().equals("0")){
                viewholder.tv1.setTextColor(Color.parseColor("#4EC2AB"));
                viewholder.ttvv1.setBackgroundColor(Color.parseColor("#4EC2AB"));
                // A highlighted step means its label color, its underline bar and the
                // qzxxxqdangqian state icon.
                viewholder.iv1.setImageResource(R.mipmap.qzxxxqdangqian);
            }else if(contentEntity.getCommProcess().equals("1")){
                //入职面试
                viewholder.tv2m.setText(contentEntity.getStartPay());
                viewholder.tv2m.setVisibility(View.VISIBLE);

                // The start pay time appears only once the process has reached stage "1" or "2".
                viewholder.startPayTime.setText(contentEntity.getStartPayTime());
                viewholder.startPayTime.setVisibility(View.VISIBLE);

                viewholder.tv1.setTextColor(Color.parseColor("#4EC2AB"));
                viewholder.iv1.setImageResource(R.mipmap.qzxxxqdangqian);

                viewholder.tv2.setTextColor(Color.parseColor("#4EC2AB"));
                viewholder.iv2.setImageResource(R.mipmap.qzxxxqdangqian);

                viewholder.ttvv1.setBackgroundColor(Color.parseColor("#4EC2AB"));
                viewholder.ttvv2.setBackgroundColor(Color.parseColor("#4EC2AB"));
            }
            else if(contentEntity.getCommProcess().equals("2")){
                //转正面试
                viewholder.tv3m.setText(contentEntity.getEndPay());
                viewholder.tv3m.setVisibility(View.VISIBLE);

                // Stage "2" reveals the end pay time in addition to the start pay time.
                viewholder.endPayTime.setText(contentEntity.getEndPayTime());
                viewholder.endPayTime.setVisibility(View.VISIBLE);

                viewholder.startPayTime.setText(contentEntity.getStartPayTime());
                viewholder.startPayTime.setVisibility(View.VISIBLE);

                viewholder.tv1.setTextColor(Color.parseColor("#4EC2AB"));
                viewholder.iv1.setImageResource(R.mipmap.qzxxxqdangqian);
                viewholder.tv2.setTextColor(Color.parseColor("#4EC2AB"));
                viewholder.iv2.setImageResource(R.mipmap.qzxxxqdangqian);
                viewholder.tv3.setTextColor(Color.parseColor("#4EC2AB"));
                viewholder.iv3.setImageResource(R.mipmap.qzxxxqdangqian);

                viewholder.ttvv1.setBackgroundColor(Color.parseColor("#4EC2AB"));
                viewholder.ttvv2.setBackgroundColor(Color.parseColor("#4EC2AB"));
                viewholder.ttvv3.setBackgroundColor(Color.parseColor("#4EC2AB"));
            }
        }

        return view;
    }


    /**
     * When b is true the incoming items go first: the existing items are appended to datas and
     * datas becomes the backing list, so old [A,B] and new [C] give [C,A,B]. When b is false datas
     * is appended to the current list in place, giving [A,B,C]. Either way the list view is
     * refreshed.
     */
    public void update(List<Bolecommissionget.DataEntity.ContentEntity> datas, boolean b) {
        if(b){
            datas.addAll(mDatas);
            mDatas = datas;
        }else{
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void add(List<Bolecommissionget.DataEntity.ContentEntity> data2) {
        // Replaces the backing list outright with the caller's list instead of appending to it,
        // whatever the method name suggests.
        mDatas = data2;
        notifyDataSetChanged();
    }

    public void clear() {
        // Empties the list in place without notifying, so the list view only changes after a later
        // notifyDataSetChanged, update or add.
        mDatas.clear();
    }

    /**
     * Holds one row's child views; it is attached to the row with setTag, and getView fills a
     * fresh holder each time.
     */
    public class ViewHolder {
        LinearLayout layout;
        CircleImageView humanImage;
        TextView humanName;
        ImageView humanSex;
        TextView jobAttribute;
        TextView qzlbgongsibiaozhu;
        TextView commission;//金额
        TextView enterName;//公司
        TextView jobPosition;//岗位


        //猎聘进度
        TextView tv1;//入职面试
        TextView tv2;//转正面试
        TextView tv3;//完成


        TextView entryTime;   //入职时间
        TextView ttvv1;  // 入职面试下横杠
        TextView ttvv2 ;  // 转正面试
        TextView ttvv3;  //完成

        ImageView iv1 ;   //入职面试状态
        ImageView iv2 ;   //转正面试
        ImageView iv3 ;   //完成

        /**
         * Pay amount labels on the progress track, filled only in the last job-attribute branch.
         */
        TextView tv2m;
        TextView tv3m;
        TextView startPayTime;
        TextView endPayTime;

        /**
         * Badge containers for the three job attributes; getView makes at most one of them visible
         * per row.
         */
        LinearLayout ji;
        LinearLayout pu;
        LinearLayout lie;

        LinearLayout wancheng;
        TextView wancheng_txt;//完成 提示
    }


}
