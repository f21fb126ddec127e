package com.solvalin.metronome.view.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Hold-to-confirm area: holding it for 2 s reports progress 0..100 every 20 ms and then
 * onOpenLock. Lifting the finger earlier stops the timer and reports 0.
 */
class TouchLockView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    interface onOpenLockInterface {
        fun onOpenLock()
        fun onTouchProgress(progress: Int)
    }

    private var openLockInterface: onOpenLockInterface? = null
    private var lockTimer: CountDownTimer? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The whole area is one control; its children only show the progress.
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startOpenLock()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                lockTimer?.cancel()
                openLockInterface?.onTouchProgress(0)
            }
        }
        return true
    }

    private fun startOpenLock() {
        lockTimer?.cancel()
        lockTimer = object : CountDownTimer(2000, 20) {
            override fun onTick(millisUntilFinished: Long) {
                openLockInterface?.onTouchProgress(((2000 - millisUntilFinished) / 20).toInt())
            }

            override fun onFinish() {
                openLockInterface?.onTouchProgress(100)
                openLockInterface?.onOpenLock()
            }
        }.start()
    }

    fun setOnOpenLockInterface(lockInterface: onOpenLockInterface) {
        this.openLockInterface = lockInterface
    }
}
