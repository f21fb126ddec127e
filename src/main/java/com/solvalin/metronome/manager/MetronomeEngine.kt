/*
 * Drives metronome playback from a BeatScheduler callback that fires eight times per beat, picking
 * which sound ids and volumes BeatSoundPlayer plays at each sub-beat phase. Callers set bpm and
 * noteValue, then call updateInterval to push the derived period to the scheduler, and stop
 * cancels it. On every tick the callback reads the shared fields beatPattern and the volumes, plus
 * BeatSoundPlayer's soundIds and soundIndex, so changes take effect at the next tick. After the
 * last phase of each beat it moves currentBeat on, wrapping at beatsPerBar, and notifies the
 * registered ToneListener.
 */
package com.solvalin.metronome.manager

import android.annotation.SuppressLint

@SuppressLint("HandlerLeak")
object MetronomeEngine {

    /**
     * Sub-beat phase within the current beat. It starts at 0, so the very first beat gets one
     * extra callback before phase 1, and after that it cycles from 1 through 8.
     */
    private var tickPhase = 0
    /**
     * volumeA, volumeB and volumeC are the volumes of the extra sounds played on phase 4, on
     * phases 2 and 6, and on phases 3 and 5.
     */
    var volumeA: Float = 0f
    var volumeB: Float = 0f
    var volumeC: Float = 0f
    var bpm = 60
    var volume: Float = 1.0f
    var beatsPerBar = 4                    // 每小节拍数量
    var noteValue = 4                      // 音符时值（4分音符/8分音符）

    var currentBeat = 0                    // 当前节拍序号
        private set

    /**
     * Holds one sound id per beat. Its size comes from beatsPerBar only at initialization, and the
     * bounds checks in the callback skip any beat beyond its size.
     */
    var beatPattern: IntArray? = IntArray(beatsPerBar) // 重音模式
    private var callback: ToneListener? = null

    private val timer = BeatScheduler {
        // With two or fewer loaded sounds, only the pattern's sound for the beat is played.
        if (BeatSoundPlayer.soundIds.size<=2){
            if (tickPhase == 1 && currentBeat < (beatPattern?.size ?: 0) && currentBeat>=0) {
                BeatSoundPlayer.playSound(beatPattern!![currentBeat], volume)
            }
        }else{
            when (BeatSoundPlayer.soundIndex) {
                // For these two sound sets, the beat number itself is used as the sound id.
                17, 18 -> {
                    if (tickPhase == 1) BeatSoundPlayer.playSound(currentBeat, volume)
                }
                else -> {
                    if (tickPhase == 1 && currentBeat < (beatPattern?.size ?: 0) && currentBeat>=0) {
                        BeatSoundPlayer.playSound(beatPattern!![currentBeat], volume)
                    }

                    // Sound sets 12 to 16 add extra sounds on phases 2 to 6 within each beat, and
                    // each set uses its own sound ids.
                    when (BeatSoundPlayer.soundIndex) {
                        12 -> {
                            if (tickPhase == 4) BeatSoundPlayer.playSound(9, volumeA)
                            if (tickPhase == 2 || tickPhase == 6) BeatSoundPlayer.playSound(11, volumeB)
                            if (tickPhase == 3 || tickPhase == 5) BeatSoundPlayer.playSound(10, volumeC)
                        }
                        13 -> {
                            if (tickPhase == 4) BeatSoundPlayer.playSound(3, volumeA)
                            if (tickPhase == 2 || tickPhase == 6) BeatSoundPlayer.playSound(10, volumeB)
                            if (tickPhase == 3 || tickPhase == 5) BeatSoundPlayer.playSound(10, volumeC)
                        }
                        14 -> {
                            if (tickPhase == 4) BeatSoundPlayer.playSound(4, volumeA)
                            if (tickPhase == 2 || tickPhase == 6) BeatSoundPlayer.playSound(0, volumeB)
                            if (tickPhase == 3 || tickPhase == 5) BeatSoundPlayer.playSound(0, volumeC)
                        }
                        15 -> {
                            if (tickPhase == 4) BeatSoundPlayer.playSound(3, volumeA)
                            if (tickPhase == 2 || tickPhase == 6) BeatSoundPlayer.playSound(15, volumeB)
                            if (tickPhase == 3 || tickPhase == 5) BeatSoundPlayer.playSound(15, volumeC)
                        }
                        16 -> {
                            if (tickPhase == 4) BeatSoundPlayer.playSound(2, volumeA)
                            if (tickPhase == 2 || tickPhase == 6) BeatSoundPlayer.playSound(2, volumeB)
                            if (tickPhase == 3 || tickPhase == 5) BeatSoundPlayer.playSound(2, volumeC)
                        }
                    }
                }
            }
        }
        // 每个节拍分8次回调，tickPhase为1时是节拍开始
        if (tickPhase < 8) tickPhase++ else {
            //currentBeat为当前第几拍，beatsPerBar每小节拍数量
            if (currentBeat < beatsPerBar - 1) currentBeat++ else currentBeat = 0
            // onTick fires after currentBeat has advanced, so the listener sees the beat that will
            // sound at phase 1 of the next callback.
            callback?.onTick()
            // Resetting to 1 rather than 0 keeps every beat after the first at exactly eight
            // callbacks.
            tickPhase = 1
        }
    }

    /**
     * The interval in ms is one eighth of a beat, scaled by noteValue/4. For example, bpm 60 with
     * noteValue 4 gives 125, and bpm 120 with noteValue 8 gives 31 after truncation. Call it after
     * changing bpm or noteValue.
     */
    fun updateInterval() {
        // 计算基础间隔（ms）
        val interval =
            (60.0 / bpm * 1000 / 8 / (noteValue / 4.0)).toInt()
        // 实时更新定时器间隔
        timer.setInterval(interval)
    }

    /**
     * 重音模式：每小节第一拍为0，其余拍为1
     */
    fun buildAccentPattern(): IntArray {
        // Returns a new array and leaves beatPattern unchanged; beatsPerBar 4 gives [0, 1, 1, 1].
        return IntArray(beatsPerBar) { idx -> if(idx==0)0 else 1 }
    }

    fun stop() {
        // currentBeat and tickPhase are not reset here.
        timer.cancel()
    }

    fun setToneListener(currentToneCallBack: ToneListener) {
        // Only one listener is kept, and a later call replaces the earlier one.
        this.callback = currentToneCallBack
    }

    interface ToneListener {
        fun onTick()
    }

}
