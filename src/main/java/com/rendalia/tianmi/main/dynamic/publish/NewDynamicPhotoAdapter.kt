/*
 * Backs the photo grid of the publish screen with a private list of photo beans, plus one extra
 * add cell while fewer than nine photos are held. View type 102 marks the add cell and creates
 * NewDynamicAddViewHolder. Every other type creates NewDynamicPicViewHolder. Both holders get the
 * inherited callback. The editing methods change the list first and then notify the RecyclerView.
 */
package com.rendalia.tianmi.main.dynamic.publish

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.basic.adapters.BaseAdapter
import com.rendalia.tianmi.bean.personal.DynamicPhotoBean

class NewDynamicPhotoAdapter : BaseAdapter() {

    private val dataList: MutableList<DynamicPhotoBean> = mutableListOf()


    /**
     * Exposes the live backing list as read-only, so callers see later edits.
     */
    val ptoDataList: List<DynamicPhotoBean>
        get() = dataList

    /**
     * A null source is ignored and the current contents stay; any other list replaces the contents
     * wholesale.
     */
    fun set(sourceList: List<DynamicPhotoBean>?) {
        if (sourceList == null)
            return

        dataList.clear()
        dataList.addAll(sourceList)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // the trailing "add" cell sits right after the last photo
        if (position == dataList.size)
            return 102
        return dataList[position].type
    }

    override fun getItemCount(): Int {
        // Example: 3 photos give 4 cells, with the add cell at position 3; 9 photos give 9 cells
        // and no add cell.
        return if (dataList.size < 9) dataList.size + 1 else dataList.size
    }

    /**
     * Swaps the two entries, and any items between them keep their places.
     */
    fun movedItem(from: Int, endPosition: Int) {
        val bean = dataList[from]
        dataList[from] = dataList[endPosition]
        dataList[endPosition] = bean
        notifyItemMoved(from, endPosition)
    }

    /**
     * Expects data to be in the list; otherwise indexOf returns -1 and removeAt throws.
     */
    fun removeItem(data: DynamicPhotoBean) {
        val index = dataList.indexOf(data)
        dataList.removeAt(index)
        notifyDataSetChanged()
    }


    fun removeItemFromDrag(pos: Int) {
        if (dataList.isEmpty()) return
        if (pos !in dataList.indices) return
        dataList.removeAt(pos)
        notifyItemRemoved(pos)
        // Rebinds every cell from pos onward with a payload, so the shifted cells are redrawn.
        notifyItemRangeChanged(pos, itemCount, "payload")
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is NewDynamicPicViewHolder -> {
                viewHolder.bind(dataList[position])
            }

            is NewDynamicAddViewHolder -> {
                viewHolder.bind()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            102 -> {
                NewDynamicAddViewHolder(parent, callback)
            }
            else -> {
                NewDynamicPicViewHolder(parent, callback)
            }
        }
    }


}
