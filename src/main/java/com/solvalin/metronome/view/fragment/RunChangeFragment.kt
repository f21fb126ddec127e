/*
 * Shows the saved run-change modes in a two-column grid and lets the user select, create, edit or
 * delete one, or start a run with the selected one. Modes are read from MMKV into runChangeList
 * when the fragment starts. If none can be read, a built-in set of modes is created and saved
 * instead. After every create, edit or delete, the whole list is written back with
 * SpUtils.setArray under the same "spRunChangeList" key. Starting a run writes the chosen mode and
 * its total duration into RunSlowManager, then tells the host through the RunFinishListener.
 */
package com.solvalin.metronome.view.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.TipDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.solvalin.metronome.R
import com.solvalin.metronome.adapter.RunChangeAdapter
import com.solvalin.metronome.base.BaseFragment
import com.solvalin.metronome.bean.RunChangeBean
import com.solvalin.metronome.bean.RunChangeDetailsBean
import com.solvalin.metronome.databinding.FragmentRunChangeBinding
import com.solvalin.metronome.manager.RunSlowManager
import com.solvalin.metronome.utils.SpUtils
import com.solvalin.metronome.utils.UMengTools
import com.solvalin.metronome.view.activity.RunChangeDetailsActivity
import com.tencent.mmkv.MMKV
import listener.ConfirmListener
import listener.RunChangeListener
import listener.RunFinishListener

class RunChangeFragment : BaseFragment<FragmentRunChangeBinding>() {
    /**
     * Set by the host through setFinishListener. While it is null, starting a run still fills
     * RunSlowManager but notifies no one.
     */
    private var finishListener: RunFinishListener? = null
    /**
     * Lazy because it needs requireContext, so it is built on first use, which is after the
     * fragment is attached. The one instance is reused for every delete prompt.
     */
    val dialog: TipDialog by lazy { TipDialog(requireContext()) }
    /**
     * Created in setupRecyclerView. It stays null until then, so every use goes through a
     * null-safe call.
     */
    var adapter: RunChangeAdapter? = null
        private set
    /**
     * The list that is persisted. Every change is written back as a whole list, not as single
     * entries.
     */
    var runChangeList: ArrayList<RunChangeBean>? = null
        private set

    /**
     * initView builds the adapter before initListener submits the list to it. If the order were
     * reversed, the ?. call on adapter would skip the submit and the grid would stay empty.
     */
    override fun initView() {
        setupRecyclerView()
    }

    override fun initListener() {
        loadRunChanges()
        adapter?.submitList(runChangeList)
    }

    override fun initData() {
        binding.createView.setOnClickListener { createRunChange(it) }
        binding.tvStartRun.setOnClickListener { startSelectedRun(it) }
    }

    fun setupRecyclerView() {
        // Two columns, so each mode is a grid cell.
        binding.mRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        adapter = RunChangeAdapter().apply {
            // A tap on a cell selects it. The child views tvEdit and btnDelete get their own
            // handlers below.
            setOnItemClickListener { adapter, view, position -> selectItem(adapter, view, position) }
        }
        adapter?.addOnItemChildClickListener(R.id.tvEdit) { adapter, view, position ->
            openDetails(adapter, view, position)
        }
        adapter?.addOnItemChildClickListener(R.id.btnDelete) { adapter, view, position ->
            confirmDelete(adapter, view, position)
        }
        // With no item animator, the full notifyDataSetChanged refreshes after select, delete and
        // create redraw without change animations.
        binding.mRecyclerView.itemAnimator = null
        binding.mRecyclerView.adapter = adapter
    }

