/*
 * Shows the top fate-match card and forwards a tap anywhere on it as ITEM_HOME_TOP_CLICK with the
 * bound HomeFriendsTopBean. bind saves the bean in the tag the click listener reads, then fills
 * the FateMatchView.
 */
package com.rendalia.tianmi.main.home.makefriends.newfriends

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.peer1v1.HomeFriendsTopBean
import com.rendalia.tianmi.main.home.makefriends.widgets.FateMatchView
import com.rendalia.tianmi.tools.others.setOnClickCallback

import kotlinx.android.extensions.LayoutContainer

/**
 * A public constant, so callback handlers can match the top-card event key.
 */
const val ITEM_HOME_TOP_CLICK = "item_home_top_click"

open class HomeFriendsTopViewHolder(
        override val containerView: View, private val callback: (String, Any?) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    init {
        itemView.setOnClickCallback {
            (itemView.tag as? HomeFriendsTopBean)?.let {
                callback.invoke(ITEM_HOME_TOP_CLICK, it)
            }
        }
    }


    fun bind(item: HomeFriendsTopBean) {
        itemView.tag = item
        // Null names and image URLs fall back to empty strings. The hint is formatted from a
        // string resource using both names.
        containerView.findViewById<FateMatchView>(R.id.fateMatchView).set(item.matchNum
                , containerView.findViewById<FateMatchView>(R.id.fateMatchView).context.getString(R.string._home_top_match_hint
                , item.boyName ?: "", item.girlName ?: "")
                , item.boyImag ?: "", item.girlImag ?: "")
    }

}
