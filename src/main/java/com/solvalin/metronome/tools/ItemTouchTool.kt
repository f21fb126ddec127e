/*
 * Attaches an ItemTouchHelper to a RecyclerView so the adapter's items can be reordered by
 * long-press drag, while the last item stays fixed at the end. getMovementFlags decides which
 * holders may move and in which directions. onMove reorders the adapter's item list in place by
 * adjacent swaps and notifies the adapter. onSelectedChanged gives vibration and pressed-state
 * feedback when a drag starts. clearView passes that same list to the listener once the gesture is
 * over.
 */
package com.solvalin.metronome.tools

import android.content.Context
import android.os.Vibrator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solvalin.metronome.base.BaseBindingQuickAdapter
import java.util.Collections

object ItemTouchTool {

    fun <T : Any, VB : ViewBinding> attachDragSwipe(
        mRecyclerView: RecyclerView,
        adapter: BaseBindingQuickAdapter<T, VB>?,
        listener: OnDragFinishListener?
    ) {
        val callback = object : ItemTouchHelper.Callback() {
            private val fromPosition = -1
            private var toPosition = -1

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // With 5 items, the holder at position 4 gets flags 0, so it can never be picked
                // up and stays last.
                val position = viewHolder.adapterPosition
                val size = adapter?.items?.size ?: 0
                // 最后一项不可拖动
                if (position == size - 1) return makeMovementFlags(
                    0, 0
                )

                // In a grid, neighbours sit beside an item as well as above and below it, so all
                // four directions are allowed; any other layout manager only moves items
                // vertically.
                val flag = if (recyclerView.layoutManager is GridLayoutManager) {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                } else {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN
                }
                // The swipe directions are 0, so items can only be dragged, not swiped away.
                return makeMovementFlags(flag, 0)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.adapterPosition //拖动的position
                var toPosition = target.adapterPosition   //目标position
                val size = adapter?.items?.size ?: 0

                // Clamping to size - 2 keeps a dragged item from taking the last slot. With 5
                // items, a drop onto position 4 becomes 3, so the fixed item stays at the end.
                if (toPosition >= size - 1) {
                    toPosition = size - 2
                }

                // 向下拖曳
                if (fromPosition < toPosition) {
                    // Moving down shifts each item in between up by one. From 1 to 3 this swaps
                    // (1,2) and then (2,3), so the dragged item ends at 3 and the old items 2 and
                    // 3 move to 1 and 2.
                    for (i in fromPosition until toPosition) {
                        Collections.swap(adapter?.items, i, i + 1)
                    }
                } else {
                    // 向上拖曳
                    run {
                        // This mirrors the downward case. From 3 to 1 it swaps (3,2) and then
                        // (2,1), walking the dragged item up one slot at a time.
                        var i = fromPosition
                        while (i >= toPosition + 1) {
                            Collections.swap(adapter?.items, i, i - 1)
                            i--
                        }
                    }
                }
                // The notification uses the same clamped target as the swaps, so the animation
                // matches the list. Returning true tells ItemTouchHelper that the move was
                // applied.
                adapter?.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
            // A long press on any item whose flags allow movement starts the drag, with no
            // separate drag handle.
            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            override fun isItemViewSwipeEnabled(): Boolean {
                return true
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                // Only the change into drag state gives feedback: a 70 ms vibration and the
                // pressed state on the held item's view.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    val vibrator: Vibrator =
                        adapter?.context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    vibrator.vibrate(70)
                    viewHolder!!.itemView.isPressed = true
                }
                // The super call runs after the feedback, so the default selection handling still
                // happens for every state, idle included.
                super.onSelectedChanged(viewHolder, actionState)
            }

            override fun clearView(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder
            ) {
                // clearView runs when the gesture ends, even if nothing moved. super resets the
                // view first, and the listener then receives the adapter's own list. The cast
                // requires that list to be an ArrayList.
                super.clearView(recyclerView, viewHolder)
                //恢复 Item 的初始状态
                adapter?.items?.let { listener?.onDragFinish(it as ArrayList<*>) }
            }

        }
        ItemTouchHelper(callback).attachToRecyclerView(mRecyclerView)
    }

    /**
     * Implementations receive the adapter's full list in its current order after each drag
     * gesture.
     */
    interface OnDragFinishListener {
        fun onDragFinish(list: ArrayList<*>)
    }

}
