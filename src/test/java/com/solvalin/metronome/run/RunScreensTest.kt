/*
 * Robolectric tests for the run feature's screens and for RunSlowManager, the object holding the
 * current run mode, target and step rate. Shared top-level helpers do the plumbing: idle advances
 * the main looper, open checks that the last startActivity named the expected class and builds
 * that screen from the same Intent, and item scrolls a RecyclerView so a row's holder exists
 * before it is clicked. Screens hand choices back through listener objects given to their start
 * methods or through RunSlowManager. Stored programmes and daily run totals live in SpUtils, so
 * tests set or read those keys directly. resetRunManager runs before each test because the manager
 * outlives any one test.
 */
package com.solvalin.metronome.run

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Vibrator
import android.text.Editable
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.dialog.RunDurationDialog
import app.dialog.RunRateDialog
import app.dialog.TipDialog
import callback.TargetSelectCallback
import com.solvalin.metronome.R
import com.solvalin.metronome.bean.RunChangeBean
import com.solvalin.metronome.bean.RunChangeDetailsBean
import com.solvalin.metronome.manager.RunSlowManager
import com.solvalin.metronome.utils.DateUtil
import com.solvalin.metronome.utils.SpUtils
import com.solvalin.metronome.view.activity.MainActivity
import com.solvalin.metronome.view.activity.RunChangeDetailsActivity
import com.solvalin.metronome.view.activity.RunRateActivity
import com.solvalin.metronome.view.activity.RunRateDetailsActivity
import com.solvalin.metronome.view.activity.RunSlowActivity
import com.solvalin.metronome.view.activity.RunSlowReportActivity
import com.solvalin.metronome.view.activity.TargetSetActivity
import com.solvalin.metronome.view.fragment.MainRunFragment
import com.solvalin.metronome.view.fragment.RunChangeFragment
import com.solvalin.metronome.view.fragment.RunFixedFragment
import listener.RateSelectListener
import listener.RunChangeListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

internal val app get() = RuntimeEnvironment.getApplication()
/**
 * The default of 0 runs only tasks already due, without moving the clock.
 */
internal fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
/**
 * Takes the next recorded Intent off the shadow's queue, so two calls see two different starts.
 * Declaring a non-null Intent makes Kotlin throw if nothing was started.
 */
internal fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

