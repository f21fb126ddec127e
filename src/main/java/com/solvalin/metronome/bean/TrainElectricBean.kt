package com.solvalin.metronome.bean

/**
 * One pad row of the step sequencer: the pad's number, its image, and one on/off flag per step.
 * Every pad gets its own list of the same length (the step columns are read from the first pad).
 */
class TrainElectricBean(val type: Int, val imageResource: Int) {
    var list: MutableList<Boolean>? = MutableList(16) { false }
}
