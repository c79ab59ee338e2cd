/*
 * Drives the seeded user's bole home through four screens: the commission lists, the
 * recommendation tabs, a recommendation's progress screen and the anonymous evaluation. Each test
 * checks what those screens show and which intents they start. Each test starts from
 * BoleSteps.seeded, which logs in and waits for the bole home, then moves from screen to screen
 * with AppRun.next. List rows are read by building them from the adapter through BoleSteps.rows
 * and row. The lists fill after a delay, so every read waits for its data first. AppRun.pause
 * comes before any click made with performClick directly, while BoleSteps.tap pauses by itself.
 * The expected names, counts and ids are data already held by the server for the seeded user, and
 * the evaluation test changes that data.
 */
package com.ixleno.rulh.bolemy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cjj.MaterialRefreshLayout;
import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.R;
import com.ixleno.rulh.bolemy.ui.BoleAnonymousEvaluationActivity;
import com.ixleno.rulh.bolemy.ui.BoleMoneyActivity;
import com.ixleno.rulh.bolemy.ui.BoleMyActivity;
import com.ixleno.rulh.bolemy.ui.BoleMyRecommendActivity;
import com.ixleno.rulh.bolemy.ui.BoleSpeedDetilsActivity;
import com.ixleno.rulh.bolemy.ui.fragment.BoleMoneyFinishFragment;
import com.ixleno.rulh.bolemy.ui.fragment.BoleMoneyIngFragment;
import com.ixleno.rulh.bolemy.ui.fragment.BoleRecomActivity;
import com.ixleno.rulh.bolemy.ui.fragment.BoleRecomDaiFragment;
import com.ixleno.rulh.bolemy.ui.fragment.BoleRecomFinishFragment;
import com.ixleno.rulh.bolemy.ui.fragment.BoleRecomIngFragment;
import com.ixleno.rulh.news.ui.ComplaintActivity;
import com.ixleno.rulh.publicinterface.view.CompanyDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ixleno.rulh.bolemy.BoleSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My commissions, my recommendations, their progress and the evaluation. */
@RunWith(RobolectricTestRunner.class)
public class BoleMyProgressTest {

    /**
     * Every commission and recommendation tab keeps its list under this one id, so one helper
     * serves them all. getView is null until the fragment has created its view, so call this only
     * on a fragment already shown.
     */
    static ListView list(Fragment f) {
        return f.getView().findViewById(R.id.rank_listview_all);
    }

    /** The recommendations screen from the bole home, and its first page (pending / in progress / finished). */
    static BoleMyRecommendActivity recommendations(BoleMyActivity home) {
        BoleSteps.tap(home, R.id.myRecom);
        BoleRecomActivity screen = AppRun.next(home, BoleRecomActivity.class);
        // The recommendations page is looked up among the fragments of BoleRecomActivity. The tab
        // fragments live in that page's child fragment manager, which is why the tests query
        // page.getChildFragmentManager rather than the activity's.
        return BoleSteps.fragment(screen, BoleMyRecommendActivity.class);
    }

