/*
 * Holds the feed row with the live-room strip: rcTags gets a horizontal LinearLayoutManager and
 * its own DynaFollowFunctionLiveApt, set up once per holder. Tapping an avatar opens
 * ULiveAudienceActivity for that room with 1. bind replaces the strip's whole data set with the
 * given list.
 */
package com.rendalia.tianmi.main.home.feeds.dyfollow

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.see.ULiveAudienceActivity

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_dynamic_follow_live_root.view.*

class DynaFollowFunctionLiveVH(override val containerView: View, private val callback: (key: String, data: Any?) -> Unit) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {
    private val dynamicFollowLiveAdapter = DynaFollowFunctionLiveApt(mutableListOf())

    init {
        run {
            val layoutManager1 =
                LinearLayoutManager(containerView.rcTags.context)
            layoutManager1.orientation = LinearLayoutManager.HORIZONTAL
            containerView.rcTags.layoutManager = layoutManager1
            containerView.rcTags.adapter = dynamicFollowLiveAdapter
            containerView.rcTags.requestDisallowInterceptTouchEvent(false)
            dynamicFollowLiveAdapter.setOnItemChildClickListener { adapter, view, position ->
                val liveItemBean = adapter.getItem(position) as LiveItemBean
                ULiveAudienceActivity.start(view.context, liveItemBean, 1)
            }
        }
    }

    fun bind(lives: List<LiveItemBean>) {
        dynamicFollowLiveAdapter.replaceData(lives)
    }
}
