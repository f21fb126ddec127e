/*
 * Date and duration helpers built on SimpleDateFormat and Calendar, using the device's default
 * time zone and locale. The day checks compare either formatted day strings or year plus
 * day-of-year. The duration formatters split a millisecond count with integer division and modulo,
 * and each one drops or wraps the larger units in its own way, so the same input can read
 * differently across them. Most formatters are created per call; yearFormat is a single shared
 * instance.
 */
package com.solvalin.metronome.utils

import android.text.TextUtils
import android.text.format.DateUtils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtil {
    /**
     * 年-月-日 时:分:秒
     */
    const val FORMAT_TYPE_ALL = "yyyy-MM-dd HH:mm:ss"

    /**
     * 年月日时分秒
     */
    const val FORMAT_TYPE_SAVE = "yyyyMMddHHmmss"

    /**
     * 年-月-日
     */
    const val FORMAT_TYPE_DAY = "yyyy-MM-dd"


    /**
     * 时:分
     * */
    const val FORMAT_TYPE_MINUTE = "HH:mm"
    /**
     * Index 0 is Sunday, so the array lines up with Calendar.DAY_OF_WEEK minus one.
     */
    val weekLists = arrayOf("日", "一", "二", "三", "四", "五", "六")
    val yearFormat = SimpleDateFormat(FORMAT_TYPE_ALL)


    /**
     * ts must be non-null. "Today" means the same local calendar day, compared as yyyy-MM-dd
     * strings, not within the last 24 hours.
     */
    fun IsToday(ts: Long?): Boolean {
        val cDate = getDateString(ts!!, FORMAT_TYPE_DAY)
        val currentDate = getCurrentDateString(FORMAT_TYPE_DAY)
        return if (cDate == currentDate) {
            true
        } else {
            false
        }
    }

    /**
     * ts must be non-null. True only when the year and the day-of-year match the day before today,
     * so December 31st is yesterday on January 1st.
     */
    fun IsYesterday(ts: Long?): Boolean {
        val yesterday: Calendar = Calendar.getInstance()
        yesterday.time = Date(System.currentTimeMillis())
        yesterday.add(Calendar.DAY_OF_YEAR, -1)
        val c: Calendar = Calendar.getInstance()
        c.time = Date(ts!!)
        val yearOffset = c[Calendar.YEAR] - yesterday[Calendar.YEAR]
        val dayOffset = c[Calendar.DAY_OF_YEAR] - yesterday[Calendar.DAY_OF_YEAR]
        return yearOffset == 0 && dayOffset == 0
    }

    /**
     *  以毫秒形式返回给定日期格式的当前日期
     * @return the current date in ms for a given date format
     */
    fun getCurrentDateLong(dateFormat: String?): Long {
        // Formatting and then parsing back cuts the time down to the pattern's precision. With
        // "yyyy-MM-dd", the result is local midnight of today. It returns 0 only if parsing fails.
        val inputFormatter: DateFormat = SimpleDateFormat(dateFormat)
        val date = Date(System.currentTimeMillis())
        val currentDate = inputFormatter.format(date)
        try {
            val curdate = inputFormatter.parse(currentDate)
            return curdate.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * 返回给定日期格式的当前日期
     * @return the current date for a given date format
     */
    fun getCurrentDateString(dateFormat: String?): String {
        val inputFormatter: DateFormat = SimpleDateFormat(dateFormat)
        val date = Date(System.currentTimeMillis())
        return inputFormatter.format(date)
    }

    /**
     *
     * @param millis
     * @param dateFormat
     * @return
     */
    fun getDateString(millis: Long, dateFormat: String?): String {
        // Formats in the default time zone, so the same millis can give a different day on devices
        // in other zones.
        val date = Date(millis)
        val inputFormatter: DateFormat = SimpleDateFormat(dateFormat)
        return inputFormatter.format(date)
    }

    /**
     * 将毫秒时长格式化为 时:分
     *
     * @param current
     * @return String
     */
    fun getDurationHM(current: Long): String {
        // Dividing by 60000 yields whole minutes; hours are kept mod 60, e.g.
        // 3,900,000 ms gives "01:05".
        val totalMinutes = current / 1000 / 60
        var minutes = totalMinutes % 60
        var hours = totalMinutes / 60 % 60
        var time = ""
        time = if (minutes < 10) {
            "0$minutes"
        } else {
            minutes.toString()
        }
        // Only values below 10 are padded, and hours wrap at 60. For example, 61 hours and 5
        // minutes gives "01:05".
        time = if (hours < 10) {
            "0$hours:$time"
        } else {
            "$hours:$time"
        }
        return time
    }

    /**
     *
     * @param duration
     * @return
     */
    fun getDurationInt(duration: Long): Int {

        val second = duration / 1000
        // Whole minutes, hours included, e.g. 3,900,000 ms gives 65.
        return (second / 60).toInt()
    }

    /**
     *
     * @param duration
     * @return
     */
    fun getDurationMS(duration: Long): String? {
        // Hours are dropped and minutes wrap at 60. For example, 3,900,000 ms is 3,900 s, which
        // gives seconds 0 and minutes 65 % 60 = 5, so the result is "05:00".
        val totalSeconds = duration / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        var time = ""
        time = if (seconds < 10) {
            "0$seconds"
        } else {
            "" + seconds
        }
        time = if (minutes < 10) {
            "0$minutes:$time"
        } else {
            "$minutes:$time"
        }
        return time
    }

    fun getCurrentHour(duration: Long): Int {
        // Takes the remainder within one day, then divides by an hour. For example, 90,000,000 ms
        // (25 h) leaves 3,600,000, which gives 1. The remainder is below 86,400,000, so it fits in
        // an Int. For epoch millis this is the UTC hour, not the local hour.
        return (duration % DateUtils.DAY_IN_MILLIS).toInt() / DateUtils.HOUR_IN_MILLIS.toInt()
    }

    fun getCurrentMinute(duration: Long): Int {
        // This is the minutes left inside the current hour. For example, 3,900,000 ms leaves
        // 300,000, which gives 5.
        return (duration % DateUtils.DAY_IN_MILLIS).toInt() % DateUtils.HOUR_IN_MILLIS.toInt() / DateUtils.MINUTE_IN_MILLIS.toInt()
    }

    fun getCurrentSeconds(duration: Long): Int {
        // This is the seconds left inside the current minute. For example, 3,725,000 ms gives 5.
        return (duration % DateUtils.DAY_IN_MILLIS).toInt() % DateUtils.HOUR_IN_MILLIS.toInt() % DateUtils.MINUTE_IN_MILLIS.toInt() / DateUtils.SECOND_IN_MILLIS.toInt()
    }

    private fun getCurrentDays(duration: Long): Int {
        // Whole days, truncated. For example, 90,000,000 ms gives 1.
        return (duration / DateUtils.DAY_IN_MILLIS).toInt()
    }

    fun getDuration(mins: Int): Long {
        // mins * 60 is computed as an Int, and the 1000L literal then widens the product to Long.
        // For example, 90 gives 5,400,000.
        return mins * 60 * 1000L
    }

    fun getFormatTime(duration: Long): String? {
        val sb = StringBuilder()
        // No part is zero-padded. For example, 3,725,000 ms is 1 h 2 min 5 s, which gives "1:2:5".
        sb.append(getCurrentHour(duration)).append(":").append(getCurrentMinute(duration))
            .append(":").append(getCurrentSeconds(duration))
        return sb.toString()
    }

    fun getTimeFromLong(minutes: Int, seconds: Int): Long {
        // The whole product is computed as an Int before widening, so minutes * 60 + seconds must
        // stay under about 2,147,483 seconds. For example, 2 and 5 give 125,000.
        return ((minutes * 60 + seconds) * 1000).toLong()
    }

    /**
     * 将毫秒时长转为 X分X秒 形式
     */
    fun getStringFromLong(mils: Long): String? {

        val secS = 60

        // Hours are dropped and seconds are not padded. For example, 65,000 gives "1分5秒" and 5,000
        // gives "5秒". 3,600,000 gives 0 minutes, so it shows as "0秒".
        val minutes = mils / DateUtils.MINUTE_IN_MILLIS % secS
        val seconds = (mils / 1000 % secS).toString()
        val minutesText = minutes.toString()
        return if (TextUtils.equals("0", minutesText)) { // 分钟为零的情况下
            "${seconds}秒"
        } else {
            "${minutesText}分${seconds}秒"
        }
    }

    @Throws(ParseException::class)
    fun getStringDate(nowTime: String?, dateFormat: String?): Long? {
        // Unparsable text throws ParseException to the caller. A parsed date is read in the
        // default time zone and returned as epoch millis.
        val inputFormatter: DateFormat = SimpleDateFormat(dateFormat)
        val curdate: Date? = inputFormatter.parse(nowTime) // 将字符串转为时间日期
        return curdate?.time
    }
}
