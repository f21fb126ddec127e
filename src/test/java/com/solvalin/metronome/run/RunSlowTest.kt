/*
 * Drives the slow-run screen end to end against RunSlowManager's real background loops, with one
 * test for the controls and one for each run mode. Each test sets the manager's mode, rate and
 * target before it starts the activity. It then polls with waitFor, which idles the main looper on
 * every round so the reports the loops post reach the views. awaitReport ties the end of a run to
 * the report screen and returns that screen's four extras in a fixed order, so one list comparison
 * covers them all. The manager's state outlives each activity, so setUp resets it and tearDown
 * stops any run still going.
 */
package com.solvalin.metronome.run

import android.media.SoundPool
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import app.dialog.RunSlowSettingDialog
import app.dialog.TipDialog
import com.solvalin.metronome.R
import com.solvalin.metronome.bean.RunChangeBean
import com.solvalin.metronome.bean.RunChangeDetailsBean
import com.solvalin.metronome.manager.BeatSoundPlayer
import com.solvalin.metronome.manager.RunSlowManager
import com.solvalin.metronome.utils.SpUtils
import com.solvalin.metronome.view.activity.RunRateActivity
import com.solvalin.metronome.view.activity.RunSlowActivity
import com.solvalin.metronome.view.activity.RunSlowReportActivity
import com.solvalin.metronome.view.widget.PercentageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The running screen driven by RunSlowManager's real loops (Dispatchers.Default, one tick a second):
 * the tests wait in real time and idle the main looper, where the loops post their reports.
 */
@RunWith(RobolectricTestRunner::class)
class RunSlowTest {

    @Before
    fun setUp() = resetRunManager()

    @After
    fun tearDown() = RunSlowManager.stopRun()

    /**
     * Polls for up to 5 seconds of wall time and idles the main looper before each check, so
     * results posted by the background loops are delivered; the condition gets one last look after
     * the deadline, and then check throws with the given description.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    private fun startRun() = Robolectric.buildActivity(RunSlowActivity::class.java).setup().get()

    /** Waits for the run to end by itself; returns the report's figures (steps, ms, kcal, km). */
    private fun awaitReport(run: RunSlowActivity): List<Any> {
        // The activity starts the report on its own, without a tap, so this waits for any started
        // activity, which nextStarted then takes off the queue and checks to be the report.
        waitFor("the report") { shadowOf(app).peekNextStartedActivity() != null }
        val report = nextStarted()
        assertEquals(RunSlowReportActivity::class.java.name, report.component?.className)
        assertTrue(run.isFinishing)
        assertFalse(RunSlowManager.running)
        // A missing extra reads back as -1, so a wrong key shows up in the list comparison instead
        // of passing silently.
        return listOf(report.getIntExtra("stepNumber", -1), report.getLongExtra("duration", -1),
            report.getDoubleExtra("joule", -1.0), report.getDoubleExtra("distance", -1.0))
    }

    /** The percentage the bar was last given (the view keeps it private). */
    private val PercentageView.percentage
        get() = PercentageView::class.java.getDeclaredField("percent").apply { isAccessible = true }.getFloat(this)

