/*
 * A full-screen overlay that stays locked until the user holds a finger on it for 2 seconds. A
 * press starts a CountDownTimer that fills seekbarLock from 0 to 100. Lifting early cancels the
 * timer and empties the bar, while a finished hold calls openLockInterface.
 */
package com.solvalin.metronome.view.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvalin.metronome.R
import com.solvalin.metronome.databinding.LayoutFullScreenBinding

class FullScreenView : ConstraintLayout {
    interface onOpenLockInterface{
        fun onOpenLock()
    }

    var binding: LayoutFullScreenBinding? = null
    var openLockInterface: onOpenLockInterface ?= null
    var lockTimer : CountDownTimer? = null
    constructor(context: Context) : super(context) {
        val inflate = inflate(
            getContext(), R.layout.layout_full_screen,
            this
        )
        binding = LayoutFullScreenBinding.bind(inflate)
        // The seek bar is disabled and unfocusable, so it only shows hold progress and never takes
        // touch input itself.
        binding?.apply {
            seekbarLock.max = 100
            seekbarLock.isEnabled = false
            seekbarLock.isFocusable = false
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflate = inflate(
            getContext(), R.layout.layout_full_screen,
            this
        )
        binding = LayoutFullScreenBinding.bind(inflate)
        binding?.apply {
            seekbarLock.max = 100
            seekbarLock.isEnabled = false
            seekbarLock.isFocusable = false
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
         val inflate = inflate(
            getContext(), R.layout.layout_full_screen,
            this
        )
        binding = LayoutFullScreenBinding.bind(inflate)
        binding?.apply {
            seekbarLock.max = 100
            seekbarLock.isEnabled = false
            seekbarLock.isFocusable = false
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when(event!!.actionMasked){
            MotionEvent.ACTION_DOWN -> {
                startOpenLock()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Lifting the finger, or a cancelled gesture, always resets the bar; before 2 s
                // have passed it also stops the timer, so onOpenLock never fires.
                binding?.seekbarLock?.progress = 0
                lockTimer?.cancel()
            }
        }
        // Consuming every event, including ACTION_DOWN, keeps the later UP or CANCEL events coming
        // to this view.
        return true
    }

    private fun startOpenLock() {
        // 2s
        lockTimer?.cancel()
        lockTimer = object : CountDownTimer(2000,20){
            override fun onTick(millisUntilFinished: Long) {
                val offset = 2000 - millisUntilFinished
                // Elapsed milliseconds divided by 20 map the 2 s hold onto the 0 to 100 bar. With
                // 1000 ms left, offset is 1000 and progress is 50.
                binding?.seekbarLock?.progress = (offset.toFloat() / 20).toInt()
            }

            override fun onFinish() {
                // Ticks may not land exactly at 2000 ms, so the bar is forced full before the
                // callback runs. It stays full until the finger lifts.
                binding?.seekbarLock?.progress = 100
                openLockInterface?.onOpenLock()
            }
        }.start()

    }

    fun setOnOpenLockInterface(lockInterface: onOpenLockInterface){
        // Only one listener is kept; a later call replaces it.
        this.openLockInterface = lockInterface
    }
}
