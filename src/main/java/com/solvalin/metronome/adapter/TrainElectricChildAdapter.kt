/*
 * Binds each cell's selected state to its Boolean item, so true cells take the selected look; a
 * null item throws at the !!.
 */
package com.solvalin.metronome.adapter

import com.solvalin.metronome.base.BaseBindingQuickAdapter
import com.solvalin.metronome.databinding.ItemTrainElectricChildBinding
import extension.getBinding

class TrainElectricChildAdapter :
    BaseBindingQuickAdapter<Boolean, ItemTrainElectricChildBinding>() {

    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: Boolean?
    ) {

        val binding = holder.itemView.getBinding(ItemTrainElectricChildBinding::class.java)

        binding.view.isSelected = item!!
    }
}