    /** My commissions, unpaid and paid, with pull-to-refresh and load-more. */
    @Test
    public void myCommissionsUnpaidAndPaid() {
        BoleMyActivity home = BoleSteps.seeded();
        BoleSteps.tap(home, R.id.money_ing);
        BoleMoneyActivity money = AppRun.next(home, BoleMoneyActivity.class);
        // The unpaid tab is the one shown when the commission screen opens, so its fragment can be
        // looked up before any tab is tapped.
        ListView unpaid = list(BoleSteps.fragment(money, BoleMoneyIngFragment.class));
        BoleSteps.rows(unpaid, 1);
        // row(list, text) builds each row view from the adapter and matches the text against the
        // concatenation of all TextViews in it. The row need not be scrolled into view.
        View row = BoleSteps.row(unpaid, "孙浩");
        assertEquals("500", text(row, R.id.commission));
        assertEquals("27岁 | 大专 | 4年", text(row, R.id.qzlbgongsibiaozhu));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ji).getVisibility());

        // Switching tabs adds the paid fragment. The lookup on the next line throws an
        // AssertionError if it is not yet among the activity's fragments.
        BoleSteps.tap(money, R.id.lin_j);
        ListView paid = list(BoleSteps.fragment(money, BoleMoneyFinishFragment.class));
        BoleSteps.rows(paid, 2);
        View hunt = BoleSteps.row(paid, "周婷");
        assertEquals("共计获得5000元", text(hunt, R.id.wancheng_txt));
        assertEquals(View.VISIBLE, hunt.findViewById(R.id.lie).getVisibility());
        assertEquals("2500", text(hunt, R.id.tv3m));

        // pull to refresh keeps the two; load-more finds no more
        MaterialRefreshLayout refresh = (MaterialRefreshLayout) paid.getParent();
        refresh.autoRefresh();
        AppRun.idle(100);
        // 100 ms into the refresh the list is pushed down under the refresh header, so a positive
        // translationY shows that the refresh really started.
        assertTrue(paid.getTranslationY() > 0);
        // The refresh counts as done once the list slides back to translation 0. Each poll
        // advances the looper by 300 ms so the animation can finish.
        AppRun.waitUntil("the refresh", () -> {
            AppRun.idle(300);
            return paid.getTranslationY() == 0;
        });
        // Still two rows after the refresh: it reloads the first page instead of appending to it.
        assertEquals(2, paid.getAdapter().getCount());
        // Cleared so that an earlier toast cannot satisfy the wait for the empty-page toast.
        ShadowToast.reset();
        // Selecting the last row puts the list at its bottom, where an upward drag is taken as
        // load-more rather than refresh.
        paid.setSelection(1);
        AppRun.idle(100);
        // The finger goes from 20 px above the layout's bottom to 420 px above it. BoleSteps.drag
        // splits this into five moves of 80 px each.
        BoleSteps.drag(refresh, refresh.getHeight() - 20, refresh.getHeight() - 420);
        AppRun.waitUntil("the empty next page", () -> {
            AppRun.idle(100);
            return "暂无数据".equals(ShadowToast.getTextOfLatestToast());
        });
        // An empty next page leaves the two rows already loaded in place.
        assertEquals(2, paid.getAdapter().getCount());
    }

    /** My recommendations by tab, and a row's commission bar opens the interview invitation. */
    @Test
    public void myRecommendationsByTabAndTheInterviewInvitation() {
        BoleMyActivity home = BoleSteps.seeded();
        BoleMyRecommendActivity page = recommendations(home);
        // The pending tab is the page's first tab, so its fragment exists without a click.
        ListView pending = list(BoleSteps.fragment(page.getChildFragmentManager(), BoleRecomDaiFragment.class));
        BoleSteps.rows(pending, 2);
        assertEquals("【待接受】", text(BoleSteps.row(pending, "刘洋"), R.id.centerAudition));
        assertEquals("【已投递】", text(BoleSteps.row(pending, "陈静"), R.id.centerAudition));

        // The tab click goes through performClick directly, so the click guard's interval is
        // waited out here first.
        AppRun.pause();
        page.getView().findViewById(R.id.lin_p).performClick();
        ListView going = list(BoleSteps.fragment(page.getChildFragmentManager(), BoleRecomIngFragment.class));
        BoleSteps.rows(going, 2);
        assertEquals("【面试中】", text(BoleSteps.row(going, "赵敏"), R.id.centerAudition));
        View invited = BoleSteps.row(going, "王磊");
        assertEquals("【邀请面试】", text(invited, R.id.centerAudition));
        assertEquals(View.VISIBLE, invited.findViewById(R.id.dateDiff).getVisibility());
        assertEquals("面试邀请丨赏金:200元", text(invited, R.id.keyCommission));

        // The wait also requires inter_view_time in the latest dialog, so any other dialog that
        // appears first does not end it.
        invited.findViewById(R.id.keyCommission_).performClick();
        AppRun.waitUntil("the invitation", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.inter_view_time) != null);
        View dialog = AppRun.dialog();
        assertEquals("面试时间: 2026-12-22 14:00", text(dialog, R.id.inter_view_time));
        assertEquals("联系人: 刘敏-02988886666", text(dialog, R.id.inter_view_contacts));
        // Kept before the dialog's buttons are used, because AppRun.nextIntent reads the intents
        // started by this activity.
        BoleRecomActivity screen = (BoleRecomActivity) page.getActivity();
        AppRun.pause();
        dialog.findViewById(R.id.tocall).performClick();
        // The call button builds a tel: URI from the contact number shown in the dialog.
        assertEquals("tel:02988886666", AppRun.nextIntent(screen).getData().toString());
        AppRun.pause();
        // Navigation opens a second dialog, and a map choice is tapped by its label.
        dialog.findViewById(R.id.todaohang).performClick();
        AppRun.tap(AppRun.dialog(), "高德地图");

        AppRun.pause();
        // lin_j switches the page to its finished tab, which holds four rows for the seeded user.
        page.getView().findViewById(R.id.lin_j).performClick();
        ListView done = list(BoleSteps.fragment(page.getChildFragmentManager(), BoleRecomFinishFragment.class));
        BoleSteps.rows(done, 4);
        assertEquals("【已拒绝】", text(BoleSteps.row(done, "吴强"), R.id.centerAudition));
        assertEquals("【已成功】", text(BoleSteps.row(done, "周婷"), R.id.centerAudition));
        // the evaluation icons: 周婷's interview has been evaluated, 郑凯's waits for it
        assertEquals(R.mipmap.wdtjyipingjia, shadowOf(((android.widget.ImageView) BoleSteps.row(done, "周婷")
                .findViewById(R.id.pingjia)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.wdtjdaipingjia, shadowOf(((android.widget.ImageView) BoleSteps.row(done, "郑凯")
                .findViewById(R.id.pingjia)).getDrawable()).getCreatedFromResId());
    }

    /** The progress of a recommendation: stages, times, deadline countdown, call, company, complaint. */
    @Test
    public void aRecommendationsProgress() {
        BoleMyActivity home = BoleSteps.seeded();
        BoleMyRecommendActivity page = recommendations(home);
        AppRun.pause();
        page.getView().findViewById(R.id.lin_p).performClick();
        ListView going = list(BoleSteps.fragment(page.getChildFragmentManager(), BoleRecomIngFragment.class));
        BoleSteps.rows(going, 2);
        BoleRecomActivity screen = (BoleRecomActivity) page.getActivity();
        AppRun.pause();
        BoleSteps.row(going, "王磊").findViewById(R.id.layout).performClick();
        BoleSpeedDetilsActivity progress = AppRun.next(screen, BoleSpeedDetilsActivity.class);
        // The row hands the recommendation's id to the progress screen as the "centreId" extra.
        assertEquals("7203", progress.getIntent().getStringExtra("centreId"));
        // The progress screen loads after it starts, so the name field filling marks that the data
        // has arrived.
        AppRun.waitUntil("the progress", () -> !text(progress, R.id.qzlbgongsi32).isEmpty());
        assertEquals("王磊", text(progress, R.id.qzlbgongsi32));
        assertEquals("西安星辰软件有限公司", text(progress, R.id.enterName));
        assertEquals("招聘", text(progress, R.id.jobAttribute));
        // Each stage time must have the form two digits, dash, two digits, a space, then hours and
        // minutes as two digits each.
        for (int id : new int[]{R.id.time1, R.id.time2, R.id.time3}) {
            assertTrue(text(progress, id).matches("\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        }
        assertEquals(View.VISIBLE, progress.findViewById(R.id.dateDiff).getVisibility());
        // The countdown text is also the failure message, so a mismatch shows what was displayed.
        assertTrue(text(progress, R.id.csv3), text(progress, R.id.csv3).contains("1天"));

        BoleSteps.tap(progress, R.id.call);
        assertEquals("tel:13700007103", AppRun.nextIntent(progress).getData().toString());
        BoleSteps.tap(progress, R.id.togongsi);
        Intent company = AppRun.nextIntent(progress);
        assertEquals(CompanyDetailsActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("301", company.getStringExtra("enterId"));
        // Opening the company also stores jobAttribute "0" under the "setting" preferences, and
        // this read checks that write.
        assertEquals("0", progress.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("jobAttribute", ""));
        BoleSteps.tap(progress, R.id.tousu);
        Intent complaint = AppRun.nextIntent(progress);
        assertEquals(ComplaintActivity.class.getName(), complaint.getComponent().getClassName());
        // The complaint screen gets the same id the progress screen was opened with, under the key
        // "ComplaintsId".
        assertEquals("7203", complaint.getStringExtra("ComplaintsId"));

        // a push waiting for the candidate opens by its pushId
        AppRun.pause();
        // The recommendations page still exists under the progress screen, so its tabs can be
        // clicked again.
        page.getView().findViewById(R.id.lin_d).performClick();
        ListView pending = list(BoleSteps.fragment(page.getChildFragmentManager(), BoleRecomDaiFragment.class));
        BoleSteps.rows(pending, 2);
        AppRun.pause();
        BoleSteps.row(pending, "刘洋").findViewById(R.id.layout).performClick();
        BoleSpeedDetilsActivity push = AppRun.next(screen, BoleSpeedDetilsActivity.class);
        AppRun.waitUntil("the push", () -> !text(push, R.id.qzlbgongsi32).isEmpty());
        // For a push the candidate has not yet accepted, the pending marker shows and the
        // evaluation button stays hidden.
        assertEquals(View.VISIBLE, push.findViewById(R.id.daijieshou).getVisibility());
        assertEquals(View.GONE, push.findViewById(R.id.tonext).getVisibility());
        assertEquals("Android开发工程师", text(push, R.id.qzxxxqbg22));
    }

    /** Evaluate an interview anonymously from its progress; afterwards it cannot be evaluated again. */
    @Test
    public void evaluateAnInterviewAnonymously() {
        BoleMyActivity home = BoleSteps.seeded();
        BoleMyRecommendActivity page = recommendations(home);
        AppRun.pause();
        page.getView().findViewById(R.id.lin_j).performClick();
        ListView done = list(BoleSteps.fragment(page.getChildFragmentManager(), BoleRecomFinishFragment.class));
        BoleSteps.rows(done, 4);
        BoleRecomActivity screen = (BoleRecomActivity) page.getActivity();
        AppRun.pause();
        // A finished row whose progress screen still offers the evaluation button.
        BoleSteps.row(done, "孙浩").findViewById(R.id.layout).performClick();
        BoleSpeedDetilsActivity progress = AppRun.next(screen, BoleSpeedDetilsActivity.class);
        AppRun.waitUntil("the progress", () -> !text(progress, R.id.qzlbgongsi32).isEmpty());
        assertEquals(View.VISIBLE, progress.findViewById(R.id.tonext).getVisibility());
        BoleSteps.tap(progress, R.id.tonext);
        BoleAnonymousEvaluationActivity rate = AppRun.next(progress, BoleAnonymousEvaluationActivity.class);
        // The evaluation screen loads the candidate after start, so the name filling marks that it
        // is ready.
        AppRun.waitUntil("the candidate", () -> !text(rate, R.id.miming_company_name).isEmpty());
        assertEquals("孙浩", text(rate, R.id.miming_company_name));
        assertEquals("27岁 | 4年", text(rate, R.id.miming_company_tixi));

        ((EditText) rate.findViewById(R.id.scoreDesc)).setText("面试安排及时，沟通顺畅");
        // The opinion set above is not blank, so the tap goes to the server instead of being
        // refused on the screen.
        BoleSteps.tap(rate, R.id.mspjanniu);
        // The wait needs the thanks dialog's own button, so only that dialog ends it.
        AppRun.waitUntil("the thanks", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.niming_qztdcgqianwang) != null);
        Dialog thanks = ShadowDialog.getLatestDialog();
        thanks.findViewById(R.id.niming_qztdcgqianwang).performClick();
        // The thanks button finishes the evaluation screen.
        assertTrue(rate.isFinishing());

        // A fresh progress screen is started so that its state comes from the server, not from the
        // screen shown before the evaluation.
        BoleSpeedDetilsActivity again = AppRun.start(new Intent(rate, BoleSpeedDetilsActivity.class).putExtra("centreId", "7205"));
        AppRun.waitUntil("the progress", () -> !text(again, R.id.qzlbgongsi32).isEmpty());
        assertEquals(View.GONE, again.findViewById(R.id.tonext).getVisibility());
    }
}
