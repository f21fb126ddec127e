// Stand-in for com.dylanc.viewbinding.base.ActivityBinding (ViewBindingKTX viewbinding-base, published on JitPack only).
package com.dylanc.viewbinding.base

import android.app.Activity
import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * An activity whose content view is the binding of its generic ViewBinding type.
 */
interface ActivityBinding<VB : ViewBinding> {
    val binding: VB

    fun Activity.setContentViewWithBinding(): View
}
