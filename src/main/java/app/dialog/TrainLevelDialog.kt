/*
 * Non-cancelable dialog that offers three level choices. All three views share the caller's click
 * listener, which must tell them apart by the clicked view, and nothing here dismisses the dialog
 * on a tap.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.solvalin.metronome.databinding.DialogTrainLevelBinding
import base.BaseBindingDialog

class TrainLevelDialog(context: Context, private val clickListener: View.OnClickListener) :
    BaseBindingDialog<DialogTrainLevelBinding>(context, BaseBindingDialog.DialogPosition.TOP) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps do not close it.
        setCancelable(false)
        binding.tvEasily.setOnClickListener(clickListener)
        binding.tvComplex.setOnClickListener(clickListener)
        binding.tvDifficulty.setOnClickListener(clickListener)
    }
}
