package com.solvalin.metronome.view.widget

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets a field hold only a decimal number: digits, at most one point, not first, and at most two
 * digits after it. An edit that would break this is dropped.
 */
class ValueDoubleFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        return if (PATTERN.matches(result)) null else ""
    }

    companion object {
        private val PATTERN = Regex("^(\\d+(\\.\\d{0,2})?)?$")
    }
}
