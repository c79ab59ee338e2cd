/*
 * About screen that shows the installed app's versionName, read from PackageManager. The back view
 * closes it, ignoring clicks that Check.isFastClick() rejects.
 */
package com.ixleno.rulh.setUp.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 关于我们界面
 */
@ContentView(R.layout.activity_about_us)
public class AboutUsActivity extends BaseActivity {

    @ViewInject(R.id.title_biaoti)
    TextView title_biaoti;
    @ViewInject(R.id.version_tv)
    TextView version_tv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PublicWay.activityList.add(this);

        title_biaoti.setText("关于我们");

        // Back is wired with a plain listener here rather than through an @Event annotation.
        View titleBack  = findViewById(R.id.back);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
            }
        });

        try {
            // Flags 0 request only basic package info, which includes versionName. On
            // NameNotFoundException the version view keeps its layout text.
            PackageInfo mainV = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            Log.e("本地Mainversion  ", mainV.versionName);
            version_tv.setText(mainV.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


    }

}
