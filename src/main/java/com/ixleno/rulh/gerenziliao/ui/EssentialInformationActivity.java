/*
 * Shows and edits the user's basic profile: name, sex, birthday, work start date, education,
 * phone, email, WeChat, residence, hometown and avatar. onCreate builds two date pickers and then
 * starts two requests. initData fetches the saved profile and fills the views, and initDataXinzi
 * fetches the education names for the wheel dialog. Residence and hometown come back from
 * DizhiSelectionActivity through onActivityResult, which also takes camera, gallery and UCrop
 * results and turns the cropped avatar into a Base64 string in imageStr. The submit button
 * validates the form, turns the shown "年月日" dates back into "yyyy-MM-dd", and posts every field in
 * one request, along with the ids and avatar state kept in fields.
 */
package com.ixleno.rulh.gerenziliao.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.AllMoudel;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolemy.ui.BoleUpImaActivity;
import com.ixleno.rulh.gerenziliao.EducationParesent;
import com.ixleno.rulh.gerenziliao.bean.EssentialInformationBeanRes;
import com.ixleno.rulh.publicinterface.view.DizhiSelectionActivity;
import com.ixleno.rulh.servicekefu.CustomerServiceActivity;
import com.ixleno.rulh.setUp.ui.ReplaceOfMobilePhonesActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.utils.Utils;
import com.ixleno.rulh.utils.YanZheng;
import com.ixleno.rulh.widget.ActionSheetDialog;
import com.ixleno.rulh.widget.CircleImageView;
import com.ixleno.rulh.widget.ContainsEmojiEditText;
import com.ixleno.rulh.widget.WheelListDialog;
import com.ixleno.rulh.widget.shouyexuanzetime.CustomDatePicker;
import com.yalantis.ucrop.UCrop;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 功能：个人信息页面/基本信息
 */
@ContentView(R.layout.activity_essential_formation)
public class EssentialInformationActivity extends BaseActivity {
    /**
     * Filled only on submit, from the birthday text, just before it is posted as humanBirthday.
     */
    String humanBirthday;
    /**
     * Filled only on submit. When the shown work-start text is only a year, it falls back to the
     * "personJobWork-ess" preference that initData stores.
     */
    String personJobWork;
    /**
     * Avatar URL from the server, kept so the submit request can send it back. It stays "" when
     * the loaded profile has no avatar.
     */
    String HumanImage = "";

    @ViewInject(R.id.jbxxbjshouji_xianzhuzhi)
    TextView jbxxbjshouji_xianzhuzhi;//现住址
    @ViewInject(R.id.jbxxbjzhang)
    ContainsEmojiEditText jbxxbjzhang;//姓名
    /**
     * Residence id, set by initData and replaced by the request-123 result. Posted as residenceId.
     */
    String returnedDataid = "";
    /**
     * Hometown id, set by initData and replaced by the request-456 result. Posted as hometownId.
     */
    String laojiaid = "";
    @ViewInject(R.id.jbxxbjxingming)
    TextView jbxxbjxingming;//工作开始时间
    @ViewInject(R.id.jbxxbjbenke)
    TextView jbxxbjbenke;//本科
    @ViewInject(R.id.jbxxbjshengri)
    TextView jbxxbjshengri;//生日
    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;
    @ViewInject(R.id.jbxxbjzhangxingbie)
    TextView jbxxbjzhangxingbie;
    @ViewInject(R.id.grzxtouxiang)
    CircleImageView grzxtouxiang;

    @ViewInject(R.id.jbxxbjshouji2)
    TextView jbxxbjshouji2;
    @ViewInject(R.id.jbxxbjyouxiang2)
    ContainsEmojiEditText jbxxbjyouxiang2;
    @ViewInject(R.id.jbxxbjweixin2)
    ContainsEmojiEditText jbxxbjweixin2;
    @ViewInject(R.id.jbxxbjzhang1)
    TextView jbxxbjzhang1;
    @ViewInject(R.id.jbxxbjyouxiang2_laojia)
    TextView jbxxbjyouxiang2_laojia;
    @ViewInject(R.id.nianyue)
    TextView nianyue;
    @ViewInject(R.id.nianyue_sex)
    TextView nianyue_sex;
    @ViewInject(R.id.chushengnianyue)
    RelativeLayout chushengnianyue;
    @ViewInject(R.id.xingbie)
    RelativeLayout xingbie;
    @ViewInject(R.id.mingpian)
    RelativeLayout mingpian;
    @ViewInject(R.id.xingming)
    RelativeLayout xingming;

