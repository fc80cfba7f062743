/*
 * Holder for one chat row with a single text view. bind() stores the message in the row's tag and
 * shows it as tip or chat text according to its type. The click handler set up in init reads that
 * tag back, so a click always reports the message most recently bound to this row.
 */
package com.rendalia.tianmi.main.see.voice.msg

import com.rendalia.tianmi.widgets.Spanny
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.see.msg.IMMessage
import com.rendalia.tianmi.main.see.msg.IMMessageType
import com.rendalia.tianmi.tools.others.setOnClickCallback

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_live_im_chat_text.*

class LiveIMChatVH(
    override val containerView: View,
    callback: (String, Any?) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    init {
        // The message is read from the tag at click time, not captured here, because the holder is
        // reused for different messages.
        itemView.setOnClickCallback {
            val im = itemView.tag as? IMMessage
            if (im != null) {
                callback("adapter_item_clicked", im)
            }
        }
    }

    fun bind(data: IMMessage) {
        itemView.tag = data
        when (data.type) {
            // FLOAT rows are drawn the same way as TIP rows. Types not listed here leave the view
            // as the previous bind set it.
            IMMessageType.TIP, IMMessageType.FLOAT -> bindTip(data.text, data.bg)
            IMMessageType.CHAT -> bindChat(
                data.text,
                provideChatBackground(data.user?.vipLevel, 0)
            )
            else -> {}
        }
    }

    private fun bindTip(data: Spanny?, bgType: Int) {
        // A tip row is hidden when its text is null or empty. A bgType of 1 picks the shaded
        // drawable, and any other value makes the background transparent.
        itemView.visibility = if (data == null || data.isEmpty()) View.GONE else View.VISIBLE
        if (bgType == 1) {
            text.setBackgroundResource(R.drawable.shape_3f000000_10)
        } else {
            text.setBackgroundResource(R.color.transparent)
        }
        text.text = data
    }

    private fun bindChat(data: Spanny?, bgRes: Int) {
        // A chat row is hidden only for null text, so empty text still shows its background.
        itemView.visibility = if (data == null) View.GONE else View.VISIBLE
        if (data == null) {
            return
        }

        text.text = data
        text.setBackgroundResource(bgRes)
    }
}
