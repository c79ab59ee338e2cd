/*
 * Checks the rules behind the bole job hall by driving the app's screens under Robolectric and,
 * where the server enforces the same rule, by posting to it directly through json. Each test
 * creates fresh accounts with LogIn, reaches a logged-in home screen through BoleHallTest.home,
 * and moves between screens with AppRun, waiting on toasts, dialogs or list contents. Some tests
 * write values such as credit or work area into the shared "setting" preferences, and they commit
 * them before opening or clicking the screen that reads them. The local helpers wrap walks that
 * recur: sorting one hall tab, opening the total ranking filtered to one name, and opening a
 * bole's page and pressing its request button.
 */
package com.ixleno.rulh.bolebecome;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.bolebecome.ui.BoleBecomeAvtivity;
import com.ixleno.rulh.bolebecome.ui.BoleJ_JobDetailsActivity;
import com.ixleno.rulh.bolebecome.ui.BoleListActivity;
import com.ixleno.rulh.bolebecome.ui.BolePJobDetailsActivity;
import com.ixleno.rulh.bolebecome.ui.BoleRankActivity;
import com.ixleno.rulh.bolebecome.ui.BoleRankDetilsActivity;
import com.ixleno.rulh.bolebecome.ui.BoleRecommendActivity;
import com.ixleno.rulh.bolebecome.ui.BoleToHelpActivity;
import com.ixleno.rulh.bolebecome.ui.fragment.BoleFragmentJ;
import com.ixleno.rulh.bolebecome.ui.fragment.BoleFragmentP;
import com.ixleno.rulh.bolebecome.ui.fragment.RankAllFragment;
import com.ixleno.rulh.bolemy.ui.BoleMyActivity;
import com.ixleno.rulh.bolemy.ui.BoleUpImaActivity;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.login.ui.LoginPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static com.ixleno.rulh.bolebecome.BoleHallTest.fragment;
import static com.ixleno.rulh.bolebecome.BoleHallTest.hall;
import static com.ixleno.rulh.bolebecome.BoleHallTest.home;
import static com.ixleno.rulh.bolebecome.BoleHallTest.textIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules that the bole-hall jobs rest on: who may recommend, sorts, likes, becoming a bole, help requests, cards. */
@RunWith(RobolectricTestRunner.class)
public class BoleHallRulesTest {

    /**
     * Posts body to path under the token of the account for phone and returns the reply as text;
     * callers search it for a "state" value or for expected names.
     */
    static String json(String path, String phone, String body) {
        return LogIn.post(path, LogIn.token(phone), body);
    }

    /** A trainee bole gets the upgrade prompt on an urgent job, and the server refuses it too; ordinary jobs are open to it. */
    @Test
    public void traineeMayRecommendOnlyOrdinaryJobs() {
        // The fresh bole is expected to be at trainee level, as the message asserted below
        // requires.
        String phone = LogIn.newBole("见习甲");
        MainActivity main = home(phone);
        main.findViewById(R.id.jizhao).performClick();
        BoleListActivity hall = AppRun.next(main, BoleListActivity.class);
        // This hall is reached through the jizhao entry, so the list read is the BoleFragmentJ one
        // rather than the P tab used elsewhere.
        ListView list = fragment(hall, BoleFragmentJ.class).getView().findViewById(R.id.quanzhi_listView);
        // Row 0 is clicked next, so the list must hold at least one row first.
        Boles.rows(list, 1);
        AppRun.pause();
        Boles.row(list, 0).findViewById(R.id.layout).performClick();
        BoleJ_JobDetailsActivity job = AppRun.next(hall, BoleJ_JobDetailsActivity.class);
        AppRun.pause();
        job.findViewById(R.id.kuaisu).performClick();
        // The refusal comes as both a toast and a dialog, and the rules popup that normally
        // precedes a recommendation is never created.
        assertEquals("您当前为见习伯乐,请提升等级后推荐此职位", ShadowToast.getTextOfLatestToast());
        assertTrue(textIn(AppRun.dialog(), "见习伯乐"));
        assertTrue(job.mPopupWindowsss == null);

        // The server applies the same rule: jobs 503 and 508 answer state 7 for this trainee,
        // while the ordinary job 501 answers state 0.
        assertTrue(json("/recommend/fast/validate", phone, "{\"jobId\":\"503\"}").contains("\"state\":\"7\""));
        assertTrue(json("/recommend/fast/validate", phone, "{\"jobId\":\"508\"}").contains("\"state\":\"7\""));
        assertTrue(json("/recommend/fast/validate", phone, "{\"jobId\":\"501\"}").contains("\"state\":\"0\""));
    }

