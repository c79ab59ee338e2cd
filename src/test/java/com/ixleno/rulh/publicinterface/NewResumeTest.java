package com.ixleno.rulh.publicinterface;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.H5webview;
import com.ixleno.rulh.R;
import com.ixleno.rulh.gerenziliao.ui.EssentialInformationActivity;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.publicinterface.view.EducationExperience;
import com.ixleno.rulh.publicinterface.view.HandsOnBackgroundActivity;
import com.ixleno.rulh.publicinterface.view.JobSelectionActivity;
import com.ixleno.rulh.publicinterface.view.NewResumeActivity;
import com.ixleno.rulh.publicinterface.view.ProjectExperienceActivity;
import com.ixleno.rulh.quanzhi.ui.ExpectedWorkActivity;
import com.ixleno.rulh.quanzhi.ui.WorkAreaActivity;
import com.ixleno.rulh.utils.SharedPrefer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static com.ixleno.rulh.publicinterface.ResumeRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The resume screen ("我的简历" on the home screen): what it shows, and the jobs done on it. */
@RunWith(RobolectricTestRunner.class)
public class NewResumeTest {

    /** The seeded account's resume, with its lists, score, medal, radar and its one to-do card. */
    @Test
    public void seeMyResume() {
        NewResumeActivity r = ResumeRun.open(LogIn.asSeeded()).get();
        AppRun.waitUntil("the skills radar", () -> r.findViewById(R.id.resume_yongyoujineng).getVisibility() == View.VISIBLE);
        assertEquals("张三", text(r, R.id.grjlcsname));
        assertTrue(text(r, R.id.grjlcsbiaoqian), text(r, R.id.grjlcsbiaoqian).contains("本科"));
        assertEquals("暂无", text(r, R.id.grjlcsyouxiangicon));
        assertEquals("软件工程师-5000-8000", text(r, R.id.shouyeqzqiwang));
        assertEquals("雁塔区", text(r, R.id.shouyeqzdwqyx));
        assertEquals("2024-04-01", text(r, R.id.shouyeqzshijian21));
        assertEquals("积极找工作", text(r, R.id.resume_qiuzhi));
        // 25 of the basic 40 (no email, WeChat, photo) + all sections, skills, expectation and area: 85.
        assertEquals(85, ((ProgressBar) r.findViewById(R.id.progressBar)).getProgress());
        assertEquals("高级", text(r, R.id.numtxt));
        for (int list : new int[]{R.id.jiaoyujingliList, R.id.handsonback, R.id.xiangmuitemListView, R.id.hdzsListView}) {
            assertEquals(1, ((ListView) r.findViewById(list)).getAdapter().getCount());
        }
        assertEquals(1, cards(r).size());
        AppRun.pause();
        cardButton(r, 0).performClick();
        AppRun.next(r, EssentialInformationActivity.class);
    }

    /** Job-search status and arrival date, kept by the server and shown after the reload. */
    @Test
    public void setMyStatusAndArrivalDate() {
        String phone = LogIn.newUser("王求职");
        NewResumeActivity r = ResumeRun.open(LogIn.as(phone, LogIn.PASSWORD)).get();
        AppRun.pause();
        r.findViewById(R.id.resume_qiuzhi).performClick();
        ResumeRun.pickWheel("暂不找工作");
        AppRun.waitUntil("the status saved", () -> record().contains("\"personToggle\":\"1\""));
        String arrival = (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-03-15";
        AppRun.pause();
        r.findViewById(R.id.shouyeqzdgsj).performClick();
        ResumeRun.pickDate(arrival);
        AppRun.waitUntil("the arrival date saved", () -> record().contains("\"reportEnd\":\"" + arrival));

        NewResumeActivity again = ResumeRun.open(LogIn.as(phone, LogIn.PASSWORD)).get();
        assertEquals("暂不找工作", text(again, R.id.resume_qiuzhi));
        assertEquals(arrival, text(again, R.id.shouyeqzshijian21));
    }

    /** Expected job and work area picked on their screens reach the resume through the queued uploads. */
    @Test
    public void expectedJobAndWorkAreaReachTheResume() {
        ActivityController<NewResumeActivity> c = ResumeRun.open(ResumeRun.freshUser("李期望"));
        NewResumeActivity r = c.get();
        AppRun.pause();
        r.findViewById(R.id.qiwanggongzuo).performClick();
        ExpectedWorkActivity work = AppRun.next(r, ExpectedWorkActivity.class);
        AppRun.waitUntil("the salary levels", () -> ReflectionHelpers.getField(work, "xinzi") != null);
        AppRun.pause();
        work.findViewById(R.id.ydy2shengrixuanze).performClick();
        ResumeRun.pickWheel("5000-8000");
        AppRun.pause();
        work.findViewById(R.id.ydy2xuelixuanze).performClick();
        JobSelectionActivity jobs = AppRun.next(work, JobSelectionActivity.class);
        ResumeRun.pickInTree(jobs, 1, 0); // 技术/生产 -> IT/互联网 (preselected) -> 软件工程师
        assertTrue(jobs.isFinishing());
        AppRun.pause();
        work.findViewById(R.id.ydy2wancheng).performClick();
        ResumeRun.back(c, "the expected job", () -> text(r, R.id.shouyeqzqiwang).equals("IT/互联网-软件工程师-5000-8000"));

        AppRun.pause();
        r.findViewById(R.id.shouyeqzdwqy).performClick();
        WorkAreaActivity area = AppRun.next(r, WorkAreaActivity.class);
        GridView grid = area.findViewById(R.id.gridview);
        AppRun.waitUntil("the districts", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1);
        int yanta = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("雁塔区".equals(grid.getAdapter().getItem(i))) {
                yanta = i;
            }
        }
        grid.performItemClick(null, yanta, yanta);
        AppRun.pause();
        area.findViewById(R.id.wancheng).performClick();
        ResumeRun.back(c, "the work area", () -> text(r, R.id.shouyeqzdwqyx).equals("雁塔区"));
    }

