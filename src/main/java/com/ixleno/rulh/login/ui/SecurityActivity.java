/*
 * Shows the user service agreement as fixed text in one TextView, with a back button that finishes
 * the screen. onCreate registers the activity in the shared PublicWay.activityList, then fills the
 * text. The xUtils @Event annotation routes the back click to onClick.
 */
package com.ixleno.rulh.login.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.utils.PublicWay;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 用户服务协议
 *
 */
@ContentView(R.layout.activity_security)
public class SecurityActivity extends BaseActivity {

    /**
     * The field is named for its role and bound to the view id iv_xiangqing. The id must match a
     * TextView in activity_security, or the cast fails.
     */
    @ViewInject(R.id.iv_xiangqing)
    TextView detailText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds this activity to the static list in PublicWay. Nothing in this class removes it.
        PublicWay.activityList.add(this);
        // The text is set in code with explicit newlines, so each line breaks where it is written,
        // whatever the screen width.
        detailText.setText("一、总则\n" +
                "用户在注册、登录及使用本平台服务前，应仔细阅读\n" +
                "本协议。用户登录或使用本平台服务，即视为已阅读\n" +
                "并同意本协议的全部内容。\n" +
                "二、账号\n" +
                "用户应使用本人手机号注册，并妥善保管账号和密码，\n" +
                "因用户保管不当造成的损失由用户自行承担。\n" +
                "三、用户信息\n" +
                "用户应保证所填写的简历等信息真实、准确，平台按照\n" +
                "《隐私政策》保护用户的个人信息。\n" +
                "四、服务\n" +
                "平台为求职者、伯乐和企业提供职位信息、推荐及到岗\n" +
                "服务，赏金按照平台公布的规则结算至用户钱包。\n");
    }

    @Event({R.id.back})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
