/*
 * Shows one web page inside the app. JavaScript and DOM storage are on, and every link the page
 * follows loads in the same WebView. The system back key walks back through the page history
 * before it closes the screen, while the header's back button closes it at once, whatever the
 * history holds.
 */
package com.ixleno.rulh;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.utils.Check;
import com.ixleno.rulh.utils.PublicWay;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 网页页面: extra "url" 为要打开的网址, "title" 为标题
 */
@ContentView(R.layout.activity_h5webview)
public class H5webview extends BaseActivity {
    @ViewInject(R.id.title_biaoti)
    TextView titleBiaoti;
    @ViewInject(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in PublicWay.activityList, as the other screens in this package do.
        PublicWay.activityList.add(this);
        titleBiaoti.setText(getIntent().getStringExtra("title"));
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        //在本页面内打开链接
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation in this view instead of
                // handing links to a browser.
                view.loadUrl(url);
                return true;
            }
        });
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // With no history left, the default back handling finishes the screen.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Event({R.id.back})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // When Check.isFastClick() returns false, the tap is dropped and the screen stays
                // open.
                if (!Check.isFastClick()) {
                    return;
                }
                finish();
                break;
        }
    }
}
