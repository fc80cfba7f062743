/*
 * View holder whose bind sets nothing, so the row shows its layout as inflated.
 */
package com.rendalia.tianmi.main.home.follow

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer

class FollowLiveEmptyViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(){

    }
}
