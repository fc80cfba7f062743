/*
 * A RecyclerView adapter for a grid of video thumbnails with an add cell. The view type picks the
 * cell: 101 builds a video cell, and every other type builds the add cell. The list is used by
 * reference, so removeItem and the add and update methods change the caller's list too. Taps go to
 * PicClickListener. startEmptyAnimator runs only when one cell is shown, and it sends animator
 * frames for the add cell to EmptyAnimatorListener.
 */
package com.rendalia.tianmi.main.convervideo

import com.rendalia.tianmi.bean.conversation.VideoBean
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getScreenWidth
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.log
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_normal_video.*
import java.lang.ref.WeakReference

class VideoMgrAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a list rebinds every cell. Null is allowed, and the add methods do nothing while
     * it is null.
     */
    var list: ArrayList<VideoBean>? = null
        set(value) {
            field = value
            notifyDataSetChanged()

        }
    private var mPicClickListener: PicClickListener? = null


    private val emptyAnimator: ValueAnimator by lazy {
        ValueAnimator()
    }
    private var mEmptyAnimatorListener: EmptyAnimatorListener? = null

    /**
     * Read only at bind time: 104 hides the delete icons and any other value shows them, so
     * existing cells change only after they are rebound.
     */
    var pageStatus = 104


    /**
     * Out-of-range positions, including -1 from a holder that is being removed, are ignored.
     */
    fun removeItem(pos: Int) {
        list?.let {
            if (pos>=0&&pos<it.size){
                it.removeAt(pos)
                notifyItemRemoved(pos)
            }
        }
    }

    fun removeItemFromDrag(pos: Int) {
        list?.let {
            if (pos>=0&&pos<it.size){
                it.removeAt(pos)
                notifyItemRemoved(pos)
                // Rebinds the cells that shifted down. For example, with 5 items and a removal at
                // 1, itemCount becomes 4 and positions 1 to 3 rebind. No payload-aware bind
                // exists, so each one gets a full bind.
                notifyItemRangeChanged(pos,itemCount - pos,"payload")
            }
        }
    }

    /**
     * Throws if list is null or pos is not an existing index.
     */
    fun updateItem(pos: Int,video:VideoBean) {
        list!!.let {
            it.set(pos,video)
            notifyItemChanged(pos)
        }
    }

    fun addItem(videoBean: VideoBean) {
        list?.let {
            it.add(videoBean)
            notifyDataSetChanged()
        }
    }

    /**
     * ArrayList.add throws if position is greater than the current size.
     */
    fun addItem(position: Int,videoBean: VideoBean) {
        list?.let {
            it.add(position, videoBean)
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return list?.let {
            // A null or empty list reports 102, which gives the add cell.
            if (it.isEmpty()) 102
            else it[position].type
        }?: 102

    }

    override fun getItemCount(): Int {
        // A non-null empty list gives 0 cells, not 1.
        return list?.size ?: 1 // 如果图片列表为空，也要显示添加图片的按钮
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var viewHolder: RecyclerView.ViewHolder
        if (viewType == 101) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_normal_video, parent, false)
            viewHolder = VideoViewHolder(view)
        } else {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_video_add, parent, false)
            viewHolder = VideoAddViewHolder(view)

        }
        return viewHolder
    }

    /**
     * Only video cells need binding, because the add cell sizes itself when its holder is created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        log("pageStatus $pageStatus ${list?.size}")
        when (holder.itemViewType) {


            101 -> {
                val bean = list!![position]
                val holder = holder as VideoViewHolder
                //item的宽
                val width = (getScreenWidth() - 38.dpToPx()) / 3
                //图片宽高比不变时，确定高(上传中的占位项无宽高，取正方形)
                val height = if (bean.width == 0) width else width * bean.height / bean.width
                holder.imgv_pic?.run {
                    this.layoutParams?.width = width
                    this.layoutParams?.height = height
                    // Reassigning layoutParams makes the view lay out again with the new size.
                    this.layoutParams = this.layoutParams
                    load(bean.videoUrl)
                }
                if (pageStatus == 104) {
                    holder.imgv_del?.visibility = View.GONE
                } else {
                    holder.imgv_del?.visibility = View.VISIBLE
                }
                // A videoStatus of 0 shows the review label.
                if (bean.videoStatus == 0){
                    holder.tv_review?.visibility = View.VISIBLE
                }else{
                    holder.tv_review?.visibility = View.GONE
                }
                // An isCoverVideo of 1 shows the cover label.
                if(bean.isCoverVideo==1){
                    holder.tv_cover?.visibility = View.VISIBLE
                }else{
                    holder.tv_cover?.visibility = View.GONE
                }
            }
        }

    }

    fun setPicClickListener(listener: PicClickListener?) {
        this.mPicClickListener = listener
    }

    interface EmptyAnimatorListener {

        fun onAnimationUpdate(animation: ValueAnimator, holder: VideoAddViewHolder)

    }

    private fun getPicAddViewHolder(recyclerView: RecyclerView): VideoMgrAdapter.VideoAddViewHolder? {
        // The add cell is looked up at the last position. The result is null if that cell is not
        // laid out or is a video cell.
        val holder = recyclerView.findViewHolderForAdapterPosition(itemCount - 1)
        return if (holder == null) null else holder as? VideoMgrAdapter.VideoAddViewHolder
    }

    /**
     * This does nothing unless exactly one cell is shown, no run is active, and the add cell is on
     * screen. Clearing the old update listeners leaves only the new holder receiving frames.
     */
    fun startEmptyAnimator(recyclerView: RecyclerView, duration: Long, vararg values: Float) {
        if (itemCount != 1) {
            return
        }
        if (emptyAnimator.isRunning) {
            return
        }
        val holder = getPicAddViewHolder(recyclerView) ?: return
        emptyAnimator.removeAllUpdateListeners()
        emptyAnimator.setFloatValues(*values)
        emptyAnimator.duration = duration
        emptyAnimator.addUpdateListener(EmptyAnimatorUpdateListener(holder))
        emptyAnimator.start()
    }

    fun setEmptyAnimatorListener(listener: EmptyAnimatorListener) {
        this.mEmptyAnimatorListener = listener
    }

    /**
     * The weak reference keeps the running animator from holding on to a discarded holder. Frames
     * are dropped while no listener is set or after the holder is collected.
     */
    inner class EmptyAnimatorUpdateListener constructor(picAddViewHolder: VideoAddViewHolder) : ValueAnimator.AnimatorUpdateListener {

        private val reference: WeakReference<VideoAddViewHolder> = WeakReference(picAddViewHolder)

        override fun onAnimationUpdate(animation: ValueAnimator) {
            if (mEmptyAnimatorListener == null){
                return
            }
            val holder = reference.get() ?: return
            mEmptyAnimatorListener!!.onAnimationUpdate(animation, holder)

        }
    }

    interface PicClickListener {
        fun onAddClick(view: View)
        fun onPicClick(view: View, pos: Int)
        fun onDelClick(pos: Int)

    }

    inner class VideoAddViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer, View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
            // The cast requires the RecyclerView to use a GridLayoutManager. Width and height are
            // equal, so the cell is square and as wide as a video cell.
            val params = containerView.layoutParams as GridLayoutManager.LayoutParams
            params.width = (getScreenWidth() - 38.dpToPx()) / 3
            params.height = (getScreenWidth() - 38.dpToPx()) / 3
            itemView.layoutParams = params
        }

        override fun onClick(v: View) {
            if (mPicClickListener != null) {
                mPicClickListener?.onAddClick(v)
            }
        }
    }

    inner class VideoViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer, View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
            imgv_del.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // During a removal this can be -1, which removeItem ignores.
            val pos = absoluteAdapterPosition
            if (v == itemView) {
                if (mPicClickListener != null) {
                    mPicClickListener?.onPicClick(v, pos)
                }
            } else if (v == imgv_del) {
                // A listener must be set before the delete icon is tapped. It is told before the
                // item leaves the list, so it can still read that item.
                mPicClickListener!!.onDelClick(pos)
                removeItem(pos)
            }
        }

    }

}
