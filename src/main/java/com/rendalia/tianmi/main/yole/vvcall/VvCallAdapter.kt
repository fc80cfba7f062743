/*
 * A paged RecyclerView adapter that builds video-call member rows for ItemType.videoCall and
 * leaves every other view type to the base adapter. On bind, rows whose item extra is a
 * MemberCallBean go to VvCallHolder.bind. Empty, error, loading and function-message holders are
 * stretched across every column of a staggered grid. The base class's callback is handed to each
 * VvCallHolder, so row and invite taps reach it.
 */
package com.rendalia.tianmi.main.yole.vvcall

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.basic.adapters.EmptyPlaceHolderVH
import com.rendalia.tianmi.basic.adapters.ErrorPlaceHolderVH
import com.rendalia.tianmi.basic.adapters.MoreLoadingVH
import com.rendalia.tianmi.bean.peer1v1.MemberCallBean
import com.rendalia.tianmi.main.home.feeds.dyfollow.DynaFollowFunctionMsgVH
import com.rendalia.tianmi.tools.others.inflate

class VvCallAdapter : BasePagedAdapter() {

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val item = getItem(position)
		when (holder) {
			is VvCallHolder -> {
				// A missing or non-MemberCallBean extra gives null, and binding is skipped.
				val bean : MemberCallBean? =  item?.extra as? MemberCallBean
				bean?.apply{
					holder.bind(bean, position)
				}
			}
			is EmptyPlaceHolderVH,
			is ErrorPlaceHolderVH,
			is MoreLoadingVH,
			is DynaFollowFunctionMsgVH -> {
				val vh = holder
				val lp = vh.itemView.layoutParams
				// Only staggered-grid layout params carry isFullSpan, so under other layout
				// managers these holders are left unchanged.
				if (lp is StaggeredGridLayoutManager.LayoutParams) {
					lp.isFullSpan = true
				}
			}

		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			ItemType.videoCall -> VvCallHolder(parent.inflate(R.layout.item_video_call), callback)
			else -> super.onCreateViewHolder(parent, viewType)
		}
	}
}
