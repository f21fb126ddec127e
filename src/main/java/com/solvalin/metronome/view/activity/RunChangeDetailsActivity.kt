/*
 * Lets the user edit a run mode: its name and an ordered list of stages, each with a rate and a
 * duration in minutes. The bean arrives as a parcelable extra, and initData marks the first stage
 * selected, then builds the grid. After that, preset buttons, the two dialogs and grid taps all
 * change whichever stage is selected, and updateRateSelection mirrors that stage in the buttons. A
 * row whose rate is -1 works as an "add stage" cell and stays at the end while fewer than 10 rows
 * exist. Confirm strips that row, stores the summed duration and hands the bean to the listener
 * held in the companion object.
 */
package com.solvalin.metronome.view.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.solvalin.metronome.adapter.RunChangeDetailsAdapter
import com.solvalin.metronome.base.BaseActivity
import com.solvalin.metronome.bean.RunChangeBean
import com.solvalin.metronome.bean.RunChangeDetailsBean
import com.solvalin.metronome.databinding.ActivityRunChangeDetailsBinding
import com.solvalin.metronome.tools.ItemTouchTool
import com.solvalin.metronome.utils.ToastUtil
import app.dialog.RunDurationDialog
import app.dialog.RunRateDialog
import callback.DurationSelectListener
import listener.RunChangeListener

class RunChangeDetailsActivity : BaseActivity<ActivityRunChangeDetailsBinding>() {
    /**
     * The mode being edited, read from the intent in initData; every handler reads and changes its
     * changeStageList in place.
     */
    private var runChange: RunChangeBean? = null
    private var adapter: RunChangeDetailsAdapter? = null

    /**
     * Created lazily on first tap, after the activity exists. The picked value goes to whichever
     * stage is selected at that moment; if none is selected, nothing changes. The total is
     * refreshed because a duration changed.
     */
    private val durationDialog by lazy {
        RunDurationDialog(this, object : DurationSelectListener {
            override fun onDurationSelected(duration: Int) {
                val currentStage =
                    runChange?.changeStageList?.firstOrNull { it.isSelected == true } ?: return

                currentStage.rateDuraton = duration.toLong()

                adapter?.notifyDataSetChanged()
                updateTotalDuration()
                updateRateSelection(currentStage)
            }
        })
    }

    /**
     * Read-only accessor for the grid adapter; stays null until setupRecyclerView has run.
     */
    fun getAdapter() = adapter

    /**
     * Like durationDialog, but it sets the stage's rate. It does not refresh the total, because
     * rate has no part in the summed duration.
     */
    private val rateDialog by lazy {
        RunRateDialog(this, object : DurationSelectListener {
            override fun onDurationSelected(rate: Int) {
                val currentStage =
                    runChange?.changeStageList?.firstOrNull { it.isSelected == true } ?: return

                currentStage.rate = rate

                adapter?.notifyDataSetChanged()
                updateRateSelection(currentStage)
            }
        })
    }

    private fun updateTotalDuration() {
        // Adds up every row, the "add" row included, so the label can change before confirm strips
        // that row.
        val totalDuration = runChange?.changeStageList?.sumOf { it.rateDuraton }
        binding.sumDurationView.text = "总时长：${totalDuration}分钟"
    }

