/*
 * Shows a consent prompt whose body text gets two tappable phrases, each opening TextShowActivity
 * on the privacy or user-agreement page. All wiring is done in init, so it is in place as soon as
 * the dialog is constructed. Agree notifies the optional listener and then dismisses, while cancel
 * only dismisses.
 */
package app.dialog

import android.content.Context
import android.view.View
import com.solvalin.metronome.databinding.DialogLoginAgreementBinding
import com.solvalin.metronome.utils.AppUtils
import com.solvalin.metronome.view.activity.TextShowActivity
import base.BaseBindingDialog
import base.BaseBindingDialog.DialogPosition

/**
 * 隐私协议弹窗
 *
 *  功能：
 *  - 提示用户阅读《隐私政策》与《用户协议》
 *  - 提供同意与取消两种操作
 *  - 同意后触发监听回调
 *
 *  使用方式示例：
 *  AgreementDialog(context, object: AgreementDialog.OnAgreeListener{
 *      override fun onAgree() {
 *          // 用户同意逻辑
 *      }
 *  })
 */
class AgreementDialog(
    context: Context,
    private val listener: OnAgreeListener?,
) : BaseBindingDialog<DialogLoginAgreementBinding>(context, DialogPosition.TOP) {

    /**
     * 同意回调接口
     */
    interface OnAgreeListener {
        fun onAgree()
    }

    init {
        // 初始化协议文本（支持点击跳转）
        binding.tvContent.let {
            // The phrase list and the listener list are kept in the same order: privacy first,
            // then user agreement.
            AppUtils.showTextViewLightRecord(
                context,
                it,
                listOf("《隐私政策》", "《用户协议》"),
                listOf(
                    // 点击“隐私政策”跳转隐私页面
                    View.OnClickListener { TextShowActivity.start(context, TextShowActivity.typePrivacy) },
                    // 点击“用户协议”跳转协议页面
                    View.OnClickListener { TextShowActivity.start(context, TextShowActivity.typeUserAgreement) },
                )
            )
        }

        // 点击同意按钮：回调外部 + 关闭弹窗
        binding.tvAgrrment.setOnClickListener {
            // The listener is nullable, so with none supplied, agreeing just closes the dialog;
            // the callback runs before dismiss.
            listener?.onAgree()
            dismiss()
        }

        // 点击取消按钮：关闭弹窗
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
