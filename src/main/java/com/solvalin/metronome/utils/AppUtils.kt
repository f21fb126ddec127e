/*
 * Stateless Android helpers that need only the Context passed to each call. They open external
 * screens through intents (the store page, this app's system settings, payment URLs), read package
 * and device details, and turn regex matches in a TextView into coloured, clickable spans. No
 * state is kept between calls.
 */
package com.solvalin.metronome.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.solvalin.metronome.R
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

object AppUtils {

    /**
     * 跳转应用市场评论
     *
     * @param context
     */
    fun ReviewApp(context: Context) {
        // Any exception from building or starting the market intent, such as no app handling the
        // market scheme, ends in a toast instead of a crash. NEW_TASK lets a non-Activity context
        // start the screen.
        try {
            val marketUrl = "market://details?id=" + context.packageName
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(
                context,
                "您的手机没有安装Android应用市场",
                Toast.LENGTH_SHORT
            ).show()
            e.printStackTrace()
        }
    }


    /**
     * 获取应用名
     */
    fun getAppName(context: Context): String {
        // Any Throwable while reading the label yields an empty string, so callers always get a
        // non-null name.
        return try {
            val packageManager = context.packageManager
            val applicationInfo = context.applicationInfo
            packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: Throwable) {
            ""
        }
    }

    fun getVersionCode(context: Context): Int {
        var versionCode = 0
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode =
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // This stays 0 when the package lookup fails.
        return versionCode
    }
    /**获取当前版本名称*/

    fun getVersionName(context: Context): String {
        var versionName = ""
        try {
            // A null versionName is turned into an empty string, and a failed lookup also returns
            // an empty string.
            versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

    /**
     * Opens the system details page for this app, using a package: URI built from its own package
     * name. Nothing is caught here, so a missing handler throws to the caller.
     */
    fun intentSetting(context: Context) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri: Uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     *  处理TextView的点击事件
     * @param context
     * @param textView
     * @param lightContentList
     * @param clickList
     */
    fun showTextViewLightRecord(
            context: Context,
            textView: TextView,
            lightContentList: List<String>,
            clickList: List<View.OnClickListener?>
    ) {
        // Every entry of lightContentList is compiled as a regex and paired with the listener at
        // the same index, so clickList must be at least as long. A null listener still colours the
        // match, but a tap on it does nothing.
        val text: String = textView.getText().toString()
        val spannable = SpannableString(text)
        for (i in lightContentList.indices) {
            val regular = lightContentList[i]
            val onClick: View.OnClickListener? = clickList[i]
            val pattern: Pattern = Pattern.compile(regular)
            val matcher: Matcher = pattern.matcher(text)
            // Each match gets a click span and a colour span over the same range. The text and
            // movement method are set only inside this loop, so when nothing matches, the TextView
            // is left as it was. LinkMovementMethod is what delivers taps to ClickableSpan.
            while (matcher.find()) {
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClick?.onClick(widget)
                    }
                }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.loacalColor)),
                        matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.text = spannable
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * 通过intent调用支付宝支付
     * @param context
     * @param url
     */
    fun startPayAliActivity(context: Context, url: String) {
        try {
            // URI_INTENT_SCHEME parses an intent: URL into a full Intent. Adding BROWSABLE and
            // clearing the component keeps the URL from naming a specific component. Any parse or
            // launch failure is only printed.
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)

            // 浏览器
            intent.addCategory("android.intent.category.BROWSABLE")
            intent.component = null
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 通过intent到微信中进行支付
     *
     * @param context
     * @param url
     */
    fun startPayWxActivity(context: Context, url: String) {
        // This has no NEW_TASK flag and no catch, so the context should be an Activity, and a URL
        // that no app handles throws to the caller.
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        context.startActivity(intent)
    }

    /**
     * 获取手机品牌
     */
    fun getDeviceBrand(): String {
        return Build.BRAND
    }

    /**
     * 返回固定的设备标识，不读取真实IMEI
     */
    fun getIMEI(context: Context?): String {
        return "FIXEDIMEI"
    }

    fun getSystemLanguage(): String {
        // Returns only the language code of the default locale, without region, for example "zh"
        // for both zh-CN and zh-TW.
        return Locale.getDefault().language
    }

    fun getSystemLanguageList(): Array<Locale> {
        // This is every locale the runtime supports, not the user's chosen language list.
        return Locale.getAvailableLocales()
    }

    /**
     * 获取手机型号
     */
    fun getSystemModel(): String {
        return Build.MODEL
    }

    /**
     * 获取手机版本号
     */
    fun getSystemVersion(): String {
        return Build.VERSION.RELEASE
    }
}
