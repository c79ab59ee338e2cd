/*
 * Shows the first-run guide: a swipeable ViewFlow of pages from GuideAdapter with a
 * CircleFlowIndicator below it, plus a start button that leads to MainActivity. Opening the screen
 * writes open=true to the userInfo preferences. Pressing start calls setFirstOpen(false) and then
 * replaces this activity with MainActivity.
 */
package com.ixleno.rulh.login.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.login.adapter.GuideAdapter;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.widget.CircleFlowIndicator;
import com.ixleno.rulh.widget.ViewFlow;

public class GuideActivity extends BaseActivity {

    private Button start;
    private ViewFlow viewFlow;
    private CircleFlowIndicator circleFlowIndicator;
    private SharedPreferences sp1; // 定义SharedPreferences对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        imgBar = true;
        setContentView(R.layout.activity_guide);
        start = (Button) findViewById(R.id.btn_activity_guide_start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first-open flag is cleared before leaving, and finish() removes the guide so
                // Back from MainActivity does not return to it.
                setFirstOpen(false);
                startActivity(new Intent(context, MainActivity.class));
                finish();
            }
        });

        // Mode 0 is the value of MODE_PRIVATE; commit() writes the flag synchronously.
        sp1 = getSharedPreferences("userInfo", 0);
        sp1.edit().putBoolean("open", true).commit();

        viewFlow = (ViewFlow) findViewById(R.id.viewflow_activity_guide);
        viewFlow.setAdapter(new GuideAdapter(this), 0);

        circleFlowIndicator = (CircleFlowIndicator) findViewById(R.id.viewflowindic_activity_guide);
        viewFlow.setFlowIndicator(circleFlowIndicator);
        viewFlow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
            @Override
            public void onSwitched(View view, int position) {
                // Only the page at index 2 shows the start button and hides the dots; switching to
                // any other index reverses both.
                start.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
                circleFlowIndicator.setVisibility(position == 2 ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }
}
