/*
 * Lets the user pick a run target in one of three modes (duration, distance or calories) and
 * reports the chosen mode and value to a callback held in the companion, then closes. Choosing a
 * mode loads that mode's presets into a three-column grid and seeds the value from RunSlowManager.
 * After that, the value changes through a tapped preset, the text field or the add and reduce
 * buttons. Every change goes through setTargetValue, which stores targetValue, marks it in the
 * adapter and shows it. The confirm button applies a per-mode upper limit before reporting.
 */
package com.solvalin.metronome.view.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import com.solvalin.metronome.adapter.TargetAdapter
import com.solvalin.metronome.base.BaseActivity
import com.solvalin.metronome.databinding.ActivityTargetSetBinding
import com.solvalin.metronome.manager.RunSlowManager
import com.solvalin.metronome.utils.DateUtil
import com.solvalin.metronome.view.widget.ValueDoubleFilter
import app.dialog.TipDialog
import callback.TargetSelectCallback
import ad.BannerAdHelper

class TargetSetActivity : BaseActivity<ActivityTargetSetBinding>() {
    /**
     * Holds one of the three RUN_MODE_ constants once selectMode has run; the confirm handler
     * treats any mode other than duration or distance as the calorie case.
     */
    private var runMode: String? = null
    private var adapter: TargetAdapter? = null
    /**
     * Typed as Any because the type depends on the mode: Int for duration and calories, Double for
     * distance. The casts in the step, confirm and display code rely on this. The 240 duration
     * limit, shown to the user as four hours, implies the duration is in minutes.
     */
    private var targetValue: Any? = null
    private var bannerHelper: BannerAdHelper? = null
    /**
     * Duration presets in minutes, 5 to 60 in steps of 5 and then 120 and 180; the step buttons
     * walk this list while the current value is on it.
     */
    private val durationOptions = arrayListOf(
                5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 120, 180,
            )
    /**
     * Distance presets as Doubles; 21.0975 and 42.195 are the half and full marathon distances.
     */
    private val distanceOptions = arrayListOf(3.0, 5.0, 10.0, 21.0975, 42.195)
    private val jouleOptions = arrayListOf(150, 300, 400, 500, 700)
    /**
     * Built only on first use through the dialog getter, so it exists only once a limit has been
     * exceeded.
     */
    private val dialogLazy = lazy {
        TipDialog(this).setButtonTexts("", "我知道了")
    }

    override fun initData() {
        binding.tvConfirm.setOnClickListener {
            if (runMode == RUN_MODE_DURATION) {
                // A value over the limit shows a warning and keeps the screen open. For example,
                // typing 300 minutes is rejected, while 240 is accepted.
                if ((targetValue as Int) > 240) {
                    dialog.setTitleAndContent("提示", "设定目标时间不能超过4个小时").hideCancelButton().show()
                } else {
                    // If no callback is bound, the screen closes without reporting anything.
                    callback?.onTargetSelected(runMode!!, targetValue!!)
                    finish()
                }
            } else if (runMode == RUN_MODE_DISTANCE) {
                // Distance is compared as a Double, so 100.0 passes and 100.5 is rejected.
                if ((targetValue as Double) > 100.0) {
                    dialog.setTitleAndContent("提示", "设定目标距离不能超过100公里").hideCancelButton().show()
                } else {
                    callback?.onTargetSelected(runMode!!, targetValue!!)
                    finish()
                }
            } else {
                if ((targetValue as Int) > 3000) {
                    dialog.setTitleAndContent("提示", "设定目标热量不能超过3000千卡").hideCancelButton().show()
                } else {
                    callback?.onTargetSelected(runMode!!, targetValue!!)
                    finish()
                }
            }
        }
        binding.ivAdd.setOnClickListener {
            stepUp()
        }
        binding.ivReduce.setOnClickListener {
            stepDown()
        }
        binding.modeDurationView.setOnClickListener {
            // Tapping the mode that is already selected does nothing, so the current value is not
            // reset to the stored target.
            if (!binding.modeDurationView.isSelected) {
                selectMode(RUN_MODE_DURATION)
            }
        }
        binding.modeDistanceView.setOnClickListener {
            if (!binding.modeDistanceView.isSelected) {
                selectMode(RUN_MODE_DISTANCE)
            }
        }
        binding.modeJouleView.setOnClickListener {
            if (!binding.modeJouleView.isSelected) {
                selectMode(RUN_MODE_JOULE)
            }
        }
    }

