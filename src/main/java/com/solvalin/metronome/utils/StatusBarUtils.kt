package com.solvalin.metronome.utils

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.View

object StatusBarUtils {

    /**
     * Lets the content draw under the status bar. The bar takes the theme's colorPrimary when
     * useThemeStatusBarColor is true, else it is transparent. Its icons stay light when
     * withoutUseStatusBarColor is true, else they turn dark for light backgrounds.
     */
    fun setStatusBar(activity: Activity, useThemeStatusBarColor: Boolean, withoutUseStatusBarColor: Boolean) {
        val window = activity.window
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (!withoutUseStatusBarColor) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = flags
        window.statusBarColor = if (useThemeStatusBarColor) {
            val value = TypedValue()
            activity.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
            value.data
        } else {
            Color.TRANSPARENT
        }
    }
}
