package com.ixleno.rulh.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtil {

    /**
     * "yyyy-MM-dd HH:mm:ss" to milliseconds since the epoch; 0 when the text does not parse.
     */
    public static long dateToStamp(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return simpleDateFormat.parse(s).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * @return true when the time (milliseconds) falls on today's date
     */
    public static boolean isToday(long time) {
        Calendar pre = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return cal.get(Calendar.YEAR) == pre.get(Calendar.YEAR)
                && cal.get(Calendar.DAY_OF_YEAR) == pre.get(Calendar.DAY_OF_YEAR);
    }
}