    /** Preview opens the resume page in the web screen; share offers WeChat and moments. */
    @Test
    public void previewAndShareMyResume() {
        NewResumeActivity r = ResumeRun.open(LogIn.asSeeded()).get();
        AppRun.pause();
        r.findViewById(R.id.toyulan).performClick();
        Intent web = AppRun.nextIntent(r);
        assertEquals(H5webview.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.resume.example/resume/resume.html?humanId=2", web.getStringExtra("url"));
        assertEquals("简历预览", web.getStringExtra("title"));
        assertTrue(LogIn.page(web.getStringExtra("url")).contains("<h2>张三</h2>"));
        AppRun.start(web);

        AppRun.pause();
        r.findViewById(R.id.grjlcsyulan123).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        AppRun.pause();
        share.findViewById(R.id.blfxweixin).performClick();
        assertTrue(!share.isShowing());
        // The test device has no WeChat: ToShare says so instead of sharing.
        assertEquals("您还没有安装微信，请先安装微信客户端", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * The score and cards follow what the resume holds: a new user has none of the sections (cards for basic
     * info, expectation, projects, work, education and skills, each opening its editor); adding one raises
     * the score and takes its card away.
     */
    @Test
    public void emptySectionsBringCardsAndTheScoreFollowsTheResume() {
        String phone = LogIn.newUser("赵新人");
        NewResumeActivity r = ResumeRun.open(LogIn.as(phone, LogIn.PASSWORD)).get();
        AppRun.waitUntil("the skills card", () -> cards(r).size() == 6);
        // Name, sex and phone: 15 of the basic 40.
        assertEquals(15, ((ProgressBar) r.findViewById(R.id.progressBar)).getProgress());
        assertEquals(View.VISIBLE, r.findViewById(R.id.grjlcsbg4).getVisibility());
        List<Object> editors = new ArrayList<>();
        while (shadowOf(r).getNextStartedActivity() != null) {
            editors.add(0); // what the screen started on its own
        }
        editors.clear();
        for (int i = 0; i < 6; i++) {
            AppRun.pause();
            cardButton(r, i).performClick();
            Intent next = shadowOf(r).getNextStartedActivity();
            editors.add(next == null ? null : next.getComponent() == null ? next.toString() : classOf(next));
        }
        assertTrue(editors.toString(), editors.contains(EssentialInformationActivity.class));
        assertTrue(editors.contains(ProjectExperienceActivity.class));
        assertTrue(editors.contains(HandsOnBackgroundActivity.class));
        assertTrue(editors.contains(EducationExperience.class));
        assertTrue(editors.contains(JobSelectionActivity.class)); // skills with no expected job: pick one first
        assertTrue(editors.toString(), editors.contains(null)); // the expectation card opens its section in place

        LogIn.post("/person/jobbasic/certificate/add", SharedPrefer.getBaseTokenInfo(),
                "humanId=" + SharedPrefer.getHumanId() + "&certificateName=CET6&certificateDate=2020-06-20");
        NewResumeActivity again = ResumeRun.open(LogIn.as(phone, LogIn.PASSWORD)).get();
        AppRun.waitUntil("the certificate", () -> again.findViewById(R.id.hdzsListView).getVisibility() == View.VISIBLE);
        assertEquals(20, ((ProgressBar) again.findViewById(R.id.progressBar)).getProgress());
    }

    static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The to-do cards of the pager. */
    static List<?> cards(NewResumeActivity r) {
        ViewPager pager = r.findViewById(R.id.viewPager);
        if (pager.getAdapter() == null) {
            return new ArrayList<>();
        }
        List<?> list = ReflectionHelpers.getField(r, "fragmentList");
        return list;
    }

    /** The button of the card at this place, the pager turned to it. */
    static View cardButton(NewResumeActivity r, int index) {
        ViewPager pager = r.findViewById(R.id.viewPager);
        pager.setCurrentItem(index, false);
        AppRun.idle(100);
        android.support.v4.app.Fragment card = (android.support.v4.app.Fragment) cards(r).get(index);
        return card.getView().findViewById(R.id.bt1);
    }

    /** The server's record of the logged-in user, as the resume screen asks for it. */
    static String record() {
        return LogIn.post("/person/job/record/get/v2", SharedPrefer.getBaseTokenInfo(), "humanId=" + SharedPrefer.getHumanId());
    }
}
