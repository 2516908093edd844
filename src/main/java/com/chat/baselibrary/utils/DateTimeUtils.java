/*
 * Reformats "h:m:s" duration strings and handles timestamps in the "yyyy-MM-dd HH:mm:ss" pattern.
 * diffFromNow gets the current clock time as a string from getCurrentTime, parses it and the given
 * time with the same pattern, and splits the millisecond gap into a DateDiff.
 */
package com.chat.baselibrary.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtils {
    /**
     * 将"时:分:秒"格式的时长重新格式化,小时为 0 时只保留分秒
     *
     * @param duration "时:分:秒"格式的时长
     * @return 格式化后的时长
     */
    public static String formatDuration(String duration) {
        // The input must have at least three colon-separated integer parts; fewer parts throw
        // ArrayIndexOutOfBoundsException and a non-numeric part throws NumberFormatException. For
        // example, "00:03:07" becomes "03:07" and "1:2:3" becomes "01:02:03".
        String[] parts = duration.split(":");
        int hours = Integer.parseInt(parts[0]);
        int minutes = Integer.parseInt(parts[1]);
        int seconds = Integer.parseInt(parts[2]);

        if (hours == 0) {
            return String.format("%02d:%02d", minutes, seconds);
        } else {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }
    }
    public static String getCurrentTime(){
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
    }

    /**
     * 计算给定时间(yyyy-MM-dd HH:mm:ss)到当前时间相差的天、小时、分钟
     */
    public static DateDiff diffFromNow(String beginTime) {
        // The current time goes through the same pattern as beginTime, so neither value keeps
        // sub-second precision before the subtraction.
        String endTime = getCurrentTime();

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date start = null;
        Date end = null;
        try {
            start = dateFormat.parse(beginTime);
            end = dateFormat.parse(endTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        long diff = end.getTime() - start.getTime();
        // Each unit takes what is left after the larger units. A gap of 90,061,000 ms is 1 day
        // (86,400,000 ms), which leaves 3,661,000 ms, or 1 hour and then 1 minute; leftover
        // seconds are dropped.
        long days = diff / (1000 * 60 * 60 * 24);
        long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);

        DateDiff dateDiff=new DateDiff();
        dateDiff.setDays((int)days);
        dateDiff.setHours((int)hours);
        dateDiff.setMinutes((int)minutes);
        return dateDiff;
    }
}
