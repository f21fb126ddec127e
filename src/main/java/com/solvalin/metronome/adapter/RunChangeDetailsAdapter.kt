/*
 * Binds stage rows where an item with rate -1 is an add cell that shows only the add icon. Every
 * other item shows its rate and duration.
 */
package com.solvalin.metronome.adapter

import android.view.View
import com.solvalin.metronome.base.BaseBindingQuickAdapter
import com.solvalin.metronome.bean.RunChangeDetailsBean
import com.solvalin.metronome.databinding.ItemRunChangeDetailsBinding
import extension.getBinding

class RunChangeDetailsAdapter :
    BaseBindingQuickAdapter<RunChangeDetailsBean, ItemRunChangeDetailsBinding>() {

    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: RunChangeDetailsBean?
    ) {
        val binding = holder.itemView.getBinding(ItemRunChangeDetailsBinding::class.java)

        with(binding) {

            // Both branches set the visibility of every view, because a recycled row may last have
            // shown the other kind.
            if (item!!.rate == -1) {
                ivAdd.visibility = View.VISIBLE
                tvRunRate.visibility = View.GONE
                tvRunRateTitle.visibility = View.GONE
                tvRunDuration.visibility = View.GONE
                tvRunDurationUnit.visibility = View.GONE
                // The add cell is never highlighted, whatever its isSelected holds.
                root.isSelected = false
            } else {
                ivAdd.visibility = View.GONE
                tvRunRate.visibility = View.VISIBLE
                tvRunRateTitle.visibility = View.VISIBLE
                tvRunDuration.visibility = View.VISIBLE
                tvRunDurationUnit.visibility = View.VISIBLE
                tvRunDuration.text = item.rateDuraton.toString()
                tvRunRate.text = item.rate.toString()
                // A null isSelected counts as not selected, so the row is drawn plain.
                root.isSelected = item.isSelected?:false
            }
        }
    }
}
