package com.ixleno.rulh.publicinterface;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.publicinterface.view.NewResumeActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The resume as a user reaches it: logged in, "我的简历" on the home screen; the pickers its screens open. */
public final class ResumeRun {
    private ResumeRun() {
    }

    /** A user registered just now (name given), logged in, on the home screen. */
    public static MainActivity freshUser(String name) {
        return LogIn.as(LogIn.newUser(name), LogIn.PASSWORD);
    }

    /**
     * Taps "我的简历" and runs the resume screen, kept under its controller so that it can come back to the
     * front when a screen it opened finishes; waits for the record to show.
     */
    public static ActivityController<NewResumeActivity> open(MainActivity main) {
        AppRun.pause();
        main.findViewById(R.id.wodejianli).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("我的简历 opened nothing", intent);
        assertEquals(NewResumeActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<NewResumeActivity> c = Robolectric.buildActivity(NewResumeActivity.class, intent).setup();
        NewResumeActivity resume = c.get();
        AppRun.waitUntil("the resume", () -> text(resume, R.id.grjlcsshoujiicon).length() > 0);
        return c;
    }

    /** Brings the resume back to the front (the screen it opened has finished) and waits until it shows this. */
    public static void back(ActivityController<NewResumeActivity> c, String what, java.util.function.BooleanSupplier shows) {
        AppRun.pause();
        c.pause().resume();
        AppRun.waitUntil(what, shows);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Turns the open WheelListDialog to this item and taps its OK. */
    public static void pickWheel(String item) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no wheel is showing", d != null && d.isShowing());
        NumberPicker p = d.findViewById(R.id.wheel_picker);
        int i = Arrays.asList(p.getDisplayedValues()).indexOf(item);
        assertTrue(item + " is not on the wheel", i >= 0);
        p.setValue(i);
        d.findViewById(R.id.btOk).performClick();
    }

    /** Turns the open date picker to yyyy-MM-dd (or to its "至今" end when date is null) and taps its OK. */
    public static void pickDate(String date) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no date picker is showing", d != null && d.isShowing());
        NumberPicker year = d.findViewById(R.id.date_picker_year);
        if (date == null) {
            turn(year, year.getMaxValue());
        } else {
            turn(year, Integer.parseInt(date.substring(0, 4)));
            turn(d.findViewById(R.id.date_picker_month), Integer.parseInt(date.substring(5, 7)));
            turn(d.findViewById(R.id.date_picker_day), Integer.parseInt(date.substring(8, 10)));
        }
        d.findViewById(R.id.date_picker_ok).performClick();
    }

    /** Turns a wheel as a finger does: the picker hears of the change (NumberPicker's own scroll path). */
    static void turn(NumberPicker wheel, int value) {
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, value), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        assertEquals(value, wheel.getValue());
    }

    /** Taps a row of a list as a finger does. */
    public static void tapRow(android.widget.ListView list, int position) {
        AppRun.pause();
        android.view.View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row == null ? list.getAdapter().getView(position, null, list) : row, position, position);
    }

    /**
     * On a three-level picker (job functions, regions): taps the first level's row at first, takes the second
     * level's first entry (preselected) and taps the third level's row at third.
     */
    public static void pickInTree(Activity picker, int first, int third) {
        android.widget.ListView main = picker.findViewById(R.id.main_listview);
        AppRun.waitUntil("the first level", () -> main.getAdapter() != null && main.getAdapter().getCount() > first);
        tapRow(main, first);
        android.view.View popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.widget.ListView last = popup.findViewById(R.id.sub_listview);
        AppRun.waitUntil("the third level", () -> last.getAdapter() != null && last.getAdapter().getCount() > third);
        tapRow(last, third);
    }
}
