/*
 * Base fragment that, on view creation, captures the container's context, opens the private
 * "setting" preferences, turns the stored work-area name into a longitude/latitude string pair,
 * and lets xUtils inflate and bind the layout. Subclasses then share that state through helpers
 * for toasts, hiding the keyboard, the current time as text, a loading dialog, a network check,
 * and two handlers that turn failed or rejected server replies into messages or a return to login.
 * Every helper that uses context, and getX/getY, depends on onCreateView having run first, because
 * that is where context and the coordinates are set.
 */
package com.ixleno.rulh.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.ixleno.rulh.login.ui.LoginPasswordActivity;
import com.ixleno.rulh.utils.NetWorkUtils;
import com.ixleno.rulh.widget.AVLoadingIndicatorDialog;
import com.ixleno.rulh.widget.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.xutils.x;

/**
 * Abstract, so it is only used through subclasses; a subclass that overrides onCreateView must
 * call this one to get context, preferences and coordinates.
 */
public abstract class BaseFragment extends Fragment {

    public SharedPreferences userSettings;
    /**
     * Editor for the "setting" preferences; changes written through it persist only after commit
     * or apply.
     */
    public SharedPreferences.Editor editor = null;
    protected Context context;
    /**
     * workArdessX ends up holding a longitude and workArdessY a latitude, both as text; they stay
     * "" if the stored area is empty or the stored coordinates are missing.
     */
    String workArdessX = "";
    String workArdessY = "";
    /**
     * Assigned only in showDialog; each call replaces the previous reference.
     */
    protected AVLoadingIndicatorDialog dialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Taken from container, so this method relies on a non-null container.
        context = container.getContext();
        userSettings = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        editor = userSettings.edit();
        // The default "西安" matches no case below and so reaches the default branch; a stored empty
        // string fails isNotEmpty and skips the switch, leaving both coordinates "".
        if (StringUtils.isNotEmpty(userSettings.getString("WorkAreaActivity", "西安"))) {
            String workArea = userSettings.getString("WorkAreaActivity", "西安");
            // Each listed area name maps to a fixed longitude (X) and latitude (Y) pair.
            switch (workArea) {
                case "新城区":
                    workArdessX = "109.0049743652";
                    workArdessY = "34.2674312813";
                    break;
                case "碑林区":
                    workArdessX = "108.9356231689";
                    workArdessY = "34.2299708113";
                    break;
                case "莲湖区":
                    workArdessX = "108.8913345337";
                    workArdessY = "34.2694173558";
                    break;
                case "灞桥区":
                    workArdessX = "109.0643692017";
                    workArdessY = "34.2731056553";
                    break;
                case "未央区":
                    workArdessX = "108.9469528198";
                    workArdessY = "34.2932465899";
                    break;
                case "雁塔区":
                    workArdessX = "108.9740753174";
                    workArdessY = "34.1885178446";
                    break;
                case "阎良区":
                    workArdessX = "109.2308807373";
                    workArdessY = "34.6603223648";
                    break;
                case "临潼区":
                    workArdessX = "109.2171478271";
                    workArdessY = "34.3649771415";
                    break;
                case "长安区":
                    workArdessX = "108.9129638672";
                    workArdessY = "34.1584090830";
                    break;
                case "高陵区":
                    workArdessX = "109.0928649902";
                    workArdessY = "34.5342780731";
                    break;
                case "蓝田县":
                    workArdessX = "109.3270111084";
                    workArdessY = "34.1521587488";
                    break;
                case "周至县":
                    workArdessX = "108.2208251953";
                    workArdessY = "34.1618181612";
                    break;
                case "户县":
                    workArdessX = "108.6063766479";
                    workArdessY = "34.1072563966";
                    break;
                // Any other name, including the default, falls back to the saved "latitude" and
                // "longitude" preferences, each "" when absent.
                default:
                    workArdessY = userSettings.getString("latitude", "");
                    workArdessX = userSettings.getString("longitude", "");
                    break;
            }

        }
        // xUtils inflates the layout declared on the subclass, injects its annotated views, and
        // the returned view becomes the fragment's root.
        return x.view().inject(this, inflater, container);
    }
    /**
     * Uses v's window token, so v must be attached to a window for the keyboard to close.
     */
    public void hideKeyBoard(Context context,View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(),0);
    }
    /**
     * Returns the longitude text resolved in onCreateView, possibly "".
     */
    public String getX() {
        return workArdessX;
    }

    public String getY() {
        return workArdessY;
    }

    /**
     * 网络连接错误
     *
     * @param result 接收到错误信息
     */
    public void ConnectFailed(String result) {
        // Bitwise | runs every contains check; a null message reads as "null".
        result = String.valueOf(result);
        boolean isTure = result.contains("Bad Request")
                | result.contains("Failed to connect")
                | result.contains("timeout")
                | result.contains("Not Found");
        // A message such as "java.net.SocketTimeoutException: timeout" contains "timeout" and gets
        // the connection-timeout toast; a message with none of the five phrases gets the generic
        // server-error toast.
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
        // States "1", "2" and "3" all count as expired authentication; StringUtils.equals is
        // null-safe, so a null state takes the else branch and shows msg.
        boolean isTure = StringUtils.equals(state, "1") | StringUtils.equals(state, "2");
        if (StringUtils.equals(state, "3") | isTure) {
            toastOnUi("身份认证过期,请登录");
            // The login screen is started before the host activity is finished, so the user cannot
            // navigate back into the expired screen.
            startActivity(new Intent(context,LoginPasswordActivity.class));
            getActivity().finish();
        } else {
            toastOnUi(msg);
        }
    }
    /**
     * Toast 小提示
     *
     * @param msg toast 信息
     */
    public void toastOnUi(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
    /**
     * 获取时间
     */
    public String getData() {
        // Builds a new formatter on every call, so no SimpleDateFormat instance is shared between
        // threads; the pattern gives 19 characters on a 24-hour clock.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }


    /**
     * 显示自定义加载提示
     *
     * @param msg 提示信息
     */
    public void showDialog(String msg) {
        // A new dialog is created each time and an earlier one is not dismissed here;
        // dismissDialog only closes the most recent one.
        dialog = new AVLoadingIndicatorDialog(context);
        // The back button can cancel the dialog, but touching outside it does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // A null or empty msg shows "Loading" instead.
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
        // Requires showDialog to have been called first, because dialog is null until then.
        dialog.dismiss();
    }

    /**
     * 判断网络是否可用
     *
     * @return boolean
     */
    public boolean checkNetwork() {
        // On no connection, it shows a prompt offering the Wi-Fi settings and returns false so the
        // caller can skip its request.
        boolean isAvailable = NetWorkUtils.isNetworkAvalible(context);
        if (!isAvailable) {
            new AlertDialog(context)
                    .builder()
                    .setTitle("网络设置提示")
                    .setMsg("网络连接不可用,是否进行设置?")
                    .setPositiveButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            // 进入到设置网络的界面
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            // Launched from the fragment's context rather than from an activity.
                            context.startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                        }
                    }).show();
            return false;
        }
        return true;
    }
}
