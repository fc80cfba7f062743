/*
 * Binds a ranking list made of a header holding the top three and one row per remaining entry,
 * choosing each holder by the item's view type. Both holders forward their events to the adapter's
 * callback. Each item carries its data in the extra field.
 */
package com.rendalia.tianmi.main.personal.profile.rank

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.studio.audio.RankInfo
import com.rendalia.tianmi.tools.others.inflate

class UserinfoContributionAdapter : BasePagedAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.liveUserInfoRankTop3 -> UserinfoContributionTop3VH(
                parent.inflate(R.layout.item_live_audio_rank_top3),
                { a: String, b: Any? -> callback(a, b) }
            )
            ItemType.liveUserInfoRank -> UserinfoContributionVH(
                parent.inflate(R.layout.item_live_audio_rank),
                { a: String, b: Any? -> callback(a, b) }
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Binding is skipped when extra has the wrong shape: the header needs a List and a row needs a
     * RankInfo.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            holder is UserinfoContributionTop3VH -> {
                (item?.extra as? List<RankInfo>)?.let { top3 ->
                    holder.bind(top3)
                }
            }
            // A row receives its adapter position as well as its data.
            holder is UserinfoContributionVH && item != null -> {
                (item.extra as? RankInfo)?.let { data ->
                    holder.bind(data, position)
                }
            }
        }
    }
}
