/*
 * Keeps one SoundPool for the metronome, holding the samples of exactly one sound from a fixed
 * table at a time. loadSound maps a sound name to a row of that table, unloads the previous
 * samples and loads the new ones into soundIds. playSound then plays an entry of soundIds by
 * position. playSound does nothing until the pool exists, so initSoundPool must run first,
 * directly or through loadSound.
 */
package com.solvalin.metronome.manager

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.solvalin.metronome.R
import config.AudioNameCatalog

/**
 * Plays the metronome sounds through one SoundPool. loadSound fills soundIds with the SoundPool
 * sample ids of one sound, in a fixed order; the index in that list is the id playSound takes
 * (0 = strong/accent, 1 = weak, 2 = the third level, further entries the extra samples of sounds
 * 12 to 18).
 */
object BeatSoundPlayer {

    /**
     * loadSound clears and refills this list, so its size is the number of samples the current
     * sound offers: 2 for a strong/weak pair, 16 for the kit rows and 9 for the counting rows.
     */
    val soundIds: MutableList<Int> = ArrayList()

    /**
     * Position of the loaded sound's name in AudioNameCatalog.audioNames.
     */
    var soundIndex = 0
        private set

    /**
     * Null until initSoundPool runs. It is then built once with 10 streams and never released in
     * this object.
     */
    private var soundPool: SoundPool? = null

    /**
     * Shared by sounds 12 to 16, which differ only in the sub-beat samples the engine picks from
     * it by index.
     */
    private val kit = intArrayOf(
        R.raw.drumst_kick, R.raw.drumst_snare, R.raw.drumst_closedhihat, R.raw.drumst_openhihat,
        R.raw.drumst_clap, R.raw.drumst_tom, R.raw.drumst_congal, R.raw.drumst_congam,
        R.raw.drumst_congah, R.raw.drumst_cowbell, R.raw.drumst_clave, R.raw.drumst_maraca,
        R.raw.strong_woodblock, R.raw.weak_woodblock, R.raw.strong_hihat, R.raw.weak_hihat
    )

    /**
     * Index n speaks the number n + 1.
     */
    private val count = intArrayOf(
        R.raw.en1_1, R.raw.en2_1, R.raw.en3_1, R.raw.en4_1, R.raw.en5_1,
        R.raw.en6_1, R.raw.en7_1, R.raw.en8_1, R.raw.en9_1
    )

    /**
     * Raw resources of each sound, in the order of AudioNameCatalog.audioNames.
     */
    private val sounds = arrayOf(
        intArrayOf(R.raw.strong_classic, R.raw.weak_classic),
        intArrayOf(R.raw.strong_woodblock, R.raw.weak_woodblock),
        intArrayOf(R.raw.strong_gentle, R.raw.weak_gentle),
        intArrayOf(R.raw.strong_marimba, R.raw.weak_marimba),
        intArrayOf(R.raw.strong_xylophone, R.raw.weak_xylophone),
        intArrayOf(R.raw.strong_drum, R.raw.weak_drum),
        intArrayOf(R.raw.strong_hihat, R.raw.weak_hihat),
        intArrayOf(R.raw.strong_bass, R.raw.weak_bass),
        intArrayOf(R.raw.strong_sinus, R.raw.weak_sinus),
        intArrayOf(R.raw.strong_square, R.raw.weak_square),
        intArrayOf(R.raw.strong_triangle, R.raw.weak_triangle),
        intArrayOf(R.raw.strong_synthesizer, R.raw.weak_synthesizer),
        kit, kit, kit, kit, kit,
        count, count,
        intArrayOf(R.raw.strong_collider, R.raw.weak_collider),
        intArrayOf(R.raw.strong_pulse, R.raw.weak_pulse),
        intArrayOf(R.raw.strong_pulse2, R.raw.weak_pulse2),
        intArrayOf(R.raw.strong_saw, R.raw.weak_saw),
        intArrayOf(R.raw.strong_drum_kit, R.raw.weak_drum_kit),
        intArrayOf(R.raw.strong_mechanical_monotone, R.raw.strong_mechanical_monotone),
        intArrayOf(R.raw.strong_vintage, R.raw.strong_vintage)
    )

    /**
     * Creates the pool once; later calls keep it.
     */
    fun initSoundPool() {
        if (soundPool == null) soundPool = buildSoundPool(10)
    }

    /**
     * Replaces the loaded samples with those of the named sound; an unknown name loads sound 0.
     */
    fun loadSound(context: Context, name: String?) {
        initSoundPool()
        val pool = soundPool!!
        // indexOf gives -1 for an unknown or null name, and coerceAtLeast lifts that to 0. For
        // example, a name at position 13 of audioNames selects a kit row and loads all 16 kit
        // samples.
        soundIndex = AudioNameCatalog.audioNames.indexOf(name).coerceAtLeast(0)
        for (id in soundIds) {
            pool.unload(id)
        }
        soundIds.clear()
        // Loads run in resource order, so soundIds[i] matches sounds[soundIndex][i]. Rows 24 and
        // 25 name one resource twice, so ids 0 and 1 play the same sample there.
        for (res in sounds[soundIndex]) {
            soundIds.add(pool.load(context, res, 1))
        }
    }

    /**
     * id is an index into soundIds; an id outside the list plays nothing.
     */
    fun playSound(id: Int, volume: Float) {
        val pool = soundPool ?: return
        // getOrNull makes a wrong index silent: with a two-sample sound loaded, playSound(2, 1f)
        // returns without playing.
        val sampleId = soundIds.getOrNull(id) ?: return
        // Plays at the same volume left and right, priority 1, with no loop (0) and at normal rate
        // (1f).
        pool.play(sampleId, volume, volume, 1, 0, 1f)
    }
}

/**
 * A pool for short samples on the music stream (USAGE_MEDIA); the train managers build theirs
 * with it too.
 */
internal fun buildSoundPool(maxStreams: Int): SoundPool = SoundPool.Builder()
    .setMaxStreams(maxStreams)
    .setAudioAttributes(
        AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
    )
    .build()
