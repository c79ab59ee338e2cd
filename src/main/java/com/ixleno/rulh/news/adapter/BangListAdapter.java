/*
 * Backs a list of news items, each a NewsListBean, and picks one of three row layouts per item
 * from its newsType, newsInvite and newsAudition codes plus the IsNotScore flag. getView recycles
 * rows through per-layout holder objects, fills the date and time columns, and sets the label and
 * icon through setlistlabel. Type-2 rows open a bottom dialog with the interview details.
 * Accepting there posts newsAudition "0" through mianshi, and rejecting opens a second dialog that
 * posts "1" with a note. Both requests finish the host BangInformationActivity on a "0" state and
 * otherwise report back through its Error and ConnectFailed methods. The constructor's string
 * flags (CenterAudition, jobAttribute, IsNotScore, centreId) are read-only inputs that every row
 * and dialog consults.
 */
package com.ixleno.rulh.news.adapter;

import android.app.AlertDialog;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.AllMoudel;
import com.ixleno.rulh.news.bean.Helptricknews;
import com.ixleno.rulh.news.ui.AnonymousEvaluationActivity;
import com.ixleno.rulh.news.ui.BangInformationActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.AVLoadingIndicatorDialog;
import com.ixleno.rulh.widget.CircleImageView;
import com.ixleno.rulh.widget.ContainsEmojiEditText;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.common.util.DensityUtil;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * The adapter never copies or filters mDatas, so the list passed in is the data source, and every
 * bean read here must have non-null code strings because they are compared with equals on the bean
 * side.
 */
