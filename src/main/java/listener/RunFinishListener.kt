package listener

/**
 * Start was pressed in RunFixedFragment or RunChangeFragment; MainRunFragment runs the countdown.
 */
interface RunFinishListener {
    fun onRunFinish()
}
