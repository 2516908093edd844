/*
 * Turns day offsets and the current clock into Chinese display strings: month-day dates, weekday
 * names, this/next/last-week labels and parts of the day. Most methods read the current time in
 * the default time zone through Calendar or Date, so their results depend on the day they are
 * called. String offsets are parsed with toInt, which throws NumberFormatException for non-numeric
 * input such as " 3". The two week-label methods share the chineseWeekdays table. They fall back
 * to a plain MM月dd号 string when an offset lies outside the ranges they recognise.
 */
package com.chat.baselibrary.utils

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

object DateUtils {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one. Calendar numbers Sunday as 1, so index 0 is
     * Sunday (日) and index 6 is Saturday (六).
     */
    private val chineseWeekdays = arrayOf("日", "一", "二", "三", "四", "五", "六")

    /**
     * Subtracts the offset from today's day of month. Calendar.add rolls the month and year over
     * as needed, and a negative string moves the date forward instead of back.
     */
    fun formatPastDate(days: String, format: String = "MM月dd号"): String {
        val currentDate = Date()
        val calendar = Calendar.getInstance()
        calendar.time = currentDate
        // days天前的日期
        calendar.add(Calendar.DAY_OF_MONTH, -days.toInt())
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return sdf.format(calendar.time)
    }

    /**
     * Adds the offset instead of subtracting it, so formatFutureDate("n") gives the same result as
     * formatPastDate("-n").
     */
    fun formatFutureDate(days: String, format: String = "MM月dd号"): String {
        val currentDate = Date()
        val calendar = Calendar.getInstance()
        calendar.time = currentDate
        // 获取days天后的日期
        calendar.add(Calendar.DAY_OF_MONTH, days.toInt())
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return sdf.format(calendar.time)
    }

    /**
     * Labels a date nDay days ahead within a Monday-to-Sunday week. In each branch the first range
     * covers the days left until Sunday, and the next two ranges cover the following two weeks.
     * Zero, negative or larger offsets keep the MM月dd号 date. Example: on a Wednesday, nDay=5
     * reaches Monday, which falls in 5..11 and yields "下周一". The Sunday branch has no "这周" range
     * because no later day remains in that week.
     */
    @SuppressLint("SimpleDateFormat")
    fun getRelativeWeekLabel(nDay: String): String {
        val currentDate = Date()
        val calendar = Calendar.getInstance()
        calendar.time = currentDate
        calendar.add(Calendar.DAY_OF_MONTH, nDay.toInt())
        val targetDate = calendar.time

        val format = SimpleDateFormat("MM月dd号")
        val dateString = format.format(targetDate)
        println("日期：$dateString")

        val weekOfDay = calendar.get(Calendar.DAY_OF_WEEK)
        val dayOfWeekString = chineseWeekdays[weekOfDay - 1]
        println("传过来星期几：$dayOfWeekString")

        // Today's weekday comes from a fresh Calendar. The earlier calendar was already moved by
        // nDay, so it holds the target date's weekday instead.
        val todayCalendar = Calendar.getInstance()
        val todayDayOfWeek = todayCalendar.get(Calendar.DAY_OF_WEEK)
        val todayDayOfWeekString = chineseWeekdays[todayDayOfWeek - 1]
        println("今天星期几：$todayDayOfWeekString")

        val nDayInt = nDay.toInt()
        var resultString = dateString

        when (todayDayOfWeekString) {
            "一" -> {
                if (nDayInt in 1..6) {
                    resultString = "这周$dayOfWeekString"
                } else if (nDayInt in 7..13) {
                    resultString = "下周$dayOfWeekString"
                } else if (nDayInt in 14..20) {
                    resultString = "下下周$dayOfWeekString"
                }
            }
            "二" -> {
                if (nDayInt in 1..5) {
                    resultString = "这周$dayOfWeekString"
                } else if (nDayInt in 6..12) {
                    resultString = "下周$dayOfWeekString"
                } else if (nDayInt in 13..19) {
                    resultString = "下下周$dayOfWeekString"
                }
            }
            "三" -> {
                if (nDayInt in 1..4) {
                    resultString = "这周$dayOfWeekString"
                } else if (nDayInt in 5..11) {
                    resultString = "下周$dayOfWeekString"
                } else if (nDayInt in 12..18) {
                    resultString = "下下周$dayOfWeekString"
                }
            }
            "四" -> {
                if (nDayInt in 1..3) {
                    resultString = "这周$dayOfWeekString"
                } else if (nDayInt in 4..10) {
                    resultString = "下周$dayOfWeekString"
                } else if (nDayInt in 11..17) {
                    resultString = "下下周$dayOfWeekString"
                }
            }
            "五" -> {
                if (nDayInt in 1..2) {
                    resultString = "这周$dayOfWeekString"
                } else if (nDayInt in 3..9) {
                    resultString = "下周$dayOfWeekString"
                } else if (nDayInt in 10..16) {
                    resultString = "下下周$dayOfWeekString"
                }
            }
            "六" -> {
                if (nDayInt == 1) {
                    resultString = "这周$dayOfWeekString"
                } else if (nDayInt in 2..8) {
                    resultString = "下周$dayOfWeekString"
                } else if (nDayInt in 9..15) {
                    resultString = "下下周$dayOfWeekString"
                }
            }
            "日" -> {
                if (nDayInt in 1..7) {
                    resultString = "下周$dayOfWeekString"
                } else if (nDayInt in 8..14) {
                    resultString = "下下周$dayOfWeekString"
                }
            }
        }
        return resultString
    }

