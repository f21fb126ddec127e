/*
 * Resets the training progress when the failure dialog is confirmed; cancelling does nothing.
 */
package com.solvalin.metronome.view.activity

import com.solvalin.metronome.manager.TrainingBeatManager
import listener.ConfirmListener

/**
 * 监听回调
 */
class FailDialogCallback : ConfirmListener {
    override fun onConfirm() {
        TrainingBeatManager.resetProgress()
    }

    override fun onCancel() {

    }
}
