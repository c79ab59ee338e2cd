/*
 * Supplies team_item rows to an AdapterView, one for each Childbole content entry, in one of two
 * forms. Entries whose isNotBole is "0" show the bole sections with their statistics, and a tap
 * opens TeamBoleDetailsActivity. Every other entry is shown as a registered user, and a tap posts
 * an invitation request through xUtils while a loading dialog is on screen. The constructor also
 * keeps the TeamBoleActivity: its userSettings supplies the inviting boleId and its ConnectFailed
 * receives request errors. update, add and clear change the list the caller handed in.
 */
package com.ixleno.rulh.bolemy.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.AllMoudel;
import com.ixleno.rulh.bolemy.bean.Childbole;
import com.ixleno.rulh.bolemy.ui.TeamBoleActivity;
import com.ixleno.rulh.bolemy.ui.TeamBoleDetailsActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.AVLoadingIndicatorDialog;
import com.ixleno.rulh.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.common.util.DensityUtil;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class BoleTeamAdapter extends BaseAdapter {
    private LayoutInflater inflater;


    private Context context;


    /**
     * Backing list, held by reference and shared with the constructor's caller until add replaces
     * it.
     */
    private List<Childbole.DataBean.ContentBean> trainListEntities;
    public ImageOptions imageOptions;
    /**
     * Read only inside the click handlers, for the stored boleId and for error reporting.
     */
    public TeamBoleActivity teamBoleActivity;


    public BoleTeamAdapter(Context context, ArrayList<Childbole.DataBean.ContentBean> trainListEntities, TeamBoleActivity team) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.trainListEntities = trainListEntities;
        this.teamBoleActivity = team;
        // One set of image options, shared by every avatar load in both row forms.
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
        LinearLayout education_itemmm, bole2, bole, putong;
        ImageView userRole, bole3;
        CircleImageView boleImage;
        TextView boleName, createTime, allChildBole, orderBole, thisMonthPredict, lastMonthSettlemet, allSettlemet;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A fresh row and holder are built on every call; the view argument is not read.
        View convertView = inflater.inflate(R.layout.team_item, null);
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
        holder.bole = (LinearLayout) convertView.findViewById(R.id.bole);
        holder.bole2 = (LinearLayout) convertView.findViewById(R.id.bole2);
        holder.bole3 = (ImageView) convertView.findViewById(R.id.bole3);
        holder.putong = (LinearLayout) convertView.findViewById(R.id.putong);


        convertView.setTag(holder);
        final Childbole.DataBean.ContentBean contentBeen = trainListEntities.get(i);
        // StringUtils.equals is null-safe, so a null isNotBole takes the else branch like any
        // value other than "0".
        if (StringUtils.equals(contentBeen.getIsNotBole(), "0")) {
            holder.bole.setVisibility(View.VISIBLE);
            holder.bole2.setVisibility(View.VISIBLE);
            holder.bole3.setVisibility(View.VISIBLE);

            holder.putong.setVisibility(View.GONE);

            // The avatar source depends on the branch: boleImage here, humanImage for registered
            // users.
            x.image().bind(holder.boleImage, contentBeen.getBoleImage(), imageOptions);

            // Only two roles map to icons here. Any other role keeps the layout's icon, and a null
            // role throws NullPointerException.
            if (contentBeen.getUserRole().equals("合伙人")) {
                holder.userRole.setImageResource(R.mipmap.hehuorenshenfen);
            }
            if (contentBeen.getUserRole().equals("伯乐")) {
                holder.userRole.setImageResource(R.mipmap.boleshenfen);
            }


            holder.boleName.setText(contentBeen.getBoleName());
            holder.createTime.setText(contentBeen.getCreateTime() + " 加入");
            holder.allChildBole.setText(contentBeen.getAllChildBole());
            holder.orderBole.setText(contentBeen.getOrderBole());
            // Empty amounts show as "0.00". isEmpty is called directly on the value, so a null
            // amount throws instead of falling back.
            holder.thisMonthPredict.setText(contentBeen.getThisMonthPredict().isEmpty() ? "0.00" : contentBeen.getThisMonthPredict());
            holder.lastMonthSettlemet.setText(contentBeen.getLastMonthSettlemet().isEmpty() ? "0.00" : contentBeen.getLastMonthSettlemet());
            holder.allSettlemet.setText(contentBeen.getAllSettlemet().isEmpty() ? "0.00" : contentBeen.getAllSettlemet());

            holder.education_itemmm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap goes on only when Check.isFastClick returns true; otherwise it is
                    // dropped.
                    if (!Check.isFastClick()) return ;
                    // The details screen receives this row's boleId under the extra key "boleId".
                    context.startActivity(new Intent(context, TeamBoleDetailsActivity.class)
                            .putExtra("boleId", contentBeen.getBoleId()));

                }
            });

        } else {
            holder.bole.setVisibility(View.GONE);
            holder.bole2.setVisibility(View.GONE);
            holder.bole3.setVisibility(View.GONE);

            holder.putong.setVisibility(View.VISIBLE);

            x.image().bind(holder.boleImage, contentBeen.getHumanImage(), imageOptions);

            holder.boleName.setText(contentBeen.getHumanName());
            // Registered-user rows use the human name and a fixed icon, whatever the entry's
            // userRole.
            holder.createTime.setText(contentBeen.getCreateTime() + " 注册");

            holder.userRole.setImageResource(R.mipmap.zhuceyonghu);
            holder.education_itemmm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Check.isFastClick()) return ;
                    // A new dialog is made for each tap. Back can cancel it but an outside touch
                    // cannot, and onFinished closes it when the request ends.
                    final AVLoadingIndicatorDialog dialog1 = new AVLoadingIndicatorDialog(context);
                    dialog1.setCancelable(true);
                    dialog1.setCanceledOnTouchOutside(false);
                    dialog1.setMessage("Loading");
                    dialog1.show();
                    RequestParams params1 = new RequestParams("https://api.example/person/bole/boleteam/invitaBole");
                    // Every invitation request carries the stored token in the baseTokenInfo
                    // header.
                    params1.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());

                    // The inviting boleId comes from the activity's saved settings and is an empty
                    // string when none is stored; the invited user is this row's userId.
                    params1.addBodyParameter("boleId", teamBoleActivity.userSettings.getString("boleId", ""));
                    params1.addBodyParameter("userId", contentBeen.getUserId());
                    x.http().post(params1, new Callback.CacheCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            Log.e("invitaBole", result);
                            // Gson maps the reply onto AllMoudel, and its message is shown with a
                            // fixed suffix; a reply that cannot be parsed into that shape makes
                            // fromJson throw.
                            AllMoudel authModel = new Gson().fromJson(result.toString(), AllMoudel.class);
                            Toast.makeText(context, authModel.getMsg() + ",请耐心等待", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            // String.valueOf turns a null message into a printable value for the
                            // log; ConnectFailed gets the raw message, which may be null.
                            Log.e("invitaBole", String.valueOf(ex.getMessage()));
                            teamBoleActivity.ConnectFailed(ex.getMessage());
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            // xUtils calls onFinished after success, error or cancel, so the
                            // dialog closes on every outcome.
                            dialog1.dismiss();
                        }

                        @Override
                        public boolean onCache(String result) {
                            // Returning false means no cached body is accepted as the result.
                            return false;
                        }
                    });

                }
            });
        }
        return convertView;
    }

    /**
     * With isPrepend, the current entries go after the new ones and the incoming list becomes the
     * backing list: current [A,B] plus [C] gives [C,A,B]. Otherwise they are appended in place,
     * giving [A,B,C]. The list being extended must be mutable.
     */
    public void update(List<Childbole.DataBean.ContentBean> datas, boolean isPrepend) {
        if (isPrepend) {
            datas.addAll(this.trainListEntities);
            this.trainListEntities = datas;
        } else {
            this.trainListEntities.addAll(datas);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Swaps the reference without copying, so later update and clear calls modify the list passed
     * here.
     */
    public void add(List<Childbole.DataBean.ContentBean> datas) {
        this.trainListEntities = datas;
        this.notifyDataSetChanged();
    }

    /**
     * Empties the shared list without notifying observers; the rows redraw at the next
     * notification.
     */
    public void clear() {
        trainListEntities.clear();
    }
}
