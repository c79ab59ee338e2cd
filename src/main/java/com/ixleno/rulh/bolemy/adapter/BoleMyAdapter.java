/*
 * Binds recommended job postings into list rows and opens the matching detail screen when a row is
 * tapped. getView inflates bole_my_item, gathers its views into a ViewHolder, and fills them from
 * the ContentEntity at that position and its nested PersonJobEnterVO company record. The job
 * attribute drives both display and navigation: "0", "1" and any other value each set their own
 * icon, label texts and visibilities, and on click send the jobWanfedId to one of three detail
 * activities. The backing list is the one passed to the constructor, and no method here replaces
 * it.
 */
package com.ixleno.rulh.bolemy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.bolebecome.ui.BoleJ_JobDetailsActivity;
import com.ixleno.rulh.bolebecome.ui.BoleL_JobDetailsActivity;
import com.ixleno.rulh.bolebecome.ui.BolePJobDetailsActivity;
import com.ixleno.rulh.bolemy.bean.Bolegroomjob;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.widget.CircleImageView;

import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class BoleMyAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Kept so the row click listener can start activities from it.
     */
    private Context mContext;
    List<Bolegroomjob.DataEntity.ContentEntity> mDatas;
    /**
     * Same avatar settings as the commission list: a 120dp square center-crop with 5dp corners,
     * and touxiang1 as the loading and failure image.
     */
    public ImageOptions imageOptions;

    public BoleMyAdapter(Context context, List<Bolegroomjob.DataEntity.ContentEntity> datas) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mDatas = datas;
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
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, so each row starts from the layout's default
        // visibilities and the branches below change only the views they name.
        View view=mInflater.inflate(R.layout.bole_my_item,null);
        ViewHolder viewholder=new ViewHolder();
        viewholder.layout = (LinearLayout) view.findViewById(R.id.layout);
        viewholder.qzlbyaoqiu= (TextView) view.findViewById(R.id.qzlbyaoqiu);
        viewholder.qzlbzhiwei=(TextView) view.findViewById(R.id.qzlbzhiwei);
        viewholder.qzlbxinzi=(TextView) view.findViewById(R.id.qzlbxinzi);
        viewholder.qzlbshijian=(TextView)view.findViewById(R.id.qzlbshijian);
        viewholder.qzlbgongsi=(TextView)view.findViewById(R.id.qzlbgongsi);
        viewholder.qzlbtouxiang=(CircleImageView)view.findViewById(R.id.qzlbtouxiang);
        viewholder.qzlbgongsibiaozhu=(TextView)view.findViewById(R.id.qzlbgongsibiaozhu);
        viewholder.qzlbfenzhi=(TextView)view.findViewById(R.id.qzlbfenzhi);

        viewholder.jipinlin= (LinearLayout) view.findViewById(R.id.jipinlin);
        viewholder.lieimg=(ImageView)view.findViewById(R.id.lieimg);

        viewholder.commission=(TextView)view.findViewById(R.id.commission);

        viewholder.ppp= (LinearLayout) view.findViewById(R.id.ppp);
        viewholder.numberJob=(TextView)view.findViewById(R.id.numberJob);//需求人数
        viewholder.commissionp=(TextView)view.findViewById(R.id.commissionp);//金额
        viewholder.ren=(TextView)view.findViewById(R.id.ren);//需求人数
        viewholder.jilie=(ImageView) view.findViewById(R.id.jilie);

        viewholder.numberJobs=(TextView)view.findViewById(R.id.numberJobs);
        viewholder.sxtxt=(TextView)view.findViewById(R.id.sxtxt);//推荐赏金
        viewholder.numberJobFish=(TextView)view.findViewById(R.id.numberJobFish);   //完成人数

        //通过setTag将ViewHolder与Item View绑定
        view.setTag(viewholder);

        //获取数据
        final Bolegroomjob.DataEntity.ContentEntity contentEntity = mDatas.get(position);
        // Address, education and work-experience names joined with " | ".
        viewholder.qzlbyaoqiu.setText(contentEntity.getWorkArdessName()+" | "+contentEntity.getEducationJobName()+" | "+contentEntity.getWorkJobLifeName());
        // All three company fields come from getPersonJobEnterVO(), which is read again several
        // times below; for example 民营, 100-499 and 互联网 give "民营 | 100-499人 | 互联网".
        viewholder.qzlbgongsibiaozhu.setText(contentEntity.getPersonJobEnterVO().getEnterNatureName()+" | "+contentEntity.getPersonJobEnterVO().getEnterNumberName()+"人 | "+contentEntity.getPersonJobEnterVO().getEnterIndustryName());
        // Start and end salary names joined with "~", so 5k and 8k give "5k~8k".
        viewholder.qzlbxinzi.setText(contentEntity.getFullPayStartName()+"~"+contentEntity.getFullPayEndName());
        viewholder.qzlbzhiwei.setText(contentEntity.getJobPosition());
        viewholder.qzlbshijian.setText(contentEntity.getUpdateTime());//最新信息时间发布时间
        // The commission gets the per-person suffix, so 200 shows as "200元/人"; commissionp below
        // gets the same text.
        viewholder.commission.setText(contentEntity.getCommission()+"元/人");   //佣金

        viewholder.qzlbfenzhi.setText(contentEntity.getPersonJobEnterVO().getCompSincerity());
        viewholder.qzlbgongsi.setText(contentEntity.getPersonJobEnterVO().getEnterName());
        // The company logo, not a person photo, is loaded asynchronously into qzlbtouxiang.
        x.image().bind(viewholder.qzlbtouxiang, contentEntity.getPersonJobEnterVO().getEnterLogo(), imageOptions);






        // Every branch hides jipinlin and numberJobs and shows jilie with its own icon; they
        // differ in the score view, the lieimg marker, the ppp block and the bounty label.
        if (contentEntity.getJobAttribute().equals("0")) {
            //普聘
            viewholder.jipinlin.setVisibility(View.GONE);
            // Only "0" keeps the qzlbfenzhi score visible, and it leaves ppp at its layout
            // default.
            viewholder.qzlbfenzhi.setVisibility(View.VISIBLE);
            viewholder.lieimg.setVisibility(View.GONE);
            viewholder.jilie.setVisibility(View.VISIBLE);
            viewholder.jilie.setBackgroundResource(R.mipmap.puicon);
            viewholder.numberJobs.setVisibility(View.GONE);
            viewholder.ren.setText("需求人数：");
            viewholder.sxtxt.setText("精准简历推荐赏金：");
        } else if (contentEntity.getJobAttribute().equals("1")) {
            //急聘
            viewholder.jipinlin.setVisibility(View.GONE);
            viewholder.qzlbfenzhi.setVisibility(View.GONE);
            viewholder.lieimg.setVisibility(View.GONE);
            viewholder.numberJobs.setVisibility(View.GONE);
            viewholder.jilie.setVisibility(View.VISIBLE);
            viewholder.jilie.setBackgroundResource(R.mipmap.jiicon);
            // "1" and the fallback branch both show ppp, which holds the demand count and the
            // bounty amount.
            viewholder.ppp.setVisibility(View.VISIBLE);//需求人数  和  推荐到现场面试赏金
            viewholder.ren.setText("需求人数：");
            viewholder.sxtxt.setText("推荐到现场面试赏金：");
        } else {
            //猎聘
            viewholder.jilie.setBackgroundResource(R.mipmap.lieicon);
            viewholder.jipinlin.setVisibility(View.GONE);
            viewholder.qzlbfenzhi.setVisibility(View.GONE);
            // lieimg is shown only for attribute values other than "0" and "1".
            viewholder.lieimg.setVisibility(View.VISIBLE);
            viewholder.numberJobs.setVisibility(View.GONE);
            viewholder.jilie.setVisibility(View.VISIBLE);
            viewholder.ppp.setVisibility(View.VISIBLE);//需求人数  和  入职赏金
            viewholder.ren.setText("需求人数：");
            viewholder.sxtxt.setText("推荐入职赏金：");
        }

        // Written for every attribute; for example 5 gives "/5人", shown beside the finished count
        // from numberJobFish.
        viewholder.numberJob.setText("/"+contentEntity.getNumberJob()+"人");//需求人数
        viewholder.numberJobFish.setText(contentEntity.getNumberJobFish());  //完成人数
        viewholder.commissionp.setText(contentEntity.getCommission()+"元/人");   //佣金

        // The listener captures this row's contentEntity, so a tap always uses the entity bound
        // when the row was built.
        viewholder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap goes on only when Check.isFastClick() returns true; otherwise the click is
                // dropped.
                if (!Check.isFastClick()) {
                    return;
                }
                // Uses the same attribute codes as the display branches: "0" opens
                // BolePJobDetailsActivity, "1" opens BoleJ_JobDetailsActivity and anything else
                // opens BoleL_JobDetailsActivity, each carrying the id under the "jobWanfedId"
                // extra.
                if(contentEntity.getJobAttribute().equals("0")){
                    mContext.startActivity(new Intent(mContext,BolePJobDetailsActivity.class).putExtra("jobWanfedId", contentEntity.getJobWanfedId()));
                }else if(contentEntity.getJobAttribute().equals("1")){
                    mContext.startActivity(new Intent(mContext,BoleJ_JobDetailsActivity.class).putExtra("jobWanfedId", contentEntity.getJobWanfedId()));
                }else{
                    mContext.startActivity(new Intent(mContext,BoleL_JobDetailsActivity.class).putExtra("jobWanfedId", contentEntity.getJobWanfedId()));
                }
            }
        });
        return view;
    }

    /**
     * Holds one row's child views and is attached with setTag; getView builds a new one for each
     * row.
     */
    public class ViewHolder {
        LinearLayout layout;
        TextView qzlbyaoqiu;
        TextView qzlbzhiwei;
        TextView qzlbxinzi;
        TextView qzlbshijian;
        TextView qzlbgongsi;
        TextView qzlbgongsibiaozhu;
        CircleImageView qzlbtouxiang;
        TextView qzlbfenzhi;


        LinearLayout jipinlin;
        ImageView lieimg;


        /**
         * Filled for all attributes; commissionp inside ppp carries the same text.
         */
        TextView commission;   //普聘 佣金

        LinearLayout ppp;
        TextView numberJob;
        TextView commissionp;
        TextView ren;
        ImageView jilie;


        TextView numberJobs;
        TextView sxtxt;

        TextView numberJobFish;    //完成人数

    }
}
