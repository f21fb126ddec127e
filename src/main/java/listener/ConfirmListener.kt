package listener

/**
 * Answer of a confirm dialog (TipDialog, PrivacyPolicyDialog) and of SoundPlayer's missing-file prompt.
 */
interface ConfirmListener {
    fun onConfirm()

    fun onCancel()
}
