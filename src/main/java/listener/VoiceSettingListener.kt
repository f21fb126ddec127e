package listener

/**
 * Volumes (0..100) and play state from AdjustTimbreDialog: vol is the main volume, the three types the
 * sub-beat volumes.
 */
interface VoiceSettingListener {
    fun onVoiceSettingChanged(vol: Int, volumeTypeA: Int?, volumeTypeB: Int?, volumeTypeC: Int?, isPlay: Boolean)
}
