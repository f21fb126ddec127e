/*
 * Tests TrainingBeatManager and TrainElectricSoundManager directly, with no screen except in the
 * level-dialog test. Both managers are singletons that run on the main looper, so each test loads
 * one, sets a listener and drives it with idle. beatListener turns callbacks into strings in
 * events. playSequence replays a whole sequence and reads its tones back from that log, and judged
 * keeps only the verdicts. soundsOf reaches each manager's private SoundPool so its shadow can
 * tell which samples played.
 */
package com.solvalin.metronome.train

import android.media.SoundPool
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.dialog.TrainLevelDialog
import com.solvalin.metronome.R
import com.solvalin.metronome.bean.TrainElectricBean
import com.solvalin.metronome.manager.TrainElectricSoundManager
import com.solvalin.metronome.manager.TrainingBeatManager
import com.solvalin.metronome.view.activity.TrainBeatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSoundPool
import java.time.Duration

/** The rules the train jobs rest on: sequences per level and mode, judging a repeat, and the step sequencer. */
@RunWith(RobolectricTestRunner::class)
class TrainRulesTest {

    private val looper get() = shadowOf(Looper.getMainLooper())
    private fun idle(ms: Long) = looper.idleFor(Duration.ofMillis(ms))
    /**
     * Filled in callback order by beatListener; flashes are left out, so the log holds only tones
     * and state changes.
     */
    private val events = ArrayList<String>()

    private val beatListener = object : TrainingBeatManager.TrainingBeatListener {
        override fun onStarted() { events += "started" }
        override fun onFlash() {}
        override fun onUserTone(tone: Int) { events += "tone $tone" }
        override fun onMismatch() { events += "mismatch" }
        override fun onSequenceComplete() { events += "complete" }
        override fun onStopped() { events += "stopped" }
    }

    /** Plays the current sequence to its end and returns its tones. */
    private fun playSequence(): List<Int> {
        events.clear()
        TrainingBeatManager.startSequence()
        // 18 s of fake time leaves room for up to 30 tones at 600 ms each.
        idle(600L * 30)
        assertEquals("stopped", events.last())
        // Tones are parsed back from entries such as "tone 2".
        return events.filter { it.startsWith("tone") }.map { it.substringAfter(' ').toInt() }
    }

    private fun judged() = events.filter { it == "mismatch" || it == "complete" }

    private fun soundsOf(manager: Any): ShadowSoundPool {
        // Both managers keep their pool in a private field named soundPool.
        val field = manager.javaClass.getDeclaredField("soundPool").apply { isAccessible = true }
        return shadowOf(field.get(manager) as SoundPool)
    }

    @Test
    fun levelOneHasThreeTonesOfTheModesPadsAndEachLevelUpKeepsThemAndAddsOne() {
        // Mode 1 uses pads 0 and 1 and mode 3 uses all four, so twenty loads of three tones each
        // must together cover exactly 0..mode.
        for (mode in 1..3) {
            val seen = HashSet<Int>()
            repeat(20) {
                // Each load restarts at level 1 with a new sequence.
                TrainingBeatManager.load(RuntimeEnvironment.getApplication(), mode)
                TrainingBeatManager.setListener(beatListener)
                assertEquals(1, TrainingBeatManager.beatLevel)
                val tones = playSequence()
                assertEquals(3, tones.size)
                seen += tones
            }
            assertEquals((0..mode).toSet(), seen)
        }
        val sounds = soundsOf(TrainingBeatManager)
        sounds.clearPlayed()
        val level1 = playSequence()
        val toneSamples = listOf(R.raw.drumst_congal, R.raw.drumst_congam, R.raw.drumst_congah, R.raw.drumst_cowbell)
        // Tone n plays the nth sample in this list, so each sample's playback count must match how
        // often its tone occurs.
        for (tone in 0..3) assertEquals(level1.count { it == tone }, sounds.getResourcePlaybacks(toneSamples[tone]).size)

        TrainingBeatManager.levelUp()
        assertEquals(2, TrainingBeatManager.beatLevel)
        val level2 = playSequence()
        TrainingBeatManager.levelUp()
        assertEquals(3, TrainingBeatManager.beatLevel)
        val level3 = playSequence()
        // Each level up keeps the previous sequence as its prefix and adds one tone: 3, then 4,
        // then 5.
        assertEquals(level1, level2.take(3))
        assertEquals(level2, level3.take(4))
        assertEquals(5, level3.size)
    }

