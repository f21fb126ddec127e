/*
 * Runs beat training: a level dialog picks a difficulty, then TrainingBeatManager loads that mode,
 * plays a tone sequence and reports back through a listener. Tapping one of the four tone views
 * plays that tone. The manager's callbacks highlight the tone, clear highlights, hide or show the
 * repeat button, and open a fail or pass dialog. Every callback wraps its view work in
 * runOnUiThread, so it runs on the UI thread whichever thread calls it. Pausing the screen stops
 * the manager.
 */
package com.solvalin.metronome.view.activity

import android.view.View
import app.dialog.TipDialog
import app.dialog.TrainLevelDialog
import com.solvalin.metronome.R
import com.solvalin.metronome.base.BaseActivity
import com.solvalin.metronome.databinding.ActivityTrainBeatBinding
import com.solvalin.metronome.manager.TrainingBeatManager

/**
 * 节拍训练
 */
class TrainBeatActivity : BaseActivity<ActivityTrainBeatBinding>() {
    /**
     * Built on first use, which is the show() in initView. Each option id maps to the mode passed
     * to startLevel: easy 1, complex 2, difficulty 3. Any other id is ignored.
     */
    val dialog: TrainLevelDialog by lazy { TrainLevelDialog(this, View.OnClickListener {
        when(it?.id){
            R.id.tv_easily -> { startLevel(1) }
            R.id.tv_complex -> { startLevel(2) }
            R.id.tv_difficulty -> { startLevel(3) }
        }

    }) }


    override fun initView() {
        dialog.show()
    }

    override fun initData() {
       // Views one to four pass tone indexes 0 to 3, the same indexes onUserTone uses to choose
       // which view to highlight.
       binding.oneView.setOnClickListener {
           TrainingBeatManager.playUserTone(0)
       }
        binding.twoView.setOnClickListener {
            TrainingBeatManager.playUserTone(1)
        }
        binding.threeView.setOnClickListener {
            TrainingBeatManager.playUserTone(2)
        }
        binding.fourView.setOnClickListener {
            TrainingBeatManager.playUserTone(3)
        }
        // Replays the sequence. This view is hidden by onStarted and shown again by onStopped, so
        // it can only be tapped between runs.
        binding.repeatView.setOnClickListener {
            TrainingBeatManager.startSequence()
        }
    }

    override fun initListener() {
        setupToolbar(binding.titleView.toolbar,"节拍训练")

    }

    /**
     * The order matters: load the mode, register the listener, then start the sequence, so the
     * listener is in place before playback begins. The title reads beatLevel after load has run.
     */
    fun startLevel(mode: Int) {
        dialog.dismissDialog()
        TrainingBeatManager.load(this,mode)
        // Each call registers a new listener that captures this mode, which the pass dialog later
        // uses to label the next level.
        TrainingBeatManager.setListener(object: TrainingBeatManager.TrainingBeatListener{
            override fun onStarted() {
                runOnUiThread {
                    binding.repeatView.visibility = View.GONE
                }
            }

            override fun onFlash() {
                runOnUiThread {
                    binding.oneView.isSelected = false
                    binding.twoView.isSelected = false
                    binding.threeView.isSelected = false
                    binding.fourView.isSelected = false
                }
            }

            // Selects only the view whose index matches the tone; a tone outside 0 to 3 leaves all
            // four unselected.
            override fun onUserTone(tone: Int) {
                runOnUiThread {
                    binding.oneView.isSelected = tone == 0
                    binding.twoView.isSelected = tone == 1
                    binding.threeView.isSelected = tone == 2
                    binding.fourView.isSelected = tone == 3
                }
            }

            // A fresh dialog each time; retry resets progress through FailDialogCallback, and
            // cancel does nothing.
            override fun onMismatch() {
                runOnUiThread {
                    TipDialog(this@TrainBeatActivity)
                        .setTitleAndContent("提示", "通关失败")
                        .setButtonTexts("取消", "重试")
                        .setDialogListener(FailDialogCallback())
                        .show()
                }
            }

            // The next-level button goes through PassDialogCallback, which levels up and rewrites
            // the title using this mode.
            override fun onSequenceComplete() {
                runOnUiThread {
                    TipDialog(this@TrainBeatActivity)
                        .setTitleAndContent("提示", "恭喜通过")
                        .setButtonTexts("取消", "下一关")
                        .setDialogListener(PassDialogCallback(this@TrainBeatActivity,mode))
                        .show()
                }
            }

            override fun onStopped() {
                runOnUiThread {
                    binding.repeatView.visibility = View.VISIBLE
                }
            }

        })
        TrainingBeatManager.startSequence()
        binding.titleView.tvToolbarTitle.setText("${if (mode == 1) "简单" else if (mode == 2) "复杂" else "困难"}-关卡 ${TrainingBeatManager.beatLevel}")
         // Mode 1 hides the third and fourth tone views and two line views, leaving two tones.
         // Mode 2 hides the fourth, leaving three. Mode 3 matches no branch and hides nothing.
         when(mode){
             1 -> {
                 binding.lineTwoView.visibility = View.GONE
                 binding.lineThreeView.visibility = View.GONE
                 binding.threeView.visibility = View.GONE
                 binding.fourView.visibility = View.GONE
             }
             2 ->{
                 binding.lineThreeView.visibility = View.GONE
                 binding.fourView.visibility = View.GONE
             }
         }
    }

    /**
     * Stops playback whenever the screen leaves the foreground; the listener stays registered.
     */
    override fun onPause() {
        super.onPause()
        TrainingBeatManager.stop()
    }

}
