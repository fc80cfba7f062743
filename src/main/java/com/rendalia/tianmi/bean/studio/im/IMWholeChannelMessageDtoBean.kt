package com.rendalia.tianmi.bean.studio.im

/**
 * @param msgId 消息id
 *
 * @param iconBgUrl 消息内容背景图
 * @param backgroundUrl 消息背景
 * @param content 消息内容
 *
 * @param jumpType 跳转类型
 *
 * @param iconUrl 消息中图标
 *
 * @param jumpUrl 跳转地址
 * @param messageName 消息名称
 * @param title 标题
 * @param rightIcon 右侧图标
 * @param messageType 消息类型
 */
data class IMWholeChannelMessageDtoBean(
        val msgId: String? = null,
        val iconBgUrl: String? = null,
        val backgroundUrl: String? = null,
        val content: String? = null,
        val jumpType: Int = 0,
        val iconUrl: String? = null,
        val jumpUrl: String? = null,
        val messageName: String? = null,
        val title: String? = null,
        val rightIcon: String? = null,
        val messageType: Int? = null
)
