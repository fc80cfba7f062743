/*
 * Turns paged items into rank rows. A top-three item carries a List<RankInfo> in extra and draws
 * one combined row; every other rank item carries a single RankInfo. Both holder types pass clicks
 * to the base adapter's callback. View types other than the two rank types fall back to the base
 * adapter.
 */
package com.rendalia.tianmi.main.see.video.top123

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.studio.audio.RankInfo
import com.rendalia.tianmi.tools.others.inflate

/**
 * 直播间贡献榜：前三名一行，其后逐行。
 */
class LiveAudioRankingAdapter : BasePagedAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions with no item yet are left unbound. An extra of the wrong type also leaves the
        // row as it was, because the safe casts skip the bind.
        val item = getItem(position) ?: return
        if (holder is LiveAudioRankingTop3VH) {
            @Suppress("UNCHECKED_CAST")
            (item.extra as? List<RankInfo>)?.let { holder.bind(it) }
        } else if (holder is LiveAudioRankingVH) {
            (item.extra as? RankInfo)?.let { holder.bind(it, position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ItemType.liveAudioRankTop3 -> LiveAudioRankingTop3VH(parent.inflate(R.layout.item_live_audio_rank_top3)) { action, target -> callback(action, target) }
        ItemType.liveAudioRank -> LiveAudioRankingVH(parent.inflate(R.layout.item_live_audio_rank), callback)
        else -> super.onCreateViewHolder(parent, viewType)
    }
}
