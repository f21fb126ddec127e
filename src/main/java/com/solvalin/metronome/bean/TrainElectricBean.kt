/*
 * Holds a pad row as an image resource and sixteen step flags, all off when created; the list is
 * declared nullable but is always built.
 */
package com.solvalin.metronome.bean

/**
 * One pad row of the step sequencer: its image and one on/off flag per step. The pad's number
 * (type) is passed in but not kept, as nothing reads it. Every pad gets its own list of the same
 * length (the step columns are read from the first pad).
 */
class TrainElectricBean(type: Int, val imageResource: Int) {
    val list: MutableList<Boolean>? = MutableList(16) { false }
}
