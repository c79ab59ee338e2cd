/*
 * Shows the bole introduction screen and routes the user onward from its button. onCreate sets the
 * title, registers the activity in PublicWay.activityList and hides the bottom layout when the
 * launching intent carries a non-empty tobole extra. Clicks open the service agreement in
 * H5webview, close the screen, or send the user to login, BoleMyActivity or BoleUpImaActivity,
 * depending on the Login and isBole flags in userSettings.
 */
package com.ixleno.rulh.bolebecome.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.rulh.H5webview;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolemy.ui.BoleMyActivity;
import com.ixleno.rulh.bolemy.ui.BoleUpImaActivity;
import com.ixleno.rulh.login.ui.LoginPasswordActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;

import org.apache.commons.lang.StringUtils;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_bole_become)
public class BoleBecomeAvtivity extends BaseActivity {

    @ViewInject(R.id.title_biaoti)
    private TextView title_biaoti;

    @ViewInject(R.id.bottom_layout)
    private LinearLayout bottom_layout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title_biaoti.setText("伯乐介绍");
        PublicWay.activityList.add(this);

        // A missing extra gives null, which StringUtils.isNotEmpty treats as empty, so the bottom
        // layout stays visible.
        String tobole = getIntent().getStringExtra("tobole");
        if (StringUtils.isNotEmpty(tobole)){
            bottom_layout.setVisibility(View.GONE);
        }
    }

    @Event(value = {R.id.back, R.id.tonext,R.id.toXieyi})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.toXieyi:
                // Each case acts only when Check.isFastClick returns true and returns otherwise.
                if (!Check.isFastClick()) {
                    return;
                }
                startActivity(new Intent(context,H5webview.class)
                        .putExtra("url","http://www.service.example/Xieyi/Xieyi.html")
                        .putExtra("title","伯乐服务协议"));
                break;
            case R.id.back:
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.tonext:
                if (!Check.isFastClick()) {
                    return;
                }
                // A Login flag that is false or missing sends the user to login. Otherwise isBole
                // picks BoleMyActivity when true and BoleUpImaActivity when false or missing. Each
                // branch finishes this screen, so back does not return here.
                if (!userSettings.getBoolean("Login", false)){
                    toastOnUi("请登录");
                    startActivity(new Intent(context,LoginPasswordActivity.class));
                    finish();
                }else {
                    if (userSettings.getBoolean("isBole", false)){
                        startActivity(new Intent(context,BoleMyActivity.class));
                        finish();
                    }else {
                        startActivity(new Intent(context,BoleUpImaActivity.class));
                        finish();
                    }
                }

                break;
        }
    }
}
