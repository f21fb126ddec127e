/*
 * Pager adapter over the given fragment list. The list is kept by reference, so changes to it
 * change the page count, and createFragment returns the stored instance instead of building a new
 * one.
 */
package com.solvalin.metronome.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

open class ViewPager2Adapter(fa: FragmentActivity, list: MutableList<Fragment>) :
    FragmentStateAdapter(fa) {

    val fragments: MutableList<Fragment> = list


    override fun createFragment(position: Int) = fragments[position]

    override fun getItemCount() = fragments.size
}
