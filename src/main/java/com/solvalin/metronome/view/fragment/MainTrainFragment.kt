/*
 * Shows the training menu: each of two tiles opens its training activity with a plain Intent, and
 * initView loads a banner ad into bannerView using the host activity.
 */
package com.solvalin.metronome.view.fragment

import android.content.Intent
import ad.BannerAdHelper
import com.solvalin.metronome.base.BaseFragment
import com.solvalin.metronome.databinding.FragmentMainTrainBinding
import com.solvalin.metronome.view.activity.TrainBeatActivity
import com.solvalin.metronome.view.activity.TrainDrumstActivity

class MainTrainFragment : BaseFragment<FragmentMainTrainBinding>() {
    override fun initData() {
        binding.trainBeatView.setOnClickListener {

            startActivity(
                Intent(
                    requireContext(),
                    TrainBeatActivity::class.java
                )
            )
        }

        binding.trainElectricView.setOnClickListener {

            startActivity(
                Intent(
                    requireContext(),
                    TrainDrumstActivity::class.java
                )
            )
        }
    }

    /**
     * Nothing to register here, since the tile handlers are set in initData.
     */
    override fun initListener() {

    }

    override fun initView() {
        var bannerAdHelper = BannerAdHelper()
        bannerAdHelper.loadBanner(requireActivity(), binding.bannerView)

    }
}
