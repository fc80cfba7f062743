/*
 * Shows topics as "# name" chips and keeps the chosen and joined topics at the head of the list.
 * convert colours the chip that equals selectedItem with a background picked by its adapter
 * position. It shows every other chip in grey. It also registers chip taps as child clicks.
 * addData merges each new page into the list. It moves the joined topic to the front and makes it
 * the selection, so the next redraw highlights that topic.
 */
package com.rendalia.tianmi.main.home.feeds.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.circle.Topic

class DynaSubjectApt : BaseQuickAdapter<Topic, BaseViewHolder>(R.layout.item_dynamic_topic) {
    var joinTopic: Topic? = null
    var selectedItem: Topic? = null

    override fun convert(helper: BaseViewHolder, item: Topic) {
        helper.setText(R.id.btn_topic_item, "# ${item.topicName}")
        // Matches by equals. addData inserts the stored selectedItem instance itself, so that
        // inserted entry matches here.
        if (item == selectedItem) {
            helper.setTextColor(R.id.btn_topic_item, Color.parseColor("#ffffff"))
            helper.setBackgroundRes(R.id.btn_topic_item, calcPlaceHolder(helper.adapterPosition))
        } else {
            helper.setTextColor(R.id.btn_topic_item, Color.parseColor("#ff999999"))
            helper.setBackgroundRes(R.id.btn_topic_item, R.drawable.shape_eeeeee_16)
        }
        helper.addOnClickListener(R.id.btn_topic_item)
    }

    private fun calcPlaceHolder(pos: Int): Int {
        // Cycles through the four shapes, for example position 5 gives 5 % 4 = 1, the second
        // shape.
        return placeHolders[pos % placeHolders.size]
    }

    fun addData(newData: ArrayList<Topic>) {
        var joinItem: Topic? = null
        var selectItem: Topic? = null
        // Finds the page's copies of the joined and selected topics by topicId. If there are
        // duplicates, the last match wins.
        newData.forEach {
            joinTopic?.let { join ->
                if (it.topicId == join.topicId) {
                    joinItem = it
                }
            }
            selectedItem?.let { selected ->
                if (it.topicId == selected.topicId) {
                    selectItem = it
                }
            }
        }
        // Skipped when the selection is the joined topic, because the join block below places that
        // topic and it must not be inserted twice.
        if (selectedItem != null && (joinTopic == null || selectedItem!!.topicId != joinTopic!!.topicId)) {
            selectItem?.let {
                newData.remove(it)
            }
            newData.add(0, selectedItem!!)
        }
        if (joinTopic != null) {
            joinItem?.let {
                newData.remove(it)
            }
            // The joined topic ends up ahead of the selection: page [A,B,C] with join B and
            // selection C becomes [C,A,B], then [B,C,A].
            newData.add(0, joinTopic!!)
            selectedItem = joinTopic
        }
        // Appends to the rows already shown rather than replacing them, then redraws the whole
        // list.
        data.addAll(newData)
        this.notifyDataSetChanged()
    }

    companion object {
        val placeHolders = listOf(
            R.drawable.shape_ffa4a4_16,
            R.drawable.shape_ffdca4_16,
            R.drawable.shape_c2b2ff_16,
            R.drawable.shape_ecf08b_16
        )
    }
}
