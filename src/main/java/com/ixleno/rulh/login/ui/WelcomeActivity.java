/*
 * Splash screen: it shows the installed version name, fades the root view from 0.9 to full opacity
 * over 1500 ms, and when the fade ends opens GuideActivity or MainActivity. The inherited
 * getFirstOpen picks the target, and the splash finishes itself either way.
 */
package com.ixleno.rulh.login.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.utils.PublicWay;

public class WelcomeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //A.设置启动页主题
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        // Set before the layout is inflated, so the inflated views use SplashStyle.
        setTheme(R.style.SplashStyle);
        //B.加载自定义的布局文件
        final View view = View.inflate(this, R.layout.welcome, null);
        setContentView(view);
        //C.获取在布局文件中定义的版本号控件，并且动态设置他的值
        TextView tvVersion = (TextView) view.findViewById(R.id.tv_version);
        // The version name comes from the app's own package info; if the lookup throws, the trace
        // is printed and tv_version keeps its layout text.
        try {
            //通过包管理器得到本应用程序的包信息
            PackageManager packageManager = context.getPackageManager();
            //得到版本名称,getPackageName()得到包名
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            Log.e("本地Mainversion", packageInfo.versionName);

            tvVersion.setText("Version "
                    + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //D.渐变展示启动屏
        //参数一：开始的透明度，0完全的透明
        //参数二：表示结束的透明度，1为完全的不透明
        final AlphaAnimation aa = new AlphaAnimation(0.9f, 1.0f);
        //动画的时长
        aa.setDuration(1500);
        //给根布局添加动画
        view.setAnimation(aa);
        //动画结束后根据是否第一次打开应用决定跳转页面
        aa.setAnimationListener(new Animation.AnimationListener() {
            //当动画结束的时候
            public void onAnimationEnd(Animation arg0) {
                // true from getFirstOpen leads to the guide screen and false to MainActivity.
                Boolean b = getFirstOpen();
                if (b) {//第一次打开引导页
                    Intent intent = new Intent(context, GuideActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                // Finishing after either start keeps Back from returning to the splash.
                finish();
            }

            public void onAnimationRepeat(Animation animation) {

            }

            public void onAnimationStart(Animation animation) {

            }

        });

    }

}
