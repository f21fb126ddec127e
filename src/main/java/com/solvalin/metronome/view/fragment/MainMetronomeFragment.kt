/*
 * Runs the main metronome screen: it connects button taps, the rotary tempo dial and dialog
 * callbacks to the shared MetronomeEngine and BeatSoundPlayer objects, and keeps the tempo text,
 * beat cells and play button in step with them. The playing flag is the central state: callers set
 * it, then updateCountdown starts, resumes or stops an optional countdown, and refreshPlayState
 * either re-applies the tempo or stops the engine. Settings are restored from a stored
 * SoundAudioInfo in initListener and written back whenever refreshPlayState runs with playing set.
 * A Timer-driven ramp raises the tempo in steps, and while rampRunning is true, manual tempo
 * changes are ignored. An Mp3Recorder writes timestamped files and passes finished recordings to a
 * save dialog.
 */
package com.solvalin.metronome.view.fragment

import android.Manifest
import android.view.View
import android.view.View.GONE
import android.view.View.OnClickListener
import androidx.lifecycle.lifecycleScope
import com.czt.mp3recorder.Mp3Recorder
import com.czt.mp3recorder.Mp3RecorderUtil
import com.solvalin.metronome.R
import com.solvalin.metronome.base.BaseFragment
import com.solvalin.metronome.bean.SoundAudioInfo
import com.solvalin.metronome.databinding.FragmentMainMetronomeBinding
import listener.AudioInfoListener
import listener.BeatChangeListener
import listener.ConfirmListener
import listener.VoiceSettingListener
import com.solvalin.metronome.manager.AdPolicy
import com.solvalin.metronome.manager.BeatSoundPlayer
import com.solvalin.metronome.manager.CountdownController
import com.solvalin.metronome.manager.MetronomeEngine
import com.solvalin.metronome.manager.SoundPlayer
import com.solvalin.metronome.manager.SoundRepository
import config.AudioNameCatalog
import com.solvalin.metronome.utils.ConvertUtil
import com.solvalin.metronome.utils.DateUtil
import com.solvalin.metronome.utils.PermissionUtil
import com.solvalin.metronome.utils.SpUtils
import com.solvalin.metronome.utils.ToastUtil
import com.solvalin.metronome.utils.UMengTools
import com.solvalin.metronome.utils.ViewClickUtils
import com.solvalin.metronome.view.widget.FullScreenView
import com.solvalin.metronome.view.widget.RotateControlView
import com.solvalin.metronome.view.widget.SyllableView
import app.dialog.AdjustTimbreDialog
import app.dialog.CommentDialog
import app.dialog.FileSaveDialog
import app.dialog.SelectBeatDialog
import app.dialog.SelectTimbreDialog
import app.dialog.SelectTimbreDialog2
import app.dialog.SettingDialog
import app.dialog.TipDialog
import kotlinx.coroutines.launch
import java.io.File
import java.util.Timer
import java.util.TimerTask