    /**
     * Reads the count, then each indexed JSON entry. Null entries and entries that fail to parse
     * are skipped, so the list can be shorter than the stored count.
     */
    fun loadRunChanges() {
        // Saved modes are stored one JSON entry per index, with the count under "<key>size"
        val mmkv = MMKV.defaultMMKV()
        val list = ArrayList<RunChangeBean>()
        val size = mmkv.getInt("spRunChangeList" + "size", 0)
        for (i in 0 until size) {
            // A missing entry is skipped without trying to parse it.
            if (mmkv.getString("spRunChangeList$i", null) != null) {
                try {
                    list.add(
                        Gson().fromJson(
                            mmkv.getString("spRunChangeList$i", null),
                            RunChangeBean::class.java
                        ) as RunChangeBean
                    )
                } catch (e: Exception) {
                    // A corrupt entry is logged and dropped. The rest of the list still loads.
                    e.printStackTrace()
                }
            }
        }
        runChangeList = list
        // This also fires when entries exist but none of them parse. The defaults then replace
        // them in storage.
        if (list.isEmpty()) {
            // In each default mode, the first argument equals the sum of its stages' second
            // arguments. For example, 5+5+20+10 = 40 for the fourth level and
            // 5+5+5+10+5+10+5+10+5+10 = 70 for the last one. Only the first mode is built with
            // true as its last argument.
            val tempList = arrayListOf(
                RunChangeBean(
                    5, "新手首次接触", arrayListOf(
                        RunChangeDetailsBean(150, 1),
                        RunChangeDetailsBean(160, 1),
                        RunChangeDetailsBean(180, 1),
                        RunChangeDetailsBean(160, 1),
                        RunChangeDetailsBean(150, 1)
                    ), true
                ),
                RunChangeBean(
                    20, "等级一", arrayListOf(
                        RunChangeDetailsBean(160, 5),
                        RunChangeDetailsBean(170, 5),
                        RunChangeDetailsBean(180, 5),
                        RunChangeDetailsBean(190, 5)
                    ), false
                ),
                RunChangeBean(
                    20, "等级二", arrayListOf(
                        RunChangeDetailsBean(170, 5),
                        RunChangeDetailsBean(180, 5),
                        RunChangeDetailsBean(190, 5),
                        RunChangeDetailsBean(200, 5)
                    ), false
                ),
                RunChangeBean(
                    20, "等级三", arrayListOf(
                        RunChangeDetailsBean(180, 5),
                        RunChangeDetailsBean(190, 5),
                        RunChangeDetailsBean(200, 5),
                        RunChangeDetailsBean(210, 5)
                    ), false
                ),
                RunChangeBean(
                    40, "等级四", arrayListOf(
                        RunChangeDetailsBean(180, 5),
                        RunChangeDetailsBean(190, 5),
                        RunChangeDetailsBean(200, 20),
                        RunChangeDetailsBean(210, 10)
                    ), false
                ),
                RunChangeBean(
                    50, "等级五", arrayListOf(
                        RunChangeDetailsBean(180, 5),
                        RunChangeDetailsBean(190, 5),
                        RunChangeDetailsBean(200, 20),
                        RunChangeDetailsBean(210, 10),
                        RunChangeDetailsBean(220, 10)
                    ), false
                ),
                RunChangeBean(
                    60, "等级六", arrayListOf(
                        RunChangeDetailsBean(180, 5),
                        RunChangeDetailsBean(190, 5),
                        RunChangeDetailsBean(200, 20),
                        RunChangeDetailsBean(210, 15),
                        RunChangeDetailsBean(220, 15)
                    ), false
                ),
                RunChangeBean(
                    40, "间歇版", arrayListOf(
                        RunChangeDetailsBean(160, 5),
                        RunChangeDetailsBean(190, 5),
                        RunChangeDetailsBean(170, 5),
                        RunChangeDetailsBean(200, 5),
                        RunChangeDetailsBean(180, 5),
                        RunChangeDetailsBean(210, 5),
                        RunChangeDetailsBean(190, 5),
                        RunChangeDetailsBean(220, 5)
                    ), false
                ),
                RunChangeBean(
                    70, "大魔王版", arrayListOf(
                        RunChangeDetailsBean(170, 5),
                        RunChangeDetailsBean(180, 5),
                        RunChangeDetailsBean(190, 5),
                        RunChangeDetailsBean(200, 10),
                        RunChangeDetailsBean(180, 5),
                        RunChangeDetailsBean(200, 10),
                        RunChangeDetailsBean(180, 5),
                        RunChangeDetailsBean(210, 10),
                        RunChangeDetailsBean(180, 5),
                        RunChangeDetailsBean(220, 10)
                    ), false
                )
            )
            runChangeList = tempList
            // Seeded defaults are saved at once. A list loaded from storage is not written back
            // here.
            SpUtils.setArray(tempList, "spRunChangeList")
        }
    }

