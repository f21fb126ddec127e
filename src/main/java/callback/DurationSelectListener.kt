/*
 * Carries one integer choice from a dialog back to its caller.
 */
package callback

/**
 * Value confirmed in RunDurationDialog (stage minutes) or RunRateDialog (steps per minute).
 */
interface DurationSelectListener {
    fun onDurationSelected(duration: Int)
}