    /**
     * Backward counterpart of getRelativeWeekLabel. The first range counts the days already passed
     * since Monday, so on a Monday every offset from 1 to 7 is already last week. Example: on a
     * Wednesday, nDay=3 reaches Sunday, which falls in 3..9 and gives "上周日". nDay=0 or any offset
     * past the last range returns the date string.
     */
    @SuppressLint("SimpleDateFormat")
    fun getPastWeekLabel(nDay: String): String{
        val currentDate = Date()
        val calendar = Calendar.getInstance()
        // 设置当前日期
        calendar.time = currentDate
        // 获取nDay天前的日期
        calendar.add(Calendar.DAY_OF_MONTH, -nDay.toInt())
        val targetDate = calendar.time

        // 解析日期为字符串
        val format = SimpleDateFormat("MM月dd号")
        val dateString = format.format(targetDate)
        println(dateString)

        val weekOfDay = calendar.get(Calendar.DAY_OF_WEEK)
        val dayOfWeekString = chineseWeekdays[weekOfDay - 1]

        val todayCalendar = Calendar.getInstance()
        val todayDayOfWeek = todayCalendar[Calendar.DAY_OF_WEEK]
        val todayDayOfWeekString = chineseWeekdays[todayDayOfWeek - 1]

        val nDayInt = nDay.toInt()
        var resultString = dateString

        when (todayDayOfWeekString) {
            "一" -> {
                if (nDayInt in 1..7) {
                    resultString = "上周$dayOfWeekString"
                } else if (nDayInt in 8..14) {
                    resultString = "上上周$dayOfWeekString"
                }
            }

            "二" -> {
                if (nDayInt == 1) {
                    resultString = "这周$dayOfWeekString"
                } else if (nDayInt in 2..8) {
                    resultString = "上周$dayOfWeekString"
                } else if (nDayInt in 9..15) {
                    resultString = "上上周$dayOfWeekString"
                }
            }

            "三" -> {
                if (nDayInt in 1..2) {
                    resultString = "这周$dayOfWeekString"
                } else if (nDayInt in 3..9) {
                    resultString = "上周$dayOfWeekString"
                } else if (nDayInt in 10..16) {
                    resultString = "上上周$dayOfWeekString"
                }
            }

            "四" -> {
                if (nDayInt in 1..3) {
                    resultString = "这周$dayOfWeekString"
                } else if (nDayInt in 4..10) {
                    resultString = "上周$dayOfWeekString"
                } else if (nDayInt in 11..17) {
                    resultString = "上上周$dayOfWeekString"
                }
            }

            "五" -> {
                if (nDayInt in 1..4) {
                    resultString = "这周$dayOfWeekString"
                } else if (nDayInt in 5..11) {
                    resultString = "上周$dayOfWeekString"
                } else if (nDayInt in 12..18) {
                    resultString = "上上周$dayOfWeekString"
                }
            }

            "六" -> {
                if (nDayInt in 1..5) {
                    resultString = "这周$dayOfWeekString"
                } else if (nDayInt in 6..12) {
                    resultString = "上周$dayOfWeekString"
                } else if (nDayInt in 13..19) {
                    resultString = "上上周$dayOfWeekString"
                }
            }

            "日" -> {
                if (nDayInt in 1..6) {
                    resultString = "这周$dayOfWeekString"
                } else if (nDayInt in 7..13) {
                    resultString = "上周$dayOfWeekString"
                } else if (nDayInt in 14..20) {
                    resultString = "上上周$dayOfWeekString"
                }
            }
        }
        return resultString
    }