    override fun initListener() {
        binding.deleteView.setOnClickListener {
            // The size includes the "add" row when it is present. For example, 2 stages plus that
            // row gives 3, so deleting is allowed; 2 stages with no such row is refused.
            val size = runChange?.changeStageList?.size ?: 0
            if (size > 2) {
                val selectedIndex =
                    runChange?.changeStageList?.indexOfFirst { it.isSelected == true } ?: 0
                if (selectedIndex >= 0) { // 确保选中索引有效
                    // 移除选中的元素
                    // 更新选中项到前一项（如果存在），否则保持第一个
                    adapter?.removeAt(selectedIndex)
                    // Selection moves to the previous stage. Deleting index 0 selects the new
                    // first row instead, so some stage stays selected for the preset buttons.
                    val newSelectedIndex = if (selectedIndex > 0) selectedIndex - 1 else 0
                    runChange?.changeStageList?.get(newSelectedIndex)?.let {
                        it.isSelected = true
                        updateRateSelection(it)
                    }
                    val itemCount = runChange?.changeStageList?.size ?: 0
                    // After a delete drops the count below 10, the "add" row is brought back if it
                    // was removed at the cap. For example, 10 stages become 9 plus that row.
                    if (itemCount < 10) {
                        val first = runChange?.changeStageList?.firstOrNull { it.rate == -1 }
                        if (first == null) {
                            runChange?.changeStageList?.add(RunChangeDetailsBean(-1, 0))
                        }
                    }
                    adapter?.notifyDataSetChanged()
                    updateTotalDuration()
                }
            } else {
                ToastUtil.showToast(this, "请至少保留一个分段")
            }
        }
        binding.tvConfirm.setOnClickListener {
            runChange?.let {
                // The typed name is written to the bean before validation, so a blank name is
                // stored on the bean even though saving is then refused.
                it.level = binding.inputNameView.text.toString()
                if (TextUtils.isEmpty(it.level)) {
                    ToastUtil.showToast(this, "模式名称不能为空")
                    return@setOnClickListener
                }
                // The "add" row exists only for editing and must not reach the listener.
                it.changeStageList?.removeIf { stage -> stage.rate == -1 }
                // Besides summing, this lambda clears every stage's selected flag, so the saved
                // stages carry no UI selection.
                it.duration = it.changeStageList?.sumOf { bean ->
                    bean.isSelected = false
                    bean.rateDuraton
                }
                // Uses the listener set by start(); with none set, the activity still closes but
                // nothing receives the edited bean.
                listener?.onRunChange(it)
                finish()
            }
        }
        binding.durationMoreView.setOnClickListener {
            val currentStage =
                runChange?.changeStageList?.firstOrNull { it.isSelected == true } ?: return@setOnClickListener

            // The dialog opens on the selected stage's current duration.
            durationDialog.setDurationAndShow(currentStage.rateDuraton.toInt())
        }
        binding.rateMoreView.setOnClickListener {
            val currentStage =
                runChange?.changeStageList?.firstOrNull { it.isSelected == true } ?: return@setOnClickListener

            rateDialog.showWithRate(currentStage.rate)
        }
        binding.tvDurationOne.setOnClickListener {
            val currentStage =
                runChange?.changeStageList?.firstOrNull { it.isSelected == true } ?: return@setOnClickListener
            // Preset of 2 minutes. The custom label is hidden because the value now matches a
            // fixed button.
            currentStage.rateDuraton = 2

            binding.tvDurationOne.isSelected = true
            binding.tvDurationTwo.isSelected = false
            binding.tvDurationThree.isSelected = false
            binding.tvDurationCustom.isSelected = false
            binding.tvDurationCustom.visibility = View.GONE
            updateTotalDuration()
            adapter?.notifyDataSetChanged()
        }
        binding.tvDurationTwo.setOnClickListener {
            val currentStage =
                runChange?.changeStageList?.firstOrNull { it.isSelected == true } ?: return@setOnClickListener
            // Preset of 5 minutes for the selected stage. The buttons are updated here directly,
            // not through updateRateSelection.
            currentStage.rateDuraton = 5

            binding.tvDurationOne.isSelected = false
            binding.tvDurationTwo.isSelected = true
            binding.tvDurationThree.isSelected = false
            binding.tvDurationCustom.isSelected = false
            binding.tvDurationCustom.visibility = View.GONE
            updateTotalDuration()
            adapter?.notifyDataSetChanged()
        }
        binding.tvDurationThree.setOnClickListener {
            val currentStage =
                runChange?.changeStageList?.firstOrNull { it.isSelected == true } ?: return@setOnClickListener
            // Preset of 10 minutes; the total label is refreshed along with the grid.
            currentStage.rateDuraton = 10
            binding.tvDurationOne.isSelected = false
            binding.tvDurationTwo.isSelected = false
            binding.tvDurationThree.isSelected = true
            binding.tvDurationCustom.isSelected = false
            binding.tvDurationCustom.visibility = View.GONE
            updateTotalDuration()
            adapter?.notifyDataSetChanged()
        }

        binding.tvRateOne.setOnClickListener {
            val currentStage =
                runChange?.changeStageList?.firstOrNull { it.isSelected == true } ?: return@setOnClickListener
            // Rate presets (120, 180, 200) leave the total alone, since only durations are summed.
            currentStage.rate = 120

            binding.tvRateOne.isSelected = true
            binding.tvRateTwo.isSelected = false
            binding.tvRateThree.isSelected = false
            binding.tvRateCustom.isSelected = false
            binding.tvRateCustom.visibility = View.GONE
            adapter?.notifyDataSetChanged()
        }
        binding.tvRateTwo.setOnClickListener {
            val currentStage =
                runChange?.changeStageList?.firstOrNull { it.isSelected == true } ?: return@setOnClickListener
            currentStage.rate = 180

            binding.tvRateOne.isSelected = false
            binding.tvRateTwo.isSelected = true
            binding.tvRateThree.isSelected = false
            binding.tvRateCustom.isSelected = false
            binding.tvRateCustom.visibility = View.GONE
            adapter?.notifyDataSetChanged()
        }
        binding.tvRateThree.setOnClickListener {
            val currentStage =
                runChange?.changeStageList?.firstOrNull { it.isSelected == true } ?: return@setOnClickListener
            currentStage.rate = 200

            binding.tvRateOne.isSelected = false
            binding.tvRateTwo.isSelected = false
            binding.tvRateThree.isSelected = true
            binding.tvRateCustom.isSelected = false
            binding.tvRateCustom.visibility = View.GONE
            adapter?.notifyDataSetChanged()
        }
    }

