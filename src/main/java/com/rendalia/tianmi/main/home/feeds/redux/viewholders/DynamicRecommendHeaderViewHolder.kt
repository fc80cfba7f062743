package com.rendalia.tianmi.main.home.feeds.redux.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// 动态推荐标签
class DynamicRecommendHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
