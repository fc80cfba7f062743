/*
 * Numeric view types for the dynamic lists, each taken from the shared Paging2.itemTypeProvider
 * counter. Every property reads the counter and then increments it, so values stay distinct from
 * other types drawn from the same counter.
 */
package com.rendalia.tianmi.main.dynamic

import com.rendalia.tianmi.basic.adapters.paging2.Paging2

object ItemType {
    /**
     * Values are assigned in declaration order when the object is first initialized, so the actual
     * numbers depend on earlier draws.
     */
    val MineDynamic = Paging2.itemTypeProvider++
    //动态详情 动态顶部内容
    val DynamicDetailTop = Paging2.itemTypeProvider++
    //动态详情 评论列表
    val DynamicDetailCommentList = Paging2.itemTypeProvider++

    //提醒 普通行
    val REMIND_NORMAL = Paging2.itemTypeProvider++

    //提醒 礼物
    val REMIND_GIFT = Paging2.itemTypeProvider++

    val Unknown = Paging2.itemTypeProvider++

    //全国圈
    val AllSquare = Paging2.itemTypeProvider++

    //全民新朋友 消息头
    val DynamicAllNewMessage = Paging2.itemTypeProvider++
}
