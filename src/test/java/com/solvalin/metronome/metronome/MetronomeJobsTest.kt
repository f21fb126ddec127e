/*
 * Robolectric tests that drive the metronome tab of MainActivity through taps, touches and
 * dialogs. Each test checks three things: the visible texts and bar levels, the shared
 * MetronomeEngine state, and how often each raw sound played on BeatSoundPlayer's private
 * SoundPool. Every test starts from resetEngine(), calls open() to build the activity and find the
 * fragment, and close() tears down the activity and clears recorded dialogs. Time moves only
 * through the paused main looper, so the helpers idle it for fixed spans after each action; the
 * few steps that run on real threads are polled against wall-clock time instead.
 */
package com.solvalin.metronome.metronome

import android.Manifest
import android.content.Intent
import android.media.AudioManager
import android.media.SoundPool
import android.os.Environment
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dialog.AdjustTimbreDialog
import app.dialog.CommentDialog
import app.dialog.FileSaveDialog
import app.dialog.SelectBeatDialog
import app.dialog.SelectTimbreDialog
import app.dialog.SelectTimbreDialog2
import app.dialog.SettingDialog
import app.dialog.TipDialog
import com.solvalin.metronome.R
import com.solvalin.metronome.adapter.SelectItemAdapter
import com.solvalin.metronome.bean.SoundAudioInfo
import com.solvalin.metronome.manager.BeatSoundPlayer
import com.solvalin.metronome.manager.MetronomeEngine
import com.solvalin.metronome.manager.SoundRepository
import com.solvalin.metronome.utils.SpUtils
import com.solvalin.metronome.view.activity.MainActivity
import com.solvalin.metronome.view.activity.PayActivity
import com.solvalin.metronome.view.fragment.MainMetronomeFragment
import com.solvalin.metronome.view.fragment.MainMineFragment
import com.solvalin.metronome.view.fragment.MainRunFragment
import com.solvalin.metronome.view.fragment.MainTrainFragment
import com.solvalin.metronome.view.fragment.RunFixedFragment
import com.solvalin.metronome.view.widget.SyllableView
import com.solvalin.metronome.view.widget.WheelView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.math.cos
import kotlin.math.sin

/** The metronome tab's jobs, each through MainActivity's page 0 and its dialogs, as a user would. */
@RunWith(RobolectricTestRunner::class)
class MetronomeJobsTest {

    /**
     * Null once a test has destroyed the activity itself, so that close() skips it.
     */
    private var controller: ActivityController<MainActivity>? = null
    private lateinit var fragment: MainMetronomeFragment
    /**
     * These are getters so they always follow the activity and fragment that open() built last.
     */
    private val b get() = fragment.binding
    private val activity get() = controller!!.get()

    @Before
    fun freshEngine() = resetEngine()

    @After
    fun close() {
        // The safe-call chain does nothing when a test has already set controller to null.
        controller?.pause()?.stop()?.destroy()
        // Clears the latest-dialog record so dialog() cannot return a dialog left over from an
        // earlier test.
        ShadowDialog.reset()
    }

    private fun resetEngine() = MetronomeEngine.run {   // the state a new process starts with
        stop(); bpm = 60; beatsPerBar = 4; noteValue = 4; volume = 1f; volumeA = 0f; volumeB = 0f; volumeC = 0f
        // All beats start at level 0; the play tests show that this plays the strong sample on
        // every beat.
        beatPattern = IntArray(4)
    }

