/*
 * Runs the slow-jog screen on top of the shared RunSlowManager object. initListener picks the
 * target display for the manager's mode, then starts the run with a RunListener whose callbacks
 * refresh the labels and copy the latest steps, time, energy and distance into fields. A lock
 * button hides the controls behind an overlay until the user slides to unlock, and pause and
 * resume swap which buttons are visible. Stopping is a slide plus a confirm dialog that opens the
 * report from the copied fields, while a natural finish opens it from the callback's own values.
 */
package com.solvalin.metronome.view.activity

import android.view.View
import androidx.core.view.isVisible
import ad.BannerAdHelper
import com.solvalin.metronome.R
import com.solvalin.metronome.adapter.RunChangeStageAdapter
import com.solvalin.metronome.base.BaseActivity
import com.solvalin.metronome.bean.RunChangeDetailsBean
import com.solvalin.metronome.databinding.ActivityRunSlowBinding
import com.solvalin.metronome.manager.RunSlowManager
import com.solvalin.metronome.utils.DateUtil
import com.solvalin.metronome.utils.SpUtils
import com.solvalin.metronome.view.widget.TouchLockView
import app.dialog.RunSlowSettingDialog
import app.dialog.TipDialog
import listener.ConfirmListener
import listener.RateSelectListener
import callback.RunListener

class RunSlowActivity : BaseActivity<ActivityRunSlowBinding>(), View.OnClickListener {

    /**
     * Snapshot of the most recent progress callback; only StopConfirmListener reads these, so an
     * early stop reports values from the last tick.
     */
    private var steps = 0
    private var elapsedTime = 0L
    private var joules = 0.0
    private var distance = 0.0
    private var bannerAd: BannerAdHelper? = null
    private var changeStageAdapter: RunChangeStageAdapter? = null

    private val settingDialog by lazy { RunSlowSettingDialog(this) }

    /**
     * Built once on first use and reused; confirming goes through StopConfirmListener, cancelling
     * does nothing.
     */
    private val stopDialog by lazy {
        TipDialog(this@RunSlowActivity)
            .setButtonTexts("否", "是")
            .setTitleAndContent("确认停止慢跑？", "如果现在停止，将不会有完整记录")
            .setDialogListener(StopConfirmListener(this@RunSlowActivity))
    }

    override fun initData() {
        // Sliding the lock handle fills percentLockView; on full unlock the overlay goes and pause
        // is shown if the manager is running, otherwise resume and stop.
        binding.touchLockView.setOnOpenLockInterface(object : TouchLockView.onOpenLockInterface {
            override fun onOpenLock() {
                binding.lockFullView.isVisible = false
                binding.lockView.isVisible = true
                if (RunSlowManager.running) {
                    binding.pauseView.isVisible = true
                } else {
                    binding.resumeView.isVisible = true
                    binding.stopView.isVisible = true
                }

            }

            override fun onTouchProgress(progress: Int) {
                binding.percentLockView.setPercentage(progress)
            }

        })

        // 初始化停止按钮渐变色
        binding.percentStopView.setGradient(false)
        binding.percentStopView.setBgColor(getColor(R.color.assist_1_15))
        binding.percentStopView.setProgressColor(getColor(R.color.red_norm))
        binding.percentStopView.setRadius(4)
        // The stop button is itself a slider, so a stop needs a full slide and then a confirm in
        // stopDialog.
        binding.stopView.setOnOpenLockInterface(object : TouchLockView.onOpenLockInterface {
            override fun onOpenLock() {
                stopDialog.show()
            }

            override fun onTouchProgress(progress: Int) {
                binding.percentStopView.setPercentage(progress)
            }
        })

        // An empty listener makes the full-screen lock overlay clickable, so taps land on it
        // instead of the controls beneath.
        binding.lockFullView.setOnClickListener { }
        binding.settingView.setOnClickListener { settingDialog.show() }
        // Locking hides every run control, so only the unlock slider works until onOpenLock
        // restores them.
        binding.lockView.setOnClickListener {
            binding.lockView.isVisible = false
            binding.stopView.isVisible = false
            binding.pauseView.isVisible = false
            binding.resumeView.isVisible = false
            binding.lockFullView.isVisible = true
        }

        // 暂停状态
        binding.pauseView.setOnClickListener {
            // Stop is shown only here, after pausing, so a running session cannot be stopped
            // without pausing first.
            RunSlowManager.stopJobs()
            binding.tvTargetType.text = "开始慢跑吧"
            binding.pauseView.isVisible = false
            binding.stopView.isVisible = true
            binding.resumeView.isVisible = true
        }
        // 运动状态
        binding.resumeView.setOnClickListener {
            RunSlowManager.resumeRun()
            binding.tvTargetType.text = "距离完成还有..."
            binding.pauseView.isVisible = true
            binding.stopView.isVisible = false
            binding.resumeView.isVisible = false
        }

        binding.rateMoreView.setOnClickListener(this)
        binding.tvRateCustom.setOnClickListener(this)
        binding.tvRateOne.setOnClickListener(this)
        binding.tvRateTwo.setOnClickListener(this)
        binding.tvRateThree.setOnClickListener(this)
    }