/** A plain screen to start others from, as their callers do (they need an Activity context). */
internal fun caller(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

/** Opens the screen that the last startActivity asked for, checking it is the expected one. */
internal inline fun <reified A : Activity> open(intent: Intent = nextStarted()): A {
    assertEquals(A::class.java.name, intent.component?.className)
    // Building from the caller's Intent keeps its extras, so the opened screen reads what its
    // start method put there.
    return Robolectric.buildActivity(A::class.java, intent).setup().get()
}

/**
 * A RecyclerView creates holders only for rows it lays out, so this scrolls to the row and idles
 * for layout before looking the holder up; the !! fails the test if the row still has none.
 */
internal fun RecyclerView.item(position: Int): View {
    scrollToPosition(position)
    idle()
    return findViewHolderForAdapterPosition(position)!!.itemView
}

internal fun TextView.text() = text.toString()

/** RunSlowManager is an object: put back its defaults so one test's settings do not leak into the next. */
internal fun resetRunManager() = RunSlowManager.run {
    stopRun()
    mode = "RUN_MODE_DURATION"
    // getDuration takes minutes, as the tests below show by dividing by 60,000, so 20 gives the
    // 20-minute default.
    targetDuration = DateUtil.getDuration(20)
    targetDistance = 3.0
    targetJoule = 150
    rate = 180
    runChange = null
}

/** The run tab, its two pages and the programme editor, target picker, rate picker and report. */
@RunWith(RobolectricTestRunner::class)
class RunScreensTest {

    @Before
    fun setUp() = resetRunManager()

    /**
     * The hook runs while the metronome tab is still showing. Clicking the view with id find then
     * switches to the run tab, and idle() runs whatever that click queued.
     */
    private fun openRunTab(onMetronomeTab: (MainActivity) -> Unit = {}): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        onMetronomeTab(main)
        main.findViewById<View>(R.id.find)!!.performClick()
        idle()
        return main
    }

    /**
     * The variable-pace button moves the pager to the second page, whose RunChangeFragment page()
     * must then find exactly once.
     */
    private fun MainActivity.openChangePage(): RunChangeFragment {
        page<MainRunFragment>().binding.modeChangeView.performClick()
        idle()
        return page()
    }

    /**
     * Looks only among the activity's fragment manager's fragments; single() fails if there is no
     * F or there are several.
     */
    private inline fun <reified F> MainActivity.page(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().single()

    /**
     * A detached RunChangeFragment used only for loadRunChanges, so the test reads what is stored
     * rather than what a live adapter shows.
     */
    private fun storedProgrammes() = RunChangeFragment().apply { loadRunChanges() }.runChangeList!!

    /**
     * Appends one character at a time so input filters and watchers see each keystroke as typing
     * would, instead of one whole replacement.
     */
    private fun Editable.type(chars: String) = chars.forEach { append(it) }

    @Test
    fun runTabSwitchesBetweenFixedGoalAndVariablePace() {
        val run = openRunTab().page<MainRunFragment>().binding
        assertTrue(run.modeFixedView.isSelected && !run.modeChangeView.isSelected)
        assertEquals(0, run.viewPager.currentItem)
        // With swiping off, the two mode buttons are the only way between the pages; each click
        // selects its own button and deselects the other.
        assertFalse(run.viewPager.isUserInputEnabled)

        run.modeChangeView.performClick()
        assertTrue(!run.modeFixedView.isSelected && run.modeChangeView.isSelected)
        assertEquals(1, run.viewPager.currentItem)
        run.modeFixedView.performClick()
        assertTrue(run.modeFixedView.isSelected && !run.modeChangeView.isSelected)
        assertEquals(0, run.viewPager.currentItem)
    }

    @Test
    fun fixedGoalScreenSetsGoalTypeValueRateAndTarget() {
        val b = openRunTab().page<RunFixedFragment>().binding
        assertFalse(b.bannerView.isVisible)
        // Opening the fixed page sets the rate to 120, replacing the 180 that resetRunManager
        // left.
        assertEquals(120, RunSlowManager.rate)
        assertEquals("设定时长", b.tvTypeName.text())
        assertEquals("00:20", b.tvTime.text())
        b.ivAddTime.performClick()
        // From 20 minutes one step is 10, by the step rule tested below, so 00:20 becomes 00:30.
        assertEquals("00:30", b.tvTime.text())

        // The arrows move round a ring of time, distance and joule. Right from time gives
        // distance, and two lefts from distance pass time and wrap round to joule.
        b.ivTypeRight.performClick()
        assertEquals("设定距离", b.tvTypeName.text())
        assertTrue(b.typeDistanceView.isVisible && !b.typeTimeView.isVisible)
        b.ivReduceDistance.performClick()
        // From the reset 3.0, one step of 1 gives 2, shown with two decimals.
        assertEquals("2.00", b.tvDistance.text())
        b.ivTypeLeft.performClick()
        b.ivTypeLeft.performClick()
        assertEquals("设定热量", b.tvTypeName.text())
        assertTrue(b.typeJouleView.isVisible && !b.typeDistanceView.isVisible)

        b.tvRateTwo.performClick()
        // The second preset stands for 180.
        assertEquals(180, RunSlowManager.rate)
        b.rateMoreView.performClick()
        val rate = open<RunRateActivity>()
        rate.binding.mRecyclerView.item(5).performClick() // 170
        rate.binding.tvConfirm.performClick()
        assertEquals(170, RunSlowManager.rate)
        // A rate taken from the longer list shows in the custom slot and clears the preset's
        // selection.
        assertTrue(b.tvRateCustom.isVisible && !b.tvRateTwo.isSelected)
        assertEquals("170", b.tvRateCustom.text())

        b.tvJoule.performClick()
        val target = open<TargetSetActivity>()
        target.binding.mRecyclerView.item(1).performClick() // 300
        target.binding.tvConfirm.performClick()
        assertTrue(target.isFinishing)
        // Confirming in the target picker also switches the goal type to joule, not just the
        // value.
        assertEquals("RUN_MODE_JOULE", RunSlowManager.mode)
        assertEquals(300, RunSlowManager.targetJoule)
        assertEquals("300", b.tvJoule.text())
    }

    @Test
    fun variablePaceProgrammesAreStoredSelectedEditedCreatedAndDeleted() {
        val main = openRunTab()
        val f = main.openChangePage()
        val rv = f.binding.mRecyclerView

        val defaults = storedProgrammes()
        assertEquals(9, defaults.size)
        assertEquals(listOf(5L, 20, 20, 20, 40, 50, 60, 40, 70), defaults.map { it.duration })
        assertEquals(defaults.map { it.duration }, defaults.map { p -> p.changeStageList.sumOf { it.rateDuraton } })
        assertEquals(listOf("新手首次接触", "大魔王版"), listOf(defaults.first().level, defaults.last().level))
        // The default durations in minutes equal the sums of their stage durations, and only the
        // first programme starts selected.
        assertEquals(listOf(true) + List(8) { false }, f.adapter!!.items.map { it.isSelected })

        rv.item(1).performClick()
        // Selection is single: choosing the second row deselects the first.
        assertEquals(listOf(false, true) + List(7) { false }, f.adapter!!.items.map { it.isSelected })

        rv.item(0).findViewById<View>(R.id.tvEdit)!!.performClick()
        open<RunChangeDetailsActivity>().binding.run {
            assertEquals("新手首次接触", inputNameView.text.toString())
            inputNameView.setText("热身")
            tvConfirm.performClick()
        }
        assertEquals("热身", f.adapter!!.items[0].level)
        // The rename reaches both the live adapter and storage.
        assertEquals("热身", storedProgrammes()[0].level)

        f.binding.createView.performClick()
        open<RunChangeDetailsActivity>().binding.run {
            inputNameView.setText("新方案")
            tvConfirm.performClick()
        }
        val created = storedProgrammes()
        assertEquals(10, created.size)
        assertEquals("新方案", created[0].level)
        // A new programme goes to the front with one default stage of rate 150 for 2 minutes.
        assertEquals(listOf(150 to 2L), created[0].changeStageList.map { it.rate to it.rateDuraton })

        rv.item(0).findViewById<View>(R.id.btnDelete)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as TipDialog
        assertEquals("是否确定删除这个模式？\n新方案", dialog.binding.dialogContent.text())
        dialog.binding.dialogConfirm.performClick()
        // Deleting the front row removes the new programme, so the renamed first default and the
        // second default lead again.
        assertEquals(listOf("热身", "等级一"), storedProgrammes().take(2).map { it.level })
        assertEquals(9, storedProgrammes().size)

        f.binding.tvStartRun.performClick()
        assertEquals("RUN_MODE_CHANGE", RunSlowManager.mode)
        assertEquals(20 * 60_000L, RunSlowManager.targetDuration)
        // What starts is the programme selected earlier, the second default at 20 minutes: the
        // mode, the duration in ms and runChange all follow it.
        assertEquals("等级一", RunSlowManager.runChange?.level)
    }

    @Test
    fun programmeEditorEditsStagesAndReturnsTheProgramme() {
        var saved: RunChangeBean? = null
        val newProgramme = RunChangeBean(2, "", arrayListOf(RunChangeDetailsBean(150, 2)), false)
        RunChangeDetailsActivity.start(caller(), newProgramme, object : RunChangeListener {
            override fun onRunChange(runChangeBean: RunChangeBean) { saved = runChangeBean }
        })
        val editor = open<RunChangeDetailsActivity>()
        val b = editor.binding
        val stages = { editor.getRunChange()!!.changeStageList.map { it.rate to it.rateDuraton } }
        assertEquals("总时长：2分钟", b.sumDurationView.text())
        // With one stage, position 1 is the add tile.
        assertTrue(b.mRecyclerView.item(1).findViewById<View>(R.id.iv_add)!!.isVisible)

        b.mRecyclerView.item(1).performClick() // the "+" tile
        // The add tile makes a stage of 180 for 2 minutes. The tile then sits at the end of the
        // stage list itself, as rate -1 and duration 0.
        assertEquals(listOf(150 to 2L, 180 to 2L, -1 to 0L), stages())
        b.mRecyclerView.item(1).performClick()
        // Selecting the new stage shows its values on the presets: the second rate and the first
        // duration.
        assertTrue(b.tvRateTwo.isSelected && b.tvDurationOne.isSelected)

        b.tvDurationThree.performClick()
        // The third duration preset sets the selected stage to 10 minutes, so the total is 2 + 10
        // = 12.
        assertEquals("总时长：12分钟", b.sumDurationView.text())
        b.durationMoreView.performClick()
        val durations = ShadowDialog.getLatestDialog() as RunDurationDialog
        // The custom-duration dialog opens with the stage's current 10 minutes.
        assertEquals("10", durations.binding.inputDurationView.text.toString())
        durations.binding.inputDurationView.setText("7")
        durations.binding.tvConfirm.performClick()
        assertEquals("7", b.tvDurationCustom.text())
        // With 7 minutes the total becomes 2 + 7 = 9.
        assertEquals("总时长：9分钟", b.sumDurationView.text())

        b.rateMoreView.performClick()
        val rates = ShadowDialog.getLatestDialog() as RunRateDialog
        rates.binding.tvRateThree.performClick()
        rates.binding.tvConfirm.performClick()
        assertTrue(b.tvRateThree.isSelected)
        b.tvRateOne.performClick()
        // A rate chosen in the dialog selects the matching preset on the editor, and the first
        // preset then sets 120 for the selected stage.
        assertEquals(listOf(150 to 2L, 120 to 7L, -1 to 0L), stages())

        b.tvConfirm.performClick()
        assertEquals("模式名称不能为空", ShadowToast.getTextOfLatestToast())
        // An empty name is refused with a toast, and the listener is not called.
        assertNull(saved)
        b.inputNameView.setText("晨跑")
        b.tvConfirm.performClick()
        assertTrue(editor.isFinishing)
        assertEquals("晨跑", saved!!.level)
        assertEquals(9L, saved!!.duration)
        assertEquals(listOf(150 to 2L, 120 to 7L), saved!!.changeStageList.map { it.rate to it.rateDuraton })
        // The returned programme's duration is the sum of its stages (2 + 7 = 9), the add tile is
        // left out, and no stage stays marked.
        assertTrue(saved!!.changeStageList.none { it.isSelected == true })
    }

    @Test
    fun countdownStopsTheMetronomeThenOpensTheRunningScreen() {
        lateinit var play: View
        val main = openRunTab {
            play = it.findViewById(R.id.imgPlay)!!
            play.performClick()
            assertTrue(play.isSelected)
        }
        val run = main.page<MainRunFragment>().binding

        main.page<RunFixedFragment>().binding.tvStartRun.performClick()
        // Starting a run stops the metronome started on the other tab.
        assertFalse(play.isSelected)
        assertTrue(run.downView.isVisible)
        idle()
        val shown = mutableListOf(run.tvDownView.text())
        repeat(3) { idle(1000); shown += run.tvDownView.text() }
        assertEquals(listOf("3", "2", "1", "GO"), shown)
        // The countdown steps once a second from 3 to GO, and nothing is started while GO shows;
        // the run screen comes a second later and the countdown view is hidden.
        assertNull(shadowOf(app).peekNextStartedActivity())
        idle(1000)
        assertEquals(RunSlowActivity::class.java.name, nextStarted().component?.className)
        assertFalse(run.downView.isVisible)

        SpUtils.put("RUN_DOWN_TIMER", false)
        main.page<RunFixedFragment>().binding.tvStartRun.performClick()
        assertFalse(run.downView.isVisible)
        // With the RUN_DOWN_TIMER setting off, the run screen opens at once and no countdown is
        // shown.
        assertEquals(RunSlowActivity::class.java.name, nextStarted().component?.className)

        SpUtils.put("RUN_DOWN_TIMER", true)   // the screen goes mid-countdown: the countdown goes with it
        val gone = Robolectric.buildActivity(MainActivity::class.java).setup()
        gone.get().findViewById<View>(R.id.find)!!.performClick()
        idle()
        gone.get().page<RunFixedFragment>().binding.tvStartRun.performClick()
        gone.pause().stop().destroy()
        idle(5_000)
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun reportUnderOneMinuteRecordsNothingAndShowsTheDayTotal() {
        val today = DateUtil.getCurrentDateLong("yyyy-MM-dd")
        SpUtils.put("LAST_RUN_TIME", today)
        SpUtils.put("LAST_RUN_DAY_DURATION", 20 * 60_000L)
        // The arguments line up with the fields checked in the report test below: steps, duration
        // in ms, joule and distance.
        RunSlowReportActivity.start(caller(), 100, 59_000, 1.0, 0.07)
        val report = open<RunSlowReportActivity>()
        assertEquals("没关系，下次再接再厉！", report.binding.tvShowView.text())
        assertTrue(report.binding.tvNoRecord.isVisible)
        assertEquals("20分0秒", report.binding.tvRunSum.text())
        // A run under one minute is not added: the stored day total stays at 20 minutes and the
        // no-record view shows.
        assertEquals(20 * 60_000L, SpUtils.getLong("LAST_RUN_DAY_DURATION"))
        report.binding.tvConfirm.performClick()
        assertTrue(report.isFinishing)

        SpUtils.put("LAST_RUN_TIME", today - DateUtil.getDuration(24 * 60))   // that total was yesterday's
        RunSlowReportActivity.start(caller(), 100, 59_000, 1.0, 0.07)
        // When the last run was on an earlier day, the stored total is not shown, so the day total
        // reads zero.
        assertEquals("0秒", open<RunSlowReportActivity>().binding.tvRunSum.text())
    }

    @Test
    fun ratePickerReturnsTheChosenRateAndOpensTheRateIntro() {
        var picked = 0
        RunSlowManager.rate = 180
        RunRateActivity.start(caller(), object : RateSelectListener {
            override fun onRateSelected(rate: Int) { picked = rate }
        })
        val picker = open<RunRateActivity>()
        val b = picker.binding
        assertEquals("步频（步/分）", b.titleView.tvToolbarTitle.text())
        // The stored rate of 180 shows as the second preset selected.
        assertTrue(b.tvRateTwo.isSelected)
        b.tvRateOne.performClick()
        assertTrue(b.tvRateOne.isSelected && !b.tvRateTwo.isSelected)
        b.mRecyclerView.item(0).performClick() // 120, no preset
        // Preset and list selections exclude each other, so only one source of the rate is shown
        // as selected.
        assertTrue(b.mRecyclerView.item(0).isSelected && !b.tvRateOne.isSelected)

        b.titleView.tvToolbarRight.performClick()
        val intro = open<RunRateDetailsActivity>()
        assertEquals("步频介绍", intro.binding.titleView.tvToolbarTitle.text())
        assertFalse(intro.binding.bannerView.isVisible)

        b.tvConfirm.performClick()
        assertEquals(120, picked)
        // Confirming hands the list choice of 120 to the listener and closes the picker.
        assertTrue(picker.isFinishing)
    }

    @Test
    fun targetStepsAreOneBelowTenAndTenFromTenNeverBelowOne() = RunSlowManager.run {
        targetJoule = 1
        // At 1 a decrease stays at 1, and the following increase gives 2.
        assertEquals(listOf(1, 2), listOf(decreaseTargetJoule(), increaseTargetJoule()))
        targetJoule = 9
        // 9 goes up to 10 and then to 20 by tens. Down from 20 is 10, and from 10 one step of 1
        // gives 9, so 10 counts as the start of the tens only when going up.
        assertEquals(listOf(10, 20, 10, 9), listOf(increaseTargetJoule(), increaseTargetJoule(), decreaseTargetJoule(), decreaseTargetJoule()))
        targetDistance = 1.0
        assertEquals(listOf(1.0, 2.0), listOf(decreaseTargetDistance(), increaseTargetDistance()))
        targetDistance = 9.0
        assertEquals(listOf(10.0, 20.0, 10.0, 9.0), listOf(increaseTargetDistance(), increaseTargetDistance(), decreaseTargetDistance(), decreaseTargetDistance()))
        targetDuration = DateUtil.getDuration(1)
        assertEquals(listOf(1L, 2L), listOf(decreaseTargetDuration(), increaseTargetDuration()).map { it / 60_000 })
        targetDuration = DateUtil.getDuration(9)
        // Distance and duration keep the same rule, duration in whole minutes.
        assertEquals(listOf(10L, 20L, 10L, 9L), listOf(increaseTargetDuration(), increaseTargetDuration(), decreaseTargetDuration(), decreaseTargetDuration()).map { it / 60_000 })
    }

    @Test
    fun targetPickerStepsThroughPresetsFiltersTypingAndRefusesOverLimit() {
        val picked = mutableListOf<Pair<String, Any>>()
        val callback = object : TargetSelectCallback {
            override fun onTargetSelected(mode: String, target: Any) { picked += mode to target }
        }
        TargetSetActivity.launcher.start(caller(), callback)
        val picker = open<TargetSetActivity>()
        val b = picker.binding
        assertEquals("00:20", b.tvTarget.text())
        b.ivAdd.performClick()
        // The default 20 minutes steps up to the next preset, 25.
        assertEquals("00:25", b.tvTarget.text()) // next preset
        b.inputTargetView.text!!.type("7")
        b.ivReduce.performClick()
        assertEquals("00:06", b.tvTarget.text()) // not a preset: minus one
        b.mRecyclerView.item(13).performClick() // 180, the last preset
        b.ivAdd.performClick()
        // Past the last preset, 180, the add button steps by one minute.
        assertEquals("03:01", b.tvTarget.text())
        b.inputTargetView.text!!.type("241")
        b.tvConfirm.performClick()
        val refused = ShadowDialog.getLatestDialog() as TipDialog
        assertTrue(refused.isShowing)
        assertEquals("设定目标时间不能超过4个小时", refused.binding.dialogContent.text())
        assertFalse(picker.isFinishing)
        // 241 minutes is one more than 4 hours (240), so confirming shows the refusal, keeps the
        // picker open and never calls the callback.
        assertTrue(picked.isEmpty())

        b.modeDistanceView.performClick()
        assertEquals("3.0", b.tvTarget.text())
        b.inputTargetView.text!!.clear()
        b.inputTargetView.text!!.type("1.234")
        // Distance input keeps at most two decimals, so the third digit typed is dropped.
        assertEquals("1.23", b.inputTargetView.text.toString())
        b.tvConfirm.performClick()
        // A distance target is reported as a Double together with its mode string.
        assertEquals(listOf("RUN_MODE_DISTANCE" to 1.23), picked)
        assertTrue(picker.isFinishing)
    }

    @Test
    fun targetPickerOpensOnTheStoredHourAndTakesWholeNumbersFromDecimals() {
        val picked = mutableListOf<Pair<String, Any>>()
        RunSlowManager.targetDuration = DateUtil.getDuration(60)
        TargetSetActivity.launcher.start(caller(), object : TargetSelectCallback {
            override fun onTargetSelected(mode: String, target: Any) { picked += mode to target }
        })
        val b = open<TargetSetActivity>().binding
        assertEquals("01:00", b.tvTarget.text())
        b.modeJouleView.performClick()
        b.inputTargetView.text!!.type("2.")
        // Joule targets are whole numbers, so a trailing decimal point shows as 2.
        assertEquals("2", b.tvTarget.text())
        b.modeDurationView.performClick()
        b.tvConfirm.performClick()
        // The duration is reported as 60, an Int of minutes, not milliseconds; the text typed in
        // joule mode does not carry over.
        assertEquals(listOf("RUN_MODE_DURATION" to 60), picked)
    }

    @Test
    fun fixedRunStartsWithTheRateAndTargetItsPageShowsAfterAVariableRun() {
        val main = openRunTab()
        val fixed = main.page<RunFixedFragment>().binding
        fixed.tvRateThree.performClick()
        fixed.ivReduceTime.performClick()
        main.openChangePage().binding.tvStartRun.performClick() // the first programme, 5 minutes
        RunSlowManager.rate = 160 // as its stages set it while running
        main.page<MainRunFragment>().binding.modeFixedView.performClick()
        fixed.tvStartRun.performClick()
        assertEquals("00:10", fixed.tvTime.text())
        // Starting from the fixed page applies its own state again: the third preset's 200 and the
        // 10 minutes left after one step down from 20. The 160 set during the variable run and
        // that run's mode and 5-minute target are overwritten.
        assertEquals(listOf<Any>("RUN_MODE_DURATION", 200, 10 * 60_000L), listOf(RunSlowManager.mode, RunSlowManager.rate, RunSlowManager.targetDuration))
    }

    @Test
    fun editorKeepsAtMostTenStagesAtLeastOneAndReordersWithTheAddTileLast() {
        val nine = ArrayList((1..9).map { RunChangeDetailsBean(120 + it, 1) })
        nine[4].isSelected = true // as a run marks the stage it is in
        RunChangeDetailsActivity.start(caller(), RunChangeBean(9, "x", nine, false), null)
        val editor = open<RunChangeDetailsActivity>()
        val rv = editor.binding.mRecyclerView
        val rates = { editor.getRunChange()!!.changeStageList.map { it.rate } }
        // Opening the editor drops the run's mark on the fifth stage and selects the first stage
        // (121) instead.
        assertEquals(listOf(121), editor.getRunChange()!!.changeStageList.filter { it.isSelected == true }.map { it.rate })

        rv.item(9).performClick() // "+" makes the tenth stage and goes away
        // The tenth stage, rate 180, fills the list, so the add tile goes away.
        assertEquals((121..129).toList() + 180, rates())
        editor.binding.deleteView.performClick() // the first stage is selected
        // Deleting the selected first stage leaves nine stages, and the add tile comes back.
        assertEquals((122..129).toList() + listOf(180, -1), rates())

        val helper = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // mCallback is private, so the drag callback is read by reflection in order to call its
        // drag steps directly.
        val drag = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val holder = { p: Int -> rv.item(p); rv.findViewHolderForAdapterPosition(p)!! }
        // The add tile returns no movement flags, so it cannot be dragged.
        assertEquals(0, drag.getMovementFlags(rv, holder(9)))
        drag.onSelectedChanged(holder(0), ItemTouchHelper.ACTION_STATE_DRAG)
        // Starting a drag vibrates for 70 ms.
        assertEquals(70L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)
        drag.onMove(rv, holder(0), holder(9)) // onto the "+" tile: stops just before it
        drag.clearView(rv, holder(8))
        // Moving stage 122 onto the add tile at position 9 places it at position 8, just before
        // the tile, which stays last.
        assertEquals((123..129).toList() + listOf(180, 122, -1), rates())

        repeat(9) { editor.binding.deleteView.performClick() }
        assertEquals(2, rates().size)
        // Nine deletes from nine stages leave one stage and the tile: the last delete is refused
        // with a toast.
        assertEquals("请至少保留一个分段", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun brokenStoredProgrammesAreSkippedAndStartNeedsASelection() {
        SpUtils.setArray(listOf("not json", RunChangeBean(3, "自定", arrayListOf(RunChangeDetailsBean(170, 3)), false)), "spRunChangeList")
        val main = openRunTab()
        val f = main.openChangePage()
        // The entry that is not valid JSON is skipped, and the valid programme still loads.
        assertEquals(listOf("自定"), f.adapter!!.items.map { it.level })

        f.binding.tvStartRun.performClick()
        assertEquals("RUN_MODE_DURATION", RunSlowManager.mode)
        // With no programme selected, starting changes nothing: the mode stays at duration and no
        // countdown appears.
        assertFalse(main.page<MainRunFragment>().binding.downView.isVisible)
    }

    @Test
    fun reportAddsTheRunToTodaysTotalAndRestartsItOnANewDay() {
        val today = DateUtil.getCurrentDateLong("yyyy-MM-dd")
        SpUtils.put("LAST_RUN_TIME", today - DateUtil.getDuration(24 * 60))
        SpUtils.put("LAST_RUN_DAY_DURATION", 20 * 60_000L)
        RunSlowReportActivity.start(caller(), 2700, 15 * 60_000L, 150.456, 2.1)
        open<RunSlowReportActivity>().binding.run {
            assertEquals("你做的很好了！休息一下吧", tvShowView.text())
            // The joule value is rounded to two decimals (150.456 to 150.46), and distance shows
            // two decimals (2.1 to 2.10).
            assertEquals(listOf("15分0秒", "15分0秒", "150.46", "2700", "2.10"),
                listOf(tvRunSum, tvRunDuration, tvJoule, tvStep, tvDistance).map { it.text() })
        }
        // The earlier day's total of 20 minutes is dropped: the day total restarts at this run's
        // 15 minutes, and the last run time becomes today.
        assertEquals(today, SpUtils.getLong("LAST_RUN_TIME"))

        RunSlowReportActivity.start(caller(), 900, 5 * 60_000L, 50.0, 0.7)
        assertEquals("20分0秒", open<RunSlowReportActivity>().binding.tvRunSum.text())
        // A second run on the same day adds on: 15 + 5 = 20 minutes, both shown and stored.
        assertEquals(20 * 60_000L, SpUtils.getLong("LAST_RUN_DAY_DURATION"))
    }
}