    /** Credit 40 stops recommending with the credit message; 41 reaches the rules popup. */
    @Test
    public void creditAboveFortyIsNeeded() {
        MainActivity main = home(LogIn.newBole("信用乙"));
        // Credit is read from the "setting" preferences as a string; 40 is the boundary case, and
        // its refusal shows that the rule needs more than 40, not 40 or more.
        main.getSharedPreferences("setting", 0).edit().putString("boleCredit", "40").commit();
        BolePJobDetailsActivity job = BoleHallTest.firstPJob(hall(main));
        AppRun.pause();
        job.findViewById(R.id.kuaisu).performClick();
        assertTrue(textIn(AppRun.dialog(), "您的信用分过低"));
        assertTrue(job.mPopupWindowsss == null);

        // Raising the value to 41 without reopening the screen is enough for the next click to
        // pass, so the credit is checked when the button is pressed, not when the screen opens.
        job.getSharedPreferences("setting", 0).edit().putString("boleCredit", "41").commit();
        AppRun.pause();
        job.findViewById(R.id.kuaisu).performClick();
        AppRun.waitUntil("the rules popup", () -> job.mPopupWindowsss != null && job.mPopupWindowsss.isShowing());
    }

    /**
     * Clicks a sort tab and waits until that tab's own list has more than one row, with row 0's
     * field containing first and the last row's field containing last. Contains rather than equals
     * lets a value match part of a longer text, e.g. "15000" inside a pay of "10000~15000".
     */
    static void sort(BoleFragmentP p, int tab, int listId, String first, String last, int field) {
        AppRun.pause();
        p.getView().findViewById(tab).performClick();
        ListView list = p.getView().findViewById(listId);
        AppRun.waitUntil("the sort", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1
                && Boles.text(Boles.row(list, 0), field).contains(first)
                && Boles.text(Boles.row(list, list.getAdapter().getCount() - 1), field).contains(last));
    }

    /** The four sorts of the hall: newest, nearest to the chosen area, best paid, best rated company; and a refresh. */
    @Test
    public void hallSorts() {
        MainActivity main = home(LogIn.newBole("排序丙"));
        // The nearest sort measures from this work area, so it is written before the hall opens;
        // the distance sort below then expects 雁塔区 rows first and 灞桥区 rows last.
        main.getSharedPreferences("setting", 0).edit().putString("WorkAreaActivity", "雁塔区").commit();
        BoleListActivity hall = hall(main);
        BoleFragmentP p = fragment(hall, BoleFragmentP.class);
        ListView overall = p.getView().findViewById(R.id.quanzhi_listView);
        // The default tab sorts newest first, so fixed job titles from the test data must sit at
        // the top and at the bottom.
        AppRun.waitUntil("the newest first", () -> overall.getAdapter() != null && overall.getAdapter().getCount() > 1
                && "餐厅服务员".equals(Boles.text(Boles.row(overall, 0), R.id.qzlbzhiwei))
                && "烧腊师".equals(Boles.text(Boles.row(overall, overall.getAdapter().getCount() - 1), R.id.qzlbzhiwei)));
        sort(p, R.id.juli, R.id.juli_listView, "雁塔区", "灞桥区", R.id.qzlbyaoqiu);
        // Pay and rating both run from high to low: 15000 falls in the first row's pay range and
        // 4500 in the last, and ratings go from 9.2 down to 7.9.
        sort(p, R.id.xinzi, R.id.xinxi_listView, "15000", "4500", R.id.qzlbxinzi);
        sort(p, R.id.pingfen, R.id.pingfen_listView, "9.2", "7.9", R.id.qzlbfenzhi);

        // Pulls the rating tab's refresh layout; afterwards the list must again hold more than one
        // row.
        Boles.pull(p.getView().findViewById(R.id.refresh_pingfen), true);
        AppRun.waitUntil("the refresh", () -> ((ListView) p.getView().findViewById(R.id.pingfen_listView)).getAdapter().getCount() > 1);
    }

