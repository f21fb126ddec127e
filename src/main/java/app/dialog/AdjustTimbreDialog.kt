/*
 * Shows a bottom-sheet dialog for adjusting four sound volumes, a play/pause state and the device
 * music volume. The four 0–100 seek bars and the play toggle are reported to a
 * VoiceSettingListener as soon as they change. The system bar writes straight to AudioManager's
 * music stream. onCreate loads the initial values first and attaches the listeners last, so
 * loading does not fire any callbacks. The plus/minus buttons only move a seek bar by one, and
 * that bar's own listener does the reporting.
 */
package app.dialog

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import com.solvalin.metronome.databinding.DialogAdjustTimbreBinding
import base.BaseBindingDialog
import base.BaseBindingDialog.DialogPosition
import listener.VoiceSettingListener

/**
 * initVolume1..4 are fractions that are scaled by 100 into seek bar progress. soundType only
 * decides whether clVolumeOther is shown. playing sets the starting selected state of playView.
 */
class AdjustTimbreDialog(
    context: Context,
    private val soundType: Int,
    private val initVolume1: Float,
    private val initVolume2: Float,
    private val initVolume3: Float,
    private val initVolume4: Float,
    private val playing: Boolean
) : BaseBindingDialog<DialogAdjustTimbreBinding>(context, DialogPosition.BOTTOM) {

    /**
     * Optional listener: every call goes through ?., so without a listener the volume bars and
     * play toggle change only the UI.
     */
    private var volumeChangeListener: VoiceSettingListener? = null
    /**
     * Stays null until onCreate assigns it, and the system bar callback skips the write while it
     * is null.
     */
    var audioManager: AudioManager? = null

    /**
     * Returns this for chaining. Each callback reads the field when the event happens, so setting
     * the listener after show still takes effect for later changes.
     */
    fun setVolumeChangeListener(listener: VoiceSettingListener): AdjustTimbreDialog {
        this.volumeChangeListener = listener
        return this
    }

    /**
     * Each volume listener sends a full snapshot: the moved bar's new progress, the other three
     * bars' current progress and the play state. The receiver therefore always gets all five
     * values, not a delta. fromUser is ignored, so the ±1 buttons report exactly like a drag.
     */
    private fun setupSeekBarListeners() {
        binding.sbVolume1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                volumeChangeListener?.onVoiceSettingChanged(
                    progress,
                    binding.sbVolume2.progress,
                    binding.sbVolume3.progress,
                    binding.sbVolume4.progress,
                    binding.playView.isSelected
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.sbVolume2.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                volumeChangeListener?.onVoiceSettingChanged(
                    binding.sbVolume1.progress,
                    progress,
                    binding.sbVolume3.progress,
                    binding.sbVolume4.progress,
                    binding.playView.isSelected
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.sbVolume3.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                volumeChangeListener?.onVoiceSettingChanged(
                    binding.sbVolume1.progress,
                    binding.sbVolume2.progress,
                    progress,
                    binding.sbVolume4.progress,
                    binding.playView.isSelected
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.sbVolume4.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                volumeChangeListener?.onVoiceSettingChanged(
                    binding.sbVolume1.progress,
                    binding.sbVolume2.progress,
                    binding.sbVolume3.progress,
                    progress,
                    binding.playView.isSelected
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // The progress is used directly as the STREAM_MUSIC volume index, and FLAG_PLAY_SOUND asks
        // the system to play its feedback sound. This bar is never reported to
        // volumeChangeListener.
        binding.sbVolumeSys.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                audioManager?.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    progress,
                    AudioManager.FLAG_PLAY_SOUND
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setGravity(Gravity.BOTTOM)

        // The max is fixed at 100 before progress is set, so the ×100 scaling below maps 0.0–1.0
        // onto the full bar.
        binding.sbVolume1.max = 100
        binding.sbVolume2.max = 100
        binding.sbVolume3.max = 100
        binding.sbVolume4.max = 100

        // toInt truncates, so 0.5f gives 50 and 0.999f gives 99. SeekBar clamps values outside
        // 0..max, so 1.5f shows as 100.
        binding.sbVolume1.progress = (initVolume1 * 100).toInt()
        binding.sbVolume2.progress = (initVolume2 * 100).toInt()
        binding.sbVolume3.progress = (initVolume3 * 100).toInt()
        binding.sbVolume4.progress = (initVolume4 * 100).toInt()

        // This is set before the click listener exists, so it restores the state without reporting
        // a change.
        binding.playView.isSelected = playing

        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager?.let { am ->
            val maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            val currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC)
            // The system bar's range follows the device. For example, with a max of 15 and a
            // current value of 7, the thumb sits at 7 of 15 and each step is one volume index.
            binding.sbVolumeSys.max = maxVolume
            binding.sbVolumeSys.progress = currentVolume
            // Sound types 12 through 16 inclusive reveal the extra section. Any other type leaves
            // it at the layout's own visibility.
            if (soundType in 12..16) {
                binding.clVolumeOther.visibility = View.VISIBLE
            }
        }

        // The listeners are attached only after all the initial values above, so the progress and
        // play assignments do not trigger onVoiceSettingChanged or setStreamVolume.
        bindClickListeners()
        setupSeekBarListeners()
    }

    private fun bindClickListeners() {
        binding.playView.setOnClickListener { togglePlay(it) }
        binding.volumeReduce.setOnClickListener { reduceVolume1(it) }
        binding.volumeAdd.setOnClickListener { addVolume1(it) }
        binding.volumeReduce2.setOnClickListener { reduceVolume2(it) }
        binding.volumeAdd2.setOnClickListener { addVolume2(it) }
        binding.volumeReduce3.setOnClickListener { reduceVolume3(it) }
        binding.volumeAdd3.setOnClickListener { addVolume3(it) }
        binding.volumeReduce4.setOnClickListener { reduceVolume4(it) }
        binding.volumeAdd4.setOnClickListener { addVolume4(it) }
        binding.volumeSumReduce.setOnClickListener { reduceSystemVolume(it) }
        binding.volumeSumAdd.setOnClickListener { addSystemVolume(it) }

        binding.dialogCheck.setOnClickListener { confirm(it) }
        binding.dialogClose.setOnClickListener { close(it) }
    }

    /**
     * Flips the selected state first, so the snapshot sent afterwards carries the new play state
     * together with the unchanged volumes.
     */
    private fun togglePlay(v: View) {
        binding.playView.isSelected = !binding.playView.isSelected
        volumeChangeListener?.onVoiceSettingChanged(
            binding.sbVolume1.progress,
            binding.sbVolume2.progress,
            binding.sbVolume3.progress,
            binding.sbVolume4.progress,
            binding.playView.isSelected
        )
    }

    /**
     * Each button moves its bar by one. SeekBar clamps progress to 0..max, so pressing minus at 0
     * or plus at 100 leaves the bar at that bound.
     */
    private fun reduceVolume1(v: View) {
        binding.sbVolume1.progress -= 1
    }

    private fun addVolume1(v: View) {
        binding.sbVolume1.progress += 1
    }

    private fun reduceVolume2(v: View) {
        binding.sbVolume2.progress -= 1
    }

    private fun addVolume2(v: View) {
        binding.sbVolume2.progress += 1
    }

    private fun reduceVolume3(v: View) {
        binding.sbVolume3.progress -= 1
    }

    private fun addVolume3(v: View) {
        binding.sbVolume3.progress += 1
    }

    private fun reduceVolume4(v: View) {
        binding.sbVolume4.progress -= 1
    }

    private fun addVolume4(v: View) {
        binding.sbVolume4.progress += 1
    }

    /**
     * Steps the device volume by one index. The change reaches AudioManager through sbVolumeSys's
     * listener, not directly from here.
     */
    private fun reduceSystemVolume(v: View) {
        binding.sbVolumeSys.progress -= 1
    }

    private fun addSystemVolume(v: View) {
        binding.sbVolumeSys.progress += 1
    }

    /**
     * Every change is applied while the dialog is open, so confirm has nothing left to save and,
     * like close, only dismisses.
     */
    private fun confirm(v: View) {
        dismiss()
    }

    private fun close(v: View) {
        dismiss()
    }


}
