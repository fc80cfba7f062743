/*
 * Draws photo cells plus one trailing add cell in a grid and passes taps to the two owner
 * callbacks. Setting list redraws everything. View type 102 marks the add cell at position
 * list.size, and 101 marks photos.
 */
package com.rendalia.tianmi.main.personal.profile.userinfo.album

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getScreenWidth
import com.rendalia.tianmi.tools.others.load

/**
 * 相册管理：照片格子加末尾的"添加"格子，每行三格。
 */
class PicMgrAdapter(private val onAdd: () -> Unit, private val onPicClick: (Int, Pic) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var list: List<Pic> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Cell side in pixels: the screen width minus 38dp, split into three. It is computed again on
     * every bind.
     */
    private val size: Int get() = (getScreenWidth() - 38.dpToPx()) / 3

    /**
     * Always at least 1, so an empty album still shows the add cell.
     */
    override fun getItemCount() = list.size + 1

    override fun getItemViewType(position: Int) = if (position == list.size) 102 else 101

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 102) {
            PicAddViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_video_add, parent, false))
        } else {
            PicViewHolder(ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP })
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every bind sets new square layout params, replacing any the view had.
        holder.itemView.layoutParams = RecyclerView.LayoutParams(size, size)
        if (holder is PicViewHolder) {
            (holder.itemView as ImageView).load(list[position].headImageUrl)
        }
    }

    inner class PicAddViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener { onAdd() }
        }
    }

    inner class PicViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener {
                // The position is read at click time. NO_POSITION (-1), or an index past a list
                // that has since shrunk, is ignored.
                val pos = absoluteAdapterPosition
                if (pos in list.indices) onPicClick(pos, list[pos])
            }
        }
    }
}
