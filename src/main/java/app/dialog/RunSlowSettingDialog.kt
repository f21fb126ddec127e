/*
 * Bottom sheet with two toggles that are saved through SpUtils under RUN_DOWN_TIMER and
 * RUN_SCREEN_LIGHT, both on by default.
 */
package app.dialog

import android.content.Context
import com.solvalin.metronome.databinding.DialogRunslowSettingBinding
import com.solvalin.metronome.utils.SpUtils
import base.BaseBindingDialog

class RunSlowSettingDialog(context: Context) :
    BaseBindingDialog<DialogRunslowSettingBinding>(context, BaseBindingDialog.DialogPosition.BOTTOM) {

    /**
     * Both flags are read again on every show, so the views match the stored values each time the
     * dialog opens.
     */
    override fun show() {
        binding.downView.isSelected = SpUtils.getBoolean("RUN_DOWN_TIMER", true)
        binding.lightView.isSelected = SpUtils.getBoolean("RUN_SCREEN_LIGHT", true)
        super.show()
    }

    init {
        setHeightPercent(80)
        binding.ivClose.setOnClickListener {
            dismissDialog()
        }
        // Each tap flips the view's selected state and writes the new value at once; there is no
        // separate save step.
        binding.downView.setOnClickListener {
            binding.downView.isSelected = !binding.downView.isSelected
            SpUtils.put("RUN_DOWN_TIMER", binding.downView.isSelected)
        }
        binding.lightView.setOnClickListener {
            binding.lightView.isSelected = !binding.lightView.isSelected
            SpUtils.put("RUN_SCREEN_LIGHT", binding.lightView.isSelected)
        }
    }
}
