/*
 * Runs the app's home screen and its side drawer. On creation it starts speech, registers a local
 * receiver for pushed custom messages, asks for permissions, sets up the collapsible notice panel
 * and a first-run guide, and sends an incoming VIEW link to a job detail screen. Each onResume
 * reloads the banner, the expected report date and its countdown, the user profile and the ranking
 * top three, and the profile response writes login, bole and push-binding state into shared
 * preferences. Click handlers and banner taps read that state, chiefly the Login flag and the
 * isBole field, to choose between the login screen, the become-bole screen and the feature
 * screens. Pushed JSON messages become spoken text and dialogs on whichever activity is current,
 * and a quick double back press closes every registered activity and ends the process.
 */
package com.ixleno.rulh;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.google.gson.Gson;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.base.Getbanner;
import com.ixleno.rulh.base.XiaoxiMoudel;
import com.ixleno.rulh.bean.CeHuaRes;
import com.ixleno.rulh.board.LocalBroadcastManager;
import com.ixleno.rulh.board.NotificationsUtils;
import com.ixleno.rulh.bolebecome.bean.BoleRankBeanMain;
import com.ixleno.rulh.bolebecome.ui.BoleBecomeAvtivity;
import com.ixleno.rulh.bolebecome.ui.BoleJ_JobDetailsActivity;
import com.ixleno.rulh.bolebecome.ui.BoleL_JobDetailsActivity;
import com.ixleno.rulh.bolebecome.ui.BoleListActivity;
import com.ixleno.rulh.bolebecome.ui.BolePJobDetailsActivity;
import com.ixleno.rulh.bolebecome.ui.BoleRankActivity;
import com.ixleno.rulh.bolebecome.ui.BoleRankDetilsActivity;
import com.ixleno.rulh.bolemy.ui.BoleHelpMeActivity;
import com.ixleno.rulh.bolemy.ui.BoleMyActivity;
import com.ixleno.rulh.bolemy.ui.BoleSpeedDetilsActivity;
import com.ixleno.rulh.bolemy.ui.PersonnelActivity;
import com.ixleno.rulh.bolemy.ui.fragment.BoleRecomActivity;
import com.ixleno.rulh.login.ui.LoginPasswordActivity;
import com.ixleno.rulh.news.ui.BoleBangDetilsActivity;
import com.ixleno.rulh.news.ui.BoleMessageActivity;
import com.ixleno.rulh.news.ui.BoleMessageDetilsActivity;
import com.ixleno.rulh.news.ui.DetailsRecruitmentInformationActivity;
import com.ixleno.rulh.news.ui.MessageCenterActivity;
import com.ixleno.rulh.other.BoleHandbookActivity;
import com.ixleno.rulh.other.CreditActivity;
import com.ixleno.rulh.other.SysActivity;
import com.ixleno.rulh.publicinterface.view.NewResumeActivity;
import com.ixleno.rulh.quanzhi.ui.ExpectedWorkActivity;
import com.ixleno.rulh.quanzhi.ui.FullTimeListActivity;
import com.ixleno.rulh.quanzhi.ui.JobDetailsActivity;
import com.ixleno.rulh.quanzhi.ui.WorkAreaActivity;
import com.ixleno.rulh.servicekefu.CustomerServiceActivity;
import com.ixleno.rulh.setUp.ui.FeedbackHasBeenSuggestedActivity;
import com.ixleno.rulh.setUp.ui.RealNameAuthenticationActivity;
import com.ixleno.rulh.setUp.ui.SetUpActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.GlideImageLoader;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.utils.TTSUtils;
import com.ixleno.rulh.widget.AVLoadingIndicatorDialog;
import com.ixleno.rulh.widget.AlertDialog;
import com.ixleno.rulh.widget.AlertDialogLV;
import com.ixleno.rulh.widget.AlertDialogMessage;
import com.ixleno.rulh.widget.AlertDialogMianShi;
import com.ixleno.rulh.widget.AlertDialogMianShi_bingo;
import com.ixleno.rulh.widget.AlertDialogMianShi_weidaochang;
import com.ixleno.rulh.widget.AlertDialogMianShi_weiwancheng;
import com.ixleno.rulh.widget.AlertDialogUp;
import com.ixleno.rulh.widget.AlertDialogUpMessage;
import com.ixleno.rulh.widget.CircleImageView;
import com.ixleno.rulh.widget.ExpandLayout;
import com.ixleno.rulh.widget.shouyexuanzetime.CustomDatePicker;
import com.ixleno.rulh.wodeqianbao.ui.MyWalletTActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import pub.devrel.easypermissions.EasyPermissions;

