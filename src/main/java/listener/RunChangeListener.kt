package listener

import com.solvalin.metronome.bean.RunChangeBean

/**
 * RunChangeDetailsActivity saved the edited or new programme.
 */
interface RunChangeListener {
    fun onRunChange(runChangeBean: RunChangeBean)
}
