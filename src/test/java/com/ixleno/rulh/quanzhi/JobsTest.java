/*
 * Walks the full-time job screens from the home screen. It covers the list's salary sort with
 * paging, the category picker, a job's details, applying, sharing and map navigation, and the
 * company page. It also covers the expected work and work area screens, whose choices appear on
 * the home screen and the resume. Helpers open a job's details through its row, bring back a
 * covered screen by pausing and resuming it, read a private field by reflection, and register a
 * package as installed. JobRulesTest reuses the details and back helpers and the ANDROID title.
 */
package com.ixleno.rulh.quanzhi;

import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.publicinterface.view.CompanyDetailsActivity;
import com.ixleno.rulh.publicinterface.ResumeRun;
import com.ixleno.rulh.publicinterface.view.JobSelectionActivity;
import com.ixleno.rulh.publicinterface.view.NewResumeActivity;
import com.ixleno.rulh.quanzhi.ui.ExpectedWorkActivity;
import com.ixleno.rulh.quanzhi.ui.FullTimeListActivity;
import com.ixleno.rulh.quanzhi.ui.JobDetailsActivity;
import com.ixleno.rulh.quanzhi.ui.WorkAreaActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.ixleno.rulh.quanzhi.JobSteps.loaded;
import static com.ixleno.rulh.quanzhi.JobSteps.open;
import static com.ixleno.rulh.quanzhi.JobSteps.prefs;
import static com.ixleno.rulh.quanzhi.JobSteps.rows;
import static com.ixleno.rulh.quanzhi.JobSteps.tap;
import static com.ixleno.rulh.quanzhi.JobSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The full-time jobs, each from the home screen on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JobsTest {

    static final String ANDROID = "Android开发工程师";

    /** Opens a job of the list by its position name, through its row. */
    static JobDetailsActivity details(FullTimeListActivity list, String position) {
        ListView view = list.findViewById(R.id.quanzhi_listView);
        // indexOf gives -1 for a title that is not among the current rows, so callers must pass a
        // title the list shows.
        int at = rows(list, R.id.quanzhi_listView).indexOf(position);
        // The row is built fresh by the adapter, and tapping its all view opens the details.
        tap(view.getAdapter().getView(at, null, view).findViewById(R.id.all));
        JobDetailsActivity job = AppRun.next(list, JobDetailsActivity.class);
        loaded(job, "the job's details");
        return job;
    }

    /** Comes back to a screen that another one covered (pause, then resume). */
    static void back(android.app.Activity screen) {
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        // Pausing and then resuming runs whatever the screen does on resume again, such as
        // reloading the list from preferences that another screen changed.
        in.callActivityOnPause(screen);
        in.callActivityOnResume(screen);
    }

    @Test
    public void theJobListPagesAndItsSortsOrderIt() {
        FullTimeListActivity list = JobSteps.list(JobSteps.home());
        assertEquals(Arrays.asList("质检员", "软件测试工程师", "餐厅服务员", ANDROID, "Java开发工程师", "数控车床普工",
                "销售经理", "行政总厨", "面点师", "凉菜师"), rows(list, R.id.quanzhi_listView));
        // The xinzi tab fills xinxi_listView with the best paid job first.
        tap(list, R.id.xinzi);
        loaded(list, "the best paid first");
        assertEquals(Arrays.asList("销售经理", "行政总厨", "Java开发工程师", ANDROID, "软件测试工程师", "质检员",
                "数控车床普工", "餐厅服务员", "面点师", "凉菜师"), rows(list, R.id.xinxi_listView));
        // Pulling up appends page two, whose two rows land at positions 10 and 11.
        JobSteps.pull(list.findViewById(R.id.refresh_xinxi), false);
        loaded(list, "the next page");
        assertEquals(Arrays.asList("帮厨", "烧腊师"), rows(list, R.id.xinxi_listView).subList(10, 12));
        JobSteps.pull(list.findViewById(R.id.refresh_xinxi), false);
        loaded(list, "the page after the last");
        // Past the last page the list keeps its 12 rows and shows a toast instead.
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals(12, rows(list, R.id.xinxi_listView).size());
    }

    @Test
    public void aJobCategoryIsPickedInThreeLevelsAndFiltersTheList() {
        FullTimeListActivity list = JobSteps.list(JobSteps.home());
        JobSelectionActivity pick = open(list, R.id.qzlbqiwang, JobSelectionActivity.class);
        ListView level1 = pick.findViewById(R.id.main_listview);
        AppRun.waitUntil("the first level", () -> level1.getAdapter() != null && level1.getAdapter().getCount() == 2);
        // Idling lets the list lay out its children, because getChildAt returns only laid-out
        // rows.
        AppRun.idle(100);
        AppRun.pause();
        // Tapping the second first-level entry opens a popup, found through the application's
        // shadow, whose sub_listview holds the choices that finish the pick.
        level1.performItemClick(level1.getChildAt(1), 1, 1);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView level3 = popup.getContentView().findViewById(R.id.sub_listview);
        AppRun.waitUntil("the third level", () -> level3.getAdapter() != null && level3.getAdapter().getCount() == 2);
        AppRun.pause();
        // Taking the second of the two choices ends the picker with result code 3 and stores the
        // industry and function codes.
        level3.performItemClick(level3.getAdapter().getView(1, null, level3), 1, 1);
        assertTrue(pick.isFinishing());
        assertEquals(3, shadowOf(pick).getResultCode());
        assertEquals("23", prefs().getString("personIndustry", ""));
        assertEquals("2302", prefs().getString("personFunction", ""));

        back(list);
        loaded(list, "the list by category");
        assertEquals("西安-IT/互联网-Android开发", text(list, R.id.qzlbqiwang));
        // The stored category leaves only the Android job in the list.
        assertEquals(Arrays.asList(ANDROID), rows(list, R.id.quanzhi_listView));
    }

    @Test
    public void aJobsDetailsShowItsPayCompanyWelfareSkillsAndAddress() {
        JobDetailsActivity job = details(JobSteps.list(JobSteps.home()), ANDROID);
        assertEquals(ANDROID, text(job, R.id.pingmianshejishi));
        assertEquals("9000~14000", text(job, R.id.qzzwxqxinzi));
        assertEquals("西安星辰软件有限公司", text(job, R.id.gongsi_xiangxidizhi));
        assertEquals("民营 | 100-499人 | 互联网", text(job, R.id.gongsi_zhaopin_danyuan));
        assertEquals("刘敏", text(job, R.id.renshi));
        assertEquals("科技路48号创业广场B座", text(job, R.id.dizhi));
        assertEquals("西安-雁塔区", text(job, R.id.qzzwxqdizhiicon));
        assertEquals(3, ((GridView) job.findViewById(R.id.gridview)).getAdapter().getCount());
        assertEquals(View.VISIBLE, job.findViewById(R.id.jineng_lin).getVisibility());
        View description = job.findViewById(R.id.gangweizhize);
        // The description's height before the tap is the baseline, and the failure message prints
        // both heights.
        int collapsed = description.getHeight();
        // Tapping qzzwxqxsgd1 expands the description, and the idle lets it lay out again.
        tap(job, R.id.qzzwxqxsgd1);
        AppRun.idle(100);
        assertTrue(collapsed + " -> " + description.getHeight(), description.getHeight() > collapsed);
    }

    @Test
    public void applyingSucceedsOnceAndTheSecondTimeIsRefused() {
        // A fresh user is registered so that no earlier application exists.
        String phone = LogIn.newUser("求职者");
        JobDetailsActivity job = details(JobSteps.list(LogIn.as(phone, LogIn.PASSWORD)), "Java开发工程师");
        tap(job, R.id.toudijianli);
        JobSteps.answer("投递成功", "确定");
        tap(job, R.id.toudijianli);
        // The second apply closes the details with a toast instead of a dialog.
        AppRun.waitUntil("the refusal", job::isFinishing);
        assertEquals("您已投递过该岗位,请勿重复投递", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aJobIsSharedToWeChatAndNavigatedToInAMapApp() {
        JobDetailsActivity job = details(JobSteps.list(JobSteps.home()), ANDROID);
        tap(job, R.id.qzzwxqfenxiangicon);
        // With no share app registered, the blfxweixin button only shows a toast.
        tap(AppRun.dialog().findViewById(R.id.blfxweixin));
        assertEquals("您还没有安装微信，请先安装微信客户端", ShadowToast.getTextOfLatestToast());

        // Registering the map app's package makes the navigation dialog offer it as a choice.
        install("com.autonavi.minimap");
        tap(job, R.id.toMap);
        AppRun.pause();
        AppRun.tap(AppRun.dialog(), "高德地图");
        // The intent started by the pick targets that package and carries the job's coordinates
        // and district as the destination.
        Intent toMap = AppRun.nextIntent(job);
        assertEquals("com.autonavi.minimap", toMap.getPackage());
        assertTrue(toMap.getDataString(), toMap.getDataString().contains("&dlat=34.1885&dlon=108.9740&dname=陕西省西安市雁塔区"));
    }

    /**
     * Reads a field declared by the object's own class; getDeclaredField does not look in
     * superclasses, and a missing field fails the test as an AssertionError.
     */
    static Object field(Object of, String name) {
        try {
            java.lang.reflect.Field f = of.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(of);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Adds the package to Robolectric's package manager so that the app finds it installed.
     */
    static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void theCompanyPageListsItsOpenJobsAndARowOpensTheJob() {
        JobDetailsActivity job = details(JobSteps.list(JobSteps.home()), ANDROID);
        CompanyDetailsActivity company = open(job, R.id.qzzwxqgongsitouxiang1, CompanyDetailsActivity.class);
        loaded(company, "the company");
        assertEquals("西安星辰软件有限公司", text(company, R.id.gsxqgongsi));
        assertEquals("西安-雁塔区", text(company, R.id.gsxqdiqu));
        // The rezhaozhiwei tab loads the company's open jobs, and its second row opens the Java
        // job.
        tap(company, R.id.rezhaozhiwei);
        loaded(company, "the company's jobs");
        ListView jobs = company.findViewById(R.id.rezhaozhiwei_listView);
        assertEquals(2, jobs.getAdapter().getCount());
        tap(jobs.getAdapter().getView(1, null, jobs).findViewById(R.id.all_re));
        JobDetailsActivity other = AppRun.next(company, JobDetailsActivity.class);
        loaded(other, "the other job");
        assertEquals("Java开发工程师", text(other, R.id.pingmianshejishi));
    }

    /** The resume screen, opened from the drawer, once its label reads this. */
    static void resumeShows(MainActivity main, int label, String text) {
        NewResumeActivity resume = ResumeRun.open(main).get();
        // The label is filled only after the resume loads, so the test waits for the expected
        // text.
        AppRun.waitUntil("the resume's " + text, () -> text.equals(text(resume, label)));
    }

    @Test
    public void theExpectedSalaryAndCategoryAreSavedAndShownOnTheHomeScreen() {
        MainActivity main = ResumeRun.freshUser("钱期望");
        ExpectedWorkActivity expected = open(main, R.id.qiwanggongzuo, ExpectedWorkActivity.class);
        // The salary levels load after the screen opens, and its xinzi field stays null until
        // then.
        AppRun.waitUntil("the salary levels", () -> field(expected, "xinzi") != null);
        tap(expected, R.id.ydy2shengrixuanze); // the pay first, then the job
        View wheel = AppRun.dialog();
        ((NumberPicker) wheel.findViewById(R.id.wheel_picker)).setValue(2);
        wheel.findViewById(R.id.btOk).performClick();

        JobSelectionActivity pick = open(expected, R.id.ydy2xuelixuanze, JobSelectionActivity.class);
        ListView level1 = pick.findViewById(R.id.main_listview);
        AppRun.waitUntil("the first level", () -> level1.getAdapter() != null && level1.getAdapter().getCount() == 2);
        AppRun.idle(100);
        AppRun.pause();
        // The first entry on each level of the picker gives 销售代表.
        level1.performItemClick(level1.getChildAt(0), 0, 0);
        ListView level3 = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sub_listview);
        AppRun.waitUntil("the third level", () -> level3.getAdapter() != null && level3.getAdapter().getCount() == 2);
        AppRun.pause();
        level3.performItemClick(level3.getAdapter().getView(0, null, level3), 0, 0);
        // Resuming the expected work screen makes it show the picked category.
        back(expected);
        assertEquals("销售代表", text(expected, R.id.ydy2xuelixuanze));
        assertEquals("5000-8000", text(expected, R.id.ydy2shengrixuanze));

        tap(expected, R.id.ydy2wancheng);
        assertTrue(expected.isFinishing());
        assertEquals("3703", prefs().getString("personPayStart", ""));
        // After coming back, the home screen shows the category and the salary, and the resume
        // adds the category's parent in front of them.
        back(main);
        assertEquals("销售代表-5000-8000", text(main, R.id.shouyeqzqiwang));
        resumeShows(main, R.id.shouyeqzqiwang, "销售-销售代表-5000-8000");
    }

    @Test
    public void theWorkAreaIsChosenShownAtHomeAndFiltersTheList() {
        MainActivity main = ResumeRun.freshUser("区域选");
        WorkAreaActivity area = open(main, R.id.dizhi, WorkAreaActivity.class);
        loaded(area, "the districts");
        GridView grid = area.findViewById(R.id.gridview);
        // There are fourteen entries, starting with 不限.
        assertEquals(14, grid.getAdapter().getCount());
        assertEquals("不限", grid.getAdapter().getItem(0));
        // Entry 6 picks 雁塔区, which shows in the quyu label at once.
        grid.performItemClick(null, 6, 6);
        assertEquals("西安-雁塔区", text(area, R.id.quyu));
        tap(area, R.id.wancheng);
        // Finishing stores the chosen district's id under WorkAreaActivityid.
        assertEquals("610113", prefs().getString("WorkAreaActivityid", ""));
        WorkAreaActivity again = open(main, R.id.dizhi, WorkAreaActivity.class);
        loaded(again, "the districts");
        tap(again, R.id.wancheng); // finishing without a pick keeps the earlier choice
        assertEquals("610113", prefs().getString("WorkAreaActivityid", ""));

        back(main);
        assertEquals("雁塔区", text(main, R.id.shouyeqzdwqy));
        FullTimeListActivity list = JobSteps.list(main);
        // Opened after the choice, the list's first page already holds only the two jobs in that
        // district.
        assertEquals(Arrays.asList(ANDROID, "Java开发工程师"), rows(list, R.id.quanzhi_listView));
        resumeShows(main, R.id.shouyeqzdwqyx, "雁塔区");
    }
}
