package com.solvalin.metronome.wxapi

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import event.PayEvent
import org.greenrobot.eventbus.EventBus

/**
 * WeChat opens this activity with its answer to a PayReq. The result code goes to PayActivity as a
 * PayEvent (only the back end's order query grants anything); then the activity closes.
 */
class WXPayEntryActivity : WXCallbackActivity() {

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(PayEvent(resp.errCode))
        }
        finish()
    }
}
