/*
 * Binds one guard earnings record: its buy time, its diamond reward, and a sentence naming the
 * buyer. The sentence template is chosen from buyType and guardLevel and filled in with nickName
 * via String.format. The item and its adapter position are stored together on the row view. The
 * callback passed to the constructor is not used in this class.
 */
package com.rendalia.tianmi.main.see.video.shouhu

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.shouhu.GuardEarningBean
import com.rendalia.tianmi.tools.convert.TimeDateUtils
import com.rendalia.tianmi.tools.others.getString

import kotlinx.android.extensions.LayoutContainer

class GuardEarnListViewHolder(override val containerView: View, callback: (type: String, any: Any) -> Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {


    fun bind(item: GuardEarningBean, position: Int) {

        // The tag is a Pair, so any code reading it must destructure both the item and its
        // position.
        this.itemView.tag = (item to position)

        // A null buyTime is formatted as 0L instead of failing.
        containerView!!.findViewById<TextView>(R.id.txtGuardEarnLeftTime).setText(TimeDateUtils.getDateFullStyle(item.buyTime ?: 0L))
        containerView!!.findViewById<TextView>(R.id.txtGuardEarnRightDiamond).setText(item.rewardDiamonds.toString())

        // Type 1 uses record_four for guard level 1 and record_one otherwise. Type 2 uses
        // record_five or record_two in the same way. For example, buyType 2 with guardLevel 1
        // gives record_five. Every other type uses record_three, whatever the level.
        when (item.buyType) {
            1 -> {
                if (item.guardLevel == 1) {
                    containerView!!.findViewById<TextView>(R.id.txtGuardEarnLeftContent).setText(String.format(getString(R.string.txt_guard_earn_record_four), item.nickName))
                } else {
                    containerView!!.findViewById<TextView>(R.id.txtGuardEarnLeftContent).setText(String.format(getString(R.string.txt_guard_earn_record_one), item.nickName))
                }
            }

            2 -> {
                if (item.guardLevel == 1) {
                    containerView!!.findViewById<TextView>(R.id.txtGuardEarnLeftContent).setText(String.format(getString(R.string.txt_guard_earn_record_five), item.nickName))
                } else {
                    containerView!!.findViewById<TextView>(R.id.txtGuardEarnLeftContent).setText(String.format(getString(R.string.txt_guard_earn_record_two), item.nickName))
                }
            }

            else -> {
                containerView!!.findViewById<TextView>(R.id.txtGuardEarnLeftContent).setText(String.format(getString(R.string.txt_guard_earn_record_three), item.nickName))
            }
        }

    }


}
