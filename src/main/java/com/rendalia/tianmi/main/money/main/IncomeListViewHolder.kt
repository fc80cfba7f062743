/*
 * Binds one row of the income list. It shows the withdrawable money and the total gold, and picks
 * the left title from goldType. A tap on either the left block or the right arrow reports the bean
 * to the owner's callback. The row's tag carries both the bean and its position.
 */
package com.rendalia.tianmi.main.money.main

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.consumption.pay.IncomeTypeBean
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.extensions.LayoutContainer

@SuppressLint("SetTextI18n")
class IncomeListViewHolder(
    override val containerView: View,
    private val callback: Function2<String, Any?, Unit>
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: IncomeTypeBean, position: Int) {
        // A Pair is stored so that anything reading the tag gets both the bean and its adapter
        // position.
        itemView.tag = Pair(item, position)
        containerView.findViewById<TextView>(R.id.txtItemIncomeListTopLeftVal).text = item.withdrawMoney.toString()
        containerView.findViewById<TextView>(R.id.txtItemIncomeListTopRightVal).text = item.totalGold.toString()
        // goldType values 0 to 6 each get their own income label: live streaming, family,
        // invitation, private-message chat, private-message gifts, private voice and private
        // video. Any other value, including a negative one, falls through to the task-income
        // label.
        when (item.goldType) {
            0 -> {
                containerView.findViewById<TextView>(R.id.txtItemIncomeListTopLeftTitle).text = "直播收益(元)"
            }
            1 -> {
                containerView.findViewById<TextView>(R.id.txtItemIncomeListTopLeftTitle).text = "家族收益(元)"
            }
            2 -> {
                containerView.findViewById<TextView>(R.id.txtItemIncomeListTopLeftTitle).text = "邀请收益(元)"
            }
            3 -> {
                containerView.findViewById<TextView>(R.id.txtItemIncomeListTopLeftTitle).text = "私信聊天收益(元)"
            }
            4 -> {
                containerView.findViewById<TextView>(R.id.txtItemIncomeListTopLeftTitle).text = "私信收礼收益(元)"
            }
            5 -> {
                containerView.findViewById<TextView>(R.id.txtItemIncomeListTopLeftTitle).text = "私聊语音收益(元)"
            }
            6 -> {
                containerView.findViewById<TextView>(R.id.txtItemIncomeListTopLeftTitle).text = "私聊视频收益(元)"
            }
            else -> {
                containerView.findViewById<TextView>(R.id.txtItemIncomeListTopLeftTitle).text = "任务收益(元)"
            }
        }
        // Both tap targets send the same action key and bean, so the receiver cannot tell which of
        // the two was tapped.
        containerView.findViewById<View>(R.id.conItemIncomeListTopLeft).setOnClickCallback {
            callback("income_list_item", item)
        }
        containerView.findViewById<View>(R.id.imgItemIncomeListTopRightEnter).setOnClickCallback {
            callback("income_list_item", item)
        }
    }
}
