/*
 * Removes the entry that has data's id from the view model's linkMicList, a pair of room number
 * and entries, but only while that list belongs to roomNo.
 */
package com.rendalia.tianmi.main.see.video.links

import com.rendalia.tianmi.bean.studio.link.ConnectRoomListBean
import com.rendalia.tianmi.tools.others.remove

internal class LiveLinkMic3ViewModelInternalDealRemoveLinkingInfoClosure(
    val roomNo: Int,
    val viewModel: LiveLinkMic3ViewModel,
    val data: ConnectRoomListBean,
) : () -> Unit {
    override fun invoke() {
        val currentRoom = viewModel.linkMicList.value?.first

        // A missing list, or a list for another room, is left untouched.
        if (currentRoom != null && roomNo == currentRoom) {
            val shouldProcess = viewModel.linkMicList.value?.let { list ->
                list.second.any { it.id == data.id }
            }

            if (shouldProcess == true) {
                viewModel.logger.i("linkingList remove internal")
                // If no entry matches by now, let returns the same list, so the value is set again
                // with an unchanged pair.
                viewModel.linkMicList.value = viewModel.linkMicList.value?.let { list ->
                    val item = list.second.firstOrNull { it.id == data.id }
                    list.copy(
                        second = list.second.remove(item ?: return@let list)
                    )
                }
            }
        }
    }
}
