/*
 * Binds a list of centre news entries into three row layouts, picking one per entry from its
 * newsType, newsInvite and newsAudition codes and the adapter-wide IsNotScore flag. getView reuses
 * inflated rows through tagged holder objects, fills the date and time from updateTime, and hands
 * the status label and icon to setlistlabel, which also reads JobAttribute. Tapping a type-2 row
 * opens a bottom dialog, notpassConfirm, with interview details and buttons to accept, decline,
 * navigate or call. Declining opens a second dialog, notpassConfirmss, that collects a remark.
 * Accept and decline both post newsId and newsAudition through xUtils, parse the reply into
 * AllMoudel with Gson, and finish the host activity when state is "0".
 */
package com.ixleno.rulh.news.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.Display;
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
import com.ixleno.rulh.news.bean.Newslistget;
import com.ixleno.rulh.news.ui.AnonymousEvaluationActivity;
import com.ixleno.rulh.news.ui.DetailsRecruitmentInformationActivity;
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
 * Every row decision compares these constructor strings and the entry fields to fixed string codes
 * with equals. A null in any field that a branch reaches throws NullPointerException while the row
 * is being bound.
 */
public class CentreListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Kept as the reference passed to the constructor, so getCount, getItem and getView always
     * read the caller's current list.
     */
    List<Newslistget.DataEntity.CentreListEntity> mDatas;
    /**
     * ListView uses these values as indexes into its recycle pools, so they must stay in the range
     * 0 to getViewTypeCount() - 1, which is 0 to 2.
     */
    private final int TYPE1 = 0;
    private final int TYPE2 = 1;
    private final int TYPE3 = 2;
    /**
     * Host for every action that leaves the adapter: tocall, todaohang, finish, and the Error and
     * ConnectFailed reporting.
     */
    DetailsRecruitmentInformationActivity activity;
    public ImageOptions imageOptions;
    private String image = "";
    private String IsNotScore = "";
    private String JobAttribute = "";
    private String centreId = "";

    /**
     * The values "8", "10" and "11" turn off actions. They hide the accept and decline buttons in
     * the dialog and stop type-3 rows from opening the evaluation screen.
     */
    private String CenterAudition = "";

    /**
     * Stores the arguments as given, with n kept in image. It also builds a reusable xUtils
     * ImageOptions that loads a 120dp square centre-cropped image with 5dp corners and uses
     * touxiang1 while loading and on failure.
     */
    public CentreListAdapter(String CenterAudition, String JobAttribute, DetailsRecruitmentInformationActivity activity, String centreId, String IsNotScore, Context ctx, List<Newslistget.DataEntity.CentreListEntity> datas, String n) {

        mInflater = LayoutInflater.from(ctx);
        mContext = ctx;
        mDatas = datas;
        this.activity = activity;
        this.JobAttribute = JobAttribute;
        this.image = n;
        this.CenterAudition = CenterAudition;
        this.centreId = centreId;
        this.IsNotScore = IsNotScore;
        imageOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(120), DensityUtil.dip2px(120))
                .setRadius(DensityUtil.dip2px(5))
                .setCrop(true)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.touxiang1)
                .setFailureDrawableId(R.mipmap.touxiang1)
                .setUseMemCache(true)
                .setIgnoreGif(false)

                /* 设置成圆形图片 */
                .setCircular(false)

                /* 设置得到图片的方形 */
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
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return, which are TYPE1,
        // TYPE2 and TYPE3.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: newsType "1" with invite "3", audition "0" and IsNotScore "0" gives TYPE3. The
        // same entry with audition "2" gives TYPE1, and with IsNotScore "1" it also gives TYPE1.
        // newsType "2" always gives TYPE2, and any other newsType falls back to TYPE1.
        Newslistget.DataEntity.CentreListEntity cc = mDatas.get(position);
        Log.i("getNewsType", cc.getNewsType());
        if (cc.getNewsType().equals("1")) {

            //是面试
            if (cc.getNewsInvite().equals("3")) {

                if (cc.getNewsAudition().equals("2")) {
                    return TYPE1;
                } else if (IsNotScore.equals("0")) {
                    return TYPE3;
                } else {
                    return TYPE1;
                }
            } else {
                return TYPE1;
            }
        } else if (cc.getNewsType().equals("2")) {
            return TYPE2;
        } else {
            return TYPE1;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type is computed once and used for inflation, for holder lookup and for binding, so
        // the three stay in step. ListView passes back only a convertView of the same type, so the
        // getTag casts below match the holder class that was stored.
        int type = getItemViewType(position);
        ViewHolder holder = null;
        ViewHolder2 holder2 = null;
        ViewHolder3 holder3 = null;
        // A fresh row is inflated from the layout for its type. Its child views are looked up once
        // and cached in a holder saved as the view tag, so recycled rows skip findViewById.
        if (convertView == null) {
            switch (type) {
                case TYPE1:
                    convertView = mInflater.inflate(R.layout.centrelist_item, null);
                    holder = new ViewHolder();
                    holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
                    holder.news_details2_item1_day = (TextView) convertView.findViewById(R.id.news_details2_item1_day);
                    holder.news_details2_item1_Time = (TextView) convertView.findViewById(R.id.news_details2_item1_Time);
                    holder.news_details2_item1_description = (TextView) convertView.findViewById(R.id.news_details2_item1_description);
                    holder.news_details2_item1_head_portrait = (ImageView) convertView.findViewById(R.id.news_details2_item1_head_portrait);
                    holder.news_details2_item1_Label = (TextView) convertView.findViewById(R.id.news_details2_item1_Label);
                    convertView.setTag(holder);
                    break;
                case TYPE2:
                    convertView = mInflater.inflate(R.layout.centrelist_item2, null);
                    holder2 = new ViewHolder2();
                    holder2.news_details2_item1_day = (TextView) convertView.findViewById(R.id.news_details2_item1_day);
                    holder2.news_details2_item1_Time = (TextView) convertView.findViewById(R.id.news_details2_item1_Time);
                    holder2.layout = (RelativeLayout) convertView.findViewById(R.id.layout);
                    holder2.news_details2_item1_head_portrait = (ImageView) convertView.findViewById(R.id.news_details2_item1_head_portrait);
                    holder2.news_details2_item1_Label = (TextView) convertView.findViewById(R.id.news_details2_item1_Label);
                    holder2.news_details2_item1_description = (TextView) convertView.findViewById(R.id.news_details2_item1_description);
                    holder2.auTime = (TextView) convertView.findViewById(R.id.auTime);
                    holder2.auPeople = (TextView) convertView.findViewById(R.id.auPeople);
                    holder2.auDescribe = (TextView) convertView.findViewById(R.id.auDescribe);


                    holder2.jujue = (TextView) convertView.findViewById(R.id.jujue);
                    holder2.jieshou = (Button) convertView.findViewById(R.id.jieshou);
                    holder2.humanImage = (CircleImageView) convertView.findViewById(R.id.humanImage);

                    holder2.todaohang = (LinearLayout) convertView.findViewById(R.id.todaohang);
                    holder2.tocall = (LinearLayout) convertView.findViewById(R.id.tocall);
                    holder2.type = (TextView) convertView.findViewById(R.id.type);
                    holder2.news_details2_item1 = (TextView) convertView.findViewById(R.id.news_details2_item1);
                    holder2.changeTime = (LinearLayout) convertView.findViewById(R.id.changeTime);


                    convertView.setTag(holder2);
                    break;
                case TYPE3:
                    convertView = mInflater.inflate(R.layout.centrelist_item3, null);
                    holder3 = new ViewHolder3();
                    holder3.news_details2_item1_head_portrait = (ImageView) convertView.findViewById(R.id.news_details2_item1_head_portrait);
                    holder3.news_details2_item1_Label = (TextView) convertView.findViewById(R.id.news_details2_item1_Label);
                    holder3.news_details2_item1_day = (TextView) convertView.findViewById(R.id.news_details2_item1_day);
                    holder3.news_details2_item1_Time = (TextView) convertView.findViewById(R.id.news_details2_item1_Time);
                    holder3.news_details2_item1_description = (TextView) convertView.findViewById(R.id.news_details2_item1_description);
                    holder3.layout = (RelativeLayout) convertView.findViewById(R.id.layout);

                    holder3.news_details2_item1_jinru = (LinearLayout) convertView.findViewById(R.id.news_details2_item1_jinru);

                    convertView.setTag(holder3);
                    break;
            }

        } else {

            // On reuse, only the holder that matches the type is pulled from the tag. The other
            // two holder variables stay null and are not touched by the binding switch.
            switch (type) {
                case TYPE1:
                    holder = (ViewHolder) convertView.getTag();
                    break;
                case TYPE2:
                    holder2 = (ViewHolder2) convertView.getTag();
                    break;
                case TYPE3:
                    holder3 = (ViewHolder3) convertView.getTag();
                    break;


            }
        }

        // Binding runs for new and recycled rows alike. Every view whose state depends on the
        // entry must therefore be set, or reset, here.
        switch (type) {
            case TYPE1:
                Newslistget.DataEntity.CentreListEntity cc = mDatas.get(position);
                // Day text comes from characters 5 to 9 of updateTime and time text from
                // characters 11 to 15. updateTime must be at least 16 characters long, or
                // substring throws StringIndexOutOfBoundsException during binding.
                holder.news_details2_item1_day.setText(cc.getUpdateTime().substring(5, 10));
                holder.news_details2_item1_Time.setText(cc.getUpdateTime().substring(11, 16));
                holder.news_details2_item1_description.setText(cc.getNewsDescribe());
                setlistlabel(cc.getNewsInvite(), cc.getNewsAudition(), holder.news_details2_item1_head_portrait, holder.news_details2_item1_Label);
                break;
            case TYPE2:
                // Declared final because the click listeners below capture it, and each listener
                // keeps its own entry after the row is rebound.
                final Newslistget.DataEntity.CentreListEntity ccc = mDatas.get(position);
                holder2.news_details2_item1_day.setText(ccc.getUpdateTime().substring(5, 10));
                holder2.news_details2_item1_Time.setText(ccc.getUpdateTime().substring(11, 16));
                holder2.news_details2_item1_description.setText(ccc.getNewsDescribe());
                setlistlabel(ccc.getNewsInvite(), ccc.getNewsAudition(), holder2.news_details2_item1_head_portrait, holder2.news_details2_item1_Label);
                boolean show;
                // The change-time strip is only made visible for invite "2" while the centre state
                // is "2", and hidden otherwise.
                if (ccc.getNewsInvite().equals("2") && CenterAudition.equals("2")) {
                    holder2.changeTime.setVisibility(View.VISIBLE);
                } else {
                    holder2.changeTime.setVisibility(View.GONE);
                }

                // The listener is attached whether or not the strip is visible. A tap calls the
                // host's tocall with the entry's auPhone.
                holder2.changeTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        activity.tocall(ccc.getAuPhone());
                    }
                });
                // The non-short-circuit | evaluates all three equals calls, but the result matches
                // ||. show starts false for CenterAudition "8", "10" or "11" and true for anything
                // else.
                if (CenterAudition.equals("10") | CenterAudition.equals("11") | CenterAudition.equals("8")) {
                    show = false;
                } else {
                    show = true;
                }
                // These three resets undo state that an earlier entry may have left on this
                // recycled row, such as the remark text shown in place of the description.
                holder2.type.setText("");
                holder2.news_details2_item1.setVisibility(View.GONE);
                holder2.news_details2_item1_description.setVisibility(View.VISIBLE);
                // Audition "0" shows a green status marker and sets show to false, so the dialog
                // hides its accept and decline buttons.
                if (ccc.getNewsAudition().equals("0")) {
                    holder2.type.setText("（已接受）");
                    holder2.type.setTextColor(Color.parseColor("#4FC1AA"));
                    show = false;
                }
                // Audition "1" hides the change-time strip, swaps the description for a prefixed
                // remark line, shows a red marker and also clears show.
                if (ccc.getNewsAudition().equals("1")) {

                    holder2.changeTime.setVisibility(View.GONE);
                    holder2.type.setText("(已拒绝)");
                    holder2.news_details2_item1.setVisibility(View.VISIBLE);
                    holder2.news_details2_item1_description.setVisibility(View.GONE);
                    holder2.news_details2_item1.setText("备注：" + ccc.getNewsDescribe());
                    holder2.type.setTextColor(Color.parseColor("#FF6C6C"));
                    show = false;
                }
                // Copied into a final local so the anonymous listener can capture the value worked
                // out for this bind.
                final boolean finalShow = show;
                holder2.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap is ignored whenever Check.isFastClick() returns false.
                        if (!Check.isFastClick()) {
                            return;
                        }
                        notpassConfirm(ccc, finalShow);
                    }
                });
                break;
            case TYPE3:

                Newslistget.DataEntity.CentreListEntity xx = mDatas.get(position);
                holder3.news_details2_item1_day.setText(xx.getUpdateTime().substring(5, 10));
                holder3.news_details2_item1_Time.setText(xx.getUpdateTime().substring(11, 16));
                holder3.news_details2_item1_description.setText(xx.getNewsDescribe());
                setlistlabel(xx.getNewsInvite(), xx.getNewsAudition(), holder3.news_details2_item1_head_portrait, holder3.news_details2_item1_Label);


                // The entry control is hidden only for invite "3" with audition "4". It is shown
                // for every other combination.
                if (xx.getNewsInvite().equals("3") && xx.getNewsAudition().equals("4")) {

                    holder3.news_details2_item1_jinru.setVisibility(View.GONE);
                } else {
                    holder3.news_details2_item1_jinru.setVisibility(View.VISIBLE);
                }

                // For CenterAudition "8", "10" or "11", the method returns at once without
                // attaching the row's click listener.
                if (CenterAudition.equals("10") | CenterAudition.equals("11") | CenterAudition.equals("8")) {
                    return convertView;
                } else {
                    holder3.layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!Check.isFastClick()) {
                                return;
                            }
                            // Passes the adapter-wide centreId, not an id from the entry, to
                            // AnonymousEvaluationActivity.
                            mContext.startActivity(new Intent(mContext, AnonymousEvaluationActivity.class).putExtra("centreId", centreId));
                        }
                    });
                }

                break;
        }


        return convertView;
    }


    /**
     * 面试邀请详情弹窗，可接受或拒绝
     */
    private void notpassConfirm(final Newslistget.DataEntity.CentreListEntity ccc, boolean show) {
        // Uses the BottomDialog style and inflates the interview layout with no parent. show
        // decides whether the jie_ju container holding the accept and decline controls is visible.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.BottomDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_inter_view, null);
        TextView inter_view_time = (TextView) view.findViewById(R.id.inter_view_time);
        TextView inter_view_address = (TextView) view.findViewById(R.id.inter_view_address);
        TextView inter_view_remarks = (TextView) view.findViewById(R.id.inter_view_remarks);
        TextView inter_view_contacts = (TextView) view.findViewById(R.id.inter_view_contacts);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.jie_ju);
        ImageView inter_view_return = (ImageView) view.findViewById(R.id.inter_view_return);

        if (!show) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
        }

        // The dialog is created and shown before its buttons are wired. This works because the
        // views already exist in the inflated layout that was passed to setView.
        final AlertDialog mmd = builder.create();
        mmd.setView(view);
        mmd.show();

        final Button jujue = (Button) view.findViewById(R.id.jujue);
        final Button jieshou = (Button) view.findViewById(R.id.jieshou);
        LinearLayout todaohang = (LinearLayout) view.findViewById(R.id.todaohang);
        LinearLayout tocall = (LinearLayout) view.findViewById(R.id.tocall);
        // Each value is put inside a font tag and rendered with Html.fromHtml, so only the value
        // appears in the darker colour after its label.
        inter_view_time.setText(Html.fromHtml("面试时间:" + "<font color='#333333'>" + "  " + ccc.getAuTime() + "</font>"));
        inter_view_address.setText(Html.fromHtml("面试地点:" + "<font color='#333333'>" + "  " + ccc.getWorkArdessDe() + "</font>"));
        inter_view_contacts.setText(Html.fromHtml("联系人:" + "<font color='#333333'>" + "  " + ccc.getAuPeople() + "-" + ccc.getAuPhone() + "</font>"));
        // StringUtils.isNotEmpty treats both null and "" as empty, so either one shows the fixed
        // placeholder remark.
        if (StringUtils.isNotEmpty(ccc.getAuDescribe())) {
            inter_view_remarks.setText(Html.fromHtml("面试备注:" + "<font color='#333333'>" + "  " + ccc.getAuDescribe() + "</font>"));
        } else {
            inter_view_remarks.setText("面试备注:暂无");
        }


        todaohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Check.isFastClick()) {
                    return;
                }
                // Passes auAddressY, then auAddressX, then the address text, in that order, to the
                // host's navigation call.
                activity.todaohang(ccc.getAuAddressY(), ccc.getAuAddressX(), ccc.getWorkArdessDe());
            }
        });

        jujue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Check.isFastClick()) {
                    return;
                }
                // Declining does not send a request here. It opens the remark dialog for this
                // entry's newsId and closes the details dialog.
                notpassConfirmss(ccc.getNewsId());
                mmd.dismiss();
            }
        });

        tocall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Check.isFastClick()) {
                    return;
                }
                activity.tocall(ccc.getAuPhone());
            }
        });
        jieshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Check.isFastClick()) {
                    return;
                }
                // Accepting sends newsAudition "0" at once. The details dialog is passed along so
                // it can be closed when the request succeeds.
                mianshi(mmd, ccc.getNewsId(), "0", jieshou, jujue);
            }
        });

        inter_view_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mmd.dismiss();
            }
        });


        // Window attributes are changed after show(). The width is stretched to the display width
        // and the dialog is pinned to the bottom of the screen.
        Window window = mmd.getWindow();

        WindowManager.LayoutParams attributes = mmd.getWindow().getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        attributes.width = d.getWidth();
        mmd.getWindow().setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * The argument is the entry's newsId passed from notpassConfirm, and it is sent as the newsId
     * body field. The dialog gathers the decline remark.
     */
    private void notpassConfirmss(final String centreId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.BottomDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.news_details_two_notpassconfirm, null);
        ImageView inter_view_return = (ImageView) view.findViewById(R.id.inter_view_return);
        final ContainsEmojiEditText newsDescribe = (ContainsEmojiEditText) view.findViewById(R.id.newsDescribe);
        Button btn = (Button) view.findViewById(R.id.btn);

        final AlertDialog mmd = builder.create();
        mmd.setView(view);
        mmd.show();
        inter_view_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mmd.dismiss();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on the submit button creates and shows a new loading dialog. Back can
                // cancel it, but an outside touch cannot, and onFinished dismisses it.
                final AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(mContext);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setMessage("Loading");
                dialog.show();


                String baseUrl = "https://api.jobs.example" + "/job/basic/receive/put/v2";

                RequestParams params = new RequestParams(baseUrl);

                // The request is authenticated by the token read from SharedPrefer, sent in the
                // baseTokenInfo header.
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                params.addBodyParameter("newsId", centreId);
                // Decline is sent as newsAudition "1", with whatever text is in the remark field,
                // which may be empty.
                params.addBodyParameter("newsAudition", "1");
                params.addBodyParameter("newsDescribe", newsDescribe.getText().toString());
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("main", result.toString());
                        Gson gson = new Gson();
                        // The reply is parsed into AllMoudel. state "0" means success, and any
                        // other state is passed with its msg to the host's Error handler.
                        AllMoudel json = gson.fromJson(result.toString(), AllMoudel.class);

                        if (json.getState().equals("0")) {
                            Toast.makeText(mContext, "已拒绝面试", Toast.LENGTH_SHORT).show();
                            mmd.dismiss();
                            // On success, the remark dialog is closed and the host activity
                            // finishes. The details dialog was already closed when decline was
                            // tapped.
                            activity.finish();
                        } else {
                            activity.Error(json.getState(), json.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Network or parsing failures reported by xUtils go to the host with the
                        // exception message only.
                        activity.ConnectFailed(ex.getMessage());
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        dialog.dismiss();

                    }
                });

            }
        });


        Window window = mmd.getWindow();

        WindowManager.LayoutParams attributes = mmd.getWindow().getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        attributes.width = d.getWidth();
        mmd.getWindow().setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
    }


    /**
     * Posts a response with the given newsAudition and a fixed placeholder remark to the same
     * endpoint used for declining. On state "0" it dismisses mmd and finishes the host activity.
     * Any other state goes to activity.Error.
     */
    public void mianshi(final AlertDialog mmd, final String newsId, final String newsAudition, final Button jieshou, final TextView jujue) {
        // The loading dialog is created per call and closed only in onFinished, so it stays up for
        // the whole request.
        final AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(mContext);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("Loading");
        dialog.show();


        String baseUrl = "https://api.jobs.example" + "/job/basic/receive/put/v2";

        RequestParams params = new RequestParams(baseUrl);

        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("newsId", newsId);
        params.addBodyParameter("newsAudition", newsAudition);
        params.addBodyParameter("newsDescribe", "无");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("main", result.toString());
                Gson gson = new Gson();
                AllMoudel json = gson.fromJson(result.toString(), AllMoudel.class);

                if (json.getState().equals("0")) {
                    Toast.makeText(mContext, "已接受面试", Toast.LENGTH_SHORT).show();
                    mmd.dismiss();
                    activity.finish();
                } else {

                    activity.Error(json.getState(), json.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                activity.ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dialog.dismiss();

            }
        });

    }

    /**
     * The checks run in order and do not return early, so a later block can overwrite an earlier
     * label. Only newsInvite "3" reaches the JobAttribute block. A value that matches no branch
     * leaves the layout's empty label and first icon.
     */
    public void setlistlabel(String newsInvite, String newsAudition, ImageView h, TextView l) {
        // Resets the text and icon first because the label and image view may belong to a recycled
        // row.
        l.setText("");
        h.setImageResource(R.mipmap.msxqyitoudi);
        if (newsInvite.equals("0")) {
            l.setText("已投递");
            h.setImageResource(R.mipmap.msxqyitoudi);
        }

        if (newsInvite.equals("1")) {
            l.setText("已查看");
            h.setImageResource(R.mipmap.msxqbeichakan);
        }

        // Audition "1" changes only the text and "2" clears it; neither branch sets an icon.
        if (newsInvite.equals("2")) {
            if (newsAudition.equals("0")) {
                l.setText("待面试");
                h.setImageResource(R.mipmap.msxqyaomianshi);
            } else if (newsAudition.equals("1")) {
                l.setText("邀面试");
            } else if (newsAudition.equals("2")) {
                l.setText("");
            } else {
                l.setText("邀面试");
                h.setImageResource(R.mipmap.msxqyaomianshi);
            }
        }

        // JobAttribute "0" uses the first wording set, which has no else branch. Example: invite
        // "3" with audition "2" keeps the empty text and the default icon under "0". Under any
        // other JobAttribute the same entry falls to the in-progress text and the msxqmianshizhong
        // icon.
        if (JobAttribute.equals("0")) {
            if (newsInvite.equals("3")) {
                if (newsAudition.equals("0")) {
                    l.setText("简历筛选未通过");
                    h.setImageResource(R.mipmap.msxqbuheshi);
                } else if (newsAudition.equals("1")) {
                    l.setText("简历筛选通过");
                    h.setImageResource(R.mipmap.msxqtongguo);
                } else if (newsAudition.equals("3")) {
                    l.setText("未到场");
                    h.setImageResource(R.mipmap.msxqbuheshi);
                } else if (newsAudition.equals("4")) {
                    l.setText("未操作");
                    h.setImageResource(R.mipmap.msxqbuheshi);
                }

            }

        } else {
            if (newsInvite.equals("3")) {
                if (newsAudition.equals("0")) {
                    l.setText("面试未通过");
                    h.setImageResource(R.mipmap.msxqbuheshi);
                } else if (newsAudition.equals("1")) {
                    l.setText("面试通过");
                    h.setImageResource(R.mipmap.msxqtongguo);
                } else if (newsAudition.equals("3")) {
                    l.setText("未到场");
                    h.setImageResource(R.mipmap.msxqbuheshi);
                } else if (newsAudition.equals("4")) {
                    l.setText("未操作");
                    h.setImageResource(R.mipmap.msxqbuheshi);
                } else {
                    l.setText("面试中");
                    h.setImageResource(R.mipmap.msxqmianshizhong);
                }
            }

        }
    }

    /**
     * Cached child views for the centrelist_item layout used by TYPE1 rows.
     */
    public class ViewHolder {
        ImageView news_details2_item1_head_portrait;
        TextView news_details2_item1_Label;
        TextView news_details2_item1_day;
        TextView news_details2_item1_Time;
        TextView news_details2_item1_description;
        LinearLayout layout;


    }

    /**
     * Holder for centrelist_item3 (TYPE3). getView fills the first seven fields, and the click
     * listener is attached to layout.
     */
    public class ViewHolder3 {
        ImageView news_details2_item1_head_portrait;
        TextView news_details2_item1_Label;
        TextView news_details2_item1_day;
        TextView news_details2_item1_Time;
        TextView news_details2_item1_description;
        RelativeLayout layout;
        LinearLayout news_details2_item1_jinru;


        TextView updateTime;
        TextView newsDescribe;

        Button jieshou;
        CircleImageView humanImage;
    }

    /**
     * Holder for centrelist_item2 (TYPE2). getView rebinds the listeners on layout and changeTime
     * each time the row is shown.
     */
    public class ViewHolder2 {
        ImageView news_details2_item1_head_portrait;
        TextView news_details2_item1_Label;
        TextView news_details2_item1_day;
        TextView news_details2_item1_Time;
        TextView news_details2_item1_description;
        TextView chenggong_t;
        TextView auTime;
        TextView auPeople;
        TextView auDescribe;


        TextView updateTime;
        TextView workArdessDe;
        TextView newsDescribe;

        Button jieshou;
        TextView jujue;
        CircleImageView humanImage;


        LinearLayout todaohang;
        LinearLayout tocall;
        RelativeLayout layout;
        TextView type;
        TextView news_details2_item1;

        LinearLayout changeTime;

    }
}
