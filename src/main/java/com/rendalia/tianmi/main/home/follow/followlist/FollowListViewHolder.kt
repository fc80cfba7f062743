/*
 * Reuses PopularFunctionVH's binding and click callback for follow items, exposing its root view
 * as containerView.
 */
package com.rendalia.tianmi.main.home.follow.followlist

import android.view.View

import com.rendalia.tianmi.main.home.PopularFunctionVH

import kotlinx.android.extensions.LayoutContainer

class FollowListViewHolder(
        override val containerView: View,
        callback: (String, Any?) -> Unit
) : PopularFunctionVH(containerView, callback), LayoutContainer
