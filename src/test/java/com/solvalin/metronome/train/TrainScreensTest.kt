/*
 * Walks the train screens as a user would, using Robolectric activities and a main looper idled in
 * fake time. One test opens the training screens from the main tab and from TrainActivity. The
 * others run beat training with its level dialog, the twelve-pad drum screen through shadowed
 * MediaPlayers, and the step sequencer through its nested RecyclerViews. The helpers read what a
 * user sees: watchSequence samples the lit pad every 600 ms, and tipDialog checks the latest
 * dialog. cell, isOn and selectedColumn find cells by adapter position in the row and column
 * lists.
 */
package com.solvalin.metronome.train

import android.media.SoundPool
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.dialog.TipDialog
import app.dialog.TrainLevelDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvalin.metronome.R
import com.solvalin.metronome.manager.TrainElectricSoundManager
import com.solvalin.metronome.view.activity.MainActivity
import com.solvalin.metronome.view.activity.TrainActivity
import com.solvalin.metronome.view.activity.TrainBeatActivity
import com.solvalin.metronome.view.activity.TrainDrumstActivity
import com.solvalin.metronome.view.activity.TrainElectricActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSoundPool
import java.time.Duration

/** The train jobs through their screens, as a user taps them (one test per job). */
@RunWith(RobolectricTestRunner::class)
class TrainScreensTest {

    private val looper get() = shadowOf(Looper.getMainLooper())
    private fun idle(ms: Long) = looper.idleFor(Duration.ofMillis(ms))

    @Test
    fun trainTabAndTrainActivityOpenBeatTrainingAndTheDrumPad() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selects the train tab through the navigation view; idling lets the fragment transaction
        // run.
        main.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.train
        idle(100)
        val banner = main.findViewById<FrameLayout>(R.id.banner_view)!!
        // On this tab the banner area stays hidden and empty.
        assertEquals(View.GONE, banner.visibility)
        assertEquals(0, banner.childCount)
        // The electric entry opens the drum pad screen, TrainDrumstActivity, not
        // TrainElectricActivity.
        assertEntriesOpenTheirScreens(main.findViewById<View>(R.id.train_beat_view)!!, main.findViewById<View>(R.id.train_electric_view)!!, main)

