/*
 * Runs a timed workout as a singleton. startRun stores the listener, zeroes elapsedTime and
 * changeIndex, then calls resumeRun, which launches two Default-dispatcher loops that run while
 * running is true. One loop plays a beat every 60000 / rate ms, taking rate from the current stage
 * in change mode. The other loop runs once per second: it derives steps, distance and energy from
 * rate and elapsedTime, and posts them to the listener on Main for the selected mode. When that
 * mode's target is passed, stopRun cancels both jobs and onFinish is sent; stopJobs keeps
 * elapsedTime, so a later resumeRun continues the count.
 */
package com.solvalin.metronome.manager

import callback.RunListener
import com.solvalin.metronome.bean.RunChangeBean
import com.solvalin.metronome.utils.ConvertUtil
import com.solvalin.metronome.utils.DateUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object RunSlowManager {

    private var progressJob: Job? = null
    private var rateJob: Job? = null
    /**
     * Milliseconds of run time, advanced by 1000 after each progress tick; only startRun resets
     * it.
     */
    var elapsedTime: Long = 0
    /**
     * Index into runChange.changeStageList; it is allowed to pass the list size, which is how
     * change mode detects its end.
     */
    var changeIndex = 0
    var running = false
        private set
    var listener: RunListener? = null
        private set

    // 跑步参数（可外部设置）
    var mode = "RUN_MODE_DURATION"
    var targetDuration: Long = DateUtil.getDuration(20)
    var targetDistance: Double = 3.0
    var targetJoule: Int = 150
    /**
     * Beats per minute; sets the beat interval and the step estimate, and is overwritten from
     * stage rates in change mode.
     */
    var rate = 180
    var runChange: RunChangeBean? = null
    val strideLength = 0.7

    fun startRun(listener: RunListener) {
        this.listener = listener
        // Reset here rather than in resumeRun, so resuming after stopJobs keeps earlier progress.
        this.elapsedTime = 0
        this.changeIndex = 0
        resumeRun()
    }

    fun stopRun() {
        running = false
        progressJob?.cancel()
        progressJob = null
        rateJob?.cancel()
        rateJob = null
    }

    fun stopJobs() {
        running = false
        progressJob?.cancel()
        rateJob?.cancel()
        progressJob = null
        rateJob = null
    }

    fun increaseTargetDistance(): Double {
        // Steps by 10 from 10 upward and by 1 below it, e.g. 9 → 10 → 20.
        targetDistance += if (targetDistance >= 10) 10 else 1
        return targetDistance
    }

    fun increaseTargetDuration(): Long {
        targetDuration += if (targetDuration >= DateUtil.getDuration(10)) {
            DateUtil.getDuration(10)
        } else {
            DateUtil.getDuration(1)
        }
        return targetDuration
    }

    fun increaseTargetJoule(): Int {
        targetJoule += if (targetJoule >= 10) 10 else 1
        return targetJoule
    }

    fun decreaseTargetDistance(): Double {
        // Mirrors the increase steps but never drops below 1: 20 → 10 → 9, and 1 stays 1.
        if (targetDistance > 10) {
            targetDistance -= 10
        } else if (targetDistance > 1) {
            targetDistance -= 1
        }
        return targetDistance
    }

    fun decreaseTargetDuration(): Long {
        // Same rule as decreaseTargetDistance, with getDuration(10) and getDuration(1) as steps; a
        // value at or below getDuration(1) is left unchanged.
        if (targetDuration > DateUtil.getDuration(10)) {
            targetDuration -= DateUtil.getDuration(10)
        } else if (targetDuration > DateUtil.getDuration(1)) {
            targetDuration -= DateUtil.getDuration(1)
        }
        return targetDuration
    }

    fun decreaseTargetJoule(): Int {
        if (targetJoule > 10) {
            targetJoule -= 10
        } else if (targetJoule > 1) {
            targetJoule -= 1
        }
        return targetJoule
    }

    fun resumeRun() {
        running = true
        // Beat loop: plays one tick per step at the current rate
        rateJob = CoroutineScope(Dispatchers.Default).launch {
            while (running) {
                BeatSoundPlayer.playSound(0, 1f)
                // Once changeIndex reaches the stage count, the last stage's rate stays in effect.
                if (mode == "RUN_MODE_CHANGE" && changeIndex < (runChange?.changeStageList?.size ?: 0)) {
                    val rateBean = runChange?.changeStageList?.get(changeIndex) ?: return@launch
                    rate = rateBean.rate
                }
                // At rate 180 the interval is 60000 / 180 = 333 ms, using integer division.
                delay(60000L / rate)
            }
        }

        // Progress loop: reports the run state once per second
        progressJob = CoroutineScope(Dispatchers.Default).launch {
            while (running) {
                // Current rate times whole elapsed seconds, so a rate change rescales the whole
                // count: rate 180 at 20000 ms gives 3.0 × 20 = 60 steps and distance 60 × 0.7 =
                // 42.0.
                val stepCount = (rate / 60.0 * (elapsedTime / 1000)).toInt()
                val distance = ConvertUtil.oneDecimal(stepCount * strideLength)
                val joule = estimateEnergy(distance)

                when (mode) {
                    "RUN_MODE_DURATION" -> {
                        // Finishes on the first tick where elapsedTime exceeds targetDuration; at
                        // exact equality left is 0 and progress is still reported.
                        val left = targetDuration - elapsedTime
                        val ratio = elapsedTime.toDouble() / targetDuration * 100
                        CoroutineScope(Dispatchers.Main).launch {
                            if (left >= 0) listener?.onDurationProgress(stepCount, left, ratio.toFloat(), distance, joule)
                            else {
                                stopRun()
                                listener?.onFinish(stepCount, targetDuration, joule, distance / 1000)
                            }
                        }
                    }

                    "RUN_MODE_DISTANCE" -> {
                        // distance / 1000 puts distance in targetDistance's unit before
                        // subtracting.
                        val left = ConvertUtil.TwoDecimal(targetDistance - distance / 1000)
                        val ratio = (1 - left / targetDistance) * 100
                        CoroutineScope(Dispatchers.Main).launch {
                            if (left >= 0) listener?.onDistanceProgress(stepCount, left, ratio.toFloat(), joule, elapsedTime)
                            else {
                                stopRun()
                                listener?.onFinish(stepCount, elapsedTime, joule, targetDistance)
                            }
                        }
                    }

                    "RUN_MODE_JOULE" -> {
                        val left = ConvertUtil.TwoDecimal(targetJoule - joule)
                        val ratio = (joule / targetJoule) * 100
                        CoroutineScope(Dispatchers.Main).launch {
                            if (left >= 0) listener?.onJouleProgress(stepCount, left, ratio.toFloat(), distance, elapsedTime)
                            else {
                                stopRun()
                                listener?.onFinish(stepCount, elapsedTime, joule, distance / 1000)
                            }
                        }
                    }

                    "RUN_MODE_CHANGE" -> {
                        // Cumulative end of stage changeIndex: each stage up to and including it
                        // adds rateDuraton × 60000 ms. With stages of 2 and 3, the index moves to
                        // 1 at 120000 ms and to 2 at 300000 ms.
                        var totalChangeDuration: Long = 0
                        runChange?.changeStageList?.let { list ->
                            totalChangeDuration = list.filterIndexed { i, _ -> i <= changeIndex }
                                .sumOf { it.rateDuraton * 60 * 1000L }
                        }
                        if (elapsedTime >= totalChangeDuration) changeIndex++
                        val progress = elapsedTime.toFloat() / targetDuration * 100
                        CoroutineScope(Dispatchers.Main).launch {
                            // Ends one tick after changeIndex reaches the stage count: with two
                            // stages, index 2 is still reported at 300000 ms, then at 301000 ms it
                            // becomes 3 and onFinish follows. With no runChange the bound is 0, so
                            // the first tick ends the run.
                            if (changeIndex > (runChange?.changeStageList?.size ?: 0)) {
                                stopRun()
                                listener?.onFinish(stepCount, targetDuration, joule, distance / 1000)
                            } else {
                                listener?.onChangeProgress(stepCount, progress, changeIndex, distance, elapsedTime, joule)
                            }
                        }
                    }
                }
                // Reporting before the delay means the first callback carries elapsedTime 0.
                delay(1000)
                elapsedTime += 1000
            }
        }
    }

    fun estimateEnergy(distance: Double): Double {
        // Linear in distance / 1000: a distance of 1000 gives 60 × 1.036 = 62.16 before
        // oneDecimal.
        return ConvertUtil.oneDecimal(60 * distance / 1000 * 1.036)
    }
}
