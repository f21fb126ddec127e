// Stand-in for com.dylanc.viewbinding.base.ActivityBindingDelegate (ViewBindingKTX viewbinding-base, published on JitPack only).
package com.dylanc.viewbinding.base

import android.app.Activity
import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Inflates the activity's generic ViewBinding type and sets its root as the content view.
 */
class ActivityBindingDelegate<VB : ViewBinding> : ActivityBinding<VB> {
    private lateinit var _binding: VB

    override val binding: VB
        get() = _binding

    override fun Activity.setContentViewWithBinding(): View {
        _binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(_binding.root)
        return _binding.root
    }
}
