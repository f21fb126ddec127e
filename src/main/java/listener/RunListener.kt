package listener

/**
 * A run is about to start (MainRunFragment); MainActivity stops the metronome.
 * Not the run progress callback, which is callback.RunListener.
 */
interface RunListener {
    fun onRunStart()
}
