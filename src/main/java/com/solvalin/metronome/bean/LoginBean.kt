/*
 * Gson fills this from the login response. SerializedName maps the JSON key isVIP onto isIsVIP,
 * and absent fields keep the defaults shown.
 */
package com.solvalin.metronome.bean

import com.google.gson.annotations.SerializedName

/**
 * The member the back end returns for a WeChat or QQ login. wx holds the profile for both kinds of
 * login. v_t is the VIP expiry in milliseconds.
 */
data class LoginBean(
    @field:SerializedName("isVIP")
    val isIsVIP: Boolean = false,
    val memberId: String? = null,
    val openId: String? = null,
    val wx: WxInfo = WxInfo(),
    val v_t: Long = 0L
) {
    data class WxInfo(
        val nickname: String? = null,
        val headimgurl: String? = null
    )
}
