/*
 * Immutable value holder. versionNumber is typed Any and accepts any value.
 */
package com.solvalin.metronome.bean

data class FreeCountBean(
    val functionName: String,
    val giftTimes: Int,
    val id: Int,
    val packageName: String,
    val times: Int,
    val versionNumber: Any,
    val videoTimes: Int
)
