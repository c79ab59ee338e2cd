/*
 * Checks the rules behind the full-time job list: filters, sorts, paging and applying. Filters are
 * set by writing values into the app's "setting" preferences and tapping the zonghepaixu tab
 * again, which reloads the list with them. Each sort tab fills its own list view, and its rows are
 * read by job title. A deep-link helper opens a job's details through the home screen, and the
 * tests use it to apply through a bole's link and to open unknown jobs or boles.
 */
package com.ixleno.rulh.quanzhi;

import android.content.Intent;
import android.net.Uri;

import com.cjj.MaterialRefreshLayout;
import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.login.ui.LoginPasswordActivity;
import com.ixleno.rulh.publicinterface.view.JobSelectionActivity;
import com.ixleno.rulh.quanzhi.ui.FullTimeListActivity;
import com.ixleno.rulh.quanzhi.ui.JobDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static com.ixleno.rulh.quanzhi.JobSteps.loaded;
import static com.ixleno.rulh.quanzhi.JobSteps.prefs;
import static com.ixleno.rulh.quanzhi.JobSteps.rows;
import static com.ixleno.rulh.quanzhi.JobSteps.tap;
import static com.ixleno.rulh.quanzhi.JobSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the full-time jobs rest on: filters, sorts, paging, applying, unknown jobs. */
@RunWith(RobolectricTestRunner.class)
public class JobRulesTest {

    static final String ANDROID = JobsTest.ANDROID;

    @Test
    public void theSalaryArrivalAndAreaFiltersNarrowTheListUntilNothingMatches() {
        MainActivity main = JobSteps.home();
        // The pay start is written before the list opens, so the first page already reflects it
        // and four jobs match.
        prefs().edit().putString("personPayStart", "3705").commit();
        FullTimeListActivity list = JobSteps.list(main);
        assertEquals(Arrays.asList(ANDROID, "Java开发工程师", "销售经理", "行政总厨"), rows(list, R.id.quanzhi_listView));

        // arrival by the end of the year: the quality inspector starts only in March
        prefs().edit().putString("personPayStart", "3703").putString("reportEnd", "2026-12-31 00:00").commit();
        // Tapping zonghepaixu again reloads the tab with the new preferences, and the arrival end
        // date drops the job that starts later.
        tap(list, R.id.zonghepaixu);
        loaded(list, "the list by salary and arrival");
        assertEquals(Arrays.asList("软件测试工程师", "数控车床普工"), rows(list, R.id.quanzhi_listView));

        // A district that neither remaining job has leaves the list with no rows instead of
        // failing.
        prefs().edit().putString("WorkAreaActivity", "阎良区").commit();
        tap(list, R.id.zonghepaixu);
        loaded(list, "the list with nothing to match");
        assertEquals(Collections.emptyList(), rows(list, R.id.quanzhi_listView));
    }

    @Test
    public void distanceAndRatingSortTheWholeList() {
        FullTimeListActivity list = JobSteps.list(JobSteps.home());
        // Each sort fills its own list view, so rows are read from juli_listView here and from
        // pingfen_listView below.
        tap(list, R.id.juli);
        loaded(list, "the nearest first");
        assertEquals(Arrays.asList("销售经理", "餐厅服务员", "行政总厨", "质检员", "数控车床普工", ANDROID,
                "Java开发工程师", "软件测试工程师", "面点师", "凉菜师"), rows(list, R.id.juli_listView));
        tap(list, R.id.pingfen);
        loaded(list, "the best rated first");
        assertEquals(Arrays.asList("软件测试工程师", ANDROID, "Java开发工程师", "质检员", "数控车床普工", "销售经理",
                "餐厅服务员", "行政总厨", "面点师", "凉菜师"), rows(list, R.id.pingfen_listView));
    }