    @Test
    fun aRepeatIsJudgedToneByToneOnlyAfterTheSequenceAndOnlyUntilAMismatchOrCompletion() {
        TrainingBeatManager.load(RuntimeEnvironment.getApplication(), 3)
        TrainingBeatManager.setListener(beatListener)
        val seq = playSequence()
        // Adding 1 modulo 4 gives a different one of the four pads: 3 becomes 0.
        fun wrong(i: Int) = (seq[i] + 1) % 4

        // Taps while the sequence plays are not judged.
        events.clear()
        TrainingBeatManager.startSequence()
        idle(10)
        // A wrong tap 10 ms into playback, followed by the rest of the playback, must bring no
        // verdict.
        TrainingBeatManager.playUserTone(wrong(0))
        idle(600L * 10)
        assertEquals(emptyList<String>(), judged())

        // A wrong second tone fails; later taps are not judged until retry (resetProgress).
        TrainingBeatManager.playUserTone(seq[0])
        TrainingBeatManager.playUserTone(wrong(1))
        // After the mismatch the full correct sequence is tapped, and it must not be judged.
        seq.forEach { TrainingBeatManager.playUserTone(it) }
        assertEquals(listOf("mismatch"), judged())

        // After retry the whole sequence passes once; taps after it are not judged.
        events.clear()
        TrainingBeatManager.resetProgress()
        seq.forEach { TrainingBeatManager.playUserTone(it) }
        // A wrong tap after the completed repeat brings no second verdict.
        TrainingBeatManager.playUserTone(wrong(0))
        assertEquals(listOf("complete"), judged())

        // A replay starts the repeat from the first tone again.
        TrainingBeatManager.resetProgress()
        TrainingBeatManager.playUserTone(seq[0])
        // The one correct tap made before the replay is dropped, so the whole sequence passes
        // afterwards.
        playSequence()
        events.clear()
        seq.forEach { TrainingBeatManager.playUserTone(it) }
        assertEquals(listOf("complete"), judged())

        // stop() ends a playing sequence at once.
        events.clear()
        TrainingBeatManager.startSequence()
        idle(10)
        TrainingBeatManager.stop()
        idle(600L * 10)
        // idle(10) lets the first tone sound; stop then ends the sequence with no further tones.
        assertEquals(listOf("started", "tone ${seq[0]}", "stopped"), events)
    }

    @Test
    fun simpleKeepsTwoPadsAndDifficultAllFourWithTheModeInTheTitle() {
        // Mode 1 picks the easy option and mode 3 the hard one; each title carries its mode and
        // level 1.
        for ((mode, title) in listOf(1 to "简单-关卡 1", 3 to "困难-关卡 1")) {
            val b = Robolectric.buildActivity(TrainBeatActivity::class.java).setup().get().binding
            val levels = ShadowDialog.getLatestDialog() as TrainLevelDialog
            (if (mode == 1) levels.binding.tvEasily else levels.binding.tvDifficulty).performClick()
            assertEquals(title, b.titleView.tvToolbarTitle.text.toString())
            val shown = listOf(b.oneView, b.twoView, b.lineTwoView, b.threeView, b.lineThreeView, b.fourView)
                .map { it.visibility == View.VISIBLE }
            // The easy mode shows the first two pads, and the hard mode shows all pads and the
            // line views between them.
            assertEquals(if (mode == 1) listOf(true, true, false, false, false, false) else List(6) { true }, shown)
        }
    }

    @Test
    fun sequencerStepsThroughTheColumnsInOrderWrapsReadsFlagsLiveAndStops() {
        val positions = ArrayList<Int>()
        var started = 0
        var stopped = 0
        TrainElectricSoundManager.loadSounds(RuntimeEnvironment.getApplication())
        TrainElectricSoundManager.setListener(object : TrainElectricSoundManager.TrainElectricListener {
            override fun onPosition(position: Int) { positions += position }
            override fun onStopped() { stopped++ }
            override fun onStarted() { started++ }
        })
        val sounds = soundsOf(TrainElectricSoundManager)
        sounds.clearPlayed()
        // Twelve rows, one per sample, with every step off; each row's list holds its step flags.
        val pads = List(12) { TrainElectricBean(it + 1, 0) }

        TrainElectricSoundManager.togglePlayback(pads)
        assertEquals(1, started)
        // The flag is set after playback has started, and the sequencer reads flags at each step,
        // so row 12, step 3 plays on the first pass.
        pads[11].list!![3] = true
        // 17 steps of 125 ms plus 10 ms gives positions at 0, 125 and so on up to 2125 ms, 18 in
        // all, wrapping from 15 back to 0.
        idle(125L * 17 + 10)
        assertEquals((0..15).toList() + listOf(0, 1), positions)
        // Row 12's sample played once, since step 3 came up once in this window; row 1 had no step
        // on.
        assertEquals(1, sounds.getResourcePlaybacks(R.raw.drumst_maraca).size)
        assertTrue(sounds.getResourcePlaybacks(R.raw.drumst_congal).isEmpty())

        TrainElectricSoundManager.togglePlayback(pads)
        assertEquals(1, stopped)
        positions.clear()
        // After stop, a full second brings no positions.
        idle(1000)
        assertEquals(emptyList<Int>(), positions)

        TrainElectricSoundManager.togglePlayback(pads)
        idle(10)
        // A new start plays column 0 at once.
        assertEquals(listOf(0), positions)
        TrainElectricSoundManager.togglePlayback(pads)
        assertEquals(2, stopped)
    }
}
