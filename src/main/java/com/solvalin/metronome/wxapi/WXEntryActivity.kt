package com.solvalin.metronome.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.solvalin.metronome.base.BaseApplication
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import event.LoginCodeEvent
import org.greenrobot.eventbus.EventBus

/**
 * WeChat opens this activity with its answer to a SendAuth request. A granted login is passed on
 * to LoginActivity as a LoginCodeEvent; then the activity closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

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

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(LoginCodeEvent(resp.code))
        }
        finish()
    }
}
