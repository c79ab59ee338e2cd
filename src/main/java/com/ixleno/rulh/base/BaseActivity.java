/*
 * Subclasses get their layout, views and click handlers from xUtils injection at the end of
 * onCreate, after the preferences, image options and share manager are ready. Preferences under
 * "setting" are written through one shared editor with commit, by setSP, the location code and the
 * resume scan. Network calls go through xUtils http with the baseTokenInfo header. Their transport
 * failures are meant for ConnectFailed and their server states for Error. The map chooser, the
 * popups and the loading dialog keep their state in public fields, so those fields hold only the
 * latest call's values.
 */
package com.ixleno.rulh.base;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixleno.rulh.R;
import com.ixleno.rulh.bean.FileBean;
import com.ixleno.rulh.login.ui.LoginPasswordActivity;
import com.ixleno.rulh.news.bean.Centrelistget;
import com.ixleno.rulh.publicinterface.view.NewResumeActivity;
import com.ixleno.rulh.utils.NetWorkUtils;
import com.ixleno.rulh.utils.SharedPrefer;
import com.ixleno.rulh.utils.WechatShareManager;
import com.ixleno.rulh.widget.AVLoadingIndicatorDialog;
import com.ixleno.rulh.widget.ActionSheetDialog;
import com.ixleno.rulh.widget.AlertDialog;
import com.yalantis.ucrop.UCrop;

