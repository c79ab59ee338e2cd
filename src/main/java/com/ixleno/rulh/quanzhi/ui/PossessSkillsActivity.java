/*
 * Shows a skills radar chart. The name from the intent becomes the header label, and the chart is
 * drawn from a fixed set of six values with rotation turned off. The save button starts
 * NewResumeActivity. Both buttons act only when Check.isFastClick() returns true.
 */
package com.ixleno.rulh.quanzhi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.publicinterface.view.NewResumeActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import rorbin.q.radarview.RadarData;
import rorbin.q.radarview.RadarView;

/**
 * 拥有技能雷达图
 */
@ContentView(R.layout.activity_possess_skills)
public class PossessSkillsActivity extends BaseActivity {
    @ViewInject(R.id.xuanze_huangye_biaoqian)
    ImageView xuanzeHuangyeBiaoqian;
    @ViewInject(R.id.yyjnbaocun)
    TextView yyjnbaocun;
    @ViewInject(R.id.yyjnhangye)
    TextView yyjnhangye;
    @ViewInject(R.id.radarView)
    RadarView mRadarView;
    private List<String> xAxisValue = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        String name = getIntent().getStringExtra("name");
        yyjnhangye.setText(name);
        ArrayList<Float> data = new ArrayList<>();
        // The six values are fixed, so the chart's shape never depends on input. The intent only
        // supplies the label.
        Float[] value = {3.2f, 6.7f, 2.0f, 7.0f, 99f, 100.0f};

        // 设置雷达区数据Float类
        Collections.addAll(data, value);
        RadarData radarData = new RadarData(data);
        mRadarView.setRotationEnable(false);
        mRadarView.setLayer(100);
        mRadarView.addData(radarData);
    }

    @Event({R.id.back, R.id.yyjnbaocun})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.yyjnbaocun:
                if (!Check.isFastClick()) {
                    return;
                }
                // Starts the resume page on top of this one without finishing it or passing any
                // data.
                startActivity(new Intent(PossessSkillsActivity.this, NewResumeActivity.class));
                break;
        }
    }

}
