/*
 * Binds sound entries with a play or pause icon, a title, a type icon and beat and bpm text. The
 * item's type decides what fills them. A selected index is kept for callers.
 */
package com.solvalin.metronome.adapter

import com.solvalin.metronome.R
import com.solvalin.metronome.base.BaseBindingQuickAdapter
import com.solvalin.metronome.bean.SoundAudioInfo
import com.solvalin.metronome.databinding.ItemSelectItemBinding
import extension.getBinding

class SelectItemAdapter : BaseBindingQuickAdapter<SoundAudioInfo, ItemSelectItemBinding>() {

    /**
     * -1 means nothing is selected.
     */
    private var selectedPosition = -1

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(pos: Int) {
        // Only stores the index; no rows are rebound here.
        selectedPosition = pos
    }

    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        item: SoundAudioInfo?
    ) {
        val binding = holder.itemView.getBinding(ItemSelectItemBinding::class.java)
        with(binding) {
           // Follows isPlaying, so a row must be rebound after its playback state changes.
           ivPlay.setImageResource(if (item!!.isPlaying) R.mipmap.ic_music_pause else R.mipmap.ic_media_play)
            tvTitle.text = item.audioName

            // Types 0 and 2 keep audioName and blank the beat and bpm views. Types 1 and 3 show
            // filePath and beat text such as 3/4 from childTone and maxTone. Types 0 and 1 use the
            // music icon and types 2 and 3 the import icon. Any other type leaves those views as
            // last bound.
            if (item.type == 0) {
                tvBeat.text = ""
                tvTimbre.text = ""
                imageType.setImageResource(R.mipmap.ic_music)
            } else if (item.type == 1) {
                tvTitle.text = item.filePath
                tvBeat.text = "${item.childTone}/${item.maxTone}"
                tvTimbre.text = "${item.bpm}"
                imageType.setImageResource(R.mipmap.ic_music)
            } else if (item.type == 2) {
                tvBeat.text = ""
                tvTimbre.text = ""
                imageType.setImageResource(R.mipmap.ic_import)
            } else if (item.type == 3) {
                tvTitle.text = item.filePath
                tvBeat.text = "${item.childTone}/${item.maxTone}"
                tvTimbre.text = "${item.bpm}"
                imageType.setImageResource(R.mipmap.ic_import)
            }
        }
    }
}
