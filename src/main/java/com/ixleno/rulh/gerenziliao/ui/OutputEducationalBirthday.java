/*
 * Runs the onboarding step where the user picks an avatar, a birthday and an education level, then
 * submits all three in one request. onCreate builds the date picker, stores the external storage
 * path and starts loading the education labels into ydy2xueliList. The avatar comes from the
 * camera or gallery, goes through UCrop in onActivityResult, and is kept in bitmap. The finish
 * button turns the shown birthday into yyyy-MM-dd, maps the education label through
 * EducationParesent.xueLiId, validates the inputs and posts everything with xUtils. A state of "0"
 * opens MainActivity.
 */
package com.ixleno.rulh.gerenziliao.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.gerenziliao.EducationParesent;
import com.ixleno.rulh.gerenziliao.model.PersonalInformationModel;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.NetworkUtil;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.utils.Utils;
import com.ixleno.rulh.widget.ActionSheetDialog;
import com.ixleno.rulh.widget.CircleImageView;
import com.ixleno.rulh.widget.WheelListDialog;
import com.ixleno.rulh.widget.shouyexuanzetime.CustomDatePicker;
import com.yalantis.ucrop.UCrop;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;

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

@ContentView(R.layout.activity_output_educational_birthday)
public class OutputEducationalBirthday extends BaseActivity {
    private Uri                         mUriPath;
    private static final String         IMAGE_FILE_NAME                  = "temp_head_image.jpg";
    private static final int            CODE_CAMERA_REQUEST              = 0xa1;
    private static final int            CODE_GALLERY_REQUEST             = 0xa0;                   // 标识
    private static final int            CODE_RESULT_REQUEST              = 0xa2;                   // 标识
    private static final String         CROP_IMAGE_FILE_NAME             = "bala_crop.jpg";
    private static int                  output_X                         = 480;
    private static int                  output_Y                         = 480;

    private int                         new_icon                         = 0xa3;

    // 申请文件读取和摄像权限
    private final int                         PERMISSION_READ_AND_CAMERA       = 0;

    // 外部存储目录
    private              String               mExtStorDir;
    /**
     * Holds the cropped avatar. It stays null until a crop result decodes, and while it is null
     * the finish button refuses to submit.
     */
    Bitmap bitmap ;
    /**
     * Instance used to run the education-list Call with a callback. The static model method only
     * builds that Call.
     */
    NetworkUtil                         networkUtil                      = new NetworkUtil();
    PersonalInformationModel            per                              = new PersonalInformationModel();
    SharedPrefer                        sharedPrefer                     = new SharedPrefer();
    private final int PERMISSION_READ = 1;
    private Call call;
    /**
     * Set only when the birthday text is non-empty, and never cleared, so it keeps the last
     * converted value between presses.
     */
    String humanBirthday;
    private String time ;
    private String date;

    //选择生日弹窗
    private CustomDatePicker datePicker;

    @ViewInject(R.id.ydy2touxiang)       CircleImageView  headImage;
    @ViewInject(R.id.ydy2shengri)        TextView         ydy2shengri;
    @ViewInject(R.id.ydy2xueli)          TextView         ydy2xueli;

