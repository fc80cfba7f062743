/*
 * Holds the empty placeholder row of a dynamic rank list, whose text is chosen from the member id
 * passed to bind.
 */
package com.rendalia.tianmi.main.home.feeds.rank

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.self
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_empty_dynamic_rank.*

class RankDynamicEmptyVH(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(memberId: Int) {

        // When memberId equals self().id the self-specific text is shown, otherwise the general
        // one.
        emptyText.text = getString(
            if (memberId == self().id)
                R.string.txt_dynamic_rank_empty_self
            else
                R.string.txt_dynamic_rank_empty
        )
    }
}
