// Stand-in for the ad service's banner ads (no ad SDK is part of this app): no banner is shown; the
// banner container stays empty and hidden.
package ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup

class BannerAdHelper {

    fun loadBanner(activity: Activity, container: ViewGroup) {
        // Children are removed before hiding, so nothing from an earlier load stays in the
        // container.
        container.removeAllViews()
        container.visibility = View.GONE
    }

    /**
     * Has nothing to release, since loadBanner keeps no reference.
     */
    fun destroy() {
    }
}
