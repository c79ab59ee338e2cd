/*
 * Tests the rules behind the message screens: client-side checks that refuse a screen's input,
 * server refusals of repeated or invalid requests, and what an answer or a removal changes in the
 * lists. They mix UI steps with direct server calls through LogIn.post, and msg reads the refusal
 * text from a reply. Tests that need clean state create a new user through LogIn.newUser; the
 * others use the seeded account's records by their centre, news, complaint or push ids.
 */
package com.ixleno.rulh.news;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.R;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.news.ui.AnonymousEvaluationActivity;
import com.ixleno.rulh.news.ui.BoleMessageDetilsActivity;
import com.ixleno.rulh.news.ui.ComplaintActivity;
import com.ixleno.rulh.news.ui.DetailsRecruitmentInformationActivity;
import com.ixleno.rulh.news.ui.JobSearchNewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the message jobs rest on: refusals, and what an answer or a removal changes. */
@RunWith(RobolectricTestRunner.class)
public class MessageRulesTest {

    /**
     * The reply must be a JSON object with a msg field; Gson's get returns null for a missing
     * field, so getAsString would then throw a NullPointerException and fail the test.
     */
    static String msg(String reply) {
        return new JsonParser().parse(reply).getAsJsonObject().get("msg").getAsString();
    }

    /** A new application is listed under "delivered" only, already read; the other tabs do not list it. */
    @Test
    public void newApplicationIsDelivered() {
        // A new user's only application is the one made next, so the delivered tab holds just that
        // one.
        String phone = LogIn.newUser("投递小李");
        // News.data throws an AssertionError unless the reply's state is "0", so the application
        // is known to exist before the screens open.
        News.data(LogIn.post("/person/wanfed/delivery/put", LogIn.token(phone, LogIn.PASSWORD), "jobWanfedId=507"));
        com.ixleno.rulh.news.ui.MessageCenterActivity centre = News.centre(LogIn.as(phone, LogIn.PASSWORD));
        AppRun.pause();
        centre.findViewById(R.id.qiuzhixiaoxi).performClick();
        JobSearchNewsActivity news = AppRun.next(centre, JobSearchNewsActivity.class);
        View row = News.row(News.shown(news), "餐厅服务员");
        assertTrue(News.has(row, "【已投递】"));
        // newsTips is hidden: a new delivery is listed as already read.
        assertEquals(View.GONE, row.findViewById(R.id.newsTips).getVisibility());
        ListView viewed = News.tab(news, R.id.qzxxlbbck);
        // An empty tab is reported by the 暂无数据 toast; after it the adapter is empty, and the
        // viewed tab's badge stays hidden.
        AppRun.waitUntil("the empty tab", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, viewed.getAdapter().getCount());
        assertEquals(View.GONE, news.findViewById(R.id.chakan_img).getVisibility());
    }

