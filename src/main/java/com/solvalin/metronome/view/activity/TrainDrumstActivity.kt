/*
 * A twelve-pad drum screen: each pad view plays a raw sound resource looked up by name from a
 * fixed list, with pad N using entry N-1. Every tap creates its own MediaPlayer, so sounds from
 * quick taps can overlap. Each player releases itself once its playback completes.
 */
package com.solvalin.metronome.view.activity

import android.media.MediaPlayer
import com.solvalin.metronome.base.BaseActivity
import com.solvalin.metronome.databinding.ActivityTrainDrumstBinding

/**
 * 电子鼓训练
 */
class TrainDrumstActivity : BaseActivity<ActivityTrainDrumstBinding>() {

    /**
     * The order matches pads 1 to 12 in rows of four. The names must match files in res/raw,
     * because they are resolved by name at runtime.
     */
    private val resourceNames: ArrayList<String> = arrayListOf(
        "drumst_congal",
        "drumst_congam",
        "drumst_congah",
        "drumst_clap",

        "drumst_openhihat",
        "drumst_tom",
        "drumst_snare",
        "drumst_closedhihat",

        "drumst_kick",
        "drumst_cowbell",
        "drumst_clave",
        "drumst_maraca",
    )

    override fun initView() {
        setupToolbar(binding.titleView.toolbar,"电子鼓垫")

    }

    override fun initData() {
        binding.pad1View.setOnClickListener {
            playResource(resourceNames[0])
        }
        binding.pad2View.setOnClickListener {
            playResource(resourceNames[1])
        }
        binding.pad3View.setOnClickListener {
            playResource(resourceNames[2])
        }
        binding.pad4View.setOnClickListener {
            playResource(resourceNames[3])
        }
        binding.pad5View.setOnClickListener {
            playResource(resourceNames[4])
        }
        binding.pad6View.setOnClickListener {
            playResource(resourceNames[5])
        }
        binding.pad7View.setOnClickListener {
            playResource(resourceNames[6])
        }
        binding.pad8View.setOnClickListener {
            playResource(resourceNames[7])
        }
        binding.pad9View.setOnClickListener {
            playResource(resourceNames[8])
        }
        binding.pad10View.setOnClickListener {
            playResource(resourceNames[9])
        }
        binding.pad11View.setOnClickListener {
            playResource(resourceNames[10])
        }
        binding.pad12View.setOnClickListener {
            playResource(resourceNames[11])
        }
    }

    override fun initListener() {

    }

    /**
     * Resolves the name to a raw resource id through getIdentifier, which returns 0 when no
     * resource has that name.
     */
    fun playResource(resourceName: String) {
        val resId = resources.getIdentifier(resourceName, "raw", packageName)
        val mp = MediaPlayer.create(this, resId)
        mp.setVolume(1f, 1f)
        // Resetting and releasing on completion frees the player, since nothing else keeps a
        // reference to it.
        mp.setOnCompletionListener {
            it.reset()
            it.release()
        }
        if (mp.isPlaying) {
            mp.reset()
            mp.release()
            mp.start()
        } else {
            mp.start()
        }

    }

}
