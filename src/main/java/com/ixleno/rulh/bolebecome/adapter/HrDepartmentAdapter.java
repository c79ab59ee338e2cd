/*
 * Shows candidate help records, wrapping each row's content in a ZQView that also holds a delete
 * area, with buttons to view the resume and to recommend it. Delete and recommend both ask for
 * confirmation in a dialog. On confirm, each posts the record id as JSON with the token header and
 * reports errors through the owning BaseActivity. A successful delete removes the record from the
 * backing list and rebinds. A successful recommend finishes every open BoleToHelpActivity found in
 * PublicWay.activityList, then calls the activity's showHelpZhao.
 */
package com.ixleno.rulh.bolebecome.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.H5webview;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.AllNewMoudel;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolebecome.model.RecommendReq;
import com.ixleno.rulh.bolebecome.model.RecordsRsp;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.AVLoadingIndicatorDialog;
import com.ixleno.rulh.widget.AlertDialog;
import com.ixleno.rulh.widget.ZQView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HrDepartmentAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount returns 0 until setData or add supplies rows.
     */
    private List<RecordsRsp.DataBean.RowsBean> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;
    BaseActivity activity;
    private String accountId;

    public HrDepartmentAdapter(Context context, String accountId, BaseActivity activity) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.accountId = accountId;
    }

    /**
     * Swaps in the list without notifying. The rows change only after notifyDataSetChanged is
     * called, for example by a later update.
     */
    public void setData(List<RecordsRsp.DataBean.RowsBean> list) {
        this.list = list;
    }

    /**
     * @see ListAdapter#getCount()
     */
    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * @see ListAdapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * @see ListAdapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift when a row above is removed.
        return position;
    }

    /**
     * @see ListAdapter#getView(int, View,
     * ViewGroup)
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows are always ZQView instances because getView returns temp. Casting a null
        // convertView is allowed and yields null.
        ZQView temp = (ZQView) convertView;
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent because the content is attached to the ZQView. The holder
            // then finds its views within that content.
            View contentView = mInflater.inflate(R.layout.bole_help_history, null);
            temp = new ZQView(context);
            temp.setContentView(contentView);
            holder = new ViewHolder(temp);
            temp.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the listeners keep this exact record even if positions change before a click
        // runs.
        final RecordsRsp.DataBean.RowsBean hrDepartmentBean = list.get(position);
        // Called on every bind, including for recycled rows, so a reused row does not keep the
        // state from the item it showed before.
        temp.shrink();//隐藏删除View
        holder.deleteHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs only when the user confirms in the dialog. The negative button's listener
                // does nothing.
                View.OnClickListener onPositive = new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (!Check.isFastClick())
                            return;
                        final AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);
                        dialog.setCancelable(true);//设置进度条是否可按回退键取消
                        dialog.setCanceledOnTouchOutside(false); //设置点击进度对话框外的区域对话框不消失
                        dialog.setMessage("Loading");//提示信息
                        dialog.show();
                        // The JSON body holds only the record id, set on a RecommendReq.
                        RequestParams params = new RequestParams("https://api.recruit.example/bole-information/help-record/delete");
                        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                        RecommendReq req = new RecommendReq();
                        req.setId(hrDepartmentBean.getId());
                        params.setAsJsonContent(true);
                        params.setBodyContent(new Gson().toJson(req));
                        x.http().post(params, new Callback.CacheCallback<String>() {
                            @Override
                            public boolean onCache(String result) {
                                return false;
                            }

                            @Override
                            public void onSuccess(final String result) {
                                Log.e("recommend", result);
                                Gson gson = new Gson();
                                AllNewMoudel booleanjson = gson.fromJson(result, AllNewMoudel.class);
                                // State 0 means success. Any other state goes to activity.Error
                                // with the state and message.
                                if (booleanjson.getState() == 0) {
                                    activity.toastOnUi("删除成功!");
                                    // Removes the item this row was bound to from the current list.
                                    // notifyDataSetChanged rebinds the remaining rows so their
                                    // positions move up.
                                    list.remove(hrDepartmentBean);
                                    notifyDataSetChanged();
                                } else
                                    activity.Error(booleanjson.getState() + "", booleanjson.getMsg());
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                // String.valueOf turns a null exception message into text before
                                // logging; the raw message still goes to ConnectFailed.
                                Log.e("recommend", String.valueOf(ex.getMessage()));
                                activity.ConnectFailed(ex.getMessage());
                            }

                            @Override
                            public void onCancelled(CancelledException cex) {
                            }

                            @Override
                            public void onFinished() {
                                // Runs after success, error or cancel, so the loading dialog
                                // closes in each case.
                                dialog.dismiss();
                            }
                        });
                    }
                };
                View.OnClickListener cnega = new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                    }
                };
                new AlertDialog(context).builder().setTitle("提示").setMsg("确定删除该候选人吗?").setPositiveButton("确定", onPositive).setNegativeButton("再想想", cnega).show();
            }
        });
        // A sex value of 0 shows the first label, and any other value shows the second.
        String man = "男";
        if (hrDepartmentBean.getSex() != 0)
            man = "女";
        String time = "";
        if (StringUtils.isNotEmpty(hrDepartmentBean.getBornDate()))
            time = " | " + hrDepartmentBean.getBornDate() + "岁";
        String worktime = "";
        if (StringUtils.isNotEmpty(hrDepartmentBean.getWorkYear()))
            worktime = " | " + hrDepartmentBean.getWorkYear() + "年";
        // Segments are joined with " | ", and an empty age or work-year value drops its segment.
        // Example: sex 0, bornDate "28", diploma "本科" and workYear "3" give "男 | 28岁 | 本科 | 3年".
        // With bornDate empty, the text is "男 | 本科 | 3年".
        holder.diplomaName.setText(man + time + " | " + hrDepartmentBean.getDiplomaName() + worktime);
        holder.hrdepartment_name.setText(hrDepartmentBean.getName());
        holder.wanfedName.setText("(" + hrDepartmentBean.getWanfedName() + ")");
        // An empty or null phone shows the no-contact placeholder in place of the prefixed number.
        holder.phone.setText(StringUtils.isEmpty(hrDepartmentBean.getPhone()) ? "暂无联系方式" : "联系电话：" + hrDepartmentBean.getPhone());
        holder.chakanjianli.setOnClickListener(new View.OnClickListener() {//查看简历
            @Override
            public void onClick(View v) {
                // Opens the in-app web view titled as a resume preview, with the record's cvPath
                // appended to the preview URL as the path query value.
                context.startActivity(new Intent(context, H5webview.class).putExtra("title", "简历预览").putExtra("url", "https://www.recruit.example/file/file.html?path="+hrDepartmentBean.getCvPath()));//根据路径拼接
            }
        });
        holder.tuijian.setOnClickListener(new View.OnClickListener() {// 伯乐推荐给hr
            @Override
            public void onClick(View v) {
                View.OnClickListener onPositive = new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (!Check.isFastClick())
                            return;
                        final AVLoadingIndicatorDialog dialog = new AVLoadingIndicatorDialog(context);
                        dialog.setCancelable(true);//设置进度条是否可按回退键取消
                        dialog.setCanceledOnTouchOutside(false); //设置点击进度对话框外的区域对话框不消失
                        dialog.setMessage("Loading");//提示信息
                        dialog.show();
                        // The body carries the record id plus boleId and jobWanfedId from the
                        // activity's preferences. Each of those two falls back to an empty string
                        // when unset.
                        RequestParams params = new RequestParams("https://api.recruit.example/bole-information/help-record/recommend");
                        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                        RecommendReq req = new RecommendReq();
                        req.setId(hrDepartmentBean.getId());
                        req.setBoleId(activity.userSettings.getString("boleId", ""));
                        req.setJobWanfedId(activity.userSettings.getString("jobWanfedId", ""));
                        params.setAsJsonContent(true);
                        params.setBodyContent(new Gson().toJson(req));
                        x.http().post(params, new Callback.CacheCallback<String>() {
                            @Override
                            public boolean onCache(String result) {
                                return false;
                            }

                            @Override
                            public void onSuccess(final String result) {
                                Log.e("recommend", result);
                                Gson gson = new Gson();
                                AllNewMoudel booleanjson = gson.fromJson(result, AllNewMoudel.class);
                                if (booleanjson.getState() == 0) {
                                    // getLocalClassName gives the class name relative to the app
                                    // package, so only activities of that exact class are
                                    // finished. The loop checks every entry in the list.
                                    for (int i = 0; i < PublicWay.activityList.size(); i++) {
                                        if (PublicWay.activityList.get(i).getLocalClassName().equals("bolebecome.ui.BoleToHelpActivity")) {//关闭已打开的BoleToHelpActivity
                                            Log.e("activityList", PublicWay.activityList.get(i).getLocalClassName());
                                            PublicWay.activityList.get(i).finish();
                                        }
                                    }
                                    // Called after the loop, on the activity given to the
                                    // constructor.
                                    activity.showHelpZhao();
                                } else
                                    activity.Error(booleanjson.getState() + "", booleanjson.getMsg());
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                Log.e("recommend", String.valueOf(ex.getMessage()));
                                activity.ConnectFailed(ex.getMessage());
                            }

                            @Override
                            public void onCancelled(CancelledException cex) {
                            }

                            @Override
                            public void onFinished() {
                                dialog.dismiss();
                            }
                        });
                    }
                };
                View.OnClickListener cnega = new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                    }
                };
                new AlertDialog(context).builder().setTitle("提示").setMsg("确定推荐该简历吗?").setPositiveButton("确定", onPositive).setNegativeButton("再找找", cnega).show();
            }
        });
        return temp;
    }

    /**
     * Caches a row's child views, looked up once per new ZQView and stored as its tag.
     */
    public class ViewHolder {
        public ViewGroup deleteHolder;
        Button tuijian;
        LinearLayout chakanjianli;
        TextView hrdepartment_name;
        TextView wanfedName;
        TextView diplomaName;
        TextView phone;

        /**
         * Looks up each view inside the row. The delete area is cast to ViewGroup, and the other
         * fields rely on generic findViewById.
         */
        ViewHolder(View view) {
            deleteHolder = (ViewGroup) view.findViewById(R.id.holder);
            tuijian = view.findViewById(R.id.tuijian);
            chakanjianli = view.findViewById(R.id.chakanjianli);
            hrdepartment_name = view.findViewById(R.id.hrdepartment_name);
            wanfedName = view.findViewById(R.id.wanfedName);
            diplomaName = view.findViewById(R.id.diplomaName);
            phone = view.findViewById(R.id.phone);
        }
    }

    /**
     * With isAddTop true, the new records go first and the passed list becomes the backing list;
     * with false, they are appended. Example: current [A, B] and new [C] give [C, A, B] or [A, B,
     * C].
     */
    public void update(List<RecordsRsp.DataBean.RowsBean> list, boolean isAddTop) {
        if (isAddTop) {
            list.addAll(this.list);
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the backing list with the passed one and rebinds.
     */
    public void add(List<RecordsRsp.DataBean.RowsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Empties the backing list without notifying, so the rows update only on the next
     * notifyDataSetChanged.
     */
    public void clear() {
        list.clear();
    }
}
