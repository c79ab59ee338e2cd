/*
 * Checks the two pages of bole messages. A new user's help request is answered, and a job
 * recommendation is pushed to that user. The test opens the messages from the message centre and
 * finds each page's list through its fragment. It follows the recommendation's links by checking
 * the intents they request, then accepts the job. Finally it confirms through the server that the
 * acceptance was stored.
 */
package com.ixleno.rulh.news;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.R;
import com.ixleno.rulh.bolebecome.ui.BolePJobDetailsActivity;
import com.ixleno.rulh.bolebecome.ui.BoleRankDetilsActivity;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.news.ui.BoleMessageActivity;
import com.ixleno.rulh.news.ui.BoleMessageDetilsActivity;
import com.ixleno.rulh.news.ui.MessageCenterActivity;
import com.ixleno.rulh.news.ui.fragment.BoleMessageOneFragment;
import com.ixleno.rulh.news.ui.fragment.BoleMessageTwoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bole messages: a bole's answer to my help request and a recommendation a bole pushed to me. */
@RunWith(RobolectricTestRunner.class)
public class BoleMessagesTest {

    /**
     * Waits until the page's fragment is attached and has created its view, and only then looks
     * for the list in it.
     */
    static ListView list(BoleMessageActivity a, Class<? extends Fragment> page) {
        AppRun.waitUntil("the page", () -> fragment(a, page) != null && fragment(a, page).getView() != null);
        return fragment(a, page).getView().findViewById(R.id.rank_listview_all);
    }

    /**
     * Returns the first attached fragment of this class, or null while none is attached yet.
     */
    static Fragment fragment(BoleMessageActivity a, Class<? extends Fragment> page) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /** I ask bole 李伯乐 for help; he accepts and recommends me a job; I read both and accept the job. */
    @Test
    public void answersAndRecommendations() {
        String phone = LogIn.newUser("求职小王");
        // Sets up a help request and a recommendation of job 502 on the server; the job id comes
        // back below as the job link's extra.
        News.helpedAndRecommended(phone, "502");

        // Logs in through the screens as the new user, so the message centre reads that user's
        // messages.
        MessageCenterActivity centre = News.centre(LogIn.as(phone, LogIn.PASSWORD));
        AppRun.pause();
        centre.findViewById(R.id.bolexiaoxi).performClick();
        BoleMessageActivity messages = AppRun.next(centre, BoleMessageActivity.class);
        assertEquals("伯乐消息", News.text(messages, R.id.title_biaoti));
        View answer = News.row(list(messages, BoleMessageOneFragment.class), "李伯乐");
        assertTrue(News.has(answer, "我已接受了你的伯乐帮找请求"));

        // Switches to the second page, whose fragment is then awaited by list.
        messages.findViewById(R.id.lin_j).performClick();
        View pushed = News.row(list(messages, BoleMessageTwoFragment.class), "Android开发工程师");
        assertTrue(News.has(pushed, "【待处理】"));
        AppRun.pause();
        pushed.findViewById(R.id.layout).performClick();
        BoleMessageDetilsActivity details = AppRun.next(messages, BoleMessageDetilsActivity.class);
        AppRun.waitUntil("the recommendation", () -> News.text(details, R.id.boleName).equals("李伯乐"));
        assertEquals("Android开发工程师", News.text(details, R.id.jobPosition));
        // The rating is compared with a tolerance of 0.01.
        assertEquals(4.5f, ((RatingBar) details.findViewById(R.id.ratingbar)).getRating(), 0.01);
        AppRun.pause();
        details.findViewById(R.id.toBole).performClick();
        // The bole link's intent is read without launching it, and it must carry boleId 1.
        Intent toBole = AppRun.nextIntent(details);
        assertEquals(BoleRankDetilsActivity.class.getName(), toBole.getComponent().getClassName());
        assertEquals("1", toBole.getStringExtra("boleId"));
        AppRun.pause();
        details.findViewById(R.id.toZ).performClick();
        // peekNextStartedActivity checks the class without taking the intent, and nextIntent then
        // takes it to read its extra.
        assertEquals(BolePJobDetailsActivity.class.getName(), shadowOf(details).peekNextStartedActivity().getComponent().getClassName());
        assertEquals("502", AppRun.nextIntent(details).getStringExtra("jobWanfedId"));

        AppRun.pause();
        details.findViewById(R.id.jieshou).performClick();
        // The button is disabled only once the server has answered the acceptance.
        AppRun.waitUntil("the answer", () -> !details.findViewById(R.id.jieshou).isEnabled());
        assertEquals("已接受", News.text(details, R.id.jieshou));
        // Confirming the dialog closes the details screen.
        AppRun.tap(AppRun.dialog(), "确定");
        assertTrue(details.isFinishing());
        // kept: the recommendation reads accepted, and the job is among my applications
        String again = LogIn.token(phone, LogIn.PASSWORD);
        assertTrue(LogIn.post("/job/basic/bole/recom/get", again, "pageNumber=1").contains("\"pushAccept\":\"1\""));
        assertTrue(LogIn.post("/job/basic/centrelist/get", again, "pageNumber=1&newsTyep=1").contains("Android开发工程师"));
    }
}
