/*
 * Builds the fixed-rate run setup page. The user picks one of three target kinds (duration,
 * distance or calories), adjusts its amount, picks a step rate and starts the run. All settings
 * live in the shared RunSlowManager object. The fragment keeps its own copies of mode, rate and
 * duration, writes them back at the top of every click before the click acts, and refreshes the
 * rate and duration copies afterwards. Starting a run only logs an analytics event and calls the
 * listener registered through setFinishListener.
 */
package com.solvalin.metronome.view.fragment

import android.view.View
import com.solvalin.metronome.R
import com.solvalin.metronome.base.BaseFragment
import com.solvalin.metronome.databinding.FragmentRunFixedBinding
import com.solvalin.metronome.manager.RunSlowManager
import com.solvalin.metronome.utils.ConvertUtil
import com.solvalin.metronome.utils.DateUtil
import com.solvalin.metronome.utils.UMengTools
import com.solvalin.metronome.view.activity.RunRateActivity
import com.solvalin.metronome.view.activity.TargetSetActivity
import listener.RateSelectListener
import listener.RunFinishListener
import callback.TargetSelectCallback
import ad.BannerAdHelper

class RunFixedFragment : BaseFragment<FragmentRunFixedBinding>(), View.OnClickListener {

    /**
     * Set by setFinishListener; while it is null, the start button only logs the analytics event.
     */
    private var finishListener: RunFinishListener? = null

    /**
     * Copy of RunSlowManager.mode taken when the views were last drawn. It is written back, with
     * the rate and duration target shown here, before each click acts, so starting a run or opening
     * the target picker uses what this page shows even if a variable-pace run has changed them.
     */
    private var runMode: String = "RUN_MODE_DURATION"
    /**
     * Taken from the manager when the fragment is created, updated after each click and when a
     * rate is picked, and written back to RunSlowManager.rate at the start of each click.
     */
    private var runRate = RunSlowManager.rate
    /**
     * Only the duration target is mirrored here; distance and calorie targets are read and changed
     * directly on RunSlowManager.
     */
    private var runDuration = RunSlowManager.targetDuration

    /**
     * Shows the panel for the current mode, hides the other two, and fills the title and value
     * from the manager. A mode string that matches no branch leaves the views as they were, while
     * runMode still takes the new value.
     */
    fun updateModeViews() {
        runMode = RunSlowManager.mode
        when (RunSlowManager.mode) {
            "RUN_MODE_DURATION" -> {
                binding.tvTypeName.text = "设定时长"
                binding.typeTimeView.visibility = View.VISIBLE
                binding.typeDistanceView.visibility = View.GONE
                binding.typeJouleView.visibility = View.GONE
                binding.tvTime.text = DateUtil.getDurationHM(RunSlowManager.targetDuration)
            }

            "RUN_MODE_DISTANCE" -> {
                binding.tvTypeName.text = "设定距离"
                binding.typeTimeView.visibility = View.GONE
                binding.typeDistanceView.visibility = View.VISIBLE
                binding.typeJouleView.visibility = View.GONE
                binding.tvDistance.text = RunSlowManager.targetDistance.toString()
            }

            "RUN_MODE_JOULE" -> {
                binding.tvTypeName.text = "设定热量"
                binding.typeTimeView.visibility = View.GONE
                binding.typeDistanceView.visibility = View.GONE
                binding.typeJouleView.visibility = View.VISIBLE
                binding.tvJoule.text = RunSlowManager.targetJoule.toString()
            }
        }
    }