    /** Deleting a finished record removes it from the tab; deleting it again is refused. */
    @Test
    public void deleteRemovesTheRecord() {
        JobSearchNewsActivity news = News.jobNews();
        ListView finished = News.tab(news, R.id.qzxxlbywc);
        View row = News.row(finished, "行政总厨");
        int at = News.find(finished, "行政总厨");
        // The row is built by the adapter and is not on screen, so the list's long-click listener
        // is called directly with that row and its position.
        finished.getOnItemLongClickListener().onItemLongClick(finished, row, at, at);
        AppRun.tap(AppRun.dialog(), "删除");
        AppRun.waitUntil("the removal", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.waitUntil("the row gone", () -> News.find(finished, "行政总厨") < 0);
        // Tapping the tab again reloads it from the server, so the record's absence is not only a
        // local removal.
        ListView again = News.tab(news, R.id.qzxxlbywc);
        News.row(again, "销售经理");
        assertEquals(-1, News.find(again, "行政总厨"));
        // Deleting centre 6106 again is refused because it no longer exists, which marks it as the
        // record removed above.
        String reply = LogIn.post("/job/basic/centre/del", LogIn.token(LogIn.PHONE, LogIn.PASSWORD), "centreId=6106");
        assertEquals("该求职记录不存在", msg(reply));
    }

    /** Rejecting an interview keeps the remark and ends the application; a second answer is refused. */
    @Test
    public void rejectingAnInterviewChangesItsState() {
        JobSearchNewsActivity news = News.jobNews();
        AppRun.pause();
        News.row(News.tab(news, R.id.qzxxlbmsz), "餐厅服务员").findViewById(R.id.layout).performClick();
        DetailsRecruitmentInformationActivity details = AppRun.next(news, DetailsRecruitmentInformationActivity.class);
        News.row(details.findViewById(R.id.messageList), "邀请您参加面试").findViewById(R.id.layout).performClick();
        AppRun.pause();
        // Rejecting opens a second dialog for a remark; its button sends the remark together with
        // the refusal.
        AppRun.dialog().findViewById(R.id.jujue).performClick();
        View remark = AppRun.dialog();
        ((TextView) remark.findViewById(R.id.newsDescribe)).setText("时间冲突");
        remark.findViewById(R.id.btn).performClick();
        AppRun.waitUntil("the answer", details::isFinishing);
        assertEquals("已拒绝面试", ShadowToast.getTextOfLatestToast());

        DetailsRecruitmentInformationActivity again = AppRun.start(new Intent(details, DetailsRecruitmentInformationActivity.class)
                .putExtra("centreId", "6103"));
        // Reloading centre 6103 shows the remark as its own row, marked as rejected.
        View rejected = News.row(again.findViewById(R.id.messageList), "备注：时间冲突");
        assertTrue(News.has(rejected, "(已拒绝)"));
        assertEquals("拒绝面试", News.text(again, R.id.news_details2_interview_label));
        // A second answer to the same invitation, news 6205, is refused by the server as already
        // handled.
        String reply = LogIn.post("/job/basic/receive/put/v2", LogIn.token(LogIn.PHONE, LogIn.PASSWORD), "newsId=6205&newsAudition=0&newsDescribe=无");
        assertEquals("该面试邀请已处理", msg(reply));
    }

    /** An evaluation needs its text (the screen) and the scores (the server); a refused one is not kept. */
    @Test
    public void evaluationWithoutScoresIsRefused() {
        LogIn.asSeeded();
        AnonymousEvaluationActivity evaluation = AppRun.start(new Intent(RuntimeEnvironment.getApplication(),
                AnonymousEvaluationActivity.class).putExtra("centreId", "6105"));
        AppRun.waitUntil("whom I evaluate", () -> News.text(evaluation, R.id.not_evaluated_name).startsWith("王强"));
        // The missing text is caught on the screen, so the toast appears at once without a server
        // round trip.
        evaluation.findViewById(R.id.not_evaluated_evaluate).performClick();
        assertEquals("请填写其他意见或建议", ShadowToast.getTextOfLatestToast());
        ((TextView) evaluation.findViewById(R.id.xxx)).setText("还行");
        ((RatingBar) evaluation.findViewById(R.id.ratingbar)).setRating(3);
        AppRun.pause();
        evaluation.findViewById(R.id.not_evaluated_evaluate).performClick();
        // This refusal comes back from the server, so the test waits for its toast, and the screen
        // stays open.
        AppRun.waitUntil("the refusal", () -> "请先评分".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(evaluation.isFinishing());
        String reply = LogIn.post("/job/basic/newslist/get/v2", LogIn.token(LogIn.PHONE, LogIn.PASSWORD), "centreId=6105");
        // The record still reports isNotScore "0", so the refused evaluation was not kept.
        assertTrue(reply.contains("\"isNotScore\":\"0\""));
    }

    /** A complaint needs a type and a text (the screen), and the server refuses an empty one or another bole's order. */
    @Test
    public void emptyComplaintIsRefused() {
        LogIn.asSeeded();
        ComplaintActivity complaint = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), ComplaintActivity.class)
                .putExtra("JobId", "1").putExtra("ComplaintsId", "7003"));
        AppRun.waitUntil("the types", () -> complaint.dialog != null && !complaint.dialog.isShowing());
        // With no type chosen, the screen refuses the complaint before it sends anything.
        complaint.findViewById(R.id.complaint_submit).performClick();
        assertEquals("请选择投诉类型", ShadowToast.getTextOfLatestToast());
        AppRun.pause();
        complaint.findViewById(R.id.complaint_type).performClick();
        AppRun.tap(AppRun.dialog(), "无法联系");
        ((TextView) complaint.findViewById(R.id.complaint_content)).setText("   ");
        AppRun.pause();
        complaint.findViewById(R.id.complaint_submit).performClick();
        assertEquals("请填写投诉内容", ShadowToast.getTextOfLatestToast());
        assertFalse(complaint.isFinishing());

