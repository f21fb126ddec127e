package listener

/**
 * Step rate (steps per minute) confirmed in RunRateActivity.
 */
interface RateSelectListener {
    fun onRateSelected(rate: Int)
}
