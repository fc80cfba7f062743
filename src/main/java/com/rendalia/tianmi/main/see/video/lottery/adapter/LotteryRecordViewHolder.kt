/*
 * Row view holder for one lottery record. bind writes the record's reward image, cost, date, count
 * and draw tier into the row and stores the record as the row's tag. The click handler set up once
 * in init reads that tag back to report the click.
 */
package com.rendalia.tianmi.main.see.video.lottery.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.bean.studio.game.LotteryRecordInfoBean
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.convert.timeDesc
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_lottery_record.view.*

class LotteryRecordViewHolder(override val containerView: View
                                             , private val callback: Function2<String, Any?, Unit>) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    init {
        containerView.setOnClickCallback {
            // Reading the tag at click time keeps the click tied to whatever record the recycled
            // row shows now; a missing or foreign tag sends nothing.
            containerView.tag.also {
                (it as? LotteryRecordInfoBean)?.also {
                    // Reports the click with the event key adapter_item_clicked and the record as
                    // payload.
                    callback("adapter_item_clicked", it)
                }
            }
        }
    }

    fun bind(item: LotteryRecordInfoBean, position: Int) {
        containerView.tag = item
        // Requests a thumbnail sized to 41 dp converted to pixels.
        containerView.imgLotteryRecord.load(ImageCached.thumbnail(item.rewardUrl,ImageCached.dp2px(41)))
        containerView.txtLotteryRecordDiamond.text = "-${item.costAmount}钻石"
        containerView.txtLotteryRecordTime.text = item.createTime.timeDesc("yyyy-MM-dd")
        containerView.txtLotteryRecordNum.text = "*${item.rewardNum}"
        // Draw type 1 gets the low tier label; every other value, including unknown ones, gets the
        // high tier label.
        containerView.txtLotteryRecord.text = if (item.drawType == 1){
            "低级场"
        }else{
            "高级场"
        }
    }
}
