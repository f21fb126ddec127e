/*
 * Shows a bottom sheet with two tabs: tab type 1 lists beats and tab type 2 lists recordings, both
 * taken from SoundRepository. tabType holds the tab in view, and switchTab hands the matching list
 * to the adapter. Tapping a row flips its isPlaying flag, with only one row per list flagged at a
 * time. A recording (type 2) is also played through SoundPlayer. Each tapped item is then passed
 * to the listener. Deleting goes through a TipDialog confirmation and removes the item from both
 * the repository and the local list. SoundPlayer is stopped whenever the dialog is dismissed.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseBindingDialog
import listener.AudioInfoListener
import listener.ConfirmListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.solvalin.metronome.R
import com.solvalin.metronome.adapter.SelectItemAdapter
import com.solvalin.metronome.bean.SoundAudioInfo
import com.solvalin.metronome.databinding.DialogSelectTimbreBinding
import com.solvalin.metronome.manager.SoundPlayer
import com.solvalin.metronome.manager.SoundRepository

class SelectTimbreDialog(context: Context) :
    BaseBindingDialog<DialogSelectTimbreBinding>(context, BaseBindingDialog.DialogPosition.BOTTOM) {
    private var adapter: SelectItemAdapter? = null
    private var timbreListener: AudioInfoListener? = null
    /**
     * 1 means the beat list is shown, 2 the recording list.
     */
    private var tabType: Int = 0
    private var recordSounds: ArrayList<SoundAudioInfo> = ArrayList()
    private var beatSounds: ArrayList<SoundAudioInfo> = ArrayList()
    private var confirmDialog: TipDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHeightPercent(80)
        mBinding.dialogClose.setOnClickListener(this::onCloseClick)
        // Stopping on dismiss keeps a recording from playing on after the sheet closes.
        setOnDismissListener(DialogInterface.OnDismissListener { dialog: DialogInterface? ->
            this.onDialogDismiss(
                dialog
            )
        })

        // The adapter is built before switchTab, since switchTab does nothing to a null adapter.
        setupTabs()
        setupRecyclerView()
        // 默认显示节拍音列表
        tabType = 1
    }

    /**
     * Each show lists what SoundRepository holds now, on the selected tab, so a beat or recording
     * saved after the first show is listed too.
     */
    override fun onStart() {
        super.onStart()
        loadSounds()
        switchTab(tabType)
    }

    private fun loadSounds() {
        recordSounds = SoundRepository.getRecordList()
        beatSounds = SoundRepository.getBeatList()
    }

    private fun setupRecyclerView() {
        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        adapter = SelectItemAdapter()
        adapter!!.animationEnable = true
        adapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        mBinding.mRecyclerView.adapter = adapter

        adapter!!.addOnItemChildClickListener(R.id.item_delete) { baseAdapter, view, position ->
            this.onDeleteClick(
                baseAdapter, view, position
            )
        }
        adapter!!.setOnItemClickListener { baseAdapter, view, position ->
            this.onSoundItemClick(
                baseAdapter,
                view,
                position
            )
        }
    }

    private fun setupTabs() {
        val beatTab = mBinding.tablayout.newTab().setText("我的节拍")
        val recordTab = mBinding.tablayout.newTab().setText("我的录音")
        mBinding.tablayout.addTab(beatTab)
        mBinding.tablayout.addTab(recordTab)

        // The listener is added after both tabs exist, and any tab other than beatTab maps to the
        // recording list.
        mBinding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == beatTab) {
                    switchTab(1)
                } else {
                    switchTab(2)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun onCloseClick(view: View?) {
        dismissDialog()
    }

    private fun onDialogDismiss(dialogInterface: DialogInterface?) {
        SoundPlayer.stop()
    }

    private fun onDeleteClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Only a non-null item opens the confirmation.
        val item = adapter!!.getItem(position) as SoundAudioInfo?
        if (item != null) {
            showDeleteConfirm(item)
        }
    }

    private fun onSoundItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter!!.getItem(position) as SoundAudioInfo

        // The item's own type chooses the player, whichever tab is showing.
        if (item.type == 2) {
            playRecord(item)
        } else {
            playBeat(item)
        }
        // The listener is told about the tap whether it started or stopped playback.
        if (timbreListener != null) {
            timbreListener!!.onAudioInfoChanged(item)
        }
    }

    private fun playBeat(item: SoundAudioInfo) {
        for (sound in beatSounds) {
            // Every other beat is cleared, and the tapped one keeps its flag so the toggle below
            // can flip it: a playing item ends up false, a stopped item ends up true.
            sound.isPlaying = sound == item && item.isPlaying()
        }
        SoundPlayer.stop()
        item.isPlaying = !item.isPlaying()
        adapter?.notifyDataSetChanged()
    }

    private fun playRecord(item: SoundAudioInfo) {
        for (sound in recordSounds) {
            // Same toggle as in playBeat: for example, tapping a stopped recording clears every
            // other flag and then sets this one to true.
            sound.isPlaying = sound == item && item.isPlaying()
        }
        SoundPlayer.stop()
        item.isPlaying = !item.isPlaying()
        adapter?.notifyDataSetChanged()
        // Playback starts only when the toggle turned the flag on; a second tap just stops the
        // player.
        if (item.isPlaying()) {
            // 播放录音
            SoundPlayer.play(context, item.getFilePath(),
                MediaPlayer.OnCompletionListener { mp -> onPlayerCompleted(item, mp) },
                object : ConfirmListener {
                    override fun onConfirm() {
                        // When SoundPlayer reports onConfirm, the recording is removed from the
                        // repository and from this list.
                        deleteRecord(item)
                    }

                    override fun onCancel() {
                        item.isPlaying = false
                        adapter?.notifyDataSetChanged()
                    }
                }
            )
        }
    }

    private fun onPlayerCompleted(item: SoundAudioInfo, mp: MediaPlayer?) {
        item.isPlaying = false
        // The flag is always cleared, but the rows are redrawn only while the recording list is
        // the one in view.
        if (tabType == 2) {
            adapter?.notifyDataSetChanged()
        }
    }

    private fun switchTab(type: Int) {
        tabType = type
        // loadSounds replaces both list references on each start, so this call must follow it to
        // show the new lists.
        adapter?.submitList(if (type == 1) beatSounds else recordSounds)
        adapter?.notifyDataSetChanged()
    }

    private fun showDeleteConfirm(item: SoundAudioInfo) {
        // While the confirmation is showing it is reused, and it gets this item's text and
        // listener; otherwise a new one is built.
        if (confirmDialog == null || !confirmDialog!!.isShowing()) {
            confirmDialog = TipDialog(context)
        }
        confirmDialog!!.setTitleAndContent(
            "提示",
            "是否删除" + (if (item.type == 2) "录音文件\"" + item.getAudioName() + "\"" else "节拍文件\"" + item.getFilePath() + "\"") + " ？"
        )
            .setButtonTexts("取消", "删除")
            .setDialogListener(object : ConfirmListener {
                override fun onConfirm() {
                    // Playback is stopped before deleting, in case the item being deleted is the
                    // one playing.
                    SoundPlayer.stop()
                    if (item.type == 2) {
                        deleteRecord(item)
                    } else {
                        SoundRepository.deleteBeat(item.getId())
                        // Removal from the local list depends on SoundAudioInfo equality matching
                        // the tapped item.
                        beatSounds.remove(item)
                        adapter?.notifyDataSetChanged()
                    }
                }

                override fun onCancel() {}
            }).show()
    }

    private fun deleteRecord(item: SoundAudioInfo) {
        SoundRepository.deleteRecord(item.getId())
        recordSounds.remove(item)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Returns the dialog so the call can be chained before show.
     */
    fun setTimbreListener(listener: AudioInfoListener): SelectTimbreDialog {
        this.timbreListener = listener
        return this
    }
}
