/*
 * Hosts the two run modes in a ViewPager2 that cannot be swiped, and runs a start countdown before
 * opening RunSlowActivity. The mode buttons toggle their selected state and jump pages without
 * animation. Both child fragments share one finish callback that calls startCountdown. That method
 * notifies the optional RunListener, then either shows the overlay with a numeric countdown or,
 * when RUN_DOWN_TIMER is saved as false, opens the run screen at once. The timer holds the
 * fragment and its counter.
 */
package com.solvalin.metronome.view.fragment

import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.fragment.app.Fragment
import listener.RunFinishListener
import listener.RunListener
import com.solvalin.metronome.base.BaseFragment
import com.solvalin.metronome.base.ViewPager2Adapter
import com.solvalin.metronome.databinding.FragmentMainRunBinding
import com.solvalin.metronome.manager.CountdownController
import com.solvalin.metronome.utils.SpUtils
import com.solvalin.metronome.view.activity.RunSlowActivity
import kotlin.jvm.internal.Ref

class MainRunFragment : BaseFragment<FragmentMainRunBinding>() {

    /**
     * Set by the host through setOnRunListener; while null, start notifications are skipped.
     */
    private var runListener: RunListener? = null
    private var fragments = ArrayList<Fragment>()
    /**
     * The most recent countdown, kept so onDestroyView can reset it. It stays null until a
     * countdown runs with the overlay enabled.
     */
    private var countDownTimer: CountdownController? = null

    override fun initData() {
        // 倒计时遮罩拦截点击
        binding.downView.setOnClickListener {

        }
        binding.modeFixedView.setOnClickListener {
            binding.modeFixedView.setSelected(true)
            binding.modeChangeView.setSelected(false)
            // Passing false skips the scroll animation. Page 0 is the fixed mode and page 1 the
            // change mode, matching the order of the fragments list.
            binding.viewPager.setCurrentItem(0, false)
        }
        binding.modeChangeView.setOnClickListener {
            binding.modeFixedView.setSelected(false)
            binding.modeChangeView.setSelected(true)
            binding.viewPager.setCurrentItem(1, false)
        }
    }

    override fun initListener() {
    }

    override fun initView() {
        binding.modeFixedView.setSelected(true)
        binding.modeChangeView.setSelected(false)
        initPager()
    }

    private fun initPager() {
        // One shared callback, so finishing either mode starts the same countdown.
        var callback = object : RunFinishListener {
            override fun onRunFinish() {
                startCountdown()
            }
        }
        val fixedFragment = RunFixedFragment()
        val changeFragment = RunChangeFragment()
        fixedFragment.setFinishListener(callback)
        changeFragment.setFinishListener(callback)
        fragments = arrayListOf(fixedFragment, changeFragment)
        // With swiping off, the mode buttons are the only way to change pages.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = ViewPager2Adapter(requireActivity(), fragments)
    }

    fun setOnRunListener(onRun: RunListener) {
        this.runListener = onRun
    }

    fun startCountdown() {
        runListener?.onRunStart()
        // Defaults to true, so the countdown shows unless the setting was saved as false.
        var isShow = SpUtils.getBoolean("RUN_DOWN_TIMER", true)
        if (isShow){
            binding.downView.visibility = View.VISIBLE
            // The counter lives in a mutable holder shared with the timer, which decrements it
            // after each tick.
            var countdown = Ref.IntRef()
            countdown.element = 3

            //设置倒计时
            countDownTimer = RunCountdownTimer(countdown, this)
            countDownTimer?.continueCountdown()
        }else {
            startActivity(Intent(requireContext(), RunSlowActivity::class.java))
        }
    }

    override fun onDestroyView() {
        // A countdown still running when the page goes ends with it, before it opens the run.
        countDownTimer?.reset()
        super.onDestroyView()
    }

    /**
     * Runs 4000 ms with 1000 ms steps. If a tick fires each second, starting the counter at 3
     * makes the label read 3, 2, 1, then GO at zero, before onFinish opens the run screen.
     */
    private class RunCountdownTimer(
        private val countdown: Ref.IntRef,
        private val fragment: MainRunFragment
    ) : CountdownController(4 * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            if (countdown.element == 0) {
                fragment.binding.tvDownView.text = "GO"
            } else {
                fragment.binding.tvDownView.text = countdown.element.toString()
            }
            // Each tick scales the label from normal to triple size around its centre over 500 ms.
            // fillAfter keeps it enlarged until the next tick sets a fresh animation.
            val scaleAnimation: Animation = ScaleAnimation(
                1.0f, 3.0f, 1.0f, 3.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            scaleAnimation.duration = 500
            scaleAnimation.fillAfter = true
            fragment.binding.tvDownView.setAnimation(scaleAnimation)
            countdown.element--
        }

        override fun onFinish() {
            // Opens the run screen first, then hides the overlay so it is gone on return.
            fragment.startActivity(Intent(fragment.requireContext(), RunSlowActivity::class.java))
            fragment.binding.downView.visibility = View.GONE
        }
    }

    companion object {

        fun newInstance(): MainRunFragment = MainRunFragment()
    }
}
