/*
 * Drives the skills screen of a fresh user's resume. A shared helper walks from the resume's
 * add-skills row through the function picker to the skills list. Other helpers add, rename or
 * delete own skills through their dialogs, and tick level checkboxes on rows that the adapter
 * builds fresh. One test rates three skills, saves them and reads the saved resume record. The
 * other shows that fewer than three ticked skills are refused, both on the screen and by a direct
 * server post, and that a save sent with an overwritten token meets the expired log-in answer.
 */
package com.ixleno.rulh.publicinterface;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.R;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.publicinterface.view.JobSelectionActivity;
import com.ixleno.rulh.publicinterface.view.NewResumeActivity;
import com.ixleno.rulh.publicinterface.view.SkillDetilsActivity;
import com.ixleno.rulh.utils.SharedPrefer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Skills: the skills of my function rated on the radar, and my own skills added, renamed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class SkillDetilsTest {

    /** Skills, from the resume's "add skills" row of a new user: function first, then the skills. */
    @Test
    public void rateMySkillsAndKeepMyOwn() {
        // A fresh user has no expected job yet, so the add-skills row leads through the function
        // picker first.
        ActivityController<NewResumeActivity> c = ResumeRun.open(ResumeRun.freshUser("钱技能"));
        SkillDetilsActivity s = skillsOfSoftwareEngineer(c);
        ListView list = s.findViewById(R.id.detils_listview);
        // These four rows are the chosen function's own skills, and own skills added later are
        // appended after them, at positions 4 and onward.
        assertEquals(4, list.getAdapter().getCount()); // Java, 数据库, Spring, Linux

        addOwn(s, "Kotlin");
        addOwn(s, "Go");
        // Both adds must have reached the list before positions 4 and 5 are used: Kotlin is at 4
        // and Go is at 5.
        AppRun.waitUntil("my skills", () -> list.getAdapter().getCount() == 6);
        // The gznxxuanze button that confirms an add also confirms a rename in a row's dialog.
        edit(s, list, 4, "Kotlin协程", R.id.gznxxuanze);
        AppRun.waitUntil("the rename", () -> name(list, 4).equals("Kotlin协程"));
        // A null name leaves the dialog's text alone and only taps delete, which removes Go and
        // leaves five rows.
        edit(s, list, 5, null, R.id.delete);
        AppRun.waitUntil("the deletion", () -> list.getAdapter().getCount() == 5);

        // Rows 0, 1 and 4 get three different levels, so exactly three skills are rated, which is
        // the least the screen accepts; row 4 shows that an own skill is rated like the function's
        // skills.
        rate(list, 0, R.id.item_lv_three);
        rate(list, 1, R.id.item_lv_two);
        rate(list, 4, R.id.item_lv_one);
        AppRun.pause();
        s.findViewById(R.id.rig_view).performClick();
        // The screen finishes only once the save has been answered, so finishing is taken as the
        // sign that the ratings were saved.
        AppRun.waitUntil("the ratings saved", s::isFinishing);

        NewResumeActivity r = c.get();
        ResumeRun.back(c, "the radar", () -> r.findViewById(R.id.resume_yongyoujineng).getVisibility() == View.VISIBLE);
        String record = NewResumeTest.record();
        // The record is passed as the failure message, so a mismatch prints what was saved.
        assertTrue(record, record.contains("\"skillsName\":\"Java\",\"personSkillId\""));
        assertTrue(record.contains("\"skillsName\":\"Kotlin协程\""));
        // Go was deleted before the save, so its name must not appear anywhere in the record.
        assertFalse(record.contains("\"Go\""));
    }

    /**
     * Fewer than three rated skills are refused on the screen (an unticked one counts not), and by the server if
     * sent; a save that the server refuses does not close the screen as saved.
     */
    @Test
    public void fewerThanThreeRatedSkillsAreRefused() {
        ActivityController<NewResumeActivity> c = ResumeRun.open(ResumeRun.freshUser("孔两项"));
        SkillDetilsActivity s = skillsOfSoftwareEngineer(c);
        ListView list = s.findViewById(R.id.detils_listview);
        // Only two rows are ticked, one short of the three the screen asks for.
        rate(list, 0, R.id.item_lv_two);
        rate(list, 1, R.id.item_lv_two);
        AppRun.pause();
        s.findViewById(R.id.rig_view).performClick();
        assertEquals("请至少添加3项技能", ShadowToast.getTextOfLatestToast());
        assertFalse(s.isFinishing());
        // Both refusals show the same text, so clearing the toasts makes the next assertion see
        // only a toast from the next tap.
        ShadowToast.reset();
        rate(list, 2, R.id.item_lv_two);
        // A second click on the same checkbox unticks it, so the count stays at two and the save
        // is refused again.
        rate(list, 2, R.id.item_lv_two); // ticked, then unticked again
        AppRun.pause();
        s.findViewById(R.id.rig_view).performClick();
        assertEquals("请至少添加3项技能", ShadowToast.getTextOfLatestToast());
        assertFalse(s.isFinishing());
        // Posting a two-entry skill list straight to the server with the stored token skips the
        // screen's own check, which shows that the server keeps the same three-skill rule.
        String reply = LogIn.post("/person/skillbasic/skill/put", SharedPrefer.getBaseTokenInfo(),
                "personJobId=" + SharedPrefer.getPersonJobId() + "&personFunction=2301&skillList=8001_2, 8002_2&personSkill=");
        assertTrue(reply, reply.contains("请至少添加3项技能"));
        // None of the refused tries saved anything, so the resume's skill list is still empty.
        assertTrue(NewResumeTest.record().contains("\"skillList\":[]"));

        rate(list, 2, R.id.item_lv_two);
        // commit writes synchronously, so the save that follows already sends the replaced token.
        s.getSharedPreferences("setting", 0).edit().putString("baseTokenInfo", "{\"token\":\"stale\"}").commit();
        AppRun.pause();
        s.findViewById(R.id.rig_view).performClick();
        // The test waits on the toast rather than on finishing, since a refused save must not
        // close the screen.
        AppRun.waitUntil("the expired log-in", () -> "身份认证过期,请登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** From the resume's add-skills row: the function picker (no expected job yet), then the skills screen. */
    static SkillDetilsActivity skillsOfSoftwareEngineer(ActivityController<NewResumeActivity> c) {
        NewResumeActivity r = c.get();
        // The row appears only after the resume has loaded, so the test waits for it before
        // clicking.
        AppRun.waitUntil("the add-skills row", () -> r.findViewById(R.id.grjlcsbg4).getVisibility() == View.VISIBLE);
        AppRun.pause();
        r.findViewById(R.id.grjlcsbg4).performClick();
        JobSelectionActivity jobs = AppRun.next(r, JobSelectionActivity.class);
        ResumeRun.pickInTree(jobs, 1, 0); // 技术/生产 -> IT/互联网 -> 软件工程师
        // Picking a function moves on to the skills screen, whose title shows the picked function.
        SkillDetilsActivity s = AppRun.next(jobs, SkillDetilsActivity.class);
        assertEquals("软件工程师", ((TextView) s.findViewById(R.id.text)).getText().toString());
        ListView list = s.findViewById(R.id.detils_listview);
        // The skills arrive after the screen opens and the adapter is null until then, so both
        // conditions are checked.
        AppRun.waitUntil("the skills", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return s;
    }

    /**
     * Tapping addjn opens a dialog whose ed field takes the name, and gznxxuanze confirms it; the
     * wait ends when the dialog closes, so callers still wait for the list to change.
     */
    static void addOwn(SkillDetilsActivity s, String name) {
        AppRun.pause();
        s.findViewById(R.id.addjn).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.ed)).setText(name);
        d.findViewById(R.id.gznxxuanze).performClick();
        AppRun.waitUntil("the skill added", () -> !d.isShowing());
    }

    /** Taps my own skill's row and, in its dialog, renames it (newName) or taps the given button. */
    static void edit(SkillDetilsActivity s, ListView list, int position, String newName, int button) {
        // getView with a null convert view builds a fresh row bound to this position, so a row can
        // be tapped even if it is not laid out; its detils_item opens the edit dialog.
        list.getAdapter().getView(position, null, list).findViewById(R.id.detils_item).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        if (newName != null) {
            ((EditText) d.findViewById(R.id.ed)).setText(newName);
        }
        d.findViewById(button).performClick();
        AppRun.waitUntil("the dialog's answer", () -> !d.isShowing());
    }

    /**
     * Clicks the level checkbox on a freshly built row for this position, and clicking the same
     * level twice unticks it.
     */
    static void rate(ListView list, int position, int level) {
        ((CheckBox) list.getAdapter().getView(position, null, list).findViewById(level)).performClick();
    }

    static String name(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.item_text)).getText().toString();
    }
}
