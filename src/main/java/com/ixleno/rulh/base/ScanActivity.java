/*
 * Shows a full-screen camera scanner and returns after one decode. onCreate builds the view and
 * registers a single-shot callback, which puts the decoded text in an Intent, sets RESULT_OK and
 * finishes. onResume and onPause start and stop the camera along with the activity's lifecycle.
 */
package com.ixleno.rulh.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

/**
 * QR scanner started by BaseActivity.ToSys(): the first code read goes back in the extra
 * "result".
 */
public class ScanActivity extends Activity {

    private DecoratedBarcodeView barcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        barcodeView = new DecoratedBarcodeView(this);
        setContentView(barcodeView);
        barcodeView.setStatusText("将二维码放入框内,即可自动扫描");
        // decodeSingle delivers one result only, so finish() runs once; if the user backs out
        // instead, no result is set and the caller gets the default cancelled code.
        barcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                Intent intent = new Intent();
                intent.putExtra("result", result.getText());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }
}
