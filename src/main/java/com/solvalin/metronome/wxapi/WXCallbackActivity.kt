package com.solvalin.metronome.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.solvalin.metronome.base.BaseApplication
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * What both WeChat callback activities share: the intent goes to the WeChat API, which calls onResp
 * with the answer; the subclass passes it on and the activity closes.
 */
abstract class WXCallbackActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleWxIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleWxIntent(intent)
    }

    private fun handleWxIntent(intent: Intent) {
        // An intent the SDK does not take (or no API before consent) has nothing to answer.
        if (BaseApplication.wxApi?.handleIntent(intent, this) != true) {
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
        finish()
    }
}
