/*
 * Binds each row with its level text and its duration. The highlight comes from the item's own
 * isSelected flag, so selection lives in the data, not in the adapter.
 */
package com.solvalin.metronome.adapter

import com.solvalin.metronome.base.BaseBindingQuickAdapter
import com.solvalin.metronome.bean.RunChangeBean
import com.solvalin.metronome.databinding.ItemRunChangeBinding
import extension.getBinding

class RunChangeAdapter : BaseBindingQuickAdapter<RunChangeBean, ItemRunChangeBinding>() {

    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: RunChangeBean?
    ) {
        val binding = holder.itemView.getBinding(ItemRunChangeBinding::class.java)
        with(binding) {
            // A null item throws here at the !!.
            tvLevel.text = item!!.level
            tvDuration.text = item.duration.toString()
            root.isSelected = item.isSelected
        }
    }
}
