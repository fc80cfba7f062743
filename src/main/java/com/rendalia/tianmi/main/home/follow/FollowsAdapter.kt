/*
 * Maps the view type ids from FollowsItemType to view holders and their layouts. Any other type
 * goes to BasePagedAdapter. Binding reads each item's extra field: an Int for the follow header
 * and a LiveItemBean for room cells. Headers and empty-state holders bind with no data. When
 * getItem returns null or extra has the wrong type, the holder is left as it was.
 */
package com.rendalia.tianmi.main.home.follow

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.tools.others.inflate

class FollowsAdapter(
) : BasePagedAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            FollowsItemType.followHeader -> FollowLiveHeaderViewHolder(
                parent.inflate(
                    R.layout.item_follow_live_header
                )
            )
            FollowsItemType.recommendHeader -> FollowRecommendHeaderViewHolder(
                parent.inflate(
                    R.layout.item_follow_recommend_header
                )
            )
            // Room cells receive the base adapter's callback, which lets a click travel back to
            // the activity's listener.
            FollowsItemType.ROOM_LR -> FollowLrViewHolder(
                parent.inflate(
                    R.layout.item_popular
                ), callback
            )
            FollowsItemType.noFollow -> FollowLiveEmptyViewHolder(
                parent.inflate(
                    R.layout.layout_no_follow
                )
            )
            // The same holder class serves both empty states; only the inflated layout differs.
            FollowsItemType.noLive -> FollowLiveEmptyViewHolder(
                parent.inflate(
                    R.layout.layout_no_live
                )
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is FollowLiveHeaderViewHolder -> (item?.extra as? Int)?.let {
                holder.bind(it)
            }
            is FollowRecommendHeaderViewHolder -> {
                holder.bind()
            }
            is FollowLrViewHolder -> {
                (item?.extra as? LiveItemBean)?.let {
                    // Position is passed along with the room bean.
                    holder.bind(it, position)
                }
            }
            is FollowLiveEmptyViewHolder -> {
                holder.bind()
            }
        }
    }
}
