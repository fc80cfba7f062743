/*
 * Drives the paged list of egg game history records. onCreateViewHolder picks a holder by view
 * type: history rows get EggGameHistoryViewHolder, the empty and error placeholders are built from
 * the same layout, and any other type goes to the base class. onBindViewHolder fills only history
 * holders whose item carries a GameHistoryBean in extra. Placeholder holders are never bound here.
 */
package com.rendalia.tianmi.main.game.egg

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.paging2.BaseItemType
import com.rendalia.tianmi.basic.adapters.paging2.BasePagedListAdapter
import com.rendalia.tianmi.basic.adapters.paging2.EmptyPlaceHolderVH
import com.rendalia.tianmi.basic.adapters.paging2.ErrorPlaceHolderVH
import com.rendalia.tianmi.bean.game.GameHistoryBean
import com.rendalia.tianmi.main.game.ItemType
import com.rendalia.tianmi.tools.ViewUtil

class EggGameHistoryAdapter : BasePagedListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.gameItemEggHistType -> {
                EggGameHistoryViewHolder(
                    parent
                )
            }
            BaseItemType.emptyPlaceHolder -> {
                // The empty and error states both inflate egg_rank_empty, so the two look the same
                // on screen.
                EmptyPlaceHolderVH(ViewUtil.inflate(parent, R.layout.egg_rank_empty))
            }
            BaseItemType.errorPlaceHolder -> {
                ErrorPlaceHolderVH(ViewUtil.inflate(parent, R.layout.egg_rank_empty))
            }
            else -> {
                // Any view type not handled above, such as loading rows the base class may define,
                // is built by the base class.
                super.onCreateViewHolder(parent, viewType)
            }
        }


    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item can be null, and then the row gets no binding.
        val item = getItem(position)
        if (holder is EggGameHistoryViewHolder && item != null) {
            (item.extra as? GameHistoryBean?)?.let {
                holder.bind(it)
            }

        }

    }

}
