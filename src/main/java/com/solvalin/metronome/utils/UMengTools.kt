package com.solvalin.metronome.utils

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/**
 * Umeng analytics (the stand-in in stubs/ only logs).
 */
object UMengTools {

    /** Called from MainActivity, which opens only after the privacy policy was accepted. */
    fun umInit(context: Context) {
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, null)
    }

    fun singleMobClick(context: Context, eventId: String) {
        MobclickAgent.onEvent(context, eventId)
    }

    fun mapMobClick(context: Context, eventId: String, content: String, phone: String) {
        MobclickAgent.onEvent(context, eventId, mapOf("content" to content, "phone" to phone))
    }
}
