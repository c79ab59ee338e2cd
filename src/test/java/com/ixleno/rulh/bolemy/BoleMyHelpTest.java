/*
 * Robolectric tests of the help requests sent to a bole, the bole task list and the bole card.
 * Each test creates its accounts through `LogIn`, or uses the seeded bole, and drives screens with
 * `BoleSteps` and `AppRun`. Results are checked on the UI and, for the card, again in the server's
 * `getboleinfo` reply. `helpRequests` and `candidate` chain the navigation from the home, to the
 * request list, to one asker's page.
 */
package com.ixleno.rulh.bolemy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.R;
import com.ixleno.rulh.bolemy.ui.BoleHelpMeActivity;
import com.ixleno.rulh.bolemy.ui.BoleMyActivity;
import com.ixleno.rulh.bolemy.ui.BoleUpImaActivity;
import com.ixleno.rulh.bolemy.ui.BolerenwuActivity;
import com.ixleno.rulh.bolemy.ui.PersonnelActivity;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.news.ui.BoleMessageActivity;
import com.ixleno.rulh.news.ui.fragment.BoleMessageOneFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.ixleno.rulh.bolemy.BoleSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help requests addressed to me, bole tasks and the bole card. */
@RunWith(RobolectricTestRunner.class)
public class BoleMyHelpTest {

    /** The help requests screen from the bole home, with at least n rows. */
    static BoleHelpMeActivity helpRequests(BoleMyActivity home, int n) {
        // Tapping `bangwoqingqiu` starts the list screen, and `AppRun.next` takes that started
        // activity.
        BoleSteps.tap(home, R.id.bangwoqingqiu);
        BoleHelpMeActivity screen = AppRun.next(home, BoleHelpMeActivity.class);
        // The wait covers the list's data load, so callers get a screen already holding n rows.
        BoleSteps.rows(screen.findViewById(R.id.help_listView), n);
        return screen;
    }

    /** Opens the asker's row: the candidate's page in "帮我请求" mode. */
    static PersonnelActivity candidate(BoleHelpMeActivity screen, String name) {
        // The row is found by the asker's name, not by position.
        View row = BoleSteps.row((ListView) screen.findViewById(R.id.help_listView), name);
        // Pauses before the click, as the home test also does before clicking rows.
        AppRun.pause();
        row.findViewById(R.id.layout).performClick();
        return AppRun.next(screen, PersonnelActivity.class);
    }

    /** A user's help request shows; accepting it puts the asker in my talent pool. */
    @Test
    public void aHelpRequestIsAcceptedIntoMyTalentPool() {
        String bole = LogIn.newBole("帮找伯乐");
        String asker = LogIn.newUser("求职者甲");
        // The request is filed before the bole logs in, so the home counters loaded on open
        // already include it.
        BoleSteps.askHelp(asker, BoleSteps.boleId(bole));

        BoleMyActivity home = BoleSteps.open(bole, LogIn.PASSWORD);
        // A brand-new bole starts with one request, the one just filed, and an empty pool.
        assertEquals("帮找请求(1)", text(home, R.id.text2));
        assertEquals("人才宝库(0)", text(home, R.id.text3));
        BoleHelpMeActivity screen = helpRequests(home, 1);
        View row = BoleSteps.row((ListView) screen.findViewById(R.id.help_listView), "求职者甲");
        // The row's `qzlbgongsibiaozhu` text is only checked to end in "年"; its number is not
        // fixed.
        assertTrue(text(row, R.id.qzlbgongsibiaozhu).endsWith("年"));
        PersonnelActivity person = candidate(screen, "求职者甲");
        // `jujue` is visible on the page opened from a help request.
        assertEquals(View.VISIBLE, person.findViewById(R.id.jujue).getVisibility());
        BoleSteps.tap(person, R.id.tongyi);
        // The dialog appears after the server answers, so the test polls until its texts include
        // "已添加到人才宝库".
        AppRun.waitUntil("the answer", () -> AppRun.dialog() != null && BoleSteps.texts(AppRun.dialog()).contains("已添加到人才宝库"));
        AppRun.tap(AppRun.dialog(), "确定");
        // Confirming the dialog finishes the candidate page.
        assertTrue(person.isFinishing());

        // A new home instance reloads the counters. The pool count changes only after that load,
        // hence the wait.
        BoleMyActivity again = AppRun.start(new Intent(person, BoleMyActivity.class));
        AppRun.waitUntil("the counters", () -> text(again, R.id.text3).equals("人才宝库(1)"));
        // Accepting moves the request out of the request counter: 1 becomes 0, while the pool goes
        // from 0 to 1.
        assertEquals("帮找请求(0)", text(again, R.id.text2));

        // the asker finds the answer in the bole messages
        LogIn.as(asker, LogIn.PASSWORD);
        BoleMessageActivity messages = AppRun.start(new Intent(again, BoleMessageActivity.class));
        // The answers list lives in the fragment's view, not in the activity layout.
        ListView answers = BoleSteps.fragment(messages, BoleMessageOneFragment.class).getView().findViewById(R.id.rank_listview_all);
        BoleSteps.rows(answers, 1);
        // The row is found by the bole's name, and its texts must include "【接受】".
        assertTrue(BoleSteps.texts(BoleSteps.row(answers, "帮找伯乐")).contains("【接受】"));
    }

