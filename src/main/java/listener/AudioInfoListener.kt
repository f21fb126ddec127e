package listener

import com.solvalin.metronome.bean.SoundAudioInfo

/**
 * A sound, sample song, saved beat or recording was picked in SelectTimbreDialog or SelectTimbreDialog2.
 */
interface AudioInfoListener {
    fun onAudioInfoChanged(audioInfo: SoundAudioInfo)
}
