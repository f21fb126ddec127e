/*
 * Binds stage items with their duration, their rate and a highlight taken from the item's nullable
 * isSelected, where null means not selected. Every item is drawn the same way, with no special
 * rate value.
 */
package com.solvalin.metronome.adapter

import com.solvalin.metronome.base.BaseBindingQuickAdapter
import com.solvalin.metronome.bean.RunChangeDetailsBean
import com.solvalin.metronome.databinding.ItemRunChangeStageBinding
import extension.getBinding

class RunChangeStageAdapter : BaseBindingQuickAdapter<RunChangeDetailsBean, ItemRunChangeStageBinding>() {

    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: RunChangeDetailsBean?
    ) {
        val binding = holder.itemView.getBinding(ItemRunChangeStageBinding::class.java)
        with(binding) {
            tvRunDuration.text = item!!.rateDuraton.toString()
            tvRunRate.text = item.rate.toString()
            root.isSelected = item.isSelected ?: false
        }


    }
}
