/*
 * Fragment base that inflates its VB layout through FragmentBindingDelegate and then runs
 * initView, initListener and initData inside onCreateView. The hooks run before onViewCreated and
 * before the fragment's own view reference is set, so they have to use binding rather than
 * getView.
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

abstract class BaseFragment<VB : ViewBinding> : Fragment(), FragmentBinding<VB> {

    private val bindingDelegate = FragmentBindingDelegate<VB>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before the hooks run, because they read it through binding.
        val view=createViewWithBinding(inflater,container)
        initView()
        initListener()
        initData()
        return view
    }

    /**
     * 初始化监听
     */
    abstract fun initListener()

    /**
     * 初始化布局
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    abstract fun initData()

    override fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View =
        with(bindingDelegate) { this@createViewWithBinding.createViewWithBinding(inflater, container) }

    override val binding: VB
        get() = bindingDelegate.binding


}
