/*
 * Confirming the pass dialog advances the training level and rewrites the beat screen's toolbar
 * title with the difficulty label and the new level.
 */
package com.solvalin.metronome.view.activity

import com.solvalin.metronome.manager.TrainingBeatManager
import listener.ConfirmListener

class PassDialogCallback(val activity: TrainBeatActivity,val type: Int) : ConfirmListener {
    override fun onConfirm() {
        TrainingBeatManager.levelUp()
        // Type 1 gives the first label, 2 the second, and any other value the third; levelUp runs
        // first, so the title shows the raised level.
        activity.binding.titleView.tvToolbarTitle.setText("${if (type == 1) "简单" else if (type == 2) "复杂" else "困难"}-关卡 ${TrainingBeatManager.beatLevel}")
    }

    override fun onCancel() {

    }
}
