/*
 * Drum-pad sequencer screen: a vertical list of twelve pads, each with a row of on/off steps, and
 * a horizontal speed strip that highlights the position being played. Tapping a step plays that
 * pad's tone and flips the step. The play button hands the whole pad list to
 * TrainElectricSoundManager, which reports position, start and stop back through a listener. The
 * shared manager is loaded and given this listener in initView, and is stopped and cleared in
 * onDestroy.
 */
package com.solvalin.metronome.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvalin.metronome.R
import com.solvalin.metronome.adapter.TrainElectricAdapter
import com.solvalin.metronome.base.BaseActivity
import com.solvalin.metronome.base.TrainElectricSpeedAdapter
import com.solvalin.metronome.bean.TrainElectricBean
import com.solvalin.metronome.databinding.ActivityTrainElectricBinding
import com.solvalin.metronome.manager.TrainElectricSoundManager
import listener.OnTrainElectricItemClickListener

/**
 * 电子鼓垫
 */
class TrainElectricActivity : BaseActivity<ActivityTrainElectricBinding>() {
    /**
     * Set in initListener. The play button and item clicks read its items, so both expect
     * submitList to have run first.
     */
    private var padAdapter: TrainElectricAdapter? = null
    private var speedAdapter: TrainElectricSpeedAdapter? = null

    override fun initView() {
        TrainElectricSoundManager.loadSounds(this)
        // Stopping clears the play button and passes -1 in place of a position, so no step stays
        // highlighted on the strip.
        TrainElectricSoundManager.setListener(object: TrainElectricSoundManager.TrainElectricListener{
            override fun onPosition(position: Int) {
                runOnUiThread { speedAdapter?.setSelectedPosition(position) }
            }

            override fun onStopped() {
                runOnUiThread {
                    binding.ivPlay.isSelected = false
                    speedAdapter?.setSelectedPosition(-1)
                }
            }

            override fun onStarted() {
                binding.ivPlay.isSelected = true
            }
        })

    }

    override fun initData() {
        binding.ivPlay.setOnClickListener {
            // Passes the pad list, step flags included, to the manager, which starts or stops
            // playback.
            val list = padAdapter?.items
            TrainElectricSoundManager.togglePlayback(list!!)
        }
    }

    override fun initListener() {
        setupToolbar(binding.titleView.toolbar,"")

        // Clicks report the pad row as position and the step index as childPosition; the adapter
        // also receives the speed recycler view.
        padAdapter = TrainElectricAdapter(binding.speedReccyclerView, object : OnTrainElectricItemClickListener {
            override fun onItemClick(position: Int, childPosition: Int) {
                // Plays the pad's tone at once, then flips the step in place. For example, tapping
                // step 2 of pad 0 turns false into true, or true back into false.
                TrainElectricSoundManager.playTone(position)
                val bean = padAdapter?.items!![position]
                val list = bean.list!!
                val selected = list[childPosition]
                bean.list!![childPosition] = !selected
                // Notifies only this row, with the payload "1", instead of rebinding the whole
                // list.
                padAdapter?.notifyItemChanged(position,"1")

            }

        })
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.mRecyclerView.adapter = padAdapter
        // Twelve pads with ids 1 to 12, each paired with its image. No step lists are passed here,
        // so each bean supplies its own.
        padAdapter?.submitList(
            arrayListOf(
                TrainElectricBean(1,R.mipmap.img_pad_one),
                TrainElectricBean(2,R.mipmap.img_pad_two),
                TrainElectricBean(3,R.mipmap.img_pad_three),
                TrainElectricBean(4,R.mipmap.img_pad_four),
                TrainElectricBean(5,R.mipmap.img_pad_five),
                TrainElectricBean(6,R.mipmap.img_pad_six),
                TrainElectricBean(7,R.mipmap.img_pad_seven),
                TrainElectricBean(8,R.mipmap.img_pad_eight),
                TrainElectricBean(9,R.mipmap.img_pad_nine),
                TrainElectricBean(10,R.mipmap.img_pad_teen),
                TrainElectricBean(11,R.mipmap.img_pad_ten_one),
                TrainElectricBean(12,R.mipmap.img_pad_ten_two)
            )
        )

        // 拍速
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.HORIZONTAL
        speedAdapter = TrainElectricSpeedAdapter()
        binding.speedReccyclerView.layoutManager = manager
        binding.speedReccyclerView.adapter = speedAdapter
        // The strip is bound to pad 0's step list, so it has one position per step of the first
        // pad.
        speedAdapter?.submitList(padAdapter?.items!![0].list)
    }

    override fun onDestroy() {
        // The shared manager outlives the screen, so playback ends and it lets go of this screen.
        TrainElectricSoundManager.stop()
        TrainElectricSoundManager.setListener(null)
        super.onDestroy()
    }

}
