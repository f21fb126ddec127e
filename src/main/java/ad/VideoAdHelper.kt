// Stand-in for the ad service's rewarded video (no ad SDK is part of this app): no video plays and
// the answer is always "no reward".
package ad

import android.app.Activity
import android.content.Context

object VideoAdHelper {

    interface VideoRewardListener {
        /**
         * flag says whether a reward was earned; videoCount may be null.
         */
        fun onReward(flag: Boolean, msg: String?, videoCount: Int?)
    }

    fun showRewardAd(context: Context, activity: Activity, listener: VideoRewardListener) {
        // Answers synchronously, before showRewardAd returns, with flag false and no count.
        listener.onReward(false, "no ad", null)
    }
}
