/*
 * Gives the daily reward-video count, read from shared preferences on every call, with nothing
 * cached.
 */
package ad

import com.solvalin.metronome.utils.DateUtil
import com.solvalin.metronome.utils.SpUtils

object AdConfig {

    /**
     * The number of reward videos watched today: "spKeyVideoDayCount" when "spKeyVideoLastTime" is
     * today's date (yyyy-MM-dd in ms), otherwise 0. CommentDialog offers a video while the free
     * video count is above it.
     */
    fun getVideoCountLimit(): Int {
        val today = DateUtil.getCurrentDateLong("yyyy-MM-dd")
        // Nothing is written here, so an earlier day's count stays stored and is simply ignored.
        return if (SpUtils.getLong("spKeyVideoLastTime", 0L) == today) {
            SpUtils.getInt("spKeyVideoDayCount", 0)
        } else {
            0
        }
    }
}
