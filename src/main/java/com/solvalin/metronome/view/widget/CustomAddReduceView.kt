/*
 * A stepper widget whose add and reduce buttons change a count within optional limits, show it in
 * contentView and report each change to countChangeInterface. The last call to setCount or setTime
 * picks the mode: plain integers stepping by 1, or a time value stepping by 1000 and shown through
 * DateUtil.
 */
package com.solvalin.metronome.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvalin.metronome.R
import com.solvalin.metronome.databinding.LayoutAddReduceBinding
import com.solvalin.metronome.utils.DateUtil

class CustomAddReduceView : ConstraintLayout {
    var binding: LayoutAddReduceBinding? = null
    var countChangeInterface: onCountChangeInterface? = null
    /**
     * Zero means no upper limit, because add checks this value only when it is nonzero.
     */
    var maxCount = 0 // 最大值
    /**
     * Unlike maxCount, this is always enforced, so zero is a real floor.
     */
    var minCount = 0 // 最小值
    var count = 0L
    var isTime = false

    interface onCountChangeInterface {
        fun onCountChange(count: Long)
    }

    /**
     * Each constructor inflates the same layout into this view and wires the two buttons to add
     * and reduce.
     */
    constructor(context: Context) : super(context) {
        val inflate = inflate(
            getContext(), R.layout.layout_add_reduce,
            this
        )
        binding = LayoutAddReduceBinding.bind(inflate)
        binding!!.addView.setOnClickListener {
            add()
        }
        binding!!.reduceView.setOnClickListener {
            reduce()
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflate = inflate(
            getContext(), R.layout.layout_add_reduce,
            this
        )
        binding = LayoutAddReduceBinding.bind(inflate)
        binding!!.addView.setOnClickListener {
            add()
        }
        binding!!.reduceView.setOnClickListener {
            reduce()
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        val inflate = inflate(
            getContext(), R.layout.layout_add_reduce,
            this
        )
        binding = LayoutAddReduceBinding.bind(inflate)
        binding!!.addView.setOnClickListener {
            add()
        }
        binding!!.reduceView.setOnClickListener {
            reduce()
        }
    }

    private fun add() {
        // The limit is checked before stepping. With maxCount 10, a count of 9 becomes 10 and the
        // next press is ignored.
        if (maxCount != 0 && count >= maxCount) {
            return
        }
        if (isTime) {
            count += 1000
            showTimeText()
        } else {
            binding?.contentView?.text = (++count).toString()
        }
        // The listener is reached only after a real step; a press blocked by a limit notifies
        // nobody.
        countChangeInterface?.onCountChange(count)
    }

    private fun reduce() {
        // With minCount 0 and count 1, one press gives 0 and every later press returns here.
        if (count <= minCount) {
            return
        }
        if (isTime) {
            count -= 1000
            showTimeText()
        } else {
            binding?.contentView?.text = (--count).toString()
        }
        countChangeInterface?.onCountChange(count)
    }

    private fun showTimeText() {
        val min = DateUtil.getCurrentMinute(count)
        val sec = DateUtil.getCurrentSeconds(count).toString()
        // Minutes below 10 get a leading zero, and an apostrophe separates them from the seconds.
        // If DateUtil gives 5 and 30, the text is 05'30.
        binding?.contentView?.text =
            "${if (min < 10) "0${min}" else min.toString()}\'${
                sec
            }"
    }

    /**
     * 设置数量变化回调
     */
    fun addCountChangeInterface(countChangeInterface: onCountChangeInterface) {
        this.countChangeInterface = countChangeInterface
    }

    /**
     * 设置增加和减小限制最大最小值
     */
    fun setLimitation(maxCount: Int, minCount: Int) {
        this.maxCount = maxCount
        this.minCount = minCount
    }

    /**
     * 显示增加减小上方的提示文字
     */
    fun showText(startText: String, endText: String) {
        binding?.showStartText?.text = startText
        binding?.showEndText?.text = endText
    }

    /**
     * setCount and setTime skip the limits and the listener. They only switch the mode and redraw
     * the value.
     */
    fun setCount(count: Int) {
        this.isTime = false
        this.count = count.toLong()
        binding?.contentView?.text = count.toString()
    }

    fun setTime(count: Long) {
        this.isTime = true
        this.count = count
        showTimeText()
    }
}