class MainMetronomeFragment : BaseFragment<FragmentMainMetronomeBinding>(), OnClickListener,
    AudioInfoListener {
    /**
     * Optional timed-session countdown. updateCountdown replaces it unless it is stopped with the
     * same duration. It is reset by the close button, on a sound or meter change, on lock and on
     * destroy.
     */
    private var countdownTimer: CountdownController? = null
    /**
     * Built on first use, so requireContext runs only after the fragment is attached. A confirm is
     * handled by LockConfirmListener.
     */
    private val lockDialog: TipDialog by lazy {
        TipDialog(requireContext()).setTitleAndContent(
            "提示",
            "锁屏模式下无法停止，长按可解锁，是否开启锁屏模式？"
        ).setDialogListener(LockConfirmListener())
    }
    /**
     * The dialog gets this fragment as its listener; the AudioInfoListener callback this fragment
     * implements is onAudioInfoChanged.
     */
    private val roleDialog: SelectTimbreDialog by lazy {
        SelectTimbreDialog(
            requireContext()
        ).setTimbreListener(this)

    }

    private val timbreDialog: SelectTimbreDialog2 by lazy {
        SelectTimbreDialog2(requireContext()).setSelectTimbreListener(this)
    }
    private val settingDialog: SettingDialog by lazy {
        SettingDialog(requireContext()).setStartListener(
            SettingChangeListener()
        )
    }

    /**
     * Fragment-side play state. The engine follows it only after refreshPlayState runs.
     */
    private var playing = false

    private var audioInfo: SoundAudioInfo? = null
    private var recorder: Mp3Recorder? = null
    private var recording = false //是否正在录音
    /**
     * Whole seconds of the current recording. onStart resets it and onRecording updates it.
     */
    private var recordedSeconds = 0
    private var timer: Timer? = null
    /**
     * True from startRegularTimer until the ramp reaches tempoEnd, playback stops or a sound
     * change arrives. While it is true, the dial and the plus and minus buttons leave the tempo
     * alone.
     */
    private var rampRunning = false
    /**
     * Kept so that repeated taps after the free starts run out do not stack a second dialog while
     * one is showing.
     */
    private var commentDialog: CommentDialog? = null
    /**
     * One view per beat of the bar, in order, so a list index matches MetronomeEngine.currentBeat.
     */
    private val syllables = ArrayList<SyllableView>()
    /**
     * Every button shares this fragment as its click handler, and onClick dispatches on the view
     * id.
     */
    override fun initData() {
        binding.imgPlay.setOnClickListener(this)
        binding.selectBeat.setOnClickListener(this)
        binding.selectTimbre.setOnClickListener(this)
        binding.ivBpmReduce.setOnClickListener(this)
        binding.ivBpmAdd.setOnClickListener(this)
        binding.ivMenuSave.setOnClickListener(this)
        binding.ivMenuRecord.setOnClickListener(this)
        binding.ivMenuLock.setOnClickListener(this)
        binding.ivMenuRole.setOnClickListener(this)
        binding.ivMenuVoice.setOnClickListener(this)
        binding.ivMenuSetting.setOnClickListener(this)
        binding.countdownCloseView.setOnClickListener(this)

    }

    override fun initView() {
        binding.rotateView.addClashView(binding.scrollView)
        binding.rotateView.setOnTempChangeListener(object : RotateControlView.OnTempChangeListener {
            override fun change(progress: Int) {
                if (rampRunning) {
                    return
                }
                // While the dial is being dragged, only the engine value and the text change.
                // Playback is re-applied once, in touchUp, instead of on every step.
                MetronomeEngine.bpm = progress
                binding.tvBpm.text = "${MetronomeEngine.bpm}"
            }

            override fun touchUp() {
                if (rampRunning) {
                    return
                }
                if (playing) {
                    refreshPlayState()
                }
            }


        })

        binding.fullScreentView.setOnOpenLockInterface(object : FullScreenView.onOpenLockInterface {
            // Hides the overlay that LockConfirmListener shows and puts back the play icon.
            override fun onOpenLock() {
                binding.imgPlay.setImageResource(R.drawable.ic_play)
                binding.fullScreentView.visibility = GONE
            }

        })
    }

    /**
     * Order matters here: the stored settings must be in the engine before buildBars and the dial
     * read them, and the sound pool must exist before loadSound.
     */
    override fun initListener() {
        Mp3RecorderUtil.init(requireContext(), true)
        recorder = Mp3Recorder()
        // Reads the record that saveAudioInfo writes under the same key.
        audioInfo = SpUtils.mmkv?.decodeParcelable("spSoundAudioInfo", SoundAudioInfo::class.java)

        // On a first run only the sound name is chosen (the first catalog entry), and the engine
        // keeps its own defaults.
        if (audioInfo == null) { // 检查是否存在数据
            audioInfo = SoundAudioInfo()
            audioInfo!!.audioName = AudioNameCatalog.audioNames[0]
        } else {
            // Field mapping: childTone to beatsPerBar, maxTone to noteValue, volume1 to volume,
            // beatItems to beatPattern. saveAudioInfo writes the same mapping back.
            MetronomeEngine.beatsPerBar = audioInfo!!.childTone
            MetronomeEngine.noteValue = audioInfo!!.maxTone
            MetronomeEngine.bpm = audioInfo!!.bpm
            MetronomeEngine.volume = audioInfo!!.volume1
            MetronomeEngine.beatPattern = audioInfo!!.beatItems
        }

        // A pattern can be missing on a first run or in a stored record without beatItems. A fresh
        // accent pattern is then built for beatsPerBar.
        if (MetronomeEngine.beatPattern == null) {
            MetronomeEngine.beatPattern = MetronomeEngine.buildAccentPattern()
        }
        buildBars(MetronomeEngine.beatPattern!!)
        binding.tvBpm.text = MetronomeEngine.bpm.toString()
        binding.tvSelectBeat.text = "${MetronomeEngine.beatsPerBar}/${MetronomeEngine.noteValue}"


        // Limits the dial to 15..400, the same range that the plus and minus buttons clamp to.
        binding.rotateView.setMaxAndMinValue(minTempo, maxTempo, MetronomeEngine.bpm)
        binding.rotateView.setValue(MetronomeEngine.bpm)
        binding.tvTimbre.text = audioInfo?.audioName

        BeatSoundPlayer.initSoundPool()
        BeatSoundPlayer.loadSound(requireContext(), audioInfo!!.audioName)


        // Each engine tick moves the highlight to the cell at MetronomeEngine.currentBeat.
        MetronomeEngine.setToneListener(object : MetronomeEngine.ToneListener {
            override fun onTick() {
                updateSyllableSelection()
            }
        })


    }

    /**
     * Pushes the engine tempo to the dial and the text. While playing, it also re-applies the
     * tempo through refreshPlayState, which saves the settings.
     */
    private fun refreshBpm() {
        binding.rotateView.setValue(MetronomeEngine.bpm)
        binding.tvBpm.text = MetronomeEngine.bpm.toString()
        if (playing) {
            refreshPlayState()
        }
    }


    /**
     * These are set in the constructor, so they are ready before initListener reads them, even
     * though they are declared lower down.
     */
    private val minTempo = 15
    private val maxTempo = 400
    /**
     * One ramp step. run executes on the Timer's thread, so the tempo is changed there and the
     * view work is posted to the main thread.
     */
    internal inner class RegularBeatTask(
        private val addBPM: Int,
        private val tempoEnd: Int
    ) : TimerTask() {

        override fun run() {
            // Example: tempoStart 60, addBPM 5, tempoEnd 80 gives 65, 70, 75 and 80. At 80 the
            // check below ends the ramp after the fourth step.
            MetronomeEngine.bpm += addBPM
            requireActivity().runOnUiThread {
                refreshBpm()
                // The check follows refreshBpm, so the final tempo is applied before the timer is
                // cancelled.
                if (MetronomeEngine.bpm >= tempoEnd) {
                    rampRunning = false
                    timer?.cancel()
                }
            }


        }
    }

    /**
     * 按每小节拍数创建节拍视图
     *
     * @param pattern 每拍的强弱等级
     */
    private fun buildBars(pattern: IntArray) {
        // Both lists are cleared first, so a rebuild replaces the cells instead of appending to
        // them.
        syllables.clear()
        binding.llBars.removeAllViews()
        // Stores the pattern in the engine, so the engine plays what the cells show. pattern needs
        // at least beatsPerBar entries, because pattern[i] is read for each cell.
        MetronomeEngine.beatPattern = pattern

        val screenWidth = resources.displayMetrics.widthPixels
        // Each cell is nominally 70dp. Example at 3px per dp with 8 beats: 8 * 210 = 1680px, which
        // is wider than a 1080px screen, so realityWidth becomes 1080 / dip2px(12), about 1080 /
        // 36 = 30.
        val beatsWidth =
            MetronomeEngine.beatsPerBar * ConvertUtil.dip2px(requireContext(), 70f)

        for (i in 0 until MetronomeEngine.beatsPerBar) {
            val syllableView = SyllableView(requireContext())
            if (beatsWidth > screenWidth) {
                syllableView.realityWidth = screenWidth / ConvertUtil.dip2px(
                    requireContext(),
                    (MetronomeEngine.beatsPerBar * 1.5f)
                )
            }

            // Sound indices 17 and 18 get tone 1. Other sounds get 3 when more than two sound ids
            // are loaded, otherwise 2.
            if (BeatSoundPlayer.soundIndex == 18 || BeatSoundPlayer.soundIndex == 17) {
                syllableView.setTone(1)
            } else {
                syllableView.setTone(if (BeatSoundPlayer.soundIds.size > 2) 3 else 2)
            }
            // Each listener captures its own index i, so a tap updates the matching slot of the
            // pattern.
            syllableView.addOnLevelClickListener { onSyllableClick(syllableView, i, it) }
            syllableView.level = pattern[i]
            syllableView
                .setPadding(
                    ConvertUtil.dip2px(requireContext(), 5f),
                    0,
                    ConvertUtil.dip2px(requireContext(), 5f),
                    0
                )
            syllables.add(syllableView)
            binding.llBars.addView(syllableView)
        }
        updateSyllableSelection()
    }

    /**
     * Cycles the tapped cell through its levels 0 to max - 1. With max 3, level 1 goes to 2, and
     * level 2 goes to 3, which wraps to 0. The new level is written into the engine pattern in
     * place, so it is heard without a rebuild and kept by the next save.
     */
    private fun onSyllableClick(
        syllableView: SyllableView,
        position: Int,
        v: View
    ) {
        syllableView.beatLevel += 1
        if (syllableView.beatLevel == syllableView.max) {
            syllableView.beatLevel = 0
        }
        // A null pattern counts as size 0, so nothing is written. A position past the end is
        // skipped the same way.
        if (MetronomeEngine.beatPattern?.size ?: 0 > position) {
            MetronomeEngine.beatPattern!![position] = syllableView.beatLevel
            syllableView.level = syllableView.beatLevel
        }

    }

    private fun toggleRecording() {
        // The flag is flipped first. onMaxDurationReached relies on it to end a recording only
        // when one is running.
        recording = !recording
        if (recording) {
            UMengTools.singleMobClick(requireContext(), "jiepai-luyin")
            binding.ivMenuRecord.background = resources.getDrawable(R.mipmap.ic_recording)
            // The output file and callbacks must be set before recorder.start.
            startRecording()
            recorder?.start()

        } else {
            binding.ivMenuRecord.background = resources.getDrawable(R.mipmap.ic_start_record)
            recorder?.stop(3)
        }
    }

    /**
     * Creates the record directory when it is missing and names each file by the current
     * millisecond time, so every recording gets a new file.
     */
    private fun startRecording() {
        val path = SoundRepository.recordDir
        val dirFile = File(path)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        val recordFilePath = path + "/" + System.currentTimeMillis() + ".mp3"
        recorder?.setOutputFile(recordFilePath)!!.setMaxDuration(60)
            .setCallback(object : Mp3Recorder.Callback {
                // Set by onStop, so an onRecording update posted afterwards cannot rewrite the
                // cleared label.
                private var stopped = false

                override fun onStart() {
                    recordedSeconds = 0
                }

                override fun onRecording(time: Double, volume: Double) {
                    requireActivity().runOnUiThread {
                        if (stopped) return@runOnUiThread
                        // time arrives in milliseconds. recordedSeconds keeps whole seconds so onStop can
                        // reject recordings under one second.
                        recordedSeconds = (time / 1000).toInt()
                        binding.tvRecord.text =
                            "录音中：" + DateUtil.getStringFromLong(time.toLong())
                    }
                }

                // Posted to the main thread. A recording shorter than one whole second only shows
                // a toast; a longer one opens FileSaveDialog in mode 2 with the file path.
                override fun onStop(time: Int) {
                    requireActivity().runOnUiThread {
                        stopped = true
                        binding.tvRecord.text = ""
                        if (recordedSeconds < 1) {
                            ToastUtil.showToast(
                                requireContext(),
                                "录音时间太短"
                            )
                        } else {

                            binding.ivMenuRecord.background =
                                resources.getDrawable(R.mipmap.ic_start_record)
                            FileSaveDialog(requireContext(), 2, recordFilePath).show()
                        }
                    }
                }

                override fun onPause() {}

                override fun onResume() {}

                override fun onReset() {}

                // The recorder has stopped itself at the maximum; this ends the recording as a
                // stop tap would.
                override fun onMaxDurationReached() {
                    requireActivity().runOnUiThread { if (recording) toggleRecording() }
                }
            })
    }

    /**
     * Reads playing, so callers must set the flag first. When playing, it saves the settings,
     * stops SoundPlayer and re-applies the current tempo. When not playing, it ends any running
     * tempo ramp and then calls MetronomeEngine.stop().
     */
    private fun refreshPlayState() {
        // The button's selected state mirrors playing in both branches.
        binding.imgPlay.isSelected = playing
        if (playing) {
            saveAudioInfo()
            UMengTools.singleMobClick(requireContext(), "jiepai-bofang")
            SoundPlayer.stop()
            MetronomeEngine.updateInterval()
        } else {
            if (rampRunning) {
                timer?.cancel()
                rampRunning = false
            }
            MetronomeEngine.stop()
        }
    }

    /**
     * Only runs when audioInfo is set, and stores it under the key that initListener reads.
     */
    private fun saveAudioInfo() {
        audioInfo?.apply {
            saveType = 1
            childTone = MetronomeEngine.beatsPerBar
            maxTone = MetronomeEngine.noteValue
            bpm = MetronomeEngine.bpm
            volume1 = MetronomeEngine.volume
            beatItems = MetronomeEngine.beatPattern
            SpUtils.put("spSoundAudioInfo", this)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgPlay -> {
                ViewClickUtils.onDelayClick(binding.imgPlay, 200)
                // 检查免费次数
                if (isTrialExpired()) return
                playing = !playing
                // The countdown is updated before refreshPlayState, so a new or resumed countdown
                // matches the state being applied.
                updateCountdown()
                refreshPlayState()
            }

            R.id.selectBeat -> {
                ViewClickUtils.onDelayClick(binding.selectBeat, 500)
                SelectBeatDialog(
                    requireContext(),
                    MetronomeEngine.beatsPerBar,
                    MetronomeEngine.noteValue
                )
                    .setBeatListener(object : BeatChangeListener {
                        override fun onBeatChanged(childTone: Int, quarterValue: Int) {
                            MetronomeEngine.beatsPerBar = childTone
                            MetronomeEngine.noteValue = quarterValue
                            // A new meter drops the old accents: the pattern is rebuilt for the
                            // new beatsPerBar before the cells and the engine are refreshed.
                            buildBars(MetronomeEngine.buildAccentPattern())
                            binding.tvSelectBeat.text =
                                "${MetronomeEngine.beatsPerBar}/${MetronomeEngine.noteValue}"
                            refreshPlayState()
                        }

                    }).show()
            }

            R.id.selectTimbre -> {
                ViewClickUtils.onDelayClick(binding.selectTimbre, 500)
                UMengTools.singleMobClick(requireContext(), "jiepai-xuanze")
                timbreDialog.show()
            }

            R.id.ivBpmReduce -> {
                if (rampRunning) {
                    return
                }
                // Steps one beat per minute and clamps at the floor. For example, 15 drops to 14,
                // then is set back to 15.
                MetronomeEngine.bpm--
                if (MetronomeEngine.bpm <= minTempo) {
                    MetronomeEngine.bpm = minTempo
                }
                refreshBpm()

            }

            R.id.ivBpmAdd -> {
                if (rampRunning) {
                    return
                }
                // Same clamp at the top: 400 rises to 401, then is set back to 400.
                MetronomeEngine.bpm++
                if (MetronomeEngine.bpm >= maxTempo) {
                    MetronomeEngine.bpm = maxTempo
                }
                refreshBpm()
            }

            R.id.ivMenuSave -> {
                ViewClickUtils.onDelayClick(binding.ivMenuSave, 500)
                // A separate SoundAudioInfo holds the current settings for saving, so the stored
                // audioInfo is left as it is. FileSaveDialog gets mode 3 here.
                val beatToSave = SoundAudioInfo().apply {
                    audioName = audioInfo?.audioName
                    childTone = MetronomeEngine.beatsPerBar
                    maxTone = MetronomeEngine.noteValue
                    bpm = MetronomeEngine.bpm
                    volume1 = MetronomeEngine.volume
                    beatItems = MetronomeEngine.beatPattern
                }
                UMengTools.singleMobClick(requireContext(), "jiepai-baocun")
                FileSaveDialog(requireContext(), 3, beatToSave)
                    .show()
            }

            R.id.ivMenuRecord -> {
                ViewClickUtils.onDelayClick(binding.ivMenuRecord, 500)
                // Recording is toggled only when the callback reports that both permissions are
                // granted.
                PermissionUtil.permissionApplyTip(
                    requireActivity(),
                    listOf(
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO
                    ),
                    object : PermissionUtil.PermissionCallback {
                        override fun callback(isOpen: Boolean) {
                            if (isOpen) {
                                toggleRecording()
                            }
                        }
                    })
            }

            R.id.ivMenuLock -> {
                ViewClickUtils.onDelayClick(binding.ivMenuLock, 500)
                lockDialog.show()
            }

            R.id.ivMenuRole -> {
                ViewClickUtils.onDelayClick(binding.ivMenuRole, 500)
                roleDialog.show()
            }

            R.id.ivMenuVoice -> {
                ViewClickUtils.onDelayClick(binding.ivMenuVoice, 500)
                val voiceSettingListener =
                    object : VoiceSettingListener {
                        override fun onVoiceSettingChanged(
                            vol: Int,
                            volumeTypeA: Int?,
                            volumeTypeB: Int?,
                            volumeTypeC: Int?,
                            isPlay: Boolean
                        ) {

                            // Sounds 12 to 16 have three separate volumes. The dialog sends
                            // 0..100, which is scaled to 0..1; 75 becomes 0.75. For these sounds
                            // the three values must be non-null.
                            if (BeatSoundPlayer.soundIndex in 12 until 17) {
                                MetronomeEngine.volumeA = volumeTypeA!! / (100f)
                                MetronomeEngine.volumeB = volumeTypeB!! / (100f)
                                MetronomeEngine.volumeC = volumeTypeC!! / (100f)
                            }

                            if (MetronomeEngine.volume != vol / 100f) {
                                MetronomeEngine.volume = vol / 100f
                            }
                            // The dialog can start or stop playback. The same steps as the play
                            // button follow, but without the free-start check.
                            if (playing != isPlay) { // 播放状态改变
                                playing = isPlay
                                updateCountdown()
                                refreshPlayState()
                            }
                        }
                    }

                AdjustTimbreDialog(
                    requireContext(),
                    BeatSoundPlayer.soundIndex,
                    MetronomeEngine.volume,
                    MetronomeEngine.volumeA,
                    MetronomeEngine.volumeB,
                    MetronomeEngine.volumeC,
                    playing
                ).setVolumeChangeListener(voiceSettingListener)
                    .show()

            }

            R.id.ivMenuSetting -> {
                ViewClickUtils.onDelayClick(binding.ivMenuSetting, 500)
                settingDialog.show()
            }

            R.id.countdownCloseView -> {
                // Closing hides the panel and resets the countdown, so it neither fires onFinish
                // nor resumes on the next play.
                binding.countdownView.visibility = GONE
                countdownTimer?.reset()
            }
        }
    }


    /**
     * On play, a countdown runs only when the stored spIsRegular flag is true and
     * spRegularDuration is non-zero. On stop, the countdown is stopped, so its remaining time can
     * be resumed.
     */
    private fun updateCountdown() {
        if (playing) {
            val isRegular = SpUtils.getBoolean("spIsRegular", false)
            val regularTime = SpUtils.getLong("spRegularDuration")

            if (regularTime == 0L || !isRegular) return

            binding.countdownView.visibility = View.VISIBLE
            // A stopped countdown with an unchanged duration resumes. Anything else gets a fresh
            // timer: no timer yet, one still running, or a changed duration. Example: a 5-minute
            // session stopped with 3 minutes left resumes at 3 minutes, but switching to 10
            // minutes starts over at 10.
            if (countdownTimer?.isStopped != true || countdownTimer?.duration != regularTime) {
                binding.countdownTitle.text = "倒计时:${DateUtil.getStringFromLong(regularTime)}"
                val countdown = RegularCountdownTimer(regularTime)
                countdownTimer = countdown
                countdown.continueCountdown()
            } else {
                countdownTimer?.resume()
            }

        } else {
            countdownTimer?.stop()
        }
    }


    /**
     * For a non-VIP user, each start of playback uses one free start. A tap that stops playback
     * uses none. The count is read from spKeyGoodComment and falls back to spKeyFreeCount, default
     * 3. Example: 3 is stored as 2, then 1, then 0. The fourth start finds 0, shows the comment
     * dialog and returns true.
     */
    private fun isTrialExpired(): Boolean {
        if (!AdPolicy.instance.isVip && !playing) {
            var freeCount = SpUtils.getInt("spKeyGoodComment", SpUtils.getInt("spKeyFreeCount", 3))
            if (freeCount <= 0) {
                if (commentDialog == null || !commentDialog!!.isShowing) {
                    commentDialog = CommentDialog(requireActivity()).apply { show() }
                }
                return true
            } else {
                freeCount--
                SpUtils.put("spKeyGoodComment", freeCount)
            }
        }
        return false
    }

    /**
     * Highlights only the cell at currentBeat. If currentBeat is outside the list, no cell is
     * highlighted.
     */
    private fun updateSyllableSelection() {
        for ((index, syllableView) in syllables.withIndex()) {
            syllableView.isSelected = index == MetronomeEngine.currentBeat
        }
    }


    /**
     * Calls the engine the same way as the stop path, then drops the countdown, ends any tempo
     * ramp and stops a recording in progress without calling back into this fragment.
     */
    override fun onDestroy() {
        MetronomeEngine.stop()
        countdownTimer?.reset()
        timer?.cancel()
        recorder?.setCallback(null)?.stop(3)
        super.onDestroy()
    }

    override fun onAudioInfoChanged(audioInfo: SoundAudioInfo) {
        // Any change first ends a tempo ramp and clears the countdown, so neither runs on under
        // the new settings.
        resetPlayback()
        when (audioInfo.type) {
            0 -> {//类型0音色切换
                // Type 0 switches the sound. The new sound is loaded before buildBars, which picks
                // each cell's tone from the loaded sound.
                this.audioInfo = audioInfo
                setPlayingState(audioInfo.isPlaying)
                binding.tvTimbre.text = audioInfo.audioName
                BeatSoundPlayer.loadSound(requireContext(), audioInfo.audioName)
                buildBars(MetronomeEngine.buildAccentPattern())
                refreshPlayState()
            }

            1 -> {//拍号节拍改变
                // Type 1 takes the meter and tempo from the new record but keeps the sound name
                // currently in use.
                val currentName = this.audioInfo?.audioName
                this.audioInfo = audioInfo
                this.audioInfo!!.audioName = currentName
                setPlayingState(audioInfo.isPlaying)
                // The engine and views are updated only when the record says it is playing.
                // Otherwise the record is only stored, and refreshPlayState stops the engine.
                if (audioInfo.isPlaying) {
                    MetronomeEngine.beatsPerBar = audioInfo.childTone
                    MetronomeEngine.noteValue = audioInfo.maxTone
                    binding.tvSelectBeat.text =
                        "${MetronomeEngine.beatsPerBar}/${MetronomeEngine.noteValue}"
                    MetronomeEngine.bpm = audioInfo.bpm
                    buildBars(MetronomeEngine.buildAccentPattern())
                    binding.rotateView.setValue(MetronomeEngine.bpm)
                    binding.tvBpm.text = "${MetronomeEngine.bpm}"
                }
                refreshPlayState()
            }

            2 -> {//停止播放
                // Type 2 only stops playback.
                setPlayingState(false)
                refreshPlayState()
            }

            3 -> {//节拍进行切换
                // Type 3 restores a full saved beat: meter, tempo, sound and the accent pattern
                // from beatItems. The pattern needs at least childTone entries.
                this.audioInfo = audioInfo
                setPlayingState(audioInfo.isPlaying)
                if (audioInfo.isPlaying) {
                    MetronomeEngine.beatsPerBar = this.audioInfo!!.childTone
                    MetronomeEngine.noteValue = this.audioInfo!!.maxTone
                    binding.tvSelectBeat.text =
                        "${MetronomeEngine.beatsPerBar}/${MetronomeEngine.noteValue}"
                    MetronomeEngine.bpm = this.audioInfo!!.bpm
                    binding.tvTimbre.text = this.audioInfo!!.audioName
                    BeatSoundPlayer.loadSound(requireContext(), this.audioInfo!!.audioName)
                    buildBars(this.audioInfo!!.beatItems)
                    binding.rotateView.setValue(MetronomeEngine.bpm)
                    binding.tvBpm.text = "${MetronomeEngine.bpm}"
                }
                refreshPlayState()
            }
        }

    }

    /**
     * Leaves playing unchanged; callers set it afterwards.
     */
    private fun resetPlayback() {
        if (rampRunning) {
            timer?.cancel()
            rampRunning = false
        }

        binding.countdownView.visibility = GONE
        countdownTimer?.reset()
    }

    /**
     * 停止播放
     */
    fun stopPlaying() {
        playing = false
        updateCountdown()
        refreshPlayState()
    }


    // 辅助方法
    private fun setPlayingState(playing: Boolean) {
        this.playing = playing
    }


    /**
     * 对话框确认监听器
     */
    inner class LockConfirmListener : ConfirmListener {
        /**
         * Locking starts playback if it was stopped and clears the countdown, so a locked session
         * is not ended by onFinish. The overlay then covers the screen until FullScreenView
         * reports an unlock.
         */
        override fun onConfirm() {
            binding.countdownView.visibility = GONE
            countdownTimer?.reset()
            if (!playing) {
                setPlayingState(true)
                refreshPlayState()
            }
            binding.imgPlay.setImageResource(R.mipmap.ic_locked)
            binding.fullScreentView.visibility = View.VISIBLE
        }

        override fun onCancel() {

        }
    }


    /**
     * 定时器监听
     */
    inner class SettingChangeListener : SettingDialog.OnStartListener {

        /**
         * Receives the ramp settings from SettingDialog.
         */
        override fun onStart(intervalMillis: Long, addBPM: Int, tempoStart: Int, tempoEnd: Int) {
            startRegularTimer(intervalMillis, addBPM, tempoStart, tempoEnd)
        }
    }


    /**
     * 启动定时器播放节拍
     */
    private fun startRegularTimer(
        intervalMillis: Long,
        addBPM: Int,
        tempoStart: Int,
        tempoEnd: Int
    ) {
        // Order matters: playing and rampRunning must be set before refreshBpm, which only
        // re-applies the tempo while playing is true. The first step lands after intervalMillis ms,
        // then every intervalMillis ms.
        MetronomeEngine.stop()
        MetronomeEngine.bpm = tempoStart
        playing = true
        rampRunning = true
        refreshBpm()

        // The old timer is cancelled and replaced, because a cancelled java.util.Timer cannot
        // schedule new tasks.
        timer?.cancel()
        timer = Timer()
        timer!!.schedule(
            RegularBeatTask(addBPM, tempoEnd),
            intervalMillis,
            intervalMillis
        )
    }

    /**
     * Ticks every 1000 ms. Each callback is launched on lifecycleScope, so view updates run on the
     * main thread and stop when the fragment is destroyed.
     */
    inner class RegularCountdownTimer(duration: Long) :
        CountdownController(duration, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            lifecycleScope.launch {
                // The label shows one second more than remains. For example, 59400 ms left is
                // formatted as 60400.
                binding.countdownTitle.text =
                    "倒计时:${DateUtil.getStringFromLong(millisUntilFinished + 1000)}"

                // If the timed setting is switched off during playback, the countdown is hidden
                // and reset while the metronome keeps playing.
                if (!SpUtils.getBoolean("spIsRegular", false) && playing) {
                    binding.countdownView.visibility = View.INVISIBLE
                    countdownTimer?.reset()
                }
            }
        }

        /**
         * When time runs out, playback stops through the usual refreshPlayState path, but only if
         * it is still running.
         */
        override fun onFinish() {
            lifecycleScope.launch {
                if (playing) {
                    binding.countdownView.visibility = View.INVISIBLE
                    setPlayingState(false)
                    refreshPlayState()
                }
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments; its state comes from storage in initListener.
         */
        fun newInstance() = MainMetronomeFragment()
    }
}
