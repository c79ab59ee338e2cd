/*
 * Lets the user set a partner avatar and nickname, either creating the profile for the first time
 * or editing an existing one. When a "boleId" extra is present, initdata loads the current image
 * and name from the server and the save button posts an update. Without that extra, the save posts
 * a first-add request that needs both an image and a name. Tapping the avatar offers camera or
 * gallery, the picture goes through cropping, and onActivityResult turns the crop into the Base64
 * string imageStr that the save request sends. The nickname field is capped at 10 width units.
 */
package com.ixleno.rulh.bolemy.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.AllMoudel;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolebecome.ui.BoleChoseWorkActivity;
import com.ixleno.rulh.bolemy.bean.MyBole;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.utils.Utils;
import com.ixleno.rulh.widget.ActionSheetDialog;
import com.ixleno.rulh.widget.CircleImageView;
import com.ixleno.rulh.widget.ContainsEmojiEditText;
import com.yalantis.ucrop.UCrop;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_bole_upima)
public class BoleUpImaActivity extends BaseActivity {
    private int new_icon = 163;

    private static final String IMAGE_FILE_NAME = "temp_head_image.jpg";
    private static final String CROP_IMAGE_FILE_NAME = "bala_crop.jpg";

    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    private static int output_X = 480;
    private static int output_Y = 480;
    @ViewInject(R.id.ydy2touxiang)
    CircleImageView headImage;
    private Uri mUriPath;
    private String mExtStorDir;
    @ViewInject(R.id.edit_name)
     ContainsEmojiEditText edit_name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicWay.activityList.add(this);
        mExtStorDir = Environment.getExternalStorageDirectory().toString();
        // Limits the name to 10 units as measured by getTextLength. The filter returns null to
        // accept the input as typed, an empty string to reject it, or a prefix of source to accept
        // only part of it.
        edit_name.setFilters(new InputFilter[]{new InputFilter() {
            //注意这个才是Filter接口的正式方法
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Input is trimmed only when it would push the total past 10; for example, 8 units
                // already in the field plus "ab" (2 units) is accepted unchanged.
                if (getTextLength(dest.toString())+getTextLength(source.toString())>10){
                    if (getTextLength(dest.toString())>=10){
                        return "";
                    }
                    else if (getTextLength(dest.toString())==0){
                        // For an empty field, the kept prefix grows one character at a time while
                        // it still fits in 10 units. Pasting 6 characters above code 255 (12
                        // units) keeps 5 of them. The loop stops inside source because its full
                        // width exceeds 10.
                        int keep = 0;
                        while (getTextLength(source.toString().substring(0,keep+1))<=10){
                            keep++;
                        }
                        return source.toString().substring(0,keep);
                    }else {
                        // For a partly filled field, the cut counts each incoming character as 2
                        // units and keeps as many as fit in the room left. With 4 units present, 6
                        // remain, so 3 characters are kept; with 5 units present, 5-(2+1) = 2 are
                        // kept.
                        if (getTextLength(dest.toString())%2==0){
                            return source.toString().substring(0,5-(getTextLength(dest.toString())/2));
                        }else {
                            return source.toString().substring(0,5-((getTextLength(dest.toString())/2)+1));
                        }
                    }
                }
                return null;
            }
        }});
        initdata();
    }
    /**
     * Measures display width: a char above 255 counts as 2 and any other char counts as 1, so "ab"
     * plus one Chinese character gives 4 and an empty string gives 0.
     */
    public static int getTextLength(String editable) {
        String str = editable;
        int strLength = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) > 255) {
                strLength += 2;
            } else {
                strLength++;
            }
        }
        return strLength;
    }
    private final int PERMISSION_READ_AND_CAMERA = 0x00;
    private final int PERMISSION_READ = 0x01;
    Bitmap bitmap;
    /**
     * Base64 of the cropped avatar. It stays empty until a crop finishes, and while it is empty
     * the first-add save is refused.
     */
    String imageStr = "";

    /**
     * The "boleId" extra. A non-empty value means edit mode, which decides both whether initdata
     * loads anything and which endpoint the save posts to.
     */
    String id;

    private void initdata() {
        id = getIntent().getStringExtra("boleId");
        // Nothing is loaded for a new profile or when checkNetwork() fails, so the form then
        // starts blank.
        if (StringUtils.isNotEmpty(id)&&checkNetwork()){
            showDialog("");
            RequestParams params = new RequestParams("https://api.example/person/bole/getboleinfo");
            params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
            params.addBodyParameter("boleId",id);
            x.http().post(params, new Callback.CacheCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.e("getboleinfo",result);
                    MyBole myBole = new Gson().fromJson(result,MyBole.class);
                    // A state of "0" marks success and fills the avatar and name. Any other state
                    // goes to Error with the server's message, and the form stays as it was.
                    if (StringUtils.equals(myBole.getState(),"0")){
                        x.image().bind(headImage,myBole.getData().getBoleImage(),imageOptions);
                        edit_name.setText(myBole.getData().getBoleName());
                    }else {
                        Error(myBole.getState(),myBole.getMsg());
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.e("getboleinfo",String.valueOf(ex.getMessage()));
                    ConnectFailed(ex.getMessage());
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // The loading dialog opened above is closed here.
                    dismissDialog();
                }

                @Override
                public boolean onCache(String result) {
                    // Returning false declines the cached reply, so the result comes from the
                    // network request.
                    return false;
                }
            });

        }
    }

    @Event({R.id.mmdlreturn,R.id.tonext,R.id.ydy2touxiang})
    private void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.mmdlreturn:
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.tonext:
                if (!Check.isFastClick()) {
                    return;
                }
                if (checkNetwork()){
                    // This stays empty on update, so only a first add names a new image file,
                    // built from the current time in milliseconds plus ".jpg".
                    String imageName = "";
                    RequestParams params;
                    // In edit mode neither a new picture nor a name is required before posting.
                    if (StringUtils.isNotEmpty(id)){
                        params = new RequestParams("https://api.example/person/bole/update");
                        params.addBodyParameter("boleId",id);
                    }else {
                        params = new RequestParams("https://api.example/person/bole/fistadd");
                        params.addBodyParameter("humanId",SharedPrefer.getHumanId());
                        imageName = System.currentTimeMillis()+".jpg";
                        // These checks return before showDialog, so a refused save never opens a
                        // loading dialog.
                        if (StringUtils.isEmpty(imageStr)){
                            toastOnUi("请选择头像");
                            return;
                        }
                        if (StringUtils.isEmpty(edit_name.getText().toString())){
                            toastOnUi("请输入昵称");
                            return;
                        }
                    }
                    showDialog("");
                    // The token header and the image, image name and nickname fields are added for
                    // both endpoints.
                    params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
                    params.addBodyParameter("imageStr",imageStr);
                    Log.e("imageStr",imageStr);
                    params.addBodyParameter("imageName",imageName);
                    params.addBodyParameter("boleName",edit_name.getText().toString());
                    x.http().post(params, new Callback.CacheCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            AllMoudel reply = new Gson().fromJson(result,AllMoudel.class);
                            // Any state other than "0" reports the error and keeps the user on
                            // this screen.
                            if (!StringUtils.equals(reply.getState(),"0")){
                                Error(reply.getState(),reply.getMsg());
                                return;
                            }
                            toastOnUi("保存成功");
                            if (StringUtils.isNotEmpty(id)){
                                Log.e("boleinfoupdate",result);
                                finish();
                            }else {
                                Log.e("bolefistadd",result);
                                // After a first add, the stored BoleBecome flag picks the next
                                // screen: BoleChoseWorkActivity when it is true, and
                                // BoleMyActivity otherwise, including when the flag was never
                                // saved.
                                if (userSettings.getBoolean("BoleBecome",false)){
                                    startActivity(new Intent(context,BoleChoseWorkActivity.class));
                                }else {
                                    startActivity(new Intent(context,BoleMyActivity.class));
                                }
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Log.e("bolefistadd",String.valueOf(ex.getMessage()));
                            ConnectFailed(ex.getMessage());
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            dismissDialog();
                        }

                        @Override
                        public boolean onCache(String result) {
                            return false;
                        }
                    });
                }
                break;
            case R.id.ydy2touxiang:
                if (!Check.isFastClick()) {
                    return;
                }
                // Sheet offering camera, gallery or cancel; the cancel item runs no action of its
                // own.
                new ActionSheetDialog(context).builder()
                        .setCancelable(true)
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

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       // A result code of 0 is Activity.RESULT_CANCELED. A toast is shown and the method returns
       // before data is read.
       if (resultCode == 0) {
           Toast.makeText(getApplication(),"取消",Toast.LENGTH_LONG).show();
           return;
       }
        // Cases 202 and 201 are literal request codes and must match the codes used when the
        // gallery and camera intents were started.
        switch (requestCode) {
            // picked from gallery
            case 202:
                cropRawPhoto(data.getData());
                break;
            // taken with camera
            case 201:
                // On Android N and later the photo is cropped from mProviderUri, and on older
                // versions from mUri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    cropRawPhoto(mProviderUri);
                } else {
                    cropRawPhoto(mUri);
                }
                break;
            // UCrop's result: the cropped URI is shown in the avatar, decoded into a Bitmap and
            // Base64-encoded into imageStr for the save request.
            case UCrop.REQUEST_CROP:
                LogUtils.i("onActivityResult: " + UCrop.getOutput(data));
                Glide.with(this).load(UCrop.getOutput(data)).into(headImage);
                Bitmap bmp = null;
                try {
                    bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), UCrop.getOutput(data));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                headImage.setImageBitmap(bmp);
                imageStr = Utils.bitmapToBase64(bmp);
                bitmap = bmp;
                break;
        }
        // super runs on every path except the cancel return above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