    /**
     * Opens the details screen for the tapped mode. When it reports back, the mode at the same
     * position is replaced and saved.
     */
    private fun openDetails(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val runChange = runChangeList?.get(position) ?: return
        RunChangeDetailsActivity.start(requireContext(), runChange,
            object : RunChangeListener {
                override fun onRunChange(runChangeBean: RunChangeBean) {
                    runChangeList?.set(position, runChangeBean)
                    // Only that one cell is redrawn, because the list length and order do not
                    // change.
                    this@RunChangeFragment.adapter?.notifyItemChanged(position)
                    SpUtils.setArray(runChangeList, "spRunChangeList")
                }
            })
    }

    /**
     * Deletion happens only after the user confirms in the shared TipDialog. The prompt shows the
     * mode's level.
     */
    private fun confirmDelete(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val runChange = runChangeList?.get(position) ?: return
        dialog.setTitleAndContent(
            "温馨提示",
            "是否确定删除这个模式？\n${runChange.level}"
        )
            .setButtonTexts("取消", "删除")
            .setDialogListener(object : ConfirmListener {
                override fun onConfirm() {
                    // The bean is removed by object rather than by index, then the whole list is
                    // redrawn and saved.
                    runChangeList?.remove(runChange)
                    this@RunChangeFragment.adapter?.notifyDataSetChanged()
                    SpUtils.setArray(runChangeList, "spRunChangeList")
                }

                override fun onCancel() {}
            }).show()
    }

    /**
     * Single selection: if the tapped item is not yet selected, every item's flag is cleared
     * before the tapped one is set. Tapping the already selected item changes nothing.
     */
    private fun selectItem(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this@RunChangeFragment.adapter?.getItem(position) ?: return
        if (!item.isSelected) {
            this@RunChangeFragment.adapter?.items?.forEach { it.isSelected = false }
            item.isSelected = true
            // A full refresh is needed so the previously selected cell also redraws without its
            // highlight.
            this@RunChangeFragment.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Starts the details screen with a blank mode holding one stage. Nothing is added unless the
     * screen reports back through the listener.
     */
    private fun createRunChange(v: View) {
        val defaultStage = ArrayList<RunChangeDetailsBean>().apply {
            add(RunChangeDetailsBean(150, 2))
        }
        // The first argument, 2, matches the single stage's second argument, 2, the same as in the
        // defaults.
        val newRunChange = RunChangeBean(2, "", defaultStage, false)
        RunChangeDetailsActivity.start(requireContext(), newRunChange,
            object : RunChangeListener {
                override fun onRunChange(runChangeBean: RunChangeBean) {
                    // New modes go to the front, so every existing position shifts. That is why
                    // the whole list is redrawn and not one item.
                    runChangeList?.add(0, runChangeBean)
                    adapter?.notifyDataSetChanged()
                    SpUtils.setArray(runChangeList, "spRunChangeList")
                }
            })
    }

    /**
     * Does nothing unless an item is selected. Otherwise it sets up RunSlowManager for a
     * run-change session and then notifies the host.
     */
    private fun startSelectedRun(v: View) {
        val selectedItem = adapter?.items?.find { it.isSelected } ?: return

        RunSlowManager.mode = "RUN_MODE_CHANGE"
        var totalDuration = 0L
        // Total duration is the sum of rateDuraton over all stages. Stages with values 5, 5, 20
        // and 10 give 40.
        selectedItem.changeStageList.forEach { item ->
            totalDuration += item.rateDuraton
        }
        // The sum is converted with ×60×1000. So 40 becomes 2,400,000 here. Because totalDuration
        // is a Long, the product is computed in Long.
        RunSlowManager.targetDuration = totalDuration * 60 * 1000
        RunSlowManager.runChange = selectedItem
        UMengTools.singleMobClick(requireContext(), "jiepai-run-change")
        // Called last, so RunSlowManager is fully set before the host reacts.
        finishListener?.onRunFinish()
    }

    /**
     * The host must call this before the start button is tapped, or the run is prepared without
     * anyone being told.
     */
    fun setFinishListener(listener: RunFinishListener) {
        this.finishListener = listener
    }
}
