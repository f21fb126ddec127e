package com.solvalin.metronome.base

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dylanc.viewbinding.base.ViewBindingUtil

abstract class BaseBindingQuickAdapter<T, VB : ViewBinding>(
    @LayoutRes layoutResId: Int = -1
) : BaseQuickAdapter<T, BaseBindingQuickAdapter.BaseBindingHolder>() {

    /**
     * Each holder wraps a binding for this adapter's VB built by ViewBindingUtil.inflateWithGeneric.
     * The holder keeps only the root view, not the binding.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        BaseBindingHolder(ViewBindingUtil.inflateWithGeneric(this, parent))

    class BaseBindingHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
