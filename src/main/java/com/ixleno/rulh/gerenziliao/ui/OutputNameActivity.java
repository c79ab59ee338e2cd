/*
 * Collects a person's name and sex and posts them to the server, then picks the next screen from
 * the reply's "state" field. onCreate installs a length filter on the name field. onViewClick
 * handles the two sex toggles and the submit button. The toggles write humanSex, which the submit
 * branch then reads into the request body. A wait dialog is shown before the POST and closed in
 * onFinished, whatever the outcome.
 */
package com.ixleno.rulh.gerenziliao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolemy.ui.BoleUpImaActivity;
import com.ixleno.rulh.gerenziliao.model.PersonalInformationModel;
import com.ixleno.rulh.login.ui.LoginPasswordActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.NetworkUtil;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.utils.YanZheng;
import com.ixleno.rulh.widget.ContainsEmojiEditText;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_output_name)
public class OutputNameActivity extends BaseActivity {


    /**
     * ydy1name is used right after super.onCreate, so these injected views must be bound by then.
     */
    @ViewInject(R.id.ydy1name)//姓名
            ContainsEmojiEditText ydy1name;
    @ViewInject(R.id.ydy1nanok)//男
    ImageView ydy1nanok;

    @ViewInject(R.id.ydy1nvno)//女
    ImageView ydy1nvno;
    @ViewInject(R.id.ydy1xiayibu)//下一步
            Button ydy1xiayibu;
    /**
     * Sent exactly as stored; it stays "0" until the second toggle is tapped.
     */
    String humanSex = "0";//性别，0：男，1：女,
    NetworkUtil networkUtil = new NetworkUtil();
    PersonalInformationModel personalInformationModel = new PersonalInformationModel();
    SharedPrefer sharedPrefer = new SharedPrefer();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen in the static list held by PublicWay.
        PublicWay.activityList.add(OutputNameActivity.this);

        // 限制姓名长度：总长度不超过 10
        ydy1name.setFilters(new InputFilter[]{new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {

                // Only input that would push the measured total past 10 is cut; anything else
                // falls through to return null.
                if (BoleUpImaActivity.getTextLength(dest.toString()) + BoleUpImaActivity.getTextLength(source.toString()) > 10) {
                    if (BoleUpImaActivity.getTextLength(dest.toString()) >= 10) {
                        // Field already at or over 10: the new text is dropped entirely.
                        return "";
                    } else {
                        // With room left, only a prefix of the input is kept. Empty field: as much
                        // as fits in 10. Even length 4: 5 - 4/2 = 3 chars. Odd length 3:
                        // 5 - (1 + 1) = 3 chars.
                        if (BoleUpImaActivity.getTextLength(dest.toString()) == 0) {
                            // Grows the kept prefix one char at a time while it still measures at
                            // most 10, then keeps that many.
                            int keep = 0;
                            while (BoleUpImaActivity.getTextLength(source.toString().substring(0, keep + 1)) <= 10) {
                                keep++;
                            }
                            return source.toString().substring(0, keep);
                        } else if (BoleUpImaActivity.getTextLength(dest.toString()) % 2 == 0) {
                            // Example: dest measuring 6 keeps 5 - 3 = 2 chars of the new text.
                            return source.toString().substring(0, 5 - BoleUpImaActivity.getTextLength(dest.toString()) / 2);
                        } else {
                            // Example: dest measuring 5 keeps 5 - (2 + 1) = 2 chars.
                            return source.toString().substring(0, 5 - (BoleUpImaActivity.getTextLength(dest.toString()) / 2 + 1));
                        }
                    }
                }
                // In the InputFilter contract, null accepts the source unchanged.
                return null;
            }
        }});

    }


    /**
     * One handler serves all three views; each branch returns early when Check.isFastClick() is
     * false, so such taps change nothing.
     */
    @Event(value = {R.id.ydy1xiayibu, R.id.ydy1nanok, R.id.ydy1nvno})
    private void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.ydy1nanok:
                if (!Check.isFastClick()) return;
                // Both icons are reset together so only one of the pair shows as chosen.
                ydy1nanok.setImageResource(R.mipmap.ydy1nanok);
                ydy1nvno.setImageResource(R.mipmap.ydy1nvno);
                humanSex = "0";
                break;
            case R.id.ydy1nvno:
                if (!Check.isFastClick()) return;
                ydy1nvno.setImageResource(R.mipmap.ydy1nvok);
                ydy1nanok.setImageResource(R.mipmap.ydy1nanno);
                humanSex = "1";
                break;

            case R.id.ydy1xiayibu://下一步
                if (!Check.isFastClick()) return;
                String humanName = ydy1name.getText().toString();
                // The empty check runs first, so an empty field gets its own message rather than
                // the Chinese-only one.
                if (StringUtils.isEmpty(humanName)) {
                    toastOnUi("亲，请输入姓名");
                    return;
                }
                if (!YanZheng.isChineseWord(humanName)) {
                    toastOnUi("亲，这里只能输入汉字");
                    return;
                }
                // 请求所需参数
                RequestParams entity = new RequestParams("https://api.example/loginuser/first/human");
                // The token goes in a header; the stored id, the name and the chosen sex go in the
                // form body.
                entity.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                entity.addBodyParameter("humanId", sharedPrefer.getHumanId());
                entity.addBodyParameter("humanName", ydy1name.getText().toString());
                entity.addBodyParameter("humanSex", humanSex);

                // Paired with dismissDialog in onFinished, which xUtils calls after success, error
                // or cancel.
                showDialog("");
                x.http().post(entity, new Callback.CommonCallback<String>() {


                    @Override
                    public void onSuccess(String result) {
                        Log.e("PERFECTINGPERSONALDATA", result);
                        try {

                            JSONObject jsonObject = new JSONObject(result.toString());
                            // "0" opens the next form and finishes this screen, so Back does not
                            // return here.
                            if (jsonObject.getString("state").equals("0")) {
                                Intent mIntent = new Intent(OutputNameActivity.this, OutputEducationalBirthday.class);
                                startActivity(mIntent);
                                finish();
                            }

                            // The single | is not short-circuit, so all three comparisons run; any
                            // of 1, 2 or 3 sends the user to the password login screen.
                            if (jsonObject.getString("state").equals("1")|jsonObject.getString("state").equals("2")|jsonObject.getString("state").equals("3")) {
                                Intent mIntent = new Intent(OutputNameActivity.this, LoginPasswordActivity.class);
                                startActivity(mIntent);
                                finish();
                            }

                            // "4" only shows a toast and leaves the user here to retry; other
                            // states do nothing.
                            if (jsonObject.getString("state").equals("4")) {
                                Toast.makeText(context,"请重新填写信息",Toast.LENGTH_SHORT).show();
                            }


                        } catch (JSONException e) {
                            // A reply without "state" or with bad JSON lands here: no navigation,
                            // but the dialog still closes.
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        // The failure message is handed to BaseActivity's ConnectFailed.
                        ConnectFailed(throwable.getMessage());
                    }

                    @Override
                    public void onCancelled(CancelledException e) {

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
