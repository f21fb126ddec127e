package com.solvalin.metronome.wxapi

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import event.LoginCodeEvent
import org.greenrobot.eventbus.EventBus

/**
 * WeChat opens this activity with its answer to a SendAuth request. A granted login is passed on
 * to LoginActivity as a LoginCodeEvent; then the activity closes.
 */
class WXEntryActivity : WXCallbackActivity() {

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(LoginCodeEvent(resp.code))
        }
        finish()
    }
}
