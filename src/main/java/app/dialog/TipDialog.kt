/*
 * Confirmation dialog whose title, body and button labels are set through chainable methods that
 * write straight to the bound views. Confirm calls the ConfirmListener, if one is set, then
 * closes; cancel only closes.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.solvalin.metronome.databinding.DialogTipBinding
import base.BaseBindingDialog
import listener.ConfirmListener

class TipDialog(context: Context) :
    BaseBindingDialog<DialogTipBinding>(context, BaseBindingDialog.DialogPosition.TOP) {

    private var dialogListener: ConfirmListener? = null

    /**
     * 隐藏取消按钮
     */
    fun hideCancelButton(): TipDialog {
        // 隐藏取消按钮
        binding.dialogCancel.visibility = View.GONE
        // The divider between the buttons is hidden as well, so the confirm button stands alone.
        binding.dialogCenterLine.visibility = View.GONE
        return this // 返回 Dialog 实例，以便进行链式调用
    }

    fun setDialogListener(dialogClickListener: ConfirmListener): TipDialog {
        this.dialogListener = dialogClickListener
        return this
    }

    /**
     * Both labels are replaced together; pass the current text to keep one unchanged.
     */
    fun setButtonTexts(cancelText: String, confirmText: String): TipDialog {
        binding.dialogCancel.text = cancelText
        binding.dialogConfirm.text = confirmText
        return this
    }

    fun setTitleAndContent(title: String, content: String): TipDialog {
        binding.dialogTip.text = title
        binding.dialogContent.text = content
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.dialogCancel.setOnClickListener {
            dismissDialog()
        }
        // The listener runs before dismissal, and with no listener set, confirm still closes the
        // dialog.
        binding.dialogConfirm.setOnClickListener {
            dialogListener?.onConfirm()
            dismissDialog()
        }
    }

}
