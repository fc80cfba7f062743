/*
 * Appends one chat message to the fragment's adapter, then scrolls the imMessages list toward its
 * bottom so the new entry is visible.
 */
package com.rendalia.tianmi.main.see.video.msg

import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.see.msg.IMMessage
import com.rendalia.tianmi.main.see.msg.IMRecyclerView
import com.rendalia.tianmi.tools.others.trySmoothScrollToBottom

internal class LiveChatFragmentImHandlerAddToPublicScreenClosure1x1(
    private val fragment: LiveChatFragment, private val data: IMMessage
) : () -> Unit {
    override fun invoke() {
        fragment.logger.e("imHandler adapter add data $data")
        fragment.adapter.add(data)
        // If the fragment has no view, the scroll is skipped, but the message has already been
        // added to the adapter.
        fragment.view?.findViewById<IMRecyclerView>(R.id.imMessages)?.trySmoothScrollToBottom()
    }
}