        val train = Robolectric.buildActivity(TrainActivity::class.java).setup().get()
        assertEquals("训练", train.binding.titleView.tvToolbarTitle.text.toString())
        assertEntriesOpenTheirScreens(train.binding.trainBeatView, train.binding.trainElectricView, train)
    }

    private fun assertEntriesOpenTheirScreens(beat: View, drum: View, from: android.app.Activity) {
        beat.performClick()
        // nextStartedActivity takes the intent off the queue, so each check sees only the launch
        // made by the click just before it.
        assertEquals(TrainBeatActivity::class.java.name, shadowOf(from).nextStartedActivity.component?.className)
        drum.performClick()
        assertEquals(TrainDrumstActivity::class.java.name, shadowOf(from).nextStartedActivity.component?.className)
    }

    @Test
    fun beatTrainingPlaysASequenceTheUserRepeatsWithFailRetryPassNextLevelReplayAndPause() {
        val controller = Robolectric.buildActivity(TrainBeatActivity::class.java).setup()
        val a = controller.get()
        val b = a.binding
        val levels = ShadowDialog.getLatestDialog() as TrainLevelDialog
        assertTrue(levels.isShowing)
        // The level dialog cannot be dismissed without making a choice.
        assertFalse(shadowOf(levels).isCancelable)

        // This option gives three pads, with the fourth hidden.
        levels.binding.tvComplex.performClick()
        assertFalse(levels.isShowing)
        assertEquals("复杂-关卡 1", b.titleView.tvToolbarTitle.text.toString())
        assertEquals(View.VISIBLE, b.threeView.visibility)
        assertEquals(View.GONE, b.fourView.visibility)
        val pads = listOf(b.oneView, b.twoView, b.threeView)
        val first = watchSequence(a, pads)
        // Every 600 ms sample found a lit pad; indexOfFirst would have recorded -1 otherwise.
        assertTrue(first.isNotEmpty() && first.all { it in 0..2 })

        // Tapping the sequence back passes the level, and confirming the pass dialog moves on to
        // level 2.
        first.forEach { pads[it].performClick() }
        tipDialog("恭喜通过").binding.dialogConfirm.performClick()
        assertEquals("复杂-关卡 2", b.titleView.tvToolbarTitle.text.toString())

        b.repeatView.performClick()
        val second = watchSequence(a, pads)
        // Level 2 is one tone longer than level 1.
        assertEquals(first.size + 1, second.size)
        pads[second[0]].performClick()
        // Adding 1 modulo 3 picks another of the three pads, so this second tap is wrong.
        pads[(second[1] + 1) % 3].performClick()
        tipDialog("通关失败").binding.dialogConfirm.performClick()
        // After the fail dialog is confirmed, the full sequence is tapped again and passes.
        second.forEach { pads[it].performClick() }
        tipDialog("恭喜通过")

        b.repeatView.performClick()
        // Runs the replay's first step, so a pad lights and the replay button hides.
        looper.idle()
        assertEquals(View.GONE, b.repeatView.visibility)
        assertTrue(pads.any { it.isSelected })
        // Pausing the activity ends the sequence: the replay button shows again, and within 3 s no
        // pad stays lit.
        controller.pause()
        assertEquals(View.VISIBLE, b.repeatView.visibility)
        idle(3000)
        assertFalse(pads.any { it.isSelected })
    }

    /** The pads lit while the sequence plays, until the replay button shows again. */
    private fun watchSequence(a: TrainBeatActivity, pads: List<View>): List<Int> {
        val tones = ArrayList<Int>()
        looper.idle()
        // Takes one sample every 600 ms and stops when the replay button shows or after 30
        // samples; a moment with no lit pad is recorded as -1.
        while (a.binding.repeatView.visibility != View.VISIBLE && tones.size < 30) {
            tones += pads.indexOfFirst { it.isSelected }
            idle(600)
        }
        return tones
    }

    private fun tipDialog(content: String): TipDialog {
        val dialog = ShadowDialog.getLatestDialog() as TipDialog
        assertTrue(dialog.isShowing)
        assertEquals(content, dialog.binding.dialogContent.text.toString())
        return dialog
    }

    @Test
    fun eachOfTheTwelveDrumPadsPlaysItsSample() {
        // Every MediaPlayer source reports a 200 ms length, so the shadow players accept each raw
        // sample.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        val players = ArrayList<ShadowMediaPlayer>()
        // Collects each player's shadow as it is created, in creation order.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        val a = Robolectric.buildActivity(TrainDrumstActivity::class.java).setup().get()
        assertEquals("电子鼓垫", a.binding.titleView.tvToolbarTitle.text.toString())

        with(a.binding) {
            listOf(pad1View, pad2View, pad3View, pad4View, pad5View, pad6View,
                pad7View, pad8View, pad9View, pad10View, pad11View, pad12View)
        }.forEach { it.performClick() }
        val expected = listOf(R.raw.drumst_congal, R.raw.drumst_congam, R.raw.drumst_congah, R.raw.drumst_clap,
            R.raw.drumst_openhihat, R.raw.drumst_tom, R.raw.drumst_snare, R.raw.drumst_closedhihat,
            R.raw.drumst_kick, R.raw.drumst_cowbell, R.raw.drumst_clave, R.raw.drumst_maraca)
        // One player per tap, with pads 1 to 12 mapped to the samples in this order.
        assertEquals(expected, players.map { it.sourceResId })
        assertTrue(players.all { it.state == ShadowMediaPlayer.State.STARTED })
    }

    @Test
    fun stepSequencerTapPlaysAndTogglesAStepAndPlayWalksTheColumnsUntilStopped() {
        val controller = Robolectric.buildActivity(TrainElectricActivity::class.java).setup()
        val a = controller.get()
        idle(100)
        val rows = a.binding.mRecyclerView
        // Twelve rows, one per sample.
        assertEquals(12, rows.adapter!!.itemCount)
        val sounds = electricSounds()
        sounds.clearPlayed()

        // Tapping row 1, step 2 turns that step on and plays the row's sample, congam, once.
        cell(rows, 1, 2).performClick()
        idle(100)
        assertTrue(isOn(rows, 1, 2))
        assertFalse(isOn(rows, 1, 1) || isOn(rows, 0, 2))
        assertEquals(1, sounds.getResourcePlaybacks(R.raw.drumst_congam).size)

        val columns = a.binding.speedReccyclerView
        // The first column lights at once, and one more lights every 125 ms after that.
        a.binding.ivPlay.performClick()
        assertTrue(a.binding.ivPlay.isSelected)
        idle(10)
        assertEquals(0, selectedColumn(columns))
        idle(125)
        assertEquals(1, selectedColumn(columns))
        idle(125)
        assertEquals(2, selectedColumn(columns))
        // Column 2 holds the step turned on above, so the row's sample plays a second time.
        assertEquals(2, sounds.getResourcePlaybacks(R.raw.drumst_congam).size)

        a.binding.ivPlay.performClick()
        idle(500)
        assertFalse(a.binding.ivPlay.isSelected)
        // After stop no column is lit and no further sample plays.
        assertEquals(-1, selectedColumn(columns))
        assertEquals(2, sounds.getResourcePlaybacks(R.raw.drumst_congam).size)

        // Two taps leave the step off; rebinding must not add another scroll listener to the row's
        // inner list.
        repeat(2) { cell(rows, 1, 2).performClick(); idle(100) }   // each tap rebinds the row
        val inner = cell(rows, 1, 2).parent as RecyclerView
        // Reads RecyclerView's private listener list through reflection; exactly one listener must
        // remain.
        assertEquals(1, (RecyclerView::class.java.getDeclaredField("mScrollListeners").apply { isAccessible = true }.get(inner) as List<*>).size)

        a.binding.ivPlay.performClick()   // leaving while it plays ends the playback
        controller.pause().stop().destroy()
        // A fresh screen's first tap must start playback, so the shared manager has to be stopped
        // after the old screen is destroyed.
        val again = Robolectric.buildActivity(TrainElectricActivity::class.java).setup().get()
        again.binding.ivPlay.performClick()
        assertTrue(again.binding.ivPlay.isSelected)
        // Stops this playback so it does not run on into later tests.
        again.binding.ivPlay.performClick()
    }

    private fun cell(rows: RecyclerView, row: Int, step: Int): View {
        // Each row holds its own RecyclerView of steps; both holders are looked up by adapter
        // position, so the cell must already be laid out.
        val inner = rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<RecyclerView>(R.id.mRecyclerView)!!
        return inner.findViewHolderForAdapterPosition(step)!!.itemView
    }

    private fun isOn(rows: RecyclerView, row: Int, step: Int) = cell(rows, row, step).findViewById<View>(R.id.view)!!.isSelected

    /**
     * Returns the adapter position of the first attached column whose inner view is selected, or
     * -1 when none is.
     */
    private fun selectedColumn(columns: RecyclerView): Int =
        (0 until columns.childCount).map { columns.getChildAt(it) }
            .firstOrNull { it.findViewById<View>(R.id.view)!!.isSelected }
            ?.let { columns.getChildAdapterPosition(it) } ?: -1

    private fun electricSounds(): ShadowSoundPool {
        // Reaches TrainElectricSoundManager's private pool so its shadow can count sample
        // playbacks.
        val field = TrainElectricSoundManager::class.java.getDeclaredField("soundPool").apply { isAccessible = true }
        return shadowOf(field.get(TrainElectricSoundManager) as SoundPool)
    }
}
