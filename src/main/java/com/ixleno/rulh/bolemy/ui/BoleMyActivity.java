/*
 * Runs the bole home screen: a collapsing header, a grade card filled from the server, and a set
 * of entries that open other screens. On each onResume that passes the network check, it posts the
 * humanId to getbole, stores grade, boleId and role in preferences, fills the texts, ratings and
 * avatars, and styles the card through setBg and one of the four tier painters. Only after that
 * reply succeeds does it post the stored boleId to groomjob and list up to three jobs. All taps go
 * through one @Event handler, and the QR entry opens a full-screen popup whose code can be shared
 * to WeChat.
 */
package com.ixleno.rulh.bolemy.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolebecome.ui.BoleBecomeAvtivity;
import com.ixleno.rulh.bolebecome.ui.BoleListActivity;
import com.ixleno.rulh.bolemy.adapter.BoleMyAdapter;
import com.ixleno.rulh.bolemy.bean.Bolegroomjob;
import com.ixleno.rulh.bolemy.bean.GetBole;
import com.ixleno.rulh.bolemy.ui.fragment.BoleRecomActivity;
import com.ixleno.rulh.quanzhi.bean.FullTimeListBean;
import com.ixleno.rulh.quanzhi.bean.PersonJobEnterVOEntity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.utils.WechatShareManager;
import com.ixleno.rulh.utils.ZXingUtils;
import com.ixleno.rulh.widget.AppBarStateChangeListener;
import com.ixleno.rulh.widget.CircleImageView;
import com.ixleno.rulh.widget.MyListView;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 我是伯乐 首页
 */
@ContentView(R.layout.activity_bole_my)
public class BoleMyActivity extends BaseActivity {

