/*
 * Drives each resume section's editor from the resume screen of a freshly registered user.
 * roundTrip adds an entry, finds it as the first row of the resume's list, reopens it to edit and
 * save, then reopens it to delete. After each editor finishes it brings the resume back to the
 * front through its controller. Other tests check that the education and work editors refuse
 * incomplete or backward input with a toast and send nothing. They also check that the server,
 * called directly with the user's token, refuses a foreign entry, a reversed or malformed date and
 * an empty diploma.
 */
package com.ixleno.rulh.publicinterface;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.R;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.publicinterface.view.EducationExperience;
import com.ixleno.rulh.publicinterface.view.HandsOnBackgroundActivity;
import com.ixleno.rulh.publicinterface.view.HdzsActivity;
import com.ixleno.rulh.publicinterface.view.NewResumeActivity;
import com.ixleno.rulh.publicinterface.view.ProjectExperienceActivity;
import com.ixleno.rulh.utils.SharedPrefer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import static com.ixleno.rulh.publicinterface.ResumeRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The resume's sections, each added, edited and deleted in its editor, the resume's list following. */
@RunWith(RobolectricTestRunner.class)
public class ResumeSectionsTest {

    /** Education. */
    @Test
    public void addEditAndDeleteEducation() {
        // Each test registers its own user, so every list starts empty and roundTrip can treat the
        // new entry as row 0.
        ActivityController<NewResumeActivity> c = ResumeRun.open(ResumeRun.freshUser("孙学业"));
        roundTrip(c, R.id.grjlwsjinru, EducationExperience.class, R.id.jiaoyujingliList, R.id.education_itemmm,
                R.id.grjlwszhuanye1, e -> {
                    // Waits until the editor's huodexueliJiaoyuList field is non-empty before
                    // opening the wheel that must offer "本科".
                    AppRun.waitUntil("the diplomas", () -> diplomasLoaded((EducationExperience) e));
                    set(e, R.id.xuexiaomingcheng_jiaoyu, "西北大学");
                    e.findViewById(R.id.benke_jiaoyu).performClick();
                    ResumeRun.pickWheel("本科");
                    // Dates are yyyy-MM-dd as pickDate slices them: "2012-09-01" turns year to
                    // 2012, month to 9 and day to 1.
                    pick(e, R.id.ruxueshijian_jiaoyujingli, "2012-09-01");
                    pick(e, R.id.biyeEndshijian, "2016-07-01");
                    set(e, R.id.suoxuezhuanye_jiaoyu, "化学");
                }, "化学", R.id.jyjlbjanniu,
                e -> set(e, R.id.suoxuezhuanye_jiaoyu, "应用化学"), "应用化学", R.id.jyjlbjanniu, R.id.delete_jiaoyu);
    }

    /** Work history, projects and certificates. */
    @Test
    public void addEditAndDeleteWorkProjectsAndCertificates() {
        ActivityController<NewResumeActivity> c = ResumeRun.open(ResumeRun.freshUser("周经历"));
        // Work history saves edits with a button different from the add one
        // (xmjybjanniuxinagmu_gongzuocc against xmjybjanniuxinagmu_gongzuo). roundTrip also uses
        // that edit button to choose the field to wait on.
        roundTrip(c, R.id.grjlwsjinru_grjlwsjinru, HandsOnBackgroundActivity.class, R.id.handsonback,
                R.id.handsonback_item, R.id.grjlwsgongsi1, e -> {
                    set(e, R.id.sxyxxinzi1_gongzuojingli, "西安星辰软件");
                    set(e, R.id.gongzuojingli_gongzuozhiwei, "测试工程师");
                    pick(e, R.id.gongsi_kaishi, "2018-03-01");
                    // A null date turns the year wheel to its maximum, the "至今" end, instead of
                    // setting a date.
                    pick(e, R.id.gongsi_jieshu, null); // 至今
                    set(e, R.id.sxyxxzyq, "功能测试与自动化测试");
                }, "西安星辰软件", R.id.xmjybjanniuxinagmu_gongzuo,
                e -> set(e, R.id.sxyxxinzi1_gongzuojingli, "西安秦川精密"), "西安秦川精密",
                R.id.xmjybjanniuxinagmu_gongzuocc, R.id.delete_gongzuo);
        // Projects and certificates share the name field xiangmujingyan_xiangmuzhiming and the
        // save button xmjybjanniuxinagmu, so roundTrip waits on that field for both.
        roundTrip(c, R.id.grjlwsjinru_grjlwsjinru1, ProjectExperienceActivity.class, R.id.xiangmuitemListView,
                R.id.layout_root, R.id.grjlwsxianmu1, e -> {
                    set(e, R.id.xiangmujingyan_xiangmuzhiming, "门店点餐系统");
                    set(e, R.id.xiangmujingyan_danrenzhiwei, "组长");
                    pick(e, R.id.xiangmu_kaishisj, "2019-01-10");
                    pick(e, R.id.xiangmujieshusj, "2019-12-20");
                    set(e, R.id.xiangmujingyan_xiangmuneirong, "点餐与结账");
                }, "门店点餐系统", R.id.xmjybjanniuxinagmu,
                e -> set(e, R.id.xiangmujingyan_xiangmuzhiming, "连锁点餐系统"), "连锁点餐系统",
                R.id.xmjybjanniuxinagmu, R.id.delete_xiangmu);
        // The certificate editor is filled with a name and a single date only.
        roundTrip(c, R.id.grjlcshdzs, HdzsActivity.class, R.id.hdzsListView, R.id.education_itemmm,
                R.id.grjlwsxuexiao1, e -> {
                    set(e, R.id.xiangmujingyan_xiangmuzhiming, "驾驶证");
                    pick(e, R.id.xiangmu_kaishisj, "2015-08-08");
                }, "驾驶证", R.id.xmjybjanniuxinagmu,
                e -> set(e, R.id.xiangmujingyan_xiangmuzhiming, "叉车证"), "叉车证",
                R.id.xmjybjanniuxinagmu, R.id.delete_xiangmu);
    }

