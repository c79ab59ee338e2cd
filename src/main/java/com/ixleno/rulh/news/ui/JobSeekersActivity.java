/*
 * Screen whose click handler closes it on the back icon and calls the inherited checkUrl(true) on
 * the chack view, returning early whenever Check.isFastClick() gives false.
 */
package com.ixleno.rulh.news.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

@ContentView(R.layout.activity_job_seekers)
public class JobSeekersActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
    }

    @Event({R.id.back, R.id.chack, R.id.jianli})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (!Check.isFastClick()) return;
                finish();
                break;
            case R.id.chack:
                if (!Check.isFastClick()) return;
                checkUrl(true);
                break;
        }
    }
}