    /**
     * Graded header card that setBg paints per tier and hides for grade "0"; tapping it opens
     * BoleUpImaActivity with the current boleId.
     */
    @ViewInject(R.id.iv)
    public RelativeLayout iv;
    /**
     * Card shown instead of iv when the grade is "0"; its tap does exactly what iv's does.
     */
    @ViewInject(R.id.iv_0)
    public RelativeLayout iv_0;
    @ViewInject(R.id.collapsing_toolbar_layout)
    private CollapsingToolbarLayout collapsingToolbarLayout;
    @ViewInject(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    /**
     * Plate image that setBg swaps per grade, together with the medal in xz_iv.
     */
    @ViewInject(R.id.dengji_iv)
    public ImageView dengji_iv;
    @ViewInject(R.id.image)
    public CircleImageView image;
    @ViewInject(R.id.name)
    public TextView name;
    @ViewInject(R.id.userRole)
    public ImageView userRole;
    @ViewInject(R.id.xz_iv)
    public ImageView xz_iv;
    /**
     * Ranking text, filled as "排名" + ranking + "位"; setFour also turns it light for the top tier.
     */
    @ViewInject(R.id.paiming)
    public TextView paiming;
    @ViewInject(R.id.right_iv)
    public ImageView right_iv;
    /**
     * Start and end labels of the experience range; grade "12" hides the end label and both
     * bracketed experience numbers.
     */
    @ViewInject(R.id.ban_tv)
    public TextView ban_tv;
    @ViewInject(R.id.all_tv)
    public TextView all_tv;
    @ViewInject(R.id.ban_tv_jy)
    public TextView ban_tv_jy;
    @ViewInject(R.id.all_tv_jy)
    public TextView all_tv_jy;
    @ViewInject(R.id.all_iv_d)
    public ImageView all_iv_d;
    @ViewInject(R.id.all_iv)
    public ImageView all_iv;
    @ViewInject(R.id.ban_iv_d)
    public ImageView ban_iv_d;
    @ViewInject(R.id.ban_iv)
    public ImageView ban_iv;
    /**
     * Tier avatar on the card, set by whichever of setOne to setFour runs.
     */
    @ViewInject(R.id.image2)
    public CircleImageView image2;
    /**
     * One rating bar per tier: onResume gives all four the same boleScore, and the tier painter
     * leaves exactly one visible.
     */
    @ViewInject(R.id.ratingbar_one)
    public RatingBar ratingbar;
    @ViewInject(R.id.ratingbar_two)
    public RatingBar ratingbar_two;
    @ViewInject(R.id.ratingbar_three)
    public RatingBar ratingbar_three;
    @ViewInject(R.id.ratingbar_four)
    public RatingBar ratingbar_four;
    @ViewInject(R.id.boleExperience)
    public TextView boleExperience;
    /**
     * Mirrors image and name on the grade-"0" card, so both cards show the same avatar and name.
     */
    @ViewInject(R.id.image_0)
    public CircleImageView image_0;
    @ViewInject(R.id.name_0)
    public TextView name_0;
    @ViewInject(R.id.noPaySum)
    public TextView noPaySum;
    @ViewInject(R.id.paySum)
    public TextView paySum;
    @ViewInject(R.id.rencaibaoku)
    public RelativeLayout rencaibaoku;
    @ViewInject(R.id.text1)
    public TextView text1;
    @ViewInject(R.id.text2)
    public TextView text2;
    @ViewInject(R.id.text3)
    public TextView text3;
    @ViewInject(R.id.text4)
    public TextView text4;
    @ViewInject(R.id.jingyan)
    public LinearLayout jingyan;
    @ViewInject(R.id.tobole)
    public LinearLayout tobole;
    /**
     * Typed as a plain View because it only serves as a click target and as the popup's anchor in
     * showImageView.
     */
    @ViewInject(R.id.erweima)
    public View erweima;
    /**
     * Holds at most three jobs from the groomjob reply.
     */
    @ViewInject(R.id.bolemyList)
    public MyListView bolemyList;

    private List<FullTimeListBean> fullTimeListBeans;
    private List<PersonJobEnterVOEntity> personJobEnterVOEntitybeans;
    /**
     * boleId stays empty until getbole succeeds, so tapping iv or iv_0 before that passes an empty
     * string to BoleUpImaActivity.
     */
    private String boleId = "", imgUrl = "", boleQRImage = "";
    /**
     * Role level from getbole: 2 for 伯乐, 3 for 合伙人, 4 for 高级合伙人, and the initial 1 if the role
     * matches none of these; the uplv tap passes it to showTouDiChenggong.
     */
    private int intuserRole = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class runs its
        // creation code.
        imgBar = true;
        /** 添加Activity到堆栈 */
        PublicWay.activityList.add(this);
        // The toolbar and the other injected views are first touched only after this call.
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        // The header starts expanded, which matches the return icon and the empty, transparent
        // title set below.
        appBarLayout.setExpanded(true);
        toolbar.setNavigationIcon(R.mipmap.gsxqreturn);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //折叠后字体颜色
        collapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        // Both title colors start transparent and the title starts empty, so no text shows until
        // the listener reports a full collapse.
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.TRANSPARENT);
        //展开后字体颜色
        collapsingToolbarLayout.setExpandedTitleColor(Color.TRANSPARENT);
        collapsingToolbarLayout.setTitle("");

