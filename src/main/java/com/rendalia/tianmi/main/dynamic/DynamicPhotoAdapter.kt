/*
 * Backs a RecyclerView of photo items. Items of type 102 use the add holder and all other types
 * use the picture holder. The list can be replaced, reduced to one item, appended to, or shortened
 * by path or by position, and each change sends the matching notify call. All holders share one
 * callback that reads the listener when it is invoked, so a listener set after the holders were
 * created still receives their events.
 */
package com.rendalia.tianmi.main.dynamic

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.bean.personal.DynamicPhotoBean

class DynamicPhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val dataList = ArrayList<DynamicPhotoBean>()

    fun set(sourceList: List<DynamicPhotoBean>?) {
        dataList.clear()
        if (null != sourceList) {
            dataList.addAll(sourceList)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own backing list, so later changes made by the adapter are visible
     * through it.
     */
    fun getDataList(): List<DynamicPhotoBean> {
        return dataList
    }

    fun addItem(data: DynamicPhotoBean) {
        // Clearing first means the list holds exactly this one item afterwards.
        dataList.clear()
        dataList.add(data)
        notifyDataSetChanged()
    }

    fun addItem2(data: DynamicPhotoBean) {
        dataList.add(data)
        notifyDataSetChanged()
    }

    fun delItem(data: DynamicPhotoBean) {
        // Items are matched by path, and the matched element is removed at its index.
        for (index in 0..dataList.size.minus(1)) {
            // On an empty list the range 0..-1 has no elements, so the loop does not run. Because
            // of the break, only the first item with a matching path is removed.
            if (data.path == dataList[index].path) {
                dataList.removeAt(index)
                notifyItemRemoved(index)
                break
            }
        }
    }

    fun getItem(position: Int): DynamicPhotoBean {
        return dataList[position]
    }

    private var listener: ((String, Any?) -> Unit)? = null

    fun setListener(listener: ((String, Any?) -> Unit)? = null) {
        this.listener = listener
    }

    fun removeItemFromDrag(pos: Int) {
        if (dataList.isEmpty()) return

        // Positions outside 0 until size are ignored.
        if (pos < 0 || pos >= dataList.size) return

        dataList.removeAt(pos)
        notifyItemRemoved(pos)
        // This rebinds the items that moved so their holders get their new positions. For example,
        // removing position 1 from 5 items leaves 4, and items 1 to 3 are refreshed (count 4 - 1 =
        // 3).
        notifyItemRangeChanged(pos, itemCount - pos, "payload")
    }

    /**
     * The lambda is created once but looks up listener each time it runs.
     */
    private val callback: (String, Any?) -> Unit = { action, any ->
        listener?.invoke(action, any)
    }

    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DynamicPicViewHolder) {
            // Picture holders also receive the whole list along with their own item.
            holder.bind(dataList[position], position, dataList)
        } else if (holder is DynamicAddViewHolder) {
            holder.bind(dataList[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // 102 is the "add" item type
            102 -> DynamicAddViewHolder(parent, callback)
            else -> DynamicPicViewHolder(parent, callback)
        }
    }

    override fun getItemCount(): Int = dataList.size
}
