/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a Chinese relative-time label. It takes the
 * DateDiff from DateTimeUtils.diffFromNow and picks the largest unit that fits. Null or empty
 * input returns an empty string.
 */
package com.chat.baselibrary.utils;

public final class RelativeTimeFormatter {

    public static final RelativeTimeFormatter INSTANCE = new RelativeTimeFormatter();

    public final String formatRelativeTime(String createTime){
        if (createTime == null || createTime.length() == 0) {
            return "";
        }

        DateDiff mDifference = DateTimeUtils.diffFromNow(createTime);

        String timeStr = "";

        if(mDifference !=null){
            // Units are checked from largest to smallest, with 365-day years and 30-day months. So
            // 400 days gives "1年前", 45 days gives "1月前", 0 days and 3 hours gives "3小时前", and
            // anything under two minutes gives "刚刚".
            if (mDifference.getDays() >= 365) {
                int years = mDifference.getDays() / 365;
                timeStr = years + "年前";
            } else if (mDifference.getDays() >= 30) {
                int months = mDifference.getDays() / 30;
                timeStr = months + "月前";
            } else if (mDifference.getDays() >= 1) {
                timeStr = mDifference.getDays() + "天前";

            } else if (mDifference.getHours() >= 1) {
                timeStr = mDifference.getHours() + "小时前";
            } else if (mDifference.getMinutes()<2) {
                timeStr = "刚刚";
            } else {
                timeStr = mDifference.getMinutes() + "分钟前";
            }
        }

        return timeStr;
    }

    private RelativeTimeFormatter(){}

}
