/*
 * ItemTouchHelper callback that lets items be dragged in any direction to reorder a shared data
 * list, and removes an item when it is released below a screen Y threshold. A reorder swaps
 * neighbouring entries one step at a time and then tells the adapter about the move. While a
 * dragged item is drawn past contentHeight, the listener is told that delete mode is on. The
 * fingerUp flag is set when the release animation duration is requested, and it turns the next
 * such draw into a removal. Long-press dragging is off, so a drag has to be started with
 * ItemTouchHelper.startDrag.
 */
package com.rendalia.tianmi.main.home.feeds.adapter

import android.graphics.Canvas
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.tools.others.remove

import java.util.Collections
import kotlin.math.max

open class DragKillCallBack<T>(
    val adapter: SimpleImageItemApt,
    private val datas: List<T>,
    private val mDragListener: DragListener
) :
    ItemTouchHelper.Callback() {
    private var dragFlags = 0
    private var swipeFlags = 0
    private var fingerUp = false

    private var scrollY = 0
    /**
     * Screen Y in pixels past which a dragged item counts as dropped for deletion. It is 1920
     * until setContentHeight is called.
     */
    private var contentHeight = 1920


    /**
     * Allows dragging in all four directions and disables swiping; the flags are rebuilt on every
     * call.
     */
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // An empty list has nothing to reorder, so the move is rejected.
        if (datas.isEmpty()) {
            return false
        }
        val fromPosition: Int = viewHolder.adapterPosition
        val toPosition: Int = target.adapterPosition
        val max = max(fromPosition, toPosition)
        // If the entry at the larger of the two positions has an empty string form, the move is
        // reported as done but neither the data nor the adapter changes.
        if ("${datas[max]}".isEmpty()) {
            return true
        }
        // Adjacent swaps keep the order of the items in between. Moving 1 to 3 swaps (1,2) and
        // then (2,3), so [a,b,c,d] becomes [a,c,d,b].
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(datas, i, i + 1)
            }
        } else {
            // Moving backwards from 3 to 1 swaps (3,2) and then (2,1), which turns [a,b,c,d] into
            // [a,d,b,c].
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(datas, i, i - 1)
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val location = IntArray(2)
        // location[1] is the top edge of the item in screen coordinates, and it is compared
        // against contentHeight.
        viewHolder.itemView.getLocationOnScreen(location)
        // Dragged below contentHeight: the item is removed once the finger is lifted
        if (location[1] > contentHeight) {
            mDragListener.deleteState(true)
            // While the finger is still down, crossing the line only signals delete mode. The item
            // is removed only after release.
            if (fingerUp) {
                viewHolder.itemView.visibility = View.INVISIBLE
                datas.remove(viewHolder.adapterPosition)
                adapter.remove(viewHolder.adapterPosition)
                adapter.notifyItemRemoved(viewHolder.adapterPosition)
                // Clears fingerUp and both listener states. Super is skipped so the removed item
                // is not drawn at its drag offset.
                resetState()
                return
            }
        } else {
            // Back above the threshold, a hidden item view also ends the drag state.
            if (View.INVISIBLE == viewHolder.itemView.visibility) {
                mDragListener.dragState(false)
            }
            mDragListener.deleteState(false)
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun getAnimationDuration(
        recyclerView: RecyclerView,
        animationType: Int,
        animateDx: Float,
        animateDy: Float
    ): Long {
        // ItemTouchHelper requests this duration when the dragged item is released and animates
        // back, so the request acts as the release signal for onChildDraw.
        fingerUp = true
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Only the start of a drag is reported here; its end is reported through clearView and
        // resetState.
        if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
            mDragListener.dragState(true)
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    /**
     * Runs when the interaction ends. It notifies the listener, clears the delete and drag flags,
     * and logs every remaining entry.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        mDragListener.clearView()
        resetState()
        super.clearView(recyclerView, viewHolder)
        for (url in datas) {
            Log.i("kuyu", "图片信息:$url")
        }
    }

    fun setContentHeight(height: Int) {
        contentHeight = height
    }

    fun setScrollY(y: Int) {
        scrollY = y
    }

    private fun resetState() {
        fingerUp = false
        mDragListener.deleteState(false)
        mDragListener.dragState(false)
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    interface DragListener {
        fun deleteState(delete: Boolean)
        fun dragState(start: Boolean)
        fun clearView()
    }
}
