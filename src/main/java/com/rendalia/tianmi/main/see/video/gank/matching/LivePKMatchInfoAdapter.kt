/*
 * Paged adapter that shows PK matching items as one of three row kinds, chosen by view type, and
 * hands the inherited callback to each holder for its button events. Each row reads its data from
 * the item's extra field, which must be a PKInviteInfo for invite rows and a PKStartBean for the
 * random row. The random row's holder is remembered so that refreshRandomCountdown can push values
 * to it.
 */
package com.rendalia.tianmi.main.see.video.gank.matching

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.studio.pk.PKInviteInfo
import com.rendalia.tianmi.bean.studio.pk.PKStartBean
import com.rendalia.tianmi.tools.others.inflate

class LivePKMatchInfoAdapter : BasePagedAdapter() {
    /**
     * Only the most recently created random holder is kept; creating another one replaces it, and
     * nothing here clears it.
     */
    private var randomVH: LivePKMatchingRandomVH? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.livePKMatchBeInvite -> {
                LivePKMatchingBeInviteVH(parent.inflate(R.layout.item_live_pk_matching_be_invite), callback)
            }
            ItemType.livePkMatchInviteOther -> {
                LivePKMatchingInviteOtherVH(parent.inflate(R.layout.item_live_pk_matching_invite_other), callback)
            }
            ItemType.livePkMatchRandom -> {
                LivePKMatchingRandomVH(parent.inflate(R.layout.item_live_pk_matching_random), callback).also {
                    randomVH = it
                }
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is LivePKMatchingBeInviteVH -> {
                // A missing item or an extra of the wrong type returns early, so a recycled holder
                // keeps showing its previous data.
                val data = (item?.extra as? PKInviteInfo) ?: return
                holder.bind(data)
            }
            is LivePKMatchingInviteOtherVH -> {
                val data = (item?.extra as? PKInviteInfo) ?: return
                holder.bind(data)
            }
            is LivePKMatchingRandomVH -> {
                val data = (item?.extra as? PKStartBean) ?: return
                holder.bind(data)
            }
        }
    }

    /**
     * Does nothing until a random row has been created.
     */
    fun refreshRandomCountdown(countdownValue: Long) {
        randomVH?.refreshCountdown(countdownValue)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Calling start on attach and stop on detach ties the random row's start and stop to
        // whether it is on screen.
        if (holder is LivePKMatchingRandomVH) {
            holder.start()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is LivePKMatchingRandomVH) {
            holder.stop()
        }
    }
}
