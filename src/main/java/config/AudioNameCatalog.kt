package config

/**
 * Fixed lists behind the pickers. audioNames is in BeatSoundPlayer's sound order: its index is
 * BeatSoundPlayer.soundIndex, and index 0 is the default sound.
 */
object AudioNameCatalog {

    val audioNames: List<String> = listOf(
        "经典", "木块", "柔和", "马林巴", "木琴", "鼓", "踩镲", "贝斯", "正弦波", "方波", "三角波", "合成器",
        "节奏1", "节奏2", "节奏3", "节奏4", "节奏5",
        "英文报数", "英文报数2",
        "对撞", "脉冲", "脉冲2", "锯齿波", "架子鼓", "机械单音", "复古"
    )

    /**
     * Beats per bar.
     */
    val syllableData: List<String> = (1..12).map { it.toString() }

    /**
     * Note values. 7 is here because the sample song "Money-Pink Floyd" sets maxTone 7.
     */
    val noteData: List<String> = listOf("1", "2", "4", "7", "8", "16")

    private val durations: List<Int> = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 15, 20, 25, 30)

    private val rates: List<Int> = (120..240 step 10).toList()

    /**
     * Run stage durations in minutes.
     */
    fun getDurations(): List<Int> = durations

    /**
     * Step rates in steps per minute.
     */
    fun getRates(): List<Int> = rates

    fun getRateList(): List<Int> = rates
}
