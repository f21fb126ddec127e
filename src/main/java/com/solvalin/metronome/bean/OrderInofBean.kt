/*
 * Gson fills this from the order response; every field is nullable, so callers must check them
 * before building a payment request.
 */
package com.solvalin.metronome.bean

import com.google.gson.annotations.SerializedName

/**
 * A WeChat Pay order: order_no is the back end's order number, order_info the app-pay parameters.
 */
data class OrderInofBean(
    val order_no: String? = null,
    val order_info: OrderInfo? = null
) {
    /**
     * packageX takes the JSON key package, which Kotlin reserves as a keyword.
     */
    data class OrderInfo(
        val appid: String? = null,
        val partnerid: String? = null,
        val prepayid: String? = null,
        val noncestr: String? = null,
        val timestamp: String? = null,
        @field:SerializedName("package")
        val packageX: String? = null,
        val sign: String? = null
    )
}
