/*
 * Robolectric tests that pin down the metronome's behaviour by driving the real singletons, with
 * time moving only when the main looper is idled. Engine tests load a sound, start ticking, then
 * count playbacks per raw resource and per volume through the shadow of BeatSoundPlayer's private
 * SoundPool. Screen tests build MainActivity, find its MainMetronomeFragment and click the play
 * button, then read SpUtils keys for the trial counter and the countdown. SoundRepository tests
 * work on real files in the app's files directory. Because the engine and the repository are
 * objects, each test's setup restores the state it relies on.
 */
package com.solvalin.metronome.metronome

import android.media.SoundPool
import android.os.Environment
import android.os.Looper
import android.view.View
import app.dialog.CommentDialog
import com.solvalin.metronome.R
import com.solvalin.metronome.bean.LoginSaveBean
import com.solvalin.metronome.bean.SoundAudioInfo
import com.solvalin.metronome.manager.BeatScheduler
import com.solvalin.metronome.manager.BeatSoundPlayer
import com.solvalin.metronome.manager.MetronomeEngine
import com.solvalin.metronome.manager.SoundRepository
import com.solvalin.metronome.utils.SpUtils
import com.solvalin.metronome.view.activity.MainActivity
import com.solvalin.metronome.view.fragment.MainMetronomeFragment
import config.AudioNameCatalog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

/** The rules the metronome jobs rest on: the engine's ticks and sounds, the free-trial counter, the countdown, the lists. */
@RunWith(RobolectricTestRunner::class)
class MetronomeRulesTest {

    /**
     * Kept so close() can tear the activity down; it stays null in tests that never call open(),
     * which the safe calls in close() allow for.
     */
    private var controller: ActivityController<MainActivity>? = null
    private lateinit var fragment: MainMetronomeFragment

    /**
     * Runs before every test because MetronomeEngine is a shared object. Stopping it and putting
     * back 60 bpm, 4/4, full main volume and silent A, B and C volumes keeps one test's settings
     * from leaking into the next, and the listener is replaced with one that does nothing.
     */
    @Before
    fun freshEngine() = MetronomeEngine.run {
        stop(); bpm = 60; beatsPerBar = 4; noteValue = 4; volume = 1f; volumeA = 0f; volumeB = 0f; volumeC = 0f
        beatPattern = IntArray(4)
        setToneListener(object : MetronomeEngine.ToneListener { override fun onTick() {} })
    }

    /**
     * Stops the engine before the activity is walked back through pause, stop and destroy, then
     * clears ShadowDialog's record so a later test's getLatestDialog sees only its own dialogs.
     */
    @After
    fun close() {
        MetronomeEngine.stop()
        controller?.pause()?.stop()?.destroy()
        ShadowDialog.reset()
    }

    /**
     * idleFor moves the main looper's clock on by ms and runs every task due in that time; every
     * tick in these tests happens only through this call.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * get(null) reads soundPool as a static field, reached by reflection because it is private;
     * its shadow is what records each playback.
     */
    private val pool get() = BeatSoundPlayer::class.java.getDeclaredField("soundPool").apply { isAccessible = true }.get(null) as SoundPool

    /**
     * The left volume of every recorded playback of one resource: the list size is the play count,
     * and the values show which volume level played.
     */
    private fun volumes(res: Int) = shadowOf(pool).getResourcePlaybacks(res).map { it.leftVolume }

    /** Loads the sound and starts the engine, past its immediate first tick. */
    private fun play(sound: Int) {
        // audioNames is indexed by the sound numbers the tests use (0, 17 and 12 to 16).
        BeatSoundPlayer.loadSound(RuntimeEnvironment.getApplication(), AudioNameCatalog.audioNames[sound])
        MetronomeEngine.updateInterval()
        idle(10)
        // Dropping the first tick's playbacks means every later count starts at the tick after it.
        shadowOf(pool).clearPlayed()
    }

