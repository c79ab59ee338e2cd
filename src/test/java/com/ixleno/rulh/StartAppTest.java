package com.ixleno.rulh;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixleno.rulh.login.ui.GuideActivity;
import com.ixleno.rulh.login.ui.WelcomeActivity;
import com.ixleno.rulh.widget.ViewFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** The start: the launcher, the splash, the guide, the home screen; each screen saved to target/screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void firstOpenGoesThroughTheGuideToTheHomeScreen() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        WelcomeActivity welcome = AppRun.start(launch);
        assertEquals("Version 1.0", ((TextView) welcome.findViewById(R.id.tv_version)).getText().toString());
        AppRun.save(welcome, "1-welcome");
        AppRun.idle(2000);

        GuideActivity guide = AppRun.next(welcome, GuideActivity.class);
        AppRun.save(guide, "2-guide");
        View startButton = guide.findViewById(R.id.btn_activity_guide_start);
        ViewFlow pages = guide.findViewById(R.id.viewflow_activity_guide);
        assertEquals(3, pages.getAdapter().getCount());
        for (int page = 0; page < 3; page++) {
            pages.setCurrentItem(page);
            AppRun.idle(500);
            assertEquals(page == 2 ? View.VISIBLE : View.INVISIBLE, startButton.getVisibility());
        }
        startButton.performClick();
        assertFalse(guide.getFirstOpen());

        MainActivity main = AppRun.next(guide, MainActivity.class);
        AppRun.waitUntil("the home screen's calls", () -> !main.isFinishing());
        AppRun.idle(1000);
        assertNotNull(main.findViewById(R.id.drawerlayout));
        AppRun.save(main, "3-main");
    }
}
