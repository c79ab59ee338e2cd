/*
 * Binds a ranked list of bole rows into list-view rows. Each row shows an avatar, a rank marker (a
 * medal image for the top three, a number otherwise), the name, the recommend count, the like
 * state and count, and a grade badge. When the "Login" preference is set, a like tap posts the
 * bole and human ids to the likes endpoint. Any success response flips the row's like flag and
 * count in the backing list, then rebinds. Tapping the row body opens the detail screen for that
 * bole id, and the owning activity supplies network checks, failure reporting and toasts.
 */
package com.ixleno.rulh.bolebecome.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.AllMoudel;
import com.ixleno.rulh.bolebecome.bean.BoleRankBean;
import com.ixleno.rulh.bolebecome.ui.BoleRankActivity;
import com.ixleno.rulh.bolebecome.ui.BoleRankDetilsActivity;
import com.ixleno.rulh.login.ui.LoginPasswordActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.AVLoadingIndicatorDialog;
import com.ixleno.rulh.widget.CircleImageView;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.common.util.DensityUtil;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class BoleRankAdapter extends BaseAdapter {
    private Context context;
    /**
     * Backing rows that getCount and getView read directly. update and add replace or extend this
     * list, and clear empties it.
     */
    private List<BoleRankBean.DataBean.RowsBean> items;
    private LayoutInflater inflater;
    private int page;//页数
    private String type;
    /**
     * The "setting" preferences file. Only its "Login" flag is read here, and it is read at click
     * time, so a login made after binding takes effect without a rebind.
     */
    public SharedPreferences userSettings;
    /**
     * Avatar load options: a 120dp square, center-cropped, with a 5dp corner radius, one
     * placeholder for both loading and failure, and the memory cache on.
     */
    public ImageOptions imageOptions;
    /**
     * Holds the row bound by the most recent getView call. The click listeners read
     * items.get(position) instead, so they see the list as it is when tapped.
     */
    private BoleRankBean.DataBean.RowsBean boleRankBean;
    private BoleRankActivity activity;

    public BoleRankAdapter(Context context, List<BoleRankBean.DataBean.RowsBean> items, BoleRankActivity activity, String type) {
        this.context = context;
        this.items = items;
        this.type = type;
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        userSettings = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        imageOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(120), DensityUtil.dip2px(120))
                .setRadius(DensityUtil.dip2px(5))
                .setCrop(true)//是否按照宽高比例缩放图片
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)//设置图片的缩放方式。该属性只在size不为空的时候起效果
                .setLoadingDrawableId(R.mipmap.touxiang1)
                .setFailureDrawableId(R.mipmap.touxiang1)
                .setUseMemCache(true)
                .setIgnoreGif(false)
                .setCircular(false)
                .setSquare(true) // 使用正方形网络图片
                .build();
    }

    @Override
    public int getCount() {
        // Row count follows the backing list size, so an empty list shows no rows.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.bole_rank_listview_item, parent, false);
            holder.rankImage = (CircleImageView) convertView.findViewById(R.id.rankImage);
            holder.touxiang = (CircleImageView) convertView.findViewById(R.id.touxiang);
            holder.rankText = (TextView) convertView.findViewById(R.id.rankText);
            holder.rankName = (TextView) convertView.findViewById(R.id.rankName);
            holder.rankNum = (TextView) convertView.findViewById(R.id.rankNum);
            holder.rankCb = (CheckBox) convertView.findViewById(R.id.rankCb);
            holder.rankCbnum = (TextView) convertView.findViewById(R.id.rankCbnum);
            holder.rankP = (ImageView) convertView.findViewById(R.id.rankP);
            holder.detils_item = (LinearLayout) convertView.findViewById(R.id.detils_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        boleRankBean = items.get(position);
        x.image().bind(holder.touxiang, boleRankBean.getBoleImage(), imageOptions);
        // Rank is position + 1. Example: position 0 shows the first medal and hides the number,
        // while position 4 hides the image and shows " 5". Each branch sets both views' visibility
        // because a recycled row may still be in the other state.
        switch (position + 1) {
            case 1:
                holder.rankImage.setVisibility(View.VISIBLE);
                holder.rankImage.setBackgroundResource(R.mipmap.blphb1);
                holder.rankText.setVisibility(View.GONE);
                break;
            case 2:
                holder.rankImage.setVisibility(View.VISIBLE);
                holder.rankImage.setBackgroundResource(R.mipmap.blphb2);
                holder.rankText.setVisibility(View.GONE);
                break;
            case 3:
                holder.rankImage.setVisibility(View.VISIBLE);
                holder.rankImage.setBackgroundResource(R.mipmap.blphb3);
                holder.rankText.setVisibility(View.GONE);
                break;
            default:
                holder.rankImage.setVisibility(View.GONE);
                holder.rankText.setVisibility(View.VISIBLE);
                holder.rankText.setText(" " + (position + 1));
                break;
        }
        holder.rankName.setText(boleRankBean.getBoleName());
        holder.rankNum.setText("推荐过 " + boleRankBean.getBoleRecomNum() + " 人");
        // The box is unchecked only when the flag equals "0". Any other value, null included,
        // shows it checked; StringUtils.equals accepts null.
        if (StringUtils.equals(boleRankBean.getIsNotFabu(), "0")) {
            holder.rankCb.setChecked(false);
        } else {
            holder.rankCb.setChecked(true);
        }
        // Appending "" turns the int count into text. Passed as an int, setText would treat it as
        // a string resource id.
        holder.rankCbnum.setText(boleRankBean.getBoleFabulous() + "");
        // A new listener is set on every bind and replaces the one left from the row's previous
        // item.
        holder.rankCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Check.isFastClick())
                    return;
                // Checks the network only when the "Login" flag is set. A missing flag sends the
                // user to the login screen and closes this activity.
                if (userSettings.getBoolean("Login", false)) {
                    if (!activity.checkNetwork())
                        return;
                    final AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);
                    dialog.setCancelable(true);//设置进度条是否可按回退键取消
                    dialog.setCanceledOnTouchOutside(false); //设置点击进度对话框外的区域对话框不消失
                    dialog.setMessage("Loading");//提示信息
                    dialog.show();
                    // The POST carries no like state, only the token header and the two ids. The
                    // success handler toggles the row whichever way it currently stands.
                    RequestParams params = new RequestParams("https://ru.recruit.example/person/job/bole/likes");
                    params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                    params.addBodyParameter("boleId", items.get(position).getBoleId());//伯乐Id
                    params.addBodyParameter("humanId", SharedPrefer.getHumanId());
                    x.http().post(params, new Callback.CacheCallback<String>() {
                        @Override
                        public boolean onCache(String result) {
                            return false;
                        }

                        @Override
                        public void onSuccess(final String result) {
                            Log.e("rankinglikes", result);
                            Gson gson = new Gson();
                            // The server message is toasted whatever it says, and the flag and
                            // count below change on every successful HTTP response.
                            AllMoudel booleanjson = gson.fromJson(result.toString(), AllMoudel.class);
                            Toast.makeText(context, booleanjson.getMsg(), Toast.LENGTH_SHORT).show();
                            // Example: flag "0" with count 5 becomes flag "1" with count 6, and
                            // flag "1" with count 6 goes back to "0" with count 5.
                            // notifyDataSetChanged then rebinds the checkbox and count from these
                            // values.
                            if (StringUtils.equals(items.get(position).getIsNotFabu(), "0")) {
                                items.get(position).setIsNotFabu("1");
                                items.get(position).setBoleFabulous(items.get(position).getBoleFabulous() + 1);
                            } else {
                                items.get(position).setIsNotFabu("0");
                                items.get(position).setBoleFabulous(items.get(position).getBoleFabulous() - 1);
                            }
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            // String.valueOf turns a null exception message into text before it
                            // reaches Log.e.
                            Log.e("rankinglikes", String.valueOf(ex.getMessage()));
                            activity.ConnectFailed(ex.getMessage());
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {
                        }

                        @Override
                        public void onFinished() {
                            // Runs after success, error or cancel, so the loading dialog closes in
                            // each case.
                            dialog.dismiss();
                        }
                    });
                } else {
                    activity.toastOnUi("请登陆");
                    context.startActivity(new Intent(context, LoginPasswordActivity.class));
                    activity.finish();
                }
            }
        });
        // Grades "0" to "12" each pick a badge. Any other value matches no case and leaves the
        // ImageView showing its current image.
        switch (boleRankBean.getBoleGrade()) {
            case "0":
                holder.rankP.setImageResource(R.mipmap.jianxidengji);
                break;
            case "1":
                holder.rankP.setImageResource(R.mipmap.yeyu3mingpai);
                break;
            case "2":
                holder.rankP.setImageResource(R.mipmap.yeyu2mingpai);
                break;
            case "3":
                holder.rankP.setImageResource(R.mipmap.yeyu1mingpai);
                break;
            case "4":
                holder.rankP.setImageResource(R.mipmap.zhiye3mingpai);
                break;
            case "5":
                holder.rankP.setImageResource(R.mipmap.zhiye2mingpai);
                break;
            case "6":
                holder.rankP.setImageResource(R.mipmap.zhiye1mingpai);
                break;
            case "7":
                holder.rankP.setImageResource(R.mipmap.dashi3mingpai);
                break;
            case "8":
                holder.rankP.setImageResource(R.mipmap.dashi2mingpai);
                break;
            case "9":
                holder.rankP.setImageResource(R.mipmap.dashi1mingpai);
                break;
            case "10":
                holder.rankP.setImageResource(R.mipmap.chuanqi3pingpai);
                break;
            case "11":
                holder.rankP.setImageResource(R.mipmap.chuanqi2mingpai);
                break;
            case "12":
                holder.rankP.setImageResource(R.mipmap.chuanqi1mingpai);
                break;
        }
        holder.detils_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen only when the fast-click check passes. The bole id comes
                // from the item at this position at tap time.
                if (Check.isFastClick())
                    context.startActivity(new Intent(context, BoleRankDetilsActivity.class).putExtra("boleId", items.get(position).getBoleId()));
            }
        });
        return convertView;
    }

    /**
     * Caches a row's child views once per inflated row, so recycled rows skip findViewById. It is
     * stored as the row view's tag.
     */
    class ViewHolder {
        CircleImageView rankImage;
        CircleImageView touxiang;
        TextView rankText;
        TextView rankName;
        TextView rankNum;
        CheckBox rankCb;
        TextView rankCbnum;
        ImageView rankP;
        LinearLayout detils_item;
    }

    /**
     * With isAddTop true, the new rows go first and the passed list becomes the backing list; with
     * false, they are appended to the current list. Example: current [A, B] and new [C] give [C,
     * A, B] when true and [A, B, C] when false. The page value is stored either way.
     */
    public void update(List<BoleRankBean.DataBean.RowsBean> items, boolean isAddTop, int page) {
        if (isAddTop) {
            items.addAll(this.items);
            this.items = items;
        } else {
            this.items.addAll(items);
        }
        this.page = page;
        notifyDataSetChanged();
    }

    /**
     * Replaces the backing list with the passed one, records the page and rebinds.
     */
    public void add(List<BoleRankBean.DataBean.RowsBean> items, int page) {
        this.items = items;
        this.page = page;
        notifyDataSetChanged();
    }

    /**
     * Empties the backing list without notifying, so the rows change only on the next
     * notifyDataSetChanged, for example from update or add.
     */
    public void clear() {
        items.clear();
    }
}