    /** The editors' own checks: a missing field or an end before the start is refused, nothing is sent. */
    @Test
    public void editorsRefuseMissingFieldsAndBackwardDates() {
        ActivityController<NewResumeActivity> c = ResumeRun.open(ResumeRun.freshUser("吴检查"));
        NewResumeActivity r = c.get();
        AppRun.pause();
        r.findViewById(R.id.grjlwsjinru).performClick();
        EducationExperience e = AppRun.next(r, EducationExperience.class);
        AppRun.waitUntil("the diplomas", () -> diplomasLoaded(e));
        AppRun.pause();
        // Saving the untouched form must stop at the first check, the school name.
        e.findViewById(R.id.jyjlbjanniu).performClick();
        assertEquals("请输入学校名称！", ShadowToast.getTextOfLatestToast());
        set(e, R.id.xuexiaomingcheng_jiaoyu, "西北大学");
        e.findViewById(R.id.benke_jiaoyu).performClick();
        ResumeRun.pickWheel("硕士");
        pick(e, R.id.ruxueshijian_jiaoyujingli, "2016-09-01");
        // The end (2014) falls before the start (2016), so the save below must be refused with the
        // time message.
        pick(e, R.id.biyeEndshijian, "2014-07-01");
        set(e, R.id.suoxuezhuanye_jiaoyu, "物理");
        AppRun.pause();
        e.findViewById(R.id.jyjlbjanniu).performClick();
        assertEquals("时间非法,请重新输入!", ShadowToast.getTextOfLatestToast());
        // After the refusal the ruxueshijian_jiaoyu text reads empty and the editor stays open.
        assertEquals("", text(e, R.id.ruxueshijian_jiaoyu));
        assertFalse(e.isFinishing());

        AppRun.pause();
        r.findViewById(R.id.grjlwsjinru_grjlwsjinru).performClick();
        HandsOnBackgroundActivity w = AppRun.next(r, HandsOnBackgroundActivity.class);
        set(w, R.id.sxyxxinzi1_gongzuojingli, "西安星辰软件");
        AppRun.pause();
        // The position field is left empty, so this save must be refused even though the company
        // is set.
        w.findViewById(R.id.xmjybjanniuxinagmu_gongzuo).performClick();
        assertEquals("在该公司中，您担任的职位不能为空！", ShadowToast.getTextOfLatestToast());
        // The server's record still holds an empty resumeList, showing that neither refused save
        // was sent.
        assertTrue(NewResumeTest.record().contains("\"resumeList\":[]"));
    }

    /** The server's checks behind the editors: another user's entry, a date that is not one, an end before the start. */
    @Test
    public void theServerRefusesForeignEntriesAndBadDates() {
        // Opening the resume logs the new user in; the token and humanId are then read from
        // SharedPrefer.
        ActivityController<NewResumeActivity> c = ResumeRun.open(ResumeRun.freshUser("郑后端"));
        String token = SharedPrefer.getBaseTokenInfo();
        // Asking for trainId 90011, an entry this new user never added, must come back with state
        // "4".
        assertTrue(LogIn.post("/person/jobbasic/train/get", token, "trainId=90011").contains("\"state\":\"4\""));
        // base holds the fixed fields, and each call appends its own dates. Start 2016-09-01 with
        // end 2012-07-01 must get "时间非法".
        String base = "humanId=" + SharedPrefer.getHumanId() + "&trainName=A&humanDiploma=7&trainMajor=B";
        assertTrue(LogIn.post("/person/jobbasic/train/add", token, base + "&trainStart=2016-09-01&trainEnd=2012-07-01")
                .contains("时间非法"));
        assertTrue(LogIn.post("/person/jobbasic/train/add", token, base + "&trainStart=2016年&trainEnd=至今")
                .contains("时间格式不正确"));
        // Blanking humanDiploma in base gives an add with an empty diploma, which must get
        // "学历不能为空".
        assertTrue(LogIn.post("/person/jobbasic/train/add", token, base.replace("humanDiploma=7", "humanDiploma=")
                + "&trainStart=2016-09-01&trainEnd=至今").contains("学历不能为空"));
        // Checked before the one valid add, so the empty trainList proves all three refused adds
        // stored nothing.
        assertTrue(NewResumeTest.record().contains("\"trainList\":[]"));
        // A date picked as "至今" is taken as it is.
        assertTrue(LogIn.post("/person/jobbasic/train/add", token, base + "&trainStart=2016-09-01&trainEnd=至今")
                .contains("\"state\":\"0\""));
    }