public class BangListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Kept by reference: getCount and getItem read it directly, so a null list throws on the first
     * getCount, and changes made by the owner show up only after the ListView is notified.
     */
    List<Helptricknews.DataEntity.NewsListBean> mDatas;
    private String image = "";
    BangInformationActivity activity;
    /**
     * Only the value "0" matters: it routes type-1 rows with newsInvite "3" and newsAudition other
     * than "2" to the TYPE3 layout.
     */
    private String IsNotScore = "";
    private String centreId = "";
    /**
     * The value "0" makes setlistlabel use resume-screening wording for newsInvite "3"; any other
     * value uses interview-result wording.
     */
    public String jobAttribute = "";
    /**
     * Consulted per row. "10", "11" or "8" hide the accept/reject buttons in the detail dialog and
     * leave TYPE3 rows without a click handler. "2" together with newsInvite "2" shows the
     * changeTime strip.
     */
    public String CenterAudition = "";
    /**
     * The three type ids must stay within 0 to getViewTypeCount()-1, because ListView uses them as
     * indexes into its recycle bins.
     */
    private final int TYPE1 = 0;
    private final int TYPE2 = 1;
    private final int TYPE3 = 2;

    /**
     * Builds the xUtils image options: 120dp square images with 5dp rounded corners,
     * center-cropped, using the same placeholder drawable while loading and on failure.
     */
    public ImageOptions imageOptions;//设置圆角imageview的样式

    public BangListAdapter(String centerAudition, String jobAttribute, BangInformationActivity activity, String centreId, String IsNotScore, Context context, List<Helptricknews.DataEntity.NewsListBean> datas, String image) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mDatas = datas;
        this.activity = activity;
        this.CenterAudition = centerAudition;
        this.jobAttribute = jobAttribute;
        this.image = image;
        this.centreId = centreId;
        this.IsNotScore = IsNotScore;
        imageOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(120), DensityUtil.dip2px(120))
                .setRadius(DensityUtil.dip2px(5))
                // 如果ImageView的大小不是定义为wrap_content, 不要crop.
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
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct values getItemViewType can return (TYPE1, TYPE2,
        // TYPE3).
        return 3;
    }

    /**
     * Traced: newsType "1", invite "3", audition "0", IsNotScore "0" gives TYPE3; the same row
     * with audition "2" gives TYPE1; newsType "2" gives TYPE2 whatever the other codes are; any
     * other newsType falls back to TYPE1.
     */
    @Override
    public int getItemViewType(int position) {
        Helptricknews.DataEntity.NewsListBean newsListBean = mDatas.get(position);
        Log.i("getNewsType", newsListBean.getNewsType());
        if (newsListBean.getNewsType().equals("1")) {
            if (newsListBean.getNewsInvite().equals("3")) {
                if (newsListBean.getNewsAudition().equals("2")) {
                    return TYPE1;
                } else {
                    // When IsNotScore is not "0", this branch falls through to the TYPE1 return
                    // below, so only the score flag separates TYPE3 from TYPE1 here.
                    if (IsNotScore.equals("0")) {
                        return TYPE3;
                    }
                }
            }
            return TYPE1;
        } else if (newsListBean.getNewsType().equals("2")) {
            return TYPE2;
        }
        return TYPE1;
    }

    /**
     * The type is computed again on every call. ListView hands back a convertView only from the
     * bin of the same type, so the tag cast in the else branch matches the holder class created
     * for that layout.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        int type = getItemViewType(position);
        ViewHolder holder = null;
        ViewHolder2 holder2 = null;
        ViewHolder3 holder3 = null;
        if (convertView == null) {
            switch (type) {
                case TYPE1:
                    // Inflating with a null parent ignores the root layout params of
                    // centrelist_item; the holder is stored as the view's tag so findViewById runs
                    // once per inflated row.
                    view = mInflater.inflate(R.layout.centrelist_item, null);
                    holder = new ViewHolder();
                    holder.layout = (LinearLayout) view.findViewById(R.id.layout);
                    holder.news_details2_item1_day = (TextView) view.findViewById(R.id.news_details2_item1_day);
                    holder.news_details2_item1_Time = (TextView) view.findViewById(R.id.news_details2_item1_Time);
                    holder.news_details2_item1_description = (TextView) view.findViewById(R.id.news_details2_item1_description);
                    holder.news_details2_item1_head_portrait = (ImageView) view.findViewById(R.id.news_details2_item1_head_portrait);
                    holder.news_details2_item1_Label = (TextView) view.findViewById(R.id.news_details2_item1_Label);
                    view.setTag(holder);
                    break;

                case TYPE2:
                    view = mInflater.inflate(R.layout.centrelist_item2, null);
                    holder2 = new ViewHolder2();
                    holder2.news_details2_item1_day = (TextView) view.findViewById(R.id.news_details2_item1_day);
                    holder2.news_details2_item1_Time = (TextView) view.findViewById(R.id.news_details2_item1_Time);
                    holder2.layout = (RelativeLayout) view.findViewById(R.id.layout);
                    holder2.news_details2_item1_head_portrait = (ImageView) view.findViewById(R.id.news_details2_item1_head_portrait);
                    holder2.news_details2_item1_Label = (TextView) view.findViewById(R.id.news_details2_item1_Label);
                    holder2.news_details2_item1_description = (TextView) view.findViewById(R.id.news_details2_item1_description);
                    holder2.auTime = (TextView) view.findViewById(R.id.auTime);
                    holder2.auPeople = (TextView) view.findViewById(R.id.auPeople);
                    holder2.auDescribe = (TextView) view.findViewById(R.id.auDescribe);
                    holder2.jujue = (TextView) view.findViewById(R.id.jujue);
                    holder2.jieshou = (Button) view.findViewById(R.id.jieshou);
                    holder2.humanImage = (CircleImageView) view.findViewById(R.id.humanImage);
                    holder2.todaohang = (LinearLayout) view.findViewById(R.id.todaohang);
                    holder2.changeTime = (LinearLayout) view.findViewById(R.id.changeTime);
                    holder2.tocall = (LinearLayout) view.findViewById(R.id.tocall);
                    holder2.type = (TextView) view.findViewById(R.id.type);
                    holder2.news_details2_item1 = (TextView) view.findViewById(R.id.news_details2_item1);
                    view.setTag(holder2);
                    break;

                case TYPE3:
                    view = mInflater.inflate(R.layout.centrelist_item3, null);
                    holder3 = new ViewHolder3();
                    holder3.news_details2_item1_head_portrait = (ImageView) view.findViewById(R.id.news_details2_item1_head_portrait);
                    holder3.news_details2_item1_Label = (TextView) view.findViewById(R.id.news_details2_item1_Label);
                    holder3.news_details2_item1_day = (TextView) view.findViewById(R.id.news_details2_item1_day);
                    holder3.news_details2_item1_Time = (TextView) view.findViewById(R.id.news_details2_item1_Time);
                    holder3.news_details2_item1_description = (TextView) view.findViewById(R.id.news_details2_item1_description);
                    holder3.layout = (RelativeLayout) view.findViewById(R.id.layout);
                    holder3.news_details2_item1_jinru = (LinearLayout) view.findViewById(R.id.news_details2_item1_jinru);
                    view.setTag(holder3);
                    break;
                default:
                    break;

            }
        } else {

            // Reuse path: only the holder for the current type is fetched, and the other two stay
            // null, which is why each binding case below touches only its own holder.
            switch (type) {
                case TYPE1:
                    holder = (ViewHolder) view.getTag();
                    break;
                case TYPE2:
                    holder2 = (ViewHolder2) view.getTag();
                    break;
                case TYPE3:
                    holder3 = (ViewHolder3) view.getTag();
                    break;
            }
        }

        switch (type) {

            case TYPE1:
                final Helptricknews.DataEntity.NewsListBean newsListBean = mDatas.get(position);
                // Assumes updateTime is at least 16 characters, shaped like "yyyy-MM-dd HH:mm:ss".
                // Characters 5–9 give "MM-dd" for the day column and 11–15 give "HH:mm" for the
                // time column; a shorter string throws StringIndexOutOfBoundsException.
                holder.news_details2_item1_day.setText(newsListBean.getUpdateTime().substring(5, 10));
                holder.news_details2_item1_Time.setText(newsListBean.getUpdateTime().substring(11, 16));
                holder.news_details2_item1_description.setText(newsListBean.getNewsDescribe());
                setlistlabel(newsListBean.getNewsType(), newsListBean.getNewsInvite(), newsListBean.getNewsAudition(), holder.news_details2_item1_head_portrait, holder.news_details2_item1_Label);

                break;

            case TYPE2:
                final Helptricknews.DataEntity.NewsListBean newsListBean2 = mDatas.get(position);
                holder2.news_details2_item1_day.setText(newsListBean2.getUpdateTime().substring(5, 10));
                holder2.news_details2_item1_Time.setText(newsListBean2.getUpdateTime().substring(11, 16));
                holder2.news_details2_item1_description.setText(newsListBean2.getNewsDescribe());
                setlistlabel(newsListBean2.getNewsType(), newsListBean2.getNewsInvite(), newsListBean2.getNewsAudition(), holder2.news_details2_item1_head_portrait, holder2.news_details2_item1_Label);
                // The changeTime strip is shown only for invited rows (newsInvite "2") while
                // CenterAudition is "2"; its click hands the contact phone to the activity's
                // tocall.
                if (newsListBean2.getNewsInvite().equals("2") && CenterAudition.equals("2")) {
                    holder2.changeTime.setVisibility(View.VISIBLE);
                } else {
                    holder2.changeTime.setVisibility(View.GONE);
                }
                holder2.changeTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("time", "time");
                        activity.tocall(newsListBean2.getAuPhone());
                    }
                });
                // 是否在详情对话框中显示接受/拒绝按钮
                final boolean[] finalShow = {true};
                // The non-short-circuit | evaluates all three equals calls; for booleans the
                // result is the same as with ||.
                if (CenterAudition.equals("10") | CenterAudition.equals("11") | CenterAudition.equals("8")) {
                    finalShow[0] = false;
                }
                // Reset first because a recycled row may still show the remark and status text
                // from a previously bound item.
                holder2.news_details2_item1.setVisibility(View.GONE);
                holder2.type.setText("");
                // newsAudition "0" marks the row accepted and hides the dialog buttons. "1" marks
                // it rejected, shows the remark built from newsDescribe, and also hides the
                // buttons.
                if (newsListBean2.getNewsAudition().equals("0")) {
                    holder2.type.setText("（已接受）");
                    holder2.type.setTextColor(Color.parseColor("#4FC1AA"));
                    finalShow[0] = false;
                }
                if (newsListBean2.getNewsAudition().equals("1")) {
                    holder2.type.setText("已拒绝");
                    holder2.changeTime.setVisibility(View.GONE);
                    holder2.news_details2_item1.setVisibility(View.VISIBLE);
                    holder2.news_details2_item1.setText("备注：" + newsListBean2.getNewsDescribe());
                    holder2.type.setTextColor(Color.parseColor("#FF6C6C"));
                    finalShow[0] = false;
                }
                // A false result from Check.isFastClick ends the click without action; otherwise
                // the detail dialog opens with the flag computed above for this row.
                holder2.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Check.isFastClick()) {

                            return;

                        }
                        notpassConfirm(newsListBean2, finalShow[0]);
                    }
                });
                break;

            case TYPE3:
                final Helptricknews.DataEntity.NewsListBean newsListBean3 = mDatas.get(position);
                holder3.news_details2_item1_day.setText(newsListBean3.getUpdateTime().substring(5, 10));
                holder3.news_details2_item1_Time.setText(newsListBean3.getUpdateTime().substring(11, 16));
                holder3.news_details2_item1_description.setText(newsListBean3.getNewsDescribe());
                setlistlabel(newsListBean3.getNewsType(), newsListBean3.getNewsInvite(), newsListBean3.getNewsAudition(), holder3.news_details2_item1_head_portrait, holder3.news_details2_item1_Label);
                // The jinru entry is hidden only for newsInvite "3" with newsAudition "4"; every
                // other TYPE3 row shows it.
                if (newsListBean3.getNewsInvite().equals("3") && newsListBean3.getNewsAudition().equals("4")) {
                    holder3.news_details2_item1_jinru.setVisibility(View.GONE);
                } else {
                    holder3.news_details2_item1_jinru.setVisibility(View.VISIBLE);
                }
                // For CenterAudition "10", "11" or "8" no listener is attached here. Otherwise a
                // click opens AnonymousEvaluationActivity with the adapter-wide centreId, not a
                // per-row id.
                if ((CenterAudition.equals("10")) | CenterAudition.equals("11") | CenterAudition.equals("8")) {
                } else {
                    holder3.layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!Check.isFastClick()) {
                                return;

                            }
                            mContext.startActivity(new Intent(mContext, AnonymousEvaluationActivity.class).putExtra("centreId", centreId));
                        }
                    });
                }
                break;


        }

        return view;
    }


    /**
     * 对话框
     */
    private void notpassConfirm(final Helptricknews.DataEntity.NewsListBean centreItem, final boolean show) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.BottomDialog);
        View style = LayoutInflater.from(mContext).inflate(R.layout.activity_inter_view, null);
        TextView interViewTime = (TextView) style.findViewById(R.id.inter_view_time);
        TextView interViewAddress = (TextView) style.findViewById(R.id.inter_view_address);
        TextView interViewRemarks = (TextView) style.findViewById(R.id.inter_view_remarks);
        TextView interViewContacts = (TextView) style.findViewById(R.id.inter_view_contacts);
        ImageView interViewReturn = (ImageView) style.findViewById(R.id.inter_view_return);
        LinearLayout jieJu = (LinearLayout) style.findViewById(R.id.jie_ju);
        if (!show) {
            jieJu.setVisibility(View.GONE);
        } else {
            jieJu.setVisibility(View.VISIBLE);
        }
        // The dialog is created and shown before the listeners are bound. This is fine because the
        // listeners attach to views inside the already-inflated style layout.
        final AlertDialog dialog = builder.create();

        dialog.setView(style);
        dialog.show();

        final Button jujue = (Button) style.findViewById(R.id.jujue);
        final Button jieshou = (Button) style.findViewById(R.id.jieshou);
        LinearLayout todaohang = (LinearLayout) style.findViewById(R.id.todaohang);
        LinearLayout tocall = (LinearLayout) style.findViewById(R.id.tocall);

        // Each server value is HTML-escaped before being wrapped in the font tag, so characters
        // like < or & in the data show as text instead of being parsed by Html.fromHtml.
        interViewTime.setText(Html.fromHtml("面试时间:<font color='#333333'>  " + escapeHtml(centreItem.getAuTime()) + "</font>"));
        interViewAddress.setText(Html.fromHtml("面试地点:<font color='#333333'>  " + escapeHtml(centreItem.getWorkArdessDe()) + "</font>"));
        interViewContacts.setText(Html.fromHtml("联系人:<font color='#333333'>  " + escapeHtml(centreItem.getAuPeople()) + "-" + escapeHtml(centreItem.getAuPhone()) + "</font>"));
        // An empty or null auDescribe falls back to the plain "none" remark text rather than an
        // escaped "null".
        if (StringUtils.isNotEmpty(centreItem.getAuDescribe())) {
            interViewRemarks.setText(Html.fromHtml("面试备注:<font color='#333333'>  " + escapeHtml(centreItem.getAuDescribe()) + "</font>"));
        } else {
            interViewRemarks.setText("面试备注:暂无");
        }

        todaohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Check.isFastClick()) {

                    return;

                }
                // Passes the Y coordinate before the X coordinate, plus the address text, in the
                // order the activity's todaohang takes them.
                activity.todaohang(centreItem.getAuAddressY(), centreItem.getAuAddressX(), centreItem.getWorkArdessDe());
            }
        });

        jujue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Check.isFastClick()) {

                    return;

                }
                // Opens the reject-note dialog first and then dismisses this detail dialog, so
                // only the note dialog remains on screen.
                notpassConfirmss(centreItem.getNewsId());
                dialog.dismiss();
            }
        });

        tocall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Check.isFastClick()) {

                    return;

                }
                activity.tocall(centreItem.getAuPhone());
            }
        });

        jieshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Check.isFastClick()) {

                    return;

                }
                // Accepting sends audition code "0". This dialog stays open until mianshi's
                // success path dismisses it, so a failed request leaves it on screen.
                mianshi(dialog, centreItem.getNewsId(), "0", jieshou, jujue);
            }
        });

        interViewReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The window attributes are changed after show(): the width is stretched to the display
        // width and the window is pinned to the bottom edge.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth(); // 宽度设置为屏幕
        dialog.getWindow().setAttributes(p); // 设置生效
        dialogWindow.setGravity(Gravity.BOTTOM); // 设置对话框位置
    }

    /**
     * String.valueOf turns a null value into the text "null" before encoding. TextUtils.htmlEncode
     * then escapes <, >, &, and quotes, so "A<B" becomes "A&lt;B".
     */
    private static String escapeHtml(String text) {
        return TextUtils.htmlEncode(String.valueOf(text));
    }

    /**
     * Shows the rejection dialog for one news id. Its button posts newsAudition "1" with the note
     * typed into newsDescribe to the same receive endpoint that mianshi uses.
     */
    private void notpassConfirmss(final String centreItem1) {

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext, R.style.BottomDialog);
        View style = LayoutInflater.from(mContext).inflate(R.layout.news_details_two_notpassconfirm, null);
        final ImageView interViewReturn = (ImageView) style.findViewById(R.id.inter_view_return);

        final ContainsEmojiEditText newsDescribe = (ContainsEmojiEditText) style.findViewById(R.id.newsDescribe);
        final Button btn = (Button) style.findViewById(R.id.btn);
        final AlertDialog dialog = alertDialog.create();
        dialog.setView(style);
        dialog.show();

        interViewReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A loading indicator covers the request. It can be cancelled with back but not by
                // touching outside, and it is dismissed in onFinished.
                final AVLoadingIndicatorDialog dialog1 = new AVLoadingIndicatorDialog(mContext);
                dialog1.setCancelable(true);
                dialog1.setCanceledOnTouchOutside(false);
                dialog1.setMessage("Loading");
                dialog1.show();
                RequestParams params = new RequestParams("https://service.example/bolefast/helptrick/receive");
                // The stored token goes in the baseTokenInfo header; the form body carries the
                // news id, audition code and note.
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                params.addBodyParameter("newsId", centreItem1);
                params.addBodyParameter("newsAudition", "1");
                params.addBodyParameter("newsDescribe", newsDescribe.getText().toString());
                x.http().post(params, new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        Log.e("main", result.toString());
                        Gson gson = new Gson();
                        AllMoudel entity = gson.fromJson(result.toString(), AllMoudel.class);
                        // State "0" counts as success: a short toast (duration 0 is
                        // Toast.LENGTH_SHORT), closing the note dialog, and finishing the host
                        // activity. Any other state goes to activity.Error with the server
                        // message.
                        if (entity.getState().equals("0")) {

                            Toast.makeText(mContext, "已拒绝面试", 0).show();
                            dialog.dismiss();

                            activity.finish();
                        } else {

                            activity.Error(entity.getState(), entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Network or parse failures reported by xUtils are forwarded as the
                        // exception message to the activity.
                        activity.ConnectFailed(ex.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        dialog1.dismiss();
                    }
                });
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth(); // 宽度设置为屏幕
        dialog.getWindow().setAttributes(p); // 设置生效
        dialogWindow.setGravity(Gravity.BOTTOM); // 设置对话框位置
    }

    /**
     * Holds the child views of centrelist_item for TYPE1 rows, filled once when the row is
     * inflated.
     */
    public class ViewHolder {
        TextView news_details2_item1_day;
        TextView news_details2_item1_Time;
        ImageView news_details2_item1_head_portrait;
        TextView news_details2_item1_description;
        TextView news_details2_item1_Label;
        LinearLayout layout;

    }

    /**
     * Holds the child views of centrelist_item2 for TYPE2 rows. Only the fields assigned in
     * getView's inflate branch are bound to views.
     */
    public class ViewHolder2 {
        TextView news_details2_item1_day;
        TextView news_details2_item1_Time;
        ImageView news_details2_item1_head_portrait;
        TextView news_details2_item1_description;
        TextView news_details2_item1_Label;
        RelativeLayout layout;
        TextView chenggong_t;
        TextView updateTime;
        TextView auTime;
        TextView auPeople;
        TextView auDescribe;
        TextView workArdessDe;
        TextView newsDescribe;
        TextView jujue;
        Button jieshou;
        TextView news_details2_item1;
        CircleImageView humanImage;
        TextView type;
        LinearLayout todaohang;
        LinearLayout changeTime;
        LinearLayout tocall;


    }

    /**
     * Holds the child views of centrelist_item3 for TYPE3 rows, including the jinru entry whose
     * visibility depends on the row's codes.
     */
    public class ViewHolder3 {
        TextView news_details2_item1_day;
        TextView news_details2_item1_Time;
        ImageView news_details2_item1_head_portrait;
        TextView news_details2_item1_description;
        TextView news_details2_item1_Label;
        RelativeLayout layout;
        TextView updateTime;

        TextView newsDescribe;
        Button jieshou;
        CircleImageView humanImage;
        LinearLayout news_details2_item1_jinru;


    }

    /**
     * Posts the given audition code for newsId behind a loading indicator. On state "0" it toasts,
     * dismisses the passed detail dialog and finishes the activity; other states go to
     * activity.Error and failures to ConnectFailed.
     */
    public void mianshi(final AlertDialog dialog, String newsId, String type, final Button jieshou, final TextView jujue) {
        final AVLoadingIndicatorDialog dialog1 = new AVLoadingIndicatorDialog(mContext);
        dialog1.setCancelable(true);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setMessage("Loading");
        dialog1.show();
        RequestParams params = new RequestParams("https://service.example/bolefast/helptrick/receive");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("newsId", newsId);
        params.addBodyParameter("newsAudition", type);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.e("main", result.toString());
                Gson gson = new Gson();
                final AllMoudel entity = gson.fromJson(result.toString(), AllMoudel.class);
                if (entity.getState().equals("0")) {

                    Toast.makeText(mContext, "已接受面试", 0).show();
                    dialog.dismiss();
                    activity.finish();
                } else {

                    activity.Error(entity.getState(), entity.getMsg());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                activity.ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dialog1.dismiss();
            }
        });
    }

    /**
     * The label and icon are reset first because rows are recycled, and the later checks only
     * overwrite what matches. Traced: invite "2" with audition "5" gives the invite-to-interview
     * label. Invite "3" with jobAttribute "1" and audition "2" falls to the in-interview label.
     * Invite "3" with jobAttribute "0" and audition "2" keeps the empty label and default icon.
     */
    public void setlistlabel(String type, String newsInvite, String newsAudition, ImageView imageView, TextView textView) {
        textView.setText("");
        imageView.setImageResource(R.mipmap.msxqyitoudi);
        if (newsInvite.equals("0")) {
            textView.setText("已推荐");
            imageView.setImageResource(R.mipmap.msxqyitoudi);
        }
        if (newsInvite.equals("1")) {
            textView.setText("不合适");
            imageView.setImageResource(R.mipmap.msxqbuheshi);
        }
        if (newsInvite.equals("2")) {
            // For invited rows, audition "1" and "2" clear the text but keep the default icon set
            // above.
            if (newsAudition.equals("0")) {
                textView.setText("待面试");
                imageView.setImageResource(R.mipmap.msxqyaomianshi);
            } else if (newsAudition.equals("1")) {
                textView.setText("");
            } else if (newsAudition.equals("2")) {
                textView.setText("");
            } else {
                textView.setText("邀面试");
                imageView.setImageResource(R.mipmap.msxqyaomianshi);
            }
        }


        // The second block runs after the first and handles only newsInvite "3". jobAttribute "0"
        // uses resume-screening pass/fail wording for codes "0" and "1", while other jobAttribute
        // values use interview pass/fail wording for the same codes.
        if (jobAttribute.equals("0")) {
            if (newsInvite.equals("3")) {
                if (newsAudition.equals("0")) {
                    textView.setText("简历筛选未通过");
                    imageView.setImageResource(R.mipmap.msxqbuheshi);
                } else if (newsAudition.equals("1")) {
                    textView.setText("简历筛选通过");
                    imageView.setImageResource(R.mipmap.msxqtongguo);
                } else if (newsAudition.equals("3")) {
                    textView.setText("未到场");
                    imageView.setImageResource(R.mipmap.msxqbuheshi);
                } else if (newsAudition.equals("4")) {
                    textView.setText("未操作");
                    imageView.setImageResource(R.mipmap.msxqbuheshi);
                }
            }
        } else {
            // Unlike the screening branch, this branch has a catch-all else, so every unlisted
            // audition code for newsInvite "3" shows the in-interview label.
            if (newsInvite.equals("3")) {
                if (newsAudition.equals("0")) {
                    textView.setText("面试未通过");
                    imageView.setImageResource(R.mipmap.msxqbuheshi);
                } else if (newsAudition.equals("1")) {
                    textView.setText("面试通过");
                    imageView.setImageResource(R.mipmap.msxqtongguo);
                } else if (newsAudition.equals("3")) {
                    textView.setText("未到场");
                    imageView.setImageResource(R.mipmap.msxqbuheshi);
                } else if (newsAudition.equals("4")) {
                    textView.setText("未操作");
                    imageView.setImageResource(R.mipmap.msxqbuheshi);
                } else {
                    textView.setText("面试中");
                    imageView.setImageResource(R.mipmap.msxqmianshizhong);
                }
            }

        }

    }

}
