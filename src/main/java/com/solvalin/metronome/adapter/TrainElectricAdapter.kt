/*
 * Binds rows that each hold an image and a horizontal inner list of on/off cells, and keeps every
 * inner list and a separate bottom list scrolling together. Each list goes through
 * setupRecyclerView, which adds it to one shared set. A touch-down there stops all lists, and a
 * scroll there moves every other list to match. The last synced position and offset are kept, so a
 * list bound later starts at the same spot. Cell taps reach the listener with the row position and
 * the cell position.
 */
package com.solvalin.metronome.adapter

import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvalin.metronome.base.BaseBindingQuickAdapter
import com.solvalin.metronome.bean.TrainElectricBean
import com.solvalin.metronome.databinding.ItemTrainElectricBinding
import extension.getBinding
import listener.OnTrainElectricItemClickListener

class TrainElectricAdapter(
    bottomRecyclerView: RecyclerView,
    private val itemClickListener: OnTrainElectricItemClickListener?
) :
    BaseBindingQuickAdapter<TrainElectricBean, ItemTrainElectricBinding>() {

    val bottomRecyclerView = bottomRecyclerView
    /**
     * First visible position at the last sync; stays -1 until some list scrolls.
     */
    private var firstVisiblePosition = -1

    /**
     * Right edge in pixels of that first visible cell at the last sync; stays -1 until then.
     */
    private var scrollOffset = -1

    /**
     * Holds every list set up here. Being a HashSet, it gains no second entry when a rebound row's
     * list is set up again.
     */
    private val recyclerViews: MutableSet<RecyclerView> = HashSet()

    init {
        // Registers the bottom list before any row is bound.
        setupRecyclerView(bottomRecyclerView)
    }

    fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.setHasFixedSize(true)

        // A list with no layout manager yet skips the restore.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (layoutManager != null) {
            // Both values must be above zero, so a saved position 0 or offset 0 is not restored.
            if (firstVisiblePosition > 0 && scrollOffset > 0) {
                // 恢复滚动位置
                layoutManager.scrollToPositionWithOffset(firstVisiblePosition + 1, scrollOffset)
            }
        }

        // 添加当前的RecyclerView到集合中
        recyclerViews.add(recyclerView)

        // 按下时停止所有RecyclerView的滚动
        recyclerView.setOnTouchListener { v, event ->
            when (event.action) {
                // Stopping every list at once keeps a fling in one list from still moving the
                // others.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                    for (rv in recyclerViews) {
                        // 停止滚动
                        rv.stopScroll()
                    }
                }
            }
            // Returning false leaves the event to the list's normal touch handling, so dragging
            // still works.
            false
        }

        // 设置滑动监听器，使所有的RecyclerView同时跟随滑动
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 获取当前 RecyclerView 的 LayoutManager
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // 获取当前第一个可见项的位置和偏移量
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // The first child's right edge is where the next cell starts, so the other lists
                // get position + 1 at that offset. For example, if cell 3 is first and ends at 40
                // px, each other list places cell 4 at 40 px.
                val firstVisibleItemOffset = layoutManager.getChildAt(0)?.let { firstVisibleView ->
                    // 获取第一个可见项的偏移量
                    layoutManager.getDecoratedRight(firstVisibleView)
                }

                // 将滚动事件同步到所有的 RecyclerViews
                firstVisibleItemOffset?.let {
                    for (rv in recyclerViews) {
                        // The list that scrolled is skipped so it is not moved by its own event.
                        if (recyclerView !== rv) {
                            (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                                firstVisibleItemPosition + 1,
                                firstVisibleItemOffset
                            )
                            // These feed the restore in setupRecyclerView for lists bound later.
                            this@TrainElectricAdapter.firstVisiblePosition = firstVisibleItemPosition
                            this@TrainElectricAdapter.scrollOffset = firstVisibleItemOffset
                        }
                    }
                }

            }
        })
    }


    override fun onBindViewHolder(
        holder: BaseBindingHolder,
        position: Int,
        bean: TrainElectricBean?
    ) {
        val binding = holder.itemView.getBinding(ItemTrainElectricBinding::class.java)
        with(binding) {

            // A null row item throws here at the !!.
            ivStyle.setImageResource(bean!!.imageResource)

            // A new child adapter and layout manager are made on each bind, so a recycled row
            // drops its old cells. The click listener below captures this bind's row position.
            val childAdapter = TrainElectricChildAdapter()
            val layoutManager = LinearLayoutManager(this@TrainElectricAdapter.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            mRecyclerView.setLayoutManager(layoutManager)
            mRecyclerView.setAdapter(childAdapter)
            //设置缓存
            mRecyclerView.setItemViewCacheSize(30)
            //子项点击
            childAdapter.setOnItemClickListener { adapter, view, childPosition ->
                itemClickListener?.onItemClick(
                    position,
                    childPosition
                )
            }
            // 设置RecyclerViews事件监听及滚动关联. A rebound row first drops the scroll listener
            // of its last bind, so each inner list keeps one.
            mRecyclerView.clearOnScrollListeners()
            // This also applies the saved scroll to the fresh layout manager, so a new row lines
            // up with lists already on screen.
            setupRecyclerView(mRecyclerView)

            // Cells are submitted only after the list is registered and any saved scroll is
            // requested.
            childAdapter.submitList(bean.list)
        }

    }


}
