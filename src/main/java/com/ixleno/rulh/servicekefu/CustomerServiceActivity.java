/*
 * Support screen whose call button dials a fixed number with ACTION_CALL, which needs the
 * CALL_PHONE runtime permission. If the permission is already granted, the call starts at once.
 * Otherwise, the click either toasts and opens this app's system settings page, when Android says
 * a rationale should be shown, or asks for the permission. onRequestPermissionsResult then places
 * the call when that request comes back granted.
 */
package com.ixleno.rulh.servicekefu;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Project:  客服
 * Description: 拨打客服电话
 **/

@ContentView(R.layout.activity_customer_service)
public class CustomerServiceActivity extends BaseActivity {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PublicWay.activityList.add(this);

        titleBiaoti.setText("客服");

    }

    @Event({R.id.back, R.id.call})
    private void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.call:
                if (!Check.isFastClick()) {
                    return;
                }
                // Each tap checks the permission afresh, because the user can revoke it in
                // settings at any time.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Android returns true here after an earlier denial. This code then sends the
                    // user to settings instead of asking again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                            Manifest.permission.CALL_PHONE)) {
                        Toast.makeText(context, "请授权！", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A "package" URI built from this app's package name makes the settings
                        // screen open this app's details page.
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    } else {
                        // The answer arrives later, asynchronously, in onRequestPermissionsResult,
                        // not as a return value.
                        ActivityCompat.requestPermissions((Activity) context,
                                new String[]{Manifest.permission.CALL_PHONE},
                                MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }
                } else {
                    CallPhone();
                }
                break;
        }
    }

    /**
     * ACTION_CALL dials straight away with no dialer confirmation step, which is why the
     * CALL_PHONE check must come first.
     */
    private void CallPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + "0290000000");
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // grantResults is empty when the request is interrupted. The length test stops
                // index 0 from throwing in that case.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CallPhone();
                }
                break;
            default:
                break;
        }
    }
}
