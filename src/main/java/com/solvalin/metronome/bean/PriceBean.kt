package com.solvalin.metronome.bean

/**
 * One VIP plan. amount is in fen, e.g. 1990 is 19.9 yuan.
 */
data class PriceBean(
    val id: Int = 0,
    val name: String? = null,
    val amount: Int = 0,
    val originalPriceDesc: String? = null,
    val discountDesc: String? = null
)
