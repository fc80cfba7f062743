/*
 * Row holder that only wraps an inflated view for the empty state and binds no data.
 */
package com.rendalia.tianmi.main.see.video.gank.history.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer

class LivePKHistoryEmptyVH(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer
