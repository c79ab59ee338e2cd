/*
 * Shows whether the user's real name is verified and, when it is not, submits a name and ID number
 * for verification. onCreate reads the status passed in the intent and either locks the screen
 * into a read-only view or leaves the form editable. Submission runs the same click, empty-field
 * and network checks as the other forms before posting asynchronously. On success, the status and
 * name are written to preferences before the screen finishes.
 */
package com.ixleno.rulh.setUp.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.AllMoudel;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.constancts.Constants;
import com.ixleno.rulh.constancts.HttpConstant;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 实名认证界面: extra "nameAuthent" 为 "1" 已认证, "0" 未认证
 */
@ContentView(R.layout.activity_real_name_authentication)
public class RealNameAuthenticationActivity extends BaseActivity {

    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;
    @ViewInject(R.id.humanName)
    EditText humanName;//真实姓名
    @ViewInject(R.id.humanIdcard)
    EditText humanIdcard;//身份证号
    @ViewInject(R.id.renzheng_state)
    TextView renzheng_state;
    @ViewInject(R.id.renzheng_tijiao)
    TextView renzheng_tijiao;
    /**
     * Raw intent extra, null when the caller sets none. A null value falls into the uncertified
     * branch, because equals is called on the constant.
     */
    private String nameAuthent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        titleBiaoti.setText("实名认证");
        nameAuthent = getIntent().getStringExtra("nameAuthent");
        if (Constants.NAMEAUTHENT_CERTIFIED.equals(nameAuthent)) {
            //已认证
            renzheng_state.setText("已认证");
            // Reads the humanName key, which is the key the success branch below writes through
            // editor.
            humanName.setText(userSettings.getString("humanName", ""));
            humanName.setEnabled(false);
            // Hiding the ID field and the submit view leaves only the disabled name, so a verified
            // user cannot submit again.
            humanIdcard.setVisibility(View.GONE);
            renzheng_tijiao.setVisibility(View.GONE);
        } else {
            renzheng_state.setText("未认证");
        }
    }

    @Event({R.id.back, R.id.renzheng_tijiao})
    private void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
            //提交认证
            case R.id.renzheng_tijiao:
                if (!Check.isFastClick()) {
                    return;
                }
                // Declared final so the callback can store it once the server accepts it.
                final String name = humanName.getText().toString().trim();
                String idcard = humanIdcard.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    toastOnUi("请输入真实姓名");
                    return;
                }
                // Only emptiness is checked; the ID number's format is left to the server.
                if (StringUtils.isEmpty(idcard)) {
                    toastOnUi("请输入身份证号");
                    return;
                }
                if (!checkNetwork()) {
                    return;
                }
                // onFinished dismisses this dialog on every outcome, so no return may come between
                // here and the post.
                showDialog("");
                RequestParams params = new RequestParams(HttpConstant.HUMANIDBASICCERTIFIEDNAME);
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                params.addBodyParameter("humanId", SharedPrefer.getHumanId());
                params.addBodyParameter("humanName", name);
                params.addBodyParameter("humanIdcard", idcard);
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("certified", result);
                        AllMoudel allMoudel = new Gson().fromJson(result, AllMoudel.class);
                        // Any state other than "0" leaves the form filled and open, and Error is
                        // given the server's state and msg.
                        if (allMoudel.getState().equals("0")) {
                            toastOnUi("认证成功");
                            // commit writes synchronously, so both values are saved before finish
                            // runs.
                            editor.putString("nameAuthent", Constants.NAMEAUTHENT_CERTIFIED);
                            editor.putString("humanName", name);
                            editor.commit();
                            finish();
                        } else {
                            Error(allMoudel.getState(), allMoudel.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        ConnectFailed(ex.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        dismissDialog();
                    }
                });
                break;
        }
    }
}
