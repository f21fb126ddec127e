/*
 * Runs the electric pad sequencer on the main thread. loadSounds fills a pool with one sample per
 * pad row, and togglePlayback starts or stops a repeating Runnable. Each run of that Runnable
 * reports the current column, plays the pads set in it and schedules the next column. The pad grid
 * is the list handed to togglePlayback, and playTone plays one row directly.
 */
package com.solvalin.metronome.manager

import android.content.Context
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import com.solvalin.metronome.R
import com.solvalin.metronome.bean.TrainElectricBean

/**
 * Step sequencer of the electric pads. Pad row i plays sample i, in the same order as the pads of
 * TrainDrumstActivity. Playback walks the step columns one by one, plays every pad whose flag is on
 * in that column, and wraps to the first column after the last. Every callback runs on the main
 * thread.
 */
object TrainElectricSoundManager {

    interface TrainElectricListener {
        fun onPosition(position: Int)
        fun onStopped()
        fun onStarted()
    }

    // One step is a 16th note at 120 BPM.
    private const val STEP_INTERVAL = 125L

    private val padResources = intArrayOf(
        R.raw.drumst_congal, R.raw.drumst_congam, R.raw.drumst_congah, R.raw.drumst_clap,
        R.raw.drumst_openhihat, R.raw.drumst_tom, R.raw.drumst_snare, R.raw.drumst_closedhihat,
        R.raw.drumst_kick, R.raw.drumst_cowbell, R.raw.drumst_clave, R.raw.drumst_maraca
    )

    private val handler = Handler(Looper.getMainLooper())
    private var soundPool: SoundPool? = null
    private val soundIds = ArrayList<Int>()
    private var listener: TrainElectricListener? = null

    private var playing = false
    private var step = 0
    private var pads: List<TrainElectricBean> = emptyList()

    private val stepRunnable = object : Runnable {
        override fun run() {
            // The column count comes from the first pad row. With no rows or an empty first row,
            // step stays 0 and onPosition(0) repeats with nothing played.
            val steps = pads.firstOrNull()?.list?.size ?: 0
            if (step >= steps) step = 0
            listener?.onPosition(step)
            // The flags are read at every step, so cells switched while playing are heard at once.
            pads.forEachIndexed { index, bean ->
                if (bean.list?.getOrNull(step) == true) playTone(index)
            }
            // step advances after the pads play, and the reset above wraps it: with 16 columns,
            // step 16 becomes 0 on the next run.
            step++
            handler.postDelayed(this, STEP_INTERVAL)
        }
    }

    /**
     * Loads the 12 pad samples once; later calls keep them.
     */
    fun loadSounds(context: Context) {
        // soundPool is set only after all twelve loads, so a second call returns here without
        // adding duplicate ids.
        if (soundPool != null) return
        val pool = buildSoundPool(12)
        for (res in padResources) {
            soundIds.add(pool.load(context.applicationContext, res, 1))
        }
        soundPool = pool
    }

    fun setListener(listener: TrainElectricListener?) {
        this.listener = listener
    }

    fun playTone(position: Int) {
        // position is a pad row from 0 to 11. Any other value, or a call before loadSounds, plays
        // nothing.
        val sampleId = soundIds.getOrNull(position) ?: return
        soundPool?.play(sampleId, 1f, 1f, 1, 0, 1f)
    }

    /**
     * Starts playback from the first step when stopped (onStarted is called before this returns),
     * and stops it when playing.
     */
    fun togglePlayback(list: List<TrainElectricBean>) {
        if (playing) {
            handler.removeCallbacks(stepRunnable)
            playing = false
            listener?.onStopped()
            return
        }
        pads = list
        step = 0
        playing = true
        listener?.onStarted()
        // Posted rather than run directly, so the first column plays on the next main-loop pass,
        // after onStarted.
        handler.post(stepRunnable)
    }

    /**
     * Stops playback if it is running; the samples stay loaded for the next visit.
     */
    fun stop() {
        if (playing) togglePlayback(pads)
    }
}
