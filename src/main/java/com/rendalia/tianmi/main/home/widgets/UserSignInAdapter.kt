/*
 * Adapter for a row of sign-in reward days whose labels depend on two values kept apart from the
 * data. The list, the signed-day count and today's signed flag are each set separately, and every
 * setter redraws all rows, so they can arrive in any order. Each row loads the gift image, shows
 * the name and count, and picks its day label from its position.
 */
package com.rendalia.tianmi.main.home.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.SignRewardInfo
import com.rendalia.tianmi.tools.others.load

/**
 * The seven days of the sign-in card: each day's gift, marked as taken up to the signed days.
 */
class UserSignInAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val dataList = mutableListOf<SignRewardInfo>()
    /**
     * Number of days already taken; rows whose position is below it are labelled as taken and
     * faded.
     */
    private var signedDayNum = 0
    private var signed = false

    fun set(list: List<SignRewardInfo>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun setSignedDayNum(day: Int) {
        signedDayNum = day
        notifyDataSetChanged()
    }

    fun setSigned(signed: Boolean) {
        this.signed = signed
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_user_sign_in, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        holder.itemView.findViewById<ImageView>(R.id.userSignInGift).load(item.giftImg)
        // A null gift name shows only "x" and the count, e.g. "x3".
        holder.itemView.findViewById<TextView>(R.id.userSignInName).text = "${item.giftName ?: ""}x${item.giftCount}"
        // Days up to the signed count are taken; today's is taken once signed.
        holder.itemView.findViewById<TextView>(R.id.userSignInDay).text =
            if (position < signedDayNum) "已领取" else if (position == signedDayNum && !signed) "今天" else "第${item.signDay}天"
        // With signedDayNum 2, rows 0 and 1 read 已领取 at half opacity; row 2 reads 今天 until signed
        // is true, then its own 第N天 label like the later rows.
        holder.itemView.alpha = if (position < signedDayNum) 0.5f else 1f
    }

    override fun getItemCount() = dataList.size
}