    @Test
    public void aRefreshAfterTheLastPageStartsAgainAtPageOne() {
        FullTimeListActivity list = JobSteps.list(JobSteps.home());
        tap(list, R.id.juli);
        loaded(list, "the nearest first");
        MaterialRefreshLayout refresh = list.findViewById(R.id.refresh_juli);
        // A pull up appends the next page: ten rows from page one plus two from page two make
        // twelve.
        JobSteps.pull(refresh, false);
        loaded(list, "page two");
        assertEquals(12, rows(list, R.id.juli_listView).size());
        // A third page has nothing in it, which the list answers with a toast.
        JobSteps.pull(refresh, false);
        loaded(list, "page three");
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        // A pull down after the last page replaces the rows with page one again: ten rows,
        // starting with the nearest job as before.
        JobSteps.pull(refresh, true);
        loaded(list, "page one again");
        assertEquals(10, rows(list, R.id.juli_listView).size());
        assertEquals("销售经理", rows(list, R.id.juli_listView).get(0));
    }

    @Test
    public void clearingTheCategoryEmptiesTheChoice() {
        prefs().edit().putString("personIndustry", "23").putString("personFunction", "2302")
                .putString("twoName", "IT/互联网").putString("threeName", "Android开发").commit();
        FullTimeListActivity list = JobSteps.list(JobSteps.home());
        assertEquals("西安-IT/互联网-Android开发", text(list, R.id.qzlbqiwang));
        JobSelectionActivity pick = JobSteps.open(list, R.id.qzlbqiwang, JobSelectionActivity.class);
        // Finishing the picker with rig_view before any pick clears the category.
        tap(pick, R.id.rig_view);
        assertTrue(pick.isFinishing());
        // The default "x" tells a cleared value from a missing one, so the key must hold an empty
        // string.
        assertEquals("", prefs().getString("personFunction", "x"));
        // The list reloads on resume, so a pause followed by a resume acts as the return from the
        // picker.
        JobsTest.back(list);
        loaded(list, "the whole list");
        assertEquals("西安-全部", text(list, R.id.qzlbqiwang));
        // Without a category, all ten rows of the first page come back.
        assertEquals(10, rows(list, R.id.quanzhi_listView).size());
    }

    @Test
    public void applyingLoggedOutOpensTheLogInScreen() {
        JobDetailsActivity job = JobsTest.details(JobSteps.list(JobSteps.home()), "行政总厨");
        // With no one logged in, applying closes the details and opens the password log-in screen.
        tap(job, R.id.toudijianli);
        assertTrue(job.isFinishing());
        AppRun.next(job, LoginPasswordActivity.class);
    }

    /** The job a shared link names, opened through the home screen's deep link. */
    static JobDetailsActivity link(String jobId, String boleId) {
        // setClass sends the VIEW intent to MainActivity, which forwards it to the linked job's
        // details.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("rulh://main?type=1&name=" + jobId + "&boleId=" + boleId))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity main = AppRun.start(view);
        JobDetailsActivity job = AppRun.next(main, JobDetailsActivity.class);
        loaded(job, "the linked job");
        return job;
    }

    @Test
    public void anApplicationThroughABolesLinkCountsOnceForTheJob() {
        LogIn.as(LogIn.newUser("经伯乐"), LogIn.PASSWORD);
        JobDetailsActivity job = link("508", "1");
        assertEquals("行政总厨", text(job, R.id.pingmianshejishi));
        tap(job, R.id.toudijianli);
        JobSteps.answer("投递成功", "确定");

        // Applying again through the plain list is refused, so an application made through a link
        // counts for the job itself.
        JobDetailsActivity again = JobsTest.details(JobSteps.list(JobSteps.home()), "行政总厨");
        tap(again, R.id.toudijianli);
        AppRun.waitUntil("the refusal", again::isFinishing);
        assertEquals("您已投递过该岗位,请勿重复投递", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownJobOrBoleIsRefused() {
        LogIn.as(LogIn.newUser("查无"), LogIn.PASSWORD);
        // An unknown job id closes the details at once with a toast.
        JobDetailsActivity gone = link("999", "");
        assertTrue(gone.isFinishing());
        assertEquals("该岗位已被暂停或删除,请查看其他岗位", ShadowToast.getTextOfLatestToast());

        // A known job with an unknown bole still opens, and the refusal comes only when applying.
        JobDetailsActivity job = link("507", "999");
        tap(job, R.id.toudijianli);
        AppRun.waitUntil("the refusal", job::isFinishing);
        assertEquals("该伯乐不存在", ShadowToast.getTextOfLatestToast());
    }
}
