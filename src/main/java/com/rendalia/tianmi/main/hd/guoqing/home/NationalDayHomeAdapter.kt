/*
 * Feeds a paged list into a RecyclerView, turning national-day items into couple cards and the
 * empty and error states into placeholder rows. onCreateViewHolder picks the holder from the view
 * type. onBindViewHolder takes the couple data from the item's extra field and pairs it with the
 * shared nationalDayInfoBean style info.
 */
package com.rendalia.tianmi.main.hd.guoqing.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.paging2.BaseItemType
import com.rendalia.tianmi.basic.adapters.paging2.BasePagedListAdapter
import com.rendalia.tianmi.basic.adapters.paging2.EmptyPlaceHolderVH
import com.rendalia.tianmi.basic.adapters.paging2.ErrorPlaceHolderVH
import com.rendalia.tianmi.bean.hd.nationalDay.NationalDayCpBean
import com.rendalia.tianmi.bean.hd.nationalDay.NationalDayInfoBean
import com.rendalia.tianmi.main.hd.ItemType
import com.rendalia.tianmi.tools.ViewUtil

class NationalDayHomeAdapter : BasePagedListAdapter() {
    /**
     * Shared style for every card. It is read on each bind, so assigning it affects only rows
     * bound after that.
     */
    var nationalDayInfoBean: NationalDayInfoBean? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.nationalDayHomeItem) {
            NationalDayHomeViewHolder(parent)
        }else if (viewType == BaseItemType.emptyPlaceHolder) {
            // The empty and error placeholders inflate the same layout.
            EmptyPlaceHolderVH(ViewUtil.inflate(parent, R.layout.activity_nationalday_home_empty ))
        } else if (viewType == BaseItemType.errorPlaceHolder) {
            ErrorPlaceHolderVH(ViewUtil.inflate(parent, R.layout.activity_nationalday_home_empty ))
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Only a NationalDayHomeViewHolder whose item is non-null and whose extra is a
     * NationalDayCpBean gets bound here; every other holder is left as created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is NationalDayHomeViewHolder && item != null) {
            val bean = item.extra as? NationalDayCpBean
            if (bean != null) {
                holder.bind(bean,nationalDayInfoBean)
            }
        }
    }
}