    /**
     * Base64 of the cropped avatar. It is set only after a UCrop result, stays null until then,
     * and is passed through replaceBlank on submit.
     */
    String imageStr;
    /**
     * Date part ("yyyy-MM-dd") of the current moment, set by showData and showWorkData. The
     * work-start picker opens on it. Each click on the birthday field runs it through subDay
     * again.
     */
    private String date;

    Bitmap bitmap;
    /**
     * Education names filled by initDataXinzi and shown by the education wheel dialog. The list is
     * empty until that request succeeds.
     */
    private ArrayList<String> jbxxbjbenkelist = new ArrayList<>();
    /**
     * "1" when the server reports the name as verified. Then the name, sex and birthday rows are
     * hidden and submit skips the birthday check. Any other server value maps to "0".
     */
    String NameAuthent = "0";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        titleBiaoti.setText("基本信息");

        // The pickers must exist before any click on the birthday or work-start fields, so they
        // are built first. showWorkData runs second and resets time and date to the current
        // moment. The two network loads then run on their own, and their callbacks fill views in
        // whatever order they return.
        showData();
        showWorkData();
        initData();
        initDataXinzi();



        //对输入的字符进行过滤，当长度超过10时，把输入多的字符去掉
        jbxxbjzhang.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // The branches below run only when the existing text plus the new input would
                // exceed 10 in getTextLength units. Returning null keeps the input unchanged, as
                // the InputFilter contract defines.
                if (BoleUpImaActivity.getTextLength(dest.toString()) + BoleUpImaActivity.getTextLength(source.toString()) > 10) {
                    // The field is already full, so the whole insertion is dropped.
                    if (BoleUpImaActivity.getTextLength(dest.toString()) >= 10) {
                        return "";
                    } else if (BoleUpImaActivity.getTextLength(dest.toString()) == 0) {
                        // Empty field: keep grows while the first keep+1 characters still measure
                        // at most 10, so the longest fitting prefix of the input is kept.
                        int keep = 0;
                        while (BoleUpImaActivity.getTextLength(source.toString().substring(0, keep + 1)) <= 10) {
                            keep++;
                        }
                        return source.toString().substring(0, keep);
                    } else if (BoleUpImaActivity.getTextLength(dest.toString()) % 2 == 0) {
                        //已有长度为偶数时，只能截取剩余长度一半个字符
                        int keepLength = 5 - BoleUpImaActivity.getTextLength(dest.toString()) / 2;
                        // For an existing length d, this keeps 5 - d/2 input characters. For d = 4
                        // that is 3.
                        return source.toString().substring(0, keepLength);
                    } else {
                        // Odd existing length d keeps 5 - (d/2 + 1) characters. For d = 3 that is
                        // 5 - 2 = 3.
                        int keepLength = 5 - (BoleUpImaActivity.getTextLength(dest.toString()) / 2 + 1);
                        return source.toString().substring(0, keepLength);
                    }

                }
                return null;
            }
        }});

    }

    /**
     * 出生年月选择
     */
    private CustomDatePicker datePicker, datePickers;
    /**
     * Timestamp "yyyy-MM-dd HH:mm:ss" of the current moment. The value set in showWorkData becomes
     * the upper bound of the work-start picker.
     */
    private String time;

    private void showData() {
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // Splitting on the space keeps only "yyyy-MM-dd". The subDay result below replaces time,
        // and showWorkData assigns time again right after.
        date = time.split(" ")[0];
        Log.e("date", date);
        Log.e("time", time);
        try {
            time = subDay(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.e("time", time);

        // Birthday picker limited to dates from 1940-01-01 through 2003-06-01.
        datePicker = new CustomDatePicker(this, "请选择生日日期", new CustomDatePicker.ResultHandler() {
            @SuppressLint("SetTextI18n")
            @Override
            public void handle(String time) {
                // With split("") giving one string per character, indices 0–3, 5–6 and 8–9 pick
                // year, month and day from "yyyy-MM-dd HH:mm". So "1990-05-20 00:00" becomes
                // "1990年05月20日".
                jbxxbjshengri.setText(time.split("")[0] + time.split("")[1] + time.split("")[2] + time.split("")[3] + "年" + time.split("")[5] + time.split("")[6] + "月" + time.split("")[8] + time.split("")[9] + "日");
            }
        }, "1940-01-01 00:00", "2003-06-01 00:00");

        // Picks dates only, with no time. The year column does not wrap, while the day and month
        // columns do.
        datePicker.showSpecificTime(false);
        datePicker.setIsLoop(false); // 不循环滚动

        datePicker.setDayIsLoop(true);
        datePicker.setMonIsLoop(true);
    }

    private void showWorkData() {
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        date = time.split(" ")[0];

        // Work-start picker, ranging from 1940-01-01 up to the current timestamp just stored in
        // time.
        datePickers = new CustomDatePicker(this, "请选择开始工作时间", new CustomDatePicker.ResultHandler() {
            @SuppressLint("SetTextI18n")
            @Override
            public void handle(String time) {
                // Same character-index rebuild as the birthday handler, written to the work-start
                // field.
                jbxxbjxingming.setText(time.split("")[0] + time.split("")[1] + time.split("")[2] + time.split("")[3] + "年" + time.split("")[5] + time.split("")[6] + "月" + time.split("")[8] + time.split("")[9] + "日");
            }
        }, "1940-01-01 00:00", time);

        datePickers.showSpecificTime(false);
        datePickers.setIsLoop(false); // 不循环滚动

        datePickers.setDayIsLoop(true);
        datePickers.setMonIsLoop(true);
    }

    @Event({R.id.back, R.id.shoujihao_jiben, R.id.jbxxbjxingming, R.id.jbxxbjshengri, R.id.huantouxiang
            , R.id.jbxxbjshouji_xianzhuzhi, R.id.jbxxbjyouxiang2_laojia, R.id.jbxxbjzhangxingbie, R.id.lianxikefu_essential
            , R.id.jbxxbjanniu})
    private void onViewClick(View view) {
        // Each case goes ahead only when Check.isFastClick() returns true; otherwise the click is
        // ignored.
        switch (view.getId()) {
            case R.id.back:
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.jbxxbjanniu:
                if (!Check.isFastClick()) {
                    return;
                }
                String email = jbxxbjyouxiang2.getText().toString();
                String name = jbxxbjzhang.getText().toString();


                // Checks run in this order: name present, name passes YanZheng.isChineseWord,
                // birthday chosen (only while NameAuthent is "0"), work start chosen. The first
                // failure shows a toast and stops before any request.
                if (StringUtils.isEmpty(name)) {
                    toastOnUi("亲，请输入姓名");
                    return;
                }
                if (!YanZheng.isChineseWord(name)) {
                    toastOnUi("亲，这里只能输入汉字");
                    return;
                }
                if (StringUtils.equals(NameAuthent, "0")) {
                    if (jbxxbjshengri.getText().toString().isEmpty()) {
                        toastOnUi("请选择出生年月");
                        return;
                    }
                }
                if (jbxxbjxingming.getText().toString().isEmpty()) {
                    toastOnUi("请选择工作开始时间");

                    return;
                }

                // The progress dialog opened here is closed in onFinished, which runs after
                // success, error or cancel.
                showDialog("");

                if (jbxxbjshengri.getText().toString().length() > 5) {
                    // Turns "yyyy年MM月dd日" back into "yyyy-MM-dd" by character index, so
                    // "1990年05月20日" gives "1990-05-20". A server value already shaped "1990-05-20"
                    // gives the same string, since positions 4 and 7 are replaced by '-'. Text of
                    // five characters or fewer sends "".
                    humanBirthday = jbxxbjshengri.getText().toString().split("")[0] + jbxxbjshengri.getText().toString().split("")[1] + jbxxbjshengri.getText().toString().split("")[2] + jbxxbjshengri.getText().toString().split("")[3] + "-" + jbxxbjshengri.getText().toString().split("")[5] + jbxxbjshengri.getText().toString().split("")[6] + "-" + jbxxbjshengri.getText().toString().split("")[8] + jbxxbjshengri.getText().toString().split("")[9];
                } else {
                    humanBirthday = "";
                }
                // initData shows the work start as a year plus "年", e.g. "2015年". That is five
                // characters, so it fails this test and the stored "personJobWork-ess" value is
                // sent; "2099-03-12" is used only when nothing was stored. A date picked in this
                // session, such as "2015年03月01日", is converted like the birthday.
                if (jbxxbjxingming.getText().toString().length() > 5) {
                    personJobWork = jbxxbjxingming.getText().toString().split("")[0] + jbxxbjxingming.getText().toString().split("")[1] + jbxxbjxingming.getText().toString().split("")[2] + jbxxbjxingming.getText().toString().split("")[3] + "-" + jbxxbjxingming.getText().toString().split("")[5] + jbxxbjxingming.getText().toString().split("")[6] + "-" + jbxxbjxingming.getText().toString().split("")[8] + jbxxbjxingming.getText().toString().split("")[9];
                } else {
                    personJobWork = userSettings.getString("personJobWork-ess", "2099-03-12");
                }

                // A new file name on each submit, taken from the current time in milliseconds.
                String imageName = String.valueOf(System.currentTimeMillis()) + ".jpg";
                String humanId = SharedPrefer.getHumanId();
                // Turns the shown education name into its id through EducationParesent.xueLiId.
                String diplomaId = EducationParesent.xueLiId(jbxxbjbenke.getText().toString());
                String humanPhone = jbxxbjshouji2.getText().toString();
                String humanQQ = "100000001";
                String humanSex;
                // "男" maps to "0" and any other text to "1". This mirrors how initData maps the
                // server's humanSex to text.
                if (jbxxbjzhangxingbie.getText().toString().equals("男")) {
                    humanSex = "0";
                } else {
                    humanSex = "1";
                }
                String humanWechat = jbxxbjweixin2.getText().toString();

                RequestParams params = new RequestParams("https://api.example/human/basic/human/basic/put");
                params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                // Both the current avatar URL and the new image data are sent. imageStr is still
                // null when no new avatar was cropped in this session.
                params.addBodyParameter("humanImage", HumanImage);//修改的头像图片的链接
                Log.e("humanImage", HumanImage);
                params.addBodyParameter("imageStr", replaceBlank(imageStr));
                Log.e("imageStr", replaceBlank(imageStr));
                params.addBodyParameter("imageName", imageName);
                Log.e("imageName", imageName);
                params.addBodyParameter("humanId", humanId);
                Log.e("humanId", humanId);
                params.addBodyParameter("diplomaId", diplomaId);
                Log.e("diplomaId", diplomaId);
                params.addBodyParameter("hometownId", laojiaid);//籍贯
                Log.e("hometownId", laojiaid);
                params.addBodyParameter("humanEmail", email);
                Log.e("humanEmail", email);
                params.addBodyParameter("humanName", name);
                Log.e("humanName", name);
                params.addBodyParameter("humanPhone", jbxxbjshouji2.getText().toString());
                Log.e("humanPhone", jbxxbjshouji2.getText().toString());
                params.addBodyParameter("humanQQ", humanQQ);
                Log.e("humanQQ", humanQQ);
                params.addBodyParameter("humanSex", humanSex);
                Log.e("humanSex", humanSex);
                params.addBodyParameter("humanWechat", humanWechat);
                Log.e("humanWechat", humanWechat);
                params.addBodyParameter("residenceId", returnedDataid);//居住地id
                Log.e("residenceId", returnedDataid);
                params.addBodyParameter("humanBirthday", humanBirthday);
                Log.e("humanBirthday", humanBirthday);
                params.addBodyParameter("personJobWork", personJobWork);
                Log.e("personJobWork", personJobWork);
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e("HUMAN", s);
                        AllMoudel allMoudel = new Gson().fromJson(s, AllMoudel.class);
                        // Server state "0" means success: a toast shows and the screen closes. Any
                        // other state goes to Error with the server's message, and the screen
                        // stays open.
                        if (allMoudel.getState().equals("0")) {
                            toastOnUi("修改成功");
                            finish();
                        } else {
                            Error(allMoudel.getState(), allMoudel.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        Log.e("HUMAN", throwable.toString());
                        // Network failures are reported through ConnectFailed with the throwable's
                        // message.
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

            //出生年月
            case R.id.jbxxbjshengri:
                if (!Check.isFastClick()) {
                    return;
                }
                try {
                    // Runs subDay on the shared date each time the birthday field is opened. The
                    // birthday picker itself always opens at the fixed 2000-06-01, so only the
                    // work-start picker reads the changed value.
                    date = subDay(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                datePicker.show("2000-06-01 00:00");
                break;

            //工作开始时间
            case R.id.jbxxbjxingming:
                if (!Check.isFastClick()) {
                    return;
                }
                // Opens on date: today's date, or the subDay-adjusted value once the birthday
                // field has been clicked.
                datePickers
                        .show(date);

                break;
            //现住址
            case R.id.jbxxbjshouji_xianzhuzhi:
                if (!Check.isFastClick()) {
                    return;
                }
                // Request code 123 marks the residence result in onActivityResult. The extra names
                // the field the selection is for.
                startActivityForResult(new Intent(context, DizhiSelectionActivity.class)
                        .putExtra("expectedWork", "jbxxbjshouji_xianzhuzhi"), 123);
                break;
            case R.id.jbxxbjyouxiang2_laojia:
                if (!Check.isFastClick()) {
                    return;
                }
                // Request code 456 marks the hometown result in onActivityResult.
                startActivityForResult(new Intent(context, DizhiSelectionActivity.class)
                        .putExtra("expectedWork", "jbxxbjyouxiang2_laojia"), 456);
                break;
            case R.id.huantouxiang:
                if (!Check.isFastClick()) {
                    return;
                }
                // Offers camera, gallery and cancel. The chosen image comes back through
                // onActivityResult, where it is cropped and encoded.
                new ActionSheetDialog(EssentialInformationActivity.this).builder().setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        choseHeadImageFromCameraCapture();
                                    }
                                })
                        .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        choseHeadImageFromGallery();
                                    }
                                }).addSheetItem("取消", ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {

                            }
                        }).show();
                break;
            //性别选择
            case R.id.jbxxbjzhangxingbie:
                if (!Check.isFastClick()) {
                    return;
                }
                // Only the shown text changes here. Submit maps it to "0" or "1".
                new ActionSheetDialog(this).builder()
                        .setCancelable(true).setCanceledOnTouchOutside(true)
                        .addSheetItem("男", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                jbxxbjzhangxingbie.setText("男");
                            }
                        })
                        .addSheetItem("女", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                jbxxbjzhangxingbie.setText("女");
                            }
                        }).show();

                break;

            //联系客服
            case R.id.lianxikefu_essential:
                if (!Check.isFastClick()) {
                    return;
                }
                startActivity(new Intent(this, CustomerServiceActivity.class));
                break;

            //修改手机号
            case R.id.shoujihao_jiben:
                if (!Check.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(context, ReplaceOfMobilePhonesActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void initData() {
        // Loads the saved profile. The progress dialog shown before the post is closed in
        // onFinished.
        RequestParams params = new RequestParams("https://api.example/human/basic/human/basic/get");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("humanId", SharedPrefer.getHumanId());
        showDialog("");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("eee", s);
                EssentialInformationBeanRes essentialInformationBeanRes = new Gson().fromJson(s, EssentialInformationBeanRes.class);
                // A null parse result, as Gson gives for an empty body, leaves every view
                // untouched.
                if (essentialInformationBeanRes != null) {
                    if (essentialInformationBeanRes.getState().equals("0")) {
                        EssentialInformationBeanRes.DataEntity data = essentialInformationBeanRes.getData();
                        String humanImage = data.getHumanImage();//个人头像
                        // A non-empty avatar URL is kept in HumanImage for submit, drawn into the
                        // avatar view, and saved under "HumanImage" in userSettings.
                        if (StringUtils.isNotEmpty(humanImage)) {
                            HumanImage = humanImage;
                            x.image().bind(grzxtouxiang, HumanImage, imageOptions);
                            editor = userSettings.edit();
                            editor.putString("HumanImage", humanImage);
                            editor.commit();
                        }

                        String humanName = data.getHumanName();
                        System.out.println(humanName);
                        jbxxbjzhang.setText(humanName);//姓名
                        // The name goes into both the editable field and the jbxxbjzhang1 label.
                        jbxxbjzhang1.setText(humanName);//姓名

                        jbxxbjshouji2.setText(data.getHumanPhone());//手机号
                        jbxxbjweixin2.setText(data.getHumanWechat());//微信
                        jbxxbjyouxiang2.setText(data.getHumanEmail());//用户邮箱
                        jbxxbjbenke.setText(data.getDiplomaName());//本科


                        jbxxbjyouxiang2_laojia.setText(data.getHometownName());//籍贯
                        String humanBirthday = data.getHumanBirthday();//出生年月
                        // Both ids are posted back unchanged unless the user picks a new place.
                        returnedDataid = data.getResidenceId();//居住地id
                        laojiaid = data.getHometownId();//籍贯id
                        // More than three characters counts as a date. "1990-05-20" shows
                        // "1990年05月" in nianyue and goes raw into the birthday field, which submit
                        // converts back. Otherwise the nianyue label is hidden.
                        if (humanBirthday.length() > 3) {
                            nianyue.setText(humanBirthday.split("")[0] + humanBirthday.split("")[1] + humanBirthday.split("")[2] + humanBirthday.split("")[3] + "年" + humanBirthday.split("")[5] + humanBirthday.split("")[6] + "月");
                            jbxxbjshengri.setText(humanBirthday);
                        } else {
                            nianyue.setVisibility(View.GONE);

                        }

                        //个人信息编辑标记
                        editor.putString("personJobWork-ess", data.getPersonJobWork());
                        // Stores the full work-start date so that submit can send it when the
                        // field shows only a year.
                        editor.commit();

                        // Only the year is shown, e.g. "2015" becomes "2015年". An empty value
                        // leaves the field empty, so submit asks for a pick.
                        jbxxbjxingming.setText(StringUtils.isEmpty(data.getJobWorkYear()) ? "" : data.getJobWorkYear() + "年");//入职时间
                        // "0" shows male and any other value shows female, in both the editable
                        // field and the label.
                        if (data.getHumanSex().equals("0")) {
                            jbxxbjzhangxingbie.setText("男");//性别
                            nianyue_sex.setText("男");//性别

                        } else {
                            jbxxbjzhangxingbie.setText("女");//性别
                            nianyue_sex.setText("女");//性别

                        }

                        // A verified name hides the name, sex and birthday rows and shows
                        // mingpian. The stored "1" also makes submit skip the birthday check.
                        if (data.getNameAuthent().equals("1")) {
                            NameAuthent = "1";
                            xingming.setVisibility(View.GONE);
                            xingbie.setVisibility(View.GONE);
                            chushengnianyue.setVisibility(View.GONE);
                            mingpian.setVisibility(View.VISIBLE);
                        } else {
                            mingpian.setVisibility(View.GONE);
                            NameAuthent = "0";
                        }
                        jbxxbjshouji_xianzhuzhi.setText(data.getResidenceName());//居住地

                    } else {
                        Error(essentialInformationBeanRes.getState(), essentialInformationBeanRes.getMsg());

                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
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
    }

    /**
     * 调用系统相机或图库后，返回到当前activity，收到返回回来的数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result shows a toast and returns early, so super.onActivityResult is not
        // reached on that path.
        if (resultCode == RESULT_CANCELED) {
            Toast.makeText(getApplication(), "取消", Toast.LENGTH_LONG).show();
            return;
        }

        switch (requestCode) {
            //相机返回
            case 201:
                // On API 24 and later mProviderUri is cropped; on earlier versions mUri is.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    cropRawPhoto(mProviderUri);
                } else
                    cropRawPhoto(mUri);
                break;

            //图片库选取返回
            case 202:
                // The gallery result's URI goes straight to cropping.
                cropRawPhoto(data.getData());
                break;

            //剪裁后在此返回
            case UCrop.REQUEST_CROP:
                LogUtils.i("onActivityResult: " + UCrop.getOutput(data));
                // The cropped output is drawn with Glide, then decoded into a Bitmap. That Bitmap
                // replaces the image and is encoded to Base64 into imageStr for the next submit.
                // An IOException leaves bitmap1 null.
                Glide.with(this).load(UCrop.getOutput(data)).into(grzxtouxiang);
                Bitmap bitmap1 = null;
                try {
                    bitmap1 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), UCrop.getOutput(data));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                grzxtouxiang.setImageBitmap(bitmap1);
                imageStr = Utils.bitmapToBase64(bitmap1);
                Log.e("img", imageStr);
                bitmap=bitmap1;
                break;

            //现住址的返回
            case 123:
                String name = data.getStringExtra("name");
                // The returned id always replaces returnedDataid. An empty name shows "请选择"
                // instead.
                returnedDataid = data.getStringExtra("id");
                if (StringUtils.isEmpty(name)) {
                    jbxxbjshouji_xianzhuzhi.setText("请选择");

                } else {
                    jbxxbjshouji_xianzhuzhi.setText(name);

                }
                break;

            //籍贯的返回
            case 456:
                String name1 = data.getStringExtra("name");
                // Same handling as the residence result, for the hometown id and label.
                laojiaid = data.getStringExtra("id");
                if (StringUtils.isEmpty(name1)) {
                    jbxxbjyouxiang2_laojia.setText("请选择");

                } else {
                    jbxxbjyouxiang2_laojia.setText(name1);

                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initDataXinzi() {
        // Clears the list before the refill so repeated loads do not duplicate names.
        jbxxbjbenkelist.clear();
        RequestParams params = new RequestParams("https://api.example/dicbasic/getbasic");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("id", 2 + "");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.i("学历获取成功", result);
                JSONObject object;
                try {
                    object = new JSONObject(result);
                    // data is read as a string and parsed again, which works whether it is a
                    // nested object or a JSON string. Each element of content adds its name, in
                    // order.
                    JSONObject dataObject = new JSONObject(object.getString("data"));
                    JSONArray jsonArray = dataObject.getJSONArray("content");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String educationName = jsonObject.getString("name");
                        jbxxbjbenkelist.add(educationName);
                    }
                } catch (JSONException e) {
                    // Malformed JSON ends the loop; names already added stay in the list.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("学历获取失败", ex.toString());
                ConnectFailed(ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

        // The education row opens the dialog with whatever the list holds at tap time. Before the
        // response arrives, that is an empty list.
        findViewById(R.id.benke).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                showChoiceDialog(jbxxbjbenke, jbxxbjbenkelist, 3);

            }
        });
    }

    /**
     * WheelListDialog receives the list, num and the target TextView. Both buttons only dismiss
     * the dialog, and this listener writes nothing to textView itself.
     */
    private void showChoiceDialog(final TextView textView, ArrayList<String> arrayList, final int num) {
        final WheelListDialog dialog = new WheelListDialog(context, arrayList, num, textView, "选择您的学历");
        dialog.setListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                switch (view.getId()) {
                    case R.id.btCancel:
                        dialog.dismiss();
                        break;
                    case R.id.btOk:
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });

        // Window placement and animation are set before show so the dialog appears at the bottom
        // with the slide style.
        dialog.getWindow().setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation); //添加动画

        dialog.show();
    }
}
