/*
 * Adapter whose Boolean items are ignored. Only selectedPosition decides which single row's view
 * is marked selected, and every other row is cleared.
 */
package com.solvalin.metronome.base

import extension.getBinding
import com.solvalin.metronome.databinding.ItemTrainElectricSpeedBinding

class TrainElectricSpeedAdapter :
    BaseBindingQuickAdapter<Boolean, ItemTrainElectricSpeedBinding>() {
    /**
     * -1 matches no position, because positions start at 0, so no row is selected at first.
     */
    private var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinding every row clears the previously selected row as well as marking the new one.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: Boolean?
    ) {

        val speedView =
            holder.itemView.getBinding(ItemTrainElectricSpeedBinding::class.java).view
        if (selectedPosition == position)
            speedView.isSelected = true
        else
            speedView.isSelected = false
    }
}
