/*
 * Robolectric tests of the start-up path, from the launcher intent through WelcomeActivity and the
 * three-page GuideActivity to MainActivity. Native graphics mode lets AppRun.save record each
 * screen as drawn. The firstOpen flag in the userInfo preferences decides whether the splash leads
 * to the guide or straight to the home screen. Two tests change process-wide state (the proxy port
 * properties and the security manager) and restore it in finally blocks.
 */
package com.ixleno.rulh;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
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
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The start: the launcher, the splash, the guide, the home screen; each screen saved to target/screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void firstOpenGoesThroughTheGuideToTheHomeScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest, so this also checks that WelcomeActivity is
        // the launcher screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        WelcomeActivity welcome = AppRun.start(launch);
        assertEquals("Version 1.0", ((TextView) welcome.findViewById(R.id.tv_version)).getText().toString());
        AppRun.save(welcome, "1-welcome");
        // Two seconds of idle time let the splash move on by itself.
        AppRun.idle(2000);

        GuideActivity guide = AppRun.next(welcome, GuideActivity.class);
        AppRun.save(guide, "2-guide");
        View startButton = guide.findViewById(R.id.btn_activity_guide_start);
        ViewFlow pages = guide.findViewById(R.id.viewflow_activity_guide);
        assertEquals(3, pages.getAdapter().getCount());
        // The start button is visible only on the last of the three pages.
        for (int page = 0; page < 3; page++) {
            pages.setCurrentItem(page);
            AppRun.idle(500);
            assertEquals(page == 2 ? View.VISIBLE : View.INVISIBLE, startButton.getVisibility());
        }
        startButton.performClick();
        // Starting clears the first-open flag, so the next launch skips the guide.
        assertFalse(guide.getFirstOpen());

        MainActivity main = AppRun.next(guide, MainActivity.class);
        AppRun.waitUntil("the home screen's calls", () -> !main.isFinishing());
        AppRun.idle(1000);
        assertNotNull(main.findViewById(R.id.drawerlayout));
        AppRun.save(main, "3-main");
    }

    @Test
    public void aLaterOpenGoesStraightToTheHomeScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // A stored false first-open flag sends the splash straight to the home screen.
        app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putBoolean("firstOpen", false).commit();
        WelcomeActivity welcome = AppRun.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        AppRun.idle(2000);
        AppRun.next(welcome, MainActivity.class);
    }

    @Test
    public void withNoServerTheHomeScreenStaysUpLoggedOut() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("setting", Context.MODE_PRIVATE);
        // A stored log-in makes MainActivity request the profile when it starts.
        prefs.edit().putString("humanId", "2").putBoolean("Login", true).commit();
        String http = System.getProperty("http.proxyPort");
        String https = System.getProperty("https.proxyPort");
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so connections to it are refused.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Pointing both proxy ports at the closed port makes the profile call fail to connect.
        System.setProperty("http.proxyPort", String.valueOf(closed));
        System.setProperty("https.proxyPort", String.valueOf(closed));
        try {
            MainActivity main = AppRun.start(new Intent(app, MainActivity.class));
            // The failed call still logs out locally, and the screen stays open.
            AppRun.waitUntil("the failed profile call", () -> !prefs.getBoolean("Login", true));
            assertFalse(main.isFinishing());
            assertTrue(prefs.getBoolean("OUT", false));
            assertEquals("", prefs.getString("humanId", null));
        } finally {
            // The original ports are restored even when an assertion fails.
            System.setProperty("http.proxyPort", http);
            System.setProperty("https.proxyPort", https);
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsClosesTheAppsScreens() {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = AppRun.start(new Intent(app, MainActivity.class));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only warns with a toast.
        main.dispatchKeyEvent(back);
        assertEquals("再按一次返回键将退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Turns System.exit into a SecurityException whose message holds the status.
        // checkPermission allows everything else, including removing this manager in the finally
        // block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // A second press within two seconds exits with status 0.
            main.dispatchKeyEvent(back);
            fail("the app did not exit");
        } catch (SecurityException exited) {
            assertEquals("exit 0", exited.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // The activity is already finishing when the exit call is reached.
        assertTrue(main.isFinishing());
    }
}
