/*
 * Runs the main bole-hall journeys from a logged-in home screen under Robolectric: becoming a
 * bole, browsing and sorting the hall, job details, quick recommendation, the candidate history,
 * rankings, asking a bole for help and the weekly card exchange. The static helpers here are
 * shared with BoleHallRulesTest, so a change to them affects both test classes. Screens hand over
 * through started intents that AppRun picks up, and most pickers are skipped by feeding their
 * result back with Robolectric's receiveResult. Values that screens pass between each other travel
 * through the shared "setting" preferences, which some tests write directly.
 */
package com.ixleno.rulh.bolebecome;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.H5webview;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.bolebecome.ui.BoleBecomeAvtivity;
import com.ixleno.rulh.bolebecome.ui.BoleChoseWorkActivity;
import com.ixleno.rulh.bolebecome.ui.BoleHelpHistoryActivity;
import com.ixleno.rulh.bolebecome.ui.BoleJ_JobDetailsActivity;
import com.ixleno.rulh.bolebecome.ui.BoleL_JobDetailsActivity;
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
import com.ixleno.rulh.news.ui.FileUpActivity;
import com.ixleno.rulh.publicinterface.view.CompanyDetailsActivity;
import com.ixleno.rulh.publicinterface.view.JobSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bole-hall jobs, each run from the launcher's home screen as a user would. */
@RunWith(RobolectricTestRunner.class)
public class BoleHallTest {

    /** Logs in and waits until the home screen knows whether the user is a bole. */
    static MainActivity home(String phone) {
        MainActivity main = LogIn.as(phone, LogIn.PASSWORD);
        TextView shown = main.findViewById(R.id.shoujihao);
        // Waiting for the asterisks in the number view shows that the profile has loaded; callers
        // rely on this before reading or clicking views that depend on the profile, such as
        // tobeBole.
        AppRun.waitUntil("the profile", () -> shown.getText().toString().contains("****"));
        return main;
    }

    /**
     * Returns the first attached support fragment that is an instance of cls, subclasses included;
     * when none is attached it throws an AssertionError rather than returning null.
     */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The bole job hall on the P tab, as the home screen's 普招 entry opens it. */
    static BoleListActivity hall(MainActivity main) {
        AppRun.pause();
        main.findViewById(R.id.puzhao).performClick();
        return AppRun.next(main, BoleListActivity.class);
    }

    /** Opens the first job of the P tab. */
    static BolePJobDetailsActivity firstPJob(BoleListActivity hall) {
        ListView list = fragment(hall, BoleFragmentP.class).getView().findViewById(R.id.quanzhi_listView);
        Boles.rows(list, 1);
        AppRun.pause();
        // Clicks the row's all view, not the row itself; the job screen counts as ready once its
        // title text is non-empty.
        Boles.row(list, 0).findViewById(R.id.all).performClick();
        BolePJobDetailsActivity job = AppRun.next(hall, BolePJobDetailsActivity.class);
        TextView title = job.findViewById(R.id.pingmianshejishi);
        AppRun.waitUntil("the job", () -> title.getText().length() > 0);
        return job;
    }

    /** 快速推荐 → its rules popup → the way-of-recommending sheet; returns with the sheet showing. */
    static void recommendSheet(Activity job) {
        AppRun.pause();
        job.findViewById(R.id.kuaisu).performClick();
        // The popup is read through the mPopupWindowsss field of BaseActivity, so job must be a
        // BaseActivity or the cast throws; pressing guize_ok then shows the sheet that callers
        // tap.
        AppRun.waitUntil("the rules popup", () -> ((com.ixleno.rulh.base.BaseActivity) job).mPopupWindowsss != null
                && ((com.ixleno.rulh.base.BaseActivity) job).mPopupWindowsss.isShowing());
        ((com.ixleno.rulh.base.BaseActivity) job).mPopupWindowsss.getContentView().findViewById(R.id.guize_ok).performClick();
    }