    /**
     * Filled asynchronously by initDataXinzi. Opening the education picker before that reply
     * arrives passes a list that is still empty or partial.
     */
    private ArrayList<String>           ydy2xueliList             =  new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        // Must run before any birthday click, because it creates datePicker, which the click
        // handler uses without a null check.
        showData();
        // 选择头像
        mExtStorDir = Environment.getExternalStorageDirectory().toString();
        //初始化 学历列表数据
        initDataXinzi();


    }

    //初始化 学历列表数据
    private void initDataXinzi(){
        // Cleared first so that a repeat call does not append the labels twice.
        ydy2xueliList.clear();
        Call postEducationalBirthdayPortrai = PersonalInformationModel.postEducationList(SharedPrefer.getBaseTokenInfo(),"2");
        networkUtil.postJSON(postEducationalBirthdayPortrai, new NetworkUtil.AnsyCallback() {
            @Override
            public void AnsyLoader(Object o) throws UnsupportedEncodingException, JSONException {
                Log.i("学历",o.toString());
                // Expects a body whose "data" holds an object with a "content" array, and appends
                // each element's "name" in order. A missing key raises JSONException out of
                // AnsyLoader. For example, a content of [{"name":"本科"}] adds "本科", which xueLiId
                // maps to "7".
                JSONObject jsonObject = new JSONObject(o.toString());
                String data1 = jsonObject.getString("data");
                JSONObject jsonObject1 = new JSONObject(data1);
                JSONArray data = jsonObject1.getJSONArray("content");
                for(int i=0;i<data.length();i++){
                    JSONObject o3 = data.getJSONObject(i);
                    ydy2xueliList.add(o3.getString("name"));
                }
            }
        });
    }

    /**
     * xUtils binds clicks on the five listed view ids to this one method.
     */
    @Event(value = {R.id.mmdlreturn,R.id.ydy2touxiang,R.id.ydy2wancheng,R.id.ydy2shengri,R.id.ydy2xueli})
    private void onViewClick(View view){
        switch (view.getId()){
            case R.id.mmdlreturn:
                // Every case returns early when Check.isFastClick() is false, so only accepted
                // clicks act.
                if (!Check.isFastClick()) {
                    return;
                }//返回键
                finish();
                break;
            case R.id.ydy2touxiang:
                if (!Check.isFastClick()) {
                    return;
                }//头像
                // The camera and gallery items call the inherited capture methods. The cancel
                // item's listener does nothing.
                new ActionSheetDialog(this).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        choseHeadImageFromCameraCapture();
                                    }})
                        .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        choseHeadImageFromGallery();
                                    }})
                        .addSheetItem("取消", ActionSheetDialog.SheetItemColor.Red,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                    }
                                }).show();
                break;
            case R.id.ydy2wancheng:
                if (!Check.isFastClick()) {
                    return;
                }//完成上传
                // Empty when the shown text is not one of the seven labels EducationParesent
                // knows.
                String diploma = EducationParesent.xueLiId(ydy2xueli.getText().toString());
                if (!ydy2shengri.getText().toString().isEmpty()){
                    // Picks characters by index from the displayed "yyyy年MM月dd日" text, with
                    // split("") giving one element per character. Indices 0-3 are the year, 5-6
                    // the month and 8-9 the day, skipping 年 and 月, so the result is "yyyy-MM-dd".
                    // Any other layout yields wrong digits, and text shorter than ten characters
                    // throws an index exception.
                    humanBirthday = ydy2shengri.getText().toString().split("")[0]+ydy2shengri.getText().toString().split("")[1]+ydy2shengri.getText().toString().split("")[2]+ydy2shengri.getText().toString().split("")[3]+"-"+ydy2shengri.getText().toString().split("")[5]+ydy2shengri.getText().toString().split("")[6]+"-"+ydy2shengri.getText().toString().split("")[8]+ydy2shengri.getText().toString().split("")[9];
                }
                // The checks run in the order avatar, education, birthday. The first failure shows
                // its toast and stops the submit.
                if (bitmap == null){
                    toastOnUi("请上传头像");
                    return;
                }
                if (StringUtils.isEmpty(diploma)){
                    toastOnUi("请选择学历");
                    return;
                }
                if (StringUtils.isEmpty(humanBirthday)){
                    toastOnUi("请选择生日");
                    return;
                }
                // The progress dialog is closed in onFinished, which xUtils calls after success,
                // error or cancel.
                showDialog("");
                // The avatar travels as Base64 text in a form field, together with a file name
                // built from the current time in milliseconds.
                String pictureData = Utils.bitmapToBase64(bitmap);
                String imageName = String.valueOf(System.currentTimeMillis()) + ".jpg";
                System.out.println("humanDiploma:" + diploma + "humanBirthday:" + humanBirthday);
                RequestParams uploadHeadPortrait = new RequestParams("https://api.example/loginuser/firstto/human");
                // The token goes in the baseTokenInfo header. The person's id comes from
                // SharedPrefer, not from this screen.
                uploadHeadPortrait.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                uploadHeadPortrait.addBodyParameter("humanId", SharedPrefer.getHumanId());
                uploadHeadPortrait.addBodyParameter("humanDiploma", diploma);
                uploadHeadPortrait.addBodyParameter("humanBirthday", humanBirthday);
                uploadHeadPortrait.addBodyParameter("imageStr", pictureData);
                uploadHeadPortrait.addBodyParameter("imageName", imageName);
                x.http().post(uploadHeadPortrait, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("LOGINUSERFIRSTTOHUMAN",result);
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            String state = jsonObject.getString("state");
                            // State "0" opens MainActivity without finishing this screen. Any
                            // other state passes state and msg to Error. A reply that is not valid
                            // JSON, or that lacks these keys, only prints a stack trace.
                            if(state.equals("0")){
                                startActivity(new Intent(OutputEducationalBirthday.this, MainActivity.class));
                            }else{
                                Error(jsonObject.getString("state"),jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Network failures report the exception message through ConnectFailed.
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
            case R.id.ydy2shengri:
                if (!Check.isFastClick()) {
                    return;
                }//选择生日
                try {
                    date = subDay(date);
                }catch (ParseException e){
                    e.printStackTrace();
                }
                // Opens at a fixed preselected date, in the "yyyy-MM-dd HH:mm" form the picker
                // requires.
                datePicker.show("2000-06-01 00:00");
                break;
            case R.id.ydy2xueli:
                //选择学历
                if (!Check.isFastClick()) {
                    return;
                }
                // The dialog gets the TextView whose text the finish button later maps through
                // xueLiId.
                showChoiceDialog(ydy2xueli, ydy2xueliList,3);
                break;
        }
    }

    //展示生日方法
    private void showData() {

        // The current time is formatted with Locale.CHINA. date keeps only the yyyy-MM-dd part
        // before the space.
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        date = time.split(" ")[0];
        try {
            time = subDay(time);
        }catch (ParseException e){
            e.printStackTrace();
        }
        //选择生日弹窗
        datePicker = new CustomDatePicker(this, "请选择日期", new CustomDatePicker.ResultHandler() {
            @Override
            @SuppressLint("SetTextI18n")
            public void handle(String time) { // 回调接口，获得选中的时间
                // Assumes the picker's string starts with yyyy-MM-dd. Characters 0-3, 5-6 and 8-9
                // are rejoined as "yyyy年MM月dd日", the exact layout the finish button parses back.
                ydy2shengri.setText(time.split("")[0]+time.split("")[1]+time.split("")[2]+time.split("")[3]+"年"+time.split("")[5]+time.split("")[6]+"月"+time.split("")[8]+time.split("")[9]+"日");
            }

        }, "1940-01-01 00:00", "2003-06-01 00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        datePicker.showSpecificTime(false); // 不显示时和分
        datePicker.setIsLoop(false); // 不允许循环滚动
        datePicker.setDayIsLoop(true);
        datePicker.setMonIsLoop(true);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A resultCode of 0 equals RESULT_CANCELED. This path shows a toast and returns before
        // super.onActivityResult.
        if (resultCode == 0) {
            Toast.makeText(this.getApplication(), "取消", Toast.LENGTH_LONG).show();
            return;
        } else {
            switch (requestCode) {
                case 202: //打开相册并选择照片，这个方式选择单张
                    //获取选择照片的数据视图
                    cropRawPhoto(data.getData());
                    break;
                // 拍照返回
                case 201:
                    // Camera result: the Uri handed to cropping is mProviderUri on API 24 and
                    // above, and mUri below that. Both are inherited fields.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        cropRawPhoto(mProviderUri);

                    } else {
                        cropRawPhoto(mUri);
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    // A crop that does not return RESULT_OK leaves the current avatar and bitmap
                    // unchanged.
                    if (resultCode != RESULT_OK) {
                        break;
                    }
                    LogUtils.i("onActivityResult: " + UCrop.getOutput(data));
                    Glide.with(this)
                            .load(UCrop.getOutput(data))
                            .into(headImage);
                    // 保存裁剪后的头像，完成时上传
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), UCrop.getOutput(data));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    headImage.setImageBitmap(bitmap);
                    this.bitmap = bitmap;
                    break;

            }
        }
        // Reached for every result except the cancel case above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //学历选择
    private void showChoiceDialog(final TextView tv, final ArrayList<String> list, final int type) {
        final WheelListDialog dialog = new WheelListDialog(this, list, type, tv,"选择您的学历");
        dialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons only dismiss the dialog here.
                switch (v.getId()) {
                    case R.id.btCancel:
                        dialog.dismiss();
                        break;
                    case R.id.btOk:
                        dialog.dismiss();
                        break;
                }
            }
        });
        // Shows at the bottom of the window with the bottom-sheet animation style.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }
}