    static boolean diplomasLoaded(EducationExperience e) {
        java.util.List<?> list = org.robolectric.util.ReflectionHelpers.getField(e, "huodexueliJiaoyuList");
        return !list.isEmpty();
    }

    /**
     * Sets the text directly, with no key events, which is enough for the editors to read it on
     * save.
     */
    static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Pauses, taps the date field, then sets the dialog it opened through ResumeRun.pickDate; a
     * null date picks "至今".
     */
    static void pick(Activity a, int id, String date) {
        AppRun.pause();
        a.findViewById(id).performClick();
        ResumeRun.pickDate(date);
    }

    /**
     * Adds an entry through the editor that the resume's add row opens, finds it in the resume's list, opens it
     * from its row, edits and saves it, opens it again and deletes it; the list follows each step.
     */
    static void roundTrip(ActivityController<NewResumeActivity> c, int addRow, Class<? extends Activity> editor,
                          int listId, int rowId, int rowTextId, Consumer<Activity> fill, String added, int saveAdd,
                          Consumer<Activity> edit, String edited, int saveEdit, int delete) {
        NewResumeActivity r = c.get();
        // The list view is captured once; its adapter is read afresh at each check, so the checks
        // see the reloaded rows.
        ListView list = r.findViewById(listId);
        AppRun.pause();
        r.findViewById(addRow).performClick();
        Activity e = AppRun.next(r, editor);
        fill.accept(e);
        AppRun.pause();
        e.findViewById(saveAdd).performClick();
        // Waits for the editor to finish before ResumeRun.back pauses and resumes the resume and
        // polls for the row.
        AppRun.waitUntil("the entry added", e::isFinishing);
        // The list must be visible and its row 0 must contain the added text.
        ResumeRun.back(c, "the added entry", () -> list.getVisibility() == View.VISIBLE && rowText(list, rowTextId).contains(added));

        e = openRow(r, list, rowId, editor);
        // e is reassigned below, so the lambda needs this effectively final copy.
        Activity opened = e;
        // Picks the field to wait on from the edit button: jyjlbjanniu waits on the school name,
        // xmjybjanniuxinagmu_gongzuocc on the company name, and any other on
        // xiangmujingyan_xiangmuzhiming. The edit then runs only on a form that already shows the
        // entry.
        AppRun.waitUntil("the entry", () -> !text(opened, saveEdit == R.id.jyjlbjanniu ? R.id.xuexiaomingcheng_jiaoyu
                : saveEdit == R.id.xmjybjanniuxinagmu_gongzuocc ? R.id.sxyxxinzi1_gongzuojingli
                : R.id.xiangmujingyan_xiangmuzhiming).isEmpty());
        edit.accept(e);
        AppRun.pause();
        e.findViewById(saveEdit).performClick();
        AppRun.waitUntil("the entry changed", e::isFinishing);
        ResumeRun.back(c, "the changed entry", () -> rowText(list, rowTextId).contains(edited));
        // Still one row, so the edit replaced the entry rather than adding a second one.
        assertEquals(1, list.getAdapter().getCount());

        e = openRow(r, list, rowId, editor);
        AppRun.pause();
        e.findViewById(delete).performClick();
        AppRun.waitUntil("the entry deleted", e::isFinishing);
        // Deletion is judged by the list being GONE, not by its adapter count.
        ResumeRun.back(c, "the list emptied", () -> list.getVisibility() == View.GONE);
    }

    static Activity openRow(NewResumeActivity r, ListView list, int rowId, Class<? extends Activity> editor) {
        AppRun.pause();
        // Builds the row view for position 0 from the adapter, not from the on-screen child, and
        // clicks rowId inside it; only the first entry can be reached this way.
        list.getAdapter().getView(0, null, list).findViewById(rowId).performClick();
        return AppRun.next(r, editor);
    }

    static String rowText(ListView list, int id) {
        // With no adapter or no rows this returns "", so the contains checks in the waits keep
        // polling instead of failing.
        if (list.getAdapter() == null || list.getAdapter().getCount() == 0) {
            return "";
        }
        // Builds a fresh row view at position 0 and reads the text of the given view in it.
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(id)).getText().toString();
    }
}