    /**
     * Writes text as UTF-8 to a new temp file whose name ends with name, used as the suffix (e.g.
     * ".pdf"), and returns it; the file is not deleted here.
     */
    static File file(String name, String text) throws IOException {
        File f = File.createTempFile("bolehall", name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes("UTF-8"));
        }
        return f;
    }

    /** The intro, its agreement, the bole card's first add; then the drawer says 我是伯乐. */
    @Test
    public void becomeABole() throws IOException {
        String phone = LogIn.newUser("新伯乐");
        MainActivity main = home(phone);
        assertEquals("成为伯乐", ((TextView) main.findViewById(R.id.tobeBole)).getText().toString());
        main.findViewById(R.id.tobeBole).performClick();
        BoleBecomeAvtivity intro = AppRun.next(main, BoleBecomeAvtivity.class);
        intro.findViewById(R.id.toXieyi).performClick();
        Intent agreement = AppRun.nextIntent(intro);
        assertEquals(H5webview.class.getName(), agreement.getComponent().getClassName());
        // The agreement opens in H5webview, and the page at the given url must carry the agreement
        // heading.
        assertEquals("http://www.service.example/Xieyi/Xieyi.html", agreement.getStringExtra("url"));
        assertTrue(LogIn.page(agreement.getStringExtra("url")).contains("<h1>伯乐服务协议</h1>"));
        AppRun.pause();
        intro.findViewById(R.id.tonext).performClick();
        BoleUpImaActivity card = AppRun.next(intro, BoleUpImaActivity.class);

        // the avatar: picked from the gallery, cropped on the crop screen
        File png = File.createTempFile("avatar", ".png");
        // Writes a small 8×8 bitmap as a PNG to a temp file, which is returned to the card as the
        // gallery pick.
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        AppRun.pause();
        card.findViewById(R.id.ydy2touxiang).performClick();
        AppRun.tap(AppRun.dialog(), "从相册选择");
        // The gallery result must be delivered before the crop request exists, since the card only
        // starts cropping in response; the crop screen is then run for real and its result code
        // and intent are passed back to the card.
        Intent gallery = shadowOf(card).getNextStartedActivityForResult().intent;
        shadowOf(card).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        Intent cropping = shadowOf(card).getNextStartedActivityForResult().intent;
        Activity crop = AppRun.start(cropping);
        AppRun.tap(crop.getWindow().getDecorView(), "确定");
        shadowOf(card).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        ((EditText) card.findViewById(R.id.edit_name)).setText("新伯乐");
        AppRun.pause();
        card.findViewById(R.id.tonext).performClick();
        // The first add finishes the card screen and opens BoleMyActivity.
        AppRun.waitUntil("the first add", card::isFinishing);
        assertEquals(BoleMyActivity.class.getName(), AppRun.nextIntent(card).getComponent().getClassName());

        // A fresh log-in shows the label changed to 我是伯乐, and the entry now opens BoleMyActivity.
        MainActivity again = home(phone);
        assertEquals("我是伯乐", ((TextView) again.findViewById(R.id.tobeBole)).getText().toString());
        AppRun.pause();
        again.findViewById(R.id.tobeBole).performClick();
        AppRun.next(again, BoleMyActivity.class);

        // the bole's job category screen leads to the job hall
        BoleChoseWorkActivity chose = AppRun.start(new Intent(again, BoleChoseWorkActivity.class));
        chose.findViewById(R.id.ydy2xuelixuanze).performClick();
        assertEquals(JobSelectionActivity.class.getName(), AppRun.nextIntent(chose).getComponent().getClassName());
        shadowOf(chose).receiveResult(new Intent(chose, JobSelectionActivity.class), 2, new Intent().putExtra("name", "软件工程师"));
        AppRun.pause();
        chose.findViewById(R.id.ydy2wancheng).performClick();
        AppRun.next(chose, BoleListActivity.class);
    }

    /** The hall's tabs, sorts, refresh and load-more, category filter, and the card expiry on P. */
    @Test
    public void jobHall() {
        MainActivity main = home(LogIn.PHONE);
        AppRun.pause();
        main.findViewById(R.id.puzhao).performClick();
        // The hall is built with Robolectric's controller from the intent the home screen started,
        // instead of through AppRun.next, so the test can pause and resume it later.
        org.robolectric.android.controller.ActivityController<BoleListActivity> hallRun = org.robolectric.Robolectric
                .buildActivity(BoleListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        BoleListActivity hall = hallRun.get();
        BoleFragmentP p = fragment(hall, BoleFragmentP.class);
        ListView overall = p.getView().findViewById(R.id.quanzhi_listView);
        Boles.rows(overall, 2);
        TextView top = p.getView().findViewById(R.id.top);
        AppRun.waitUntil("the card expiry", () -> top.getText().toString().contains("2027年06月30日"));
        // Newest first, checked by string comparison of the time texts, which holds only while
        // both rows use the same fixed-width time format.
        assertTrue(Boles.text(Boles.row(overall, 0), R.id.qzlbshijian).compareTo(Boles.text(Boles.row(overall, 1), R.id.qzlbshijian)) >= 0);

        AppRun.pause();
        p.getView().findViewById(R.id.xinzi).performClick();
        ListView pay = p.getView().findViewById(R.id.xinxi_listView);
        AppRun.waitUntil("the pay sort", () -> pay.getAdapter() != null && pay.getAdapter().getCount() > 1
                && "10000~15000".equals(Boles.text(Boles.row(pay, 0), R.id.qzlbxinzi)));
        hallRun.pause().resume(); // as on coming back from a job: the tab reloads with its own sort
        // No dialog left showing is taken as the end of the reload; the pay sort must still head
        // the list afterwards.
        AppRun.waitUntil("the reload", () -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()));
        assertEquals("10000~15000", Boles.text(Boles.row(pay, 0), R.id.qzlbxinzi));
        while (pay.canScrollVertically(1)) {   // the finger scrolls to the end first
            pay.scrollListBy(200);
            AppRun.idle(20);
        }
        // After scrolling to the bottom, this pulls the pay tab's refresh layout; the hall then
        // reports that there is no more data with a toast.
        Boles.pull(p.getView().findViewById(R.id.refresh_xinxi), false);
        AppRun.waitUntil("the end of the list", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));

        // the category picked with JobSelectionActivity (which writes these prefs for the hall), then back
        AppRun.pause();
        hall.findViewById(R.id.chose).performClick();
        // The category button starts the picker for a result and marks itself with expectedWork;
        // the test writes the four picker values itself and resumes the hall so it reloads with
        // them.
        assertEquals("BoleListActivity", shadowOf(hall).getNextStartedActivityForResult().intent.getStringExtra("expectedWork"));
        hall.getSharedPreferences("setting", 0).edit().putString("personIndustry2", "23").putString("personFunction2", "2301")
                .putString("twoName2", "IT/互联网").putString("threeName2", "软件工程师").commit();
        hallRun.pause().resume();
        AppRun.pause();
        // The J fragment, filtered by that category, must narrow to one job that shows a
        // commission of 800 per person.
        hall.findViewById(R.id.lin_j).performClick();
        BoleFragmentJ j = fragment(hall, BoleFragmentJ.class);
        ListView urgent = j.getView().findViewById(R.id.quanzhi_listView);
        AppRun.waitUntil("the filtered J list", () -> urgent.getAdapter() != null && urgent.getAdapter().getCount() == 1
                && "软件测试工程师".equals(Boles.text(Boles.row(urgent, 0), R.id.qzlbzhiwei)));
        assertEquals("800元/人", Boles.text(Boles.row(urgent, 0), R.id.commission));
    }

    /** The three details screens; apply, share, map, company. */
    @Test
    public void jobDetails() {
        MainActivity main = home(LogIn.newBole("看岗伯乐"));
        BolePJobDetailsActivity job = firstPJob(hall(main));
        assertTrue(((TextView) job.findViewById(R.id.commissionp)).getText().toString().endsWith("元/人"));
        // The company address arrives after the title, hence the separate wait.
        AppRun.waitUntil("the company", () -> ((TextView) job.findViewById(R.id.gongsi_xiangxidizhi)).getText().length() > 0);

        AppRun.pause();
        job.findViewById(R.id.qzzwxqfenxiangicon).performClick();
        AppRun.dialog().findViewById(R.id.blfxweixin).performClick();
        // With WeChat not installed, sharing ends in the install toast.
        assertEquals("您还没有安装微信，请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        AppRun.pause();
        job.findViewById(R.id.tomap).performClick();
        // The map button offers a dialog listing 百度地图; the dialog's text is used as the failure
        // message.
        assertTrue(AppRun.dialog().toString(), textIn(AppRun.dialog(), "百度地图"));
        AppRun.pause();
        job.findViewById(R.id.qzzwxqgongsitouxiang1).performClick();
        assertEquals(CompanyDetailsActivity.class.getName(), AppRun.nextIntent(job).getComponent().getClassName());

        AppRun.pause();
        job.findViewById(R.id.toudijianli).performClick();
        AppRun.waitUntil("the application", () -> textIn(AppRun.dialog(), "投递成功"));

        // The J and L screens are opened straight from intents carrying jobWanfedId, bypassing the
        // hall; each waits until its title starts with the expected job name.
        BoleJ_JobDetailsActivity urgent = AppRun.start(new Intent(main, BoleJ_JobDetailsActivity.class).putExtra("jobWanfedId", "503"));
        AppRun.waitUntil("the J job", () -> ((TextView) urgent.findViewById(R.id.pingmianshejishi)).getText().toString().startsWith("软件测试工程师"));
        BoleL_JobDetailsActivity hunt = AppRun.start(new Intent(main, BoleL_JobDetailsActivity.class).putExtra("jobWanfedId", "508"));
        AppRun.waitUntil("the L job", () -> ((TextView) hunt.findViewById(R.id.pingmianshejishi)).getText().toString().startsWith("行政总厨"));
        assertEquals("5000元/人", ((TextView) hunt.findViewById(R.id.commission)).getText().toString());
    }

    /**
     * Depth-first search of a view tree that returns true when any TextView in it, the root
     * included, contains text as a substring. Buttons and EditTexts count because they are
     * TextViews; a null root gives false because instanceof fails.
     */
    static boolean textIn(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (textIn(((android.view.ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the quick-recommend form for the first P job, as a bole. */
    static BoleToHelpActivity quickForm(MainActivity main) {
        BolePJobDetailsActivity job = firstPJob(hall(main));
        recommendSheet(job);
        AppRun.tap(AppRun.dialog(), "快速推荐");
        return AppRun.next(job, BoleToHelpActivity.class);
    }

    /** Recommend someone through the quick-recommend form; the help record is made for that job. */
    @Test
    public void quickRecommend() throws IOException {
        String phone = LogIn.newBole("荐才伯乐");
        BoleToHelpActivity form = quickForm(home(phone));
        ((EditText) form.findViewById(R.id.jbxxbjzhang)).setText("陈候选");
        AppRun.pause();
        form.findViewById(R.id.jbxxbjzhangxingbie).performClick();
        AppRun.tap(AppRun.dialog(), "男");
        AppRun.pause();
        form.findViewById(R.id.jbxxbjshengri).performClick();
        // The date picker is confirmed at its default without scrolling, and the test expects that
        // default to be 2000年06月01日.
        AppRun.dialog().findViewById(R.id.date_picker_ok).performClick();
        assertEquals("2000年06月01日", ((EditText) form.findViewById(R.id.jbxxbjshengri)).getText().toString());
        TextView education = form.findViewById(R.id.jbxxbjbenke);
        // Retried like the other education picker until the field shows 大专.
        AppRun.waitUntil("the education list", () -> {
            AppRun.pause();
            form.findViewById(R.id.benke).performClick();
            AppRun.dialog().findViewById(R.id.btOk).performClick();
            return "大专".equals(education.getText().toString());
        });
        AppRun.pause();
        form.findViewById(R.id.jbxxbjxingming).performClick();
        AppRun.dialog().findViewById(R.id.date_picker_ok).performClick();
        AppRun.pause();
        form.findViewById(R.id.jianli_rel).performClick();
        // Choosing a resume opens FileUpActivity; its result is delivered directly with the temp
        // PDF's name and path.
        assertEquals(FileUpActivity.class.getName(), AppRun.nextIntent(form).getComponent().getClassName());
        File cv = file(".pdf", "%PDF-1.4 陈候选");
        shadowOf(form).receiveResult(new Intent(form, FileUpActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("resumeName", "陈候选.pdf").putExtra("resumePath", cv.getPath()));
        ((EditText) form.findViewById(R.id.phone_ed)).setText("13712345678");
        ((CheckBox) form.findViewById(R.id.rankCb)).setChecked(true);
        AppRun.pause();
        form.findViewById(R.id.jbxxbjanniu).performClick();
        AppRun.waitUntil("the recommendation", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && textIn(AppRun.dialog(), "提交成功"));

        AppRun.pause();
        form.findViewById(R.id.history).performClick();
        // The history opens from the form, and the new candidate must head its list.
        BoleHelpHistoryActivity history = AppRun.next(form, BoleHelpHistoryActivity.class);
        ListView list = history.findViewById(R.id.hr_department);
        Boles.rows(list, 1);
        assertEquals("陈候选", Boles.text(Boles.row(list, 0), R.id.hrdepartment_name));
    }

    /** My recommended candidates: list, search, preview, delete, recommend one to the current job. */
    @Test
    public void recommendedCandidates() {
        String phone = LogIn.newBole("记录伯乐");
        Boles.quick(phone, "504", "甲候选", "13711110001");
        Boles.quick(phone, "507", "乙候选", "13711110002");
        BoleToHelpActivity form = quickForm(home(phone));
        // The job the form was opened for, read from the preferences; it decides which branch runs
        // below.
        String job = form.getSharedPreferences("setting", 0).getString("jobWanfedId", "");
        form.findViewById(R.id.history).performClick();
        BoleHelpHistoryActivity history = AppRun.next(form, BoleHelpHistoryActivity.class);
        ListView list = history.findViewById(R.id.hr_department);
        Boles.rows(list, 2);

        EditText search = history.findViewById(R.id.seachName);
        search.setText("甲");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppRun.waitUntil("the search", () -> list.getAdapter().getCount() == 1);
        View row = Boles.row(list, 0);
        assertEquals("甲候选", Boles.text(row, R.id.hrdepartment_name));
        row.findViewById(R.id.chakanjianli).performClick();
        assertTrue(AppRun.nextIntent(history).getStringExtra("url").startsWith("https://www.recruit.example/file/file.html?path=http://api.example/files/"));

        // If the form's job is 504, the candidate was already recommended to it by Boles.quick
        // above, so the server refuses; otherwise the recommendation goes through and the form
        // closes.
        boolean sameJob = "504".equals(job);
        row.findViewById(R.id.tuijian).performClick();
        AppRun.pause();
        AppRun.tap(AppRun.dialog(), "确定");
        if (sameJob) {
            AppRun.waitUntil("the refusal", () -> "该候选人已推荐过该职位".equals(ShadowToast.getTextOfLatestToast()));
        } else {
            AppRun.waitUntil("the recommendation", () -> textIn(AppRun.dialog(), "提交成功"));
            assertTrue(form.isFinishing());
        }

        search.setText("乙");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppRun.waitUntil("the search", () -> list.getAdapter().getCount() == 1
                && "乙候选".equals(Boles.text(Boles.row(list, 0), R.id.hrdepartment_name)));
        // Deleting happens only after the confirm dialog; because the search still filters on 乙,
        // the list is empty afterwards.
        Boles.row(list, 0).findViewById(R.id.holder).performClick();
        AppRun.pause();
        AppRun.tap(AppRun.dialog(), "确定");
        AppRun.waitUntil("the deletion", () -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.waitUntil("the row gone", () -> list.getAdapter().getCount() == 0);
    }

    /** Week and total rankings, search, like and unlike, open a bole. */
    @Test
    public void ranking() {
        MainActivity main = home(LogIn.newUser("排行看客"));
        main.findViewById(R.id.shouyeqzbg3).performClick();
        BoleRankActivity rank = AppRun.next(main, BoleRankActivity.class);
        ListView week = rank.getSupportFragmentManager().findFragmentById(R.id.fr_rank).getView().findViewById(R.id.rank_listview_all);
        Boles.rows(week, 5);

        AppRun.pause();
        rank.findViewById(R.id.text_all).performClick();
        // The total fragment is looked up only after the tab switch, since fragment throws when no
        // fragment of that type is attached yet.
        AppRun.idle(100);
        RankAllFragment all = fragment(rank, RankAllFragment.class);
        ListView total = all.getView().findViewById(R.id.rank_listview_all);
        Boles.rows(total, 5);
        View first = Boles.row(total, 0);
        // The test data puts a fixed bole first, with 45 recommendations.
        assertEquals("王猎头", Boles.text(first, R.id.rankName));
        assertEquals("推荐过 45 人", Boles.text(first, R.id.rankNum));
        // Kept as text so it can be compared after the like (one more) and after the unlike (back
        // to this value).
        String likes = Boles.text(first, R.id.rankCbnum);

        EditText search = all.getView().findViewById(R.id.seachName);
        search.setText("赵");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppRun.waitUntil("the search", () -> total.getAdapter().getCount() == 1
                && "赵伯乐".equals(Boles.text(Boles.row(total, 0), R.id.rankName)));
        // An empty search restores the full list of at least five rows.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppRun.waitUntil("the whole list", () -> total.getAdapter().getCount() >= 5);

        AppRun.pause();
        Boles.row(total, 0).findViewById(R.id.rankCb).performClick();
        AppRun.waitUntil("the like", () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(String.valueOf(Integer.parseInt(likes) + 1), Boles.text(Boles.row(total, 0), R.id.rankCbnum));
        AppRun.pause();
        Boles.row(total, 0).findViewById(R.id.rankCb).performClick();
        AppRun.waitUntil("the unlike", () -> "已取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(likes, Boles.text(Boles.row(total, 0), R.id.rankCbnum));

        AppRun.pause();
        Boles.row(total, 0).findViewById(R.id.detils_item).performClick();
        Intent open = AppRun.nextIntent(rank);
        assertEquals(BoleRankDetilsActivity.class.getName(), open.getComponent().getClassName());
        // Opening a row passes its boleId to the detail screen; the first row's id is 101.
        assertEquals("101", open.getStringExtra("boleId"));
    }

    /** A bole's page (top of the home screen's ranking) and asking that bole to find me a job. */
    @Test
    public void askABole() {
        MainActivity main = home(LogIn.newUser("求职小李"));
        // The home screen's top three have loaded once one_tv shows the leading bole; re_one opens
        // that bole's page, whose rank must read 1.
        AppRun.waitUntil("the top three", () -> "王猎头".equals(((TextView) main.findViewById(R.id.one_tv)).getText().toString()));
        main.findViewById(R.id.re_one).performClick();
        BoleRankDetilsActivity bole = AppRun.next(main, BoleRankDetilsActivity.class);
        AppRun.waitUntil("the profile", () -> "王猎头".equals(((TextView) bole.findViewById(R.id.miming_company_name)).getText().toString()));
        assertEquals("1", ((TextView) bole.findViewById(R.id.ranKing)).getText().toString());
        AppRun.waitUntil("the categories", () -> ((android.widget.GridView) bole.findViewById(R.id.gridview)).getAdapter() != null);

        AppRun.pause();
        bole.findViewById(R.id.nextBtn).performClick();
        AppRun.waitUntil("the request sent", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && textIn(AppRun.dialog(), "帮找请求已发送"));
        AppRun.dialog().findViewById(R.id.tonext).performClick();
        // After the dialog is dismissed, the request button is relabelled and disabled, so a
        // second request cannot be sent from this page.
        Button next = bole.findViewById(R.id.nextBtn);
        assertEquals("伯乐帮找已申请", next.getText().toString());
        assertFalse(next.isEnabled());
    }

    /** This week's free recommend-card exchange and the invite link share. */
    @Test
    public void weeklyCardExchange() {
        String phone = LogIn.newBole("兑卡伯乐");
        // One recommendation this week, so the exchange expects 1 job and 1 card day.
        Boles.quick(phone, "501", "丙候选", "13711110003");
        MainActivity main = home(phone);
        main.findViewById(R.id.shouyeqzbg3).performClick();
        BoleRankActivity rank = AppRun.next(main, BoleRankActivity.class);
        AppRun.pause();
        // The exchange screen is reached from the ranking through text_dui.
        rank.findViewById(R.id.text_dui).performClick();
        BoleRecommendActivity card = AppRun.next(rank, BoleRecommendActivity.class);
        AppRun.waitUntil("the exchange", () -> "已自动兑换".equals(((TextView) card.findViewById(R.id.isbole)).getText().toString()));
        assertEquals("本周已推荐1个职位", ((TextView) card.findViewById(R.id.boleWeekNum)).getText().toString());
        assertEquals("本周已兑换1天推荐卡", ((TextView) card.findViewById(R.id.boleWeekData)).getText().toString());
        AppRun.pause();
        card.findViewById(R.id.friend).performClick();
        // The invite share also ends in the install toast when WeChat is missing.
        assertEquals("您还没有安装微信，请先安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
