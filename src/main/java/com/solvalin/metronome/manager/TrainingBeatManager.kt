/*
 * Drives the pad repeat game on the main thread through one Handler. load picks the mode, builds a
 * random sequence and loads four samples once. startSequence schedules the tones, the light-off
 * calls and an end marker. playUserTone then compares each tap with the next expected tone. The
 * flags playing and accepting decide whether a tap is ignored, only sounded, or judged.
 */
package com.solvalin.metronome.manager

import android.content.Context
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import com.solvalin.metronome.R
import kotlin.random.Random

/**
 * 节拍训练: plays a sequence of tones on the pads, then checks the user's repeat of it tone by tone.
 * Tone i belongs to pad i (0 = one .. 3 = four). Mode 1/2/3 (简单/复杂/困难) uses tones 0..mode, so
 * 2, 3 or 4 pads. Level 1 has START_LENGTH tones and each levelUp adds one more.
 * Every callback runs on the main thread.
 */
object TrainingBeatManager {

    interface TrainingBeatListener {
        fun onStarted()
        fun onFlash()
        fun onUserTone(tone: Int)
        fun onMismatch()
        fun onSequenceComplete()
        fun onStopped()
    }

    private const val START_LENGTH = 3

    // Time from one tone of the sequence to the next, and how long a pad stays lit.
    private const val TONE_INTERVAL = 600L
    private const val LIGHT_TIME = 400L

    // One sample per pad, pad one to pad four.
    private val toneResources = intArrayOf(
        R.raw.drumst_congal, R.raw.drumst_congam, R.raw.drumst_congah, R.raw.drumst_cowbell
    )

    private val handler = Handler(Looper.getMainLooper())
    private var soundPool: SoundPool? = null
    private val soundIds = ArrayList<Int>()
    private var listener: TrainingBeatListener? = null

    private var mode = 1
    private val sequence = ArrayList<Int>()
    private var progress = 0

    // True while the sequence plays; the pads are not judged then.
    private var playing = false

    // True while the user's taps are checked against the sequence. A mismatch or a completed repeat
    // ends it until resetProgress, levelUp or startSequence.
    private var accepting = false

    var beatLevel = 1
        private set

    private val flashRunnable = Runnable { listener?.onFlash() }

    fun load(context: Context, mode: Int) {
        // Clears every pending tone, light-off and end marker. accepting is then set, so taps are
        // judged even before startSequence plays the new sequence.
        handler.removeCallbacksAndMessages(null)
        playing = false
        this.mode = mode
        beatLevel = 1
        sequence.clear()
        // This runs after mode is set, since randomTone draws from 0..mode; for example, mode 2
        // gives tones 0 to 2.
        repeat(START_LENGTH) { sequence.add(randomTone()) }
        progress = 0
        accepting = true
        loadSounds(context.applicationContext)
    }

    fun setListener(listener: TrainingBeatListener?) {
        this.listener = listener
    }

    /**
     * Plays the current level's sequence from the start; the user's repeat is checked from the
     * first tone again once it has played.
     */
    fun startSequence() {
        handler.removeCallbacksAndMessages(null)
        playing = true
        accepting = false
        progress = 0
        listener?.onStarted()
        // For three tones, the sounds play at 0, 600 and 1200 ms, onFlash runs at 400, 1000 and
        // 1600 ms, and the end marker runs at 1800 ms.
        sequence.forEachIndexed { index, tone ->
            handler.postDelayed({
                playSound(tone)
                listener?.onUserTone(tone)
            }, index * TONE_INTERVAL)
            handler.postDelayed({ listener?.onFlash() }, index * TONE_INTERVAL + LIGHT_TIME)
        }
        handler.postDelayed({
            playing = false
            accepting = true
            listener?.onStopped()
        }, sequence.size * TONE_INTERVAL)
    }

    fun playUserTone(tone: Int) {
        if (playing) return
        playSound(tone)
        listener?.onUserTone(tone)
        // The one shared flashRunnable lets removeCallbacks cancel the previous light-off, so taps
        // 300 ms apart keep the pad lit until 400 ms after the last tap.
        handler.removeCallbacks(flashRunnable)
        handler.postDelayed(flashRunnable, LIGHT_TIME)
        if (!accepting) return
        // Example with sequence 2, 0, 1: taps 2 and 0 raise progress to 2, and tap 1 makes it 3
        // and completes. A first tap of 0 gives onMismatch and leaves progress at 0.
        if (tone != sequence[progress]) {
            accepting = false
            listener?.onMismatch()
            return
        }
        progress++
        if (progress == sequence.size) {
            accepting = false
            listener?.onSequenceComplete()
        }
    }

    /**
     * Same level and sequence, checked from the first tone again.
     */
    fun resetProgress() {
        progress = 0
        accepting = true
    }

    /**
     * Next level: the sequence keeps its tones and gets one more at the end.
     */
    fun levelUp() {
        // Level n has START_LENGTH + n - 1 tones, for example 5 at level 3. startSequence is not
        // called here.
        beatLevel += 1
        sequence.add(randomTone())
        progress = 0
        accepting = true
    }

    fun stop() {
        handler.removeCallbacksAndMessages(null)
        // A stop during playback leaves accepting false until resetProgress, levelUp,
        // startSequence or load.
        listener?.onFlash()
        if (playing) {
            playing = false
            listener?.onStopped()
        }
    }

    /**
     * Random.nextInt(mode + 1) is uniform over 0..mode and throws for a mode below 0. A tone above
     * 3 has no sample, so it plays nothing but is still judged.
     */
    private fun randomTone(): Int = Random.nextInt(mode + 1)

    private fun loadSounds(context: Context) {
        if (soundPool != null) return
        val pool = buildSoundPool(4)
        for (res in toneResources) {
            soundIds.add(pool.load(context, res, 1))
        }
        soundPool = pool
    }

    private fun playSound(tone: Int) {
        val sampleId = soundIds.getOrNull(tone) ?: return
        soundPool?.play(sampleId, 1f, 1f, 1, 0, 1f)
    }
}
