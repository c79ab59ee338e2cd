/*
 * Robolectric tests of the bole's side of help orders, driven through AppRun against the data
 * behind LogIn's seeded account. The static helpers build on each other: orders starts the
 * recommendation screen on page 1, list waits for that page's BoleMessageThreeFragment to attach
 * and create its view, and order joins both with News.row to open one order's details screen and
 * wait for its data. The tests click the row views that the adapters produce, then pick up the
 * screen, intent or dialog each click opens through AppRun.next, nextIntent or dialog. The two
 * resume tests mark the shadowed external storage as mounted and write small files, which the file
 * picker must list or leave out.
 */
package com.ixleno.rulh.news;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.bolemy.ui.fragment.BoleRecomActivity;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.news.ui.BangInformationActivity;
import com.ixleno.rulh.news.ui.BoleBangDetilsActivity;
import com.ixleno.rulh.news.ui.ComplaintActivity;
import com.ixleno.rulh.news.ui.FileUpActivity;
import com.ixleno.rulh.news.ui.fragment.BoleMessageThreeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The seeded bole's help orders: the orders on 我的推荐's second page (as the home screen's
 * push opens it), an order's details, submitting a candidate with a resume, a candidate's progress, complaining,
 * and picking a resume file.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpOrdersTest {

    /** The seeded bole's orders, on the page of 我的推荐 that the home screen's push opens. */
    static BoleRecomActivity orders(MainActivity main) {
        // BoleRecomActivity reads the "page" extra, and page 1 is the one that holds the
        // BoleMessageThreeFragment that page() looks for; the MainActivity is only the intent's
        // context.
        return AppRun.start(new Intent(main, BoleRecomActivity.class).putExtra("page", 1));
    }

    static ListView list(BoleRecomActivity recom) {
        // Both checks are needed because the fragment is attached some time after the activity
        // starts, and its view exists only after onCreateView, so calling findViewById earlier
        // would dereference null; page() is rescanned on every poll.
        AppRun.waitUntil("the orders page", () -> page(recom) != null && page(recom).getView() != null);
        return page(recom).getView().findViewById(R.id.rank_listview_all);
    }

    /**
     * Returns the first attached BoleMessageThreeFragment, or null while the fragment manager
     * holds none yet.
     */
    static Fragment page(BoleRecomActivity recom) {
        for (Fragment f : recom.getSupportFragmentManager().getFragments()) {
            if (f instanceof BoleMessageThreeFragment) {
                return f;
            }
        }
        return null;
    }

    /** Opens the order whose row shows this text. */
    static BoleBangDetilsActivity order(String text) {
        BoleRecomActivity recom = orders(LogIn.asSeeded());
        // The row comes from the adapter's getView with no convertView, so it is a fresh view
        // rather than the one on screen; clicking its layout still runs whatever click listener
        // the adapter set on it.
        View row = News.row(list(recom), text);
        AppRun.pause();
        row.findViewById(R.id.layout).performClick();
        BoleBangDetilsActivity details = AppRun.next(recom, BoleBangDetilsActivity.class);
        // The candidate name field is filled only once the order's details have loaded, so a
        // non-empty value signals that the screen is ready.
        AppRun.waitUntil("the order", () -> !News.text(details, R.id.enterName).isEmpty());
        return details;
    }

    /**
     * mkdirs' result is ignored because the directory may already exist; the file starts with a
     * PDF header, and an existing file of the same name is overwritten.
     */
    static File file(File dir, String name) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write("%PDF-1.4 resume".getBytes("UTF-8"));
        }
        return f;
    }

    /** The order list with a one-key interview invitation (call, map); an order's candidate form, sent. */
    @Test
    public void submitACandidate() throws Exception {
        // The resume is written to external storage, so the shadowed storage is marked as mounted
        // before anything is written there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File cv = file(Environment.getExternalStorageDirectory(), "赵六简历.pdf");
        MainActivity main = LogIn.asSeeded();
        BoleRecomActivity recom = orders(main);
        ListView list = list(recom);
        View keyed = News.row(list, "软件工程师 | 10000-15000");
        // This order carries a one-key interview invitation, which the row shows in place of a
        // plain commission.
        assertEquals("面试邀请丨赏金:200元", ((TextView) keyed.findViewById(R.id.keyCommission)).getText().toString());
        AppRun.pause();
        keyed.findViewById(R.id.keyCommission_).performClick();
        // The dialog counts as the invitation only once it shows the interview time, which avoids
        // acting on an earlier dialog.
        AppRun.waitUntil("the invitation", () -> News.has(AppRun.dialog(), "2026-12-22 14:00"));
        View invitation = AppRun.dialog();
        invitation.findViewById(R.id.tocall).performClick();
        // nextIntent reads the intent the call button started without running it, so only its tel:
        // URI is checked.
        assertEquals("tel:02988886666", AppRun.nextIntent(recom).getDataString());
        AppRun.pause();
        invitation.findViewById(R.id.todaohang).performClick();
        assertTrue(News.has(AppRun.dialog(), "腾讯地图"));
        // Tapping navigation shows the map chooser and stores the invitation's latitude on the
        // activity as a string.
        assertEquals("34.2265", recom.currentLatitude);

        // This second order has no candidate yet, so its details screen shows the candidate form.
        View open = News.row(list, "服务员");
        AppRun.pause();
        open.findViewById(R.id.layout).performClick();
        BoleBangDetilsActivity details = AppRun.next(recom, BoleBangDetilsActivity.class);
        // The form becomes visible only after the order loads and is found to have no candidate.
        AppRun.waitUntil("the form", () -> details.findViewById(R.id.edit_txt).getVisibility() == View.VISIBLE);
        assertEquals("300元/人", News.text(details, R.id.commission));
        ((TextView) details.findViewById(R.id.jbxxbjzhang)).setText("赵六");
        AppRun.pause();
        details.findViewById(R.id.jbxxbjzhangxingbie).performClick();
        AppRun.tap(AppRun.dialog(), "男");
        // what the two date pickers write
        ((TextView) details.findViewById(R.id.jbxxbjshengri)).setText("1998年03月04日");
        ((TextView) details.findViewById(R.id.jbxxbjxingming)).setText("2019年07月01日");
        // The education options load asynchronously into a private list, read here by reflection;
        // a missing field throws NoSuchFieldException, which the test declares, and the wait for
        // seven entries makes sure the picker dialog has options before benke is tapped.
        java.lang.reflect.Field f = BoleBangDetilsActivity.class.getDeclaredField("jbxxbjbenkelist");
        f.setAccessible(true);
        AppRun.waitUntil("the education list", () -> {
            try {
                return ((List<?>) f.get(details)).size() == 7;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        details.findViewById(R.id.benke).performClick();
        // Confirming without scrolling accepts the picker's preselected entry, which the next line
        // expects to be 大专.
        AppRun.dialog().findViewById(R.id.btOk).performClick();
        assertEquals("大专", News.text(details, R.id.jbxxbjbenke));

        AppRun.pause();
        details.findViewById(R.id.jianli_rel).performClick();
        // The resume row starts the picker for a result, so the test takes that intent and starts
        // the picker itself.
        Intent picking = AppRun.nextIntent(details);
        FileUpActivity picker = AppRun.start(picking);
        AppRun.pause();
        // The refresh button starts the storage scan that fills the file list.
        picker.findViewById(R.id.ref).performClick();
        ListView files = picker.findViewById(R.id.file_listview);
        View file = News.row(files, "赵六简历.pdf");
        file.findViewById(R.id.layout).performClick();
        // Activities started apart do not pass results to each other, so receiveResult hands the
        // picker's result code and intent to the details screen's onActivityResult, matched by the
        // intent that launched the picker.
        shadowOf(details).receiveResult(picking, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("赵六简历.pdf", News.text(details, R.id.jianli));

        AppRun.pause();
        details.findViewById(R.id.jbxxbjanniu).performClick();
        AppRun.waitUntil("the submit", () -> "推荐成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful submit the order waits for the company: the waiting image shows, and
        // the call button is hidden.
        AppRun.waitUntil("the order waits for the company", () -> details.findViewById(R.id.image).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, details.findViewById(R.id.toCall).getVisibility());
        // The resume file stays in storage after it is uploaded.
        assertTrue(cv.exists());
    }

    /** A candidate's progress messages; accepting the interview invitation. */
    @Test
    public void acceptACandidatesInterview() {
        // This order already has a candidate, so its details show the candidate's name rather than
        // the form.
        BoleBangDetilsActivity details = order("软件工程师 | 10000-15000");
        assertEquals("李四", News.text(details, R.id.humanName));
        AppRun.pause();
        details.findViewById(R.id.toMess).performClick();
        BangInformationActivity progress = AppRun.next(details, BangInformationActivity.class);
        // The progress list holds the company's interview invitation as its own row, and the label
        // above it reads 邀面试.
        View invitation = News.row(progress.findViewById(R.id.messageList), "企业邀请候选人面试");
        assertEquals("邀面试", News.text(progress, R.id.news_details2_interview_label));
        AppRun.pause();
        invitation.findViewById(R.id.layout).performClick();
        View dialog = AppRun.dialog();
        assertTrue(News.has(dialog, "刘敏-13700002222"));
        AppRun.pause();
        // Accepting closes the progress screen, which the following wait relies on.
        dialog.findViewById(R.id.jieshou).performClick();
        AppRun.waitUntil("the answer", progress::isFinishing);
        assertEquals("已接受面试", ShadowToast.getTextOfLatestToast());
        // A new details screen for help id 7002 reloads the order, so the 【接受面试】 label proves the
        // answer was stored and not only shown.
        BoleBangDetilsActivity again = AppRun.start(new Intent(details, BoleBangDetilsActivity.class).putExtra("boleHelpId", "7002"));
        AppRun.waitUntil("the order", () -> News.text(again, R.id.centerAudition).equals("【接受面试】"));
    }

    /** Complaining about an order: a type, a description, sent. */
    @Test
    public void complain() {
        BoleBangDetilsActivity details = order("质检员");
        AppRun.pause();
        details.findViewById(R.id.tousu).performClick();
        ComplaintActivity complaint = AppRun.next(details, ComplaintActivity.class);
        // complaint.dialog is created while the complaint types load; waiting until it exists and
        // is no longer showing means the types are there before the type field is tapped.
        AppRun.waitUntil("the types", () -> complaint.dialog != null && !complaint.dialog.isShowing());
        AppRun.pause();
        complaint.findViewById(R.id.complaint_type).performClick();
        AppRun.tap(AppRun.dialog(), "虚假职位");
        assertEquals("虚假职位", News.text(complaint, R.id.complaint_type));
        ((TextView) complaint.findViewById(R.id.complaint_content)).setText("面试时要求交押金");
        AppRun.pause();
        complaint.findViewById(R.id.complaint_submit).performClick();
        // Submitting finishes the complaint screen only after the server accepts it, which the
        // toast then confirms.
        AppRun.waitUntil("the complaint", complaint::isFinishing);
        assertEquals("投诉已提交", ShadowToast.getTextOfLatestToast());
    }

    /** Resume files found in storage are listed (others are not), the search narrows them, a pick returns. */
    @Test
    public void pickAResumeFile() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = Environment.getExternalStorageDirectory();
        // The .pdf file is in a subfolder and the .docx in the root, so the scan has to walk
        // subfolders and accept both types, while the .txt must be skipped.
        File pdf = file(new File(root, "Download"), "cv_王五.pdf");
        file(root, "简历.docx");
        file(root, "notes.txt");
        FileUpActivity picker = AppRun.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FileUpActivity.class));
        // Before any scan, the empty-state view is shown.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.kongtu).getVisibility());
        AppRun.pause();
        picker.findViewById(R.id.ref).performClick();
        ListView files = picker.findViewById(R.id.file_listview);
        // A count of 2 means the .pdf and the .docx are listed and notes.txt is not.
        AppRun.waitUntil("the scan", () -> files.getAdapter() != null && files.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, files.getVisibility());
        assertEquals(-1, News.find(files, "notes.txt"));
        ((TextView) picker.findViewById(R.id.edit_query)).setText("cv_");
        assertEquals(1, files.getAdapter().getCount());
        // Picking a row finishes the picker with the file's name and full path as result extras.
        News.view(files, 0).findViewById(R.id.layout).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("cv_王五.pdf", shadowOf(picker).getResultIntent().getStringExtra("resumeName"));
        assertEquals(pdf.getPath(), shadowOf(picker).getResultIntent().getStringExtra("resumePath"));
    }
}
