/*
 * Lets ItemTouchHelper drag the photo tiles of the publish grid while the add tile stays fixed.
 * getMovementFlags allows dragging only for photo holders, onMove swaps the entries in the
 * adapter's list and moves the row, and onSelectedChanged reports when a drag starts and ends.
 */
package com.rendalia.tianmi.main.dynamic

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.personal.DynamicPhotoBean
import java.util.Collections

/** Long-press drag reorders the chosen photos of the publish grid; the add tile (type 102) stays put. */
class DynamicPicDragHelperCallback(
    private val adapter: DynamicPhotoAdapter,
    private val onDragStateChanged: ((Boolean) -> Unit)?
) : ItemTouchHelper.Callback() {

    /**
     * The swipe flags are always 0, which is why onSwiped has nothing to do.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder is DynamicPicViewHolder) makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
        ) else 0

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Refusing a non-photo target means a photo can never take the add tile's slot.
        if (target !is DynamicPicViewHolder) return false
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // The data is swapped before notifyItemMoved, so the adapter's list and the shown order
        // agree; dragging the first photo onto the second swaps entries 0 and 1.
        Collections.swap(adapter.getDataList() as MutableList<DynamicPhotoBean>, from, to)
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Reports true when a drag begins, and false once the item is released and the state
        // returns to idle.
        onDragStateChanged?.invoke(actionState == ItemTouchHelper.ACTION_STATE_DRAG)
    }
}
