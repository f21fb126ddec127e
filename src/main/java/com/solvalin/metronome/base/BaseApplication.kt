/*
 * Application entry that publishes itself in instance and initializes MMKV before SpUtils is read.
 * LoginNavigator is set up only when the stored "spKeyFirstSplash" flag is false, and that flag
 * defaults to true. wxApi and tencent start as null and are not set here.
 */
package com.solvalin.metronome.base

import android.app.Application
import com.solvalin.metronome.utils.SpUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mmkv.MMKV
import com.tencent.tauth.Tencent
import startup.LoginNavigator

public class BaseApplication : Application() {

    companion object {
        var instance: BaseApplication? = null
        var wxApi: IWXAPI? = null
        var tencent: Tencent? = null
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        if (!SpUtils.getBoolean("spKeyFirstSplash", true)) {
            LoginNavigator.initialize(this)
        }
    }
}
