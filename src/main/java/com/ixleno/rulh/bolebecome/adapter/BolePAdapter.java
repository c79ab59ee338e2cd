/*
 * Turns ContentEntity job records into rows of the bole_p layout, and sends a tap to
 * BolePJobDetailsActivity with that record's job id. The adapter reads every row from one list
 * field, mDatas. add replaces that list and clear empties it. update merges new records at the
 * head or the tail, dropping any equal to one already held. add and update call
 * notifyDataSetChanged; clear does not.
 */
package com.ixleno.rulh.bolebecome.adapter;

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
import com.ixleno.rulh.bolebecome.bean.Bolejobget;
import com.ixleno.rulh.bolebecome.ui.BolePJobDetailsActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.widget.CircleImageView;

import java.util.Iterator;
import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class BolePAdapter extends BaseAdapter{
    private Context mContext;
    private LayoutInflater mInflater;
    /**公司logo  样式**/
    public ImageOptions imageOptions;

    public BolePAdapter( Context context ,
                         List<Bolejobget.DataEntity.ContentEntity> mDatas ) {
        this.mInflater = LayoutInflater.from( context );
        this.mContext = context ;
        this.mDatas = mDatas ;
        // Built once and passed to every logo bind: a 120dp square, 5dp rounded corners,
        // centre-crop, touxiang1 for both loading and failure, and bitmaps kept in memory.
        this.imageOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(120), DensityUtil.dip2px(120))
                .setRadius(DensityUtil.dip2px(5))
// 如果ImageView的大小不是定义为wrap_content, 不要crop.
                .setCrop(true) // 很多时候设置了合适的scaleType也不需要它.
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.touxiang1)
                .setFailureDrawableId(R.mipmap.touxiang1)
                .setUseMemCache(true)
                .setIgnoreGif(false)
                .setCircular(false)
                .setSquare(true)
                .build();
    }

    /**
     * It holds whatever list was last handed in, not a copy. It has to be non-null, since size()
     * and get() are called on it directly.
     */
    List<Bolejobget.DataEntity.ContentEntity> mDatas ;
    /**
     * 适配器中数据集中的数据个数
     * @return  适配器中数据集中的数据个数
     */
    @Override
    public int getCount() {
        return mDatas.size() ;
    }

    /**
     * 获取数据集中与指定索引对应的数据项
     * @param position 用于指定获取哪一个数据集中的数据项
     * @return 与指定position对应的数据项
     */
    @Override
    public Object getItem(int position) {
        return mDatas.get( position );
    }
    /**
     * 获取指定行对应的ID
     * @param position  用于指定获取哪一行的ID
     * @return  指定行对应的ID
     */
    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a record's id changes when others are prepended by
        // update.
        return position;
    }
    /**
     * 获取一个视图对象【就是ListView每一行显示的内容】，用于显示数据集中指定位置的数据
     * @param position  用于指定要获取哪一行的视图
     * @param convertView  旧视图，就是用来重用的视图
     * @param parent  The parent that this view will eventually be attached to
     * @return  一个视图对象，【就是ListView每一行显示的内容】
     */
    @Override
    public View getView(int position , View convertView, ViewGroup parent) {
        // Every call inflates a new bole_p row and collects its children into a new ViewHolder
        // stored as the tag. The ids looked up must be present in bole_p.
        convertView = mInflater.inflate( R.layout.bole_p,null);
        ViewHolder holder = new ViewHolder();

        holder.gongsimingcheng=(TextView)convertView.findViewById(R.id.qzlbgongsi);//公司名称
        holder.gongsiXingzhi=(TextView)convertView.findViewById(R.id.qzlbgongsibiaozhu);//公司描述
        holder.mShejishi=(TextView)convertView.findViewById(R.id.qzlbzhiwei);//职位
        holder.mTouxiang =(CircleImageView) convertView.findViewById(R.id.qzlbtouxiang);//公司logo
        holder.quyuXueliNianxian=(TextView)convertView.findViewById(R.id.qzlbyaoqiu);//地区 学历 年限
        holder.xinxi = (TextView) convertView.findViewById(R.id.qzlbxinzi);//薪资
        holder.shijian = (TextView)convertView.findViewById(R.id.qzlbshijian);//时间
        holder.pingfen =(TextView)convertView.findViewById(R.id.qzlbfenzhi);//公司评分
        // In this layout the clickable container has the id all rather than layout, and the
        // commission view is commissionp.
        holder.all = (LinearLayout)convertView.findViewById(R.id.all) ;
        holder.numberJob = (TextView)convertView.findViewById(R.id.numberJob);//需要人数
        holder.commissionp =(TextView)convertView.findViewById(R.id.commissionp) ;//代入职佣金
        holder.numberJobFish = (TextView)convertView.findViewById(R.id.numberJobFish) ;//到岗人数
        convertView.setTag(holder);

        // Final because the click listener below reads this record's job id when tapped.
        final Bolejobget.DataEntity.ContentEntity  cn = mDatas.get( position );
        holder.mShejishi.setText(cn.getJobPosition());//职位
        holder.gongsimingcheng.setText(cn.getPersonJobEnterVO().getEnterName());//公司名称
        holder.gongsiXingzhi.setText( cn.getPersonJobEnterVO().getEnterNatureName()+" | " +   //公司性质
                cn.getPersonJobEnterVO().getEnterNumberName()+"人 | " +//公司规模
                cn.getPersonJobEnterVO().getEnterIndustryName());//公司行业
        holder.shijian.setText( cn.getUpdateTime());//时间

        holder.pingfen.setText(cn.getPersonJobEnterVO().getCompSincerity());//公司信誉
        holder.xinxi.setText( cn.getFullPayStartName()+ "~"+ cn.getFullPayEndName()  );//薪资（工资范围）
        holder.quyuXueliNianxian.setText(cn.getWorkArdessName()+" | " +//地点
                cn.getEducationJobName()+" | " +//学历
                cn.getWorkJobLifeName());//工作经验
        // The head count is prefixed with a slash, so 3 is shown as "/3人".
        holder.numberJob.setText("/" +cn.getNumberJob()+"人");//职位数量
        holder.numberJobFish.setText( cn.getNumberJobFish());
        // The commission is shown with 元/人 appended, e.g. 500 becomes "500元/人".
        holder.commissionp.setText(cn.getCommission()+"元/人");//代入职佣金


        // Loads the logo URL into the image view through xUtils with the shared style.
        x.image().bind(holder.mTouxiang,cn.getPersonJobEnterVO().getEnterLogo() ,imageOptions);//公司logo
        holder.all.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Nothing happens on this tap unless Check.isFastClick() returns true.
                if( Check.isFastClick() == false){//防止快速点击造成重复提交
                    return;
                }
                // The job id travels under the extra key "jobWanfedId", which the detail screen
                // must read by the same name.
                mContext.startActivity( new Intent( mContext, BolePJobDetailsActivity.class )
                        .putExtra( "jobWanfedId", cn.getJobWanfedId() ) );
            }
        } );

        return convertView;
    }

    /**
     * 公司名称
     * 公司标注
     * 设计师
     * 头像
     * 区域 学历 年限
     * 信资
     * 时间
     * 分值
     */
    public class ViewHolder {
        TextView gongsimingcheng,  gongsiXingzhi ,  mShejishi,quyuXueliNianxian,  xinxi, shijian,pingfen,commissionp,numberJob
                ,numberJobFish;
        CircleImageView mTouxiang ;
        LinearLayout all ;
    }


     /* 替换全部数据*/

    public void add(List<Bolejobget.DataEntity.ContentEntity> datas) {
        // Stores the given list itself as the data and triggers a redraw.
        mDatas =  datas;
        notifyDataSetChanged();
    }
    /**清除所有数据*/
    public void clear() {
        // Empties the held list in place, which is also the caller's list. It does not notify, so
        // the view keeps its old rows until the next add or update.
        mDatas.clear();
    }
    /**更新数据
     * be 为 true 时新数据放至头部，否则放至尾部
     * @param datas*/
    public void update(List <Bolejobget.DataEntity.ContentEntity> datas,boolean be) {
        // When the adapter holds nothing, the incoming list is used directly, duplicates and all.
        if (mDatas.isEmpty()) {
            mDatas = datas;
        } else {
            // Strips from datas, in the caller's own list, every record equal to one already held.
            // With held [A, B, C] and new [C, D], datas is left as [D].
            for (Bolejobget.DataEntity.ContentEntity bean : mDatas) {

                for (Iterator<Bolejobget.DataEntity.ContentEntity> it = datas.iterator(); it.hasNext(); ) {
                    if (bean.equals(it.next())) {
                        it.remove();//删除 datas 中已存在的项
                    }
                }
            }
            // For the head, the old records follow the new ones in datas, which becomes the held
            // list: [D, A, B, C].
            if (be) {
                datas.addAll(mDatas);
                mDatas = datas;
            } else {
                // For the tail, the remaining new records are added after the held ones: [A, B, C,
                // D].
                mDatas.addAll(datas);
            }

        }

        notifyDataSetChanged();
    }
}
