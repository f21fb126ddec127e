/*
 * Fragment base whose onCreateView inflates the VB layout through FragmentBindingDelegate and
 * returns its root, and binding reads from the same delegate. It has no init hooks, so subclasses
 * set up views in their own lifecycle callbacks once onCreateView has run.
 */
package com.solvalin.metronome.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.FragmentBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment(), FragmentBinding<VB> {

    private val bindingDelegate = FragmentBindingDelegate<VB>()

    override val binding: VB
        get() = bindingDelegate.binding

    override fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View =
        with(bindingDelegate) { this@createViewWithBinding.createViewWithBinding(inflater, container) }

    /**
     * savedInstanceState is not used here. The view comes only from the binding delegate.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = createViewWithBinding(inflater,container)

}
