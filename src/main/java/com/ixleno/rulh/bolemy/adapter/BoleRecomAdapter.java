/*
 * Binds recommendation entries to list rows and turns their coded string fields (job attribute,
 * application status, push status, rating flag, one-key invite state) into labels, colours and
 * icons. getView builds every row anew from the entry at that position in mDatas, and add, clear
 * and update replace or edit that list. Tapping a row opens BoleSpeedDetilsActivity with a push or
 * centre id. Tapping an open invite calls getMessage, which posts the key id and, when the reply
 * state is "0", shows the interview details in a bottom dialog. Error display, navigation and
 * phone calls are handed to the BaseActivity given to the constructor.
 */
package com.ixleno.rulh.bolemy.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolemy.bean.Bolerecommend;
import com.ixleno.rulh.bolemy.bean.Interview;
import com.ixleno.rulh.bolemy.ui.BoleSpeedDetilsActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.utils.Utils;
import com.ixleno.rulh.widget.AVLoadingIndicatorDialog;
import com.ixleno.rulh.widget.CircleImageView;
import com.ixleno.rulh.widget.CountDownView;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.common.util.DensityUtil;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * recom数据填充器
 */
public class BoleRecomAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Holds the caller's list by reference, so any change made by update or clear is seen by the
     * caller too, and the reverse.
     */
    List<Bolerecommend.DataEntity.ContentEntity> mDatas;
    /**
     * Used for the countdown view, the countdown click, error and connection-failure display,
     * navigation and calling from the invite dialog.
     */
    public BaseActivity activity;
    /**
     * Built once and shared by every row's avatar load, so each bind uses the same size, corner
     * radius and placeholders.
     */
    public ImageOptions imageOptions;

    public BoleRecomAdapter(Context context, List<Bolerecommend.DataEntity.ContentEntity> mDatas, BaseActivity activity) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mDatas = mDatas;
        this.activity = activity;
        // Avatars are requested as 120dp squares with 5dp corners and centre crop, and touxiang1
        // is shown both while loading and after a failed load.
        imageOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(120), DensityUtil.dip2px(120))
                .setRadius(DensityUtil.dip2px(5))
                // 如果ImageView的大小不是定义为wrap_content, 不要crop.
                .setCrop(true) // 很多时候设置了合适的scaleType也不需要它.
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.touxiang1)//加载中默认显示图片
                .setFailureDrawableId(R.mipmap.touxiang1)//加载失败后默认显示图片
                .setUseMemCache(true)//使用内存缓存
                .setIgnoreGif(false)//是否忽略GIF格式的图片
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
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so ids move when update inserts new entries at the top.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The convertView passed in is not reused, so each call inflates and looks up a fresh row,
        // and no state from an earlier row carries over.
        View view = mInflater.inflate(R.layout.bole_recom_item, null);
        ViewHolder holder = new ViewHolder();
        holder.layout = (LinearLayout) view.findViewById(R.id.layout);
        holder.humanName = (TextView) view.findViewById(R.id.humanName);
        holder.updateTime = (TextView) view.findViewById(R.id.updateTime);
        holder.qzlbgongsibiaozhu = (TextView) view.findViewById(R.id.qzlbgongsibiaozhu);
        holder.centerAudition = (TextView) view.findViewById(R.id.centerAudition);
        holder.lie = (Button) view.findViewById(R.id.lie);
        holder.jobPosition = (TextView) view.findViewById(R.id.jobPosition);
        holder.pingjia = (ImageView) view.findViewById(R.id.pingjia);
        holder.qzlbtouxiang = (CircleImageView) view.findViewById(R.id.qzlbtouxiang);
        holder.sex = (ImageView) view.findViewById(R.id.sex);
        holder.dateDiff = (LinearLayout) view.findViewById(R.id.dateDiff);
        holder.csv3 = (CountDownView) view.findViewById(R.id.csv3);
        holder.keyCommission_ = (LinearLayout) view.findViewById(R.id.keyCommission_);
        holder.keyCommission = (TextView) view.findViewById(R.id.keyCommission);
        view.setTag(holder);


        // Final so the click listeners below can capture the entry of this row.
        final Bolerecommend.DataEntity.ContentEntity data = mDatas.get(position);
        x.image().bind(holder.qzlbtouxiang, data.getHumanImage(), imageOptions);
        holder.humanName.setText(data.getHumanName());
        // Drops the last three characters of the update time, so "12:30:45" shows as "12:30"; the
        // value must be non-null and at least three characters long.
        String time = data.getUpdateTime().substring(0, data.getUpdateTime().length() - 3);
        holder.updateTime.setText(time);
        holder.qzlbgongsibiaozhu.setText(data.getDiplomaName() + " | " + data.getJobWorkYear() + "年");
        holder.jobPosition.setText(data.getEnterName() + " | " + data.getJobPosition());
        // The invite area is handled only for company jobs; urgent and headhunting rows keep the
        // layout's default visibility for keyCommission_.
        if (data.getJobAttribute().equals("0")) {
            //等于0表示公司职位，1表示急聘，其他表示猎聘
            holder.lie.setText("招聘");
            // The invite area is shown whenever a key id exists; the keyInvite value then picks
            // the text, and only the open state "0" gets a click action.
            if (StringUtils.isNotEmpty(data.getKeyId())) {
                holder.keyCommission_.setVisibility(View.VISIBLE);
                if (StringUtils.equals(data.getKeyInvite(), "0")) {
                    holder.keyCommission.setText("面试邀请丨赏金:" + data.getKeyCommission() + "元");
                    holder.keyCommission_.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getMessage(data.getKeyId());
                        }
                    });
                } else if (StringUtils.equals(data.getKeyInvite(), "1")) {
                    holder.keyCommission.setText("获得赏金:" + data.getKeyCommission() + "元");
                } else if (StringUtils.equals(data.getKeyInvite(), "2")) {
                    // State "2" also greys the background, while "1" keeps the default background
                    // and has no click action.
                    holder.keyCommission.setText("未到场");
                    holder.keyCommission_.setBackgroundResource(R.drawable.backbutton_huise_c);
                }
            }

        } else if (data.getJobAttribute().equals("1")) {
            holder.lie.setText("急聘");
        } else {
            holder.lie.setText("猎聘");
        }
        // Only "1" changes the sex icon; any other value keeps the icon set in the layout.
        if (data.getHumanSex().equals("1")) {
            holder.sex.setImageResource(R.mipmap.blxqnv);
        }
        //这是一个应聘 状态
        if (StringUtils.isNotEmpty(data.getCenterAudition())) {
            // The countdown area is hidden first and shown again only for status "2" when its time
            // check passes.
            holder.dateDiff.setVisibility(View.GONE);
            if (data.getCenterAudition().equals("0")) {
                holder.centerAudition.setText("【已投递】");
                holder.centerAudition.setTextColor(Color.parseColor("#B04FC1"));
            } else if (data.getCenterAudition().equals("1")) {
                holder.centerAudition.setText("【被查看】");
                holder.centerAudition.setTextColor(Color.parseColor("#4FC1AA"));
            } else if (data.getCenterAudition().equals("2")) {
                holder.centerAudition.setText("【邀请面试】");
                holder.centerAudition.setTextColor(Color.parseColor("#EFBC42"));

                Log.e("countdowns", Utils.timeStrToSecond(data.getServerDate()) + "----" + Utils.timeStrToSecond(data.getTimingTime()));
                // Both times are converted with Utils.timeStrToSecond, and the countdown is shown
                // only while the server time has not passed the timing time, for example 100
                // against 160 shows it and 170 against 160 does not.
                if (Utils.timeStrToSecond(data.getServerDate()) <= Utils.timeStrToSecond(data.getTimingTime())) {
                    holder.dateDiff.setVisibility(View.VISIBLE);
                    // The start and stop values go to the countdown view in that order, along with
                    // the activity.
                    holder.csv3.setStopTime(Utils.timeStrToSecond(data.getServerDate()), Utils.timeStrToSecond(data.getTimingTime()), activity);
                    holder.dateDiff.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activity.showTimeString();
                        }
                    });
                }
            } else if (data.getCenterAudition().equals("3")) {
                holder.centerAudition.setText("【接受面试】");
                holder.centerAudition.setTextColor(Color.parseColor("#EFBC42"));
            } else if (data.getCenterAudition().equals("4")) {
                holder.centerAudition.setText("【拒绝面试】");
                holder.centerAudition.setTextColor(Color.parseColor("#A6A6A6"));
            }

            // Codes 5 and 6 mean different things by job type: screening failed or passed for
            // company jobs, and unsuitable or succeeded for all other jobs.
            if (data.getJobAttribute().equals("0")) {
                if (data.getCenterAudition().equals("5")) {
                    holder.centerAudition.setText("【简历筛选未通过】");
                    holder.centerAudition.setTextColor(Color.parseColor("#A6A6A6"));
                } else if (data.getCenterAudition().equals("6")) {
                    holder.centerAudition.setText("【简历筛选通过】");
                    holder.centerAudition.setTextColor(Color.parseColor("#4FC1AA"));
                }
            } else {
                if (data.getCenterAudition().equals("5")) {
                    holder.centerAudition.setText("【不合适】");
                    holder.centerAudition.setTextColor(Color.parseColor("#A6A6A6"));
                } else if (data.getCenterAudition().equals("6")) {
                    holder.centerAudition.setText("【已成功】");
                    holder.centerAudition.setTextColor(Color.parseColor("#E95D5D"));
                }
            }
            // Codes 7 to 11 label the same for every job type; a code outside 0 to 11 leaves the
            // text set by the layout.
            if (data.getCenterAudition().equals("7")) {
                holder.centerAudition.setText("【面试中】");
                holder.centerAudition.setTextColor(Color.parseColor("#E95D5D"));
            } else if (data.getCenterAudition().equals("8")) {
                holder.centerAudition.setText("【未到场】");
                holder.centerAudition.setTextColor(Color.parseColor("#E95D5D"));
            } else if (data.getCenterAudition().equals("9")) {
                holder.centerAudition.setText("【面试未通过】");
                holder.centerAudition.setTextColor(Color.parseColor("#E95D5D"));
            }

            else if (data.getCenterAudition().equals("10")) {
                holder.centerAudition.setText("【企业未操作】");
                holder.centerAudition.setTextColor(Color.parseColor("#E95D5D"));
            } else if (data.getCenterAudition().equals("11")) {
                holder.centerAudition.setText("【个人未操作】");
                holder.centerAudition.setTextColor(Color.parseColor("#E95D5D"));
            }
        }
        //这是一个推送 状态
        if (StringUtils.isNotEmpty(data.getPushAccept())) {
            // Runs after the application-status block, so a non-empty push status overrides its
            // label and hides the countdown again; push value "1" keeps whatever text was set
            // before.
            holder.dateDiff.setVisibility(View.GONE);
            if (data.getPushAccept().equals("0")) {
                holder.centerAudition.setText("【待接受】");
                holder.centerAudition.setTextColor(Color.parseColor("#B04FC1"));
            } else if (data.getPushAccept().equals("2")) {
                holder.centerAudition.setText("【已拒绝】");
                holder.centerAudition.setTextColor(Color.parseColor("#A6A6A6"));
            }


        }
        // A null flag hides the rating icon, "0" shows the rated icon, and any other value shows
        // the pending icon.
        if (data.getIsNotScore() != null) {
            if (data.getIsNotScore().equals("0")) {//0已评价
                holder.pingjia.setImageResource(R.mipmap.wdtjyipingjia);
            } else {
                holder.pingjia.setImageResource(R.mipmap.wdtjdaipingjia);
            }
        } else {
            holder.pingjia.setVisibility(View.GONE);
        }

        //跳入详情
        if (StringUtils.isNotEmpty(data.getPushAccept())) {
            // A push entry opens the detail screen with only its push id; it takes priority over a
            // centre id.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap goes on only when Check.isFastClick() returns true, so quick
                    // repeated taps do not start the screen twice.
                    if (!Check.isFastClick()) {
                        return;
                    }
                    mContext.startActivity(new Intent(mContext, BoleSpeedDetilsActivity.class).putExtra("pushId", data.getPushId()));
                }
            });
        } else if (data.getCentreId() != null) {
            // Without a push status, a non-null centre id opens the detail screen with that id and
            // the rating flag; a row with neither has no click action.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!Check.isFastClick()) {
                        return;
                    }
                    mContext.startActivity(new Intent(mContext, BoleSpeedDetilsActivity.class).putExtra("centreId", data.getCentreId()).putExtra("IsNotScore", data.getIsNotScore()));
                }
            });
        }
        return view;


    }

    //接口
    private void getMessage(String keyId) {
        // Shows a cancelable loading dialog that touching outside does not close; onFinished
        // dismisses it whether the request succeeded, failed or was cancelled.
        final AVLoadingIndicatorDialog dialog1=new AVLoadingIndicatorDialog(mContext);
        dialog1.setCancelable(true);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setMessage("Loading");
        dialog1.show();
        // Sends the stored baseTokenInfo as a header and the key id as a body field in a POST.
        RequestParams params = new RequestParams("https://api.jobboard.example/person/bole/onekey/interview");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("keyId", keyId);//	招聘信息Id
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                Log.e("interview", result.toString());
                // The reply is parsed with Gson into Interview; its state and data fields drive
                // the dialog below.
                final Interview interview = new Gson().fromJson(result.toString(), Interview.class);
                // State "0" means success and builds the dialog; any other state goes to
                // activity.Error with the server message.
                if (interview.getState().equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.BottomDialog);
                    //加载dialog 的layout
                    View view = LayoutInflater.from(mContext).inflate(R.layout.activity_inter_view_key,null);

                    final TextView inter_view_time = (TextView) view.findViewById(R.id.inter_view_time);
                    final TextView inter_view_money = (TextView) view.findViewById(R.id.inter_view_money);
                    final TextView inter_view_address = (TextView) view.findViewById(R.id.inter_view_address);
                    final TextView inter_view_remarks = (TextView) view.findViewById(R.id.inter_view_remarks);
                    final TextView inter_view_contacts = (TextView) view.findViewById(R.id.inter_view_contacts);
                    ImageView inter_view_return = (ImageView) view.findViewById(R.id.inter_view_return);
                    final AlertDialog mmd = builder.create();

                    // The view is set before show, and the window width and gravity are changed
                    // after show, on the shown window.
                    mmd.setView(view);
                    mmd.show();
                    LinearLayout todaohang = (LinearLayout) view.findViewById(R.id.todaohang);
                    LinearLayout tocall = (LinearLayout) view.findViewById(R.id.tocall);

                    // Server text is passed through escapeText before Html.fromHtml, so only the
                    // font tags added here act as markup.
                    inter_view_time.setText(Html.fromHtml("面试时间:<font color='#333333'>  " + escapeText(interview.getData().getAuTime()) + "</font>"));
                    inter_view_money.setText(Html.fromHtml("任务赏金:<font color='#333333'>  " + escapeText(interview.getData().getCommission()) + "元</font>"));
                    inter_view_address.setText(Html.fromHtml("面试地点:<font color='#333333'>  " + escapeText(interview.getData().getWorkArdessDe()) + "</font>"));
                    inter_view_contacts.setText(Html.fromHtml("联系人:<font color='#333333'>  " + escapeText(interview.getData().getAuPeople()) + "-" + escapeText(interview.getData().getAuPhone()) + "</font>"));
                    if (StringUtils.isNotEmpty(interview.getData().getAuDescribe())) {
                        inter_view_remarks.setText(Html.fromHtml("面试备注:<font color='#333333'>  " + escapeText(interview.getData().getAuDescribe()) + "</font>"));
                    } else {
                        // An empty or null description shows a fixed no-remarks text instead of
                        // escaped content.
                        inter_view_remarks.setText("面试备注:暂无");
                    }
                    todaohang.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!Check.isFastClick()) {
                                return;
                            }
                            // Passes AuAddressY, then AuAddressX, then the address text to the
                            // activity's navigation method.
                            activity.todaohang(interview.getData().getAuAddressY(), interview.getData().getAuAddressX(), interview.getData().getWorkArdessDe());
                        }
                    });
                    tocall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!Check.isFastClick()) {
                                return;
                            }
                            activity.call(interview.getData().getAuPhone());
                        }
                    });
                    inter_view_return.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mmd.dismiss();
                        }
                    });

                    //一下三句可以改变dialog的宽度
                    Window win = mmd.getWindow();
                    // Sets the dialog width to the full display width, and the gravity call below
                    // anchors it to the bottom of the screen.
                    WindowManager.LayoutParams params = mmd.getWindow().getAttributes();
                    params.width = win.getWindowManager().getDefaultDisplay().getWidth();//宽度为屏幕宽度
                    mmd.getWindow().setAttributes(params);
                    //改变dialog的显示位置为底部
                    win.setGravity(Gravity.BOTTOM);
                } else {
                    // The dialog is not built in this case, and the loading dialog is closed by
                    // onFinished.
                    activity.Error(interview.getState(), interview.getMsg());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Shows only the exception message through the activity.
                activity.ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the loading dialog is always removed
                // when the request ends.
                dialog1.dismiss();
            }

        });

    }

    /**
     * String.valueOf turns a null field into the text "null", which is then shown escaped rather
     * than failing.
     */
    private static String escapeText(Object value) {
        return Html.escapeHtml(String.valueOf(value));
    }

    /**
     * Replaces the whole list instead of appending, then redraws.
     */
    public void add(List<Bolerecommend.DataEntity.ContentEntity> list) {
        mDatas = list;
        this.notifyDataSetChanged();
    }

    /**
     * Empties the shared list in place without notifying the view.
     */
    public void clear() {
        mDatas.clear();
    }

    /**
     * 更新列表
     *
     * @param list  新的数据源
     * @param isTop 新数据插入到头部还是尾部（true：头部； false：尾部）
     */
    public void update(List<Bolerecommend.DataEntity.ContentEntity> list, boolean isTop) {
        // An empty current list is replaced by the incoming list as is, with no duplicate check.
        if (mDatas.isEmpty()) {
            mDatas = list;
        } else {    //有可能数据相同，需要去掉重复数据
            // Removes from the incoming list, which belongs to the caller, every item that equals
            // an item already held; for example [A,B] held and [B,C] given leaves [C].
            for (Bolerecommend.DataEntity.ContentEntity old_data : mDatas) {
                Iterator<Bolerecommend.DataEntity.ContentEntity> iterator = list.iterator();
                while (iterator.hasNext()) {
                    if (old_data.equals(iterator.next())) {
                        iterator.remove();
                    }
                }

            }
            // With isTop the result is new items then old, [C,A,B] in that example, and mDatas
            // becomes the incoming list; otherwise the old list grows to [A,B,C].
            if (isTop) {
                list.addAll(mDatas);
                mDatas = list;
            } else {
                mDatas.addAll(list);
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Holds the looked-up child views of one row and is stored as the row's tag.
     */
    public class ViewHolder {
        LinearLayout layout;
        TextView humanName;
        TextView updateTime;
        TextView qzlbgongsibiaozhu;
        TextView centerAudition;
        Button lie;
        TextView jobPosition;
        ImageView pingjia;
        CircleImageView qzlbtouxiang;
        ImageView sex;
        LinearLayout dateDiff;
        CountDownView csv3;
        LinearLayout keyCommission_;
        TextView keyCommission;

    }
}
