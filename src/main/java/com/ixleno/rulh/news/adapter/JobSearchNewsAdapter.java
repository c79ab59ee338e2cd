/*
 * Binds job-search message entries into list rows. Each row shows a company logo loaded through
 * xUtils, the company name, a shortened creation time, the position with its pay range, and a
 * status label picked from the centerAudition code. A small tip icon is hidden once the entry's
 * look flag is "1". A tap opens DetailsRecruitmentInformationActivity with the entry's centreId.
 * The list is held by reference: add() swaps it, clear() empties it in place, and update() merges
 * new pages after dropping duplicates.
 */
package com.ixleno.rulh.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.news.bean.Centrelistget;
import com.ixleno.rulh.news.ui.DetailsRecruitmentInformationActivity;
import com.ixleno.rulh.news.ui.JobSearchNewsActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.DateUtil;
import com.ixleno.rulh.widget.CircleImageView;

import java.util.Iterator;
import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class JobSearchNewsAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * This is the same list object the caller passed in, until add() or update() replaces it.
     */
    private List<Centrelistget.DataEntity.ContentEntity> jobSearchNewsList;
    JobSearchNewsActivity activity;
    public JobSearchNewsAdapter(Context context, List<Centrelistget.DataEntity.ContentEntity> list, JobSearchNewsActivity activity) {
        super();
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.activity = activity;
        jobSearchNewsList = list;

        // Built once and shared by every row's logo: a 120dp square, center-cropped with a 5dp
        // corner radius, with one placeholder used both while loading and on failure, and kept in
        // the memory cache.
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
        return jobSearchNewsList.size();
    }

    @Override
    public Object getItem(int i) {
        return jobSearchNewsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Each call inflates a fresh row, so for every entry the tip icon starts visible and the
        // status label starts with the layout's text.
        View convertView = mInflater.inflate(R.layout.item_news_job_search, null);
        ViewHolder holder = new ViewHolder();
        holder.newsCompanyTouxiang = (CircleImageView) convertView.findViewById(R.id.news_company_head_portrait);
        holder.newsCompanyName = (TextView) convertView.findViewById(R.id.news_company_name);
        holder.newsCompanytimes = (TextView) convertView.findViewById(R.id.news_company_times);
        holder.newsCompanyPosition = (TextView) convertView.findViewById(R.id.news_company_position);
        holder.centerAudition = (TextView) convertView.findViewById(R.id.centerAudition);
        holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
        holder.newsTips = (ImageView) convertView.findViewById(R.id.newsTips);
        convertView.setTag(holder);


        //获取对应位置的资料
        final Centrelistget.DataEntity.ContentEntity jobSearchNewsBean = jobSearchNewsList.get(i);

        // Only the exact string "1" hides the tip; any other value leaves it shown. getLookList()
        // must not be null.
        if (jobSearchNewsBean.getLookList().equals("1")) {
            holder.newsTips.setVisibility(View.GONE);
        }
        x.image().bind(holder.newsCompanyTouxiang,jobSearchNewsBean.getEnterLogo(), imageOptions);
        holder.newsCompanyName.setText(jobSearchNewsBean.getEnterName());

        // createTime is cut at fixed offsets, so it must have the full expected length. For a
        // 19-character value, today's entries show characters 10 to 15 (substring(10, 16)) and
        // older ones show the first 11 characters (substring(0, 11)).
        if (DateUtil.isToday(DateUtil.dateToStamp(jobSearchNewsBean.getCreateTime()))) {
            holder.newsCompanytimes.setText(jobSearchNewsBean.getCreateTime().substring(10, jobSearchNewsBean.getCreateTime().length() - 3));
        } else {
            holder.newsCompanytimes.setText(jobSearchNewsBean.getCreateTime().substring(0, jobSearchNewsBean.getCreateTime().length() - 8));
        }
        // Shows the position, then the pay start and end names joined by '~'.
        holder.newsCompanyPosition.setText(jobSearchNewsBean.getJobPosition() + " | "
                + jobSearchNewsBean.getFullPayStartName() + "~" + jobSearchNewsBean.getFullPayEndName());


        // A null code skips every branch below and leaves the status label as inflated.
        if (jobSearchNewsBean.getCenterAudition() != null) {
            // Codes "0" to "4" give fixed labels: delivered, viewed, invited to interview,
            // interview accepted and interview refused.
            if (jobSearchNewsBean.getCenterAudition().equals("0")) {
                holder.centerAudition.setText("【已投递】");
                holder.centerAudition.setTextColor(Color.parseColor("#B04FC1"));
            } else if (jobSearchNewsBean.getCenterAudition().equals("1")) {
                holder.centerAudition.setText("【被查看】");
                holder.centerAudition.setTextColor(Color.parseColor("#4FC1AA"));
            }  else if (jobSearchNewsBean.getCenterAudition().equals("2")) {
                holder.centerAudition.setText("【邀请面试】");
                holder.centerAudition.setTextColor(Color.parseColor("#EFBC42"));
            } else if (jobSearchNewsBean.getCenterAudition().equals("3")) {
                holder.centerAudition.setText("【接受面试】");
                holder.centerAudition.setTextColor(Color.parseColor("#EFBC42"));
            } else if (jobSearchNewsBean.getCenterAudition().equals("4")) {
                holder.centerAudition.setText("【拒绝面试】");
                holder.centerAudition.setTextColor(Color.parseColor("#A6A6A6"));
            }

           // Codes "5" and "6" depend on the job attribute. For "0" they mean resume screening
           // failed or passed; for any other attribute they mean unsuitable or succeeded.
           // getJobAttribute() must be non-null whenever the code is.
           if (jobSearchNewsBean.getJobAttribute().equals("0")){
               if (jobSearchNewsBean.getCenterAudition().equals("5")) {
                   holder.centerAudition.setText("【简历筛选未通过】");
                   holder.centerAudition.setTextColor(Color.parseColor("#A6A6A6"));
               } else if (jobSearchNewsBean.getCenterAudition().equals("6")) {
                   holder.centerAudition.setText("【简历筛选通过】");
                   holder.centerAudition.setTextColor(Color.parseColor("#4FC1AA"));
               }
           }else {
               if (jobSearchNewsBean.getCenterAudition().equals("5")) {
                   holder.centerAudition.setText("【不合适】");
                   holder.centerAudition.setTextColor(Color.parseColor("#A6A6A6"));
               } else if (jobSearchNewsBean.getCenterAudition().equals("6")) {
                   holder.centerAudition.setText("【已成功】");
                   holder.centerAudition.setTextColor(Color.parseColor("#E95D5D"));
               }
           }

            // Codes "7" to "11" cover interviewing, no-show, interview failed, company took no
            // action and person took no action, all in one colour. A code matched by none of the
            // chains leaves the label as inflated.
            if (jobSearchNewsBean.getCenterAudition().equals("7")) {
                holder.centerAudition.setText("【面试中】");
                holder.centerAudition.setTextColor(Color.parseColor("#E95D5D"));
            }else if (jobSearchNewsBean.getCenterAudition().equals("8")) {
                holder.centerAudition.setText("【未到场】");
                holder.centerAudition.setTextColor(Color.parseColor("#E95D5D"));
            }else if (jobSearchNewsBean.getCenterAudition().equals("9")) {
                holder.centerAudition.setText("【面试未通过】");
                holder.centerAudition.setTextColor(Color.parseColor("#E95D5D"));
            }else if (jobSearchNewsBean.getCenterAudition().equals("10")) {
                holder.centerAudition.setText("【企业未操作】");
                holder.centerAudition.setTextColor(Color.parseColor("#E95D5D"));
            }else if (jobSearchNewsBean.getCenterAudition().equals("11")) {
                holder.centerAudition.setText("【个人未操作】");
                holder.centerAudition.setTextColor(Color.parseColor("#E95D5D"));
            }
        }


        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is acted on only when Check.isFastClick() returns true.
                if (!Check.isFastClick()) {
                    return;
                }
                mContext.startActivity(new Intent(mContext,
                        DetailsRecruitmentInformationActivity.class).putExtra("centreId",jobSearchNewsBean.getCentreId()));
            }
        });
        return convertView;
    }

	public ImageOptions imageOptions;
    /**
     * Replaces the list reference without copying it, then redraws.
     */
    public void add(List<Centrelistget.DataEntity.ContentEntity> list){
        jobSearchNewsList = list;
        this.notifyDataSetChanged();
    }

    /**
     * Empties the list in place, which also empties the caller's list. It does not call
     * notifyDataSetChanged(), so the caller must trigger the redraw.
     */
    public void clear(){
        jobSearchNewsList.clear();
    }

    public class ViewHolder{
        CircleImageView newsCompanyTouxiang;
        TextView newsCompanyName;
        TextView newsCompanytimes;
        TextView newsCompanyPosition;
        TextView centerAudition;
        LinearLayout layout;
        ImageView newsTips;
    }

    /**
     * Merges a new page. An empty adapter adopts it as is. Otherwise, page entries equal to any
     * current entry are removed from the page, and the remainder goes in front when last is true
     * or is appended when false. For example, current [A, B] with page [A, C] becomes [C, A, B] or
     * [A, B, C].
     */
    public void update(List<Centrelistget.DataEntity.ContentEntity> list, boolean last){
        if (jobSearchNewsList.isEmpty()) {
            jobSearchNewsList = list;
        } else {
            for (Centrelistget.DataEntity.ContentEntity hd : jobSearchNewsList) {
                for (Iterator<Centrelistget.DataEntity.ContentEntity> it = list.iterator(); it.hasNext(); ) {
                    // Removal goes through the iterator, so the page can shrink while it is
                    // walked. Comparisons use ContentEntity.equals() and run once per pair of
                    // current and page entries.
                    if (hd.equals(it.next())) {
                        it.remove();
                    }
                }
            }
            if (last) {
                // The page itself becomes the backing list, so the caller's list holds the merged
                // result afterwards.
                list.addAll(jobSearchNewsList);
                jobSearchNewsList = list;
            } else {
                jobSearchNewsList.addAll(list);
            }
        }
        this.notifyDataSetChanged();
    }
}
