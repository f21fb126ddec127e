/*
 * Bottom sheet with two wheels that pick a syllable value and a note value from AudioNameCatalog
 * lists, starting at the values passed in. Confirm converts the chosen strings back to integers,
 * reports them to the BeatChangeListener and closes. Close only dismisses, without reporting.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import com.solvalin.metronome.utils.ConvertUtil
import com.solvalin.metronome.view.widget.WheelView
import base.BaseBindingDialog
import config.AudioNameCatalog
import listener.BeatChangeListener
import com.solvalin.metronome.databinding.DialogSelectBeatBinding

class SelectBeatDialog(context: Context, private var syllable: Int, private var note: Int) :
    BaseBindingDialog<DialogSelectBeatBinding>(context, BaseBindingDialog.DialogPosition.BOTTOM) {

    private var beatListener: BeatChangeListener? = null
    fun setBeatListener(listener: BeatChangeListener): SelectBeatDialog {
        this.beatListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHeightPercent(80)
        binding.dialogClose.setOnClickListener {
            dismissDialog()
        }

        // One-element arrays give the listener objects below a mutable holder for the current
        // wheel index.
        val selectLeftIndex = intArrayOf(0)
        val selectRightIndex = intArrayOf(0)

        // The starting index comes from matching the integer's string form; for example, syllable
        // 4 selects the entry equal to "4".
        selectLeftIndex[0] = AudioNameCatalog.syllableData.indexOfFirst { it == syllable.toString() }
        selectRightIndex[0] = AudioNameCatalog.noteData.indexOfFirst { it == note.toString() }

        // The indices read here are whatever the wheels last reported, or the initial match if the
        // user never scrolled.
        binding.dialogCheck.setOnClickListener {
            if (beatListener != null) {
                val syllable = ConvertUtil.convertToInt(AudioNameCatalog.syllableData[selectLeftIndex[0]])
                val note = ConvertUtil.convertToInt(AudioNameCatalog.noteData[selectRightIndex[0]])
                beatListener?.onBeatChanged(syllable, note)
            }
            dismissDialog()
        }
        // setItems receives the initial index, so each wheel opens on the current value.
        binding.leftSelectView.setItems(AudioNameCatalog.syllableData, selectLeftIndex[0])
        binding.rigthSelectView.setItems(AudioNameCatalog.noteData, selectRightIndex[0])
        binding.leftSelectView.setOnItemSelectedListener(object :
            WheelView.OnItemChangedListener {
            override fun onSelected(index: Int, itemText: String?) {
                selectLeftIndex[0] = index
            }
        })
        binding.rigthSelectView.setOnItemSelectedListener(object :
            WheelView.OnItemChangedListener {
            override fun onSelected(index: Int, itemText: String?) {
                selectRightIndex[0] = index
            }
        })
    }

}
