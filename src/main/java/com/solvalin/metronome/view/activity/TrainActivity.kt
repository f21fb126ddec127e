/*
 * Training menu screen: it preloads the electric-drum sounds through the shared manager, sets the
 * toolbar title, and opens either the beat-training screen or the drum-pad screen depending on
 * which view is tapped.
 */
package com.solvalin.metronome.view.activity

import android.content.Intent
import com.solvalin.metronome.base.BaseActivity
import com.solvalin.metronome.databinding.ActivityTrainBinding
import com.solvalin.metronome.manager.TrainElectricSoundManager

/**
 * 训练
 */
class TrainActivity : BaseActivity<ActivityTrainBinding>() {

    override fun initView() {
        TrainElectricSoundManager.loadSounds(this)
    }

    override fun initData() {
        binding.trainBeatView.setOnClickListener {
            startActivity(Intent(this,TrainBeatActivity::class.java))
        }

        binding.trainElectricView.setOnClickListener {
            // The electric view opens TrainDrumstActivity, the MediaPlayer-based pad screen, not
            // TrainElectricActivity.
            startActivity(Intent(this,TrainDrumstActivity::class.java))
        }
    }

    override fun initListener() {
        setupToolbar(binding.titleView.toolbar,"训练")
    }

}