    private fun open() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // single() fails if the metronome page was not created or exists twice.
        fragment = activity.supportFragmentManager.fragments.filterIsInstance<MainMetronomeFragment>().single()
        idle(100)
    }

    /**
     * idleFor advances the looper clock and runs everything due in that span, so the tick timers
     * fire as they would in real time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A tap, then past the 500 ms for which ViewClickUtils disables the button. */
    private fun tap(v: View?) {
        // The tap checks enabled first, so a tap that the 500 ms disable would swallow fails
        // visibly.
        assertTrue("$v is not enabled", v!!.isEnabled)
        v.performClick()
        idle(600)
    }

    private fun <T> dialog(): T {
        // Dialogs are shown by posted work, so the looper runs first; the cast is unchecked, so a
        // wrong T fails only when the dialog is used.
        idle(100)
        @Suppress("UNCHECKED_CAST")
        return ShadowDialog.getLatestDialog() as T
    }

    /**
     * Reads the static soundPool field by reflection on every access, so it always sees the pool
     * currently in use.
     */
    private val pool get() = BeatSoundPlayer::class.java.getDeclaredField("soundPool").apply { isAccessible = true }.get(null) as SoundPool

    /** How often each raw resource plays in the next ms. */
    private fun plays(ms: Long, vararg res: Int): List<Int> {
        // Clears the record so that only plays inside this window are counted.
        shadowOf(pool).clearPlayed()
        idle(ms)
        // One count per resource, in the order the resources were passed.
        return res.map { shadowOf(pool).getResourcePlaybacks(it).size }
    }

    private val levels get() = (0 until b.llBars.childCount).map { (b.llBars.getChildAt(it) as SyllableView).level }
    private val playing get() = b.imgPlay.isSelected
    private val shown get() = listOf(b.tvBpm, b.tvSelectBeat, b.tvTimbre).map { it.text.toString() }   // bpm, "n/m", sound

    /** Drags around the knob's centre; positive degrees turn clockwise. */
    private fun turnKnob(degrees: Int) {
        val v = b.rotateView
        fun at(action: Int, deg: Int): MotionEvent {
            val r = Math.toRadians(deg.toDouble())
            // The points lie on a circle of a third of the view's size around its centre. At 0°
            // the point is to the right of centre, and because screen y grows downward, increasing
            // angles move clockwise.
            return MotionEvent.obtain(0, 0, action, (v.width / 2 + v.width / 3 * cos(r)).toFloat(), (v.height / 2 + v.height / 3 * sin(r)).toFloat(), 0)
        }
        v.dispatchTouchEvent(at(MotionEvent.ACTION_DOWN, 0))
        var a = 0
        while (a != degrees) {
            // Each move changes the angle by at most 10°: for 93 the moves go to 10, 20, … 90,
            // then 93.
            a += (degrees - a).coerceIn(-10, 10)
            v.dispatchTouchEvent(at(MotionEvent.ACTION_MOVE, a))
        }
        v.dispatchTouchEvent(at(MotionEvent.ACTION_UP, a))
        idle(100)
    }

    /** Taps a wheel `items` rows below (negative: above) its centre. */
    private fun tapWheel(w: WheelView, items: Int) {
        // Each row is taken as a fifth of the wheel's height. On a wheel 500 high, items = 1 taps
        // y = 250 + 100 = 350.
        val y = w.height / 2f + items * w.height / 5f
        w.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w.width / 2f, y, 0))
        w.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, w.width / 2f, y, 0))
        // Gives the wheel 300 ms to settle on the tapped row.
        idle(300)
    }

    private fun row(list: RecyclerView, position: Int): View {
        idle(100)
        // The !! fails if the row has not been laid out yet.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun opensWithTheDefaultsThenWithTheStateThePlayTapSaved() {
        open()
        assertEquals(listOf(0, 0, 0, 0), levels)
        assertEquals(listOf("60", "4/4", "经典"), shown)

        // Sets 61 bpm and puts bar 1 at level 1, then plays and stops, which stores the state.
        tap(b.ivBpmAdd)
        tap(b.llBars.getChildAt(1))
        tap(b.imgPlay)   // saves the state under spSoundAudioInfo
        tap(b.imgPlay)
        controller!!.pause().stop().destroy()
        // Clearing the engine means the values after reopening can only come from storage.
        resetEngine()    // as after a restart

        open()
        assertEquals(listOf(0, 1, 0, 0), levels)
        assertEquals(listOf("61", "4/4", "经典"), shown)
        // 7° is one whole 6° step, so 61 becomes 62.
        turnKnob(7)   // the knob turns on from the restored tempo
        assertEquals("62", b.tvBpm.text.toString())
    }

    @Test
    fun playTicksThePatternAtTheBpmAndHighlightsEachBeatStopSilences() {
        open()
        tap(b.imgPlay)
        assertTrue(playing)
        // At 60 bpm there is one beat a second, so 4 s gives 4 beats, all at level 0.
        assertEquals(listOf(4, 0), plays(4_000, R.raw.strong_classic, R.raw.weak_classic))   // 60 bpm, 4 accents

        // After each second exactly one bar is selected; over the four seconds every index is
        // seen.
        val highlighted = (1..4).map {
            idle(1_000)
            (0 until 4).filter { b.llBars.getChildAt(it).isSelected }.single()
        }
        assertEquals(setOf(0, 1, 2, 3), highlighted.toSet())

        tap(b.imgPlay)
        assertFalse(playing)
        assertEquals(listOf(0, 0), plays(3_000, R.raw.strong_classic, R.raw.weak_classic))
    }

    @Test
    fun knobAndButtonsSetTheBpmWithin15To400AndRetimeWhilePlaying() {
        open()
        tap(b.imgPlay)
        // 93 / 6 gives 15 whole steps, so 60 becomes 75.
        turnKnob(93)   // 6° a step: +15
        assertEquals("75", b.tvBpm.text.toString())
        // At 75 bpm, 60 000 / 75 = 800 ms a beat, so 3 200 ms holds 4 beats.
        assertEquals(listOf(4), plays(3_200, R.raw.strong_classic))   // one beat every 800 ms

        tap(b.ivBpmReduce)
        assertEquals("74", b.tvBpm.text.toString())
        // Turning -400° is 66 steps down from 74, which would be 8; the tempo stops at 15, and the
        // button cannot go lower.
        turnKnob(-400)
        tap(b.ivBpmReduce)
        assertEquals("15", b.tvBpm.text.toString())
        // Turning 2 400° is 400 steps up from 15; the tempo stops at 400, and the button cannot go
        // higher.
        turnKnob(2_400)
        tap(b.ivBpmAdd)
        assertEquals("400", b.tvBpm.text.toString())
    }

    @Test
    fun tappingABarCyclesItsLevelAndChangesWhatIsPlayed() {
        open()
        tap(b.imgPlay)
        tap(b.llBars.getChildAt(2))
        assertEquals(listOf(0, 0, 1, 0), levels)
        // With bar 2 at level 1, that beat plays the weak sample: 3 strong and 1 weak in 4 s.
        assertEquals(listOf(3, 1), plays(4_000, R.raw.strong_classic, R.raw.weak_classic))

        tap(b.llBars.getChildAt(2))   // two levels for a two-sample sound: back to the accent
        // The pattern is read from the engine itself, not only from the views.
        assertEquals(listOf(0, 0, 0, 0), MetronomeEngine.beatPattern!!.toList())
        assertEquals(listOf(4, 0), plays(4_000, R.raw.strong_classic, R.raw.weak_classic))
    }

    @Test
    fun timeSignatureDialogSetsBeatsAndNoteFromItsWheels() {
        open()
        tap(b.selectBeat)
        // Closing without confirming leaves the signature as it was.
        dialog<SelectBeatDialog>().apply { tap(binding.dialogClose) }
        assertEquals("4/4", b.tvSelectBeat.text.toString())

        tap(b.imgPlay)
        tap(b.selectBeat)
        val d = dialog<SelectBeatDialog>()
        tapWheel(d.binding.leftSelectView, 1)    // 4 -> 5
        tapWheel(d.binding.rigthSelectView, -1)  // 4 -> 2
        tap(d.binding.dialogCheck)
        idle(100)
        assertFalse(d.isShowing)
        assertEquals("5/2", b.tvSelectBeat.text.toString())
        // The new signature rebuilds the pattern: the first of five bars at level 0, the rest at
        // level 1.
        assertEquals(listOf(0, 1, 1, 1, 1), levels)
        // Ten seconds of 2 s beats is five beats, one full bar: 1 strong and 4 weak.
        assertEquals(listOf(1, 4), plays(10_000, R.raw.strong_classic, R.raw.weak_classic))   // half notes: 2 s a beat
    }

    @Test
    fun soundAndSampleSongDialogSwitchesTheSoundAndLoadsASong() {
        open()
        tap(b.selectTimbre)
        val d = dialog<SelectTimbreDialog2>()
        tap(row(d.binding.mRecyclerView, 1))   // 木块, now playing
        assertEquals("木块", b.tvTimbre.text.toString())
        assertTrue(playing)
        // The classic strong sample is not played at all, which shows the old sound is no longer
        // used.
        assertEquals(listOf(1, 3, 0), plays(4_000, R.raw.strong_woodblock, R.raw.weak_woodblock, R.raw.strong_classic))

        // The tab switch refills the same RecyclerView with songs.
        d.binding.tablayout.getTabAt(1)!!.select()
        tap(row(d.binding.mRecyclerView, 0))   // 两只老虎 4/4 80
        // Loading a song sets the tempo and signature but keeps the chosen sound.
        assertEquals(listOf("80", "4/4", "木块"), shown)
        assertTrue(playing)
        tap(row(d.binding.mRecyclerView, 0))   // the same song again: stop
        assertFalse(playing)
        assertEquals(listOf(0), plays(2_000, R.raw.strong_woodblock))
    }

    @Test
    fun myBeatsAndRecordingsPlaySelectAndDeleteAfterConfirming() {
        // A type 3 entry is a saved beat. childTone and maxTone show as "3/4", and beatItems
        // become the bar levels.
        val beat = SoundAudioInfo().apply {
            id = 1L; type = 3; audioName = "木块"; filePath = "groove"; childTone = 3; maxTone = 4; bpm = 90; beatItems = intArrayOf(1, 0, 0)
        }
        // A real file is created so the later delete can be checked on disk.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "take.mp3").apply { writeText("x") }
        SoundRepository.addBeat(beat)
        SoundRepository.addRecord(SoundAudioInfo().apply { id = 2L; type = 2; audioName = "take"; filePath = file.path })
        open()
        tap(b.ivMenuRole)
        val d = dialog<SelectTimbreDialog>()
        tap(row(d.binding.mRecyclerView, 0))   // the beat: restored and playing
        assertEquals(listOf("90", "3/4", "木块"), shown)
        assertEquals(listOf(1, 0, 0), levels)
        assertTrue(playing)

        d.binding.tablayout.getTabAt(1)!!.select()
        tap(row(d.binding.mRecyclerView, 0))   // the recording plays; the metronome stops
        // The playing state is read from the adapter's item flag.
        assertTrue((d.binding.mRecyclerView.adapter as SelectItemAdapter).items[0].isPlaying)
        assertFalse(playing)

        tap(row(d.binding.mRecyclerView, 0).findViewById(R.id.item_delete))
        val confirm = dialog<TipDialog>()
        assertEquals("是否删除录音文件\"take\" ？", confirm.binding.dialogContent.text.toString())
        // Cancelling keeps the recording; confirming then removes both the entry and its file.
        tap(confirm.binding.dialogCancel)
        assertEquals(1, SoundRepository.getRecordList().size)
        tap(row(d.binding.mRecyclerView, 0).findViewById(R.id.item_delete))
        tap(dialog<TipDialog>().binding.dialogConfirm)
        assertTrue(SoundRepository.getRecordList().isEmpty())
        assertFalse(file.exists())

        // The beats tab deletes the same way, through a confirmation.
        d.binding.tablayout.getTabAt(0)!!.select()
        tap(row(d.binding.mRecyclerView, 0).findViewById(R.id.item_delete))
        tap(dialog<TipDialog>().binding.dialogConfirm)
        assertTrue(SoundRepository.getBeatList().isEmpty())
    }

    @Test
    fun saveStoresTheCurrentBeatUnderTheNameAndRefusesAnEmptyName() {
        open()
        tap(b.ivBpmAdd)
        tap(b.ivMenuSave)
        val d = dialog<FileSaveDialog>()
        // The suggested name is the sound's name followed by 14 digits.
        assertTrue(d.binding.dialogName.text.toString().matches(Regex("经典\\d{14}")))
        d.binding.dialogName.setText("")
        // An empty name only shows a toast; the dialog stays open and nothing is saved.
        tap(d.binding.dialogSave)
        assertEquals("请输入文件名称", ShadowToast.getTextOfLatestToast())
        assertTrue(d.isShowing)

        d.binding.dialogName.setText("warm-up")
        tap(d.binding.dialogSave)
        assertFalse(d.isShowing)
        val saved = SoundRepository.getBeatList().single()
        // The saved entry holds the user's name in filePath, the sound in audioName, 61 bpm from
        // the earlier tap, and 4 and 4 as the signature.
        assertEquals(listOf<Any?>(3, "warm-up", "经典", 61, 4, 4), listOf(saved.type, saved.filePath, saved.audioName, saved.bpm, saved.childTone, saved.maxTone))
        assertEquals(listOf(0, 0, 0, 0), saved.beatItems.toList())
    }

    @Test
    fun aBeatSavedAfterTheListFirstOpenedIsListedNextTime() {
        open()
        fun save(name: String) {
            tap(b.ivMenuSave)
            val d = dialog<FileSaveDialog>()
            d.binding.dialogName.setText(name)
            tap(d.binding.dialogSave)
        }
        // Opens the list, reads the entry names, and closes it again, so each call reads the list
        // afresh.
        fun listed(): Set<String> {
            tap(b.ivMenuRole)
            val d = dialog<SelectTimbreDialog>()
            val names = (d.binding.mRecyclerView.adapter as SelectItemAdapter).items.map { it.filePath }
            tap(d.binding.dialogClose)
            return names.toSet()
        }
        save("Groove A")
        assertEquals(setOf("Groove A"), listed())
        // The second save happens after the list was already shown once, and must still appear.
        save("Third C")
        assertEquals(setOf("Groove A", "Third C"), listed())
    }

    @Test
    fun recordingUnderOneSecondIsRefusedALongerOneIsSavedUnderItsName() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowEnvironment.addExternalDir("emulated")   // lets Environment.isExternalStorageManager() answer
        val app = RuntimeEnvironment.getApplication()
        // The granted permissions let recording start without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        open()
        tap(b.ivMenuRecord)
        // A stop straight after the start is under one second and is refused.
        tap(b.ivMenuRecord)
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast())

        tap(b.ivMenuRecord)
        idle(1_000)
        // The recorder updates its text from another thread, so the loop polls for up to 3 s and
        // runs the looper each time.
        val end = System.currentTimeMillis() + 3_000   // the recorder reports from its own thread
        while (b.tvRecord.text.toString() != "录音中：1秒" && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("录音中：1秒", b.tvRecord.text.toString())
        tap(b.ivMenuRecord)
        // The label clears when recording stops, before the name dialog appears.
        assertEquals("", b.tvRecord.text.toString())
        val d = dialog<FileSaveDialog>()
        assertTrue(d.binding.dialogName.text.toString().startsWith("我的录音"))
        d.binding.dialogName.setText("take1")
        tap(d.binding.dialogSave)
        val record = SoundRepository.getRecordList().single()
        assertEquals(listOf<Any?>(2, "take1"), listOf(record.type, record.audioName))
        assertTrue(record.filePath.endsWith("/record/take1.mp3") && File(record.filePath).length() > 44)

        tap(b.ivMenuRecord)   // still recording when the screen goes: the recorder stops and closes its file
        // The newest file whose name begins with a digit, chosen by name order, is the unsaved
        // recording still in progress.
        val file = File(SoundRepository.recordDir).listFiles()!!.filter { it.name[0].isDigit() }.maxBy { it.name }
        controller!!.pause().stop().destroy()
        controller = null
        // The file is read only after the activity is destroyed.
        assertEquals("RIFF", String(file.readBytes().copyOf(4)))
    }

    @Test
    fun lockStartsPlaybackCoversTheScreenAndOnlyALongPressUnlocks() {
        open()
        tap(b.ivMenuLock)
        val tip = dialog<TipDialog>()
        assertEquals("锁屏模式下无法停止，长按可解锁，是否开启锁屏模式？", tip.binding.dialogContent.text.toString())
        // Confirming both starts playback and shows the covering view.
        tap(tip.binding.dialogConfirm)
        assertTrue(playing)
        assertEquals(View.VISIBLE, b.fullScreentView.visibility)

        val lock = b.fullScreentView
        // Every touch must be consumed by the covering view.
        fun touch(action: Int) = assertTrue(lock.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 10f, 0)))
        touch(MotionEvent.ACTION_DOWN)
        idle(1_000)
        // A 1 s press leaves the lock bar at 0, and the view stays up.
        touch(MotionEvent.ACTION_UP)   // a short press
        idle(2_000)
        assertEquals(View.VISIBLE, lock.visibility)
        assertEquals(0, lock.binding!!.seekbarLock.progress)

        touch(MotionEvent.ACTION_DOWN)
        idle(2_100)
        // Holding for 2.1 s fills the bar to 100 and hides the view, while playback continues.
        assertEquals(100, lock.binding!!.seekbarLock.progress)
        assertEquals(View.GONE, lock.visibility)
        assertTrue(playing)
        assertEquals(listOf(4), plays(4_000, R.raw.strong_classic))
    }

    @Test
    fun volumeDialogSetsTheBeatVolumeTheSystemVolumeAndPlays() {
        open()
        tap(b.ivMenuVoice)
        val d = dialog<AdjustTimbreDialog>()
        // 100 matches the volume of 1f set by resetEngine().
        assertEquals(100, d.binding.sbVolume1.progress)
        assertEquals(View.GONE, d.binding.clVolumeOther.visibility)   // no sub-beat bars for 经典
        tap(d.binding.volumeReduce)
        // One tap lowers the volume by 0.01.
        assertEquals(0.99f, MetronomeEngine.volume)

        val audio = activity.getSystemService(AudioManager::class.java)!!
        val before = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        tap(d.binding.volumeSumAdd)
        // The button changes the system music stream, and the seekbar shows the new value.
        assertEquals(before + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(before + 1, d.binding.sbVolumeSys.progress)

        tap(d.binding.playView)
        assertTrue(playing)
        assertEquals(listOf(4), plays(4_000, R.raw.strong_classic))
        // Every recorded play used the engine's 0.99 as its left volume.
        assertTrue(shadowOf(pool).getResourcePlaybacks(R.raw.strong_classic).all { it.leftVolume == 0.99f })
        tap(d.binding.playView)
        assertFalse(playing)
    }

    @Test
    fun timedStopEndsPlaybackAndTheRampRaisesTheBpmToItsEnd() {
        open()
        tap(b.ivMenuSetting)
        var d = dialog<SettingDialog>()
        // Turns on the timed stop; the wheel tap then sets 2 s.
        tap(d.binding.smRegular)
        tapWheel(d.binding.secondView, 2)   // 0 min 2 s
        tap(d.binding.dialogClose)
        tap(b.imgPlay)
        assertEquals(View.VISIBLE, b.countdownView.visibility)
        // Two seconds after play, playback has ended by itself.
        idle(2_000)
        assertFalse(playing)
        assertEquals(listOf(0), plays(2_000, R.raw.strong_classic))

        tap(b.imgPlay)
        // Only the countdown view goes; playback continues.
        tap(b.countdownCloseView)   // hides the countdown, keeps playing
        idle(3_000)
        assertEquals(View.GONE, b.countdownView.visibility)
        assertTrue(playing)

        tap(b.ivMenuSetting)
        d = dialog()
        repeat(4) { d.binding.timeCustomView.binding!!.reduceView.performClick() }   // every 1 s
        repeat(200) { d.binding.maxCustomView.binding!!.reduceView.performClick() }  // down to 100
        // The dialog shows the estimated end time calculated from its current values.
        assertEquals("预计 0:0:1后结束", d.binding.calculateView.text.toString())
        tap(d.binding.timbreStart)                                         // from 50, +50 a step
        assertFalse(d.isShowing)
        // The default of true means the key must have been stored as false when the ramp started.
        assertFalse(SpUtils.getBoolean("spIsRegular", true))
        tap(b.ivBpmAdd)   // ignored during the ramp (its first step may have come: real time)
        assertTrue(MetronomeEngine.bpm in listOf(50, 100))
        val end = System.currentTimeMillis() + 5_000
        // The ramp runs on real time, so the loop waits up to 5 s for it to reach 100.
        while (MetronomeEngine.bpm < 100 && System.currentTimeMillis() < end) Thread.sleep(20)
        idle(100)
        assertEquals("100", b.tvBpm.text.toString())
        tap(b.ivBpmAdd)   // the ramp has ended
        assertEquals("101", b.tvBpm.text.toString())

        tap(b.ivMenuSetting)
        d = dialog()
        repeat(60) { d.binding.maxCustomView.binding!!.reduceView.performClick() }   // 40, below the start
        tap(d.binding.timbreStart)
        // A start above the maximum shows a toast and leaves the dialog open.
        assertEquals("开始速度不能大于最大速度", ShadowToast.getTextOfLatestToast())
        assertTrue(d.isShowing)

        // Starts a ramp through the listener itself, without the dialog.
        fragment.SettingChangeListener().onStart(50L, 5, 60, 400)   // as the dialog starts a ramp
        controller!!.pause().stop().destroy()   // the screen goes mid-ramp: the ramp ends with it
        controller = null
        val bpm = MetronomeEngine.bpm
        // After 300 ms of real time the tempo has not moved, which shows the ramp ended with the
        // screen.
        Thread.sleep(300)
        assertEquals(bpm, MetronomeEngine.bpm)
    }

    @Test
    fun theFourthFreeStartIsRefusedAndTheCommentDialogDecides() {
        // Both flags are true, so the refusal dialog offers its ad and review choices.
        SpUtils.put("spKeyBooleanAd", true)        // as the back end's app info would set them
        SpUtils.put("spKeyBooleanComment", true)
        open()
        // Three starts go through; the fourth below is refused and plays nothing.
        repeat(3) { tap(b.imgPlay); assertTrue(playing); tap(b.imgPlay) }
        tap(b.imgPlay)
        assertFalse(playing)
        assertEquals(listOf(0), plays(2_000, R.raw.strong_classic))
        val d = dialog<CommentDialog>()
        // Both choices must be visible in the open dialog.
        assertTrue(d.isShowing && d.binding.lookViode.isShown && d.binding.goodCommnet.isShown)
        tap(b.imgPlay)   // a repeated tap reuses the open dialog
        assertSame(d, ShadowDialog.getLatestDialog())

        tap(d.binding.lookViode)   // the ad stand-in grants no reward
        assertTrue(d.isShowing)
        tap(d.binding.buyVip)      // the pay page opens; nothing is paid
        // Tapping the button starts PayActivity while the dialog stays open.
        assertEquals(PayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(d.isShowing)
        tap(d.binding.closeView)
        assertFalse(d.isShowing)
        // After closing, the next refused start shows a new dialog instance.
        tap(b.imgPlay)
        assertFalse(playing)
        val again = dialog<CommentDialog>()
        assertNotSame(d, again)

        tap(again.binding.goodCommnet)   // the review link grants spKeyFreeCount starts, once
        // The review link starts an ACTION_VIEW intent and closes the dialog, after which a start
        // is allowed.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity.application).nextStartedActivity.action)
        assertFalse(again.isShowing)
        tap(b.imgPlay)
        assertTrue(playing)
        assertEquals(2, SpUtils.getInt("spKeyGoodComment", -1))
    }

    @Test
    fun aRunStartStopsTheMetronome() {
        open()
        tap(b.imgPlay)
        // Opens the run page through the bottom navigation item.
        tap(activity.findViewById<View>(R.id.find))
        idle(300)
        val fixed = activity.supportFragmentManager.fragments.filterIsInstance<RunFixedFragment>().single()
        // Starting a fixed run stops the metronome, and no further beats play.
        tap(fixed.requireView().findViewById<TextView>(R.id.tv_start_run))
        assertFalse(playing)
        assertEquals(listOf(0), plays(2_000, R.raw.strong_classic))
    }

    @Test
    fun bottomNavigationShowsEachPageAndBackGoesHome() {
        open()
        val pages = listOf(R.id.feel, R.id.find, R.id.train, R.id.mine).map { id ->
            tap(activity.findViewById<View>(id))
            idle(300)
            val page = activity.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem
            // The fragment is found by the tag ViewPager2's FragmentStateAdapter gives it, "f"
            // followed by its item id.
            page to activity.supportFragmentManager.findFragmentByTag("f$page")!!.javaClass
        }
        assertEquals(listOf(0 to MainMetronomeFragment::class.java, 1 to MainRunFragment::class.java,
            2 to MainTrainFragment::class.java, 3 to MainMineFragment::class.java), pages)

        // Back on the main screen starts the home screen instead of finishing the activity.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
        assertFalse(activity.isFinishing)
    }
}
