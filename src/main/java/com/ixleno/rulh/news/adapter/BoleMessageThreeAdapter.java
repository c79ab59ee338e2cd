/*
 * Shows list entries as rows and, for one-key invitations, fetches interview details when asked.
 * getView turns each entry's status and job attribute into a coloured status label, a job-type
 * label, an optional countdown and an optional reward line. A tap on the row opens
 * BoleBangDetilsActivity with the entry's boleHelpId. A tap on the reward line calls getMessage,
 * which posts the key id with the stored token; when the reply's state is "0" it shows the details
 * in a bottom dialog whose buttons hand navigation and calling to the hosting BaseActivity. mDatas
 * is managed by add, clear and update as in BoleMessageOneAdapter, except that clear here also
 * redraws.
 */
package com.ixleno.rulh.news.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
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
import com.ixleno.rulh.bolemy.bean.Interview;
import com.ixleno.rulh.news.bean.Helptrickget;
import com.ixleno.rulh.news.ui.BoleBangDetilsActivity;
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

public class BoleMessageThreeAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    List<Helptrickget.DataBean.ContentBean> mDatas;
    public ImageOptions imageOptions;
    /**
     * The hosting screen receives the countdown, the countdown-tap callback, navigation, calls and
     * error reports. The callbacks from getMessage reach it after the request returns.
     */
    public BaseActivity activity;

    public BoleMessageThreeAdapter(Context context, List<Helptrickget.DataBean.ContentBean> mDatas, BaseActivity activity) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mDatas = mDatas;
        this.activity=activity;

        // Same image options as the other adapter: a 120dp centre-cropped square with 5dp radius,
        // the touxiang1 mipmap while loading and on failure, and memory caching.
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

    /**
     * Holds the looked-up child views of one row. It is created fresh for each getView call and
     * attached as the row tag.
     */
    public class ViewHolder {
        TextView pushDesc;
        TextView pushAccept;
        TextView boleName;
        CircleImageView boleImage;
        TextView updateTime;
        LinearLayout layout;
        Button lie;
        LinearLayout dateDiff;
        CountDownView csv3;
        LinearLayout keyCommission_;
        TextView keyCommission;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int arg0) {
        return mDatas.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A new row is inflated on every call with no parent, so no view state carries over from
        // an earlier row.
        convertView = mInflater.inflate(R.layout.bole_messagethree_item, null);
        final ViewHolder holder = new ViewHolder();
        holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
        holder.pushAccept = (TextView) convertView
                .findViewById(R.id.pushAccept);
        holder.boleName = (TextView) convertView.findViewById(R.id.boleName);
        holder.pushDesc = (TextView) convertView.findViewById(R.id.pushDesc);
        holder.updateTime = (TextView) convertView.findViewById(R.id.updateTime);
        holder.boleImage = (CircleImageView) convertView.findViewById(R.id.boleImage);
        holder.lie = (Button) convertView.findViewById(R.id.lie);
        holder.dateDiff = (LinearLayout) convertView.findViewById(R.id.dateDiff);
        holder.csv3 = (CountDownView) convertView.findViewById(R.id.csv3);
        holder.keyCommission_=convertView.findViewById(R.id.keyCommission_);
        holder.keyCommission=convertView.findViewById(R.id.keyCommission);
        convertView.setTag(holder);
        final Helptrickget.DataBean.ContentBean item = mDatas.get(i);
        x.image().bind(holder.boleImage, item.getEnterLogo(), imageOptions);
        // Drop the seconds part of the timestamp
        String updateTime = item.getUpdateTime().substring(0, item.getUpdateTime().length() - 3);
        holder.updateTime.setText(updateTime);
        // With an empty status, none of the label, countdown, job-type or reward logic runs, so
        // those views keep their layout defaults. Otherwise the countdown container is hidden
        // first and can only become visible again for status "2".
        if (StringUtils.isNotEmpty(item.getStatus())) {
            holder.dateDiff.setVisibility(View.GONE);
            // Three passes set the label, all testing the same status: codes 0 to 4 here, then 6
            // and 7 depending on job attribute, then 5 and 8 to 10. A code that none of them
            // matches leaves the layout's default text.
            if (item.getStatus().equals("0")) {
                holder.pushAccept.setText("\u3010\u5f85\u53cd\u9988\u3011");
                holder.pushAccept.setTextColor(Color.parseColor("#B04FC1"));
            } else if (item.getStatus().equals("1")) {
                holder.pushAccept.setText("\u3010\u4e0d\u5408\u9002\u3011");
                holder.pushAccept.setTextColor(Color.parseColor("#A6A6A6"));
            } else if (item.getStatus().equals("2")) {
                holder.pushAccept.setText("\u3010\u9080\u8bf7\u9762\u8bd5\u3011");
                holder.pushAccept.setTextColor(Color.parseColor("#EFBC42"));
                Log.e("countdowns",Utils.timeStrToSecond(item.getServerDate())+"----"+Utils.timeStrToSecond(item.getTimingTime()));
                // Show the countdown only while the deadline has not passed
                if (Utils.timeStrToSecond(item.getServerDate())<=Utils.timeStrToSecond(item.getTimingTime())){
                    holder.dateDiff.setVisibility(View.VISIBLE);
                    // Passes both converted times and the activity to the countdown view. Because
                    // the check above uses <=, equal times still show the countdown.
                    holder.csv3.setStopTime(Utils.timeStrToSecond(item.getServerDate()),
                            Utils.timeStrToSecond(item.getTimingTime()),activity);
                    holder.dateDiff.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.showTimeString();
                        }
                    });
                }


            } else if (item.getStatus().equals("3")) {
                holder.pushAccept.setText("\u3010\u63a5\u53d7\u9762\u8bd5\u3011");
                holder.pushAccept.setTextColor(Color.parseColor("#EFBC42"));
            } else if (item.getStatus().equals("4")) {
                holder.pushAccept.setText("\u3010\u62d2\u7edd\u9762\u8bd5\u3011");
                holder.pushAccept.setTextColor(Color.parseColor("#A6A6A6"));
            }
            // Job attribute "0" has its own wording and colours for codes 6 and 7. Every other
            // attribute, including "1", uses a second set in which code 7 is red #E95D5D instead
            // of green.
            if (item.getJobAttribute().equals("0")) {
                if (item.getStatus().equals("6")) {
                    holder.pushAccept.setText("\u3010\u7b80\u5386\u7b5b\u9009\u672a\u901a\u8fc7\u3011");
                    holder.pushAccept.setTextColor(Color.parseColor("#A6A6A6"));
                } else if (item.getStatus().equals("7")) {
                    holder.pushAccept.setText("\u3010\u7b80\u5386\u7b5b\u9009\u901a\u8fc7\u3011");
                    holder.pushAccept.setTextColor(Color.parseColor("#4FC1AA"));
                }
            } else {
                if (item.getStatus().equals("6")) {
                    holder.pushAccept.setText("\u3010\u672a\u901a\u8fc7\u3011");
                    holder.pushAccept.setTextColor(Color.parseColor("#A6A6A6"));
                } else if (item.getStatus().equals("7")) {
                    holder.pushAccept.setText("\u3010\u5df2\u901a\u8fc7\u3011");
                    holder.pushAccept.setTextColor(Color.parseColor("#E95D5D"));
                }
            }
            if (item.getStatus().equals("5")) {
                holder.pushAccept.setText("\u3010\u9762\u8bd5\u4e2d\u3011");
                holder.pushAccept.setTextColor(Color.parseColor("#E95D5D"));
            } else if (item.getStatus().equals("8")) {
                holder.pushAccept.setText("\u3010\u672a\u5230\u573a\u3011");
                holder.pushAccept.setTextColor(Color.parseColor("#E95D5D"));
            } else if (item.getStatus().equals("9")) {
                holder.pushAccept.setText("\u3010\u4f01\u4e1a\u672a\u64cd\u4f5c\u3011");
                holder.pushAccept.setTextColor(Color.parseColor("#E95D5D"));
            } else if (item.getStatus().equals("10")) {
                holder.pushAccept.setText("\u3010\u4f2f\u4e50\u672a\u64cd\u4f5c\u3011");
                holder.pushAccept.setTextColor(Color.parseColor("#E95D5D"));
            }
            // The job-type label maps "0", "1" and any other value to three fixed texts. Only "0"
            // can show the reward line, and only when the key id is non-empty.
            if (item.getJobAttribute().equals("0")) {
                holder.lie.setText("\u62db\u8058");
                if (StringUtils.isNotEmpty(item.getKeyId())){
                    holder.keyCommission_.setVisibility(View.VISIBLE);
                    // Only invite state "0" makes the reward line clickable, fetching details for
                    // this entry's key id. States "1" and "2" only change the text, and "2" also
                    // swaps the background. Any other state shows the line with its layout text.
                    if (StringUtils.equals(item.getKeyInvite(),"0")){
                        holder.keyCommission.setText("\u9762\u8bd5\u9080\u8bf7\u4e28\u8d4f\u91d1:"+item.getKeyCommission()+"\u5143");
                        holder.keyCommission_.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getMessage(item.getKeyId());
                            }
                        });
                    }else if (StringUtils.equals(item.getKeyInvite(),"1")){
                        holder.keyCommission.setText("\u83b7\u5f97\u8d4f\u91d1:"+item.getKeyCommission()+"\u5143");

                    }else if (StringUtils.equals(item.getKeyInvite(),"2")){
                        holder.keyCommission.setText("\u672a\u5230\u573a");
                        holder.keyCommission_.setBackgroundResource(R.drawable.backbutton_huise_c);

                    }
                }
            } else if (item.getJobAttribute().equals("1")) {
                holder.lie.setText("\u6025\u8058");
            } else {
                holder.lie.setText("\u730e\u8058");
            }
        }
        // The heading is "function | start-end". A null part prints as the word "null" through
        // string concatenation.
        holder.boleName.setText(item.getWorkFunctionName() + " | " + item.getFullPayStartName() + "-" + item.getFullPayEndName());
        holder.pushDesc.setText(item.getEnterName());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row continues only when Check.isFastClick returns true; otherwise the tap is
                // dropped.
                if (!Check.isFastClick()){
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, BoleBangDetilsActivity.class);
                // Starting an activity from a Context that is not an Activity requires this
                // new-task flag, and mContext is only typed as Context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("boleHelpId", item.getBoleHelpId());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Replaces the list reference, so the old entries are discarded, not appended to.
     */
    public void add(List<Helptrickget.DataBean.ContentBean> list) {
        mDatas = list;
        notifyDataSetChanged();
    }

    /**
     * Empties the held list in place, which may be the caller's list, and then redraws.
     */
    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * Merges new items into the list, dropping those already present.
     *
     * @param isLoadMore true puts the new items before the current ones
     */
    public void update(List<Helptrickget.DataBean.ContentBean> list, boolean isLoadMore) {
        // Same merge as in BoleMessageOneAdapter. Incoming duplicates are removed from the
        // caller's list, and the remaining items go in front of the held ones on load-more or
        // after them otherwise.
        if (mDatas.isEmpty()) {
            mDatas = list;
        } else {
            Iterator<Helptrickget.DataBean.ContentBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                Helptrickget.DataBean.ContentBean item = iterator.next();
                for (Helptrickget.DataBean.ContentBean bean : mDatas) {
                    if (bean.equals(item)) {
                        iterator.remove();
                        break;
                    }
                }
            }
            if (isLoadMore) {
                list.addAll(mDatas);
                mDatas = list;
            } else {
                mDatas.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * String.valueOf turns null into the text "null". HTML escaping makes server values show as
     * literal text inside the markup given to Html.fromHtml below.
     */
    private static String htmlText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    // Loads the interview details of a one-key invitation and shows them in a bottom dialog
    private void getMessage(String keyId) {
        // Back can cancel the loading dialog, but touching outside cannot. onFinished closes it
        // however the request ends.
        final AVLoadingIndicatorDialog loading = new AVLoadingIndicatorDialog(mContext);
        loading.setCancelable(true);
        loading.setCanceledOnTouchOutside(false);
        loading.setMessage("Loading");
        loading.show();
        RequestParams params = new RequestParams(
                "https://api.example/person/bole/onekey/interview");
        // The token is read from SharedPrefer at call time and sent as the baseTokenInfo header,
        // with the key id as a form body parameter.
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("keyId", keyId);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(final String response) {
                Log.e("interview", response.toString());
                // The whole response body is parsed into Interview. State "0" shows the dialog;
                // any other state passes its state and message to activity.Error.
                final Interview interview = new Gson().fromJson(response.toString(), Interview.class);
                if (interview.getState().equals("0")) {
                    final Dialog bottomDialog = new Dialog(mContext, R.style.BottomDialog);
                    View contentView = LayoutInflater.from(mContext).inflate(R.layout.activity_inter_view_key, null);
                    TextView time = (TextView) contentView.findViewById(R.id.inter_view_time);
                    TextView money = (TextView) contentView.findViewById(R.id.inter_view_money);
                    TextView address = (TextView) contentView.findViewById(R.id.inter_view_address);
                    TextView remarks = (TextView) contentView.findViewById(R.id.inter_view_remarks);
                    TextView contacts = (TextView) contentView.findViewById(R.id.inter_view_contacts);
                    ImageView returnBole = (ImageView) contentView.findViewById(R.id.inter_view_return);
                    bottomDialog.setContentView(contentView);
                    LinearLayout todaohang_l = (LinearLayout) contentView.findViewById(R.id.todaohang);
                    LinearLayout tocall_l = (LinearLayout) contentView.findViewById(R.id.tocall);
                    // Each line is a fixed caption followed by the escaped server value inside a
                    // #333333 font tag.
                    time.setText(Html.fromHtml("\u9762\u8bd5\u65f6\u95f4:<font color='#333333'>  " + htmlText(interview.getData().getAuTime()) + "</font>"));
                    money.setText(Html.fromHtml("\u4efb\u52a1\u8d4f\u91d1:<font color='#333333'>  " + htmlText(interview.getData().getCommission()) + "\u5143" + "</font>"));
                    address.setText(Html.fromHtml("\u9762\u8bd5\u5730\u70b9:<font color='#333333'>  " + htmlText(interview.getData().getWorkArdessDe()) + "</font>"));

                    contacts.setText(Html.fromHtml("\u8054\u7cfb\u4eba:<font color='#333333'>  " + htmlText(interview.getData().getAuPeople()) + "-" + htmlText(interview.getData().getAuPhone()) + "</font>"));
                    // Falls back to a fixed plain-text remark when the description is null or
                    // empty.
                    if (StringUtils.isNotEmpty(interview.getData().getAuDescribe())) {
                        remarks.setText(Html.fromHtml("\u9762\u8bd5\u5907\u6ce8:<font color='#333333'>  " + htmlText(interview.getData().getAuDescribe()) + "</font>"));
                    } else {
                        remarks.setText("\u9762\u8bd5\u5907\u6ce8:\u6682\u65e0");
                    }
                    todaohang_l.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!Check.isFastClick()){
                                return;
                            }
                            // Passes the Y coordinate first, then X, then the address text, in the
                            // argument order todaohang takes.
                            activity.todaohang(interview.getData().getAuAddressY(), interview.getData().getAuAddressX(),
                                    interview.getData().getWorkArdessDe());
                        }
                    });
                    tocall_l.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!Check.isFastClick()){
                                return;
                            }
                            Log.e("interview",interview.getData().getAuPhone());
                            activity.call(interview.getData().getAuPhone());
                        }
                    });
                    returnBole.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomDialog.dismiss();
                        }
                    });
                    // Touching outside does not close the sheet; the return icon does, and back
                    // does too because the dialog stays cancelable.
                    bottomDialog.setCanceledOnTouchOutside(false);
                    // Pins the dialog to the bottom, removes the decor padding and sets width to
                    // MATCH_PARENT so the sheet spans the full screen width.
                    bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
                    Window window = bottomDialog.getWindow();
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(lp);
                    bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                    bottomDialog.show();
                } else {
                    activity.Error(interview.getState(), interview.getMsg());
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Network and HTTP failures pass the throwable's message to
                // activity.ConnectFailed. The loading dialog is still closed in onFinished.
                activity.ConnectFailed(throwable.getMessage());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                loading.dismiss();
            }
        });
    }
}
