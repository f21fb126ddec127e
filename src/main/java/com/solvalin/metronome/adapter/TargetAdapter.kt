/*
 * Binds target values for one run mode and appends a unit picked from the mode string. In distance
 * mode two fixed values get a label, with the number in parentheses beside it. The row whose value
 * equals the stored selection is marked. The setters do not rebind.
 */
package com.solvalin.metronome.adapter

import android.view.View
import com.solvalin.metronome.base.BaseBindingQuickAdapter
import com.solvalin.metronome.databinding.ItemTargetBinding
import extension.getBinding

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class TargetAdapter : BaseBindingQuickAdapter<Any, ItemTargetBinding>() {
    private var selectedValue: Any? = null;  // 选中的值
    private var mode: String? = null  // 设置模式

    fun setSelectedValue(value: Any?) {
        selectedValue = value  // 设置当前选中的值
    }

    fun setMode(mode: String?) {
        this.mode = mode
    }

    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: Any?
    ) {
        val binding = holder.itemView.getBinding(ItemTargetBinding::class.java)
        // 设置单位（时间、里程、消耗热量等）
        val unit = when (mode) {
            "RUN_MODE_DURATION" -> "分钟"
            "RUN_MODE_DISTANCE" -> "公里"
            "RUN_MODE_JOULE" -> "千卡"
            else -> ""
        }
        if (mode == "RUN_MODE_DISTANCE") {
            // This matches only a Double equal to 21.0975. The same number held as a Float fails
            // and falls to the plain branch.
            if (item == 21.0975) {
                binding.tvTarget.text = "半马"
                binding.tvTargetDetails.text = "(${item}${unit})"
                binding.tvTargetDetails.visibility = View.VISIBLE
            } else if (item == 42.195) {
                binding.tvTarget.text = "全马"
                binding.tvTargetDetails.text = "(${item}${unit})"
                binding.tvTargetDetails.visibility = View.VISIBLE
            } else {
                binding.tvTarget.text = "${item}$unit"
                // Hidden because a recycled row may have shown details for a labelled value.
                binding.tvTargetDetails.visibility = View.GONE
            }
        } else {
            binding.tvTargetDetails.visibility = View.GONE
            // For example, mode RUN_MODE_DURATION with item 30 shows "30分钟".
            binding.tvTarget.text = "${item}${unit}"
        }
        // 设置项的选中状态
        binding.root.isSelected = selectedValue == item
    }
}