    /**
     * Searches the rows in order by their rankName text and fails the test with an AssertionError
     * naming the missing entry instead of returning null.
     */
    static View rowOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = Boles.row(list, i);
            if (name.equals(Boles.text(row, R.id.rankName))) {
                return row;
            }
        }
        throw new AssertionError("no " + name);
    }

    /**
     * Opens the ranking from the home screen, switches to the total tab, waits for five rows, then
     * searches with the keyboard's send action and waits for exactly one row. The search name must
     * therefore match a single bole, or the wait for one row cannot succeed.
     */
    static ListView totalRanking(MainActivity main, String search) {
        AppRun.pause();
        main.findViewById(R.id.shouyeqzbg3).performClick();
        BoleRankActivity rank = AppRun.next(main, BoleRankActivity.class);
        AppRun.pause();
        rank.findViewById(R.id.text_all).performClick();
        AppRun.idle(100);
        RankAllFragment all = fragment(rank, RankAllFragment.class);
        ListView total = all.getView().findViewById(R.id.rank_listview_all);
        Boles.rows(total, 5);
        EditText box = all.getView().findViewById(R.id.seachName);
        box.setText(search);
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppRun.waitUntil("the search", () -> total.getAdapter().getCount() == 1);
        return total;
    }

    /** A like is one user's: it stays after reloading, shows to others only in the count, and goes with the unlike. */
    @Test
    public void likesAreKeptPerUser() {
        String a = LogIn.newUser("点赞甲");
        String b = LogIn.newUser("点赞乙");
        ListView list = totalRanking(home(a), "周红");
        // The count before liking; the checks below compare against before + 1 after the like and
        // before again after the unlike.
        int before = Integer.parseInt(Boles.text(Boles.row(list, 0), R.id.rankCbnum));
        AppRun.pause();
        Boles.row(list, 0).findViewById(R.id.rankCb).performClick();
        AppRun.waitUntil("the like", () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));

        // Every totalRanking call opens a new ranking screen, so the checked state and the count
        // come from a fresh load, not from the row that was clicked.
        View again = Boles.row(totalRanking(home(a), "周红"), 0);
        assertTrue(((CheckBox) again.findViewById(R.id.rankCb)).isChecked());
        assertEquals(String.valueOf(before + 1), Boles.text(again, R.id.rankCbnum));
        // The second user sees the raised count but an unchecked box, which shows the checked
        // state belongs to one user.
        ListView other = totalRanking(home(b), "周红");
        View seen = Boles.row(other, 0);
        assertFalse(((CheckBox) seen.findViewById(R.id.rankCb)).isChecked());
        assertEquals(String.valueOf(before + 1), Boles.text(seen, R.id.rankCbnum));

        ListView mine = totalRanking(home(a), "周红");
        AppRun.pause();
        Boles.row(mine, 0).findViewById(R.id.rankCb).performClick();
        AppRun.waitUntil("the unlike", () -> "已取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(String.valueOf(before), Boles.text(Boles.row(totalRanking(home(a), "周红"), 0), R.id.rankCbnum));
    }

    /** The week ranking counts this week's recommendations, the total ranking all of them. */
    @Test
    public void weekAndTotalRankingsCountDifferently() {
        String phone = LogIn.newBole("本周之星");
        // Three quick recommendations, each on a different job, so both rankings should credit
        // this bole with 3.
        Boles.quick(phone, "501", "周一", "13711110011");
        Boles.quick(phone, "502", "周二", "13711110012");
        Boles.quick(phone, "504", "周三", "13711110013");
        MainActivity main = home(phone);
        main.findViewById(R.id.shouyeqzbg3).performClick();
        BoleRankActivity rank = AppRun.next(main, BoleRankActivity.class);
        // The week list is the fragment placed in fr_rank when the ranking opens; the total tab is
        // not touched here.
        ListView week = rank.getSupportFragmentManager().findFragmentById(R.id.fr_rank).getView().findViewById(R.id.rank_listview_all);
        Boles.rows(week, 5);
        // last starts at Integer.MAX_VALUE so the first row always passes; counts may then stay
        // equal or fall but never rise, e.g. 45, 12, 12, 3 passes while 12 followed by 13 fails.
        int last = Integer.MAX_VALUE;
        boolean seen = false;
        for (int i = 0; i < week.getAdapter().getCount(); i++) {
            View row = Boles.row(week, i);
            // Strips every non-digit, so "推荐过 3 人" becomes 3.
            int n = Integer.parseInt(Boles.text(row, R.id.rankNum).replaceAll("\\D", ""));
            assertTrue("week ranking out of order at " + i, n <= last);
            last = n;
            if ("本周之星".equals(Boles.text(row, R.id.rankName))) {
                seen = true;
                assertEquals("推荐过 3 人", Boles.text(row, R.id.rankNum));
            }
        }
        // If the new bole is not among the rows shown, the check still passes when the smallest
        // shown count is at least 3, because a descending list with last ≥ 3 leaves room for the
        // bole below the rows shown.
        assertTrue(seen || last >= 3);

        ListView total = totalRanking(home(phone), "本周之星");
        assertEquals("推荐过 3 人", Boles.text(Boles.row(total, 0), R.id.rankNum));
    }

    /** Continue on the intro: to log-in when logged out, to the bole home for a bole; a first add needs an avatar and happens once. */
    @Test
    public void becomingABoleRules() {
        // Started straight from an Intent with no account logged in, so continuing must prompt for
        // log-in and open the password log-in screen.
        BoleBecomeAvtivity out = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), BoleBecomeAvtivity.class));
        out.findViewById(R.id.tonext).performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginPasswordActivity.class.getName(), AppRun.nextIntent(out).getComponent().getClassName());

        String phone = LogIn.newUser("未选头像");
        MainActivity main = home(phone);
        // Before the card screen, the server answers state 4 when asked for this user's bole.
        assertTrue(LogIn.post("/person/bole/getbole", LogIn.token(phone), "humanId=0").contains("\"state\":\"4\""));
        main.findViewById(R.id.tobeBole).performClick();
        BoleBecomeAvtivity intro = AppRun.next(main, BoleBecomeAvtivity.class);
        intro.findViewById(R.id.tonext).performClick();
        BoleUpImaActivity card = AppRun.next(intro, BoleUpImaActivity.class);
        ((EditText) card.findViewById(R.id.edit_name)).setText("未选头像");
        // A name without an avatar is refused with a toast, and the card screen stays open.
        card.findViewById(R.id.tonext).performClick();
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        assertFalse(card.isFinishing());

        String bole = LogIn.newBole("已是伯乐");
        // Escapes +, / and = in the avatar string for the form body, where a raw + would decode as
        // a space; the server still refuses, because this account is already a bole.
        assertTrue(LogIn.post("/person/bole/fistadd", LogIn.token(bole), "imageStr=" + LogIn.AVATAR.replace("+", "%2B").replace("/", "%2F").replace("=", "%3D")
                + "&imageName=a.png&boleName=x").contains("您已经是伯乐了"));
        MainActivity boleHome = home(bole);
        // For an existing bole, both the home entry and the intro's continue button lead to
        // BoleMyActivity instead of the card screen.
        boleHome.findViewById(R.id.tobeBole).performClick();
        assertEquals(BoleMyActivity.class.getName(), AppRun.nextIntent(boleHome).getComponent().getClassName());
        BoleBecomeAvtivity again = AppRun.start(new Intent(boleHome, BoleBecomeAvtivity.class));
        again.findViewById(R.id.tonext).performClick();
        assertEquals(BoleMyActivity.class.getName(), AppRun.nextIntent(again).getComponent().getClassName());
    }

    static BoleRankDetilsActivity bolePage(MainActivity main, String boleId) {
        // Opens a bole's page by id, waits for the name field to fill as the sign that the profile
        // has loaded, then presses the request button; callers check the outcome themselves.
        BoleRankDetilsActivity page = AppRun.start(new Intent(main, BoleRankDetilsActivity.class).putExtra("boleId", boleId));
        AppRun.waitUntil("the profile", () -> ((TextView) page.findViewById(R.id.miming_company_name)).getText().length() > 0);
        AppRun.pause();
        page.findViewById(R.id.nextBtn).performClick();
        return page;
    }

    /** One pending request per bole; none to oneself; a user without a name is sent to the resume first. */
    @Test
    public void helpRequestRules() {
        MainActivity main = home(LogIn.newUser("帮找丁"));
        bolePage(main, "103");
        // The first request to bole 103 succeeds; the second from the same user gets the
        // already-sent toast, and the page stays open.
        AppRun.waitUntil("the request", () -> textIn(AppRun.dialog(), "帮找请求已发送"));
        BoleRankDetilsActivity twice = bolePage(main, "103");
        AppRun.waitUntil("the refusal", () -> "您已向该伯乐发送过帮找请求".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(twice.isFinishing());

        String bole = LogIn.newBole("自荐伯乐");
        MainActivity boleHome = home(bole);
        // The bole's own id is taken from the preferences written at log-in, so the request is
        // aimed at the requester itself.
        String boleId = boleHome.getSharedPreferences("setting", 0).getString("boleId", "");
        bolePage(boleHome, boleId);
        AppRun.waitUntil("the refusal", () -> "不能向自己发送帮找请求".equals(ShadowToast.getTextOfLatestToast()));

        // a user who has not filled in a name yet (first log-in steps not done)
        String phone = LogIn.newPhone();
        // Registers an account straight through the server, first requesting a code and then
        // registering with it, so the step that sets a name is never done.
        LogIn.post("/loginuser/code/get", "{}", "userName=" + phone);
        LogIn.post("/loginuser/human/register/user", "{}", "userName=" + phone + "&password=" + LogIn.PASSWORD
                + "&verifyCode=" + LogIn.smsCode(phone) + "&pUserCode=100001&userType=0");
        // A help request from that nameless account answers state 4.
        assertTrue(LogIn.post("/person/job/bole/help", LogIn.token(phone), "boleId=103").contains("\"state\":\"4\""));
    }

    /** No recommendation this week: nothing to exchange; two jobs recommended: two card days, shown as the hall's expiry. */
    @Test
    public void exchangeFollowsThisWeeksJobs() {
        String idle = LogIn.newBole("闲伯乐");
        BoleRecommendActivity none = AppRun.start(new Intent(home(idle), BoleRecommendActivity.class));
        // A bole with no recommendation this week sees nothing recommended, nothing exchangeable
        // and zero card days exchanged.
        AppRun.waitUntil("the exchange", () -> "本周尚未推荐职位".equals(((TextView) none.findViewById(R.id.boleWeekNum)).getText().toString()));
        assertEquals("暂不可兑换", ((TextView) none.findViewById(R.id.isbole)).getText().toString());
        assertEquals("本周已兑换0天推荐卡", ((TextView) none.findViewById(R.id.boleWeekData)).getText().toString());

        String busy = LogIn.newBole("忙伯乐");
        // Three recommendations but only two distinct jobs (501 once, 507 twice); the exchange
        // counts jobs, so it expects 2 jobs and 2 card days.
        Boles.quick(busy, "501", "卡一", "13711110021");
        Boles.quick(busy, "507", "卡二", "13711110022");
        Boles.quick(busy, "507", "卡三", "13711110023");
        MainActivity main = home(busy);
        BoleRecommendActivity card = AppRun.start(new Intent(main, BoleRecommendActivity.class));
        AppRun.waitUntil("the exchange", () -> "已自动兑换".equals(((TextView) card.findViewById(R.id.isbole)).getText().toString()));
        assertEquals("本周已推荐2个职位", ((TextView) card.findViewById(R.id.boleWeekNum)).getText().toString());
        assertEquals("本周已兑换2天推荐卡", ((TextView) card.findViewById(R.id.boleWeekData)).getText().toString());

        // The expected expiry is tomorrow, formatted with a zero-padded month and day so that
        // month 7 prints as 07; the P tab's top text must match it exactly.
        LocalDate end = LocalDate.now().plusDays(1);
        String shown = String.format("您的无限推荐卡到期日期：%d年%02d月%02d日", end.getYear(), end.getMonthValue(), end.getDayOfMonth());
        TextView top = fragment(hall(main), BoleFragmentP.class).getView().findViewById(R.id.top);
        AppRun.waitUntil("the expiry", () -> shown.equals(top.getText().toString()));
    }

    /** The quick-recommend form refuses a missing resume, a wrong phone and an unconfirmed match before sending. */
    @Test
    public void quickFormChecks() {
        // The form checks in a fixed order: resume, then phone, then the match box. Each step
        // below fixes one item and expects the next refusal.
        BoleToHelpActivity form = BoleHallTest.quickForm(home(LogIn.newBole("表单伯乐")));
        ((EditText) form.findViewById(R.id.jbxxbjzhang)).setText("丁候选");
        AppRun.pause();
        form.findViewById(R.id.jbxxbjzhangxingbie).performClick();
        AppRun.tap(AppRun.dialog(), "女");
        ((EditText) form.findViewById(R.id.jbxxbjshengri)).setText("1999年01月01日");
        TextView education = form.findViewById(R.id.jbxxbjbenke);
        // The education picker is retried inside the wait, opening and confirming each time, until
        // a choice lands in the field.
        AppRun.waitUntil("the education list", () -> {
            AppRun.pause();
            form.findViewById(R.id.benke).performClick();
            AppRun.dialog().findViewById(R.id.btOk).performClick();
            return !education.getText().toString().isEmpty();
        });
        ((EditText) form.findViewById(R.id.jbxxbjxingming)).setText("2020年07月01日");
        AppRun.pause();
        form.findViewById(R.id.jbxxbjanniu).performClick();
        assertEquals("请上传简历", ShadowToast.getTextOfLatestToast());
        AppRun.pause();
        form.findViewById(R.id.jianli_rel).performClick();
        // -1 is Activity.RESULT_OK; the resume path names no real file, and the refusals below are
        // all reached without it being read.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, -1,
                new Intent().putExtra("resumeName", "a.pdf").putExtra("resumePath", "/nonexistent/a.pdf"));
        ((EditText) form.findViewById(R.id.phone_ed)).setText("12345");
        AppRun.pause();
        form.findViewById(R.id.jbxxbjanniu).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.phone_ed)).setText("13712340000");
        AppRun.pause();
        form.findViewById(R.id.jbxxbjanniu).performClick();
        assertEquals("请确认推荐的简历和职位是否相符", ShadowToast.getTextOfLatestToast());
    }

    /** A bole's candidates are its own: another bole can neither list nor delete them. */
    @Test
    public void helpRecordsAreTheBolesOwn() {
        String a = LogIn.newBole("记录甲");
        String b = LogIn.newBole("记录乙");
        Boles.quick(a, "504", "甲的人", "13711110031");
        // Page 1, ten per page, empty search: the first page of the account's records.
        String listA = json("/bole-information/help-record", a, "{\"current\":1,\"size\":10,\"seachName\":\"\"}");
        assertTrue(listA.contains("甲的人"));
        // Cuts out the first id value, starting just past the six-character "id":" marker and
        // ending at the next quote; for {"id":"77",...} it yields 77.
        String id = listA.substring(listA.indexOf("\"id\":\"") + 6, listA.indexOf('"', listA.indexOf("\"id\":\"") + 6));
        assertFalse(json("/bole-information/help-record", b, "{\"current\":1,\"size\":10,\"seachName\":\"\"}").contains("甲的人"));
        // A delete by another bole answers state 4, and the owner's list still contains the
        // candidate afterwards.
        assertTrue(json("/bole-information/help-record/delete", b, "{\"id\":\"" + id + "\"}").contains("\"state\":\"4\""));
        assertTrue(json("/bole-information/help-record", a, "{\"current\":1,\"size\":10,\"seachName\":\"\"}").contains("甲的人"));
    }

    /** The other two ways of recommending: the link to a WeChat friend (editable text), and from my talent pool. */
    @Test
    public void otherWaysOfRecommending() {
        MainActivity main = home(LogIn.newBole("分享伯乐"));
        BolePJobDetailsActivity job = BoleHallTest.firstPJob(hall(main));
        BoleHallTest.recommendSheet(job);
        AppRun.tap(AppRun.dialog(), "分享微信好友");
        // The WeChat choice opens a popup window with editable text that starts with the pay line;
        // pressing share without WeChat installed ends in the install toast.
        android.widget.PopupWindow edit = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(((TextView) edit.getContentView().findViewById(R.id.edit_content)).getText().toString().startsWith("薪资:"));
        edit.getContentView().findViewById(R.id.edit_share).performClick();
        assertEquals("您还没有安装微信，请先安装微信客户端", ShadowToast.getTextOfLatestToast());

        BoleHallTest.recommendSheet(job);
        AppRun.tap(AppRun.dialog(), "从人才宝库添加");
        // Choosing the talent pool writes 立即推荐 under Bole_Jianli, starts PersonnelListActivity and
        // finishes the job screen.
        assertEquals("立即推荐", job.getSharedPreferences("setting", 0).getString("Bole_Jianli", ""));
        assertEquals(com.ixleno.rulh.bolemy.ui.PersonnelListActivity.class.getName(),
                AppRun.nextIntent(job).getComponent().getClassName());
        assertTrue(job.isFinishing());
    }
}
