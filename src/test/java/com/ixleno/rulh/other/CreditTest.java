/*
 * Logs in, opens the credit screen from the main screen's R.id.bole item and checks the fetched
 * score and its labels. It then checks that the details, exchange and introduction items each open
 * H5webview with the right title and page content. Opening the introduction must make the app log,
 * under tag "aaa", the understand-credit cmd with state "0". A credit screen opened afresh
 * afterwards then shows "已了解".
 */
package com.ixleno.rulh.other;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.H5webview;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.setUp.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreditTest {

    @Test
    public void theCreditCentreShowsTheScoreOpensItsPagesAndMarksTheIntroductionRead() {
        MainActivity main = Steps.home(LogIn.PHONE, LogIn.PASSWORD);
        CreditActivity credit = Steps.open(main, R.id.bole, CreditActivity.class);
        // The score arrives after the screen starts, so this polls until title_num reads "80", and
        // the label checks below run only after the data has landed.
        AppRun.waitUntil("the score", () -> "80".equals(Steps.text(credit, R.id.title_num)));
        assertEquals("信用良好", Steps.text(credit, R.id.title_text));
        assertEquals("去认证", Steps.text(credit, R.id.renzheng_txt));

        H5webview details = Steps.open(credit, R.id.detils, H5webview.class);
        assertEquals("积分明细", Steps.text(details, R.id.title_biaoti));
        // The details page carries Id=2 and is compared with the WebView's last loaded URL. The
        // content check below fetches the intent's "url" extra instead.
        assertEquals("http://www.recruit.example/CreditScore/CreditDetails.html?Id=2",
                shadowOf((android.webkit.WebView) details.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(LogIn.page(details.getIntent().getStringExtra("url")).contains("当前信用分：80"));
        H5webview exchange = Steps.open(credit, R.id.todo, H5webview.class);
        assertEquals("信用兑换", Steps.text(exchange, R.id.title_biaoti));
        assertTrue(LogIn.page(exchange.getIntent().getStringExtra("url")).contains("<h1>兑换卡</h1>"));

        // Clears older log lines so that only a log written after this point can satisfy the wait
        // for the read note.
        ShadowLog.clear();
        H5webview intro = Steps.open(credit, R.id.liaojie, H5webview.class);
        assertEquals("了解信用分", Steps.text(intro, R.id.title_biaoti));
        assertTrue(LogIn.page(intro.getIntent().getStringExtra("url")).contains("<h1>了解信用分</h1>"));
        AppRun.waitUntil("the server's note that it was read", () -> ShadowLog.getLogsForTag("aaa").stream()
                .anyMatch(l -> l.msg.contains("\"cmd\":\"/bole/credit/understand-credit\"") && l.msg.contains("\"state\":\"0\"")));

        // A new credit screen is opened from main so that it fetches the status again; the first
        // screen is not reused.
        CreditActivity again = Steps.open(main, R.id.bole, CreditActivity.class);
        AppRun.waitUntil("已了解", () -> "已了解".equals(Steps.text(again, R.id.BoleCredit_txt)));
    }
}
