package com.solvalin.metronome.bean

/**
 * The member's current VIP state from the back end; v_t is the expiry in milliseconds.
 */
data class UserBean(
    val isVIP: Boolean = false,
    val v_t: Long = 0L
)
