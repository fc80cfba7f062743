/*
 * Supplies the diff rules the paged adapter uses to match rows, along with the mapping from
 * placeholder ids to placeholder rows.
 */
package com.rendalia.tianmi.main.personal.settings.livedata

import androidx.recyclerview.widget.DiffUtil

val DIFF: DiffUtil.ItemCallback<MyWrapper> = object : DiffUtil.ItemCallback<MyWrapper>() {
    override fun areItemsTheSame(oldItem: MyWrapper, newItem: MyWrapper): Boolean {
        // Rows match by type and id, so a placeholder such as the loading footer counts as the
        // same row in each new data source.
        return newItem.type == oldItem.type && newItem.id == oldItem.id
    }

    override fun areContentsTheSame(oldItem: MyWrapper, newItem: MyWrapper): Boolean {
        // Contents count as equal only when extra is equal too, so a changed bean makes its row
        // rebind.
        return newItem.type == oldItem.type && newItem.get() == oldItem.get() && newItem.extra == oldItem.extra
    }
}

// Maps a placeholder id to its placeholder row; null for ordinary item ids.
fun tryDefaultWrapper(itemTypeId: String): MyWrapper? {
    return when (itemTypeId) {
        "id_empty" -> MyWrapper(ItemType.emptyPlaceHolder, "id_empty")
        "id_error" -> MyWrapper(ItemType.errorPlaceHolder, "id_error")
        "id_no_more" -> MyWrapper(ItemType.noMorePlaceHolder, "id_no_more")
        "id_more_retry" -> MyWrapper(ItemType.retryPlaceHolder, "id_more_retry")
        "id_more_loading" -> MyWrapper(ItemType.loadingPlaceHolder, "id_more_loading")
        else -> null
    }
}
