/*
 * Returns the chosen target; receivers cast target by mode, to Int or Double.
 */
package callback

/**
 * Target confirmed in TargetSetActivity: mode RUN_MODE_DURATION (Int minutes), RUN_MODE_DISTANCE
 * (Double km) or RUN_MODE_JOULE (Int kcal).
 */
interface TargetSelectCallback {
    fun onTargetSelected(mode: String, target: Any)
}
