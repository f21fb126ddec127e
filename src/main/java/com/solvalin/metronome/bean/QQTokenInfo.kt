package com.solvalin.metronome.bean

/**
 * The JSON the QQ SDK answers a login with.
 */
data class QQTokenInfo(
    val openid: String = "",
    val access_token: String = "",
    val expires_in: Long = 0L
)
