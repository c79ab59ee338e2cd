/*
 * Message hub screen that sets its title and routes clicks from four views. Back closes the
 * screen, and each of the other three starts another activity. Every case is guarded by
 * Check.isFastClick.
 */
package com.ixleno.rulh.news.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_messaage_center)
public class MessageCenterActivity extends BaseActivity {

    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        titleBiaoti.setText("消息中心");
    }

    @Event({R.id.back, R.id.qiuzhiguanjia, R.id.bolexiaoxi, R.id.qiuzhixiaoxi})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (!Check.isFastClick()) return;
                finish();

                break;
            case R.id.qiuzhiguanjia:
                if (!Check.isFastClick()) return;
                // qiuzhiguanjia opens JobSeekersActivity and bolexiaoxi opens BoleMessageActivity,
                // both with plain intents carrying no extras.
                Intent intent = new Intent(MessageCenterActivity.this, JobSeekersActivity.class);
                startActivity(intent);
                break;
            case R.id.bolexiaoxi:
                if (!Check.isFastClick()) return;
                Intent intentBolo = new Intent(MessageCenterActivity.this, BoleMessageActivity.class);
                startActivity(intentBolo);
                break;
            case R.id.qiuzhixiaoxi:
                if (!Check.isFastClick()) return;
                // No "page" extra is put on this intent, so JobSearchNewsActivity falls back to
                // page 1 and opens on its BeViewedFragment tab.
                Intent intent1 = new Intent(MessageCenterActivity.this, JobSearchNewsActivity.class);
                startActivity(intent1);
                break;
        }

    }
}
