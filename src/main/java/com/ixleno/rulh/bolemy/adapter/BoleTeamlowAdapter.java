/*
 * Supplies team_item_low rows to an AdapterView, one for each Lowerbole content entry, showing
 * avatar, role icon, name, phone, humanWechat value, join time and three amounts. Phone and
 * humanWechat fields with text become tappable and route through Copy. Copy opens a confirmation
 * dialog, and the text goes to the system clipboard only when its positive button is pressed. The
 * list is held by reference, and update and clear change it in place.
 */
package com.ixleno.rulh.bolemy.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.bolemy.bean.Lowerbole;
import com.ixleno.rulh.widget.AlertDialog;
import com.ixleno.rulh.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class BoleTeamlowAdapter extends BaseAdapter {
    private LayoutInflater inflater;


    private Context context;


    /**
     * Backing list, shared with the constructor's caller until add replaces the reference.
     */
    private List<Lowerbole.DataBean.ContentBean> trainListEntities;
    public ImageOptions imageOptions;


    public BoleTeamlowAdapter(Context context, ArrayList<Lowerbole.DataBean.ContentBean> trainListEntities) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.trainListEntities = trainListEntities;
        // Built once and shared by every avatar load: a 120dp center-cropped square with rounded
        // corners and a touxiang1 placeholder.
        this.imageOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(120), DensityUtil.dip2px(120))
                .setRadius(DensityUtil.dip2px(5))
                // 如果ImageView的大小不是定义为wrap_content, 不要crop.
                .setCrop(true) // 很多时候设置了合适的scaleType也不需要它.
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.touxiang1)
                .setFailureDrawableId(R.mipmap.touxiang1)
                .setUseMemCache(true)
                .setIgnoreGif(false).setCircular(false).setSquare(true)
                .build();
    }


    @Override
    public int getCount() {
        return trainListEntities.size();
    }

    @Override
    public Object getItem(int i) {
        return trainListEntities.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift after a prepend.
        return i;
    }

    public class ViewHolder {
        LinearLayout education_itemmm;
        ImageView userRole;
        CircleImageView boleImage;
        TextView boleName, createTime, allChildBole, orderBole, thisMonthPredict, lastMonthSettlemet, allSettlemet,humanWechat,humanPhone;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row and holder are built on every call; the view argument is not read.
        View convertView = inflater.inflate(R.layout.team_item_low, null);
        final ViewHolder holder = new ViewHolder();
        holder.education_itemmm = (LinearLayout) convertView.findViewById(R.id.team_bole_item);
        holder.boleImage = (CircleImageView) convertView.findViewById(R.id.boleImage);
        holder.userRole = (ImageView) convertView.findViewById(R.id.userRole);
        holder.boleName = (TextView) convertView.findViewById(R.id.boleName);
        holder.createTime = (TextView) convertView.findViewById(R.id.createTime);
        holder.allChildBole = (TextView) convertView.findViewById(R.id.allChildBole);
        holder.orderBole = (TextView) convertView.findViewById(R.id.orderBole);
        holder.thisMonthPredict = (TextView) convertView.findViewById(R.id.thisMonthPredict);
        holder.lastMonthSettlemet = (TextView) convertView.findViewById(R.id.lastMonthSettlemet);
        holder.allSettlemet = (TextView) convertView.findViewById(R.id.allSettlemet);

        holder.humanWechat = (TextView) convertView.findViewById(R.id.humanWechat);
        holder.humanPhone = (TextView) convertView.findViewById(R.id.humanPhone);


        convertView.setTag(holder);
        final Lowerbole.DataBean.ContentBean contentBeen = trainListEntities.get(i);

        x.image().bind(holder.boleImage, contentBeen.getBoleImage(), imageOptions);

        // Only two role strings map to icons. Any other value keeps the layout's icon, and a null
        // role throws NullPointerException.
        if (contentBeen.getUserRole().equals("合伙人")) {
            holder.userRole.setImageResource(R.mipmap.hehuorenshenfen);
        }
        if (contentBeen.getUserRole().equals("伯乐")) {
            holder.userRole.setImageResource(R.mipmap.boleshenfen);
        }


        holder.boleName.setText(contentBeen.getBoleName());
        holder.humanPhone.setText(contentBeen.getHumanPhone());
        holder.humanWechat.setText(contentBeen.getHumanWechat());
        holder.createTime.setText(contentBeen.getCreateTime() + " 加入");
        holder.allChildBole.setText(contentBeen.getAllChildBole());
        holder.orderBole.setText(contentBeen.getOrderBole());
        // StringUtils.isEmpty is null-safe, so a null or empty amount both show "0.00".
        holder.thisMonthPredict.setText(StringUtils.isEmpty(contentBeen.getThisMonthPredict()) ? "0.00" : contentBeen.getThisMonthPredict());
        holder.lastMonthSettlemet.setText(StringUtils.isEmpty(contentBeen.getLastMonthSettlemet()) ? "0.00" : contentBeen.getLastMonthSettlemet());
        holder.allSettlemet.setText(StringUtils.isEmpty(contentBeen.getAllSettlemet())? "0.00" : contentBeen.getAllSettlemet());
        // A listener is attached only when the field has text, so tapping an empty phone or
        // humanWechat field does nothing.
        if (StringUtils.isNotEmpty(contentBeen.getHumanPhone())) {
            holder.humanPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Copy(contentBeen.getHumanPhone());
                }
            });
        }
        if (StringUtils.isNotEmpty(contentBeen.getHumanWechat())) {
            holder.humanWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Copy(contentBeen.getHumanWechat());
                }
            });
        }
        return convertView;
    }

    /**
     * Shows a confirmation dialog whose message already says the text was copied; the clipboard
     * write happens only in the positive-button handler.
     */
    public void Copy(String num) {
        new AlertDialog(context).builder().setTitle("提示").setMsg(num + " 已复制")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The clipboard is fetched when the button is pressed, using the adapter's
                        // stored context.
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Falls back to an empty clip when num is null or empty; the labels are
                        // fixed as "text".
                        cmb.setPrimaryClip(ClipData.newPlainText("text", StringUtils.isNotEmpty(num)? num:""));
                    }
                }).show();
    }

    /**
     * With isPrepend, the current entries follow the new ones in the incoming list, which becomes
     * the backing list: current [A,B] plus [C] gives [C,A,B]. Otherwise they are appended in
     * place, giving [A,B,C]. The list that grows must be mutable.
     */
    public void update(List<Lowerbole.DataBean.ContentBean> datas, boolean isPrepend) {
        if (isPrepend) {
            datas.addAll(this.trainListEntities);
            this.trainListEntities = datas;
        } else {
            this.trainListEntities.addAll(datas);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the reference without copying, so later changes act on the list passed here.
     */
    public void add(List<Lowerbole.DataBean.ContentBean> datas) {
        this.trainListEntities = datas;
        this.notifyDataSetChanged();
    }

    /**
     * Empties the shared list without notifying observers; the rows redraw only at the next
     * notification.
     */
    public void clear() {
        trainListEntities.clear();
    }
}
