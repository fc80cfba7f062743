/*
 * Turns paged list entries into game history rows. onCreateViewHolder maps each view type to a
 * lucky-row holder or a loot-row holder. It also maps the empty and error placeholder types to
 * holders that share one layout. onBindViewHolder then passes the item's extra payload to
 * whichever row holder was created. Any other view type falls back to the base adapter.
 */
package com.rendalia.tianmi.main.game

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.paging2.BaseItemType
import com.rendalia.tianmi.basic.adapters.paging2.BasePagedListAdapter
import com.rendalia.tianmi.basic.adapters.paging2.EmptyPlaceHolderVH
import com.rendalia.tianmi.basic.adapters.paging2.ErrorPlaceHolderVH
import com.rendalia.tianmi.bean.game.GameHistoryBean
import com.rendalia.tianmi.tools.ViewUtil

class GameHistoryAdapter : BasePagedListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.gameItemLuckyType -> {
                GameHistoryLuckyViewHolder(parent)
            }
            ItemType.gameItemLootType -> {
                GameHistoryLootViewHolder(parent)
            }
            // The empty and error placeholders inflate the same game_week_empty layout, so the two
            // states look alike on screen.
            BaseItemType.emptyPlaceHolder -> EmptyPlaceHolderVH(ViewUtil.inflate(parent, R.layout.game_week_empty))
            BaseItemType.errorPlaceHolder -> ErrorPlaceHolderVH(ViewUtil.inflate(parent, R.layout.game_week_empty))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A row is bound only when the item is non-null and its extra is a GameHistoryBean.
        // Otherwise the holder is left untouched, and placeholder holders are never bound here.
        val item = getItem(position)
        when (holder) {
            is GameHistoryLuckyViewHolder -> {
                item?.extra?.let { if (it is GameHistoryBean) holder.bind(it) }
            }
            is GameHistoryLootViewHolder -> {
                item?.extra?.let { if (it is GameHistoryBean) holder.bind(it) }
            }
        }
    }
}
