package com.solvalin.metronome.view.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.solvalin.metronome.databinding.LayoutSyllableViewBinding
import com.solvalin.metronome.utils.ConvertUtil

/**
 * One beat cell of the bar. level 0 draws a full bar (the accent); a higher level draws a shorter
 * one. Selection (the current beat) passes down to the inner views.
 */
class SyllableView(context: Context) : FrameLayout(context) {

    private val binding =
        LayoutSyllableViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Width of the cell content in dp; until it is set, the layout's 60 dp.
     */
    var realityWidth: Int = 0
        set(value) {
            field = value
            val params = binding.root.layoutParams
            params.width = ConvertUtil.dip2px(context, value.toFloat())
            binding.root.layoutParams = params
        }

    /**
     * Number of levels, set by setTone.
     */
    var max: Int = 2
        private set

    /**
     * Shown level, kept within 0..max-1. Setting it also sets beatLevel.
     */
    var level: Int = 0
        set(value) {
            field = value.coerceIn(0, max - 1)
            beatLevel = field
            binding.syllableBeatView.setTone(max, field)
        }

    /**
     * Working value of the click cycle.
     */
    var beatLevel: Int = 0

    init {
        // The cell takes the height of the bar it is added to.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    fun setTone(tone: Int) {
        max = tone
        level = level
    }

    fun addOnLevelClickListener(listener: (View) -> Unit) {
        setOnClickListener { listener(it) }
    }
}