import org.apache.commons.lang.StringUtils;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.DensityUtil;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base of the app's screens. onCreate injects the xUtils layout, views and events. It also holds
 * the "setting" preferences, the loading dialog, toasts, the server-state handling, the network
 * check and the helpers several screens share (share, scan, map, location, photo, dialogs).
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** True while MainActivity is in front. */
    public static boolean isForeground = false;

    /**
     * The "setting" file, opened in onCreate; getSP reads it and the editor below writes it.
     */
    public SharedPreferences userSettings;
    /**
     * Opened once in onCreate and reused. Every write in this class ends in commit, which writes
     * synchronously on the calling thread.
     */
    public SharedPreferences.Editor editor = null;
    protected Context context;
    /**
     * Null until the first showDialog; each showDialog replaces it.
     */
    public AVLoadingIndicatorDialog dialog;
    /**
     * Thumbnails of 120dp square, centre-cropped with 5dp corners, showing the touxiang1 mipmap
     * while loading and when loading fails.
     */
    public ImageOptions imageOptions;
    /** Permissions MainActivity asks for at start. */
    public String[] mPerms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE};
    /** Set by screens with a picture header: the status bar then turns transparent. */
    public boolean imgBar = false;
    public SharedPrefer sharedPrefer = new SharedPrefer();
    /**
     * Obtained in onCreate; ToShare sends through it.
     */
    public WechatShareManager mShareManager;
    /** The popup of showGuiZeView; its confirm listener dismisses it. */
    public PopupWindow mPopupWindowsss;

    /** Where todaohang/openBaidu/openGaode/openTencent lead: coordinates and address. */
    public String currentLatitude = "";
    public String currentLongitude = "";
    public String ardessDe = "";
    /** The device's position from gps(). */
    public double latitude;
    public double longitude;
    /** Waits for the first fix in gps(); removed once it arrives or the screen is destroyed. */
    private LocationListener gpsListener;

    /** Camera output: file Uri, and the FileProvider Uri used from Android N on. */
    public Uri mUri;
    public Uri mProviderUri;

    /** Resume files found by getFileName. */
    public List<FileBean> list = new ArrayList<>();
    public List<FileBean> alllist = new ArrayList<>();
    /**
     * getFileName appends to this list across its recursive calls. QAsyncTask replaces it with an
     * empty list before each scan, so results of an earlier scan are not added again.
     */
    public List<FileBean> filess = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is the activity itself, so the toasts, dialogs and intents below are tied to
        // this screen's window.
        context = this;
        userSettings = getSharedPreferences("setting", Context.MODE_PRIVATE);
        editor = userSettings.edit();
        imageOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(120), DensityUtil.dip2px(120))
                .setRadius(DensityUtil.dip2px(5))
                .setCrop(true)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.touxiang1)
                .setFailureDrawableId(R.mipmap.touxiang1)
                .setUseMemCache(true)
                .setIgnoreGif(false)
                .setCircular(false)
                .setSquare(true)
                .build();
        mShareManager = WechatShareManager.getInstance(this);
        // Injection comes last, so the subclass's @ContentView layout, @ViewInject fields and
        // @Event handlers are bound only after the fields above exist. A subclass can use its
        // injected views only after super.onCreate returns.
        x.view().inject(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Screens set imgBar after super.onCreate, so it is read once onCreate has finished.
        if (imgBar) {
            transparencyBar(this);
        }
    }

    /**
     * Status bar transparent, the content drawn beneath it.
     */
    public void transparencyBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lets the content extend under the
            // status bar while keeping its insets steady.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor only takes effect when the window draws the system bar backgrounds
            // itself.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * @param dark true for dark status-bar icons (on a light background), false for light icons
     */
    public void setLightStatusBar(Activity activity, boolean dark) {
        // The light-status-bar flag exists from Marshmallow on; on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // The current flags are read and only the light-status-bar bit is set or cleared, so
            // flags set by transparencyBar survive.
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /**
     * v has to be attached to a window for its token to reach the keyboard.
     */
    public void hideKeyBoard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard whether it was opened implicitly or explicitly.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 网络连接错误
     *
     * @param result 接收到错误信息
     */
    public void ConnectFailed(String result) {
        // String.valueOf turns null into "null", which matches none of the tests and so shows the
        // generic server error toast.
        result = String.valueOf(result);
        // The single | still evaluates every test and gives the same answer as ||. For example,
        // "SocketTimeoutException: timeout" matches "timeout" and shows the connection toast,
        // while a message matching none of the five texts shows the retry toast.
        boolean isTure = result.contains("Bad Request")
                | result.contains("Failed to connect")
                | result.contains("timeout")
                | result.contains("Not Found");
        if (result.contains("Connection reset") | isTure) {
            toastOnUi("连接服务器超时,请检查网络连接");
        } else {
            toastOnUi("服务器出错啦!请重试");
        }
    }

    /**
     * 服务器错误 或者过期 重新登录
     *
     * @param state 状态码
     * @param msg   提示信息
     */
    public void Error(String state, String msg) {
        // States 1, 2 and 3 all send the user back to login.
        boolean isTure = StringUtils.equals(state, "1") | StringUtils.equals(state, "2");
        // StringUtils.equals is null-safe, so a null state just toasts msg. State "3" toasts,
        // opens LoginPasswordActivity and finishes this screen, so the user cannot go back to it.
        // State "5" only toasts msg.
        if (StringUtils.equals(state, "3") | isTure) {
            toastOnUi("身份认证过期,请登录");
            startActivity(new Intent(context, LoginPasswordActivity.class));
            finish();
        } else {
            toastOnUi(msg);
        }
    }

    /**
     * Toast 小提示
     */
    public void toastOnUi(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取时间, yyyy-MM-dd HH:mm:ss
     */
    public String getData() {
        // A fresh formatter on each call, using the device's default time zone and locale.
        // SimpleDateFormat is not thread-safe, so no instance is shared.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    /**
     * 显示自定义加载提示
     */
    public void showDialog(String msg) {
        // Each call replaces the field, so dismissDialog closes only the most recent dialog.
        dialog = new AVLoadingIndicatorDialog(context);
        // The back key cancels the dialog, but a tap outside it does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        if (StringUtils.isNotEmpty(msg)) {
            dialog.setMessage(msg);
        } else {
            dialog.setMessage("Loading");
        }
        dialog.show();
    }

    /**
     * 取消自定义加载提示
     */
    public void dismissDialog() {
        // Does nothing when no dialog has been shown yet; a second dismiss of the same dialog has
        // no further effect.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 判断网络是否可用; offers the Wi-Fi settings when it is not.
     */
    public boolean checkNetwork() {
        boolean isAvailable = NetWorkUtils.isNetworkAvalible(context);
        if (!isAvailable) {
            new AlertDialog(context)
                    .builder()
                    .setTitle("网络设置提示")
                    .setMsg("网络连接不可用,是否进行设置?")
                    .setPositiveButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            context.startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                        }
                    }).show();
            // The dialog is only offered: false comes back at once, before the user answers, so
            // the caller has to stop its own request.
            return false;
        }
        return true;
    }

    /**
     * 检查升级: asks the server for the newest version and offers its download when it is newer
     * than this one.
     *
     * @param isShow also say so when this version is the newest, or when the check fails
     */
    public void checkUrl(final boolean isShow) {
        RequestParams params = new RequestParams("https://api.talent.example/dicbasic/getversion");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("phoneType", "0");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("checkUrl", result);
                try {
                    JSONObject object = new JSONObject(result);
                    // Any state other than "0" is a refusal from the server, and its msg is shown
                    // only when isShow.
                    if (!"0".equals(object.getString("state"))) {
                        if (isShow) {
                            toastOnUi(object.getString("msg"));
                        }
                        return;
                    }
                    JSONObject data = object.getJSONObject("data");
                    int serverCode = data.getInt("versionCode");
                    final String url = data.getString("downloadUrl");
                    PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                    // The server's versionCode is compared with the installed
                    // PackageInfo.versionCode. Server 12 against installed 11 opens the update
                    // dialog; 11 against 11 only toasts "已是最新版本" when isShow.
                    if (serverCode > info.versionCode) {
                        new AlertDialog(context).builder()
                                .setTitle("发现新版本 " + data.getString("versionName"))
                                .setMsg(data.getString("content"))
                                .setPositiveButton("立即更新", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The download URL opens in whichever app handles
                                        // ACTION_VIEW for it.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                    }
                                })
                                .setNegativeButton("以后再说", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }).show();
                    } else if (isShow) {
                        toastOnUi("已是最新版本");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A silent background check drops transport errors; a check the user started
                // reports them through ConnectFailed.
                if (isShow) {
                    ConnectFailed(String.valueOf(ex.getMessage()));
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * The device's last known position into latitude/longitude and prefs "latitude"/"longitude";
     * without one yet, the first fix that arrives.
     */
    public void gps() {
        final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        try {
            Location location = null;
            // Among all enabled providers, the last-known fix with the newest timestamp wins. A
            // fix is taken however old it is.
            for (String provider : locationManager.getProviders(true)) {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l != null && (location == null || l.getTime() > location.getTime())) {
                    location = l;
                }
            }
            // A cached fix ends the method without registering for updates.
            if (location != null) {
                saveLocation(location);
                return;
            }
            List<String> providers = locationManager.getProviders(true);
            if (providers.isEmpty()) {
                return;
            }
            // Without a cached fix, the network provider is used when it is enabled; otherwise the
            // first enabled provider is used.
            String provider = providers.contains(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.NETWORK_PROVIDER : providers.get(0);
            // A listener still waiting from an earlier call is unregistered first, so repeated
            // gps() calls leave at most one listener registered.
            if (gpsListener != null) {
                locationManager.removeUpdates(gpsListener);
            }
            gpsListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    saveLocation(location);
                    locationManager.removeUpdates(this);
                    // The field is cleared only if it still points at this listener, since a newer
                    // call may have replaced it.
                    if (gpsListener == this) {
                        gpsListener = null;
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            // Updates come at most every 1000 ms with no distance threshold. Without an explicit
            // Looper, the listener is tied to the calling thread's Looper, so gps() has to run on
            // a thread that has one, such as the main thread.
            locationManager.requestLocationUpdates(provider, 1000, 0, gpsListener);
        } catch (SecurityException e) {
            // No location permission granted: the position stays as it was.
            Log.e("gps", String.valueOf(e.getMessage()));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops the LocationManager from holding this activity through the
        // listener after the screen is gone.
        if (gpsListener != null) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                locationManager.removeUpdates(gpsListener);
            }
            gpsListener = null;
        }
        super.onDestroy();
    }

    /**
     * The coordinates go into the fields and, as strings such as "31.23", into the "setting" file
     * through the shared editor.
     */
    private void saveLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        editor.putString("latitude", String.valueOf(latitude));
        editor.putString("longitude", String.valueOf(longitude));
        editor.commit();
    }

    /**
     * Opens the QR scanner; its text comes back to onActivityResult with request code 0, in the
     * extra "result".
     */
    public void ToSys() {
        startActivityForResult(new Intent(context, ScanActivity.class), 0);
    }

    /**
     * Shares a link to WeChat.
     *
     * @param type 0 a chat, 1 the moments
     */
    public void ToShare(int type, String url, String description, String title) {
        if (!isWeixinAvilible(context)) {
            Toast.makeText(context, "您还没有安装微信，请先安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // getShareContentWebpag builds a web-page share with R.mipmap.ruihao as its picture. type
        // goes straight to shareByWebchat, so any value other than 0 or 1 is left to that manager.
        mShareManager.shareByWebchat(mShareManager.getShareContentWebpag(title, description, url, R.mipmap.ruihao), type);
    }

    /**
     * @return true when WeChat is installed
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Walks the full installed package list for WeChat's package name, rather than asking for
        // that one package as isInstalled does.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that exception becomes false.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * One string in the "setting" preferences.
     */
    public void setSP(String key, String value) {
        editor.putString(key, value);
        // commit reports whether the write succeeded, but the result is not checked.
        editor.commit();
    }

    /**
     * @return the string kept under key, "" when there is none
     */
    public String getSP(String key) {
        return userSettings.getString(key, "");
    }

    /**
     * Whether the guide still has to be shown. Kept apart from "setting", which logout clears.
     */
    public void setFirstOpen(boolean isFirst) {
        getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putBoolean("firstOpen", isFirst).commit();
    }

    public Boolean getFirstOpen() {
        // A missing "firstOpen" key reads as true, so a fresh install counts as a first open until
        // setFirstOpen(false) is called.
        return getSharedPreferences("userInfo", Context.MODE_PRIVATE).getBoolean("firstOpen", true);
    }

    /**
     * Bole grade badge: "0" trainee, then 1-3 amateur, 4-6 professional, 7-9 master, 10-12
     * legend. Other values leave the image as it is.
     */
    public void setBg(String boleGrade, ImageView imageView) {
        // A switch on a String throws NullPointerException for null, so boleGrade must not be
        // null. For example, "5" shows zhiye2mingpai and "13" leaves the image as it is.
        switch (boleGrade) {
            case "0":
                imageView.setImageResource(R.mipmap.jianxidengji);
                break;
            case "1":
                imageView.setImageResource(R.mipmap.yeyu3mingpai);
                break;
            case "2":
                imageView.setImageResource(R.mipmap.yeyu2mingpai);
                break;
            case "3":
                imageView.setImageResource(R.mipmap.yeyu1mingpai);
                break;
            case "4":
                imageView.setImageResource(R.mipmap.zhiye3mingpai);
                break;
            case "5":
                imageView.setImageResource(R.mipmap.zhiye2mingpai);
                break;
            case "6":
                imageView.setImageResource(R.mipmap.zhiye1mingpai);
                break;
            case "7":
                imageView.setImageResource(R.mipmap.dashi3mingpai);
                break;
            case "8":
                imageView.setImageResource(R.mipmap.dashi2mingpai);
                break;
            case "9":
                imageView.setImageResource(R.mipmap.dashi1mingpai);
                break;
            case "10":
                imageView.setImageResource(R.mipmap.chuanqi3pingpai);
                break;
            case "11":
                imageView.setImageResource(R.mipmap.chuanqi2mingpai);
                break;
            case "12":
                imageView.setImageResource(R.mipmap.chuanqi1mingpai);
                break;
        }
    }

    /**
     * Copies the text to the clipboard once the user confirms.
     */
    public void Copy(final String num) {
        // The message appears first, and the clipboard is written only when 确定 is pressed.
        new AlertDialog(context).builder().setTitle("提示").setMsg(num + " 已复制")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // A null or empty num puts "" on the clipboard.
                        cmb.setPrimaryClip(ClipData.newPlainText("text", StringUtils.isNotEmpty(num) ? num : ""));
                    }
                }).show();
    }

    /**
     * Opens the dialler with the number.
     */
    public void call(String phone) {
        // ACTION_DIAL only fills the number into the dialler, so the user still places the call
        // and no call permission is used.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Map chooser for the place: addrY/addrX are its latitude/longitude.
     */
    public void todaohang(String lon, String lat, String place) {
        // The first argument lands in currentLatitude and the second in currentLongitude, and
        // openBaidu, openGaode and openTencent all put currentLatitude first. The values stay in
        // the fields until whichever map item is tapped reads them.
        currentLongitude = lat;
        currentLatitude = lon;
        ardessDe = place;
        new ActionSheetDialog(context).builder().setCancelable(true).setCanceledOnTouchOutside(true).setTitle("选择地图")
                .addSheetItem("百度地图", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                openBaidu();
                            }
                        })
                .addSheetItem("高德地图", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                openGaode();
                            }
                        })
                .addSheetItem("腾讯地图", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                openTencent();
                            }
                        })
                .addSheetItem("取消", ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                            }
                        })
                .show();
    }

    /**
     * Route to currentLatitude/currentLongitude (ardessDe) in Baidu Maps.
     */
    public void openBaidu() {
        // Checking for the package first gives a toast rather than an ActivityNotFoundException
        // when no app handles the scheme.
        if (!isInstalled("com.baidu.BaiduMap")) {
            toastOnUi("您尚未安装百度地图");
            return;
        }
        // coord_type=gcj02 tells Baidu Maps the coordinates are GCJ-02, and mode=driving asks for
        // a driving route.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination=latlng:"
                + currentLatitude + "," + currentLongitude + "|name:" + ardessDe + "&coord_type=gcj02&mode=driving"));
        startActivity(intent);
    }

    /**
     * Route to currentLatitude/currentLongitude (ardessDe) in Amap.
     */
    public void openGaode() {
        if (!isInstalled("com.autonavi.minimap")) {
            toastOnUi("您尚未安装高德地图");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://route?sourceApplication="
                + getPackageName() + "&dlat=" + currentLatitude + "&dlon=" + currentLongitude
                + "&dname=" + ardessDe + "&dev=0&t=0"));
        // setPackage pins the intent to Amap, so no chooser or other app can take the scheme.
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    /**
     * Route to currentLatitude/currentLongitude (ardessDe) in Tencent Maps.
     */
    public void openTencent() {
        if (!isInstalled("com.tencent.map")) {
            toastOnUi("您尚未安装腾讯地图");
            return;
        }
        // type=drive asks for a driving route, and referer carries this app's package name.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("qqmap://map/routeplan?type=drive&to=" + ardessDe
                + "&tocoord=" + currentLatitude + "," + currentLongitude + "&referer=" + getPackageName()));
        startActivity(intent);
    }

    /**
     * The day before a "yyyy-MM-dd" date (a time after it is ignored), as "yyyy-MM-dd".
     */
    public String subDay(String date) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // parse reads a yyyy-MM-dd prefix and throws ParseException when the text does not start
        // with one.
        Date dt = sdf.parse(date);
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(dt);
        // Calendar.add also rolls months and years, so the first day of a month gives the last day
        // of the month before, and the first of January gives the last day of December of the year
        // before.
        rightNow.add(Calendar.DAY_OF_MONTH, -1);
        return sdf.format(rightNow.getTime());
    }

    /**
     * The text without spaces, tabs and line breaks; "" for null.
     */
    public String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // \s* alone already matches every whitespace run, tabs, CR and LF included; for
            // example, " a b\n" becomes "ab".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * Takes a photo into a file of the app; it comes back with request code 201.
     */
    public void choseHeadImageFromCameraCapture() {
        // The file is named by the current milliseconds, so each capture gets a new file in the
        // app's external cache.
        File file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        mUri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mProviderUri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mProviderUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        }
        startActivityForResult(intent, 201);
    }

    /**
     * Picks a picture from the gallery; it comes back with request code 202.
     */
    public void choseHeadImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 202);
    }

    /**
     * Square crop of the picture; the result comes back with UCrop.REQUEST_CROP.
     */
    public void cropRawPhoto(Uri uri) {
        // The result goes to the internal cache under a fresh name, fixed to a 1:1 ratio and
        // scaled down to at most 400 by 400 pixels.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg"));
        UCrop.of(uri, destination)
                .withAspectRatio(1, 1)
                .withMaxResultSize(400, 400)
                .start(this);
    }

    /**
     * The picture at url over the whole screen; a tap closes it.
     */
    public void showBGImageView(View parent, String url) {
        View popupLayout = LayoutInflater.from(context).inflate(R.layout.popup_big_image, null);
        ImageView imageView = (ImageView) popupLayout.findViewById(R.id.big_image);
        x.image().bind(imageView, url);
        final PopupWindow popupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // An opaque black background fills the screen behind the picture.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xff000000));
        popupWindow.setOutsideTouchable(true);
        // The popup is focusable, so the back key closes it rather than the activity.
        popupWindow.setFocusable(true);
        popupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * The recommendation rules in a popup; onClickListener runs on its confirm button and is
     * expected to dismiss mPopupWindowsss.
     */
    public void showGuiZeView(View parent, View.OnClickListener onClickListener) {
        View popupLayout = LayoutInflater.from(context).inflate(R.layout.popup_guize, null);
        Button ok = (Button) popupLayout.findViewById(R.id.guize_ok);
        // The caller's listener is the only action on the confirm button; otherwise the popup
        // closes only through an outside tap or the back key.
        ok.setOnClickListener(onClickListener);
        // Kept in mPopupWindowsss so the caller's listener can reach it; a second call overwrites
        // the field.
        mPopupWindowsss = new PopupWindow(popupLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        showDimmed(mPopupWindowsss, parent);
    }

    /**
     * Lets the user edit the text of a link before it is shared to a WeChat chat.
     */
    public void showEditView(View parent, final String url, final String title, String description) {
        View popupLayout = LayoutInflater.from(context).inflate(R.layout.popup_edit, null);
        final EditText content = (EditText) popupLayout.findViewById(R.id.edit_content);
        Button share = (Button) popupLayout.findViewById(R.id.edit_share);
        Button cancel = (Button) popupLayout.findViewById(R.id.edit_cancel);
        content.setText(description);
        final PopupWindow popupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the window brightness. The edited text then replaces
                // the description, and the share goes to a chat (type 0).
                popupWindow.dismiss();
                ToShare(0, url, content.getText().toString(), title);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        showDimmed(popupWindow, parent);
    }

    /**
     * Shows the popup in the middle of the screen with the window behind it dimmed.
     */
    private void showDimmed(PopupWindow popupWindow, View parent) {
        // A background drawable is set so that outside touches can dismiss the popup, and focus
        // lets the back key close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window behind drops to 40% opacity. The dismiss listener sets it back to 1 however
        // the popup closes, so the window is never left dim.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Explains the interview countdown (job seeker side).
     */
    public void showTimeString() {
        new AlertDialog(context).builder().setTitle("倒计时说明")
                .setMsg("请在倒计时结束前确认是否接受面试邀请,超时未确认将视为放弃本次面试")
                .setPositiveButton("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

    /**
     * Explains the interview countdown (bole side).
     */
    public void showTimeStringP() {
        new AlertDialog(context).builder().setTitle("倒计时说明")
                .setMsg("请在倒计时结束前提醒求职者确认面试邀请,超时未确认将视为放弃本次面试")
                .setPositiveButton("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

    /**
     * Credit score too low (40 or less) to recommend.
     */
    public void ErrorCredit() {
        new AlertDialog(context).builder().setTitle("提示")
                .setMsg("您的信用分过低,暂时无法推荐职位,请先提升信用分")
                .setPositiveButton("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

    /**
     * Resume delivered.
     */
    public void showTouDiChenggong() {
        new AlertDialog(context).builder().setTitle("投递成功")
                .setMsg("简历投递成功,请耐心等待企业回复")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

    /**
     * What the bole role (1 trainee bole, 2 bole, 3 partner, 4 senior partner) may do and how
     * the next one is reached.
     */
    public void showTouDiChenggong(int role) {
        String title;
        String msg;
        switch (role) {
            case 2:
                title = "伯乐";
                msg = "可推荐普招、急招和猎头职位。继续完成伯乐任务、积累经验可升级为合伙人";
                break;
            case 3:
                title = "合伙人";
                msg = "可推荐全部职位并组建伯乐团队。继续积累经验可升级为高级合伙人";
                break;
            case 4:
                title = "高级合伙人";
                msg = "已是最高身份,可推荐全部职位并管理伯乐团队";
                break;
            // Role 1 and any unknown value fall here and show the trainee text.
            default:
                title = "见习伯乐";
                msg = "完成伯乐任务、成功推荐人才可获得经验,经验达到要求即可升级,升级后可推荐更多职位";
                break;
        }
        new AlertDialog(context).builder().setTitle(title)
                .setMsg(msg)
                .setPositiveButton("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

    /**
     * Delivery refused because the resume is incomplete: offers to complete it.
     */
    public void showTouDiFails() {
        new AlertDialog(context).builder().setTitle("投递失败")
                .setMsg("您的简历还不完善,请完善简历后再投递")
                .setPositiveButton("去完善", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // NewResumeActivity opens on top while this screen stays open beneath it.
                        startActivity(new Intent(context, NewResumeActivity.class));
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

    /**
     * Help request sent; confirming closes the screen.
     */
    public void showHelpZhao() {
        new AlertDialog(context).builder().setTitle("提交成功")
                .setMsg("帮找请求已提交,请耐心等待伯乐回复")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
    }

    /**
     * Shows the unread badge of a job-message tab ("2" viewed, "3" interview, "4" finished) when
     * its list holds messages not looked at yet.
     */
    public void initDataBadge(final String type, final Activity act) {
        RequestParams params = new RequestParams("https://api.jobs.example/job/basic/centrelist/get");
        params.addHeader("baseTokenInfo", SharedPrefer.getBaseTokenInfo());
        params.addBodyParameter("humanId", SharedPrefer.getHumanId());
        params.addBodyParameter("pageNumber", "1");
        // Only page 1 is asked for, because the badge depends on the lookList count in the
        // response, not on the list's items.
        params.addBodyParameter("newsTyep", type);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Gson maps the whole body into Centrelistget. A state other than "0" or missing
                // data leaves the badge untouched.
                Centrelistget centrelistget = new Gson().fromJson(result, Centrelistget.class);
                if (!"0".equals(centrelistget.getState()) || centrelistget.getData() == null) {
                    return;
                }
                View badge = null;
                // The views are looked up in act, which may be a different activity from this one.
                // A type other than "2", "3" or "4" finds no view and changes nothing.
                switch (type) {
                    case "2":
                        badge = act.findViewById(R.id.chakan_img);
                        break;
                    case "3":
                        badge = act.findViewById(R.id.mianshi_img);
                        break;
                    case "4":
                        badge = act.findViewById(R.id.wancheng_img);
                        break;
                }
                if (badge != null) {
                    // A lookList above 0 shows the badge; 0 or less hides it with GONE, which also
                    // frees its space.
                    badge.setVisibility(centrelistget.getData().getLookList() > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors only go to the log, and the badge keeps its current state.
                Log.e("initDataBadge", String.valueOf(ex.getMessage()));
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Resume files (.doc, .docx, .pdf) under the given files and folders, added to filess, which
     * is returned.
     */
    public List<FileBean> getFileName(File[] files) {
        // listFiles returns null for a folder it cannot list, and then the list comes back
        // unchanged.
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // A folder whose name starts with "." is skipped together with everything
                    // inside it.
                    if (!file.getName().startsWith(".")) {
                        // The recursive call adds into the same filess list, so its return value
                        // is not needed here.
                        getFileName(file.listFiles());
                    }
                } else {
                    // Lower-casing makes the test case-insensitive: "CV.PDF" counts as a PDF and
                    // "a.DOCX" as Word, while "a.txt" is ignored.
                    String name = file.getName().toLowerCase();
                    if (name.endsWith(".doc") || name.endsWith(".docx")) {
                        filess.add(new FileBean(file.getPath(), R.drawable.file_word));
                    } else if (name.endsWith(".pdf")) {
                        filess.add(new FileBean(file.getPath(), R.drawable.file_pdf));
                    }
                }
            }
        }
        return filess;
    }

    /**
     * 检索: scans the storage for resume files and keeps the list in pref "listStr" for
     * FileUpActivity.
     */
    public class QAsyncTask extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the scan.
            list = new ArrayList<>();
            filess = new ArrayList<>();
        }

        @Override
        protected String doInBackground(String... params) {
            // Only mounted shared storage is scanned. Otherwise list stays empty and "[]" is
            // stored.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File[] files = Environment.getExternalStorageDirectory().listFiles();
                // Runs on a background thread and walks the whole tree under the storage root.
                list = getFileName(files);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // onPostExecute runs on the main thread after doInBackground, so the list is written
            // as JSON only once the scan has finished.
            editor.putString("listStr", new Gson().toJson(list));
            editor.commit();
        }
    }
}
