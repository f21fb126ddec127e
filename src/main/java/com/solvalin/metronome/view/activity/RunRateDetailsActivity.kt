/*
 * Shows the step-rate explanation screen with a toolbar and a banner ad. The banner helper is
 * created and loaded in initView and released in onDestroy before the base class tears down.
 */
package com.solvalin.metronome.view.activity

import ad.BannerAdHelper
import com.solvalin.metronome.base.BaseActivity
import com.solvalin.metronome.databinding.ActivityRunrateDetailsBinding

class RunRateDetailsActivity : BaseActivity<ActivityRunrateDetailsBinding>() {

    private var bannerHelper: BannerAdHelper? = null

    override fun initView() {
        val toolbar = binding.titleView.toolbar
        setupToolbar(toolbar, "步频介绍")
        bannerHelper = BannerAdHelper()
        bannerHelper?.loadBanner(this, binding.bannerView)
    }

    override fun initData() {

    }

    override fun initListener() {
    }
    override fun onDestroy() {
        bannerHelper?.destroy()
        super.onDestroy()
    }
}
