/*
 * Holds its own copy of the income rows and binds each row to a ChatIncomeViewHolder built from
 * item_chat_income. The activity replaces the whole list through set.
 */
package com.rendalia.tianmi.main.money.main.chatincome

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.consumption.wallet.chatincome.ChatIncomeInfo
import com.rendalia.tianmi.tools.others.inflate

class ChatIncomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = mutableListOf<ChatIncomeInfo>()

    /**
     * Copies the given list instead of keeping a reference to it. Clearing first means old rows
     * never mix with new ones. An empty list leaves no rows, and notifyDataSetChanged redraws
     * everything.
     */
    fun set(data: List<ChatIncomeInfo>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChatIncomeViewHolder(parent.inflate(R.layout.item_chat_income))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info = dataList[position]
        // Only ChatIncomeViewHolder is ever created here, so any other holder type is left
        // unbound.
        when (holder) {
            is ChatIncomeViewHolder -> holder.bind(info)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

}
