/*
 * Shows a swipeable banner with a page indicator as one list row, and forwards whatever the banner
 * reports on click to the adapter's callback under the key item_makefriend_banner.
 */
package com.rendalia.tianmi.main.home.makefriends

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.BannerBean
import com.rendalia.tianmi.main.home.makefriends.widgets.AppBannerView
import com.rendalia.tianmi.main.home.makefriends.widgets.IndicatorView

import kotlinx.android.extensions.LayoutContainer

class HomeMakeFriendsBannerViewHolder(
    override val containerView: View,
    private val callback: (String, Any) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    init {
        containerView.findViewById<IndicatorView>(R.id.indicator).attach(
            containerView.findViewById(R.id.banner)
        )
        containerView.findViewById<AppBannerView>(R.id.banner).setListener {
            callback("item_makefriend_banner", it)
        }
    }

    /**
     * Stores the list as the row's tag, loads it into the banner, passes the entry count to the
     * indicator, and attaches the indicator again once that count is set.
     */
    fun bind(item: List<BannerBean>) {
        itemView.tag = item

        containerView.findViewById<AppBannerView>(R.id.banner).set(item)
        containerView.findViewById<IndicatorView>(R.id.indicator).set(item.size)
        containerView.findViewById<IndicatorView>(R.id.indicator).attach(
            containerView.findViewById(R.id.banner)
        )
    }
}
