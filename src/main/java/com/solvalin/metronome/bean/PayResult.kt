/*
 * Reads one entry of the payment result map; a null map gives a null resultStatus.
 */
package com.solvalin.metronome.bean

/**
 * The map PayTask.payV2 returns, read by key: resultStatus ("9000" is paid).
 */
class PayResult(rawResult: Map<String?, String?>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
}