    override fun initView() {
        bannerHelper = BannerAdHelper()
        bannerHelper?.loadBanner(this, binding.bannerView)
        setupToolbar(binding.titleView.toolbar, "设定目标")
        binding.inputTargetView.filters = arrayOf<InputFilter>(ValueDoubleFilter())
        initRecycler()
        binding.inputTargetView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            // Typed text replaces the target, but only once a mode is set.
            override fun afterTextChanged(editable: Editable?) {
                // hideKeyboard empties the field, and this early return keeps that clearing from
                // overwriting a value that was just stepped or tapped.
                if (editable?.isEmpty() == true) return
                runMode?.let {
                    when(it) {
                        // The field accepts decimals such as "2." or "1.5"; duration and calories
                        // take the whole number.
                        RUN_MODE_DURATION -> setTargetValue(editable.toString().toDouble().toInt())
                        // Distance keeps the fraction, so "2.5" becomes 2.5 km, while the same
                        // text in duration mode becomes 2.
                        RUN_MODE_DISTANCE -> setTargetValue(editable.toString().toDouble())
                        RUN_MODE_JOULE -> setTargetValue(editable.toString().toDouble().toInt())
                    }
                }

            }
        })

    }

    override fun initListener() {
        // If the stored mode is null or unrecognised, no mode view is highlighted and targetValue
        // stays null.
        selectMode(RunSlowManager.mode)
    }

    override fun onDestroy() {
        bannerHelper?.destroy()
        super.onDestroy()
    }

    /**
     * Steps to the previous preset while the value sits above the first one on the list. Otherwise
     * it subtracts one, but only while the value is above 1.
     */
    private fun stepDown() {
        hideKeyboard()
        // 根据列表项查找上一个值
        when (runMode) {
            RUN_MODE_DURATION -> {
                // indexOf compares by equals, so a typed value that exactly matches a preset, such
                // as 30, counts as being on the list.
                val currentIndex = durationOptions.indexOf(targetValue)

                // For example, 30 steps down to 25, while 5 (the first preset) or an off-list 37
                // falls through to subtracting one: 4 and 36.
                if (currentIndex > 0 && (currentIndex < durationOptions.size)) {
                    setTargetValue(durationOptions[currentIndex - 1])
                } else  if ((targetValue as Int) > 1) {
                    val newValue = (targetValue as Int) - 1
                    targetValue = newValue
                    setTargetValue(newValue)
                }
            }

            RUN_MODE_DISTANCE -> {
                // 10.0 steps down to 5.0, and an off-list 7.5 becomes 6.5; 1.5 still drops to 0.5
                // because the check only needs a value above 1.
                val currentIndex = distanceOptions.indexOf(targetValue)
                if (currentIndex > 0 && (currentIndex < distanceOptions.size)) {
                    setTargetValue(distanceOptions[currentIndex - 1])
                } else if ((targetValue as Double) > 1) {
                    val newValue = (targetValue as Double) - 1

                    targetValue = newValue
                    setTargetValue(newValue)
                }
            }

            RUN_MODE_JOULE -> {
                // 300 steps down to 150, and 150 goes to 149.
                val currentIndex = jouleOptions.indexOf(targetValue)

                if (currentIndex > 0 && (currentIndex < jouleOptions.size)) {
                    setTargetValue(jouleOptions[currentIndex - 1])
                } else if ((targetValue as Int) > 1) {
                    val newValue = (targetValue as Int) - 1

                    targetValue = newValue
                    setTargetValue(newValue)
                }
            }
        }
    }

    /**
     * Steps to the next preset when the value is on the list and not its last entry; otherwise it
     * adds one. There is no upper bound here; the confirm handler enforces the limit.
     */
    private fun stepUp() {
        hideKeyboard()
        // 根据列表项查找下一个值
        when (runMode) {
            RUN_MODE_DURATION -> {
                val currentIndex = durationOptions.indexOf(targetValue)

                // For example, 60 steps up to 120, while 180 (the last preset) or an off-list 7
                // becomes 181 and 8.
                if (currentIndex >= 0 && currentIndex < durationOptions.size - 1) {
                    setTargetValue(durationOptions[currentIndex + 1])
                } else {
                    val newValue = (targetValue as Int) + 1

                    targetValue = newValue
                    setTargetValue(newValue)
                }
            }

            RUN_MODE_DISTANCE -> {
                val currentIndex = distanceOptions.indexOf(targetValue)

                if (currentIndex >= 0 && currentIndex < distanceOptions.size - 1) {
                    setTargetValue(distanceOptions[currentIndex + 1])
                } else {
                    // 42.195 becomes 43.195, and an off-list 7.5 becomes 8.5.
                    val newValue = (targetValue as Double) + 1

                    targetValue = newValue
                    setTargetValue(newValue)
                }
            }

            RUN_MODE_JOULE -> {
                val currentIndex = jouleOptions.indexOf(targetValue)

                if (currentIndex >= 0 && currentIndex < jouleOptions.size - 1) {
                    setTargetValue(jouleOptions[currentIndex + 1])
                } else {
                    // The last preset, 700, becomes 701.
                    val newValue = (targetValue as Int) + 1

                    targetValue = newValue
                    setTargetValue(newValue)
                }
            }
        }
    }

    /**
     * The single place where the value is applied. The whole adapter is redrawn so the highlight
     * moves to the matching preset, if there is one.
     */
    private fun setTargetValue(value: Any) {
        targetValue = value
        adapter?.setSelectedValue(value)
        adapter?.notifyDataSetChanged()
        if (runMode == RUN_MODE_DURATION) {
            // Duration text is formatted through DateUtil and needs an Int. Other modes print the
            // raw value, so 5.0 shows as "5.0".
            binding.tvTarget.text = DateUtil.getDurationHM(DateUtil.getDuration(value as Int))
        } else binding.tvTarget.text = value.toString()
    }

    private fun hideKeyboard() {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            currentFocus?.windowToken,
            0
        )
        // Clearing the field makes the text watcher return early, so the current target is kept.
        binding.inputTargetView.text = SpannableStringBuilder()
        binding.inputTargetView.clearFocus()
    }

    private fun initRecycler() {
        binding.mRecyclerView.layoutManager =
            GridLayoutManager(this, 3)
        adapter = TargetAdapter()
        adapter?.setOnItemClickListener { _, _, position ->
            val item = (adapter?.getItem(position) ?: return@setOnItemClickListener)
            hideKeyboard()
            setTargetValue(item)
        }
        binding.mRecyclerView.adapter = adapter
    }

    private fun selectMode(runMode: String?) {
        // Must be set before setTargetValue runs below, because setTargetValue picks the display
        // format from runMode.
        this.runMode = runMode
        runMode?.let {
            when (it) {
                RUN_MODE_DURATION -> {
                    // Exactly one mode view is marked selected, which is what the click guards in
                    // initData check.
                    binding.modeDurationView.isSelected = true
                    binding.modeDistanceView.isSelected = false
                    binding.modeJouleView.isSelected = false

                    adapter?.setMode(RUN_MODE_DURATION)
                    adapter?.submitList(durationOptions)
                    // The stored duration is converted by DateUtil.getDurationInt, and the result
                    // must be an Int for setTargetValue's cast.
                    setTargetValue(DateUtil.getDurationInt(RunSlowManager.targetDuration))
                    binding.tvTargetUnit.text = "时 : 分"
                }

                RUN_MODE_DISTANCE -> {
                    binding.modeDurationView.isSelected = false
                    binding.modeDistanceView.isSelected = true
                    binding.modeJouleView.isSelected = false

                    adapter?.setMode(RUN_MODE_DISTANCE)
                    adapter?.submitList(distanceOptions)
                    setTargetValue(RunSlowManager.targetDistance)
                    binding.tvTargetUnit.text = "公里"
                }

                RUN_MODE_JOULE -> {
                    binding.modeDurationView.isSelected = false
                    binding.modeDistanceView.isSelected = false
                    binding.modeJouleView.isSelected = true

                    adapter?.setMode(RUN_MODE_JOULE)
                    adapter?.submitList(jouleOptions)
                    setTargetValue(RunSlowManager.targetJoule)
                    binding.tvTargetUnit.text = "千卡(大卡)"
                }
            }
        }
    }

    private val dialog
        get() = dialogLazy.value

    /**
     * The callback is static, so it outlives any single screen; start binds it before launching,
     * and each bind replaces the previous one.
     */
    companion object launcher {
        private const val RUN_MODE_DURATION = "RUN_MODE_DURATION"
        private const val RUN_MODE_DISTANCE = "RUN_MODE_DISTANCE"
        private const val RUN_MODE_JOULE = "RUN_MODE_JOULE"

        private var callback: TargetSelectCallback? = null

        fun start(context: Context, callback: TargetSelectCallback?) {
            bindCallback(callback)
            context.startActivity(Intent(context, TargetSetActivity::class.java))
        }

        fun bindCallback(callback: TargetSelectCallback?) {
            this.callback = callback
        }
    }
}