    /** My bole tasks with their progress. */
    @Test
    public void myBoleTasksWithTheirProgress() {
        // The seeded bole has fixed task progress, unlike a fresh bole.
        BoleMyActivity home = BoleSteps.seeded();
        BoleSteps.tap(home, R.id.bolerenwu);
        BolerenwuActivity tasks = AppRun.next(home, BolerenwuActivity.class);
        ListView list = tasks.findViewById(R.id.rank_listview_all);
        // Five task rows are expected, matching the "/5" shown on the home.
        BoleSteps.rows(list, 5);
        View card = BoleSteps.row(list, "完善伯乐名片");
        assertEquals("0/1", text(card, R.id.num));
        assertEquals("上传头像并设置昵称+50", text(card, R.id.taskExperience));
        View hired = BoleSteps.row(list, "成功入职");
        assertEquals("2/2", text(hired, R.id.num));
        // A finished task at 2/2 shows its bar at 100.
        assertEquals(100, ((ProgressBar) hired.findViewById(R.id.progressBar)).getProgress());
        assertEquals("5/5", text(BoleSteps.row(list, "推荐人才"), R.id.num));
    }

    /** The bole card: load it, a new avatar from the gallery cropped, a new name; the home shows them. */
    @Test
    public void theBoleCardTakesANewAvatarAndName() throws IOException {
        String bole = LogIn.newBole("名片伯乐");
        String boleId = BoleSteps.boleId(bole);
        // The reply is kept so the image field can be compared after the save.
        String before = LogIn.post("/person/bole/getboleinfo", LogIn.token(bole), "boleId=" + boleId);
        BoleMyActivity home = BoleSteps.open(bole, LogIn.PASSWORD);
        assertEquals("名片伯乐", text(home, R.id.name_0));
        // a trainee (grade 0) has the plain card iv_0
        BoleSteps.tap(home, R.id.iv_0);
        BoleUpImaActivity card = AppRun.next(home, BoleUpImaActivity.class);
        EditText name = card.findViewById(R.id.edit_name);
        // The card's fields fill after a load, so the test waits until the name matches the bole.
        AppRun.waitUntil("the card", () -> name.getText().toString().equals("名片伯乐"));

        // An 8×8 PNG on disk stands in as the gallery pick; its Uri is handed back as the result.
        File png = File.createTempFile("avatar", ".png");
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        BoleSteps.tap(card, R.id.ydy2touxiang);
        AppRun.tap(AppRun.dialog(), "从相册选择");
        // Choosing the gallery starts an activity for result. Its intent is captured so a result
        // can be delivered to it.
        Intent gallery = shadowOf(card).getNextStartedActivityForResult().intent;
        shadowOf(card).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        // After the gallery result the card starts cropping for result. That intent is launched as
        // a real activity here.
        Intent cropping = shadowOf(card).getNextStartedActivityForResult().intent;
        Activity crop = AppRun.start(cropping);
        AppRun.tap(crop.getWindow().getDecorView(), "确定");
        // The crop screen's own result code and intent are passed back to the card, as the system
        // would do.
        shadowOf(card).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        name.setText("改名伯乐");
        // `tonext` saves both the new image and the new name. The card finishes on success and
        // shows "保存成功".
        BoleSteps.tap(card, R.id.tonext);
        AppRun.waitUntil("the save", card::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        BoleMyActivity again = AppRun.start(new Intent(card, BoleMyActivity.class));
        AppRun.waitUntil("the new name", () -> text(again, R.id.name_0).equals("改名伯乐"));
        String after = LogIn.post("/person/bole/getboleinfo", LogIn.token(bole), "boleId=" + boleId);
        // The stored image path must differ from the one before the save and lie under the
        // server's files path.
        assertNotEquals(image(before), image(after));
        assertTrue(image(after).startsWith("http://api.example/files/"));
    }

    /**
     * Cuts the `boleImage` value out of a JSON reply without parsing it. The 13 skips the key text
     * with its colon and opening quote. For example, {"boleImage":"a.png"} gives 13, and the cut
     * ends at the next quote, returning "a.png".
     */
    static String image(String reply) {
        int at = reply.indexOf("\"boleImage\":\"") + 13;
        return reply.substring(at, reply.indexOf('"', at));
    }
}
