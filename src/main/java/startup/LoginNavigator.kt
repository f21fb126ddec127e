/*
 * Creates the WeChat API object and the QQ Tencent instance and stores them in BaseApplication's
 * static fields, where the rest of the app picks them up. initialize fills only the fields that
 * are still null, so a second call does nothing. navigate is a thin entry for the consent step and
 * runs the same check.
 */
package startup

import android.app.Activity
import android.content.Context
import com.solvalin.metronome.base.BaseApplication
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent

/**
 * Sets up the sign-in and payment SDKs once the user has accepted the privacy policy: the WeChat
 * API (BaseApplication.wxApi) and the QQ instance (BaseApplication.tencent).
 */
object LoginNavigator {

    /** The app ids registered with WeChat and QQ; these are placeholders until the app is registered. */
    private const val WX_APP_ID = "wx0000000000000000"
    private const val QQ_APP_ID = "100000000"

    /**
     * Runs at every start after consent (BaseApplication). Each SDK is set up only once.
     */
    fun initialize(context: Context) {
        // The SDK objects are built with the application context, so objects kept in static fields
        // never hold the activity that navigate was given.
        val appContext = context.applicationContext
        // The null check is what keeps setup to once. Tests set these fields back to null so that
        // the next call builds fresh objects.
        if (BaseApplication.wxApi == null) {
            val api = WXAPIFactory.createWXAPI(appContext, WX_APP_ID, true)
            api.registerApp(WX_APP_ID)
            BaseApplication.wxApi = api
        }
        if (BaseApplication.tencent == null) {
            BaseApplication.tencent =
                Tencent.createInstance(QQ_APP_ID, appContext, appContext.packageName + ".fileprovider")
        }
    }

    /**
     * Runs right after the user accepts the privacy dialog on the first launch, when the
     * application skipped initialize. It starts no screen: the splash goes on by itself.
     */
    fun navigate(activity: Activity) {
        initialize(activity)
    }
}
