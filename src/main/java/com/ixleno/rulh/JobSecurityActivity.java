/*
 * A static information screen: onCreate sets the title and a fixed paragraph about the platform's
 * help with hiring disputes, and the header's back button closes it.
 */
package com.ixleno.rulh;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 就业保护 (首页入口, 无 extra)
 */
@ContentView(R.layout.activity_job_security)
public class JobSecurityActivity extends BaseActivity {
    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;
    @ViewInject(R.id.iv_xiangqing)
    TextView detailText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added to the shared PublicWay.activityList.
        PublicWay.activityList.add(this);
        titleBiaoti.setText("就业保护");
        detailText.setText("就业保护\n" +
                "通过平台投递并入职的职位，入职后如遇企业未按约定\n" +
                "录用、拖欠工资等情况，可联系平台客服，平台将协助\n" +
                "您与企业沟通处理。\n");
    }

    @Event({R.id.back})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // When Check.isFastClick() returns false, the tap is ignored and the screen stays
                // open.
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
        }
    }
}
