/*
 * Event keys sent as the first callback argument so the receiver can tell which control was
 * clicked. A payload, usually the item, travels with each one.
 */
package com.rendalia.tianmi.main.home.feeds.dylatest

const val ITEM_DASHAN_CLICK = "item_dashan_click"
const val ITEM_CHAT_CLICK = "item_chat_click"
const val ITEM_LIKE_CLICK = "item_like_click"
const val ITEM_INFO_CLICK = "item_info_click"
const val ITEM_REPORT_CLICK = "item_report_click"
const val ITEM_SEND_CLICK = "item_send_click"
const val ITEM_MESSAGE_CLICK = "item_message_click"
const val ITEM_FOLLOW_CLICK = "item_follow_click" // 关注事件
const val ITEM_VIDEO_FULLSCREEN_CLICK = "item_video_full_screen_click" // 动态视频全屏
const val ITEM_SQUARE_CLICK = "item_square_click"
const val ITEM_LIVE_CLICK = "item_live_click"
