/*
 * View holder for a header whose more view opens FollowListActivity when clicked.
 */
package com.rendalia.tianmi.main.home.follow

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.home.follow.followlist.FollowListActivity
import com.rendalia.tianmi.tools.others.setOnClickCallback

import kotlinx.android.extensions.LayoutContainer

class FollowLiveHeaderViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: Int) {
        // The click listener is set again on each bind and starts the activity from the view's own
        // context.
        containerView.findViewById<View>(R.id.more).setOnClickCallback {
            FollowListActivity.start(containerView.context)
        }
    }
}
