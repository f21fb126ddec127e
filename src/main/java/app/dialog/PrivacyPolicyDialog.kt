/*
 * Presents a non-cancelable privacy notice whose text, built in onCreate with the app name, lists
 * the permissions used and makes the two bracketed phrases open TextShowActivity pages.
 * setListener stores an optional ConfirmListener and returns the dialog so it can be chained
 * before showing. Cancel and confirm each notify the listener and then close, and with cancel
 * disabled these buttons are how the dialog is left.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.solvalin.metronome.databinding.DialogPrivacyPolicyBinding
import com.solvalin.metronome.utils.AppUtils
import com.solvalin.metronome.view.activity.TextShowActivity
import base.BaseBindingDialog
import base.BaseBindingDialog.DialogPosition
import listener.ConfirmListener

/**
 * 隐私政策提示弹窗
 *
 * 功能：
 *  - 显示完整「隐私政策 + 用户协议」说明文本
 *  - 提供「取消」「同意」操作回调
 *  - 支持点击「隐私政策」与「用户协议」跳转对应页面
 *
 * 使用方式：
 *  PrivacyPolicyDialog(context)
 *      .setListener(object : ConfirmListener { ... })
 */
class PrivacyPolicyDialog(context: Context) :
    BaseBindingDialog<DialogPrivacyPolicyBinding>(context, DialogPosition.ALPHA) {

    // 回调：取消 / 同意
    private var listener: ConfirmListener? = null

    /**
     * 设置回调
     */
    fun setListener(listener: ConfirmListener): PrivacyPolicyDialog {
        // Must be set before a button is tapped; without it, both buttons simply close the dialog.
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 禁止点击外部关闭
        setCancelable(false)

        // 绑定长文本内容
        binding.tvContent.text = "欢迎使用${
            AppUtils.getAppName(context)
        }，我们非常重视您的隐私和个人信息保护。在您使用${
            AppUtils.getAppName(context)
        }前，请认真阅读《用户协议》及《隐私政策》，您同意并接受全部条款后，方可使用${AppUtils.getAppName(context)}的完整功能\n        为了更好地使用产品功能，您在使用过程中可能会用到以下权限:\n1、软件安装列表信息\n   友盟统计SDK通过此权限统计软件的安装以及卸载数据。\n2、设备信息获取   AndroidID、IMEI、IMSI、OAID、SSID、BSSID；系统设置、系统属性、设备型号、设备品牌、操作系统；IP地址、MAC地址、网络类型、Wi-Fi列表等；\n   用于判定用户的真实唯一性，而非外挂软件、机器等广告防作弊机制；用于收集统计应用在不同设备产生的Bug信息，以便我们更好的改进产品。"

        // The handlers take a View parameter so their references fit View.OnClickListener.
        binding.btCancel.setOnClickListener(this::onCancelClick)
        binding.btSure.setOnClickListener(this::onConfirmClick)

        // Called after the text is assigned, with the phrases and their handlers in matching
        // order.
        AppUtils.showTextViewLightRecord(
            context,
            binding.tvContent,
            listOf("《隐私政策》", "《用户协议》"),
            listOf(
                // 点击「隐私政策」
                View.OnClickListener(this::onPrivacyPolicyClick),
                // 点击「用户协议」
                View.OnClickListener(this::onUserAgreementClick)
            )
        )
    }

    // 点击取消按钮
    private fun onCancelClick(view: View) {
        // The callback fires before closing, so the listener runs while the dialog is still
        // showing.
        listener?.onCancel()
        closeDialog()
    }

    // 点击同意按钮
    private fun onConfirmClick(view: View) {
        listener?.onConfirm()
        closeDialog()
    }

    // 点击《隐私政策》
    private fun onPrivacyPolicyClick(view: View) {
        TextShowActivity.start(context, TextShowActivity.typePrivacy)
    }

    // 点击《用户协议》
    private fun onUserAgreementClick(view: View) {
        TextShowActivity.start(context, TextShowActivity.typeUserAgreement)
    }

}