    /**
     * Down and up share one down time, so the gesture lasts ms; idling the looper in between lets
     * the view's hold timers run.
     */
    private fun hold(view: View, ms: Long) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        idle(ms)
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + ms, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun runningScreenBeatsPausesLocksSetsAndStops() {
        BeatSoundPlayer.loadSound(app, "经典") // as the metronome tab does when the app starts
        // The pool is private, so it is read through reflection to let its shadow report which
        // samples were played.
        val pool = BeatSoundPlayer::class.java.getDeclaredField("soundPool")
            .apply { isAccessible = true }.get(BeatSoundPlayer) as SoundPool
        shadowOf(pool).clearPlayed()
        RunSlowManager.rate = 120
        val run = startRun()
        val b = run.binding
        assertEquals("20:00", b.tvTargetView.text())
        assertTrue(b.tvRateOne.isSelected && b.distanceParentView.isVisible)
        // At 120 steps a minute one tick adds 2 steps, so a count of 2 marks the first tick: the
        // 20:00 countdown has dropped by one second and the strong beat has sounded.
        waitFor("one second of running") { b.tvStepNumber.text() == "2" }
        assertEquals("19:59", b.tvTargetView.text())
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.strong_classic))

        b.tvRateThree.performClick()
        assertEquals(200, RunSlowManager.rate)
        b.rateMoreView.performClick()
        assertEquals(RunRateActivity::class.java.name, nextStarted().component?.className)

        b.pauseView.performClick()
        assertFalse(RunSlowManager.running)
        assertTrue(b.resumeView.isVisible && b.stopView.isVisible && !b.pauseView.isVisible)
        b.resumeView.performClick()
        assertTrue(RunSlowManager.running)
        assertTrue(b.pauseView.isVisible && !b.stopView.isVisible && !b.resumeView.isVisible)

        b.lockView.performClick()
        assertTrue(b.lockFullView.isVisible && !b.pauseView.isVisible && !b.lockView.isVisible)
        // Letting go cancels the hold, so the bar goes back to 0; the 2100 ms hold below is long
        // enough to unlock.
        hold(b.touchLockView, 500) // let go too early: still locked
        assertTrue(b.lockFullView.isVisible)
        assertEquals(0f, b.percentLockView.percentage)
        hold(b.touchLockView, 2100)
        assertTrue(!b.lockFullView.isVisible && b.lockView.isVisible && b.pauseView.isVisible)

        b.settingView.performClick()
        val settings = ShadowDialog.getLatestDialog() as RunSlowSettingDialog
        assertTrue(settings.binding.downView.isSelected && settings.binding.lightView.isSelected)
        // Both options start selected and one click each turns them off; closing the dialog is
        // what stores the countdown setting and clears keepScreenOn on the screen.
        settings.binding.downView.performClick()
        settings.binding.lightView.performClick()
        settings.binding.ivClose.performClick()
        idle()
        assertFalse(SpUtils.getBoolean("RUN_DOWN_TIMER", true))
        assertFalse(b.settingView.keepScreenOn)

        b.pauseView.performClick()
        // Stopping takes a long press on the stop button and then the confirm dialog before the
        // report opens.
        hold(b.stopView, 2100)
        val confirm = ShadowDialog.getLatestDialog() as TipDialog
        assertEquals("确认停止慢跑？", confirm.binding.dialogTip.text())
        confirm.binding.dialogConfirm.performClick()
        assertEquals(RunSlowReportActivity::class.java.name, nextStarted().component?.className)
        assertTrue(run.isFinishing)
    }

    @Test
    fun durationRunCountsDownAndFinishesOneTickAfterTheTarget() {
        RunSlowManager.targetDuration = 1000
        RunSlowManager.rate = 120
        val run = startRun()
        val b = run.binding
        // With a 1000 ms target and 2 steps a tick, the first tick reaches the target: 00:00 is
        // left and the bar is full, yet the run goes on for one more tick.
        waitFor("the target tick") { b.tvStepNumber.text() == "2" }
        assertEquals(listOf("00:00", "1.4", "0.1"), listOf(b.tvTargetView, b.tvDistanceNumber, b.tvJouleNumber).map { it.text() })
        assertEquals(100f, b.percentView.percentage, 0.01f)
        // The report counts the steps of that extra tick, 4, and 2.8 m as 0.0028 km at 0.7 m a
        // step, while its duration is the 1000 ms target.
        assertEquals(listOf(4, 1000L, 0.2, 0.0028), awaitReport(run))
    }

    // A high rate covers the smallest targets in a few ticks.
    @Test
    fun distanceRunCountsKilometresDownAndFinishesPastTheTarget() {
        RunSlowManager.mode = "RUN_MODE_DISTANCE"
        RunSlowManager.targetDistance = 0.03
        RunSlowManager.rate = 1200
        val run = startRun()
        val b = run.binding
        assertEquals("公里", b.tvTargetUnit.text())
        // At 1200 steps a minute each tick adds 20 steps of 0.7 m, so two ticks give 40 steps and
        // 28 m, shown as 0.0 km left with a full bar.
        waitFor("two seconds") { b.tvStepNumber.text() == "40" } // 28 m: 0.00 km left still runs on
        assertEquals(listOf("0.0", "00:02", "1.7"), listOf(b.tvTargetView, b.tvDurationNumber, b.tvJouleNumber).map { it.text() })
        assertEquals(100f, b.percentView.percentage, 0.01f)
        // The third tick passes 30 m and ends the run with 60 steps over 3000 ms.
        assertEquals(listOf(60, 3000L, 2.6, 0.03), awaitReport(run)) // the time it took, not the duration target
    }

    @Test
    fun calorieRunCountsKilocaloriesDownAndFinishesPastTheTarget() {
        RunSlowManager.mode = "RUN_MODE_JOULE"
        RunSlowManager.targetJoule = 1
        RunSlowManager.rate = 1200
        val run = startRun()
        val b = run.binding
        assertTrue(!b.jouleParentView.isVisible && b.durationParentView.isVisible && b.distanceParentView.isVisible)
        // After one tick of 20 steps: 14.0 m walked, 0.1 kcal left of 1, and the bar at 90.
        waitFor("the first second") { b.tvStepNumber.text() == "20" }
        assertEquals(listOf("0.1", "14.0", "00:01"), listOf(b.tvTargetView, b.tvDistanceNumber, b.tvDurationNumber).map { it.text() })
        assertEquals(90f, b.percentView.percentage, 0.01f)
        // The second tick ends the run at 40 steps, 0.028 km and 2000 ms.
        assertEquals(listOf(40, 2000L, 1.7, 0.028), awaitReport(run))
    }

    // surefire gives the coroutine pool 4 threads, as on a phone, so loops left over would run too.
    @Test
    fun pauseAndResumeAtOnceKeepOneBeatAndOneClock() {
        RunSlowManager.rate = 120
        val b = startRun().binding
        // Waiting on elapsedTime itself starts the measurement on a tick boundary.
        waitFor("the first second") { RunSlowManager.elapsedTime == 1000L }
        b.pauseView.performClick()
        b.resumeView.performClick()
        val from = RunSlowManager.elapsedTime
        Thread.sleep(2500)
        // One clock adds at most three one-second ticks in 2.5 s; a second loop left over from the
        // pause would push the gain past that.
        assertTrue(RunSlowManager.elapsedTime - from <= 3000)
    }

    // Stages of zero minutes (what an empty duration dialog gives) end at once, one per tick.
    @Test
    fun changeRunAdvancesThroughItsStagesAtTheirRatesAndFinishesAfterTheLast() {
        // Each stage gives a rate and a length in minutes, both set here.
        val stages = arrayListOf(RunChangeDetailsBean(200, 0), RunChangeDetailsBean(160, 0))
        RunSlowManager.mode = "RUN_MODE_CHANGE"
        RunSlowManager.runChange = RunChangeBean(0, "快", stages, true)
        RunSlowManager.targetDuration = 0
        val run = startRun()
        val b = run.binding
        assertTrue(b.changeRecyclerView.isVisible && !b.rateParentView.isVisible)
        // The manager marks the stages on these same objects, so the list held here shows which
        // stage is current.
        waitFor("the second stage") { stages[1].isSelected == true }
        assertFalse(stages[0].isSelected!!)
        waitFor("the second stage's rate") { RunSlowManager.rate == 160 }
        // 00:01 shows once the run has gone one tick past its last stage; at that point no stage
        // is marked.
        waitFor("past the last stage") { b.tvTargetView.text() == "00:01" }
        assertTrue(stages.none { it.isSelected == true })
        // 160 steps a minute for 2 seconds is 5.33, reported as 5 steps.
        assertEquals(5, awaitReport(run)[0]) // two seconds at 160 steps a minute
    }
}
