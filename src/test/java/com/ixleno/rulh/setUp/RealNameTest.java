/*
 * Takes a new user, made a bole straight through the server, through real-name authentication. It
 * then checks that the result shows in three places: the drawer's badge, the drawer's account name
 * and the credit centre's state.
 */
package com.ixleno.rulh.setUp;

import android.content.Intent;
import android.view.View;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.other.CreditActivity;
import com.ixleno.rulh.setUp.ui.RealNameAuthenticationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @Test
    public void afterRealNameTheDrawerAndTheCreditCentreShowTheUserAuthenticated() {
        String phone = LogIn.newUser("小王");
        // makeBole posts to the server with a token cut from the login reply, so no sign-up
        // screens are needed.
        Steps.makeBole(phone, LogIn.PASSWORD, "小王伯乐");
        MainActivity main = Steps.home(phone, LogIn.PASSWORD);
        assertEquals(View.GONE, main.findViewById(R.id.grzxshimingicon).getVisibility());
        RealNameAuthenticationActivity real = Steps.open(main, R.id.renzhengzhongxin, RealNameAuthenticationActivity.class);
        assertEquals("未认证", Steps.text(real, R.id.renzheng_state));
        Steps.type(real, R.id.humanName, "王五");
        Steps.type(real, R.id.humanIdcard, "61010319900101123X");
        Steps.tap(real, R.id.renzheng_tijiao);
        AppRun.waitUntil("the authentication", real::isFinishing);

        // A fresh MainActivity is started, so the checks below run against a home screen created
        // after the authentication finished.
        MainActivity home = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRun.waitUntil("the drawer's badge", () -> home.findViewById(R.id.grzxshimingicon).getVisibility() == View.VISIBLE);
        // The drawer is expected to show the authenticated real name, not the nickname given to
        // makeBole.
        assertEquals("王五", Steps.text(home, R.id.grzxzhanghao));
        CreditActivity credit = Steps.open(home, R.id.bole, CreditActivity.class);
        assertEquals("已认证", Steps.text(credit, R.id.renzheng_txt));
    }
}
