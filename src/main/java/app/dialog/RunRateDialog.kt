/*
 * Shows a bottom dialog for picking a rate, either from three preset buttons (150, 180, 200) or
 * from a four-column grid of values taken from AudioNameCatalog.getRates(). Every way of choosing
 * a rate writes selectedRate and then syncs the grid's highlighted value and the preset buttons'
 * selected states. The chosen rate reaches DurationSelectListener only when confirm is pressed.
 * showWithRate preloads a rate before showing.
 */
package app.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.solvalin.metronome.adapter.TargetAdapter
import com.solvalin.metronome.databinding.DialogRunRateBinding
import base.BaseBindingDialog
import base.BaseBindingDialog.DialogPosition
import config.AudioNameCatalog
import callback.DurationSelectListener

/**
 * listener may be null, in which case confirm only closes the dialog.
 */
class RunRateDialog(
    context: Context,
    private val listener: DurationSelectListener?
) : BaseBindingDialog<DialogRunRateBinding>(context, DialogPosition.BOTTOM) {

    /**
     * Stays 0 until a rate is chosen, so confirming without a choice reports 0.
     */
    private var selectedRate: Int = 0
    private var adapter: TargetAdapter? = null

    init {
        setGravity(Gravity.BOTTOM)

        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.tvConfirm.setOnClickListener { onConfirmClick(it) }
        binding.tvRateOne.setOnClickListener { onRateOneClick(it) }
        binding.tvRateTwo.setOnClickListener { onRateTwoClick(it) }
        binding.tvRateThree.setOnClickListener { onRateThreeClick(it) }

        // Four columns, so getRates() fills the rows four items at a time.
        binding.mRecyclerView.layoutManager = GridLayoutManager(context, 4)
        adapter = TargetAdapter().apply {
            // The grid items are cast to Int as the rate. The selection is then pushed back into
            // the adapter and the preset buttons, so a grid pick clears or sets the matching
            // preset highlight.
            setOnItemClickListener { _, _, position ->
                selectedRate = adapter?.getItem(position) as Int
                adapter?.setSelectedValue(selectedRate)
                adapter?.notifyDataSetChanged()
                updateRateSelection()
            }
        }
        binding.mRecyclerView.adapter = adapter
        adapter?.submitList(AudioNameCatalog.getRates())
    }

    private fun onCloseClick(v: View) {
        closeDialog()
    }

    /**
     * Only confirm reports the rate. Close discards the selection.
     */
    private fun onConfirmClick(v: View) {
        listener?.onDurationSelected(selectedRate)
        closeDialog()
    }

    /**
     * The presets follow the same steps as a grid click, so the grid also highlights the value
     * whenever getRates() contains it.
     */
    private fun onRateOneClick(v: View) {
        selectedRate = 150
        adapter?.setSelectedValue(selectedRate)
        adapter?.notifyDataSetChanged()
        updateRateSelection()
    }

    private fun onRateTwoClick(v: View) {
        selectedRate = 180
        adapter?.setSelectedValue(selectedRate)
        adapter?.notifyDataSetChanged()
        updateRateSelection()
    }

    private fun onRateThreeClick(v: View) {
        selectedRate = 200
        adapter?.setSelectedValue(selectedRate)
        adapter?.notifyDataSetChanged()
        updateRateSelection()
    }

    /**
     * At most one preset is marked, and only on an exact match. For example, a grid pick of 160
     * clears all three buttons while the grid still shows 160.
     */
    private fun updateRateSelection() {
        when (selectedRate) {
            150 -> {
                binding.tvRateOne.setSelected(true)
                binding.tvRateTwo.setSelected(false)
                binding.tvRateThree.setSelected(false)
            }

            180 -> {
                binding.tvRateOne.setSelected(false)
                binding.tvRateTwo.setSelected(true)
                binding.tvRateThree.setSelected(false)
            }

            200 -> {
                binding.tvRateOne.setSelected(false)
                binding.tvRateTwo.setSelected(false)
                binding.tvRateThree.setSelected(true)
            }

            else -> {
                binding.tvRateOne.setSelected(false)
                binding.tvRateTwo.setSelected(false)
                binding.tvRateThree.setSelected(false)
            }
        }
    }

    /**
     * The state is applied before show(), so the dialog opens with the given rate already
     * highlighted in both the grid and the presets.
     */
    fun showWithRate(rate: Int) {
        selectedRate = rate
        adapter?.setSelectedValue(selectedRate)
        adapter?.notifyDataSetChanged()
        updateRateSelection()
        show()
    }
}