    override fun initData() {
        // Every control shares this one onClick, which dispatches on the view id.
        binding.tvStartRun.setOnClickListener(this)
        binding.ivTypeLeft.setOnClickListener(this)
        binding.ivTypeRight.setOnClickListener(this)
        binding.ivAddTime.setOnClickListener(this)
        binding.ivReduceTime.setOnClickListener(this)
        binding.ivAddDistance.setOnClickListener(this)
        binding.ivReduceDistance.setOnClickListener(this)
        binding.ivAddJoule.setOnClickListener(this)
        binding.ivReduceJoule.setOnClickListener(this)
        binding.rateMoreView.setOnClickListener(this)

        // Tapping any of the three value texts opens the target picker.
        binding.tvTime.setOnClickListener(this)
        binding.tvDistance.setOnClickListener(this)
        binding.tvJoule.setOnClickListener(this)

        binding.tvRateCustom.setOnClickListener(this)

        binding.tvRateOne.setOnClickListener(this)
        binding.tvRateTwo.setOnClickListener(this)
        binding.tvRateThree.setOnClickListener(this)
        // Selects the first preset on setup through the same click path as a tap, so the manager's
        // rate becomes 120. The write-back at the top of onClick also runs, so RunSlowManager.mode
        // takes whatever runMode holds at that moment.
        binding.tvRateOne.performClick()
    }

    override fun initListener() {

        // Draws the target panel and copies the manager's mode into runMode.
        updateModeViews()

    }

    override fun initView() {
        BannerAdHelper().loadBanner(requireActivity(), binding.bannerView)
    }

    override fun onClick(v: View?) {
        // Restores the values this page shows before any branch reads or changes them, so every
        // branch below starts from the page's own mode, rate and duration.
        RunSlowManager.mode = runMode
        RunSlowManager.rate = runRate
        RunSlowManager.targetDuration = runDuration
        when (v?.id) {
            R.id.tv_start_run -> {
                UMengTools.singleMobClick(requireContext(), "jiepai-run-fixed")
                finishListener?.onRunFinish()
            }

            // The picker reports a mode and an untyped target. A duration arrives as an Int and is
            // converted by DateUtil.getDuration, a distance arrives as a Double, and any other
            // mode is treated as calories with an Int target. A target of the wrong type makes its
            // cast throw.
            R.id.tv_time, R.id.tv_distance, R.id.tv_joule -> {
                TargetSetActivity.launcher.start(requireContext(), object : TargetSelectCallback {
                    override fun onTargetSelected(mode: String, target: Any) {
                        RunSlowManager.mode = mode
                        if (RunSlowManager.mode == "RUN_MODE_DURATION") {
                            RunSlowManager.targetDuration = DateUtil.getDuration(target as Int)
                        } else if (RunSlowManager.mode == "RUN_MODE_DISTANCE") {
                            RunSlowManager.targetDistance = target as Double
                        } else {
                            RunSlowManager.targetJoule = target as Int
                        }
                        // This callback runs after onClick has returned, so it refreshes the
                        // duration copy here, and updateModeViews refreshes the mode copy.
                        runDuration = RunSlowManager.targetDuration
                        updateModeViews()
                    }
                })
            }
            R.id.iv_reduce_time -> {
                // Shows the value the manager returns after stepping the duration down; the copy
                // at the end of onClick keeps the new duration for the next write-back.
                binding.tvTime.text = DateUtil.getDurationHM(RunSlowManager.decreaseTargetDuration())
            }
            // Cycles the mode backwards: duration becomes calories, distance becomes duration, and
            // calories or any other string becomes distance.
            R.id.iv_type_left -> {
                if (RunSlowManager.mode == "RUN_MODE_DURATION") {
                    RunSlowManager.mode = "RUN_MODE_JOULE"
                } else if (RunSlowManager.mode == "RUN_MODE_DISTANCE") {
                    RunSlowManager.mode = "RUN_MODE_DURATION"
                } else {
                    RunSlowManager.mode = "RUN_MODE_DISTANCE"
                }
                updateModeViews()

            }

            // Cycles the mode forwards: duration becomes distance, distance becomes calories, and
            // calories or any other string becomes duration.
            R.id.iv_type_right -> {
                if (RunSlowManager.mode == "RUN_MODE_DURATION") {
                    RunSlowManager.mode = "RUN_MODE_DISTANCE"
                } else if (RunSlowManager.mode == "RUN_MODE_DISTANCE") {
                    RunSlowManager.mode = "RUN_MODE_JOULE"
                } else {
                    RunSlowManager.mode = "RUN_MODE_DURATION"
                }
                updateModeViews()
            }

            R.id.iv_reduce_distance -> {
                // Distance changes are not copied locally, so they persist only through
                // RunSlowManager.
                binding.tvDistance.text = ConvertUtil.keepDecimals(RunSlowManager.decreaseTargetDistance())
            }

            R.id.iv_reduce_joule -> {
                binding.tvJoule.text = RunSlowManager.decreaseTargetJoule().toString()
            }

            R.id.iv_add_joule -> {
                binding.tvJoule.text = RunSlowManager.increaseTargetJoule().toString()
            }

            R.id.iv_add_distance -> {
                binding.tvDistance.text = ConvertUtil.keepDecimals(RunSlowManager.increaseTargetDistance())
            }

            R.id.iv_add_time -> {
                binding.tvTime.text = DateUtil.getDurationHM(RunSlowManager.increaseTargetDuration())

            }

            R.id.rate_more_view -> {
                showRateDialog()
            }

            // The three preset buttons act as a single choice. The tapped one is selected, the
            // custom label is hidden and the matching rate (120, 180 or 200) is stored, then
            // copied into runRate below.
            R.id.tv_rate_one -> {
                binding.tvRateOne.isSelected = true
                binding.tvRateTwo.isSelected = false
                binding.tvRateThree.isSelected = false
                binding.tvRateCustom.visibility = View.GONE
                RunSlowManager.rate = 120

            }

            R.id.tv_rate_two -> {
                binding.tvRateOne.isSelected = false
                binding.tvRateTwo.isSelected = true
                binding.tvRateThree.isSelected = false
                binding.tvRateCustom.visibility = View.GONE
                RunSlowManager.rate = 180
            }

            R.id.tv_rate_three -> {
                binding.tvRateOne.isSelected = false
                binding.tvRateTwo.isSelected = false
                binding.tvRateThree.isSelected = true
                binding.tvRateCustom.visibility = View.GONE
                RunSlowManager.rate = 200

            }
        }
        // Captures the state after the branch so that the next click's write-back restores it
        // rather than undoing it.
        runRate = RunSlowManager.rate
        runDuration = RunSlowManager.targetDuration
    }

