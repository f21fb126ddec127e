/*
 * Each progress method reports what remains of its own target as left, except onChangeProgress,
 * which gives a stage index instead. Every method also carries the other running totals alongside
 * the step count.
 */
package callback

/**
 * Run progress from RunSlowManager, once per second on the main thread. Distances are in metres,
 * except the remaining km of onDistanceProgress and the km of onFinish; durations in ms; percent 0..100.
 */
interface RunListener {
    fun onDurationProgress(step: Int, left: Long, percent: Float, distance: Double, joule: Double)

    fun onDistanceProgress(step: Int, left: Double, percent: Float, joule: Double, duration: Long)

    fun onJouleProgress(step: Int, left: Double, percent: Float, distance: Double, duration: Long)

    fun onChangeProgress(step: Int, percent: Float, index: Int, distance: Double, duration: Long, joule: Double)

    fun onFinish(step: Int, duration: Long, joule: Double, distance: Double)
}
