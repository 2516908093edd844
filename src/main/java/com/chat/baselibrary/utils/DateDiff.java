/*
 * Holds a time span split into whole days, hours and minutes. The fields start at zero and are
 * filled one by one through the setters, as DateTimeUtils.diffFromNow does, before a caller reads
 * them back.
 */
package com.chat.baselibrary.utils;

public class DateDiff {
    private int days;
    private int hours;
    private int minutes;

    public int getDays() {
        return days;
    }

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    @Override
    public String toString() {
        return "ZimDateDiff{days=" + days + ", hour=" + hours + ", min=" + minutes + "}";
    }
}
