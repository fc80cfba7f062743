/*
 * Drives long-press dragging in the video management list. Any view holder except
 * PicMgrAdapter.PicAddViewHolder can be picked up, but a move only takes effect when the item
 * lands on the first slot, which swaps the two list entries in place. Picking an item up records
 * its position and holder, starts a scale-up animator kept in the view's tag, and notifies the
 * DragListener. clearView scales the item back down. Returning to idle reports the finish to the
 * listener and resets the recorded position and holder.
 */
package com.rendalia.tianmi.main.convervideo

import android.animation.ObjectAnimator
import android.util.Log
import android.util.Property
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.personal.profile.userinfo.album.PicMgrAdapter
import com.rendalia.tianmi.tools.others.showToast
import java.util.Collections

class VideoDragHelperCallback(private val mAdapter: VideoMgrAdapter) :
    ItemTouchHelper.Callback() {
    private var mDragListener: DragListener? = null
    private var mIsInside = false

    /**
     * Holder picked up in onSelectedChanged, kept until the next idle state so its view can be
     * hidden before removal.
     */
    private var tempHolder: RecyclerView.ViewHolder? = null

    /**
     * Adapter position the removal step uses; -1 means nothing is being dragged, and onMove
     * rewrites it to the slot the item moved into.
     */
    private var delPos = -1

    /**
     * Scale the picked-up item grows to and shrinks back from; setScale replaces it.
     */
    private var mScale = 1.03f
    private var mAlpha = 1f
    private var mMoveScale = 1.03f


    internal var pageStatus = 104

    private val scaleProperty = ScaleProperty("scale")

    override fun isItemViewSwipeEnabled() = false

    override fun isLongPressDragEnabled() = true

    interface DragListener {
        fun onDragStart()
        fun onDragAreaChange(isInside: Boolean, isIdle: Boolean)
        fun onDragFinish(isInside: Boolean)
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Returning 0 makes the add tile impossible to pick up; every other holder may drag in all
        // four directions and can never be swiped.
        if (viewHolder is PicMgrAdapter.PicAddViewHolder) {
            return 0
        }
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Rejects hovering across view types or onto the add tile, and needs at least two entries,
        // since a single one has nothing to swap with.
        if (viewHolder.itemViewType != target.itemViewType) {
            return false
        }
        if (target is PicMgrAdapter.PicAddViewHolder) {
            return false
        }
        val list = mAdapter.list
        if (list == null || list.size < 2) {
            return false
        }

        val fromPos = viewHolder.absoluteAdapterPosition
        val toPos = target.absoluteAdapterPosition

        // Only moving an item into the first (cover) slot is allowed
        if (toPos != 0) {
           return false
        }
        val bean = list[fromPos]

        // Example: dragging a status-0 entry from slot 2 onto slot 0 shows the toast and leaves
        // the list unchanged; toPos is already 0 here, so only the status decides.
        if (bean.videoStatus == 0 && toPos == 0) {
            showToast("过审视频才可设置为封面")
            return false
        }

        // Hides the addTv label on the holder being displaced and shows it on the dragged holder.
        if (toPos == 0) {
                (target as VideoMgrAdapter.VideoViewHolder).itemView.findViewById<TextView>(R.id.addTv)
                    .visibility = View.GONE


                (viewHolder as VideoMgrAdapter.VideoViewHolder).itemView.findViewById<TextView>(R.id.addTv)
                    .visibility = View.VISIBLE

        }

        Log.d("dragdebug", "onMove from:$fromPos end:$toPos")
        // Follows the item to slot 0 so a later removal targets its new position.
        delPos = toPos
        // Example: a move from 2 to 0 swaps list[2] and list[0], then tells the adapter the item
        // at 2 moved to 0.
        Collections.swap(list, fromPos, toPos)
        mAdapter.notifyItemMoved(fromPos, toPos)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    /**
     * Skips the settle animation while the inside flag is set; otherwise it uses ItemTouchHelper's
     * default duration.
     */
    override fun getAnimationDuration(
        recyclerView: RecyclerView,
        animationType: Int,
        animateDx: Float,
        animateDy: Float
    ) = if (mIsInside) 0L else super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy)

    /**
     * Does nothing while the view's tag already holds an ObjectAnimator, even a finished one, so
     * callers clear it first; the new animator is stored in the tag for the next clear.
     */
    private fun startActivatingAnim(view: View, from: Float, to: Float, duration: Long) {
        val holderAnimator = view.tag
        if (holderAnimator is ObjectAnimator) return
        val animator = ObjectAnimator.ofFloat(view, scaleProperty, from, to)
        animator.duration = duration
        animator.start()
        view.tag = animator
    }

    private fun clearActivatingAnim(view: View) {
        val holderAnimator = view.tag
        if (holderAnimator is ObjectAnimator) {
            holderAnimator.cancel()
            view.tag = null
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {


        // Any non-idle state means an item was picked up, so viewHolder is expected to be non-null
        // here.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            clearActivatingAnim(viewHolder!!.itemView)
            startActivatingAnim(viewHolder.itemView, 1f, mScale, 200L)
            viewHolder.itemView.alpha = mAlpha
            mDragListener?.onDragStart()
            val adapterPosition = viewHolder.absoluteAdapterPosition
            delPos = adapterPosition
            tempHolder = viewHolder
            Log.d("dragdebug", "onSelectedChanged delPos:$adapterPosition")
        } else {
            mDragListener?.onDragFinish(mIsInside)
            // Removal needs the inside flag, a recorded position and a held holder; the view is
            // hidden before the adapter drops the entry at delPos.
            if (mIsInside && delPos >= 0 && tempHolder != null) {

                tempHolder!!.itemView.visibility = View.INVISIBLE
                mAdapter.removeItemFromDrag(delPos)
                mIsInside = false
            }
            // Reset on every return to idle so a stale position or holder never carries into the
            // next drag.
            delPos = -1
            tempHolder = null

        }
        super.onSelectedChanged(viewHolder, actionState)
    }


    /**
     * Runs when the item is released: cancels the grow animator, starts a 150 ms shrink from
     * mScale back to 1 and restores full opacity.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        clearActivatingAnim(viewHolder.itemView)
        startActivatingAnim(viewHolder.itemView, mScale, 1f, 150L)
        viewHolder.itemView.alpha = 1f

        super.clearView(recyclerView, viewHolder)
    }


    fun setDragListener(listener: DragListener?) {
        mDragListener = listener
    }

    /**
     * Sets the pick-up scale that both the grow and shrink animations use.
     */
    fun setScale(scale: Float) {
        mMoveScale = scale
        mScale = scale
    }

    fun setAlpha(alpha: Float) {
        mAlpha = alpha
    }

    fun setPageStatus(status: Int) {
        this.pageStatus = status
    }

    /**
     * Reads scaleX as the current value and writes one value to both axes, so the item scales
     * uniformly.
     */
    class ScaleProperty(name: String) : Property<View, Float>(Float::class.java, name) {
        override fun get(`object`: View): Float = `object`.scaleX

        override fun set(`object`: View, value: Float) {
            `object`.scaleX = value
            `object`.scaleY = value
        }
    }

}
