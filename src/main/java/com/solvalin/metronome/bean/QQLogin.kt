package com.solvalin.metronome.bean

/**
 * The QQ user profile (get_user_info); DataRepository.qqLogin forwards it to the back end.
 */
data class QQLogin(
    val nickname: String? = null,
    val gender: String? = null,
    val figureurl_qq_1: String? = null,
    val figureurl_qq_2: String? = null
)