@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity{
    /**
     * Log tag built from the class name. It is shared by the push alias callback and the
     * notification-permission log lines in onResume.
     */
    private static final String TAG = MainActivity.class.getSimpleName();
    @ViewInject(R.id.banner)
    Banner banner;

    /**
     * Time in milliseconds of the last back press that showed the exit toast, where 0 means no
     * press is pending. onKeyDown compares the next press against this value using a 2000 ms
     * window, and resets it to 0 when it exits.
     */
    public long mExitTime = 0;

    //我的钱包
    @ViewInject(R.id.wodeqianbao)
    LinearLayout wodeqianbao;
    //成为伯乐
    @ViewInject(R.id.tobeBole)
    TextView tobeBole;
    //真实姓名认证
    @ViewInject(R.id.renzhengzhongxin)
    LinearLayout renzhengzhongxin;
    //设置
    @ViewInject(R.id.shzhi)
    LinearLayout shzhi;
    //我的简历
    @ViewInject(R.id.wodejianli)
    LinearLayout wodejianli;
    // 我的抽屉
    @ViewInject(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    //公告滚动条部分
    @ViewInject(R.id.shouyeblxxdi)
    ViewFlipper shouyeblxxdi;

    //时间选择器
    private CustomDatePicker datePicker;
    /**
     * time is the date-time text being displayed: first the current moment, then the stored
     * reportEnd if one exists. date is the yyyy-MM-dd part of the current moment and is the
     * picker's starting value. times keeps the current moment with seconds and serves as the
     * picker's lower bound and the reportStart value.
     */
    private String time, date,times;


    //就业保护
    @ViewInject(R.id.shouyeqzkficon)
    LinearLayout shouyeqzkficon;

    //到岗的月份和日期
    @ViewInject(R.id.shouyeqzshijian21)
    TextView shouyeqzshijian21;
    //获取年份
    @ViewInject(R.id.shouyeqzshijian212)
    TextView shouyeqzshijian212;

    /**
     * Shows the days left until the expected report date. showData sets it on each resume, and the
     * date picker callback sets it when the user picks a new date.
     */
    @ViewInject(R.id.shouyeqztianshu)
    TextView shouyeqztianshu;

    /**
     * Shows the chosen work area, read on each resume from the WorkAreaActivity preference with a
     * fixed default.
     */
    @ViewInject(R.id.shouyeqzdwqy)
    TextView shouyeqzdwqy;

    //月份日期
    @ViewInject(R.id.shouyeqzriqi1)
    TextView shouyeqzriqi1;

    /**
     * Year label for today's date, filled by currentDate at the same time as the month/day label
     * above.
     */
    @ViewInject(R.id.shouyeqzriqi12)
    TextView shouyeqzriqi12;


    //全职列表
    @ViewInject(R.id.shouyeqzbljsicon)
    LinearLayout shouyeqzbljsicon;

    //博乐上岗手册
    @ViewInject(R.id.shouyeqzptglicon)
    LinearLayout shouyeqzptglicon;

    //排行榜博乐
    @ViewInject(R.id.shouyeqzbg3)
    TextView shouyeqzbg3;

    //    头像
    @ViewInject(R.id.touxiang)
    CircleImageView touxiang;

    //    名称
    @ViewInject(R.id.grzxzhanghao)
    TextView grzxzhanghao;

    @ViewInject(R.id.kefu)
    LinearLayout kefu;

    //    我的期望
    @ViewInject(R.id.shouyeqzqiwang)
    TextView shouyeqzqiwang;

    //消息
    @ViewInject(R.id.shouyeqzxiaoxi)
    ImageView shouyeqzxiaoxi;

    //公告展开/收起的箭头
    @ViewInject(R.id.buttonview2)
    private ImageView buttonview2;
    /**
     * Tapping this row toggles the collapsible notice panel, flips the arrow in buttonview2 and
     * switches the zhankai label.
     */
    @ViewInject(R.id.button2)
    private LinearLayout button2;

    /**
     * Name labels for ranking places one to three. Each is written only when the ranking response
     * has that many entries.
     */
    @ViewInject(R.id.one_tv)
    TextView one_tv;
    @ViewInject(R.id.two_tv)
    TextView two_tv;
    @ViewInject(R.id.three_tv)
    TextView three_tv;
    /**
     * Grade badges for ranking places one to three. setBg picks each image from the entry's
     * boleGrade and makes the badge visible only when its place is filled.
     */
    @ViewInject(R.id.dj_one)
    ImageView dj_one;
    @ViewInject(R.id.dj_two)
    ImageView dj_two;
    @ViewInject(R.id.dj_three)
    ImageView dj_three;
    /**
     * Avatars for ranking places one to three, loaded by xUtils from each entry's image address
     * with the shared imageOptions.
     */
    @ViewInject(R.id.iv1)
    CircleImageView iv1;
    @ViewInject(R.id.iv2)
    CircleImageView iv2;
    @ViewInject(R.id.iv3)
    CircleImageView iv3;

    //快速到岗
    @ViewInject(R.id.shouyeqzanniu)
    Button shouyeqzanniu;
    //    进入
    @ViewInject(R.id.shouyeqzjinru)
    ImageView shouyeqzjinru;

    /**
     * Shows the masked phone number from the profile response. It is cleared when the stored Login
     * flag is false.
     */
    @ViewInject(R.id.shoujihao)
    TextView shoujihao;

    /**
     * Three page markers, one per banner position. onPageSelected shows exactly one of them for
     * positions 0 to 2.
     */
    @ViewInject(R.id.id0)
    LinearLayout id0;
    @ViewInject(R.id.id1)
    LinearLayout id1;
    @ViewInject(R.id.id2)
    LinearLayout id2;
    /**
     * Banner image addresses, rebuilt from scratch on each banner response. The banner click
     * listener indexes into it by page position and checks the address text to pick a destination.
     */
    private ArrayList<String> list_path;
    private ArrayList<String> list_title;
    //我的简历里面真实姓名状态
    String nameAuthent;
    /**
     * Holds the invite code from the profile response. The copy dialog and the invite-share link
     * both read their code from this view's text.
     */
    @ViewInject(R.id.num)
    TextView num;
    @ViewInject(R.id.copy_num)
    LinearLayout copy_num;
    @ViewInject(R.id.puzhao)
    LinearLayout puzhao;
    /**
     * Root layout of the screen. It gets top padding equal to the status bar height, but only on
     * API 19.
     */
    @ViewInject(R.id.activity_main)
    RelativeLayout activityMain;
    //实名认证图标
    @ViewInject(R.id.grzxshimingicon)
    ImageView grzxshimingicon;
    //邀请注册
    @ViewInject(R.id.yaoqing)
    LinearLayout yaoqing;

    //是否显示成为伯乐
    private Boolean isBole = false;
    /**
     * Opens the credit screen for boles; for everyone else it sends them to the become-bole flow.
     */
    @ViewInject(R.id.bole)
    LinearLayout bole;
    /**
     * Label next to the notice arrow. The button2 listener switches it between the collapse and
     * expand texts to match the panel state.
     */
    @ViewInject(R.id.zhankai)
    private TextView zhankai;
    /**
     * Collapsible notice panel, looked up by id in onCreate rather than injected. Its open state
     * decides the arrow rotation and the label text.
     */
    public ExpandLayout mExpandLayout2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every injected view used below is read after this call, so no view access should move
        // above it.
        super.onCreate(savedInstanceState);
        //数组中存放的Activity 为销毁状态只有是Activity 就添加到数组中 在这个时候就进行最有效的管理
        //所有需要全局经行管理的Activuty都需经行Add 否则无法管理
        PublicWay.activityList.add(this);

        // Initialises the shared speech engine that showMessage uses to read pushed content aloud.
        // onDestroy releases it, so the two calls form a pair.
        TTSUtils.getInstance().inits();//讯飞语音初始化
        //sdk版本为19时 为状态栏留出顶部间距
        if (Build.VERSION.SDK_INT== Build.VERSION_CODES.KITKAT){
            // On API 19 exactly, the root layout gets top padding equal to the status bar height.
            // The height comes from a reflective lookup, which returns 0 if it fails, so a failure
            // leaves no gap.
            activityMain.setPadding(0, getStatusBarHeight(getApplicationContext()), 0, 0);
        }
        // Registers the receiver before any push message can arrive for this screen. onDestroy
        // unregisters the same instance.
        registerMessageReceiver();

        // 检查升级
        checkUrl(false);
        // 广告横向滚动
        tianjiaguanggao();

        //动态申请权限
        if (!EasyPermissions.hasPermissions(this, mPerms)) {
            // Requests any missing permission in mPerms, which comes from the base class, with
            // request code 101 and a rationale text.
            EasyPermissions.requestPermissions(this, "为了软件正常运行,请同意授予权限！", 101, mPerms);
        }

        Log.e("http","当前连接服务为https://api.talent.example");

        //android 6.0 以上动态申请位置权限
        if (Build.VERSION.SDK_INT>22){
            // On API 23 and above, fine location is requested with request code 7 if it is
            // missing. In that case gps() does not run here. When the permission is already
            // granted, or the system is below API 23, gps() starts right away.
            if (ContextCompat.checkSelfPermission(MainActivity.this,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                //如果没有权限 就申请权限
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},7);
            }else {
                //如果有权限就直接获取
                gps();//定位的工具类
            }
        }else {
            //如果是6.0以下的 直接定位
            gps();//定位的工具类
        }

        // The panel starts collapsed with a 400 ms animation, which matches the 400 ms arrow
        // rotation set in the click listener.
        mExpandLayout2 = findViewById(R.id.expandLayout2);

        mExpandLayout2.initExpand(false);
        mExpandLayout2.setAnimationDuration(400);
        //        公告展开/收起点击事件
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is toggled first, so isExpand() reports the new state. Opening rotates
                // the arrow 0→180 and closing rotates it 180→360; a full turn looks the same as
                // the start, so the next opening can start again from 0.
                mExpandLayout2.toggleExpand();
                if (mExpandLayout2.isExpand()){
                    ObjectAnimator.ofFloat(buttonview2, "rotation", 0, 180).setDuration(400).start();
                    zhankai.setText("收起");
                }else {
                    ObjectAnimator.ofFloat(buttonview2, "rotation", 180, 360).setDuration(400).start();
                    zhankai.setText("展开");
                }
            }
        });

        //设置引导的淡入动画
        Animation enter = new AlphaAnimation(0f, 1f);
        // The 300 ms fade-in and fade-out are shared by all three guide pages. setFillAfter keeps
        // the final alpha once each animation ends.
        enter.setDuration(300);
        enter.setFillAfter(true);

        //设置引导的淡出动画
        Animation exit = new AlphaAnimation(1f, 0f);
        exit.setDuration(300);
        exit.setFillAfter(true);

        //添加新手引导
        NewbieGuide.with(this)
                .setLabel("guide1")
                .alwaysShow(false)  //总是展示引导(调试的时候可以打开)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(puzhao, HighLight.Shape.ROUND_RECTANGLE)
                        .setLayoutRes(R.layout.yindao1,R.id.iv1)
                        .setEverywhereCancelable(false)
                        .setEnterAnimation(enter)
                        .setExitAnimation(exit)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(shouyeqzxiaoxi, HighLight.Shape.CIRCLE)
                        .setLayoutRes(R.layout.yindao2,R.id.iv2)
                        .setEverywhereCancelable(false)
                        .setEnterAnimation(enter)
                        .setExitAnimation(exit)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(tobeBole, HighLight.Shape.ROUND_RECTANGLE)
                        .setLayoutRes(R.layout.yindao3,R.id.iv3)
                        .setEverywhereCancelable(false)
                        .setEnterAnimation(enter)
                        .setExitAnimation(exit)
                )
                .show();

        Intent intent = getIntent();
        // Handles a VIEW intent that launched this activity. The query parameter "name" carries
        // the job id, and "type" chooses the destination screen.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                String content = uri.getQueryParameter("name");
                String type = uri.getQueryParameter("type");
                Log.e("data",String.valueOf(content));
                Log.e("type",String.valueOf(type));
                // A missing type is mapped to "" because a switch on a null String throws
                // NullPointerException. Type "0" and any unknown type fall through without opening
                // anything.
                switch (type == null ? "" : type){
                    case "0":

                        break;
                    case "1":
                    // Type "1" opens the full-time job details with "name" as the job id and the
                    // boleId parameter, which may be null. An empty or missing name opens nothing.
                    if (StringUtils.isNotEmpty(content)){
                        String boleId = uri.getQueryParameter("boleId");
                        Log.e("boleId",String.valueOf(boleId));
                        startActivity(new Intent(context,JobDetailsActivity.class)
                                .putExtra("jobWanfedId",content).putExtra("boleId",boleId));
                    }
                    break;
                    case "2":
                    if (StringUtils.isNotEmpty(content)){
                        String jobAttribute = uri.getQueryParameter("jobAttribute");
                        Log.e("jobAttribute",String.valueOf(jobAttribute));
                        // Type "2" picks the screen from jobAttribute: "0" opens
                        // BolePJobDetailsActivity, "1" opens BoleJ_JobDetailsActivity, and any
                        // other value, including a missing one, opens BoleL_JobDetailsActivity.
                        if ("0".equals(jobAttribute)){
                            startActivity(new Intent(context,BolePJobDetailsActivity.class).putExtra("jobWanfedId",content));
                        }else if ("1".equals(jobAttribute)){
                            startActivity(new Intent(context,BoleJ_JobDetailsActivity.class).putExtra("jobWanfedId",content));
                        }else {
                            startActivity(new Intent(context,BoleL_JobDetailsActivity.class).putExtra("jobWanfedId",content));
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * 获取状态栏高度
     * @param context context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the internal status_bar_height resource id by reflection on
        // com.android.internal.R$dimen, then resolves it to pixels through the context's
        // resources. Any exception along the way is printed and 0 is returned, so callers get no
        // padding rather than a crash.
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }

    /**
     * xUtil控件点击事件
     * 事件可以随着控件本身的id设定多个
     * @param view 当前点击的控件
     */
    @Event(value = {R.id.shouyeqzgeren, R.id.jibenxinxi, R.id.wodeqianbao,R.id.shouyeqzkficon,
            R.id.dizhi,R.id.shouyeqzxiaoxi,R.id.renzhengzhongxin,R.id.jizhao,
            R.id.shzhi,R.id.shouyeqzbljsicon,R.id.shouyeqzbljsicon1,R.id.qiwanggongzuo,
            R.id.grzxzhanghao,R.id.shouyeqzptglicon,R.id.shouyeqzbg3,R.id.shouyeqzdgsj,R.id.tobeBole,
            R.id.wodejianli,R.id.shouyeqzanniu,R.id.saoyisao1,R.id.bole,
            R.id.copy_num,R.id.kefu,R.id.banner,R.id.yaoqing,R.id.morezhao,R.id.puzhao})
    private void onClick(View view){
        // xUtils routes every id listed in @Event to this method. Each case returns early unless
        // Check.isFastClick() returns true. Many cases then check the stored Login flag, which
        // onResume sets to false whenever the profile cannot be confirmed, and send the user to
        // the login screen when it is false.
        switch (view.getId()){
            case R.id.shouyeqzgeren:  //打开抽屉
                if (!Check.isFastClick()){
                    return;
                }
                // The drawer is opened only when it is not already open at the start edge.
                if (!drawerlayout.isDrawerOpen(Gravity.START)){
                    drawerlayout.openDrawer(Gravity.START);
                }
                break;
            case R.id.renzhengzhongxin:  //真实姓名认证
                if (!Check.isFastClick()){
                    return;
                }

                // Real-name verification needs the Login flag and a non-empty nameAuthent.
                // onResume resets nameAuthent to "" and only a successful profile response fills
                // it again, so a tap made while that request is still pending goes to the login
                // screen.
                if (userSettings.getBoolean("Login",false)){
                    if (StringUtils.isNotEmpty(nameAuthent)){
                        startActivity(new Intent(context, RealNameAuthenticationActivity.class).putExtra("nameAuthent",nameAuthent));
                        drawerlayout.closeDrawers();
                    }else {
                        toastOnUi("请登录");
                        startActivity(new Intent(context, LoginPasswordActivity.class));
                        drawerlayout.closeDrawers();
                    }
                }else {
                    toastOnUi("请登录");
                    startActivity(new Intent(context, LoginPasswordActivity.class));
                    drawerlayout.closeDrawers();
                }

                break;
            case R.id.jizhao:
                if (!Check.isFastClick()){
                    return;
                }

                if (userSettings.getBoolean("Login",false)){
                    // Boles go to the recruitment list on page 1. Non-boles get BoleBecome=false
                    // committed before the become-bole screen opens, the same as in the other
                    // become-bole entry points.
                    if (isBole){
                        startActivity(new Intent(context,BoleListActivity.class).putExtra("page",1));
                    }else {
                        editor.putBoolean("BoleBecome",false);
                        editor.commit();
                        startActivity(new Intent(context,BoleBecomeAvtivity.class));
                    }
                }else {
                    toastOnUi("请登录");
                    startActivity(new Intent(context, LoginPasswordActivity.class));
                }
                break;
            case R.id.puzhao:  //博乐普招
                if (!Check.isFastClick()){
                    return;
                }

                if (userSettings.getBoolean("Login",false)){
                    // The page extra maps entries to list pages: puzhao opens page 0, jizhao page
                    // 1 and morezhao page 2. The banner click listener uses the same mapping.
                    if (isBole){
                        startActivity(new Intent(context,BoleListActivity.class).putExtra("page",0));
                    }else {
                        editor.putBoolean("BoleBecome",false);
                        editor.commit();
                        startActivity(new Intent(context,BoleBecomeAvtivity.class));
                    }
                }else {
                    toastOnUi("请登录");
                    startActivity(new Intent(context, LoginPasswordActivity.class));
                }
                break;
            case R.id.dizhi:  //工作地区
                if (!Check.isFastClick()){
                    return;
                }
                startActivity(new Intent(context,WorkAreaActivity.class));
                break;
            case R.id.grzxzhanghao:  //名称的点击事件
                if (!Check.isFastClick()){
                    return;
                }

                // The name view shows "登录" exactly when the stored Login flag was false at the end
                // of onResume. Its text therefore decides between the login screen and the resume
                // screen.
                if (grzxzhanghao.getText().toString().equals("登录")){
                    startActivity(new Intent(context, LoginPasswordActivity.class));
                    drawerlayout.closeDrawers();
                }else {
                    startActivity(new Intent(context, NewResumeActivity.class));
                    drawerlayout.closeDrawers();
                }

                break;
            case R.id.shouyeqzptglicon:  //博乐上岗手册
                if (!Check.isFastClick()){
                    return;
                }
                startActivity(new Intent(context, BoleHandbookActivity.class));
                break;
            case R.id.shouyeqzkficon:  //就业保护
                if (!Check.isFastClick()){
                    return;
                }
                startActivity(new Intent(context,JobSecurityActivity.class));//就业保护
                break;

            case R.id.shouyeqzdgsj:   //期望到岗时间
                if (!Check.isFastClick()){
                    return;
                }
                // The picker opens on date, which is today's yyyy-MM-dd. datePicker is rebuilt by
                // showData on every onResume, so it exists before any tap can reach this case.
                datePicker.show(date);
                break;
            case R.id.shouyeqzxiaoxi:   //消息
                if (!Check.isFastClick()){
                    return;
                }
                //首页的小喇叭
                if (userSettings.getBoolean("Login",false)){
                    startActivity(new Intent(context,MessageCenterActivity.class));
                    drawerlayout.closeDrawers();
                }else {
                    toastOnUi("请登录");
                    startActivity(new Intent(context, LoginPasswordActivity.class));
                    drawerlayout.closeDrawers();
                }
                break;
            case R.id.bole:
                if (!Check.isFastClick()){
                    return;
                }

                // Boles open the credit screen. Non-boles get a toast, BoleBecome=false is
                // committed, and the become-bole screen opens.
                if (userSettings.getBoolean("Login",false)){
                    if (isBole){
                        startActivity(new Intent(context,CreditActivity.class));
                    }else {
                        toastOnUi("请先成为伯乐");
                        editor.putBoolean("BoleBecome",false);
                        editor.commit();
                        startActivity(new Intent(context,BoleBecomeAvtivity.class));
                    }
                }else {
                    toastOnUi("请登录");
                    startActivity(new Intent(context, LoginPasswordActivity.class));
                }
                break;
            case R.id.shouyeqzbljsicon:   //全职列表
                if (!Check.isFastClick()){
                    return;
                }
                startActivity(new Intent(context, FullTimeListActivity.class));
                break;
            case R.id.shouyeqzbljsicon1:   //意见反馈
                if (!Check.isFastClick()){
                    return;
                }
                startActivity(new Intent(context, FeedbackHasBeenSuggestedActivity.class));
                drawerlayout.closeDrawers();
                break;
            case R.id.tobeBole:
                if (!Check.isFastClick()){
                    return;
                }
                // The label's text and isBole are both set from the same profile response, so a
                // "我是伯乐" label leads to the bole's own screen.
                if (userSettings.getBoolean("Login",false)){
                    if (isBole){
                        startActivity(new Intent(context, BoleMyActivity.class));
                    }else {
                        editor.putBoolean("BoleBecome",false);
                        editor.commit();
                        startActivity(new Intent(context,BoleBecomeAvtivity.class));
                    }
                }else {
                    toastOnUi("请登录");
                    startActivity(new Intent(context, LoginPasswordActivity.class));
                }
                break;
            case R.id.wodejianli:
                if (!Check.isFastClick()){
                    return;
                }
                if (userSettings.getBoolean("Login",false)){
                    startActivity(new Intent(context, NewResumeActivity.class));
                    drawerlayout.closeDrawers();
                }else {
                    toastOnUi("请登录");
                    startActivity(new Intent(context, LoginPasswordActivity.class));
                    drawerlayout.closeDrawers();
                }

                break;
            case R.id.qiwanggongzuo:
                if (!Check.isFastClick()){
                    return;
                }
                // Started with request code 1. onActivityResult handles only request code 0, so
                // the returned result is not read here; the expectation text is refreshed from
                // preferences in onResume when this screen comes back.
                startActivityForResult(new Intent(context,ExpectedWorkActivity.class),1);
                drawerlayout.closeDrawers();
                break;
            case R.id.wodeqianbao:  //我的钱包
                if (!Check.isFastClick()){
                    return;
                }

                if (userSettings.getBoolean("Login",false)){
                    startActivity(new Intent(context,MyWalletTActivity.class));
                    drawerlayout.closeDrawers();
                }else {
                    toastOnUi("请登录");
                    startActivity(new Intent(context, LoginPasswordActivity.class));
                    drawerlayout.closeDrawers();
                }


                break;
            case R.id.shouyeqzanniu: {  //快速到岗
                if (!Check.isFastClick()){
                    return;
                }
                startActivity(new Intent(context, FullTimeListActivity.class));
                drawerlayout.closeDrawers();
            }
            break;
            case R.id.shzhi:   //设置
                if (!Check.isFastClick()){
                    return;
                }
                startActivity(new Intent(context,SetUpActivity.class));
                drawerlayout.closeDrawers();
                break;
            case R.id.shouyeqzbg3:   //排行榜
                if (!Check.isFastClick()){
                    return;
                }
                startActivity(new Intent(context,BoleRankActivity.class));

                break;
            case R.id.saoyisao1:   //扫一扫

                if (!Check.isFastClick()){
                    return;
                }

                // On API 23 and above, scanning needs the camera permission. When it is missing,
                // camera and both storage permissions are requested together with request code 6
                // and ToSys does not run; when it is granted, or the system is below API 23, ToSys
                // runs right away.
                if (Build.VERSION.SDK_INT > 22) {
                    //判断系统版本是否在6.0以上   申请拍照及存取 权限
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        //如果没有权限  就去申请权限
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                6);
                    }else {
                        ToSys();//执行跳转方法
                    }
                }else {
                    ToSys();//执行跳转方法
                }

                break;

            case R.id.kefu: //在线客服
                if (!Check.isFastClick()){
                    return;
                }
                startActivity(new Intent(context,CustomerServiceActivity.class));
                drawerlayout.closeDrawers();
                break;
            case R.id.copy_num:  //复制邀请码号
                if (!Check.isFastClick()){
                    return;
                }
                // The dialog shows the code from num, but the clipboard is written only when the
                // positive button is pressed. An empty code copies an empty string.
                new AlertDialog(context).builder().setTitle("提示").setMsg("邀请码 "+num.getText().toString()
                +" 已复制").setPositiveButton("确定", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("text", StringUtils.isNotEmpty(num.getText().toString()) ? num.getText().toString() : "");
                        cm.setPrimaryClip(mClipData);
                        drawerlayout.closeDrawers();
                    }
                }).show();
                break;
            case R.id.banner:
                if (!Check.isFastClick()){
                    return;
                }
                // Tapping the banner view itself reloads the banner data from the server.
                setBanner();
                break;
            case R.id.yaoqing:
                if (!Check.isFastClick()){
                    return;
                }
                // The invite link is the registration page with the invite code from num appended
                // as the pUserCode value. It is shared through ToShare with type 0, a title and a
                // description.
                String ur = "http://www.talent.example/register/login.html?pUserCode="+num.getText().toString();

                //分享邀请注册链接
                ToShare(0,ur,"诚邀您注册汇才人才",
                        "邀请注册");

                break;
            case R.id.morezhao:  //展开更多招聘
                if (!Check.isFastClick()){
                    return;
                }
                // More-recruitment opens list page 2 directly, with no login or bole check.
                startActivity(new Intent(context,BoleListActivity.class).putExtra("page",2));
                break;
        }

    }

    /**
     * for receive customer msg from jpush server
     */
    private MessageReceiver mMessageReceiver;


    //for receive customer msg from jpush server
    public void registerMessageReceiver() {
        // The filter's priority is 1000. LocalBroadcastManager here is the app's own class from
        // the board package, not the support-library one. The action string must match what the
        // sender broadcasts character for character.
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction("com.ywb.tuyue.ui.web.MESSAGE_RECEIVED_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again, and the raw "message" extra goes to showMessage as
            // JSON.
            if ("com.ywb.tuyue.ui.web.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                String messge = intent.getStringExtra("message");

                System.out.println("接受从广播中传过来的自定义消息内容是:baseActivity"+messge+"/////////");
                showMessage(messge);
            }
        }
    }


    public void showMessage(final String message) {
        // Gson parses the pushed JSON into XiaoxiMoudel, and its state field selects a dialog.
        // Dialogs are built on RulhApplication's current activity rather than this one, so they
        // appear over whatever screen is in front; each branch skips when that activity is
        // finishing. Content is spoken only when the setSoundAndVibrate preference is true, and it
        // defaults to true.
        XiaoxiMoudel xiaoxi = new Gson().fromJson(message, XiaoxiMoudel.class);
        Log.e("xiaoxi",message);
        boolean setSoundAndVibrate = userSettings.getBoolean("setSoundAndVibrate",true);
        switch (xiaoxi.getState()){
            // State "0" shows the content, and tapping the dialog opens the message center.
            case "0":
                if (!RulhApplication.getInstance().getCurrentActivity().isFinishing()){
                    if (setSoundAndVibrate){
                        TTSUtils.getInstance().speak(xiaoxi.getContent());
                    }
                    new AlertDialogMessage(RulhApplication.getInstance().getCurrentActivity()).builder()
                            .setMsg(xiaoxi.getContent()).setLin(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(context, MessageCenterActivity.class));
                        }
                    }).show();
                }
                break;
            // State "1" shows the content, and tapping the dialog opens the wallet.
            case "1":
                if (!RulhApplication.getInstance().getCurrentActivity().isFinishing()){
                    if (setSoundAndVibrate){
                        TTSUtils.getInstance().speak(xiaoxi.getContent());
                    }
                    new AlertDialogMessage(RulhApplication.getInstance().getCurrentActivity()).builder()
                            .setMsg(xiaoxi.getContent()).setLin(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(context, MyWalletTActivity.class));
                        }
                    }).show();
                }
                break;
            case  "2":   //博乐升级，降级
                // In state "2", stateType "1" shows the level dialog with a fixed card text and
                // the content as the level, with no speech. Any other stateType speaks the content
                // and shows the upgrade dialog, which gets its image from typeId; its positive
                // button opens the become-bole screen.
                if (xiaoxi.getStateType().equals("1")){
                    if (!RulhApplication.getInstance().getCurrentActivity().isFinishing()){
                        new AlertDialogLV(RulhApplication.getInstance().getCurrentActivity()).builder()
                                .setMsg("3天无限畅推卡")
                                .setLv(xiaoxi.getContent())
                                .show();
                    }
                }else {
                    if (!RulhApplication.getInstance().getCurrentActivity().isFinishing()){
                        Log.e("cont",xiaoxi.getContent());
                        if (setSoundAndVibrate){
                            TTSUtils.getInstance().speak(xiaoxi.getContent());
                        }
                        new AlertDialogUp(RulhApplication.getInstance().getCurrentActivity()).builder()
                                .setTxt_msg(xiaoxi.getContent())
                                .setButton(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .setPositiveButton(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(context,BoleBecomeAvtivity.class));
                                    }
                                })
                                .setboleImage(xiaoxi.getTypeId())
                                .show();
                    }
                }
                break;
            case "3":
                if (!RulhApplication.getInstance().getCurrentActivity().isFinishing()){
                    if (setSoundAndVibrate){
                        TTSUtils.getInstance().speak(xiaoxi.getContent());
                    }
                    new AlertDialogMessage(RulhApplication.getInstance().getCurrentActivity()).builder()
                            .setMsg(xiaoxi.getContent()).setLin(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // In state "3", only stateType "1" acts on a tap. It stores
                            // Bole_Jianli, then starts the help list followed by the personnel
                            // screen with typeId as boleHelpId, so the personnel screen sits on
                            // top of the list in the back stack.
                            if (xiaoxi.getStateType().equals("1")){
                                setSP("Bole_Jianli","帮我请求");
                                startActivity(new Intent(context,BoleHelpMeActivity.class));
                                startActivity(new Intent(context, PersonnelActivity.class).putExtra("boleHelpId",xiaoxi.getTypeId()));
                            }
                        }
                    }).show();
                }
                break;
            case "4":
                if (!RulhApplication.getInstance().getCurrentActivity().isFinishing()){
                    if (setSoundAndVibrate){
                        TTSUtils.getInstance().speak(xiaoxi.getContent());
                    }
                    new AlertDialogMessage(RulhApplication.getInstance().getCurrentActivity()).builder()
                            .setMsg(xiaoxi.getContent()).setLin(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // In state "4", stateType "1" passes typeId as pushId, while "2" and
                            // "3" pass it as centreId to the same detail screen. Any other
                            // stateType opens nothing on tap.
                            if (xiaoxi.getStateType().equals("1")){
                                startActivity(new Intent(context, BoleSpeedDetilsActivity.class).putExtra("pushId",xiaoxi.getTypeId()));
                            }else if (xiaoxi.getStateType().equals("2")){

                                startActivity(new Intent(context, BoleSpeedDetilsActivity.class).putExtra("centreId",xiaoxi.getTypeId()));
                            }else if (xiaoxi.getStateType().equals("3")){

                                startActivity(new Intent(context, BoleSpeedDetilsActivity.class).putExtra("centreId",xiaoxi.getTypeId()));
                            }
                        }
                    }).show();
                }
                break;
            case "5":
                if (!RulhApplication.getInstance().getCurrentActivity().isFinishing()){
                    if (setSoundAndVibrate){
                        TTSUtils.getInstance().speak(xiaoxi.getContent());
                    }
                    new AlertDialogMessage(RulhApplication.getInstance().getCurrentActivity()).builder()
                            .setMsg(xiaoxi.getContent()).setLin(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // In state "5", stateType "1" opens message page 0, "2" opens message
                            // details by pushId, and "3" opens help details in a new task. Any
                            // other value leaves the intent null, so nothing starts.
                            Intent intentxiaox = null;
                            if (xiaoxi.getStateType().equals("1")){
                                intentxiaox= new Intent(context, BoleMessageActivity.class).putExtra("page",0);
                            }else if (xiaoxi.getStateType().equals("2")){
                                intentxiaox = new Intent(context, BoleMessageDetilsActivity.class).putExtra("pushId",xiaoxi.getTypeId());
                            }else if (xiaoxi.getStateType().equals("3")){
                                intentxiaox = new Intent(context, BoleBangDetilsActivity.class);
                                intentxiaox.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intentxiaox.putExtra("boleHelpId",xiaoxi.getTypeId());
                            }
                            if (intentxiaox != null){
                                startActivity(intentxiaox);
                            }

                        }
                    }).show();
                }
                break;
            case "6":
                if (!RulhApplication.getInstance().getCurrentActivity().isFinishing()){
                    if (setSoundAndVibrate){
                        TTSUtils.getInstance().speak(xiaoxi.getContent());
                    }
                    new AlertDialogMessage(RulhApplication.getInstance().getCurrentActivity()).builder()
                            .setMsg(xiaoxi.getContent()).setLin(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // In state "6", every stateType passes typeId as centreId to the
                            // recruitment details screen, so the branches lead to the same intent.
                            Intent intentxiaox = new Intent(context, DetailsRecruitmentInformationActivity.class);
                            if (xiaoxi.getStateType().equals("1")){
                                intentxiaox.putExtra("centreId",xiaoxi.getTypeId());
                            }else if (xiaoxi.getStateType().equals("2")){
                                intentxiaox.putExtra("centreId",xiaoxi.getTypeId());
                            }else if (xiaoxi.getStateType().equals("3")){
                                intentxiaox.putExtra("centreId",xiaoxi.getTypeId());
                            }else {
                                intentxiaox.putExtra("centreId",xiaoxi.getTypeId());
                            }
                            startActivity(intentxiaox);

                        }
                    }).show();
                }
                break;
            case "7":
                if (!RulhApplication.getInstance().getCurrentActivity().isFinishing()){
                    if (setSoundAndVibrate){
                        TTSUtils.getInstance().speak(xiaoxi.getContent());
                    }
                    // State "7" uses the up-message dialog, and its click listener does nothing.
                    new AlertDialogUpMessage(RulhApplication.getInstance().getCurrentActivity()).builder()
                            .setMsg(xiaoxi.getContent()).setLin(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                }
                break;
            case "8":
                if (!RulhApplication.getInstance().getCurrentActivity().isFinishing()){
                    if (setSoundAndVibrate){
                        TTSUtils.getInstance().speak(xiaoxi.getContent());
                    }
                    new AlertDialogMessage(RulhApplication.getInstance().getCurrentActivity()).builder()
                            .setMsg(xiaoxi.getContent()).setLin(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 格式为 {jobWanfedId}-{type}
                            String jobWanfedId = xiaoxi.getStateType();
                            // In state "8", stateType has the form id-type. The id is the text
                            // before the first '-' (the whole string when there is no '-'), and
                            // the type is the last character. For example, "42-1" gives id "42"
                            // and type "1", which opens BoleJ_JobDetailsActivity; a type other
                            // than 0, 1 or 2 opens nothing.
                            String jobAttribute=StringUtils.substringBefore(jobWanfedId,"-");
                            String str = jobWanfedId.substring(jobWanfedId.length() - 1);
                            Log.e("id",jobAttribute);
                            Log.e("type", str);

                            if (str.equals("0")){
                                startActivity(new Intent(context,BolePJobDetailsActivity.class).putExtra("jobWanfedId",jobAttribute));
                            }else if (str.equals("1")){
                                startActivity(new Intent(context,BoleJ_JobDetailsActivity.class).putExtra("jobWanfedId",jobAttribute));
                            }else if (str.equals("2")){
                                startActivity(new Intent(context,BoleL_JobDetailsActivity.class).putExtra("jobWanfedId",jobAttribute));
                            }
                        }
                    }).show();
                }
                break;
            case "9":  //赏金消息
                // In state "9", the stateTypes come in pairs: 1/2 shows a reward, 3/4 a reward
                // obtained, 5/6 no reward, and 7/8 a successful reward. In each pair the odd value
                // opens recommendation page 0 and the even value page 1, and other stateTypes show
                // nothing. The non-short-circuit | evaluates both comparisons but gives the same
                // result as ||.
                if (xiaoxi.getStateType().equals("1")|xiaoxi.getStateType().equals("2")){
                    if (!RulhApplication.getInstance().getCurrentActivity().isFinishing()){
                        if (setSoundAndVibrate){
                            TTSUtils.getInstance().speak(xiaoxi.getContent());
                        }
                        new AlertDialogMianShi(RulhApplication.getInstance().getCurrentActivity()).builder()
                                .setMsg("赏金: "+xiaoxi.getContent()+"元").setLin(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (xiaoxi.getStateType().equals("1")){
                                    startActivity(new Intent(context, BoleRecomActivity.class).putExtra("page",0));
                                }else if (xiaoxi.getStateType().equals("2")){
                                    startActivity(new Intent(context, BoleRecomActivity.class).putExtra("page",1));
                                }
                            }
                        }).show();
                    }
                }else if (xiaoxi.getStateType().equals("3")|xiaoxi.getStateType().equals("4")){
                    if (!RulhApplication.getInstance().getCurrentActivity().isFinishing()){
                        if (setSoundAndVibrate){
                            TTSUtils.getInstance().speak(xiaoxi.getContent());
                        }
                        new AlertDialogMianShi_weiwancheng(RulhApplication.getInstance().getCurrentActivity()).builder()
                                .setMsg("您已获得赏金："+xiaoxi.getContent()+"元").setLin(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (xiaoxi.getStateType().equals("3")){
                                    startActivity(new Intent(context, BoleRecomActivity.class).putExtra("page",0));
                                }else if (xiaoxi.getStateType().equals("4")){
                                    startActivity(new Intent(context, BoleRecomActivity.class).putExtra("page",1));
                                }
                            }
                        }).show();
                    }
                }else if (xiaoxi.getStateType().equals("5")|xiaoxi.getStateType().equals("6")){
                    if (!RulhApplication.getInstance().getCurrentActivity().isFinishing()){
                        if (setSoundAndVibrate){
                            TTSUtils.getInstance().speak(xiaoxi.getContent());
                        }
                        new AlertDialogMianShi_weidaochang(RulhApplication.getInstance().getCurrentActivity()).builder()
                                .setMsg("未获得赏金："+xiaoxi.getContent()+"元").setLin(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (xiaoxi.getStateType().equals("5")){
                                    startActivity(new Intent(context, BoleRecomActivity.class).putExtra("page",0));
                                }else if (xiaoxi.getStateType().equals("6")){
                                    startActivity(new Intent(context, BoleRecomActivity.class).putExtra("page",1));
                                }
                            }
                        }).show();
                    }
                }else if (xiaoxi.getStateType().equals("7")|xiaoxi.getStateType().equals("8")){
                    if (!RulhApplication.getInstance().getCurrentActivity().isFinishing()){
                        if (setSoundAndVibrate){
                            TTSUtils.getInstance().speak(xiaoxi.getContent());
                        }
                        new AlertDialogMianShi_bingo(RulhApplication.getInstance().getCurrentActivity()).builder()
                                .setMsg("成功获得赏金："+xiaoxi.getContent()+"元").setLin(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (xiaoxi.getStateType().equals("7")){
                                    startActivity(new Intent(context, BoleRecomActivity.class).putExtra("page",0));
                                }else if (xiaoxi.getStateType().equals("8")){
                                    startActivity(new Intent(context, BoleRecomActivity.class).putExtra("page",1));
                                }
                            }
                        }).show();
                    }
                }
                break;
            // Any other state shows the content in a plain message dialog with no action on tap.
            default:
                if (!RulhApplication.getInstance().getCurrentActivity().isFinishing()){
                    if (setSoundAndVibrate){
                        TTSUtils.getInstance().speak(xiaoxi.getContent());
                    }
                    new AlertDialogMessage(RulhApplication.getInstance().getCurrentActivity()).builder()
                            .setMsg(xiaoxi.getContent()).setLin(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                }
                break;
        }

    }
    /**
     * JPush reports the outcome of setAlias here. Only the alias and result code are logged, and
     * no retry is made.
     */
    TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            Log.e(TAG, "setAlias: " + alias +"      "+ code);
        }
    };

    /**
     **   action 1设置别名 tag 2删除别名和标签 3追加标签 4获取标签、别名和唯一标识
     */
    public void setBasicSetup(int action, String userId) {
        // Action 1 sets the alias to userId and replaces the tags. Action 2 removes the alias and
        // tags and then clears all tags. Action 3 adds tags. Action 4 queries the tags, alias, tag
        // binding for userId and registration id. Every call uses sequence 0, other action values
        // only log, and the registration id is logged on every call.
        if (action ==1) {
            JPushInterface.setAlias(context, userId, mAliasCallback);
            JPushInterface.setTags(this, 0, setUserTags());
        } else if (action ==2) {
            JPushInterface.deleteAlias(this, 0);
            JPushInterface.deleteTags(this,0,setUserTags());
            JPushInterface.cleanTags(this,0);
        } else if (action ==3){
            JPushInterface.addTags(this,0,setUserTags());
        }else if (action ==4) {
            JPushInterface.getAllTags(this,0);
            JPushInterface.getAlias(this, 0);
            JPushInterface.checkTagBindState(this,0,userId);
            JPushInterface.getRegistrationID(this);
        }
        Log.e("getRegistrationID",JPushInterface.getRegistrationID(context));
    };

    /**
     * The tag set has a single element: the stored humanId, or the literal "humanId" when the
     * preference is missing.
     */
    private Set<String> setUserTags() {
        Set<String> tags = new HashSet<>();
        tags.add(userSettings.getString("humanId","humanId"));
        return tags;
    }

    private void setSoundAndVibrate() {
        // Registers notification style 1 with JPush: the app icon as the small icon, auto-cancel
        // on tap, and the default sound as the only default set.
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        //  设置小图标
        builder.statusBarDrawable = R.mipmap.ruihao;
        //点击后自动消失
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;
        //设置默认系统铃声
        builder.notificationDefaults = Notification.DEFAULT_SOUND;
        JPushInterface.setPushNotificationBuilder(1, builder);
    }



    /**
     * Handles only request code 0 with RESULT_OK and reads the "result" extra. Text starting with
     * "BoLe" opens the bole rank details with the remainder as boleId, so "BoLe17" gives "17"; any
     * other text goes to SysActivity unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 扫描二维码/条码回传
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                String result = bundle.getString("result");
                Log.e("result",result);
                if (result.startsWith("BoLe")){
                    String boleId = result.substring(4, result.length());
                    Log.e("boleId",boleId);
                    startActivity(new Intent(context,BoleRankDetilsActivity.class).putExtra("boleId",boleId));
                }else {
                    //在这里对这个结果进行处理
                    startActivity(new Intent(context,SysActivity.class).putExtra("result",result));
                }

            }
        }
}

    @Override
    protected void onDestroy() {
        // Undoes onCreate's setup: the receiver registered there is removed, and the speech engine
        // started there is released.
        super.onDestroy();
        //for receive customer msg from jpush server
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        TTSUtils.getInstance().release();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen. It reloads the banner, rebuilds the report-date
        // labels and picker, resets today's date, then refreshes the profile and the ranking. Both
        // network requests are asynchronous, so their callbacks run after this method returns.
        super.onResume();
        setBanner();
        showData();
        currentDate();
        // isForeground is not declared in this class; it is set to true on every resume.
        isForeground = true;
        // Cleared so the real-name entry leads to login until this resume's profile response
        // supplies a fresh value.
        nameAuthent = "";

        // The default area text is shown until WorkAreaActivity stores a choice.
        shouyeqzdwqy.setText(userSettings.getString("WorkAreaActivity","西安"));
        // The expectation label joins threeName and xinzi with "-": "A" and "B" give "A-B", and
        // "A" with no xinzi gives "A". With no threeName the label is empty, even when xinzi is
        // set.
        if (StringUtils.isNotEmpty(userSettings.getString("threeName",""))){
            String xinziShow = StringUtils.isEmpty(userSettings.getString("xinzi","")) ? "" : "-"+userSettings.getString("xinzi","");
            shouyeqzqiwang.setText(userSettings.getString("threeName","")+xinziShow);
        }else {
            shouyeqzqiwang.setText("");
        }

        //已登录
        if (StringUtils.isNotEmpty(userSettings.getString("humanId","")) && checkNetwork()){
            //博乐登录情况
            String conectURL = "https://api.talent.example/human/basic/personal/get";
            Log.e("main",conectURL);
            // The loading dialog can be closed with back but not by touching outside. onFinished
            // dismisses it whatever the outcome.
            final AVLoadingIndicatorDialog avLoadingIndicatorDialog = new AVLoadingIndicatorDialog(context);
            avLoadingIndicatorDialog.setCancelable(true);
            avLoadingIndicatorDialog.setCanceledOnTouchOutside(false);
            avLoadingIndicatorDialog.setMessage("Loading...");
            avLoadingIndicatorDialog.show();
            RequestParams params;
            params = new RequestParams(conectURL);
            // The stored token goes in the baseTokenInfo header and the humanId in the form body.
            params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
            params.addBodyParameter("humanId", SharedPrefer.getHumanId() );
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.e("main", result.toString());
                    CeHuaRes info = new Gson().fromJson(result.toString(),CeHuaRes.class);
                    if (info != null){
                        // State "0" means success: the drawer is filled, profile fields are
                        // stored, and push is bound. Any other state, a null parse result or a
                        // network error each lead to the same logged-out reset.
                        if (info.getState().equals("0")){
                            Log.e("QAsyncTask", "开始检索");
                            new QAsyncTask().execute();
                            CeHuaRes.DataEntity infoData = info.getData();
                            System.out.println(infoData.getHumanImage());
                            if (StringUtils.isNotEmpty(infoData.getHumanImage())){
                                x.image().bind(touxiang,infoData.getHumanImage(),imageOptions);
                            }
                            grzxzhanghao.setText(infoData.getHumanName());
                            shoujihao.setText(infoData.getHumanPhone());
                            // Masks the phone by keeping characters 0–2 and 7–10 and putting
                            // "****" in between. An 11-digit number therefore shows its first
                            // three and last four digits, and the number must have at least 11
                            // characters. The masked text replaces the full number set on the line
                            // above.
                            String humanPhone = infoData.getHumanPhone().substring(0,3) + "****" + infoData.getHumanPhone().substring(7,11);
                            shoujihao.setText(humanPhone);
                            num.setText(infoData.getInviteCode());
                            findViewById(R.id.yaoqing).setVisibility(View.VISIBLE);
                            nameAuthent=infoData.getNameAuthent();

                            // getIsNotBole "1" means the user is not a bole. Any other value sets
                            // isBole, which the click handlers and banner taps read.
                            if (infoData.getIsNotBole().equals("1")){
                                isBole=false;
                                tobeBole.setText("成为伯乐");
                            }else {
                                isBole=true;
                                tobeBole.setText("我是伯乐");
                            }
                            // These profile fields are staged on the shared editor and written
                            // together by the single commit below.
                            editor.putBoolean("isBole",isBole);
                            editor.putString("boleGrade", infoData.getBoleGrade());
                            editor.putString("pUserCode",infoData.getInviteCode());
                            editor.putString("boleId",infoData.getBoleId());



                            editor.putString("humanPhone",infoData.getHumanPhone());
                            editor.putString("humanId", infoData.getHumanId());
                            editor.putString("humanName",infoData.getHumanName());
                            editor.putString("nameAuthent",infoData.getNameAuthent());
                            editor.putString("boleCredit",infoData.getBoleCredit());
                            editor.commit();

                            copy_num.setVisibility(View.VISIBLE);
                            // nameAuthent "0" hides the real-name icon, and any other value shows
                            // it.
                            if (nameAuthent.equals("0")){
                                grzxshimingicon.setVisibility(View.GONE);
                            }else {
                                grzxshimingicon.setVisibility(View.VISIBLE);
                            }
                            // Push resumes, the alias becomes "ru" plus the trimmed humanId, the
                            // tags are set and queried, and notification style 1 is registered.
                            // The block below repeats these calls when notifications are enabled.
                            JPushInterface.resumePush(getApplicationContext());
                            setBasicSetup(1,"ru"+infoData.getHumanId().trim());
                            setBasicSetup(4,"ru"+infoData.getHumanId().trim());
                            setSoundAndVibrate();

                            //判断通知权限是否开启


                            if (!infoData.getHumanId().isEmpty()){
                                if (NotificationsUtils.isNotificationEnabled(context)){
                                    Log.e(TAG, "onCreate: 通知权限 已开启");
                                    setBasicSetup(1,"ru"+infoData.getHumanId().trim());
                                    setBasicSetup(4,"ru"+infoData.getHumanId().trim());
                                    setSoundAndVibrate();
                                }else {
                                    Log.e(TAG, "onCreate: 通知权限 未开启");
                                    new AlertDialog(context).builder()
                                            .setTitle("提示")
                                            .setMsg("通知权限未开启")
                                            .setPositiveButton("去开启", new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent();
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    if (Build.VERSION.SDK_INT >= 9) {
                                                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                                    } else if (Build.VERSION.SDK_INT <= 8) {
                                                        intent.setAction(Intent.ACTION_VIEW);
                                                        intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                                                        intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
                                                    }
                                                    startActivity(intent);
                                                }
                                            })
                                            .setNegativeButton("取消", new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            })
                                            .show();
                                }


                            }
                        }else {
                            // A non-zero state clears the stored login and humanId, sets OUT,
                            // hides the invite and real-name views, and stops push.
                            copy_num.setVisibility(View.GONE);
                            grzxshimingicon.setVisibility(View.GONE);
                            editor.putBoolean("Login",false);
                            editor.putBoolean("OUT",true);
                            editor.putString("humanId", "");
                            findViewById(R.id.yaoqing).setVisibility(View.GONE);
                            editor.commit();
                            JPushInterface.stopPush(getApplicationContext());
                        }

                    }else {
                        // A null parse result gets the same logged-out reset as a non-zero state.
                        copy_num.setVisibility(View.GONE);
                        grzxshimingicon.setVisibility(View.GONE);
                        findViewById(R.id.yaoqing).setVisibility(View.GONE);
                        editor.putBoolean("Login",false);
                        editor.putBoolean("OUT",true);
                        editor.putString("humanId", "");
                        editor.commit();
                        JPushInterface.stopPush(getApplicationContext());
                    }


                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // A network failure also counts as logged out, so every failed profile fetch
                    // stops push and clears humanId.
                    copy_num.setVisibility(View.GONE);
                    grzxshimingicon.setVisibility(View.GONE);
                    findViewById(R.id.yaoqing).setVisibility(View.GONE);
                    JPushInterface.stopPush(getApplicationContext());
                    editor.putBoolean("Login",false);
                    editor.putBoolean("OUT",true);
                    editor.putString("humanId", "");
                    editor.commit();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }
                @Override
                public void onFinished() {
                    avLoadingIndicatorDialog.dismiss();
                }
            });

        } else {
            copy_num.setVisibility(View.GONE);
            grzxshimingicon.setVisibility(View.GONE);
            findViewById(R.id.yaoqing).setVisibility(View.GONE);
            JPushInterface.stopPush(getApplicationContext());
            editor.putBoolean("Login",false);
            editor.putBoolean("OUT",true);
            editor.putString("humanId", "");
            editor.commit();
        }

        // 量化考核排行榜
        RequestParams params = new RequestParams("https://api.talent.example/person/job/bole/job/ranking");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("mainranking", result);
                Gson gson = new Gson();
                final BoleRankBeanMain rankBean = gson.fromJson(result, BoleRankBeanMain.class);
                // Up to three entries fill the three slots: the slot for index 0 needs at least
                // one entry, index 1 needs two and index 2 needs three. With fewer entries the
                // remaining slots keep whatever they showed before. Each slot's click opens the
                // details for that entry's boleId.
                if (rankBean.getData().getContent().size()!=0){
                    dj_one.setVisibility(View.VISIBLE);
                    setBg(rankBean.getData().getContent().get(0).getBoleGrade(),dj_one);
                    one_tv.setText(rankBean.getData().getContent().get(0).getBoleName());
                    x.image().bind(iv1,rankBean.getData().getContent().get(0).getBoleImage(),imageOptions);
                    findViewById(R.id.re_one).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(context,BoleRankDetilsActivity.class).putExtra("boleId",rankBean.getData().getContent().get(0).getBoleId()));
                        }
                    });
                    if (rankBean.getData().getContent().size()>1){
                        dj_two.setVisibility(View.VISIBLE);
                        setBg(rankBean.getData().getContent().get(1).getBoleGrade(),dj_two);
                        x.image().bind(iv2,rankBean.getData().getContent().get(1).getBoleImage(),imageOptions);
                        two_tv.setText(rankBean.getData().getContent().get(1).getBoleName());
                        findViewById(R.id.re_two).setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(context,BoleRankDetilsActivity.class).putExtra("boleId",rankBean.getData().getContent().get(1).getBoleId()));
                            }
                        });
                    }
                    if (rankBean.getData().getContent().size()>2){
                        dj_three.setVisibility(View.VISIBLE);
                        setBg(rankBean.getData().getContent().get(2).getBoleGrade(),dj_three);
                        x.image().bind(iv3,rankBean.getData().getContent().get(2).getBoleImage(),imageOptions);
                        three_tv.setText(rankBean.getData().getContent().get(2).getBoleName());
                        findViewById(R.id.re_three).setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(context,BoleRankDetilsActivity.class).putExtra("boleId",rankBean.getData().getContent().get(2).getBoleId()));
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("ranking", String.valueOf(ex.getMessage()));
                // Failures are logged and passed to ConnectFailed with the exception message,
                // which may be null.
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
                // Returning false tells xUtils not to use a cached response in place of the
                // network result.
                return false;
            }
        });

        // This check runs synchronously, before either request's callback can run, so it sees the
        // Login flag as stored at this moment. This method never writes true to Login; it only
        // sets the logged-out header here.
        if (!userSettings.getBoolean("Login",false)){
            touxiang.setImageResource(R.mipmap.touxiang1);
            grzxzhanghao.setText("登录");
            findViewById(R.id.yaoqing).setVisibility(View.GONE);
            shoujihao.setText("");

        }
    }

    /**
     * 展示期望到岗日期和剩余天数
     */
    private void showData() {
        // H为24小时制，h为12小时制
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Both time and times start as the current moment in yyyy-MM-dd HH:mm:ss form, and date
        // keeps only the part before the space.
        time = formatter.format(new Date());
        times = formatter.format(new Date());
        date = time.split(" ")[0];
        // A stored reportEnd replaces time, so the labels and countdown show the chosen date
        // rather than today.
        time = userSettings.getString("reportEnd",time);
        System.out.println(time.toString());
        // The labels are built from single-character pieces of time at fixed positions, which
        // assumes the text begins with the yyyy-MM-dd layout.
        shouyeqzshijian21.setText(time.split("")[5]+time.split("")[6]
                +"月"+time.split("")[8]+time.split("")[9]+"日");
        shouyeqzshijian212.setText(time.split("")[0]+time.split("")[1]+time.split("")[2]
                +time.split("")[3]+"年");
        // reportStart is only staged on the editor here; it is saved when a later commit on the
        // same editor runs.
        editor.putString("reportStart",times);
        MainActivity binfo = new MainActivity();
        // getTimeStamp is static, so the new instance only serves as the call target. Text that
        // does not parse gives 0, which makes the difference below negative.
        long EndSysTime = binfo.getTimeStamp(time);
        long NowSysTime = System.currentTimeMillis();
        long l = EndSysTime - NowSysTime;
        // Less than 24 hours left, including past or unparsable dates, shows 1 day. Otherwise
        // whole days plus one are shown: 36 hours gives l1=1 and shows 2 days, and exactly 48
        // hours gives l1=2 and shows 3 days.
        if (l < (1000*60*60*24)){
            shouyeqztianshu.setText("1天");
        }else{
            long l1 = l / (1000 * 60 * 60 * 24);
            if (l % (1000 * 60 * 60 * 24) < (1000 * 60 * 60 * 24) ){
                shouyeqztianshu.setText((1 + l1)+"天");
            }
        }

        // A new picker is built on each showData call, starting at times with a fixed upper limit.
        // Its callback updates the labels, commits reportEnd and recomputes the countdown with the
        // same rule as above.
        datePicker = new CustomDatePicker(this, "请选择您期望的到岗时间", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String str) {
                shouyeqzshijian21.setText(str.split("")[5]+str.split("")[6]
                        +"月"+str.split("")[8]+str.split("")[9]+"日");
                shouyeqzshijian212.setText(str.split("")[0]+str.split("")[1]+str.split("")[2]
                        +str.split("")[3]+"年");
                System.out.println(str);
                editor.putString("reportEnd",str);
                editor.commit();
                MainActivity binfo = new MainActivity();
                long EndSysTime = binfo.getTimeStamp(str);
                long NowSysTime = System.currentTimeMillis();

                long l = EndSysTime - NowSysTime;
                if (l < (1000*60*60*24)){
                    shouyeqztianshu.setText("1天");
                }else{
                    long l1 = l / (1000 * 60 * 60 * 24);
                    if (l % (1000 * 60 * 60 * 24) < (1000 * 60 * 60 * 24) ){
                        shouyeqztianshu.setText((1 + l1)+"天");
                    }
                }
                System.out.println("right:"+EndSysTime+"-----left:"+NowSysTime);
            }
        }, times, "2099-12-31 23:59");
          // Only dates can be picked. Scrolling loop is turned off overall, and then turned back
          // on for the day and month columns.
          datePicker.showSpecificTime(false); // 不显示时和分
          datePicker.setIsLoop(false); // 不允许循环滚动
        //设置是否循环滚动
          datePicker.setDayIsLoop(true);
          datePicker.setMonIsLoop(true);

    }

    /*
    * 当前日期和时间
    */
    private void currentDate() { // H为24小时制，h为12小时制
        // Resets time and date to the current moment. onResume calls this after showData, so date
        // is today's date when the picker opens.
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        time = formatter.format(new Date());
        date = time.split(" ")[0];
        shouyeqzriqi1.setText(time.split("")[5]+time.split("")[6]
                +"月"+time.split("")[8]+time.split("")[9]+"日");
        shouyeqzriqi12.setText(time.split("")[0]+time.split("")[1]+time.split("")[2]
                +time.split("")[3]+"年");
    }

    /**
     * 轮播样图
     */
    private void setBanner() {
        // Requests the banner list with the token header and phoneType and banerType both "0".
        // Each success sets up and restarts the banner.
        String conectURL = "https://api.talent.example/dicbasic/getbanner";
        RequestParams params = new RequestParams(conectURL);
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("phoneType", "0");
        params.addBodyParameter("banerType", "0");

        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("getbanner", result);
                Getbanner getbanner = new Gson().fromJson(result, Getbanner.class);
                // The address list is rebuilt in response order, so page positions match list
                // indexes in the click listener.
                list_path = new ArrayList<>();
                //轮播图片的地址
                for (int i = 0; i < getbanner.getData().getContent().size(); i++)
                    list_path.add(getbanner.getData().getContent().get(i).getBanerPath());
                //不显示指示器
                banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
                // 设置图片加载器
                banner.setImageLoader(new GlideImageLoader());
                //设置图片网址或地址的集合
                banner.setImages(list_path);
                //设置轮播的动画效果
                banner.setBannerAnimation(Transformer.ForegroundToBackground);
                //设置是否自动轮播
                banner.isAutoPlay(true);
                //设置轮播图片间隔时间
                banner.setDelayTime(5000);
                //设置指示器位置
                banner.setIndicatorGravity(BannerConfig.CENTER);

                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Positions 0 to 2 each show one of id0, id1 or id2 and hide the other
                        // two. A fourth or later page leaves the markers as they were.
                        switch (position) {
                            case 0:
                                id0.setVisibility(View.VISIBLE);
                                id1.setVisibility(View.GONE);
                                id2.setVisibility(View.GONE);
                                break;
                            case 1:
                                id0.setVisibility(View.GONE);
                                id1.setVisibility(View.VISIBLE);
                                id2.setVisibility(View.GONE);
                                break;
                            case 2:
                                id0.setVisibility(View.GONE);
                                id1.setVisibility(View.GONE);
                                id2.setVisibility(View.VISIBLE);
                                break;

                        }

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        Log.e("path", list_path.get(position));
                        // The destination comes from the image address. An address containing
                        // banner01 opens list page 0, banner02 opens page 1, and anything else
                        // opens page 2. The login and bole checks match those of the drawer
                        // entries.
                        if (list_path.get(position).contains("banner01")){
                            if (userSettings.getBoolean("Login",false)){

                                if (isBole){
                                    startActivity(new Intent(context,BoleListActivity.class).putExtra("page",0));
                                }else {
                                    editor.putBoolean("BoleBecome",false);
                                    editor.commit();
                                    startActivity(new Intent(context,BoleBecomeAvtivity.class));
                                }
                            }else {
                                toastOnUi("请登录");
                                startActivity(new Intent(context, LoginPasswordActivity.class));
                            }
                        }else if (list_path.get(position).contains("banner02")){

                            if (userSettings.getBoolean("Login",false)){
                                if (isBole){
                                    startActivity(new Intent(context,BoleListActivity.class).putExtra("page",1));
                                }else {
                                    editor.putBoolean("BoleBecome",false);
                                    editor.commit();
                                    startActivity(new Intent(context,BoleBecomeAvtivity.class));
                                }
                            }else {
                                toastOnUi("请登录");
                                startActivity(new Intent(context, LoginPasswordActivity.class));
                            }

                        }else {

                            if (userSettings.getBoolean("Login",false)){
                                if (isBole){
                                    startActivity(new Intent(context,BoleListActivity.class).putExtra("page",2));
                                }else {
                                    editor.putBoolean("BoleBecome",false);
                                    editor.commit();
                                    startActivity(new Intent(context,BoleBecomeAvtivity.class));
                                }
                            }else {
                                toastOnUi("请登录");
                                startActivity(new Intent(context, LoginPasswordActivity.class));
                            }

                        }
                        switch (position) {
                            case 0:
                            case 1:
                                break;
                            case 2:
                                break;

                        }
                    }
                });

                //banner调用
                banner.start();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                Log.e("getbanner", String.valueOf(ex.getMessage()));
                // A banner failure is logged and passed to ConnectFailed, and the previous images
                // stay on screen.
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
    }

    private void tianjiaguanggao() {
        // Adds three copies of the same notice layout to the flipper. They are added once, in
        // onCreate, so resumes do not add more pages.
        View noticelayout = View.inflate(this, R.layout.noticelayout, null);
        shouyeblxxdi.addView(noticelayout);
        View noticelayout3 = View.inflate(this, R.layout.noticelayout, null);
        shouyeblxxdi.addView(noticelayout3);
        View noticelayout6 = View.inflate(this, R.layout.noticelayout, null);
        shouyeblxxdi.addView(noticelayout6);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Inflates the main menu. Returning true lets the menu be shown.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A first back press, or one more than 2000 ms after the last, shows the exit toast
            // and records its time. For example, a press 1500 ms later exits, while a press 2500
            // ms later only shows the toast again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                // 如果两次按键时间间隔大于2000毫秒，则不退出
                Toast.makeText(context, "再按一次返回键将退出应用", Toast.LENGTH_SHORT).show();
                mExitTime =  System.currentTimeMillis();
            } else {
                // 否则退出程序
                mExitTime=0;
                // Finishes each non-null activity in PublicWay.activityList, including this one,
                // and then ends the process with System.exit(0).
                for (int i = 0; i < PublicWay.activityList.size(); i++) {
                    Activity activity = PublicWay.activityList.get(i);
                    if (activity!=null){
                        Log.e("activityList",activity.getLocalClassName());
                        activity.finish();
                    }
                }
                System.exit(0);

            }
            // Returning true consumes the back key, so the default finish never runs for it. Other
            // keys go to the superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //时间转时间戳
    public static long getTimeStamp(String time){
        // Parses with the full yyyy-MM-dd HH:mm:ss pattern in the default locale. Text that does
        // not match the whole pattern is printed as an error and gives 0 instead of a timestamp.
        long dataTime=0;
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date=simpleDateFormat.parse(time);
            dataTime=date.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dataTime;
    }
}