    override fun initListener() {
        // 根据模式设置初始UI
        when (RunSlowManager.mode) {
            "RUN_MODE_DURATION" -> {
                binding.tvTargetView.text = DateUtil.getDurationMS(RunSlowManager.targetDuration)
                binding.tvTargetUnit.text = "分:秒"
                binding.distanceParentView.isVisible = true
                updateRateSelection()
            }

            "RUN_MODE_DISTANCE" -> {
                binding.tvTargetView.text = RunSlowManager.targetDistance.toString()
                binding.tvTargetUnit.text = "公里"
                binding.durationParentView.isVisible = true
                updateRateSelection()
            }

            "RUN_MODE_CHANGE" -> {
                binding.tvTargetView.text = DateUtil.getDurationMS(RunSlowManager.targetDuration)
                binding.tvTargetUnit.text = "分:秒"
                binding.distanceParentView.isVisible = true
                binding.changeRecyclerView.isVisible = true
                // Change mode follows the per-stage list instead of one chosen rate, so the rate
                // picker is hidden and the adapter is filled.
                binding.rateParentView.isVisible = false
                setupChangeStages()
            }

            "RUN_MODE_JOULE" -> {
                binding.tvTargetView.text = RunSlowManager.targetJoule.toString()
                binding.tvTargetUnit.text = "千卡"
                binding.distanceParentView.isVisible = true
                binding.durationParentView.isVisible = true
                // In energy mode the big target label already counts kilocalories, so the separate
                // energy row is hidden while distance and duration rows are shown.
                binding.jouleParentView.isVisible = false
                updateRateSelection()
            }
        }

        // 跑步进度回调
        RunSlowManager.startRun(object : RunListener {
            override fun onDurationProgress(step: Int, duration: Long, percent: Float, distance: Double, joule: Double) {
                this@RunSlowActivity.steps = step
                // onDurationProgress reports remaining time, so elapsed time is the target minus that
                // value. For example, with a 30:00 target and 10:00 remaining, 20:00 is stored for
                // the report.
                this@RunSlowActivity.elapsedTime = RunSlowManager.targetDuration - duration
                this@RunSlowActivity.joules = joule
                // The label below shows the raw value, while the stored copy is divided by 1000,
                // e.g. 2500 becomes 2.5.
                this@RunSlowActivity.distance = distance / 1000

                binding.tvStepNumber.text = step.toString()
                binding.tvTargetView.text = DateUtil.getDurationMS(duration)
                binding.tvDistanceNumber.text = distance.toString()
                binding.tvJouleNumber.text = joule.toString()
                binding.percentView.setPercentage(percent)
            }

            // The report here uses the callback's arguments, not the cached fields, and finish()
            // keeps the user from returning to a completed run.
            override fun onFinish(step: Int, duration: Long, joule: Double, distance: Double) {
                RunSlowReportActivity.start(this@RunSlowActivity, step, duration, joule, distance)
                finish()
            }

            override fun onChangeProgress(step: Int, percent: Float, index: Int, distance: Double, duration: Long, joule: Double) {
                this@RunSlowActivity.steps = step
                // Unlike onDurationProgress, the change-stage duration is stored as it arrives, without
                // subtracting it from the target.
                this@RunSlowActivity.elapsedTime = duration
                this@RunSlowActivity.joules = joule
                this@RunSlowActivity.distance = distance / 1000

                // Exactly one stage, the one at index, is marked selected; an index outside the
                // list leaves none selected.
                changeStageAdapter?.items?.forEachIndexed { i, detail ->
                    detail.isSelected = (i == index)
                }
                // The whole list is redrawn on every tick rather than just the two rows whose
                // selection changed.
                changeStageAdapter?.notifyDataSetChanged()

                binding.tvStepNumber.text = step.toString()
                binding.tvTargetView.text = DateUtil.getDurationMS(duration)
                binding.tvDistanceNumber.text = distance.toString()
                binding.tvJouleNumber.text = joule.toString()
                binding.percentView.setPercentage(percent)
            }

            override fun onJouleProgress(step: Int, joule: Double, percent: Float, distance: Double, duration: Long) {
                this@RunSlowActivity.steps = step
                this@RunSlowActivity.elapsedTime = duration
                // The callback's joule value goes to the target label, and the stored figure is
                // target minus it, e.g. target 300 and 120 reported gives 180.
                this@RunSlowActivity.joules = RunSlowManager.targetJoule - joule
                this@RunSlowActivity.distance = distance / 1000

                binding.tvStepNumber.text = step.toString()
                binding.tvTargetView.text = joule.toString()
                binding.tvDurationNumber.text = DateUtil.getDurationMS(duration)
                binding.tvDistanceNumber.text = distance.toString()
                binding.percentView.setPercentage(percent)
            }

            override fun onDistanceProgress(step: Int, distance: Double, percent: Float, joule: Double, duration: Long) {
                this@RunSlowActivity.steps = step
                this@RunSlowActivity.elapsedTime = duration
                this@RunSlowActivity.joules = joule
                // Stored as target minus the reported value, e.g. target 5.0 and 2.0 reported
                // gives 3.0; no division by 1000 is applied here.
                this@RunSlowActivity.distance = RunSlowManager.targetDistance - distance

                binding.tvStepNumber.text = step.toString()
                binding.tvTargetView.text = distance.toString()
                binding.tvJouleNumber.text = joule.toString()
                binding.tvDurationNumber.text = DateUtil.getDurationMS(duration)
                binding.percentView.setPercentage(percent)
            }
        })
    }

