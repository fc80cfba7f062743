/*
 * View holder that reuses PopularFunctionVH, passing the view and the callback straight to it.
 */
package com.rendalia.tianmi.main.home.follow

import android.view.View

import com.rendalia.tianmi.main.home.PopularFunctionVH

import kotlinx.android.extensions.LayoutContainer

class FollowLrViewHolder(override val containerView: View, callback: (String, Any?) -> Unit) : PopularFunctionVH(containerView, callback), LayoutContainer
