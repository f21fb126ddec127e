// Stand-in for the ad service's splash ad (no ad SDK is part of this app): no ad is shown and the
// splash ad closes at once, so the splash goes straight on to its short countdown.
package ad

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner

object SplashAdLoader {

    /**
     * Receives the end of the splash ad; message and code describe why it closed.
     */
    interface SplashAdListener {
        fun onAdClosed(message: String?, code: Int?)
    }

    fun loadAd(activity: Activity, owner: LifecycleOwner, container: ViewGroup, listener: SplashAdListener) {
        // Runs synchronously, before loadAd returns, so the caller's onAdClosed code executes
        // inside its own loadAd call.
        listener.onAdClosed("no splash ad", 0)
    }
}
