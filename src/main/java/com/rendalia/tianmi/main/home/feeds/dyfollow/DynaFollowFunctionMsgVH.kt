/*
 * Holder for the new-message prompt row: shows the count through the news_hint string and, on tap,
 * logs an analytics event and sends ITEM_CLICK_NEW_MESSAGE with a null payload, which the fragment
 * routes to the reminder screen.
 */
package com.rendalia.tianmi.main.home.feeds.dyfollow

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.analytics

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_dynamic_new_message.view.*

class DynaFollowFunctionMsgVH(override val containerView: View, private val callback: (key: String, data: Any?) -> Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(newMsgCount: Int) {
        containerView.tv_text.text = containerView.context.getString(R.string.news_hint, newMsgCount)
        // The click listener is replaced on every bind.
        containerView.tv_text.setOnClickListener {
            analytics("BlogNewMessageBtnCli")
            callback.invoke(ITEM_CLICK_NEW_MESSAGE, null)
        }
    }
}
