/*
 * Shows price plans as rows with a title, a price, an old price and a discount note, dividing
 * integer amounts by 100 for display. One selected index marks a row: setSelectedPosition rebinds
 * all rows so the mark moves, and getSelectedItem reads the same index back.
 */
package com.solvalin.metronome.adapter

import android.graphics.Paint
import android.text.TextUtils
import com.solvalin.metronome.base.BaseBindingQuickAdapter
import com.solvalin.metronome.bean.PriceBean
import com.solvalin.metronome.databinding.ItemPayPriceBinding
import com.solvalin.metronome.utils.ConvertUtil
import extension.getBinding

class PayPriceAdapter : BaseBindingQuickAdapter<PriceBean, ItemPayPriceBinding>() {

    /**
     * Starts at 0, so the first row shows as selected before any choice is made.
     */
    private var selectedPosition = 0

    fun formatPrice(price: Int): String {
        return ConvertUtil.keepDecimals((price / 100.0)) + "元"
    }

    fun formatOriginalPrice(price: Int): String {
        // Integer division runs first, so 1999 gives 19, then 19 / 8.0 * 10 = 23.75 before
        // formatting.
        return "￥" + ConvertUtil.keepDecimals(
            ((price / 100) / 8.0) * 10
        )
    }


    fun getSelectedItem(): PriceBean? {
        // An empty list or an out-of-range index gives null instead of an exception.
        return if (selectedPosition in 0 until items.size) items[selectedPosition] else null
    }

    fun setSelectedPosition(pos: Int) {
        selectedPosition = pos
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: PriceBean?
    ) {

        val binding = holder.itemView.getBinding(ItemPayPriceBinding::class.java)
        item?.let {
            with(binding) {

                tvPriceTitle.text = it.name
                tvPrice.text = formatPrice(it.amount)
                if (TextUtils.isEmpty(it.originalPriceDesc)) {
                    tvPriceOld.text = formatOriginalPrice(it.amount)
                    tvPriceOld.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    tvPriceOld.text = it.originalPriceDesc
                    // Cleared because a recycled row may still carry the strike-through from the
                    // other branch.
                    tvPriceOld.paint.isStrikeThruText = false
                }
                tvPriceDetails.text = it.discountDesc
                root.isSelected = selectedPosition == position

            }
        }
    }
}