        // Swaps the styling only at the two ends of the scroll. Any other state reported by
        // AppBarStateChangeListener matches neither branch, so the last style stays in place.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    // Expanded: the status bar goes transparent with light-status-bar mode off,
                    // and the title is cleared again so it cannot show over the card.
                    transparencyBar(BoleMyActivity.this);
                    setLightStatusBar(BoleMyActivity.this, false);
                    toolbar.setNavigationIcon(R.mipmap.gsxqreturn);
                    //展开状态
                    collapsingToolbarLayout.setTitle("");
                    collapsingToolbarLayout.setCollapsedTitleTextColor(Color.TRANSPARENT);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    collapsingToolbarLayout.setCollapsedTitleTextColor(Color.BLACK);
                    // Collapsed: the title becomes visible in black and the return icon switches
                    // to the other drawable, to suit the plain bar behind it.
                    collapsingToolbarLayout.setTitle("我是伯乐");
                    toolbar.setNavigationIcon(R.mipmap.zwxzreturn);
                }
            }
        });

    }

    /**
     * Sets all four margins in pixels and requests a layout. If the view's layout params are not
     * MarginLayoutParams, it does nothing at all.
     */
    public void margin(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The data reloads on every return to this screen, so preference values and the card
        // reflect the latest server state; with no network nothing is requested and the old values
        // stay.
        if (checkNetwork()) {
            // The loading dialog is closed only in this request's onFinished, so it does not wait
            // for the groomjob request started from onSuccess.
            showDialog("");
            RequestParams requestParams = new RequestParams("https://api.example/person/bole/getbole");
            // The token header and humanId come from SharedPrefer; the groomjob request below
            // sends the same header.
            requestParams.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
            requestParams.addBodyParameter("humanId", SharedPrefer.getHumanId());
            x.http().post(requestParams, new Callback.CacheCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.e("getbole", result);
                    final GetBole getBole = new Gson().fromJson(result, GetBole.class);
                    // State "0" is success; any other state goes to Error with the server's state
                    // and message, and the card is left untouched.
                    if (getBole.getState().equals("0")) {
                        boleExperience.setText("当前经验 " + getBole.getData().getBoleExperience());
                        boleId = getBole.getData().getBoleId();
                        imgUrl = getBole.getData().getBoleQRImage();
                        // Exact string matches on the role name pick the badge and intuserRole. An
                        // unmatched role keeps the previous badge and value.
                        if (getBole.getData().getUserRole().equals("合伙人")) {/*判断他是哪个级别*/
                            userRole.setImageResource(R.mipmap.hehuorenshenfen);
                            intuserRole = 3;
                        } else if (getBole.getData().getUserRole().equals("伯乐")) {
                            userRole.setImageResource(R.mipmap.boleshenfen);
                            intuserRole = 2;
                        } else if (getBole.getData().getUserRole().equals("高级合伙人")) {
                            userRole.setImageResource(R.mipmap.gaojishenfen);
                            intuserRole = 4;
                        }
                        // Grade, boleId and role are committed before the groomjob request is
                        // built, because that request reads boleId back from userSettings.
                        editor.putString("boleGrade", getBole.getData().getBoleGrade());
                        editor.putString("boleId", getBole.getData().getBoleId());
                        editor.putString("userRole", getBole.getData().getUserRole());
                        editor.commit();
                        paiming.setText("排名" + getBole.getData().getRanKing() + "位");/*排名*/
                        ban_tv.setText(getBole.getData().getExperienceStartName());
                        all_tv.setText(getBole.getData().getExperienceEndName());
                        ban_tv_jy.setText("(" + getBole.getData().getExperienceStart() + ")");
                        all_tv_jy.setText("(" + getBole.getData().getExperienceEnd() + ")");
                        // boleScore must parse as a float, or Float.valueOf throws. All four bars
                        // receive the same value, and setBg below decides which one is visible.
                        ratingbar.setRating(Float.valueOf(getBole.getData().getBoleScore()));/*星级*/
                        ratingbar_two.setRating(Float.valueOf(getBole.getData().getBoleScore()));
                        ratingbar_three.setRating(Float.valueOf(getBole.getData().getBoleScore()));
                        ratingbar_four.setRating(Float.valueOf(getBole.getData().getBoleScore()));
                        x.image().bind(image, getBole.getData().getBoleImage(), imageOptions);
                        x.image().bind(image_0, getBole.getData().getBoleImage(), imageOptions);
                        name.setText(getBole.getData().getBoleName());
                        name_0.setText(getBole.getData().getBoleName());
                        // Both sums are written only when the reply holds a non-empty string;
                        // otherwise the views keep their earlier text.
                        if (StringUtils.isNotEmpty(getBole.getData().getNoPaySum())) {
                            noPaySum.setText(getBole.getData().getNoPaySum());/*钱*/
                        }
                        if (StringUtils.isNotEmpty(getBole.getData().getPaySum())) {
                            paySum.setText(getBole.getData().getPaySum());/*钱*/
                        }
                        // Counts are shown in brackets after each label, e.g. taskFinish 2 and
                        // taskCount 5 give "伯乐任务(2/5)".
                        text1.setText("我的推荐" + "(" + getBole.getData().getBoleRecomNum() + ")");
                        text2.setText("帮找请求" + "(" + getBole.getData().getHelpNum() + ")");/*数量*/
                        text3.setText("人才宝库" + "(" + getBole.getData().getTreasuryNum() + ")");
                        text4.setText("伯乐任务" + "(" + getBole.getData().getTaskFinish() + "/" + getBole.getData().getTaskCount() + ")");

                        // Runs after the texts are set, so grade "12" can hide labels that were
                        // just filled.
                        setBg(getBole.getData().getBoleGrade());//级别显示


                        // Nested in the success branch, so the job list loads only after getbole
                        // returns state "0".
                        RequestParams requestParams = new RequestParams("https://api.example/person/bole/groomjob");
                        requestParams.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                        // Reads the boleId committed a few lines above rather than the field, so
                        // both hold the value from this reply.
                        requestParams.addBodyParameter("boleId", userSettings.getString("boleId", ""));
                        x.http().post(requestParams, new Callback.CacheCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                Log.e("bolegroomjob", result);
                                Bolegroomjob bolegroomjob = new Gson().fromJson(result, Bolegroomjob.class);
                                // Caps the list at three entries: a size of 5 gives subList(0, 3),
                                // which is items 0, 1 and 2, while a size of 2 or less is shown
                                // whole.
                                if (bolegroomjob.getData().getContent().size() > 2) {
                                    bolemyList.setAdapter(new BoleMyAdapter(context, bolegroomjob.getData().getContent().subList(0, 3)));
                                } else {
                                    bolemyList.setAdapter(new BoleMyAdapter(context, bolegroomjob.getData().getContent()));
                                }

                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                Log.e("bolegroomjob", String.valueOf(ex.getMessage()));
                                // A failed groomjob request reports through ConnectFailed but
                                // leaves the card already filled.
                                ConnectFailed(ex.getMessage());
                            }

                            @Override
                            public void onCancelled(CancelledException cex) {

                            }

                            @Override
                            public void onFinished() {

                            }

                            @Override
                            public boolean onCache(String result) {
                                return false;
                            }
                        });
                    } else {
                        // Also reached on a token or account error, since only state "0" counts as
                        // success.
                        Error(getBole.getState(), getBole.getMsg());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.e("getbole", String.valueOf(ex.getMessage()));
                    ConnectFailed(ex.getMessage());
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // Runs after success, error or cancel alike, so the dialog opened in onResume
                    // always closes.
                    dismissDialog();
                }

                @Override
                public boolean onCache(String result) {
                    // Returning false refuses any cached body, so xUtils goes to the network and
                    // onSuccess gets a fresh reply.
                    return false;
                }
            });
        }
    }

    /**
     * 设置背景
     */
    private void setBg(String boleGrade) {/*头部各种状态的显示*/
        // Grades arrive as strings "0" to "12". Grades 1–3 use setOne, 4–6 setTwo, 7–9 setThree
        // and 10–12 setFour, each with its own plate and medal. Any other string changes nothing.
        switch (boleGrade) {
            // Grade "0" swaps the graded card for iv_0 and skips the tier painters.
            case "0":
                iv.setVisibility(View.GONE);
                iv_0.setVisibility(View.VISIBLE);
                break;
            // Inside a tier, the lowest grade takes the resource numbered 3, e.g. "1" gives yeyu3
            // and "3" gives yeyu1.
            case "1":
                dengji_iv.setImageResource(R.mipmap.yeyu3mingpai);
                xz_iv.setImageResource(R.mipmap.yeyu3xunzhang);
                setOne();
                break;
            case "2":
                dengji_iv.setImageResource(R.mipmap.yeyu2mingpai);
                xz_iv.setImageResource(R.mipmap.yeyu2xunzhang);
                setOne();
                break;
            case "3":
                dengji_iv.setImageResource(R.mipmap.yeyu1mingpai);
                xz_iv.setImageResource(R.mipmap.yeyu1xunzhang);
                setOne();
                break;
            case "4":
                dengji_iv.setImageResource(R.mipmap.zhiye3mingpai);
                xz_iv.setImageResource(R.mipmap.zhiye3xunzhang);
                setTwo();
                break;
            case "5":
                dengji_iv.setImageResource(R.mipmap.zhiye2mingpai);
                xz_iv.setImageResource(R.mipmap.zhiye2xunzhang);
                setTwo();
                break;
            case "6":
                dengji_iv.setImageResource(R.mipmap.zhiye1mingpai);
                xz_iv.setImageResource(R.mipmap.zhiye1xunzhang);
                setTwo();
                break;
            case "7":
                dengji_iv.setImageResource(R.mipmap.dashi3mingpai);
                xz_iv.setImageResource(R.mipmap.dashi3xunzhang);
                setThree();
                break;
            case "8":
                dengji_iv.setImageResource(R.mipmap.dashi2mingpai);
                xz_iv.setImageResource(R.mipmap.dashi2xuanzhang);
                setThree();
                break;
            case "9":
                dengji_iv.setImageResource(R.mipmap.dashi1mingpai);
                xz_iv.setImageResource(R.mipmap.dashi1xunzhang);
                setThree();
                break;
            case "10":
                dengji_iv.setImageResource(R.mipmap.chuanqi3pingpai);
                xz_iv.setImageResource(R.mipmap.chuanqi3xunzhang);
                setFour();
                break;
            case "11":
                dengji_iv.setImageResource(R.mipmap.chuanqi2mingpai);
                xz_iv.setImageResource(R.mipmap.chuanqi2xunzhang);
                setFour();
                break;
            // Top grade: besides setFour, it hides the end icon and label and both bracketed
            // experience numbers, leaving only the start label.
            case "12":
                dengji_iv.setImageResource(R.mipmap.chuanqi1mingpai);
                xz_iv.setImageResource(R.mipmap.chuanqi1xunzhang);
                all_iv_d.setVisibility(View.GONE);
                all_tv.setVisibility(View.GONE);
                ban_tv_jy.setVisibility(View.GONE);
                all_tv_jy.setVisibility(View.GONE);
                setFour();
                break;
        }
    }

    /**
     * Tier painter for grades 1–3: shows only the first rating bar and sets the card background,
     * avatar, arrow, progress images and the label color #896950.
     */
    private void setOne() {
        ratingbar.setVisibility(View.VISIBLE);
        ratingbar_two.setVisibility(View.GONE);
        ratingbar_three.setVisibility(View.GONE);
        ratingbar_four.setVisibility(View.GONE);
        iv.setBackgroundResource(R.mipmap.yeyukapian);
        image2.setImageResource(R.mipmap.touxiang001);
        right_iv.setImageResource(R.mipmap.paimingjinru);
        all_iv_d.setImageResource(R.mipmap.yeyuyuan2);
        ban_iv_d.setImageResource(R.mipmap.yeyuyuan1);
        jingyan.setBackgroundResource(R.mipmap.yeyubg1);
        all_iv.setBackgroundResource(R.mipmap.yeyujindubg);
        ban_iv.setBackgroundResource(R.mipmap.yeyujindu);
        all_tv.setTextColor(Color.parseColor("#896950"));
        ban_tv.setTextColor(Color.parseColor("#896950"));
    }

    /**
     * Tier painter for grades 4–6: same views as setOne, with the second rating bar and gray
     * #666666 labels.
     */
    private void setTwo() {
        image2.setImageResource(R.mipmap.touxiang002);
        ratingbar.setVisibility(View.GONE);
        ratingbar_two.setVisibility(View.VISIBLE);
        ratingbar_three.setVisibility(View.GONE);
        ratingbar_four.setVisibility(View.GONE);
        iv.setBackgroundResource(R.mipmap.zhiyekapian);
        right_iv.setImageResource(R.mipmap.paimingjinru);
        all_iv_d.setImageResource(R.mipmap.zhiyeyuan2);
        ban_iv_d.setImageResource(R.mipmap.zhiyeyuan1);
        jingyan.setBackgroundResource(R.mipmap.zhiyebg1);
        all_iv.setBackgroundResource(R.mipmap.zhiyejindubg);
        ban_iv.setBackgroundResource(R.mipmap.zhiyejindu);
        all_tv.setTextColor(Color.parseColor("#666666"));
        ban_tv.setTextColor(Color.parseColor("#666666"));
    }

    /**
     * Tier painter for grades 7–9: same views, with the third rating bar and #3E6671 labels.
     */
    private void setThree() {
        image2.setImageResource(R.mipmap.touxiang003);
        ratingbar.setVisibility(View.GONE);
        ratingbar_two.setVisibility(View.GONE);
        ratingbar_three.setVisibility(View.VISIBLE);
        ratingbar_four.setVisibility(View.GONE);
        iv.setBackgroundResource(R.mipmap.dashikapian);
        right_iv.setImageResource(R.mipmap.paimingjinru);
        all_iv_d.setImageResource(R.mipmap.dashiyuan2);
        ban_iv_d.setImageResource(R.mipmap.dashiyuan1);
        jingyan.setBackgroundResource(R.mipmap.dashibg1);
        all_iv.setBackgroundResource(R.mipmap.dashijindubg);
        ban_iv.setBackgroundResource(R.mipmap.dashijindu);
        all_tv.setTextColor(Color.parseColor("#3E6671"));
        ban_tv.setTextColor(Color.parseColor("#3E6671"));
    }

    /**
     * Tier painter for grades 10–12. Unlike the other three, it also recolors paiming and name to
     * the light #F0E7D4 and uses the second arrow image.
     */
    private void setFour() {
        image2.setImageResource(R.mipmap.touxiang004);
        ratingbar.setVisibility(View.GONE);
        ratingbar_two.setVisibility(View.GONE);
        ratingbar_three.setVisibility(View.GONE);
        ratingbar_four.setVisibility(View.VISIBLE);
        iv.setBackgroundResource(R.mipmap.chuanqikapian);
        right_iv.setImageResource(R.mipmap.paimingjinru2);
        all_iv_d.setImageResource(R.mipmap.wsblmubiao);
        ban_iv_d.setImageResource(R.mipmap.wsbldangqian);
        jingyan.setBackgroundResource(R.mipmap.chuanqibg1);
        all_iv.setBackgroundResource(R.mipmap.chuanqijindubg);
        ban_iv.setBackgroundResource(R.mipmap.chuanqijindu);
        all_tv.setTextColor(Color.parseColor("#F0E7D4"));
        ban_tv.setTextColor(Color.parseColor("#F0E7D4"));
        paiming.setTextColor(Color.parseColor("#F0E7D4"));
        name.setTextColor(Color.parseColor("#F0E7D4"));
    }


    /**
     * One handler covers every clickable entry on the screen. Each case checks Check.isFastClick()
     * first and returns without acting when it gives false.
     */
    @Event(value = {R.id.erweima, R.id.tobole, R.id.testAll, R.id.money_ing, R.id.myRecom, R.id.money_finish, R.id.team_bole,
            R.id.team_order, R.id.rencaibaoku, R.id.bolerenwu, R.id.toxieyi, R.id.bangwoqingqiu, R.id.iv, R.id.iv_0, R.id.uplv, R.id.toshengji,
            2131297021})
    private void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.erweima:
                if (!Check.isFastClick()) {
                    return;
                }
                // The QR popup encodes a register page address carrying pUserCode from
                // userSettings. With no stored code, only a toast appears.
                String pUserCode = userSettings.getString("pUserCode", "");
                if (StringUtils.isNotEmpty(pUserCode)) {
                    showImageView(erweima, "http://www.example/register/login.html?pUserCode=" + pUserCode);
                } else {
                    toastOnUi("暂无专属二维码");
                }
                break;
            case R.id.bolerenwu:
                if (!Check.isFastClick()) {
                    return;
                }
                startActivity(new Intent(context, BolerenwuActivity.class));
                break;
            case R.id.uplv:
                if (!Check.isFastClick()) {
                    return;
                }
                // Passes the role level from the last getbole reply (1 if none matched); toshengji
                // below always passes 1.
                showTouDiChenggong(intuserRole);
                break;
            case R.id.toshengji:
                if (!Check.isFastClick()) {
                    return;
                }
                showTouDiChenggong(1);
                break;
            case R.id.tobole:
                if (!Check.isFastClick()) {
                    return;
                }
                // The "tobole" extra is the only difference from any other launch of
                // BoleBecomeAvtivity in this class.
                startActivity(new Intent(context, BoleBecomeAvtivity.class).putExtra("tobole", "tobole"));
                break;
            case R.id.testAll:
                if (!Check.isFastClick()) {
                    return;
                }
                startActivity(new Intent(context, BoleListActivity.class));
                break;
            case R.id.money_ing:
                if (!Check.isFastClick()) {
                    return;
                }
                // Both money entries open BoleMoneyActivity: page 0 here and page 1 for
                // money_finish.
                startActivity(new Intent(context, BoleMoneyActivity.class).putExtra("page", 0));
                break;
            case R.id.myRecom:
                if (!Check.isFastClick()) {
                    return;
                }
                startActivity(new Intent(context, BoleRecomActivity.class));
                break;
            case R.id.money_finish:
                if (!Check.isFastClick()) {
                    return;
                }
                startActivity(new Intent(context, BoleMoneyActivity.class).putExtra("page", 1));
                break;
            case R.id.team_bole:
                if (!Check.isFastClick()) {
                    return;
                }
                startActivity(new Intent(context, TeamBoleActivity.class));
                break;
            case R.id.team_order:
                if (!Check.isFastClick()) {
                    return;
                }
                startActivity(new Intent(context, TeamOrderActivity.class));
                break;
            case R.id.rencaibaoku:
                if (!Check.isFastClick()) {
                    return;
                }
                // Stores which entry was used under "Bole_Jianli" before the launch; the
                // help-request case does the same with "帮我请求".
                setSP("Bole_Jianli", "人才宝库");
                startActivity(new Intent(context, PersonnelListActivity.class));
                break;
            case R.id.toxieyi:/*更多*/
                if (!Check.isFastClick()) {
                    return;
                }
                startActivity(new Intent(context, BoleMoreActivity.class));
                break;
            case R.id.iv://上传名片
                if (!Check.isFastClick()) {
                    return;
                }
                // iv and iv_0 start the same screen with boleId, which is empty until getbole has
                // succeeded.
                startActivity(new Intent(context, BoleUpImaActivity.class).putExtra("boleId", boleId));
                break;
            case R.id.iv_0:
                if (!Check.isFastClick()) {
                    return;
                }
                startActivity(new Intent(context, BoleUpImaActivity.class).putExtra("boleId", boleId));
                break;
            case R.id.bangwoqingqiu://request
                if (!Check.isFastClick()) {
                    return;
                }
                setSP("Bole_Jianli", "帮我请求");
                startActivity(new Intent(context, BoleHelpMeActivity.class));
                break;
        }
    }


    private static Bitmap addLogo(Bitmap bit1, Bitmap bit2) {
        if (bit1 == null) {
            return null;
        } else if (bit1 != null && bit2 != null) {
            int bit1_w = bit1.getWidth();
            int bit1_h = bit1.getHeight();
            int bit2_w = bit2.getWidth();
            int bit2_h = bit2.getHeight();
            if (bit1_w != 0 && bit1_h != 0) {
                if (bit2_w != 0 && bit2_h != 0) {
                    // logo is scaled to a fifth of the code's width
                    float radio = 1.0F * (float) bit1_w / 5.0F / (float) bit2_w;
                    Bitmap bitma = Bitmap.createBitmap(bit1_w, bit1_h, Bitmap.Config.ARGB_8888);

                    try {
                        Canvas canvas = new Canvas(bitma);
                        canvas.drawBitmap(bit1, 0.0F, 0.0F, null);
                        canvas.scale(radio, radio, (float) (bit1_w / 2), (float) (bit1_h / 2));
                        canvas.drawBitmap(bit2, (float) ((bit1_w - bit2_w) / 2), (float) ((bit1_h - bit2_h) / 2), null);
                        canvas.save();
                        canvas.restore();
                    } catch (Exception e) {
                        e.getStackTrace();
                        return null;
                    }

                    return bitma;
                } else {
                    return bit1;
                }
            } else {
                return null;
            }
        } else {
            return bit1;
        }
    }

    /**
     * Builds a full-screen popup holding a 400×400 QR code of im with the ruihao drawable passed
     * as its logo. The popup has a close button and a share button that sends the code image to
     * WeChat.
     */
    public void showImageView(View parent, String im) {
        Bitmap b = null;
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The popup is sized to the whole display, so it covers the screen and centers its own
        // layout.
        int width = manager.getDefaultDisplay().getWidth();
        int height = manager.getDefaultDisplay().getHeight();
        LayoutInflater inflater = LayoutInflater.from(context);
        final LinearLayout popupLayout = (LinearLayout) inflater.inflate(R.layout.sharing_pop_erweima, null);
        ImageView iv = (ImageView) popupLayout.findViewById(R.id.img_erweima);
        ImageView mPopy_Close = (ImageView) popupLayout.findViewById(R.id.close);
        LinearLayout image_share = (LinearLayout) popupLayout.findViewById(R.id.share);
        // With an empty im no QR is made: the image view stays blank and b stays null, and that
        // null is also what the share button passes on.
        if (StringUtils.isNotEmpty(im)) {
            b = ZXingUtils.createQRCode(im, 400, 400, BitmapFactory.decodeResource(getResources(), R.drawable.ruihao));
            iv.setImageBitmap(b);
        }

        final PopupWindow mPopupWindow = new PopupWindow(popupLayout, width, height);
        mPopupWindow.setAnimationStyle(R.style.BottomDialog_Animation);
        // A background drawable is set so that, together with outside-touchable and focusable, a
        // tap outside or Back dismisses the popup; this fully transparent color keeps the look
        // unchanged.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to 0.4 while the popup is up; the dismiss listener below
        // restores it to 1.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        mPopupWindow.update();

        // Covers every way the popup closes (close button, share, outside tap, Back), so the dim
        // never outlives the popup.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        mPopy_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // Copied into a final local so the click listener can capture the bitmap built above.
        final Bitmap finalB = b;
        image_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares only when isWeixinAvilible reports WeChat present, and closes the popup
                // after sending; otherwise it shows a toast and the popup stays open.
                if (isWeixinAvilible(context)) {
                    WechatShareManager.ShareContentPicture contentPicture = (WechatShareManager.ShareContentPicture) mShareManager
                            .getShareContentPicture(R.mipmap.ruihao, finalB);
                    mShareManager.shareByWebchat(contentPicture, 0);
                    mPopupWindow.dismiss();
                } else {
                    Toast.makeText(context, "您还没有安装微信，请先安装微信客户端", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


}
