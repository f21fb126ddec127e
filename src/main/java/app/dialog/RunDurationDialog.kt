/*
 * Shows a bottom sheet at 80% of the screen height for choosing a duration, either from a
 * three-column grid of preset values or by typing in a text field. Tapping a grid cell highlights
 * that cell and copies its value into the field. setDurationAndShow does the same for a value from
 * outside before the dialog opens. On confirm, only the field's text is parsed and passed to the
 * listener, so a value typed after tapping a cell is the one reported.
 */
package app.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseBindingDialog
import callback.DurationSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.metronome.adapter.TargetAdapter
import com.solvalin.metronome.databinding.DialogRunDurationBinding
import com.solvalin.metronome.utils.ConvertUtil
import config.AudioNameCatalog

/**
 * 时长选择弹窗
 */
class RunDurationDialog(context: Context, listener: DurationSelectListener?) :
    BaseBindingDialog<DialogRunDurationBinding>(context, BaseBindingDialog.DialogPosition.BOTTOM) {
    private var durationSelectListener: DurationSelectListener? = null
    private var adapter: TargetAdapter? = null
    /**
     * Set by cell taps and setDurationAndShow, but onConfirmClick reads the text field instead of
     * this value.
     */
    private var targetValue = 0

    init {
        durationSelectListener = listener
        setHeightPercent(80)
        mBinding.ivClose.setOnClickListener(this::onCloseClick)
        mBinding.tvConfirm.setOnClickListener(this::onConfirmClick)

        mBinding.mRecyclerView.layoutManager = GridLayoutManager(context, 3)
        adapter = TargetAdapter()
        adapter!!.setOnItemClickListener { adapter, view, position ->
            this.onItemClick(
                adapter,
                view,
                position
            )
        }
        mBinding.mRecyclerView.adapter = adapter

        // onItemClick casts each item to Int, so the catalog list must hold Int values.
        adapter!!.submitList(AudioNameCatalog.getDurations())
    }

    fun onCloseClick(view: View?) {
        dismissDialog()
    }

    fun onConfirmClick(view: View?) {
        // The listener may be null; the dialog still closes either way.
        durationSelectListener?.onDurationSelected(
            ConvertUtil.convertToInt(
                mBinding.inputDurationView.getText().toString()
            )
        )
        dismissDialog()
    }

    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // Reads from the adapter field rather than the lambda's adapter parameter, which refers to
        // the same adapter.
        this.targetValue = this.adapter?.getItem(position) as Int

        this.adapter?.setSelectedValue(this.targetValue)
        mBinding.inputDurationView.setText(SpannableStringBuilder(this.targetValue.toString()))
        // Redraws every cell so the previously highlighted cell loses its highlight.
        this.adapter?.notifyDataSetChanged()
    }

    /**
     * 设置已选择的时长并显示对话框
     */
    fun setDurationAndShow(duration: Int) {
        // For example, setDurationAndShow(30) puts "30" in the field and marks a 30 cell if the
        // grid has one.
        this.targetValue = duration
        adapter?.setSelectedValue(duration)
        mBinding.inputDurationView.setText(SpannableStringBuilder(duration.toString()))
        adapter?.notifyDataSetChanged()
        show()
    }
}