    /**
     * Calendar.add rolls over month ends, so an offset of 1 on the last day of a month yields "1".
     */
    @SuppressLint("SimpleDateFormat")
    fun getDayOfMonthOffset(offset: Int): String? { //获取offset天后是几号
        var back: String? = null
        val simpleDate = SimpleDateFormat("dd")
        val ca = Calendar.getInstance()
        ca.add(Calendar.DAY_OF_MONTH, offset)
        val date = simpleDate.format(ca.time)
        //转换，开头出现0的情况，如09只显示9
        try {
            // The parse and re-format round trip returns the same two digits, and toInt is what
            // actually drops the leading zero. back stays null only when parse throws or returns
            // null.
            val d = simpleDate.parse(date)
            if (d != null) {
                val temp = simpleDate.format(d)
                back = temp.toInt().toString()
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return back
    }

    /**
     * Buckets the current 24-hour HH value: 5–12 is morning (上午), 13–18 is afternoon (下午), and
     * every other hour, including 0–4, is evening (晚上). For example, 12 gives 上午 and 19 gives 晚上.
     */
    @SuppressLint("SimpleDateFormat")
    fun getDayPeriod(): String {
        val currentDate = Date()
        val sdf = SimpleDateFormat("HH")
        val hour = sdf.format(currentDate)
        val h = hour.toInt()
        return if (h in 5..12) {
            "上午"
        }else if (h in 13..18) {
            "下午"
        }else{
            "晚上"
        }
    }

    /**
     * Returns capture group 1 of the first match found anywhere in input. It returns an empty
     * string when nothing matches or the group did not take part in the match. The pattern is
     * compiled on every call, and a pattern without a capturing group makes group(1) throw
     * IndexOutOfBoundsException.
     */
    fun extractGroup(input: String, regex: String): String {
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(input)
        return if (matcher.find()) {
            matcher.group(1) ?: ""
        } else ""
    }

    /**
     * A null date leaves the Calendar at the current moment, so the result is today's name.
     * DAY_OF_WEEK 1 (Sunday) maps to 周日 and 7 maps to 周六.
     */
    fun getWeekdayName(date: Date?): String? {
        val weekdayNames = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
        val calendar = Calendar.getInstance()
        if (date != null) {
            calendar.time = date
        }
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
        return weekdayNames[if (dayOfWeek - 1 >= 0) dayOfWeek - 1 else 0]
    }

    fun getComfortLabel(): String? {
        var comfortLabel: String = "舒服"
        if ("".length>0){
            val tempInt = "".toInt()
            comfortLabel = if (tempInt < 15) {
                "冷"
            } else if (tempInt in 15..23) {
                "凉快"
            } else {
                "热"
            }
        }else{
            comfortLabel = "舒服"
        }
        return comfortLabel
    }

    /**
     * Reads the hour from Date.hours in the default time zone and uses different cut-offs from
     * getDayPeriod. Hours before 11 are morning, 11–17 afternoon and 18–23 evening. So 11 o'clock
     * is 下午 here but 上午 there, and 3 o'clock is 上午 here but 晚上 there.
     */
    fun getCurrentDayPeriod(): String{
        val date = Date()
        val hour = date.hours
        var dayPeriod = "上午"
        if (hour<11){
            dayPeriod = "上午"
        }else if (hour<18){
            dayPeriod = "下午"
        }else if (hour<24){
            dayPeriod = "晚上"
        }
        return dayPeriod
    }

    fun getWeatherLabel(): String? {
        var weatherLabel = ""
        if ("".isNotEmpty()){
        if ("".contains("雨")){
            weatherLabel = "下雨天"
        }else if ("".contains("雪")){
            weatherLabel = "下雪天"
        }
        }
        return weatherLabel
    }

    //获取明天星期几，如Sat、Sun
    @SuppressLint("SimpleDateFormat")
    fun getTomorrowWeekdayAbbr(): String {
        // 创建日历实例
        val calendar = Calendar.getInstance()
        // 设置日历为明天的日期
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        //2.时间设为8点整
        calendar.set(Calendar.HOUR_OF_DAY, 8)
        // Resetting the time of day to 8:00 keeps the date at tomorrow, so only tomorrow's weekday
        // reaches the formatter. Pattern "E" gives the short weekday name in the default locale,
        // for example "Sat" under an English locale.
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.MILLISECOND] = 0
        // 将 Calendar 转换为 Date
        val tomorrow = Date(calendar.timeInMillis)
        // 创建 SimpleDateFormat 实例，指定日期格式为星期的缩写形式
        val sdfDay = SimpleDateFormat("E")
        // 返回明天的星期几（缩写形式）
        return sdfDay.format(tomorrow)
    }

    fun getLeadingZero(): String = if ("".length>0) "" else "0"
}
