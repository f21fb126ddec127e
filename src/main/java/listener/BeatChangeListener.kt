package listener

/**
 * Time signature confirmed in SelectBeatDialog: childTone beats per bar, quarterValue the note value.
 */
interface BeatChangeListener {
    fun onBeatChanged(childTone: Int, quarterValue: Int)
}
