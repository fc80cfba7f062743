/*
 * Binds paged gift-income rows: rows of type ItemType.chatGiftIncome get a
 * ChatGiftIncomeViewHolder, and other view types are created by BasePagedAdapter.
 */
package com.rendalia.tianmi.main.money.main.chatgiftincome

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.consumption.wallet.chatincome.ChatGiftIncomeInfo
import com.rendalia.tianmi.tools.others.inflate

class ChatGiftIncomeAdapter: BasePagedAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.chatGiftIncome) {
            ChatGiftIncomeViewHolder(parent.inflate(R.layout.item_chat_gift_income))
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = getItem(position)
        // Nothing is bound when the item is not loaded yet, the holder is another type, or the
        // cell's extra is not a ChatGiftIncomeInfo.
        if (holder is ChatGiftIncomeViewHolder && cell != null) {
            (cell.extra as? ChatGiftIncomeInfo)?.let { holder.bind(it) }
        }
    }
}
