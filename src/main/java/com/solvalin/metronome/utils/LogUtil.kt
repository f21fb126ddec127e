/*
 * Writes info-level messages to Logcat, always under the tag Metronome.
 */
package com.solvalin.metronome.utils

import android.util.Log

object LogUtil {
    private const val TAG = "Metronome"

    fun i(msg: String) {
        Log.i(TAG, msg)
    }
}