    override fun initView() {
        // 初始化广告
        val helper = BannerAdHelper()
        // Kept in a field so onDestroy can release the banner.
        bannerAd = helper
        helper.loadBanner(this, binding.bannerView)

        // 设置屏幕常亮监听
        settingDialog.setOnDismissListener {
            // Re-read each time the settings dialog closes, defaulting to true when nothing is
            // saved; keepScreenOn on a view holds the screen on only while that view is shown in
            // the window.
            val isLightOn = SpUtils.getBoolean("RUN_SCREEN_LIGHT", true)
            binding.settingView.keepScreenOn = isLightOn
        }
    }

    /**
     * Each preset button writes a fixed rate to the manager and hides the custom label;
     * rateMoreView opens the rate picker instead.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rateMoreView -> {
                showRateDialog()
            }

            R.id.tvRateOne -> {
                binding.tvRateOne.isSelected = true
                binding.tvRateTwo.isSelected = false
                binding.tvRateThree.isSelected = false
                binding.tvRateCustom.isVisible = false
                RunSlowManager.rate = 120
            }

            R.id.tvRateTwo -> {
                binding.tvRateOne.isSelected = false
                binding.tvRateTwo.isSelected = true
                binding.tvRateThree.isSelected = false
                binding.tvRateCustom.isVisible = false
                RunSlowManager.rate = 180
            }

            R.id.tvRateThree -> {
                binding.tvRateOne.isSelected = false
                binding.tvRateTwo.isSelected = false
                binding.tvRateThree.isSelected = true
                binding.tvRateCustom.isVisible = false
                RunSlowManager.rate = 200
            }
        }
    }

    override fun onDestroy() {
        // RunSlowManager is a shared object whose run outlives this screen, so it is stopped here
        // whether the activity ends by finishing or by being destroyed.
        bannerAd?.destroy()
        RunSlowManager.stopRun()
        super.onDestroy()
    }

    /**
     * Shows the same selection state onClick sets for the presets 120, 180 and 200; any other
     * rate, e.g. 150, selects the custom label and shows "150" on it.
     */
    private fun updateRateSelection() {
        if (RunSlowManager.rate == 120) {
            binding.tvRateOne.isSelected = true
            binding.tvRateTwo.isSelected = false
            binding.tvRateThree.isSelected = false
            binding.tvRateCustom.isVisible = false
        } else if (RunSlowManager.rate == 180) {
            binding.tvRateOne.isSelected = false
            binding.tvRateTwo.isSelected = true
            binding.tvRateThree.isSelected = false
            binding.tvRateCustom.isVisible = false
        } else if (RunSlowManager.rate == 200) {
            binding.tvRateOne.isSelected = false
            binding.tvRateTwo.isSelected = false
            binding.tvRateThree.isSelected = true
            binding.tvRateCustom.isVisible = false
        } else {
            binding.tvRateOne.isSelected = false
            binding.tvRateTwo.isSelected = false
            binding.tvRateThree.isSelected = false
            binding.tvRateCustom.isSelected = true
            binding.tvRateCustom.text = RunSlowManager.rate.toString()
            binding.tvRateCustom.isVisible = true
        }
    }

    private fun setupChangeStages() {
        // A fresh adapter is attached before the list is submitted, so onChangeProgress can update
        // its items by index.
        changeStageAdapter = RunChangeStageAdapter()
        binding.changeRecyclerView.adapter = changeStageAdapter
        changeStageAdapter?.submitList(RunSlowManager.runChange?.changeStageList)
    }

    private fun showRateDialog() {
        // The picked rate is written to the manager first, so updateRateSelection reads the new
        // value.
        RunRateActivity.start(this@RunSlowActivity, object : RateSelectListener {
            override fun onRateSelected(rate: Int) {
                RunSlowManager.rate = rate
                updateRateSelection()
            }
        })
    }

    /**
     * Not calling super disables the back key, so the screen closes only through the stop dialog
     * or a finished run.
     */
    override fun onBackPressed() {
    }

    /**
     * A nested class can read the activity's private fields, so the report gets whatever the last
     * progress callback stored.
     */
    private class StopConfirmListener(private val activity: RunSlowActivity) : ConfirmListener {
        override fun onConfirm() {
            RunSlowReportActivity.start(activity, activity.steps, activity.elapsedTime, activity.joules, activity.distance)
            activity.finish()
        }
        override fun onCancel() {}
    }
}
