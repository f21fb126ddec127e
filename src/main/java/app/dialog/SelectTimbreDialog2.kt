/*
 * Bottom sheet with two tabs that show, in one shared SelectItemAdapter, either preset sounds
 * built from AudioNameCatalog names or five hard-coded sample entries. onCreate fills both lists,
 * builds the tabs and the list, then opens on the first list through switchTab(1). Tapping a row
 * marks it selected. togglePlaying then clears the playing flag on every other entry in both
 * lists, flips the tapped entry's flag and passes that entry to the AudioInfoListener. currentType
 * records which list the adapter shows and decides which list the tapped position indexes.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.solvalin.metronome.adapter.SelectItemAdapter
import com.solvalin.metronome.bean.SoundAudioInfo
import com.solvalin.metronome.databinding.DialogSelectTimbreBinding
import base.BaseBindingDialog
import config.AudioNameCatalog
import listener.AudioInfoListener

class SelectTimbreDialog2(context: Context) :
    BaseBindingDialog<DialogSelectTimbreBinding>(context, BaseBindingDialog.DialogPosition.BOTTOM) {

    /**
     * 0 until onCreate; afterwards 1 means defaultSounds and 2 means sampleSounds, as set by
     * switchTab.
     */
    private var currentType = 0
    private var adapter: SelectItemAdapter? = null

    private var selectTimbreListener: AudioInfoListener? = null

    fun setSelectTimbreListener(listener: AudioInfoListener): SelectTimbreDialog2 {
        this.selectTimbreListener = listener
        return this
    }

    /**
     * Filled once in onCreate; the same objects are reused across tab switches, so their isPlaying
     * flags persist.
     */
    var defaultSounds: ArrayList<SoundAudioInfo> = ArrayList()
    var sampleSounds: ArrayList<SoundAudioInfo> = ArrayList()


    /**
     * Each sample has type 1, a name stored in filePath, childTone and maxTone values and its own
     * bpm; these fill the second tab.
     */
    private fun addSampleSounds() {
        val audioInfo1 = SoundAudioInfo()
        audioInfo1.filePath = "两只老虎"
        audioInfo1.type = 1
        audioInfo1.childTone = 4
        audioInfo1.maxTone = 4
        audioInfo1.bpm = 80
        sampleSounds.add(audioInfo1)
        val audioInfo2 = SoundAudioInfo()
        audioInfo2.filePath = "樱花草"
        audioInfo2.type = 1
        audioInfo2.childTone = 4
        audioInfo2.maxTone = 4
        audioInfo2.bpm = 83
        sampleSounds.add(audioInfo2)
        val audioInfo3 = SoundAudioInfo()
        audioInfo3.filePath = "Money-Pink Floyd"
        audioInfo3.type = 1
        audioInfo3.childTone = 4
        audioInfo3.maxTone = 7
        audioInfo3.bpm = 126
        sampleSounds.add(audioInfo3)
        val audioInfo4 = SoundAudioInfo()
        audioInfo4.filePath = "Hey Jude-Beatles"
        audioInfo4.type = 1
        audioInfo4.childTone = 4
        audioInfo4.maxTone = 4
        audioInfo4.bpm = 74
        sampleSounds.add(audioInfo4)
        val audioInfo5 = SoundAudioInfo()
        audioInfo5.filePath = "Sub Division Example"
        audioInfo5.type = 1
        audioInfo5.childTone = 4
        audioInfo5.maxTone = 4
        audioInfo5.bpm = 120
        sampleSounds.add(audioInfo5)
    }

    private fun setupRecyclerView() {
        binding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        adapter = SelectItemAdapter()
        adapter?.let {
            it.animationEnable = true
            it.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
            binding.mRecyclerView.adapter = it
            // The selection is stored before togglePlaying, which reads it back as the index into
            // the visible list.
            it.setOnItemClickListener { _, _, position ->
                adapter?.setSelectedPosition(position)
                adapter?.notifyDataSetChanged()
                togglePlaying()
            }
        }
    }

    private fun setupTabs() {
        val toneTab = binding.tablayout.newTab().setText("音调设置")
        val defaultBeatTab = binding.tablayout.newTab().setText("默认节拍")
        binding.tablayout.addTab(toneTab)
        binding.tablayout.addTab(defaultBeatTab)
        // The listener is attached after both tabs are added, so the first tab's automatic
        // selection does not fire it. The first tab maps to list 1 by identity with toneTab, and
        // any other tab maps to list 2.
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == toneTab) {
                    switchTab(1)
                } else {
                    switchTab(2)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })
    }

    /**
     * One preset entry per catalog name, each with type 0 and only a name set.
     */
    private fun loadPresetSounds() {
        for (i in AudioNameCatalog.audioNames.indices) {
            val sound = SoundAudioInfo()
            sound.type = 0
            sound.audioName = AudioNameCatalog.audioNames[i]
            defaultSounds.add(sound)
        }
    }

    /**
     * The adapter's list and currentType must change together, because togglePlaying uses
     * currentType to decide which list the selected position refers to.
     */
    private fun switchTab(type: Int) {
        currentType = type
        adapter?.submitList(if (type == 1) defaultSounds else sampleSounds)
        adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHeightPercent(80)
        loadPresetSounds()
        addSampleSounds()
        setupTabs()
        // setupRecyclerView must run before switchTab, which submits to the adapter created here;
        // with a null adapter the first list would not appear.
        setupRecyclerView()
        switchTab(1)
        binding.dialogClose.setOnClickListener {
            dismissDialog()
        }
    }

    /**
     * Example: in the second tab, tapping position 1 clears isPlaying on every preset entry and on
     * sample entries 0, 2, 3 and 4, then flips sample 1. A second tap on the same row turns it off
     * again, and the listener is called on both taps.
     */
    private fun togglePlaying() {
        val position: Int = adapter?.getSelectedPosition()!!
        for ((index, sound) in defaultSounds.withIndex()) {
            if (index != position || currentType != 1) {
                sound.isPlaying = false
            }
        }
        for ((index, sound) in sampleSounds.withIndex()) {
            if (index != position || currentType != 2) {
                sound.isPlaying = false
            }
        }
        val selectedSound: SoundAudioInfo = if (currentType == 1) {
            defaultSounds[position]
        } else {
            sampleSounds[position]
        }
        if (currentType == 1) {
            defaultSounds[position].isPlaying = !defaultSounds[position].isPlaying
        } else {
            sampleSounds[position].isPlaying = !sampleSounds[position].isPlaying
        }
        selectTimbreListener?.onAudioInfoChanged(selectedSound)
    }

}
