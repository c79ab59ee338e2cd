/*
 * Builds a bottom dialog with year, month, day, hour and minute wheels limited to the span between
 * two parsed date strings, and returns the pick as "yyyy-MM-dd HH:mm:ss" through ResultHandler.
 * Changing the year or month calls updateRanges, which narrows the month and day wheels and pulls
 * their values into range. show clamps its date to the span and sets the wheels from the top down,
 * rerunning updateRanges so each lower wheel has its range first. With zhijin on, an extra year
 * past the end reads "至今", disables month and day, and is returned as that text.
 */
package com.ixleno.rulh.widget.shouyexuanzetime;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixleno.rulh.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 底部弹出的日期（时间）选择框：在 startDate 和 endDate 之间选年、月、日（以及时、分），
 * 点“确定”后以 "yyyy-MM-dd HH:mm:ss" 回调；setZhijin(true) 时年份末尾多一项“至今”，选中它回调“至今”。
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * Shown as the extra year, and returned in place of a date when that year is chosen.
     */
    private static final String ZHIJIN = "至今";

    private final ResultHandler handler;
    private final Calendar startCalendar;
    private final Calendar endCalendar;
    private final Dialog dialog;
    private final NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;
    private final View timeGroup;
    /**
     * When true, the year wheel's maximum is one above the end year.
     */
    private boolean zhijin = false;

    /**
     * @param startDate 最早可选，"yyyy-MM-dd HH:mm"（可带秒）
     * @param endDate   最晚可选，"yyyy-MM-dd HH:mm"（可带秒）
     */
    public CustomDatePicker(Context context, String title, ResultHandler resultHandler, String startDate, String endDate) {
        this.handler = resultHandler;
        startCalendar = parse(startDate);
        endCalendar = parse(endDate);

        dialog = new Dialog(context, R.style.BottomDialog);
        // The back button or a tap outside closes the dialog without calling the handler.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.view_custom_date_picker);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        ((TextView) dialog.findViewById(R.id.date_picker_title)).setText(title);
        yearPicker = (NumberPicker) dialog.findViewById(R.id.date_picker_year);
        monthPicker = (NumberPicker) dialog.findViewById(R.id.date_picker_month);
        dayPicker = (NumberPicker) dialog.findViewById(R.id.date_picker_day);
        hourPicker = (NumberPicker) dialog.findViewById(R.id.date_picker_hour);
        minutePicker = (NumberPicker) dialog.findViewById(R.id.date_picker_minute);
        timeGroup = dialog.findViewById(R.id.date_picker_time_group);

        // Pads to two digits, so 5 shows as "05"; the year wheel gets its own formatter in
        // setYearRange.
        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.CHINA, "%02d", value);
            }
        };
        for (NumberPicker p : new NumberPicker[]{yearPicker, monthPicker, dayPicker, hourPicker, minutePicker}) {
            // Stops each wheel's inner text field from taking focus, so values can only be
            // scrolled.
            p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        }
        monthPicker.setFormatter(twoDigits);
        dayPicker.setFormatter(twoDigits);
        hourPicker.setFormatter(twoDigits);
        minutePicker.setFormatter(twoDigits);
        // The hour and minute ranges are fixed and are not narrowed by the start or end time;
        // result clamps the final moment instead.
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);

        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        // Only year and month have listeners, because they are the only wheels whose change alters
        // another wheel's range.
        yearPicker.setOnValueChangedListener(onChange);
        monthPicker.setOnValueChangedListener(onChange);

        dialog.findViewById(R.id.date_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.date_picker_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog before calling the handler.
                dialog.dismiss();
                handler.handle(result());
            }
        });
        // Sets the initial ranges so the wheels are valid even before show is called.
        setYearRange();
    }

    /** 打开选择框，先选中 date（"yyyy-MM-dd" 或 "yyyy-MM-dd HH:mm"，超出范围时取最近的边界） */
    public void show(String date) {
        Calendar c = parse(date);
        // A date outside the span snaps to the nearer bound, including its hour and minute.
        if (c.before(startCalendar)) c = (Calendar) startCalendar.clone();
        if (c.after(endCalendar)) c = (Calendar) endCalendar.clone();
        setYearRange();
        // show never selects the "至今" year, because c has already been clamped to the end date.
        yearPicker.setValue(c.get(Calendar.YEAR));
        // The month range must match the new year before the month is set, or a valid month could
        // be cut by the old range; the same holds for the day after the month.
        updateRanges();
        monthPicker.setValue(c.get(Calendar.MONTH) + 1);
        updateRanges();
        dayPicker.setValue(c.get(Calendar.DAY_OF_MONTH));
        // Hour and minute come straight from c and are set even when the time wheels are hidden.
        hourPicker.setValue(c.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(c.get(Calendar.MINUTE));
        dialog.show();
    }

    /** 是否显示时和分 */
    public void showSpecificTime(boolean show) {
        timeGroup.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** 全部滚轮是否循环滚动 */
    public void setIsLoop(boolean isLoop) {
        yearPicker.setWrapSelectorWheel(isLoop);
        monthPicker.setWrapSelectorWheel(isLoop);
        dayPicker.setWrapSelectorWheel(isLoop);
        hourPicker.setWrapSelectorWheel(isLoop);
        minutePicker.setWrapSelectorWheel(isLoop);
    }

    public void setDayIsLoop(boolean isLoop) {
        dayPicker.setWrapSelectorWheel(isLoop);
    }

    public void setMonIsLoop(boolean isLoop) {
        monthPicker.setWrapSelectorWheel(isLoop);
    }

    /** 年份末尾是否多一项“至今” */
    public void setZhijin(boolean zhijin) {
        this.zhijin = zhijin;
        // Reapplies the year range and label at once, so it works whether called before or after
        // show.
        setYearRange();
    }

    private void setYearRange() {
        final int endYear = endCalendar.get(Calendar.YEAR);
        yearPicker.setMinValue(startCalendar.get(Calendar.YEAR));
        // With an end year Y and zhijin on, the wheel runs to Y + 1, which the formatter labels
        // "至今".
        yearPicker.setMaxValue(zhijin ? endYear + 1 : endYear);
        yearPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value > endYear ? ZHIJIN : String.valueOf(value);
            }
        });
        // Rechecks month and day, because the new year bounds may have moved the selected year.
        updateRanges();
    }

    private boolean zhijinChosen() {
        // True only when zhijin is on and the extra year past the end year is selected.
        return zhijin && yearPicker.getValue() > endCalendar.get(Calendar.YEAR);
    }

    /** 按选中的年、月重设月份和日期的可选范围 */
    private void updateRanges() {
        boolean z = zhijinChosen();
        monthPicker.setEnabled(!z);
        dayPicker.setEnabled(!z);
        // While "至今" is chosen, month and day are greyed out and their ranges are left unchanged.
        if (z) return;
        int year = yearPicker.getValue();
        int minMonth = year == startCalendar.get(Calendar.YEAR) ? startCalendar.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == endCalendar.get(Calendar.YEAR) ? endCalendar.get(Calendar.MONTH) + 1 : 12;
        // The current month is pulled into the new range before min and max are set. For example,
        // month 11 in the end year, when the end month is 6, becomes 6.
        int month = Math.max(minMonth, Math.min(maxMonth, monthPicker.getValue()));
        monthPicker.setMinValue(minMonth);
        monthPicker.setMaxValue(maxMonth);
        monthPicker.setValue(month);

        Calendar c = Calendar.getInstance();
        c.clear();
        // c is the first day of the chosen month and is used only for its number of days.
        c.set(year, month - 1, 1);
        int minDay = year == startCalendar.get(Calendar.YEAR) && month == startCalendar.get(Calendar.MONTH) + 1
                ? startCalendar.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = year == endCalendar.get(Calendar.YEAR) && month == endCalendar.get(Calendar.MONTH) + 1
                ? endCalendar.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The day is clamped the same way, so day 31 in a 30-day month becomes 30.
        int day = Math.max(minDay, Math.min(maxDay, dayPicker.getValue()));
        dayPicker.setMinValue(minDay);
        dayPicker.setMaxValue(maxDay);
        dayPicker.setValue(day);
    }

    private String result() {
        if (zhijinChosen()) {
            return ZHIJIN;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        // When the hour and minute wheels are hidden, the time is midnight.
        boolean withTime = timeGroup.getVisibility() == View.VISIBLE;
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue(),
                withTime ? hourPicker.getValue() : 0, withTime ? minutePicker.getValue() : 0, 0);
        // Clamps again because the hour and minute wheels are not narrowed. For example, picking
        // the start day at midnight, or at a time before the start time, returns the start time.
        if (c.before(startCalendar)) c = (Calendar) startCalendar.clone();
        if (c.after(endCalendar)) c = (Calendar) endCalendar.clone();
        // Seconds are always 00, because parse zeroes them on both bounds and c.set passes 0.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(c.getTime());
    }

    /** 解析 "yyyy-MM-dd HH:mm(:ss)" 或 "yyyy-MM-dd"，秒舍去；解析不了时取当前时间 */
    private static Calendar parse(String date) {
        Calendar c = Calendar.getInstance();
        Date d = null;
        if (date != null) {
            try {
                // Strings of 16 or more characters are cut to "yyyy-MM-dd HH:mm", dropping any
                // seconds; shorter strings are read as a date only, at midnight.
                d = date.length() >= 16
                        ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(date.substring(0, 16))
                        : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // For null or unparseable input, c keeps the current time, cut down to the whole minute by
        // the next two lines.
        if (d != null) c.setTime(d);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