    override fun initData() {
        // From Android 13 (TIRAMISU) the typed overload is used; older versions fall back to the
        // deprecated untyped call. Both read the key that start() writes.
        runChange = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("INTENT_DATA", RunChangeBean::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("INTENT_DATA")
        }
        // A missing extra makes runChange null, and this !! then throws, so the activity must be
        // opened with "INTENT_DATA" set.
        binding.inputNameView.text = SpannableStringBuilder(runChange!!.level)
        // This assumes the list holds at least one stage. Only the first stage starts selected (a
        // run may have marked another), so the preset buttons and dialogs edit that one stage.
        runChange?.changeStageList?.forEachIndexed { i, stage -> stage.isSelected = i == 0 }
        setupRecyclerView()
        runChange?.changeStageList?.get(0)?.also {
            // The first label shows the stored duration field, not a fresh sum; later edits
            // replace it through updateTotalDuration.
            binding.sumDurationView.text = "总时长：${runChange?.duration}分钟"
            updateRateSelection(it)
        }
    }

    private fun setupRecyclerView() {
        binding.mRecyclerView.run {
            // Stages appear five per row.
            layoutManager = GridLayoutManager(this@RunChangeDetailsActivity, 5)
            adapter = RunChangeDetailsAdapter().also {
                // Sets the activity's own field, which the class-level `adapter` name inside this
                // run block would otherwise hide.
                this@RunChangeDetailsActivity.adapter = it
            }.apply {
                // Inside this lambda, `adapter` is the clicked adapter parameter; the activity's
                // field is reached through the qualified this.
                setOnItemClickListener { adapter, view, position ->
                    this@RunChangeDetailsActivity.adapter?.getItem(position)?.also {
                        if (it.rate == -1) {
                            // The new stage goes in at size - 1, just in front of the last row, so
                            // the "add" row stays at the end.
                            runChange?.changeStageList?.add(
                                runChange?.changeStageList?.size?.minus(1) ?: 0,
                                RunChangeDetailsBean(180, 2)
                            )
                            val itemCount = runChange?.changeStageList?.size ?: 0
                            // This caps the list at 10 stages. With 9 stages plus the "add" row,
                            // one more gives 11 rows, and removing the "add" row leaves 10 stages
                            // with no add cell.
                            if (itemCount > 10)
                                runChange?.changeStageList?.removeIf { stage -> stage.rate == -1 }
                            this@RunChangeDetailsActivity.adapter?.notifyDataSetChanged()
                        } else {
                            // Tapping the stage that is already selected does nothing. Tapping
                            // another one clears every flag first, so exactly one stage is
                            // selected.
                            if (it.isSelected == false) {
                                adapter.items.forEachIndexed { index, runChangeDetailsBean ->
                                    adapter.items[index].isSelected = false
                                }
                                it.isSelected = true
                                this@RunChangeDetailsActivity.adapter?.notifyDataSetChanged()
                                updateRateSelection(it)
                            }
                        }
                        updateTotalDuration()
                    }
                }
            }
            // The first time the list is shown, an "add" row is appended unless the list already
            // has 10 rows or already has one.
            val itemCount = runChange?.changeStageList?.size ?: 0
            if (itemCount < 10) {
                val first = runChange?.changeStageList?.firstOrNull { it.rate == -1 }
                if (first == null) {
                    runChange?.changeStageList?.add(RunChangeDetailsBean(-1, 0))
                }
            }
            this@RunChangeDetailsActivity.adapter?.submitList(runChange?.changeStageList)

            // Item touch handling; the callback stores the reordered list on the bean
            ItemTouchTool.attachDragSwipe(
                this,
                this@RunChangeDetailsActivity.adapter,
                object : ItemTouchTool.OnDragFinishListener {
                    // Replaces the bean's list with the reordered list from the drag helper. Later
                    // lookups by selection and by rate -1 read this new list.
                    override fun onDragFinish(dataList: java.util.ArrayList<*>) {
                        @Suppress("UNCHECKED_CAST")
                        runChange?.changeStageList = dataList as java.util.ArrayList<RunChangeDetailsBean>
                    }
                })
        }
    }

