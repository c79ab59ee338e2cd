/*
 * Tests the wallet: a withdrawal to the bound WeChat account, binding through a simulated WeChat
 * authorisation and unbinding, a frozen account, and refused amounts. A withdrawal must lower the
 * balance by its amount and appear first in the transactions. wallet() is the shared entry used
 * here and by TransactionsTest. It is called again after each change, so the assertions read a
 * newly opened wallet screen.
 */
package com.ixleno.rulh.wodeqianbao;

import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.ListView;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.setUp.Steps;
import com.ixleno.rulh.wodeqianbao.bean.Bindinglist;
import com.ixleno.rulh.wodeqianbao.ui.CashWithdrawalActivity;
import com.ixleno.rulh.wodeqianbao.ui.DetailsOfChangeActivity;
import com.ixleno.rulh.wodeqianbao.ui.MyWalletTActivity;
import com.ixleno.rulh.wodeqianbao.ui.WeChatBindingActivity;
import com.ixleno.rulh.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /** Opens the wallet from the drawer and waits for its balance. */
    static MyWalletTActivity wallet(MainActivity main) {
        MyWalletTActivity wallet = Steps.open(main, R.id.wodeqianbao, MyWalletTActivity.class);
        // Waiting for any text in yue makes later reads see the loaded balance rather than the
        // empty initial text.
        AppRun.waitUntil("the balance", () -> !Steps.text(wallet, R.id.yue).isEmpty());
        return wallet;
    }

    @Test
    public void aWithdrawalToTheBoundWeChatLowersTheBalance() {
        MainActivity main = Steps.home(LogIn.PHONE, LogIn.PASSWORD);
        MyWalletTActivity wallet = wallet(main);
        assertEquals("张三的微信 授权管理", Steps.text(wallet, R.id.wx));
        // BigDecimal keeps the decimals exact, so the later result can be compared as text; 12.50
        // minus 1 gives 11.50 with its scale kept.
        BigDecimal balance = new BigDecimal(Steps.text(wallet, R.id.yue));

        CashWithdrawalActivity cash = Steps.open(wallet, R.id.tixianbtn, CashWithdrawalActivity.class);
        assertEquals("提现到微信: 张三的微信", Steps.text(cash, R.id.wx_name));
        Steps.type(cash, R.id.money_et, "1.00");
        Steps.tap(cash, R.id.tixian);
        AppRun.waitUntil("the withdrawal", cash::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        // Reopened from main so the balance is read again after the withdrawal.
        MyWalletTActivity after = wallet(main);
        assertEquals(balance.subtract(BigDecimal.ONE).toPlainString(), Steps.text(after, R.id.yue));
        DetailsOfChangeActivity list = Steps.open(after, R.id.lingqianmingxi_wode, DetailsOfChangeActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.listView);
        AppRun.waitUntil("the transactions", () -> rows.getAdapter().getCount() > 0);
        Bindinglist.DataEntity.ContentEntity newest = (Bindinglist.DataEntity.ContentEntity) rows.getAdapter().getItem(0);
        assertEquals("提现", newest.getType());
        // The newest row leads the list and shows the withdrawn amount as a negative with two
        // decimals.
        assertEquals("-1.00", newest.getMoney());
    }

    @Test
    public void weChatsAuthorisationBindsTheWalletAndItCanBeUnbound() {
        String phone = LogIn.newUser("绑微信");
        MainActivity main = Steps.home(phone, LogIn.PASSWORD);
        MyWalletTActivity wallet = wallet(main);
        assertEquals("绑定微信钱包", Steps.text(wallet, R.id.wx));
        // A new user starts unbound with a zero balance.
        assertEquals("0.00", Steps.text(wallet, R.id.yue));

        // Registers a package named com.tencent.mm with one signature in Robolectric's package
        // manager, so WeChat looks installed when the bind row is tapped.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("0123456789abcdef")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // Nothing answers the authorisation request this tap sends, so the reply is built by hand
        // below.
        Steps.tap(wallet, R.id.wode);
        // WeChat answers the authorisation request by sending its response to the app's WXEntryActivity
        // through the SDK's channel, with its token extra.
        Application app = RuntimeEnvironment.getApplication();
        // errCode 0 marks success, and putting the phone in the code makes it unique for each new
        // user.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "auth" + phone;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        // The wrapping context reports com.tencent.mm as its package, so the message appears to
        // come from WeChat.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // send only asks to start the activity; Robolectric records that intent, and it is taken
        // here and launched through AppRun.
        Intent fromWeChat = shadowOf(app).getNextStartedActivity();
        fromWeChat.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        WXEntryActivity entry = AppRun.start(fromWeChat);
        // WXEntryActivity finishing marks that the response, and the binding it triggers, have
        // been handled.
        AppRun.waitUntil("the binding", entry::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        MyWalletTActivity bound = wallet(main);
        String name = Steps.text(bound, R.id.wx);
        // Only the start and end of the label are fixed, so the full label is passed as the
        // failure message.
        assertTrue(name, name.startsWith("微信用户") && name.endsWith(" 授权管理"));
        WeChatBindingActivity manage = Steps.open(bound, R.id.wode, WeChatBindingActivity.class);
        Steps.tap(manage, R.id.jiebang);
        // The unbind tap opens a confirmation dialog, and its positive button confirms.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.alert_btn_pos).performClick();
        AppRun.waitUntil("the unbinding", manage::isFinishing);
        // Reopening the wallet must show the unbound label again.
        assertEquals("绑定微信钱包", Steps.text(wallet(main), R.id.wx));
    }

    @Test
    public void aFrozenWalletShowsFrozenAndRefusesWithdrawal() {
        // This account's wallet is expected to be frozen, so the balance field shows a state
        // instead of a number.
        MainActivity main = Steps.home("13900000000", "inviter2024");
        MyWalletTActivity wallet = wallet(main);
        assertEquals("已冻结", Steps.text(wallet, R.id.yue));
        Steps.tap(wallet, R.id.tixianbtn);
        // The refusal toast is expected straight after the tap.
        assertEquals("账户已冻结", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreThanTheBalanceIsRefused() {
        MainActivity main = Steps.home(LogIn.PHONE, LogIn.PASSWORD);
        MyWalletTActivity wallet = wallet(main);
        String balance = Steps.text(wallet, R.id.yue);
        CashWithdrawalActivity cash = Steps.open(wallet, R.id.tixianbtn, CashWithdrawalActivity.class);
        // Tries three bad amounts: one cent over the balance (12.50 gives 12.51), zero, and a lone
        // dot; each must give the same toast, and the amount is the failure message.
        for (String money : new String[]{new BigDecimal(balance).add(new BigDecimal("0.01")).toPlainString(), "0", "."}) {
            Steps.type(cash, R.id.money_et, money);
            Steps.tap(cash, R.id.tixian);
            assertEquals(money, "提现金额不正确", ShadowToast.getTextOfLatestToast());
        }
        // After idling, the screen must still be open, and a reopened wallet must show the
        // unchanged balance.
        AppRun.idle(500);
        assertFalse(cash.isFinishing());
        assertEquals(balance, Steps.text(wallet(main), R.id.yue));
    }
}