        String seeded = LogIn.token(LogIn.PHONE, LogIn.PASSWORD);
        // typeId 3 with empty content is refused by the server even when the screen is bypassed.
        assertEquals("投诉内容不能为空", msg(LogIn.post("/process/complaints/personal", seeded, "jobId=1&complaintsId=7003&typeId=3&content=")));
        String otherBole = LogIn.token("13900000000", "inviter2024");
        // A different bole's token may not complain about this order, and the server reports that
        // the target does not exist.
        String reply = LogIn.post("/process/complaints/personal", otherBole, "jobId=1&complaintsId=7003&typeId=3&content=x");
        assertEquals("投诉对象不存在", msg(reply));
    }

    /** Rejecting a recommendation shows it as rejected (the app sends "0"; "0" reads as pending); once only. */
    @Test
    public void rejectingARecommendationIsKept() {
        String phone = LogIn.newUser("求职小赵");
        // Sets up a recommendation through the server alone: the user asks a bole for help, the
        // bole accepts and recommends the user to job 507.
        News.helpedAndRecommended(phone, "507");
        String token = LogIn.token(phone, LogIn.PASSWORD);
        String list = LogIn.post("/job/basic/bole/recom/get", token, "pageNumber=1");
        // The pushId comes from the first entry of data.content; a new user has only this one
        // recommendation.
        String pushId = new JsonParser().parse(list).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("content")
                .get(0).getAsJsonObject().get("pushId").getAsString();
        // Logging in as the new user makes the details screen load that user's recommendation.
        LogIn.as(phone, LogIn.PASSWORD);
        BoleMessageDetilsActivity details = AppRun.start(new Intent(RuntimeEnvironment.getApplication(),
                BoleMessageDetilsActivity.class).putExtra("pushId", pushId));
        AppRun.waitUntil("the recommendation", () -> News.text(details, R.id.jobPosition).equals("餐厅服务员"));
        details.findViewById(R.id.jujue).performClick();
        AppRun.waitUntil("the answer", () -> News.has(AppRun.dialog(), "已拒绝"));
        BoleMessageDetilsActivity again = AppRun.start(new Intent(RuntimeEnvironment.getApplication(),
                BoleMessageDetilsActivity.class).putExtra("pushId", pushId));
        // A fresh screen shows the kept refusal on the reject button and hides the accept button.
        AppRun.waitUntil("the kept answer", () -> News.text(again, R.id.jujue).equals("已拒绝"));
        assertEquals(View.GONE, again.findViewById(R.id.jieshou).getVisibility());
        // Accepting after the refusal is refused by the server: a recommendation is answered once
        // only.
        String reply = LogIn.post("/job/basic/recom/answer/put", LogIn.token(phone, LogIn.PASSWORD), "pushId=" + pushId + "&pushAccept=1");
        assertEquals("该推荐已处理", msg(reply));
    }
}
