/*
 * Lets the user pick the position to recommend and passes it on. Tapping the text field starts
 * JobSelectionActivity for a result, with an expectedWork extra naming this activity, and the
 * returned name fills the field. The done button refuses while the field still shows the
 * placeholder, then starts BoleListActivity with the chosen text as the name extra.
 */
package com.ixleno.rulh.bolebecome.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.publicinterface.view.JobSelectionActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;

import org.apache.commons.lang.StringUtils;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 期望工作
 */
@ContentView(R.layout.activity_expected_work_bole)
public class BoleChoseWorkActivity extends BaseActivity {

    /*定义控件*/
    @ViewInject(R.id.title_biaoti_xuanze)
    TextView titleBiaoti;
    @ViewInject(R.id.ydy2xuelixuanze)
    TextView ydy2xuelixuanze;
    @ViewInject(R.id.back_xuanze)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBiaoti.setText("期望工作");
        PublicWay.activityList.add(this);
        String name = getIntent().getStringExtra("name");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2 updates the field; any other result leaves it as it was.
        switch (resultCode) {
            case 2:
                String name2 = data.getStringExtra("name");
                // An empty or missing name puts the placeholder back, which makes the done button
                // refuse again.
                if (StringUtils.isEmpty(name2)) {
                    ydy2xuelixuanze.setText("请选择");
                } else {
                    ydy2xuelixuanze.setText(name2);
                }
                break;
        }
    }

    @Event(value = {R.id.back_xuanze, R.id.ydy2wancheng, R.id.ydy2xuelixuanze})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_xuanze:
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.ydy2xuelixuanze:
                if (!Check.isFastClick()) {
                    return;
                }
                startActivityForResult(new Intent(this, JobSelectionActivity.class).putExtra("expectedWork","BoleChoseWorkActivity"), 123);
                break;
            case R.id.ydy2wancheng:
                if (!Check.isFastClick()) {
                    return;
                }
                // A choice is detected by comparing the shown text with the placeholder, so both
                // strings must stay identical.
                if (ydy2xuelixuanze.getText().toString().equals("请选择")) {
                    toastOnUi("请选择推荐职位");
                    return;
                }

                // This screen stays open after starting BoleListActivity, since finish is not
                // called here.
                startActivity(new Intent(this, BoleListActivity.class).putExtra("name", ydy2xuelixuanze.getText().toString()));

                break;
        }
    }
}
