/*
 * Walks through the handbook screen opened from the main screen's R.id.shouyeqzptglicon item, with
 * no login step. Each of its five entries must open H5webview with the matching title, load the
 * expected Xieyi page whose content carries that title as its h1 heading, and finish when its back
 * button is tapped.
 */
package com.ixleno.rulh.other;

import android.content.Intent;
import android.webkit.WebView;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.H5webview;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.setUp.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BoleHandbookTest {

    @Test
    public void eachHandbookPageOpensInTheWebScreenWithItsTitle() {
        MainActivity main = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        BoleHandbookActivity handbook = Steps.open(main, R.id.shouyeqzptglicon, BoleHandbookActivity.class);
        // items, titles and pages are parallel arrays, so index i of each describes the same
        // entry. The loop runs to items.length, so a shorter titles or pages array throws
        // ArrayIndexOutOfBoundsException.
        int[] items = {R.id.quick_understanding_bole, R.id.how_become_bole, R.id.how_recommend_bole,
                R.id.how_manage_recommended_Bole, R.id.how_check_earn_Bole};
        String[] titles = {"伯乐介绍", "怎么成为伯乐", "怎么推荐职位", "管理已推荐职位", "查看已赚取佣金"};
        String[] pages = {"bolejieshao", "chengweibole", "guanlizhiwei", "tuijianzhiwei", "chakanyongjin"};
        for (int i = 0; i < items.length; i++) {
            H5webview page = Steps.open(handbook, items[i], H5webview.class);
            assertEquals(titles[i], Steps.text(page, R.id.title_biaoti));
            // Reads the URL the WebView shadow recorded as actually loaded, not the intent extra.
            String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
            assertEquals("http://www.recruit.example/Xieyi/" + pages[i] + ".html", url);
            assertTrue(LogIn.page(url).contains("<h1>" + titles[i] + "</h1>"));
            // Each page is opened from the same handbook activity, and back must finish it before
            // the next entry is tapped.
            Steps.tap(page, R.id.back);
            assertTrue(page.isFinishing());
        }
    }
}
