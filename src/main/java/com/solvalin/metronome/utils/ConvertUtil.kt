package com.solvalin.metronome.utils

import android.content.Context
import android.text.TextUtils
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

object ConvertUtil {
    /***保留小数点后两位*/

    fun TwoDecimal(d: Double): Double {
        // BigDecimal(double) keeps the exact binary value, so 2.675 (stored just below) rounds to
        // 2.67.
        return BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /***保留小数点后1位*/

    fun oneDecimal(d: Double): Double {
        return BigDecimal(d).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /***根据手机的分辨率从 px(像素) 的单位 转成为 dp*/

    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to nearest for non-negative input, e.g. 100 px at
        // density 3 gives 33.
        return (pxValue / scale + 0.5f).toInt()
    }

    /***根据手机的分辨率从 dp 的单位 转成为 px(像素)*/

    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // e.g. 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Format Double数据保留两位小数
     */
    /*保留两位小数点*/

    fun keepDecimals(d: Double): String {
        val df = DecimalFormat("0.00")
        return df.format(d)
    }

    /**
     * * 转换一位数的时间
     *
     * Convert the time of one digit
     *
     * @param time
     * @return
     */

    fun convertTwoDigits(time: Int): String? {
        // Only 0..9 are padded, e.g. 5 gives "05". Negatives and 10 or more are unchanged.
        return if (time < 10 && time >= 0) {
            val twoDigits = DecimalFormat("00")
            twoDigits.format(time.toLong())
        } else {
            time.toString()
        }
    }

    /**
     * Convert a string value to an int.
     */

    fun convertToInt(number: String): Int {
        var result = 0
        // Empty or unparsable input gives 0, with no error.
        if (!TextUtils.isEmpty(number)) {
            try {
                result = number.toInt()
            } catch (e: Exception) {
            }
        }
        return result
    }

    /**
     * Convert a string value to an long.
     */

    fun convertToLong(number: String): Long {
        var result: Long = 0
        if (!TextUtils.isEmpty(number)) {
            try {
                result = number.toLong()
            } catch (e: Exception) {
            }
        }
        return result
    }

    /**
     * Convert a string value to an int.
     *
     * @param number
     *
     * @param defaultVal
     */

    fun convertToInt(number: String, defaultVal: Int): Int {
        var result = defaultVal
        if (!TextUtils.isEmpty(number)) {
            try {
                result = number.toInt()
            } catch (e: Exception) {
            }
        }
        return result
    }

    /**
     * 设置钱的格式
     * @param money
     * @return
     */

    fun getMoneyType(money: String): String? {
        // Non-numeric input throws NumberFormatException. Locale.CHINA formats with the yuan sign,
        // e.g. "12.5" gives "¥12.50".
        val doubleMoney = money.toDouble()
        val format = NumberFormat.getCurrencyInstance(Locale.CHINA)
        return format.format(doubleMoney)
    }
}
