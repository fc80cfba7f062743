/*
 * Paged list adapter that builds WeChat-state rows for its own row type and defers every other
 * type to the base adapter.
 */
package com.rendalia.tianmi.main.addwechat

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.WechatApplyInfo

class WechatStateAdapter: BasePagedAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.wechatUser) {
            // Row actions are forwarded to the adapter's callback together with their payload.
            WechatStateViewHolder(parent, { action: String, data: Any? -> callback(action, data) })
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Binding happens only for these rows, and only when the item's extra is a
        // WechatApplyInfo.
        if (holder is WechatStateViewHolder && item != null) {
            (item.extra as? WechatApplyInfo)?.let {
                holder.bind(it)
            }
        }
    }
}
