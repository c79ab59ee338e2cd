/*
 * Robolectric tests of the job seeker's message screens, each entered from the home screen through
 * the News helpers. News.tab taps a tab and returns the list of the fragment shown in its place,
 * and News.row waits until the adapter produces a row with the given text. The answer and
 * evaluation tests act in dialogs on an application's details screen, then start a fresh details
 * screen with a centreId to check what the server kept.
 */
package com.ixleno.rulh.news;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.R;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.news.ui.AnonymousEvaluationActivity;
import com.ixleno.rulh.news.ui.BoleMessageActivity;
import com.ixleno.rulh.news.ui.DetailsRecruitmentInformationActivity;
import com.ixleno.rulh.news.ui.JobSearchNewsActivity;
import com.ixleno.rulh.news.ui.JobSeekersActivity;
import com.ixleno.rulh.news.ui.MessageCenterActivity;
import com.ixleno.rulh.widget.MyGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre and the job-search messages, from the home screen's message icon. */
@RunWith(RobolectricTestRunner.class)
public class JobSearchMessagesTest {

    /** The message centre opens its three areas; the job-seeker page's check runs the version check. */
    @Test
    public void messageCentre() {
        MessageCenterActivity centre = News.centre(LogIn.asSeeded());
        assertEquals("消息中心", News.text(centre, R.id.title_biaoti));
        // areas and screens are parallel arrays: the area at each index must open the screen at
        // the same index.
        int[] areas = {R.id.qiuzhixiaoxi, R.id.bolexiaoxi, R.id.qiuzhiguanjia};
        Class<?>[] screens = {JobSearchNewsActivity.class, BoleMessageActivity.class, JobSeekersActivity.class};
        // Only the first two areas are checked by intent alone; the third is opened for real
        // below, because its version check is exercised.
        for (int i = 0; i < 2; i++) {
            AppRun.pause();
            centre.findViewById(areas[i]).performClick();
            // nextIntent returns the started intent without running it, so only the target class
            // is compared.
            assertEquals(screens[i].getName(), AppRun.nextIntent(centre).getComponent().getClassName());
        }
        AppRun.pause();
        centre.findViewById(R.id.qiuzhiguanjia).performClick();
        JobSeekersActivity seekers = AppRun.next(centre, JobSeekersActivity.class);
        AppRun.pause();
        seekers.findViewById(R.id.chack).performClick();
        // The version check answers asynchronously, so the test waits for the toast that reports
        // no newer version.
        AppRun.waitUntil("the version check", () -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The four tabs list the seeded account's applications by stage; unread ones have badges. */
    @Test
    public void applicationsByStage() {
        JobSearchNewsActivity news = News.jobNews();
        // The delivered tab shows first, so its list is read without tapping a tab.
        View delivered = News.row(News.shown(news), "数控车床普工");
        assertTrue(News.has(delivered, "【已投递】"));
        AppRun.waitUntil("the viewed tab's badge", () -> news.findViewById(R.id.chakan_img).getVisibility() == View.VISIBLE);

        View viewed = News.row(News.tab(news, R.id.qzxxlbbck), "Java开发工程师");
        assertTrue(News.has(viewed, "【被查看】"));
        assertEquals(View.VISIBLE, viewed.findViewById(R.id.newsTips).getVisibility());
        ListView interviews = News.tab(news, R.id.qzxxlbmsz);
        News.row(interviews, "Android开发工程师");
        // Each tab lists one stage, so an application that is only delivered is missing from the
        // interview tab.
        assertEquals(-1, News.find(interviews, "数控车床普工"));
        News.row(News.tab(news, R.id.qzxxlbywc), "销售经理");
    }

    /** One application's progress; the interview invitation's call and map, then accepting it. */
    @Test
    public void acceptAnInterview() {
        // With CALL_PHONE granted, the call button starts ACTION_CALL directly, as the assertions
        // below expect.
        News.allowCalls();
        JobSearchNewsActivity news = News.jobNews();
        AppRun.pause();
        News.row(News.tab(news, R.id.qzxxlbmsz), "Android开发工程师").findViewById(R.id.layout).performClick();
        DetailsRecruitmentInformationActivity details = AppRun.next(news, DetailsRecruitmentInformationActivity.class);
        ListView steps = details.findViewById(R.id.messageList);
        View invitation = News.row(steps, "邀请您参加面试");
        assertEquals("邀请面试", News.text(details, R.id.news_details2_interview_label));
        assertEquals("西安星辰软件有限公司", News.text(details, R.id.qzxxxqgongsi2));

        invitation.findViewById(R.id.layout).performClick();
        View dialog = AppRun.dialog();
        assertTrue(News.has(dialog, "刘敏-13700002222"));
        AppRun.pause();
        dialog.findViewById(R.id.tocall).performClick();
        Intent call = AppRun.nextIntent(details);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700002222", call.getDataString());
        AppRun.pause();
        dialog.findViewById(R.id.todaohang).performClick();
        assertTrue(News.has(AppRun.dialog(), "高德地图"));
        // Tapping navigation stores the invitation's coordinates on the activity as strings and
        // offers the installed map apps.
        assertEquals("108.9740", details.currentLongitude);
        assertEquals("34.1885", details.currentLatitude);

        AppRun.pause();
        // Accepting sends the answer and closes the details screen, which the wait relies on.
        dialog.findViewById(R.id.jieshou).performClick();
        AppRun.waitUntil("the answer", details::isFinishing);
        assertEquals("已接受面试", ShadowToast.getTextOfLatestToast());
        // centreId 6102 reloads this application, so the (已接受) mark and the 同意面试 label show that
        // the server kept the acceptance.
        DetailsRecruitmentInformationActivity again = AppRun.start(new Intent(details, DetailsRecruitmentInformationActivity.class)
                .putExtra("centreId", "6102"));
        assertTrue(News.has(News.row(again.findViewById(R.id.messageList), "邀请您参加面试"), "（已接受）"));
        assertEquals("同意面试", News.text(again, R.id.news_details2_interview_label));
    }

    /** A finished application's evaluation entry; scores, a label and the text are sent and kept. */
    @Test
    public void evaluate() {
        JobSearchNewsActivity news = News.jobNews();
        AppRun.pause();
        News.row(News.tab(news, R.id.qzxxlbywc), "软件测试工程师").findViewById(R.id.layout).performClick();
        DetailsRecruitmentInformationActivity details = AppRun.next(news, DetailsRecruitmentInformationActivity.class);
        ListView steps = details.findViewById(R.id.messageList);
        AppRun.pause();
        News.row(steps, "恭喜您通过面试").findViewById(R.id.layout).performClick();
        AnonymousEvaluationActivity evaluation = AppRun.next(details, AnonymousEvaluationActivity.class);
        MyGridView labels = evaluation.findViewById(R.id.gridview);
        // The labels and the people to evaluate load separately, so the test waits for each before
        // it fills in the form.
        AppRun.waitUntil("the labels", () -> labels.getAdapter() != null && labels.getAdapter().getCount() == 4);
        AppRun.waitUntil("whom I evaluate", () -> News.text(evaluation, R.id.not_evaluated_name).equals("刘敏-人事经理"));
        // A second block for the bole shows because a bole took part in this application.
        assertEquals(View.VISIBLE, evaluation.findViewById(R.id.bole_b).getVisibility());
        assertEquals("李伯乐", News.text(evaluation, R.id.not_evaluated_name_b));

        ((RatingBar) evaluation.findViewById(R.id.ratingbar)).setRating(4);
        ((RatingBar) evaluation.findViewById(R.id.ratingbar1)).setRating(5);
        ((RatingBar) evaluation.findViewById(R.id.ratingbar1_b)).setRating(3);
        // A fresh view from the adapter is clicked to select the label at position 1, through the
        // listener the adapter sets.
        labels.getAdapter().getView(1, null, labels).findViewById(R.id.rel).performClick();
        ((TextView) evaluation.findViewById(R.id.xxx)).setText("面试安排清楚");
        AppRun.pause();
        evaluation.findViewById(R.id.not_evaluated_evaluate).performClick();
        // The thanks dialog is recognised by its go-on button, since the latest dialog may be a
        // different one until the server answers.
        AppRun.waitUntil("the thanks", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.niming_qztdcgqianwang) != null);

        // kept: the application no longer offers an evaluation
        DetailsRecruitmentInformationActivity again = AppRun.start(new Intent(details, DetailsRecruitmentInformationActivity.class)
                .putExtra("centreId", "6104"));
        ListView after = again.findViewById(R.id.messageList);
        News.row(after, "恭喜您通过面试");
        // With the evaluation kept, the row of the passed interview comes back with item view type
        // 0, which the test treats as the plain row without an evaluation entry.
        assertEquals(0, after.getAdapter().getItemViewType(News.find(after, "恭喜您通过面试")));
    }
}
