/*
 * Shows the results of one jog handed over by start() and keeps a running total of jogging time
 * for the current day in SpUtils. start() packs four values into the Intent, and initView reads
 * them back with zero defaults. LAST_RUN_TIME holds the day of the last recorded run and
 * LAST_RUN_DAY_DURATION that day's total, so the two keys are read and written as a pair and the
 * total starts over when the day changes. The confirm button, wired in initData, only closes the
 * screen.
 */
package com.solvalin.metronome.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.solvalin.metronome.base.BaseActivity
import com.solvalin.metronome.databinding.ActivityRunslowReportBinding
import com.solvalin.metronome.utils.ConvertUtil
import com.solvalin.metronome.utils.DateUtil
import com.solvalin.metronome.utils.SpUtils

class RunSlowReportActivity : BaseActivity<ActivityRunslowReportBinding>() {

    companion object {
        /**
         * The extra keys written here must match the ones read in initView; a mismatched key
         * silently yields the default of 0.
         */
        fun start(context: Context, stepNumber: Int, duration: Long, joule: Double, distance: Double) {
            val intent = Intent(context, RunSlowReportActivity::class.java)
            intent.putExtra("stepNumber", stepNumber)
            intent.putExtra("duration", duration)
            intent.putExtra("joule", joule)
            intent.putExtra("distance", distance)
            context.startActivity(intent)
        }
    }


    private fun onConfirmClick(view: View) {

        finish()
    }

    override fun initView() {
        // Missing extras fall back to 0, so a launch that skips start() takes the under-one-minute
        // branch below.
        val stepNumber: Int = intent.getIntExtra("stepNumber", 0)
        val duration: Long = intent.getLongExtra("duration", 0)
        val joule: Double = intent.getDoubleExtra("joule", 0.0)
        val distance = intent.getDoubleExtra("distance", 0.0)

        //记录日期
        val lastRunTime: Long = SpUtils.getLong("LAST_RUN_TIME")
        // A run under 60,000 ms (one minute) is not recorded. Only today's stored total is shown
        // (none when the last recorded run was on an earlier day), and the early return leaves
        // both stored keys unchanged.
        if (duration < 60 * 1000) {
            binding.tvShowView.text = "没关系，下次再接再厉！"
            binding.tvNoRecord.visibility = View.VISIBLE
            //duration设置当天的数据
            val value = if (lastRunTime == DateUtil.getCurrentDateLong("yyyy-MM-dd")) {
                SpUtils.getLong("LAST_RUN_DAY_DURATION")
            } else 0L
            binding.tvRunSum.text = DateUtil.getStringFromLong(value)
            return
        } else {
            binding.tvShowView.text = "你做的很好了！休息一下吧"
        }
        binding.tvRunDuration.text = DateUtil.getStringFromLong(duration)//慢跑时长
        binding.tvJoule.text = ConvertUtil.keepDecimals(joule) //计算热量
        binding.tvStep.text = stepNumber.toString()  //步数
        binding.tvDistance.text = ConvertUtil.keepDecimals(distance)  //行程
        // Same day: this run is added to the stored total, e.g. a stored 600000 ms plus a 120000
        // ms run gives 720000 ms, which is saved and shown.
        if (lastRunTime == DateUtil.getCurrentDateLong("yyyy-MM-dd")) {
            val runSum = SpUtils.getLong("LAST_RUN_DAY_DURATION") + duration
            SpUtils.put("LAST_RUN_DAY_DURATION", runSum)
            binding.tvRunSum.text = DateUtil.getStringFromLong(runSum)
        } else {
            // Different day: both the date and the total are overwritten, so the previous day's
            // total is discarded rather than summed.
            SpUtils.put("LAST_RUN_TIME", DateUtil.getCurrentDateLong("yyyy-MM-dd"))
            SpUtils.put("LAST_RUN_DAY_DURATION", duration)
            binding.tvRunSum.text = DateUtil.getStringFromLong(duration)
        }

    }

    override fun initData() {
        binding.tvConfirm.setOnClickListener { onConfirmClick(it) }
    }

    override fun initListener() {

    }
}
