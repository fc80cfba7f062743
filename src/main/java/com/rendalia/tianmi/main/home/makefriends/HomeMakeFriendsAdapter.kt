/*
 * Builds and binds the rows of the home make-friends list, choosing a view holder and layout from
 * each row's view type. Every holder except the empty placeholder receives the adapter's callback,
 * so clicks inside rows reach one shared handler. Binding then reads the row's extra payload and
 * passes it to the holder only when its runtime type matches what that holder expects.
 */
package com.rendalia.tianmi.main.home.makefriends

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.basic.adapters.EmptyPlaceHolderVH
import com.rendalia.tianmi.bean.BannerBean
import com.rendalia.tianmi.bean.HomeFriendsBean
import com.rendalia.tianmi.bean.peer1v1.HomeFriendsTopBean
import com.rendalia.tianmi.main.home.makefriends.newfriends.HomeFriendsListBoyViewHolder
import com.rendalia.tianmi.main.home.makefriends.newfriends.HomeFriendsListGirlViewHolder
import com.rendalia.tianmi.main.home.makefriends.newfriends.HomeFriendsTopViewHolder
import com.rendalia.tianmi.tools.others.inflate

class HomeMakeFriendsAdapter : BasePagedAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both top types share one holder class and differ only in the inflated layout, while the
        // two list types each get their own holder.
        return when (viewType) {
            ItemType.makeFriendsTopGirl -> {
                val view = parent.inflate(R.layout.item_new_homefriends_girl_top)
                HomeFriendsTopViewHolder(view, callback)
            }
            ItemType.makeFriendsTopBoy -> {
                val view = parent.inflate(R.layout.item_new_homefriends_boy_top)
                HomeFriendsTopViewHolder(view, callback)
            }
            ItemType.makeFriendsBanner -> {
                HomeMakeFriendsBannerViewHolder(
                    parent.inflate(R.layout.item_makefriends_banner),
                    callback
                )
            }
            ItemType.makeFriendsListBoy -> {
                val view = parent.inflate(R.layout.item_new_homefriends_girl)
                HomeFriendsListBoyViewHolder(view, callback)
            }
            ItemType.makeFriendsListGirl -> {
                val view = parent.inflate(R.layout.item_new_homefriends_boy)
                HomeFriendsListGirlViewHolder(view, callback)
            }
            // The empty placeholder type comes from the base adapter package rather than the local
            // ItemType, and its holder receives no callback.
            com.rendalia.tianmi.basic.adapters.ItemType.emptyPlaceHolder -> {
                EmptyPlaceHolderVH(parent.inflate(R.layout.item_home_empty))
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem may return null, and every branch below uses a safe call, so a missing item
        // leaves the holder unbound.
        val item = getItem(position)

        // A payload of the wrong type is skipped silently. The banner cast only checks that extra
        // is a List, because the element type is erased at runtime. Placeholder holders match no
        // branch and are never bound here.
        when (holder) {
            is HomeMakeFriendsBannerViewHolder -> {
                (item?.extra as? List<BannerBean>)?.let { holder.bind(it) }
            }
            is HomeFriendsTopViewHolder -> {
                (item?.extra as? HomeFriendsTopBean)?.let { holder.bind(it) }
            }
            is HomeFriendsListBoyViewHolder -> {
                (item?.extra as? HomeFriendsBean)?.let {
                    holder.bind(it, position)
                }
            }
            is HomeFriendsListGirlViewHolder -> {
                (item?.extra as? HomeFriendsBean)?.let {
                    holder.bind(it, position)
                }
            }

        }
    }

}