    /**
     * single() fails the test if the activity holds no MainMetronomeFragment or more than one.
     */
    private fun open(): MainMetronomeFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        fragment = controller!!.get().supportFragmentManager.fragments.filterIsInstance<MainMetronomeFragment>().single()
        return fragment
    }

    /**
     * The 300 ms idle lets whatever the click schedules on the main looper run before the caller
     * checks state.
     */
    private fun tapPlay() {
        fragment.binding.imgPlay.performClick()
        idle(300)
    }

    @Test
    fun simpleSoundsPlayTheLoadedLevelsOnlyAndSpokenCountsSayTheBeatNumber() {
        MetronomeEngine.bpm = 75
        MetronomeEngine.noteValue = 8                       // 8 ticks per 60000/75/2 ms = 400 ms a beat
        MetronomeEngine.beatPattern = intArrayOf(0, 2, 1, 1)  // level 2 is not loaded for a two-sample sound
        play(0)
        idle(1_600)
        // After the dropped first tick, 1,600 ms holds ticks at 400, 800, 1,200 and 1,600 ms:
        // beats 2 to 4 and the next bar's beat 1. Beat 2 is at level 2 and plays nothing, so the
        // strong sample sounds once (beat 1) and the weak one twice (beats 3 and 4).
        assertEquals(listOf(1, 2), listOf(volumes(R.raw.strong_classic).size, volumes(R.raw.weak_classic).size))

        MetronomeEngine.beatsPerBar = 10   // nine spoken numbers: the tenth beat is silent, the pattern is ignored
        play(17)
        idle(4_000)
        val spoken = listOf(R.raw.en1_1, R.raw.en2_1, R.raw.en3_1, R.raw.en4_1, R.raw.en5_1, R.raw.en6_1, R.raw.en7_1, R.raw.en8_1, R.raw.en9_1)
        // Ten 400 ms ticks in 4,000 ms cover beats 2 to 10 and the next beat 1, so each of the
        // nine numbers plays exactly once and beat 10 adds nothing.
        assertEquals(List(9) { 1 }, spoken.map { volumes(it).size })
    }

    @Test
    fun sounds12To16AddSubBeatsOnTicks2To6WithVolumesABC() {
        // A, B and C get distinct volumes, all below the main volume of 1, so a playback's role
        // can be told from its left volume alone; pattern 0, 1, 2, 1 uses all three main levels.
        MetronomeEngine.apply { volumeA = 0.2f; volumeB = 0.3f; volumeC = 0.4f; beatPattern = intArrayOf(0, 1, 2, 1) }
        // Resolves a raw resource by name, so the table can list samples as strings.
        fun raw(name: String) = R.raw::class.java.getField(name).getInt(null)
        // sound -> samples at volume A (tick 4), B (ticks 2, 6), C (ticks 3, 5)
        val table = mapOf(
            12 to listOf("drumst_cowbell", "drumst_maraca", "drumst_clave"),
            13 to listOf("drumst_openhihat", "drumst_clave", "drumst_clave"),
            14 to listOf("drumst_clap", "drumst_kick", "drumst_kick"),
            15 to listOf("drumst_openhihat", "weak_hihat", "weak_hihat"),
            16 to listOf("drumst_closedhihat", "drumst_closedhihat", "drumst_closedhihat"),
        )
        val main = listOf("drumst_kick", "drumst_snare", "drumst_closedhihat").map(::raw)   // levels 0, 1, 2
        for ((sound, abc) in table) {
            play(sound)
            // At the reset 60 bpm a beat is 1,000 ms, so sixteen 125 ms windows span two beats.
            // Clearing before each window makes its letter reflect only what played in it, and a
            // main sample at volume 1 outranks any sub-beat.
            val ticks = (1..16).map {
                shadowOf(pool).clearPlayed()
                idle(125)
                when {
                    main.any { res -> 1f in volumes(res) } -> "M"
                    0.2f in volumes(raw(abc[0])) -> "A"
                    0.3f in volumes(raw(abc[1])) -> "B"
                    0.4f in volumes(raw(abc[2])) -> "C"
                    else -> "-"
                }
            }.joinToString("")
            // Each beat gives eight windows: the main sample, then B, C, A, C, B on ticks 2 to 6,
            // then two silent windows. The run is searched for anywhere in the string rather than
            // at a fixed offset.
            assertTrue("sound $sound: $ticks", "MBCACB--M" in ticks)

            shadowOf(pool).clearPlayed()
            // Four seconds are four beats, and any four in a row cover the pattern once: level 0
            // once, level 1 twice, level 2 once. Each beat has A once and B and C twice, giving 4,
            // 8 and 8. Counting by volume keeps a sample used in two roles apart, such as the kick
            // in sound 14 or the one hi-hat of sound 16.
            idle(4_000)
            assertEquals("sound $sound", listOf(1, 2, 1), main.map { res -> volumes(res).count { it == 1f } })
            assertEquals("sound $sound", listOf(4, 8, 8), abc.mapIndexed { i, n -> volumes(raw(n)).count { it == listOf(0.2f, 0.3f, 0.4f)[i] } })
        }
    }

    @Test
    fun aSchedulerWithALimitStopsWhenItsWholeSecondsStepPastIt() {
        var beats = 0
        // The lambda only counts ticks, so a stopped scheduler shows as a count that no longer
        // grows.
        val scheduler = BeatScheduler(2) { beats++ }
        scheduler.setInterval(1_500)
        scheduler.startTime = System.currentTimeMillis() - 3_000   // it counts real seconds: the next tick sees 3, never 2
        idle(1_500)
        val stoppedAt = beats
        idle(10_000)
        // Whatever ran in the first 1,500 ms, ten more seconds add no beats, so the scheduler has
        // stopped itself.
        assertEquals(stoppedAt, beats)
    }

    @Test
    fun trialCountsOnlyNonVipStartsFromTheServersFreeCount() {
        SpUtils.put("spKeyFreeCount", 1)
        // Only the first argument differs from the VIP bean further down.
        SpUtils.put("spKeyLoginBean", LoginSaveBean(false, true, "m1", "o1", "nick", null, 0L))   // a member, not VIP
        val b = open().binding
        tapPlay()
        assertTrue(b.imgPlay.isSelected)
        tapPlay()   // stopping is not counted
        // After one counted start from a free count of 1, the stored value reads 0; the -1 default
        // would show the key had never been written.
        assertEquals(0, SpUtils.getInt("spKeyGoodComment", -1))
        tapPlay()
        // With nothing left, this tap does not start playback and a CommentDialog is shown
        // instead.
        assertFalse(b.imgPlay.isSelected)
        assertTrue(ShadowDialog.getLatestDialog() is CommentDialog)
        ShadowDialog.getLatestDialog().dismiss()

        SpUtils.put("spKeyLoginBean", LoginSaveBean(true, true, "m1", "o1", "nick", null, 0L))    // VIP granted by the back end
        repeat(2) { tapPlay(); assertTrue(b.imgPlay.isSelected); tapPlay() }
        // With VIP in the stored login bean, two more start and stop pairs both play and leave the
        // stored value at 0, so these starts are not counted.
        assertEquals(0, SpUtils.getInt("spKeyGoodComment", -1))
    }

    @Test
    fun countdownPausesWithPlaybackResumesWhereItStoppedAndRestartsForANewDuration() {
        SpUtils.put("spIsRegular", true)
        SpUtils.put("spRegularDuration", 10_000L)
        val b = open().binding
        tapPlay()
        idle(2_500)
        assertEquals("倒计时:9秒", b.countdownTitle.text.toString())   // 8 s left
        tapPlay()   // stop: the countdown waits
        idle(5_000)
        // Five stopped seconds leave the title unchanged.
        assertEquals("倒计时:9秒", b.countdownTitle.text.toString())
        tapPlay()   // resumes with 8 s left
        idle(7_500)
        assertTrue(b.imgPlay.isSelected)
        idle(1_000)
        // After resuming, playback is still on at 7.8 s (the tap's 300 ms plus 7,500) and off by
        // 8.8 s, so the remaining time was kept across the stop and ended playback on its own.
        assertFalse(b.imgPlay.isSelected)

        SpUtils.put("spRegularDuration", 20_000L)
        tapPlay()
        assertEquals(View.VISIBLE, b.countdownView.visibility)
        // A changed duration is not resumed from the old remaining time; the count starts again
        // from 20 s.
        assertTrue(b.countdownTitle.text.toString(), b.countdownTitle.text.startsWith("倒计时:2"))   // a fresh 20 s
        SpUtils.put("spIsRegular", false)   // switched off while playing: hidden, playback goes on
        idle(1_500)
        assertEquals(View.INVISIBLE, b.countdownView.visibility)
        // Twenty more seconds pass the 20,000 ms duration, yet playback goes on, so the
        // switched-off countdown no longer stops it.
        idle(20_000)
        assertTrue(b.imgPlay.isSelected)
    }

    @Test
    fun repositoryKeepsRecordsInOrderAndDeletesOnlyAUniqueIdWithItsFile() {
        val dir = RuntimeEnvironment.getApplication().filesDir
        // Two real one-byte files, so deleting a record can be seen to remove its file.
        val files = (1..2).map { File(dir, "r$it.mp3").apply { writeText("x") } }
        files.forEachIndexed { i, f -> SoundRepository.addRecord(SoundAudioInfo().apply { id = i + 1L; type = 2; audioName = "r$i"; filePath = f.path }) }
        assertEquals(listOf(1L, 2L), SoundRepository.getRecordList().map { it.id })
        // An id with no record leaves the list unchanged rather than failing.
        SoundRepository.deleteRecord(9L)
        assertEquals(2, SoundRepository.getRecordList().size)
        SoundRepository.deleteRecord(1L)
        assertEquals(listOf(2L), SoundRepository.getRecordList().map { it.id })
        // Deleting record 1 removed r1.mp3 and left r2.mp3.
        assertEquals(listOf(false, true), files.map { it.exists() })

        repeat(2) { SoundRepository.addBeat(SoundAudioInfo().apply { id = 7L; filePath = "dup$it" }) }
        SoundRepository.deleteBeat(7L)   // two entries share the id: neither is deleted
        assertEquals(listOf("dup0", "dup1"), SoundRepository.getBeatList().map { it.filePath })

        val renamed = SoundRepository.renameFile(File(dir, "a.b.mp3").apply { writeText("x") }, "take")
        // Only the part before the first dot is replaced: a.b.mp3 becomes take.b.mp3.
        assertEquals("take.b.mp3", renamed.name)

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED)
        // recordDir is read again after each state change, so the path is worked out on every
        // access: under the data directory when external storage is unmounted and under external
        // storage when it is mounted.
        assertEquals(Environment.getDataDirectory().absolutePath + "/ExampleMetroneme/record", SoundRepository.recordDir)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        assertEquals(Environment.getExternalStorageDirectory().toString() + "/ExampleMetroneme/record", SoundRepository.recordDir)
    }
}
