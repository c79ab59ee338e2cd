/*
 * Shows the current user's resume screen: a collapsing header, a pager of prompt cards for empty
 * sections, seven collapsible panels, and lists of projects, work history, training and
 * certificates. initData runs on every onResume and posts for the full record. It rebuilds
 * fragmentList and its FragmentAdapter, fills the views, and starts getJN, whose skill response
 * either adds a last card or fills the radar chart. Changes go up through setJobstate,
 * jobexpectup, jobregionput and jobarriveput, and each success calls init(), which reloads the
 * same record to refresh the text views without touching the pager. Booleans in the shared
 * preferences mark uploads still owed, and onResume retries two of them.
 */
package com.ixleno.rulh.publicinterface.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.H5webview;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.gerenziliao.ui.EssentialInformationActivity;
import com.ixleno.rulh.login.ui.LoginPasswordActivity;
import com.ixleno.rulh.publicinterface.adapter.EducationAdapter;
import com.ixleno.rulh.publicinterface.adapter.HandsOnBackAdapter;
import com.ixleno.rulh.publicinterface.adapter.HdzsAdapter;
import com.ixleno.rulh.publicinterface.adapter.ProjectExperienceAdapter;
import com.ixleno.rulh.publicinterface.bean.ResumeBeanRes;
import com.ixleno.rulh.publicinterface.bean.Skillget;
import com.ixleno.rulh.quanzhi.ui.ExpectedWorkActivity;
import com.ixleno.rulh.quanzhi.ui.WorkAreaActivity;
import com.ixleno.rulh.setUp.ui.RealNameAuthenticationActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.widget.AppBarStateChangeListener;
import com.ixleno.rulh.widget.CircleImageView;
import com.ixleno.rulh.widget.ExpandLayout;
import com.ixleno.rulh.widget.MyListView;
import com.ixleno.rulh.widget.RadarView;
import com.ixleno.rulh.widget.WheelListDialog;
import com.ixleno.rulh.widget.ZoomOutPageTransformer;
import com.ixleno.rulh.widget.shouyexuanzetime.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_new_resume)
public class NewResumeActivity extends BaseActivity {
    /**
     * Header whose move between fully expanded and fully collapsed is watched in onCreate to swap
     * the title text, title colour and back icon.
     */
    @ViewInject(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @ViewInject(R.id.collapsing_toolbar_layout)
    private CollapsingToolbarLayout collapsingToolbarLayout;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    /**
     * Pager of prompt cards. initData gives it a fresh FragmentAdapter when a load queues at least
     * one card, and getJN attaches the adapter when the skills card is the only one.
     */
    @ViewInject(R.id.viewPager)
    private ViewPager mViewPager;
    /**
     * Container of the card strip. initData hides it when a load queues no card, and getJN shows
     * it again when it adds the skills card.
     */
    @ViewInject(R.id.ll_layout)
    private LinearLayout ll_layout;
    FragmentAdapter fragmentAdapter;
    /**
     * Cards for the current initData pass. A successful load replaces it with a new list, so cards
     * never carry over from one load to the next.
     */
    List<Fragment> fragmentList;
    /**
     * Avatar URL from the last load, passed to showBGImageView when the avatar is tapped; it stays
     * empty until initData succeeds.
     */
    String image = "";
    /**
     * The fragmentList that last received the skills card. getJN compares it to fragmentList by
     * reference, not by content, so each new list built by initData gets its own skills card at
     * most once.
     */
    List<Fragment> skillCardList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag already holds while the base class's onCreate
        // runs.
        imgBar = true;
        PublicWay.activityList.add(this);
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        appBarLayout.setExpanded(true);
        toolbar.setNavigationIcon(R.mipmap.gsxqreturn);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //标题居中
        collapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        collapsingToolbarLayout.setCollapsedTitleTextColor(0);//折叠状态下透明
        collapsingToolbarLayout.setExpandedTitleColor(0);//伸展状态下透明
        collapsingToolbarLayout.setTitle("");
        // The whole toolbar, not just a menu item, opens the share sheet. A tap goes through only
        // when Check.isFastClick() returns true, the same guard many handlers here use.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享操作
                if (!Check.isFastClick())return;
                showqfenxiang();
            }
        });
        // Only the fully EXPANDED and fully COLLAPSED states change anything, so while the header
        // is between them the last settings stay. Expanded makes the status bar transparent with
        // setLightStatusBar(false) and blanks the title; collapsed shows the title in black and
        // switches the back icon.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                    @Override
                    public void onStateChanged(AppBarLayout appBarLayout, State state) {
                        if (state == State.EXPANDED) {
                            transparencyBar(NewResumeActivity.this);
                            setLightStatusBar(NewResumeActivity.this, false);
                            toolbar.setNavigationIcon(R.mipmap.gsxqreturn);
                            collapsingToolbarLayout.setTitle("");
                            collapsingToolbarLayout.setCollapsedTitleTextColor(0);//折叠状态下透明
                        } else if (state == State.COLLAPSED) {
                            collapsingToolbarLayout.setCollapsedTitleTextColor(Color.BLACK);
                            collapsingToolbarLayout.setTitle("我的简历");
                            toolbar.setNavigationIcon(R.mipmap.zwxzreturn);
                        }
                    }
                }
        );
        // commit() writes the RESUME flag synchronously, before the loads below start.
        editor.putBoolean("RESUME", true).commit();
        // The order matters. showData and currentDate both set time and date, and currentDate runs
        // last and also sets reportStart. initView has to run before onResume, because initData's
        // response writes to the views it looks up.
        gps();
        showData();
        initView();
        currentDate();
        // The seven toggle rows and their arrow icons are plain fields looked up here.
        // initExpandView attaches listeners to them, so calling it before these assignments would
        // throw NullPointerException.
        button = (LinearLayout) findViewById(R.id.button);
        buttonview = (ImageView) findViewById(R.id.buttonview);
        button1 = (LinearLayout) findViewById(R.id.button1);
        buttonview1 = (ImageView) findViewById(R.id.buttonview1);
        button2 = (LinearLayout) findViewById(R.id.button2);
        buttonview2 = (ImageView) findViewById(R.id.buttonview2);
        button3 = (LinearLayout) findViewById(R.id.button3);
        buttonview3 = (ImageView) findViewById(R.id.buttonview3);
        button4 = (LinearLayout) findViewById(R.id.button4);
        buttonview4 = (ImageView) findViewById(R.id.buttonview4);
        button5 = (LinearLayout) findViewById(R.id.button5);
        buttonview5 = (ImageView) findViewById(R.id.buttonview5);
        button6 = (LinearLayout) findViewById(R.id.button6);
        buttonview6 = (ImageView) findViewById(R.id.buttonview6);
        initExpandView();
    }

    /**
     * Seven collapsible sections. Each is paired by suffix with a buttonN row and a buttonviewN
     * arrow, and the names with no suffix form the first pair.
     */
    public ExpandLayout mExpandLayout;
    public ExpandLayout mExpandLayout1;
    public ExpandLayout mExpandLayout2;
    public ExpandLayout mExpandLayout3;
    public ExpandLayout mExpandLayout4;
    public ExpandLayout mExpandLayout5;
    public ExpandLayout mExpandLayout6;
    private LinearLayout button;
    private LinearLayout button1;
    private LinearLayout button2;
    private LinearLayout button3;
    private LinearLayout button4;
    private LinearLayout button5;
    private LinearLayout button6;
    private ImageView buttonview;
    private ImageView buttonview1;
    private ImageView buttonview2;
    private ImageView buttonview3;
    private ImageView buttonview4;
    private ImageView buttonview5;
    private ImageView buttonview6;

    /**
     * Sets up all seven sections the same way: each starts collapsed, animates over 400 ms, and
     * its row toggles it. The arrow turns from 0 to 180 degrees on expand and from 180 to 360 on
     * collapse. Since 360 looks the same as 0, the next expand, which starts at 0, shows no jump.
     * The rotation also lasts 400 ms, so the arrow and the panel finish together.
     */
    public void initExpandView() {
        mExpandLayout = (ExpandLayout) findViewById(R.id.expandLayout);
        mExpandLayout.initExpand(false);
        mExpandLayout.setAnimationDuration(400);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mExpandLayout.toggleExpand();
                // isExpand() is read after toggleExpand(), so the rotation is chosen by the state
                // ExpandLayout reports once the toggle has been applied.
                if (mExpandLayout.isExpand()) {
                    ObjectAnimator.ofFloat(buttonview, "rotation", 0, 180).setDuration(400).start();
                } else {
                    ObjectAnimator.ofFloat(buttonview, "rotation", 180, 360).setDuration(400).start();
                }
            }
        });
        mExpandLayout1 = (ExpandLayout) findViewById(R.id.expandLayout1);
        mExpandLayout1.initExpand(false);
        mExpandLayout1.setAnimationDuration(400);
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mExpandLayout1.toggleExpand();
                if (mExpandLayout1.isExpand()) {
                    ObjectAnimator.ofFloat(buttonview1, "rotation", 0, 180).setDuration(400).start();
                } else {
                    ObjectAnimator.ofFloat(buttonview1, "rotation", 180, 360).setDuration(400).start();
                }
            }
        });
        mExpandLayout2 = (ExpandLayout) findViewById(R.id.expandLayout2);
        mExpandLayout2.initExpand(false);
        mExpandLayout2.setAnimationDuration(400);
        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mExpandLayout2.toggleExpand();
                if (mExpandLayout2.isExpand()) {
                    ObjectAnimator.ofFloat(buttonview2, "rotation", 0, 180).setDuration(400).start();
                } else {
                    ObjectAnimator.ofFloat(buttonview2, "rotation", 180, 360).setDuration(400).start();
                }
            }
        });
        mExpandLayout3 = (ExpandLayout) findViewById(R.id.expandLayout3);
        mExpandLayout3.initExpand(false);
        mExpandLayout3.setAnimationDuration(400);
        button3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mExpandLayout3.toggleExpand();
                if (mExpandLayout3.isExpand()) {
                    ObjectAnimator.ofFloat(buttonview3, "rotation", 0, 180).setDuration(400).start();
                } else {
                    ObjectAnimator.ofFloat(buttonview3, "rotation", 180, 360).setDuration(400).start();
                }
            }
        });
        mExpandLayout4 = (ExpandLayout) findViewById(R.id.expandLayout4);
        mExpandLayout4.initExpand(false);
        mExpandLayout4.setAnimationDuration(400);
        button4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mExpandLayout4.toggleExpand();
                if (mExpandLayout4.isExpand()) {
                    ObjectAnimator.ofFloat(buttonview4, "rotation", 0, 180).setDuration(400).start();
                } else {
                    ObjectAnimator.ofFloat(buttonview4, "rotation", 180, 360).setDuration(400).start();
                }
            }
        });
        mExpandLayout5 = (ExpandLayout) findViewById(R.id.expandLayout5);
        mExpandLayout5.initExpand(false);
        mExpandLayout5.setAnimationDuration(400);
        button5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mExpandLayout5.toggleExpand();
                if (mExpandLayout5.isExpand()) {
                    ObjectAnimator.ofFloat(buttonview5, "rotation", 0, 180).setDuration(400).start();
                } else {
                    ObjectAnimator.ofFloat(buttonview5, "rotation", 180, 360).setDuration(400).start();
                }
            }
        });
        mExpandLayout6 = (ExpandLayout) findViewById(R.id.expandLayout6);
        mExpandLayout6.initExpand(false);
        mExpandLayout6.setAnimationDuration(400);
        button6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mExpandLayout6.toggleExpand();
                if (mExpandLayout6.isExpand()) {
                    ObjectAnimator.ofFloat(buttonview6, "rotation", 0, 180).setDuration(400).start();
                } else {
                    ObjectAnimator.ofFloat(buttonview6, "rotation", 180, 360).setDuration(400).start();
                }
            }
        });
    }

    /**
     * Opens the bottom wheel picker over list, with tv as the view it is given to show the choice.
     * setNewResumeActivity hands the dialog this activity. initView passes a color value of 1,
     * which goes through unchanged.
     */
    private void showChoiceDialog(TextView tv, ArrayList<String> list, int color) {
        WheelListDialog dialog = new WheelListDialog(context, list, color, tv, "选择您的求职状态");
        dialog.setNewResumeActivity(this);
        dialog.getWindow().setGravity(Gravity.BOTTOM);//可以设置显示的位置
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }

    /**
     * Labels for the job-status picker, added once by initView in the order 暂不找工作, 积极找工作, 先随便看看.
     * That order does not match the codes 1, 0, 2 that setJobstate sends, so the mapping works by
     * text, not by position.
     */
    ArrayList<String> list = new ArrayList<>();

    /**
     * Maps the chosen label to the personToggle code the server stores, posts it, and on success
     * reloads through init() so resume_qiuzhi shows the saved state. A label that matches none of
     * the three keeps the default "0", and a null label throws NullPointerException at the first
     * equals.
     */
    public void setJobstate(String s) {
        RequestParams p = new RequestParams("https://api.resume.example/person/job/jobstate/up");
        showDialog("");
        String str = "0";
        if (s.equals("积极找工作")) {
            str = "0";
        } else if (s.equals("暂不找工作")) {
            str = "1";
        } else if (s.equals("先随便看看")) {
            str = "2";
        }
        // Every request in this class sends baseTokenInfo as a header. It names the user by
        // humanId or the job record by personJobId in the body.
        p.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        p.addBodyParameter("humanId", SharedPrefer.getHumanId());
        p.addBodyParameter("personToggle", str);
        x.http().post(p, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("jobstateUp", result);
                init();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("jobstateUp", String.valueOf(ex.getMessage()));
                // ConnectFailed is the shared failure handler. The progress dialog opened above is
                // still closed in onFinished, which xUtils calls after success, error or cancel.
                ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dismissDialog();
            }
        });
    }

    /**
     * Id of the job record, taken from each successful initData or init load. The three upload
     * methods send it, so an upload that starts before the first load has finished sends an empty
     * string.
     */
    String personJobId = "";

    /**
     * Uploads the expected pay, industry and function stored in userSettings. Success clears the
     * jobexpectup flag and reloads through init(). After an error the flag stays true, so the next
     * onResume posts again. Unlike setJobstate, it shows no progress dialog and its onFinished is
     * empty.
     */
    public void jobexpectup() {
        RequestParams p = new RequestParams("https://api.resume.example/person/job/jobexpect/up");
        p.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        p.addBodyParameter("personJobId", personJobId);
        p.addBodyParameter("personPayStart", userSettings.getString("personPayStart", ""));
        Log.e("personPayStart", userSettings.getString("personPayStart", ""));
        p.addBodyParameter("personIndustry", userSettings.getString("personIndustry", ""));
        Log.e("personIndustry", userSettings.getString("personIndustry", ""));
        p.addBodyParameter("personFunction", userSettings.getString("personFunction", ""));
        Log.e("personFunction", userSettings.getString("personFunction", ""));
        x.http().post(p, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("jobexpectup", result);
                editor.putBoolean("jobexpectup", false).commit();//去掉上传
                init();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("jobexpectup", String.valueOf(ex.getMessage()));
                ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Sends the work-area id stored under WorkAreaActivityid. The longitude field goes in
     * workArdessX and latitude in workArdessY, with the values they hold when this runs.
     */
    public void jobregionput() {
        RequestParams p = new RequestParams("https://api.resume.example/person/job/jobregion/put");
        p.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        p.addBodyParameter("personJobId", personJobId);
        // The value is read from userSettings each time this method runs, not kept in a field.
        p.addBodyParameter("personWorkArdess", userSettings.getString("WorkAreaActivityid", ""));
        Log.e("personWorkArdess", userSettings.getString("WorkAreaActivityid", ""));
        // Concatenating with "" turns the numbers into their default string form before they are
        // sent.
        p.addBodyParameter("workArdessX", "" + longitude);
        p.addBodyParameter("workArdessY", "" + latitude);
        x.http().post(p, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("jobregionput", result);
                // The flag is cleared only on success. After a failure it stays true, and onResume
                // posts again while it does.
                editor.putBoolean("jobregionput", false).commit();
                init();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("jobregionput", String.valueOf(ex.getMessage()));
                ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Arrival window that jobarriveput sends. currentDate sets reportStart to the clock time in
     * yyyy-MM-dd HH:mm:ss form. showData and the date picker set reportEnd. The same-named locals
     * in initData do not write to these fields.
     */
    String reportStart = "";
    String reportEnd = "";

    /**
     * Sends both ends of the arrival window for personJobId. Its only caller is the date picker
     * callback, which sets the jobarriveput flag just before calling it, and a success clears the
     * flag. onResume does not check this flag.
     */
    public void jobarriveput() {
        RequestParams p = new RequestParams("https://api.resume.example/person/job/jobarrive/put");
        p.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        p.addBodyParameter("personJobId", personJobId);
        p.addBodyParameter("reportStart", reportStart);
        Log.e("reportStart", reportStart);
        p.addBodyParameter("reportEnd", reportEnd);
        Log.e("reportEnd", reportEnd);
        x.http().post(p, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("jobarriveput", result);
                editor.putBoolean("jobarriveput", false).commit();
                init();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("jobarriveput", String.valueOf(ex.getMessage()));
                ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    ImageView blfxweixin;
    ImageView blfxpengyouquan;
    ImageView blfxduanxin;
    Button blfxquxiao;
    /**
     * The share sheet most recently built. Each showqfenxiang call replaces it with a new Dialog,
     * and the button handlers close whichever dialog the field holds when they run.
     */
    Dialog bottomDialog;

    /**
     * Builds a new bottom share sheet on each call and wires its cancel button and two share
     * buttons. Both share buttons pass ToShare the same resume link for the current humanId, with
     * the same title and text, and differ only in the first argument, 0 or 1. Each then dismisses
     * the sheet.
     */
    public void showqfenxiang() {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.sharing_pop_up_box, null);
        blfxweixin = (ImageView) contentView.findViewById(R.id.blfxweixin);
        blfxpengyouquan = (ImageView) contentView.findViewById(R.id.blfxpengyouquan);
        blfxquxiao = (Button) contentView.findViewById(R.id.blfxquxiao);
        blfxquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Check.isFastClick())return;
                bottomDialog.cancel();
            }
        });
        blfxweixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Check.isFastClick())return;
                ToShare(0, "http://www.resume.example/resume/resume.html?humanId=" + SharedPrefer.getHumanId(), "这是我的示例简历", "个人简历");
                bottomDialog.dismiss();
            }
        });
        blfxpengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Check.isFastClick())return;
                ToShare(1, "http://www.resume.example/resume/resume.html?humanId=" + SharedPrefer.getHumanId(), "这是我的示例简历", "个人简历");
                bottomDialog.dismiss();
            }
        });

        // setContentView has to come before getLayoutParams. The view was inflated with a null
        // parent and has no LayoutParams until the dialog's window adds it, so reading them
        // earlier returns null. The width is then set to the full screen width in pixels.
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);//可以设置显示的位置
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    /**
     * initData runs on every resume, so coming back from an editing screen reloads the whole
     * resume and rebuilds the card pager. The two pending uploads start right afterwards without
     * waiting for that load. jobexpectup also needs a non-empty personPayStart, while jobregionput
     * needs only its flag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
        if (userSettings.getBoolean("jobexpectup", false) == true && StringUtils.isNotEmpty(userSettings.getString("personPayStart", ""))) {
            jobexpectup();
        }
        if (userSettings.getBoolean("jobregionput", false)) {
            jobregionput();
        }
    }

    /**
     * Shows the whole-number resume score. initData leaves it unchanged when the score is empty.
     */
    @ViewInject(R.id.progressBar)
    ProgressBar progressBar;
    @ViewInject(R.id.shouyeqzdwqyx)
    TextView shouyeqzdwqyx;
    @ViewInject(R.id.shouyeqzshijian21)
    TextView shouyeqzshijian21;
    @ViewInject(R.id.shouyeqzriqi1)
    TextView shouyeqzriqi1;
    @ViewInject(R.id.grjlcsname)
    TextView grjlcsname;
    @ViewInject(R.id.grjlcsbiaoqian)
    TextView grjlcsbiaoqian;
    @ViewInject(R.id.grjlcsshoujiicon)
    TextView grjlcsshoujiicon;
    @ViewInject(R.id.grjlcsyouxiangicon)
    TextView grjlcsyouxiangicon;
    @ViewInject(R.id.grjlcsweixinicon)
    TextView grjlcsweixinicon;
    @ViewInject(R.id.grjlcsnancc)
    ImageView grjlcsnan;
    /**
     * The non-injected layouts here are looked up in initView. The reads in initData and init
     * depend on that having happened.
     */
    RelativeLayout grjlcsshimingbg1;
    RelativeLayout grjlcsgzjl;
    @ViewInject(R.id.handsonback)
    MyListView handsonback;
    RelativeLayout grjlcsjyjl;
    LinearLayout buju_grjlcsjyjl;
    @ViewInject(R.id.jiaoyujingliList)
    MyListView jiaoyujingliList;
    LinearLayout buju_grjlwsbg3;
    LinearLayout buju_grjlwsbg4bg3;
    RelativeLayout grjlcsbg4;

    @ViewInject(R.id.img2)
    ImageView img2;
    @ViewInject(R.id.img3)
    ImageView img3;
    /**
     * Level label. initData writes 中级 from a score of 50 and 高级 from 80, and below 50 the text
     * stays as the layout set it.
     */
    @ViewInject(R.id.numtxt)
    TextView numtxt;
    RelativeLayout resume_yongyoujineng;
    @ViewInject(R.id.grjlcsjinru)
    ImageView grjlcsjinru;
    @ViewInject(R.id.grjlcstouxiang)
    CircleImageView grjlcstouxiang;
    @ViewInject(R.id.resume_qiuzhi)
    Button resume_qiuzhi;
    Jianli2 jianli2;
    @ViewInject(R.id.shouyeqzqiwang)
    TextView shouyeqzqiwang;
    /**
     * Looked up and filled by getJN only when the skill list is not empty.
     */
    private RadarView radarview;
    RelativeLayout grjlcsxmjy;
    RelativeLayout grjlcshdzs;
    @ViewInject(R.id.hdzsListView)
    MyListView hdzsListView;
    @ViewInject(R.id.xiangmuitemListView)
    MyListView xiangmuitemListView;
    /**
     * Badge shown, with the authentication row hidden, whenever nameAuthent is empty or holds any
     * value other than "0".
     */
    ImageView renzheng;
    /**
     * Job function from the last load. It is copied into preferences under personFunction just
     * before SkillDetilsActivity is opened.
     */
    String personFunction = "";
    /**
     * Industry and function joined by "-", passed as the name extra to SkillDetilsActivity. A load
     * with no industry name leaves the previous value in place.
     */
    String name = "";

    /**
     * Posts for the full resume record. When state is "0", it rebuilds the card pager from scratch
     * and fills every section. Each empty section adds a Jianli1 card with its own Type: 1 for the
     * basic score, 5 for no industry, 2 for no projects, 6 for no work history and 3 for no
     * training; certificates add no card. getJN starts first, but its callback runs on the main
     * thread after this one returns, so its Type 4 card comes last. Any other state goes to Error
     * with the server message.
     */
    private void initData() {
        RequestParams params = new RequestParams("https://api.resume.example/person/job/record/get/v2");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("humanId", SharedPrefer.getHumanId());
        // 20 * 1000 ms gives a 20-second connect timeout, the same one init uses.
        params.setConnectTimeout(20 * 1000);
        showDialog("");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("YOURRESUME", result);
                // Gson maps the body onto ResumeBeanRes, and a body that is not valid JSON makes
                // fromJson throw inside onSuccess.
                final ResumeBeanRes res = new Gson().fromJson(result, ResumeBeanRes.class);
                if (StringUtils.equals(res.getState(), "0")) {
                    // The new list and adapter keep cards from an earlier load off the pager, and
                    // getJN detects the new list by reference.
                    fragmentList = new ArrayList<Fragment>();
                    fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
                    final ResumeBeanRes.DataEntity data = res.getData();
                    getJN();
                    // The Type 1 card is added unless the truncated basic score is exactly 40, so
                    // 40.7 counts as 40 and adds no card; an empty score adds it.
                    if (StringUtils.isEmpty(data.getResumeBasicScore()) || Double.valueOf(data.getResumeBasicScore()).intValue() != 40) {
                        Jianli1 jianli1 = new Jianli1();
                        // Jianli1 reads its card kind from the "Type" string argument. Every card
                        // added in this class is a Jianli1 that differs only in that value.
                        Bundle bundle = new Bundle();
                        bundle.putString("Type", "1");
                        jianli1.setArguments(bundle);
                        fragmentList.add(jianli1);
                    }
                    // A non-empty getResumeScore() must parse as a number; an empty one leaves
                    // jibie at 0. The fraction is dropped, so "79.9" gives 79.
                    int jibie = 0;
                    if (StringUtils.isNotEmpty(data.getResumeScore())) {
                        jibie = Double.valueOf(data.getResumeScore()).intValue();
                        progressBar.setProgress(jibie);
                    }
                    // The two checks do not exclude each other. A score of 85 passes both, so the
                    // second overwrites the label with 高级 and also sets img3. A score of 60 passes
                    // only the first, and a score of 30 passes neither.
                    if (jibie >= 50) {
                        numtxt.setText("中级");
                        img2.setImageResource(R.mipmap.jlxunzhang3);
                    }
                    if (jibie >= 80) {
                        numtxt.setText("高级");
                        img2.setImageResource(R.mipmap.jlxunzhang3);
                        img3.setImageResource(R.mipmap.jlxunzhang5);
                    }
                    if (StringUtils.isNotEmpty(data.getPersonJobFullVO().getPerWorkArName())) {
                        shouyeqzdwqyx.setText(data.getPersonJobFullVO().getPerWorkArName());
                    }
                    // Both fields are overwritten on every successful load, even when the server
                    // sends empty values.
                    personJobId = data.getPersonJobFullVO().getPersonJobId();
                    personFunction = data.getPersonJobFullVO().getPersonFunction();
                    if (StringUtils.isNotEmpty(data.getPersonJobFullVO().getPerInduName())) {
                        // name joins industry and function, so industry A and function B give
                        // "A-B". The label on this line joins function and pay instead, and init
                        // later shows all three parts.
                        name = data.getPersonJobFullVO().getPerInduName() + "-" + data.getPersonJobFullVO().getPerFunName();
                        shouyeqzqiwang.setText(data.getPersonJobFullVO().getPerFunName() + "-" + data.getPersonJobFullVO().getPerPayStName());
                    } else {
                        // An empty label here is what grjlcsbg4 and openSkillsOrJobSelection test to choose
                        // JobSelectionActivity over SkillDetilsActivity.
                        shouyeqzqiwang.setText("");
                        Jianli1 jianli1 = new Jianli1();
                        Bundle bundle = new Bundle();
                        bundle.putString("Type", "5");
                        jianli1.setArguments(bundle);
                        fragmentList.add(jianli1);
                    }
                    // A local variable that shadows the reportEnd field, so the server date
                    // changes only the label. jobarriveput keeps sending the field.
                    String reportEnd = data.getPersonJobFullVO().getReportEnd();
                    if (StringUtils.isNotEmpty(reportEnd)) {
                        // Rebuilds a yyyy-MM-dd label from single characters of split(""). Indices
                        // 0–3 are read as the year, 5–6 as the month and 8–9 as the day, skipping
                        // the separators at 4 and 7. A string too short to reach index 9 throws
                        // ArrayIndexOutOfBoundsException.
                        shouyeqzshijian21.setText(reportEnd.split("")[0] + reportEnd.split("")[1] + reportEnd.split("")[2] + reportEnd.split("")[3] + "-" + reportEnd.split("")[5] + reportEnd.split("")[6] + "-" + reportEnd.split("")[8] + reportEnd.split("")[9]);
                    } else {
                        shouyeqzshijian21.setText("请选择");
                    }
                    // Also a local that shadows the field. The server's start date is only shown
                    // and never sent back.
                    String reportStart = data.getPersonJobFullVO().getReportStart();
                    if (StringUtils.isNotEmpty(reportStart)) {
                        shouyeqzriqi1.setText(reportStart.split("")[0] + reportStart.split("")[1] + reportStart.split("")[2] + reportStart.split("")[3] + "-" + reportStart.split("")[5] + reportStart.split("")[6] + "-" + reportStart.split("")[8] + reportStart.split("")[9]);
                    } else {
                        // With no start date from the server, the label falls back to time, the
                        // clock reading taken in currentDate.
                        shouyeqzriqi1.setText(time.split("")[0] + time.split("")[1] + time.split("")[2] + time.split("")[3] + "-" + time.split("")[5] + time.split("")[6] + "-" + time.split("")[8] + time.split("")[9]);
                    }
                    if (res.getState().equals("0")) {
                        if (StringUtils.isNotEmpty(data.getHumanImage())) {
                            x.image().bind(grjlcstouxiang, data.getHumanImage(), imageOptions);
                        }
                        // Stored even when it is empty or null, and the avatar tap handler then
                        // passes that value to showBGImageView.
                        image = data.getHumanImage();
                        grjlcsname.setText(data.getHumanName());
                        // getHumanSex() must not be null. Only "1" changes the icon, and any other
                        // value keeps the image the view already has.
                        if (data.getHumanSex().equals("1")) {
                            grjlcsnan.setImageDrawable(getResources().getDrawable(R.mipmap.jlnv));
                        }
                        // Builds one line from age, diploma and years of work. For example, age
                        // 25, diploma X and 3 years give "25岁  |  X | 3年".
                        grjlcsbiaoqian.setText(data.getHumanAge() + "岁  |  " + data.getDiplomaName() + " | " + data.getPersonJobFullVO().getJobWorkYear() + "年");
                        grjlcsshoujiicon.setText(data.getHumanPhone());
                        grjlcsyouxiangicon.setText(StringUtils.isEmpty(data.getHumanEmail()) ? "暂无" : data.getHumanEmail());
                        grjlcsweixinicon.setText(StringUtils.isEmpty(data.getHumanWechat()) ? "暂无" : data.getHumanWechat());
                        // These codes run opposite to setJobstate's mapping: "0", "1" and "2" pick
                        // the three labels. An empty value or any other value keeps the button's
                        // current text, and a null toggle throws.
                        if (!data.getPersonJobFullVO().getPersonToggle().isEmpty()) {
                            if (data.getPersonJobFullVO().getPersonToggle().equals("0")) {
                                resume_qiuzhi.setText("积极找工作");
                            } else if (data.getPersonJobFullVO().getPersonToggle().equals("1")) {
                                resume_qiuzhi.setText("暂不找工作");
                            } else if (data.getPersonJobFullVO().getPersonToggle().equals("2")) {
                                resume_qiuzhi.setText("先随便看看");
                            }
                        }
                        // Only "0" makes the row clickable, and the tap opens
                        // RealNameAuthenticationActivity with the nameAuthent extra set to "0".
                        // This branch sets only the listener and leaves the row's visibility as it
                        // was.
                        if (StringUtils.isNotEmpty(data.getNameAuthent()) && data.getNameAuthent().equals("0")) {
                            grjlcsshimingbg1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!Check.isFastClick()) return;
                                    startActivity(new Intent(NewResumeActivity.this, RealNameAuthenticationActivity.class).putExtra("nameAuthent", "0"));
                                }
                            });
                        } else {
                            grjlcsshimingbg1.setVisibility(View.GONE);
                            renzheng.setVisibility(View.VISIBLE);
                        }
                        ResumeBeanRes.DataEntity.PersonJobFullVOEntity per = data.getPersonJobFullVO();
                        String personJobId = per.getPersonJobId();
                        // PersonJobId and personIndustry are written with a single commit. init
                        // stores only PersonJobId.
                        editor.putString("PersonJobId", personJobId);
                        editor.putString("personIndustry", per.getPersonIndustry());
                        editor.commit();
                        // A null list and an empty list are treated the same: the placeholder row
                        // is shown, the list is hidden, and a card is queued.
                        if (per.getProjiectList() == null || per.getProjiectList().size() == 0) {
                            Jianli1 jianli = new Jianli1();
                            Bundle mBundle = new Bundle();
                            mBundle.putString("Type", "2");
                            jianli.setArguments(mBundle);
                            fragmentList.add(jianli);
                            grjlcsxmjy.setVisibility(View.VISIBLE);
                            xiangmuitemListView.setVisibility(View.GONE);
                        } else {
                            xiangmuitemListView.setVisibility(View.VISIBLE);
                            ProjectExperienceAdapter group = new ProjectExperienceAdapter(context, per.getProjiectList(), NewResumeActivity.this);
                            xiangmuitemListView.setAdapter(group);
                        }
                        if (per.getResumeList() == null || per.getResumeList().size() == 0) {
                            Jianli1 jianli = new Jianli1();
                            Bundle mBundle = new Bundle();
                            mBundle.putString("Type", "6");
                            jianli.setArguments(mBundle);
                            fragmentList.add(jianli);
                            grjlcsgzjl.setVisibility(View.VISIBLE);
                            handsonback.setVisibility(View.GONE);
                        } else {
                            handsonback.setVisibility(View.VISIBLE);
                            HandsOnBackAdapter group = new HandsOnBackAdapter(context, per.getResumeList(), NewResumeActivity.this);
                            handsonback.setAdapter(group);
                        }
                        if (per.getTrainList() == null || per.getTrainList().size() == 0) {
                            Jianli1 jianli = new Jianli1();
                            Bundle mBundle = new Bundle();
                            mBundle.putString("Type", "3");
                            jianli.setArguments(mBundle);
                            fragmentList.add(jianli);
                            grjlcsjyjl.setVisibility(View.VISIBLE);
                            jiaoyujingliList.setVisibility(View.GONE);
                        } else {
                            jiaoyujingliList.setVisibility(View.VISIBLE);
                            EducationAdapter group = new EducationAdapter(context, per.getTrainList(), NewResumeActivity.this);
                            jiaoyujingliList.setAdapter(group);
                        }
                        // Certificates only switch between the placeholder row and the list.
                        // Unlike the other sections, they never add a card.
                        if (per.getCertificateList() == null || per.getCertificateList().size() == 0) {
                            grjlcshdzs.setVisibility(View.VISIBLE);
                            hdzsListView.setVisibility(View.GONE);
                        } else {
                            hdzsListView.setVisibility(View.VISIBLE);
                            HdzsAdapter group = new HdzsAdapter(context, per.getCertificateList());
                            hdzsListView.setAdapter(group);
                        }
                        // With no page queued at this point, the card strip is hidden. getJN shows
                        // it again when it adds the skills page later.
                        if (fragmentList.size() != 0) {
                            // setPageMargin(10) is in pixels. Passing true to setPageTransformer
                            // makes the pager draw pages in reverse order while
                            // ZoomOutPageTransformer scales them.
                            mViewPager.setAdapter(fragmentAdapter);
                            mViewPager.setPageMargin(10);//设置页卡的间隙

                            mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
                            fragmentAdapter.notifyDataSetChanged();
                        } else {
                            ll_layout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Any state other than "0" goes to the shared Error handler with the server
                    // message. No views change and the pager keeps its last adapter.
                    Error(res.getState(), res.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("Resume失败", ex.toString());
                ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dismissDialog();
            }
        });
    }

    /**
     * Lighter reload used after a successful upload. It sends the same request as initData but
     * shows no progress dialog and does no pager work. States "1", "2" and "3" send the user to
     * LoginPasswordActivity and close this screen. Other states go on to read data, but the view
     * fields are filled only for "0". It still calls getJN, which depends on the list and adapter
     * that initData built.
     */
    private void init() {
        RequestParams params = new RequestParams("https://api.resume.example/person/job/record/get/v2");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("humanId", SharedPrefer.getHumanId());
        params.setConnectTimeout(20 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("YOURRESUMEinit", result);
                final ResumeBeanRes res = new Gson().fromJson(result, ResumeBeanRes.class);
                if (res.getState().equals("1") || res.getState().equals("2") || res.getState().equals("3")) {
                    toastOnUi("请重新登录！");
                    startActivity(new Intent(context, LoginPasswordActivity.class));
                    finish();
                    return;
                }
                final ResumeBeanRes.DataEntity data = res.getData();
                getJN();
                if (StringUtils.isNotEmpty(data.getPersonJobFullVO().getPerWorkArName())) {
                    shouyeqzdwqyx.setText(data.getPersonJobFullVO().getPerWorkArName());
                }
                personJobId = data.getPersonJobFullVO().getPersonJobId();
                personFunction = data.getPersonJobFullVO().getPersonFunction();
                if (StringUtils.isNotEmpty(data.getPersonJobFullVO().getPerInduName())) {
                    name = data.getPersonJobFullVO().getPerInduName() + "-" + data.getPersonJobFullVO().getPerFunName();
                    // Unlike initData, this label starts with the industry, so it reads
                    // industry-function-pay.
                    shouyeqzqiwang.setText(data.getPersonJobFullVO().getPerInduName() + "-" + data.getPersonJobFullVO().getPerFunName() + "-" + data.getPersonJobFullVO().getPerPayStName());
                } else {
                    shouyeqzqiwang.setText("");
                }
                String reportEnd = data.getPersonJobFullVO().getReportEnd();
                // There is no else branch here. An empty end date keeps the current label, and the
                // start-date label is left alone.
                if (StringUtils.isNotEmpty(reportEnd)) {
                    shouyeqzshijian21.setText(reportEnd.split("")[0] + reportEnd.split("")[1] + reportEnd.split("")[2] + reportEnd.split("")[3] + "-" + reportEnd.split("")[5] + reportEnd.split("")[6] + "-" + reportEnd.split("")[8] + reportEnd.split("")[9]);
                }
                if (res.getState().equals("0")) {
                    if (StringUtils.isNotEmpty(data.getHumanImage())) {
                        x.image().bind(grjlcstouxiang, data.getHumanImage(), imageOptions);
                    }
                    grjlcsname.setText(data.getHumanName());
                    if (data.getHumanSex().equals("1")) {
                        grjlcsnan.setImageDrawable(getResources().getDrawable(R.mipmap.jlnv));
                    }
                    grjlcsbiaoqian.setText(data.getHumanAge() + "岁  |  " + data.getDiplomaName() + " | " + data.getPersonJobFullVO().getJobWorkYear() + "年");
                    grjlcsshoujiicon.setText(data.getHumanPhone());
                    grjlcsyouxiangicon.setText(StringUtils.isEmpty(data.getHumanEmail()) ? "暂无" : data.getHumanEmail());
                    grjlcsweixinicon.setText(StringUtils.isEmpty(data.getHumanWechat()) ? "暂无" : data.getHumanWechat());
                    if (!data.getPersonJobFullVO().getPersonToggle().isEmpty()) {
                        if (data.getPersonJobFullVO().getPersonToggle().equals("0")) {
                            resume_qiuzhi.setText("积极找工作");
                        } else if (data.getPersonJobFullVO().getPersonToggle().equals("1")) {
                            resume_qiuzhi.setText("暂不找工作");
                        } else if (data.getPersonJobFullVO().getPersonToggle().equals("2")) {
                            resume_qiuzhi.setText("先随便看看");
                        }
                    }
                    if (StringUtils.isNotEmpty(data.getNameAuthent()) && data.getNameAuthent().equals("0")) {
                        grjlcsshimingbg1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!Check.isFastClick()) return;
                                startActivity(new Intent(NewResumeActivity.this, RealNameAuthenticationActivity.class).putExtra("nameAuthent", "0"));
                            }
                        });
                    } else {
                        grjlcsshimingbg1.setVisibility(View.GONE);
                        renzheng.setVisibility(View.VISIBLE);
                    }
                    ResumeBeanRes.DataEntity.PersonJobFullVOEntity per = data.getPersonJobFullVO();
                    String personJobId = per.getPersonJobId();
                    // Only PersonJobId is committed here, and personIndustry keeps the value
                    // initData stored.
                    editor.putString("PersonJobId", personJobId).commit();
                    // The empty branches show the placeholder rows but queue no cards, since init
                    // leaves the pager as initData built it.
                    if (per.getProjiectList() == null || per.getProjiectList().size() == 0) {
                        grjlcsxmjy.setVisibility(View.VISIBLE);
                        xiangmuitemListView.setVisibility(View.GONE);
                    } else {
                        xiangmuitemListView.setVisibility(View.VISIBLE);
                        ProjectExperienceAdapter group = new ProjectExperienceAdapter(context, per.getProjiectList(), NewResumeActivity.this);
                        xiangmuitemListView.setAdapter(group);
                    }
                    if (per.getResumeList() == null || per.getResumeList().size() == 0) {
                        grjlcsgzjl.setVisibility(View.VISIBLE);
                        handsonback.setVisibility(View.GONE);
                    } else {
                        handsonback.setVisibility(View.VISIBLE);
                        HandsOnBackAdapter group = new HandsOnBackAdapter(context, per.getResumeList(), NewResumeActivity.this);
                        handsonback.setAdapter(group);
                    }
                    if (per.getTrainList() == null || per.getTrainList().size() == 0) {
                        grjlcsjyjl.setVisibility(View.VISIBLE);
                        jiaoyujingliList.setVisibility(View.GONE);
                    } else {
                        jiaoyujingliList.setVisibility(View.VISIBLE);
                        EducationAdapter group = new EducationAdapter(context, per.getTrainList(), NewResumeActivity.this);
                        jiaoyujingliList.setAdapter(group);
                    }
                    if (per.getCertificateList() == null || per.getCertificateList().size() == 0) {
                        grjlcshdzs.setVisibility(View.VISIBLE);
                        hdzsListView.setVisibility(View.GONE);
                    } else {
                        hdzsListView.setVisibility(View.VISIBLE);
                        HdzsAdapter group = new HdzsAdapter(context, per.getCertificateList());
                        hdzsListView.setAdapter(group);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("Resume失败", ex.toString());
                ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Fetches the skill list. An empty list gets the grjlcsbg4 prompt and a Type 4 card; a
     * non-empty list fills the radar chart. Both initData and init call it, and its response
     * arrives after theirs has been handled.
     */
    private void getJN() {
        RequestParams params = new RequestParams("https://api.resume.example/person/skillbasic/skill/get");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("humanId", SharedPrefer.getHumanId());
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("skillget", result);
                Skillget skillget = new Gson().fromJson(result, Skillget.class);
                // With no skills, this appends a Type 4 page once to whichever fragmentList is
                // current when the response arrives. init() calls getJN too without creating the
                // list or adapter, so initData must have succeeded before any init() runs.
                if (skillget.getData().getSkillList().size() == 0) {
                    if (skillCardList != fragmentList) {
                        skillCardList = fragmentList;
                        Jianli1 jianli1 = new Jianli1();
                        Bundle bundle = new Bundle();
                        bundle.putString("Type", "4");
                        jianli1.setArguments(bundle);
                        fragmentList.add(jianli1);
                        fragmentAdapter.notifyDataSetChanged();
                        // setAdapter is needed only when initData found no other card and skipped
                        // it. Otherwise the adapter is already attached, and the
                        // notifyDataSetChanged above has updated it.
                        if (mViewPager.getAdapter() != fragmentAdapter) {
                            mViewPager.setAdapter(fragmentAdapter);
                            mViewPager.setPageMargin(10);
                            mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
                        }
                        ll_layout.setVisibility(View.VISIBLE);
                    }

                    // grjlcsbg4 is the tap target that initView wires to JobSelectionActivity or
                    // SkillDetilsActivity. It takes the place of the radar panel while there are
                    // no skills.
                    grjlcsbg4.setVisibility(View.VISIBLE);
                    resume_yongyoujineng.setVisibility(View.GONE);
                } else {
                    resume_yongyoujineng.setVisibility(View.VISIBLE);
                    grjlcsbg4.setVisibility(View.GONE);
                    // These locals shadow the name field and the response data. That is why the
                    // edit_sk handler below reads the field through NewResumeActivity.this.name.
                    ArrayList<String> name = new ArrayList<String>();
                    ArrayList<Double> data = new ArrayList<Double>();
                    // 逐个取出技能数值，绑定到雷达图对象
                    for (int i = 0; i < skillget.getData().getSkillList().size(); i++) {
                        name.add(skillget.getData().getSkillList().get(i).getSkillsName());
                        // Skill levels map to chart values: "1" to 33.3, "2" to 66.6, "3" to 99.9
                        // and "0" to 0.0. Any other value adds no entry, so data can end up
                        // shorter than name. For levels "1", "5" and "3", the titles get three
                        // entries but data holds only 33.3 and 99.9. A null level throws.
                        if (skillget.getData().getSkillList().get(i).getSkillsValue().equals("1")) {
                            data.add(33.3);
                        } else if (skillget.getData().getSkillList().get(i).getSkillsValue().equals("2")) {
                            data.add(66.6);
                        } else if (skillget.getData().getSkillList().get(i).getSkillsValue().equals("3")) {
                            data.add(99.9);
                        } else if (skillget.getData().getSkillList().get(i).getSkillsValue().equals("0")) {
                            data.add(0.0);
                        }
                    }
                    radarview = (RadarView) findViewById(R.id.radarview);
                    radarview.setTitles(name);
                    radarview.setData(data);
                    // The axis count is taken from the titles, not from data.
                    radarview.setCount(name.size());
                    // Each non-empty response attaches a new listener, which replaces the previous
                    // one.
                    findViewById(R.id.edit_sk).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            editor.putString("personFunction", personFunction).commit();
                            startActivity(new Intent(context, SkillDetilsActivity.class).putExtra("name", NewResumeActivity.this.name));
                        }
                    });
                }
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("skillget", String.valueOf(ex.getMessage()));
                ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Makes the same choice as the grjlcsbg4 handler, but without the fast-click guard. An empty
     * expected-job label opens JobSelectionActivity with the cdd extra; otherwise personFunction
     * is saved and SkillDetilsActivity opens with name.
     */
    public void openSkillsOrJobSelection() {
        if (shouyeqzqiwang.getText().toString().isEmpty()) {
            startActivity(new Intent(context, JobSelectionActivity.class).putExtra("cdd", "ccdd"));
        } else {
            editor.putString("personFunction", personFunction).commit();
            startActivity(new Intent(context, SkillDetilsActivity.class).putExtra("name", name));
        }
    }

    /**
     * Looks up the views that are not injected and wires each section's placeholder row to its
     * editing screen. It also adds the job-status labels to list, so a second call would add them
     * again.
     */
    private void initView() {
        renzheng = (ImageView) findViewById(R.id.yirenzheng_resume);
        grjlcsshimingbg1 = (RelativeLayout) findViewById(R.id.grjlcsshimingbg1);
        grjlcsjyjl = (RelativeLayout) findViewById(R.id.grjlcsjyjl);
        buju_grjlcsjyjl = (LinearLayout) findViewById(R.id.buju_grjlcsjyjl);
        grjlcsgzjl = (RelativeLayout) findViewById(R.id.grjlcsgzjl);
        buju_grjlwsbg3 = (LinearLayout) findViewById(R.id.buju_grjlwsbg3);
        buju_grjlwsbg4bg3 = (LinearLayout) findViewById(R.id.buju_grjlwsbg4bg3);
        grjlcsxmjy = (RelativeLayout) findViewById(R.id.grjlcsxmjy);
        grjlcshdzs = (RelativeLayout) findViewById(R.id.grjlcshdzs);
        resume_yongyoujineng = (RelativeLayout) findViewById(R.id.resume_yongyoujineng);
        grjlcsbg4 = (RelativeLayout) findViewById(R.id.grjlcsbg4);
        grjlcsbg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Check.isFastClick()) return;
                if (shouyeqzqiwang.getText().toString().isEmpty()) {
                    startActivity(new Intent(context, JobSelectionActivity.class).putExtra("cdd", "ccdd"));
                } else {
                    // personFunction is committed to preferences before the activity starts, and
                    // name goes along as an extra.
                    editor.putString("personFunction", personFunction).commit();
                    startActivity(new Intent(context, SkillDetilsActivity.class).putExtra("name", name));
                }
            }
        });
        grjlcshdzs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Check.isFastClick()) return;
                startActivity(new Intent(context, HdzsActivity.class));
            }
        });
        grjlcsxmjy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Check.isFastClick()) return;
                startActivity(new Intent(context, ProjectExperienceActivity.class));
            }
        });
        grjlcsgzjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Check.isFastClick()) return;
                startActivity(new Intent(context, HandsOnBackgroundActivity.class));
            }
        });
        grjlcsjyjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Check.isFastClick()) return;
                startActivity(new Intent(context, EducationExperience.class));
            }
        });
        list.add("暂不找工作");
        list.add("积极找工作");
        list.add("先随便看看");
        findViewById(R.id.resume_qiuzhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes into resume_qiuzhi. That is the same button whose text init
                // later resets from the saved personToggle.
                showChoiceDialog(resume_qiuzhi, list, 1);
            }
        });
    }

    @Event({R.id.tobianji, R.id.shouyeqzdwqy, R.id.shouyeqzdgsj, R.id.qiwanggongzuo, R.id.grjlwsjinru_grjlwsjinru, R.id.grjlwsjinru, R.id.grjlwsjinru_grjlwsjinru1, R.id.toyulan, R.id.grjlcstouxiang, R.id.grjlcsyulan123, R.id.grjlcsreturn})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.tobianji:
                if (!Check.isFastClick()) return;
                startActivity(new Intent(context, EssentialInformationActivity.class));
                break;
            case R.id.grjlcsreturn:
                if (!Check.isFastClick()) return;
                finish();
                break;
            case R.id.grjlwsjinru_grjlwsjinru:
                if (!Check.isFastClick()) return;
                startActivity(new Intent(context, HandsOnBackgroundActivity.class));
                break;
            case R.id.grjlwsjinru_grjlwsjinru1:
                if (!Check.isFastClick()) return;
                startActivity(new Intent(context, ProjectExperienceActivity.class));
                break;
            case R.id.grjlwsjinru:
                if (!Check.isFastClick()) return;
                startActivity(new Intent(context, EducationExperience.class));
                break;
            case R.id.shouyeqzdwqy:
                if (!Check.isFastClick()) return;
                startActivity(new Intent(context, WorkAreaActivity.class));
                break;
            case R.id.shouyeqzdgsj:
                if (!Check.isFastClick()) return;
                // date is the yyyy-MM-dd part that currentDate took from the clock, so the picker
                // opens on today.
                datePicker.show(date);
                break;
            case R.id.qiwanggongzuo:
                if (!Check.isFastClick()) return;
                startActivity(new Intent(context, ExpectedWorkActivity.class));
                break;
            case R.id.toyulan:
                // Opens the same public resume link that the share buttons send, shown inside
                // H5webview with its own title.
                startActivity(new Intent(context, H5webview.class).putExtra("url", "http://www.resume.example/resume/resume.html?humanId=" + SharedPrefer.getHumanId()).putExtra("title", "简历预览"));
                break;
            case R.id.grjlcstouxiang:
                if (!Check.isFastClick()) return;
                // image holds the avatar URL from the last initData load, or an empty string
                // before one succeeds.
                showBGImageView(grjlcstouxiang, image);
                break;
            case R.id.grjlcsyulan123:
                if (!Check.isFastClick()) return;
                showqfenxiang();
                break;
        }
    }

    /**
     * time holds the full clock string in yyyy-MM-dd HH:mm:ss form, and date holds its part before
     * the space. Both are set in showData and set again in currentDate.
     */
    private CustomDatePicker datePicker;
    private String date;
    private String time;

    /**
     * Shows the saved end date, or today when none is saved, and builds the date picker with
     * "2099-12-31 23:59" as its last bound. A pick updates reportEnd, the jobarriveput flag, the
     * label and the saved value, and uploads at once.
     */
    @SuppressLint("SetTextI18n")
    private void showData() {
        // Locale.CHINA fixes the digits and layout, so the index-based reads of this string see
        // the yyyy-MM-dd prefix they expect.
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        date = time.split(" ")[0];
        System.out.println(time.toString());
        // reportEnd falls back to time, so the label shows today when nothing is stored.
        reportEnd = userSettings.getString("reportEnd", time);
        shouyeqzshijian21.setText(reportEnd.split("")[0] + reportEnd.split("")[1] + reportEnd.split("")[2] + reportEnd.split("")[3] + "-" + reportEnd.split("")[5] + reportEnd.split("")[6] + "-" + reportEnd.split("")[8] + reportEnd.split("")[9]);

        datePicker = new CustomDatePicker(this, "请选择日期", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                reportEnd = time;
                // The flag is set before the upload starts, and jobarriveput clears it on success.
                // The pick is saved under reportEnd after the upload has started, and showData
                // reads that key on the next onCreate.
                editor.putBoolean("jobarriveput", true).commit();
                shouyeqzshijian21.setText(time.split("")[0] + time.split("")[1] + time.split("")[2] + time.split("")[3] + "-" + time.split("")[5] + time.split("")[6] + "-" + time.split("")[8] + time.split("")[9]);
                jobarriveput();
                editor.putString("reportEnd", time).commit();
                System.out.println(time);
            }
        }, time, "2099-12-31 23:59");
        datePicker.showSpecificTime(false); // 不显示时和分
        datePicker.setIsLoop(false); // 不允许循环滚动

        datePicker.setDayIsLoop(true);
        datePicker.setMonIsLoop(true);
    }

    /**
     * Takes a new clock reading, overwrites the time and date that showData set, and makes it the
     * reportStart that jobarriveput sends.
     */
    private void currentDate() {
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        date = time.split(" ")[0];
        reportStart = time;
    }

    /**
     * Pager adapter over a list it keeps by reference rather than copying, so cards that getJN
     * appends to fragmentList appear after notifyDataSetChanged. getItem returns the stored
     * instances instead of creating new ones, and getCount follows the list's current size.
     */
    class FragmentAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> mFragments;

        public FragmentAdapter(FragmentManager fm, List<Fragment> mFragments) {
            super(fm);
            this.mFragments = mFragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
