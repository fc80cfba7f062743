/*
 * Immutable snapshot of one tab: the last loaded page, ordered ids including marker ids, and info
 * keyed by id.
 */
package com.rendalia.tianmi.main.money.main.chatgiftincome

import com.rendalia.tianmi.bean.consumption.wallet.chatincome.ChatGiftIncomeInfo

data class ChatGiftIncomeTabState(
        val page: Int = 1,
        val list: List<String> = emptyList(),
        val data: Map<String, ChatGiftIncomeInfo> = emptyMap()
)