    /**
     * Puts the preset buttons in line with one stage. A value matching no preset shows its number
     * in the custom label instead. For example, a duration of 7 clears all three duration buttons
     * and shows "7".
     */
    private fun updateRateSelection(stage: RunChangeDetailsBean) {
        // Durations are Long, so the when branches compare with 2L, 5L and 10L.
        when (stage.rateDuraton) {
            2L -> {
                binding.tvDurationOne.isSelected = true
                binding.tvDurationTwo.isSelected = false
                binding.tvDurationThree.isSelected = false
                binding.tvDurationCustom.visibility = View.GONE
            }

            5L -> {
                binding.tvDurationOne.isSelected = false
                binding.tvDurationTwo.isSelected = true
                binding.tvDurationThree.isSelected = false
                binding.tvDurationCustom.visibility = View.GONE
            }

            10L -> {
                binding.tvDurationOne.isSelected = false
                binding.tvDurationTwo.isSelected = false
                binding.tvDurationThree.isSelected = true
                binding.tvDurationCustom.visibility = View.GONE
            }

            else -> {
                binding.tvDurationOne.isSelected = false
                binding.tvDurationTwo.isSelected = false
                binding.tvDurationThree.isSelected = false
                binding.tvDurationCustom.isSelected = true
                binding.tvDurationCustom.text = stage.rateDuraton.toString()
                binding.tvDurationCustom.visibility = View.VISIBLE
            }
        }
        // Rates use the same pattern: 120, 180 and 200 have buttons, and any other value goes to
        // the custom label.
        when (stage.rate) {
            120 -> {
                binding.tvRateOne.isSelected = true
                binding.tvRateTwo.isSelected = false
                binding.tvRateThree.isSelected = false
                binding.tvRateCustom.visibility = View.GONE
            }

            180 -> {
                binding.tvRateOne.isSelected = false
                binding.tvRateTwo.isSelected = true
                binding.tvRateThree.isSelected = false
                binding.tvRateCustom.visibility = View.GONE
            }

            200 -> {
                binding.tvRateOne.isSelected = false
                binding.tvRateTwo.isSelected = false
                binding.tvRateThree.isSelected = true
                binding.tvRateCustom.visibility = View.GONE
            }

            else -> {
                binding.tvRateOne.isSelected = false
                binding.tvRateTwo.isSelected = false
                binding.tvRateThree.isSelected = false
                binding.tvRateCustom.isSelected = true
                binding.tvRateCustom.text = stage.rate.toString()
                binding.tvRateCustom.visibility = View.VISIBLE
            }
        }
    }

    override fun initView() {
        // Only the toolbar is set up here; data and listeners are bound in initData and
        // initListener.
        setupToolbar(binding.titleView.toolbar, "编辑模式")
    }

    companion object {
        /**
         * Kept in the companion object, so it outlives any single activity instance. Each call to
         * start or setListener replaces it.
         */
        private var listener: RunChangeListener? = null

        /**
         * Start RunChangeDetailsActivity with required parameters.
         *
         * @param context  The context from which the activity is started.
         * @param bean     The RunChangeBean object containing run change details.
         * @param listener The RunChangeListener to receive save event.
         */
        fun start(
            context: Context,
            bean: RunChangeBean,
            listener: RunChangeListener?
        ) {
            // Stored before the activity starts, so the confirm handler can find it when it runs.
            setListener(listener)
            Intent(
                context,
                RunChangeDetailsActivity::class.java
            ).run {
                // Same key that initData reads back.
                putExtra("INTENT_DATA", bean)
                context.startActivity(this)
            }
        }

        fun setListener(listener: RunChangeListener?) {
            // Passing null clears the listener; confirm then closes without sending the result
            // anywhere.
            this.listener = listener
        }
    }

    /**
     * Read-only accessor for the bean being edited. Its stage list may still hold the "add" row
     * until confirm removes it.
     */
    fun getRunChange() = runChange
}
