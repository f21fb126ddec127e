/*
 * Lets the user pick a step rate from three shortcut buttons or a three-column grid, then hands it
 * to a caller through a listener held in the companion object. Every pick writes selectedRate,
 * pushes it to the adapter for highlighting and calls initListener, which mirrors the value onto
 * the shortcut buttons. Confirm passes selectedRate to the listener and closes the screen.
 */
package com.solvalin.metronome.view.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.solvalin.metronome.adapter.TargetAdapter
import com.solvalin.metronome.base.BaseActivity
import com.solvalin.metronome.databinding.ActivityRunRateBinding
import com.solvalin.metronome.manager.RunSlowManager
import config.AudioNameCatalog
import listener.RateSelectListener

class RunRateActivity : BaseActivity<ActivityRunRateBinding>() {

    private var targetAdapter: TargetAdapter? = null

    /**
     * Current pick, 0 until initView loads RunSlowManager.rate. Confirm returns this value, not
     * the adapter's state.
     */
    var selectedRate: Int = 0

    override fun initData() {
        binding.tvConfirm.setOnClickListener {
            // If no listener was registered, the pick is dropped but the screen still closes.
            rateSelectListener?.onRateSelected(selectedRate)
            finish()
        }
        binding.titleView.tvToolbarRight.setOnClickListener {
            startActivity(Intent(this, RunRateDetailsActivity::class.java))
        }
        binding.tvRateOne.setOnClickListener {
            // Same steps as a grid click: store the value, highlight it in the list, then sync the
            // shortcut buttons.
            selectedRate = 150
            targetAdapter?.setSelectedValue(selectedRate)
            targetAdapter?.notifyDataSetChanged()
            initListener()
        }
        binding.tvRateTwo.setOnClickListener {
            selectedRate = 180
            targetAdapter?.setSelectedValue(selectedRate)
            targetAdapter?.notifyDataSetChanged()
            initListener()
        }
        binding.tvRateThree.setOnClickListener {
            selectedRate = 200
            targetAdapter?.setSelectedValue(selectedRate)
            targetAdapter?.notifyDataSetChanged()
            initListener()
        }
    }

    override fun initListener() {
        // Only 150, 180 and 200 light up a shortcut. Any other rate, such as 0 or another value
        // picked from the grid, clears all three.
        when (selectedRate) {
            150 -> {
                binding.tvRateOne.isSelected = true
                binding.tvRateTwo.isSelected = false
                binding.tvRateThree.isSelected = false
            }

            180 -> {
                binding.tvRateOne.isSelected = false
                binding.tvRateTwo.isSelected = true
                binding.tvRateThree.isSelected = false
            }

            200 -> {
                binding.tvRateOne.isSelected = false
                binding.tvRateTwo.isSelected = false
                binding.tvRateThree.isSelected = true
            }

            else -> {
                binding.tvRateOne.isSelected = false
                binding.tvRateTwo.isSelected = false
                binding.tvRateThree.isSelected = false
            }
        }
    }

    override fun initView() {
        val toolbar = binding.titleView.toolbar
        setupToolbar(toolbar, "步频（步/分）")
        binding.titleView.tvToolbarRight.text = "步频介绍"
        // The adapter must exist before setSelectedValue below, or the safe call would skip the
        // highlight.
        initRecyclerView()
        // The stored rate is selected in the list as well as in selectedRate.
        selectedRate = RunSlowManager.rate
        targetAdapter?.setSelectedValue(selectedRate)
    }

    fun initRecyclerView() {
        binding.mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        targetAdapter = TargetAdapter()
        targetAdapter?.setOnItemClickListener { adapter, view, position ->
            selectedRate = targetAdapter?.getItem(position) as Int
            targetAdapter?.setSelectedValue(selectedRate)
            targetAdapter?.notifyDataSetChanged()
            initListener()
        }
        binding.mRecyclerView.adapter = targetAdapter
        targetAdapter?.submitList(AudioNameCatalog.getRateList())
    }

    companion object {
        /**
         * Static, so start must set it before launching the activity. It stays in place across
         * instances until it is replaced or cleared with null.
         */
        private var rateSelectListener: RateSelectListener? = null

        fun start(context: Context, onRunRateCallback: RateSelectListener) {
            setRateSelectListener(onRunRateCallback)
            context.startActivity(Intent(context, RunRateActivity::class.java))
        }

        fun setRateSelectListener(onRunRateCallback: RateSelectListener?) {
            rateSelectListener = onRunRateCallback
        }
    }
}