    fun setFinishListener(finishListener: RunFinishListener?) {
        this.finishListener = finishListener
    }
    /**
     * Opens the rate picker. The result arrives later through the listener, so the listener stores
     * the rate in both the manager and runRate.
     */
    fun showRateDialog(){
        RunRateActivity.start(requireContext(), object : RateSelectListener {
            override fun onRateSelected(rate: Int) {
                RunSlowManager.rate = rate
                runRate = rate
                // A rate equal to a preset highlights that button. Any other value, for example
                // 150, deselects all three presets and shows 150 on the custom label, which is
                // made visible and selected.
                when (rate) {
                    120 -> {
                        binding.tvRateOne.isSelected = true
                        binding.tvRateTwo.isSelected = false
                        binding.tvRateThree.isSelected = false
                        binding.tvRateCustom.visibility = View.GONE
                    }

                    180 -> {
                        binding.tvRateOne.isSelected = false
                        binding.tvRateTwo.isSelected = true
                        binding.tvRateThree.isSelected = false
                        binding.tvRateCustom.visibility = View.GONE
                    }

                    200 -> {
                        binding.tvRateOne.isSelected = false
                        binding.tvRateTwo.isSelected = false
                        binding.tvRateThree.isSelected = true
                        binding.tvRateCustom.visibility = View.GONE
                    }

                    else -> {
                        binding.tvRateOne.isSelected = false
                        binding.tvRateTwo.isSelected = false
                        binding.tvRateThree.isSelected = false
                        binding.tvRateCustom.isSelected = true
                        binding.tvRateCustom.text = rate.toString()
                        binding.tvRateCustom.visibility = View.VISIBLE
                    }
                }
            }
        })
    }
}
