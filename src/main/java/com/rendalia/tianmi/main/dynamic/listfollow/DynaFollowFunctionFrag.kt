package com.rendalia.tianmi.main.dynamic.listfollow

/**
 * Action keys passed through the adapter callback. Senders and the handling fragment must use the
 * same strings.
 */
const val ITEM_SQUARE_CLICK = "item_square_click"
const val ITEM_MORE_CLICK = "item_more_click"
const val ITEM_INFO_CLICK = "item_info_click"
const val ITEM_COMMENT_CLICK = "item_comment_click"
const val ITEM_LIKE_CLICK = "item_like_click"
const val ITEM_VIDEO_CLICK = "item_video_play_click"

const val ITEM_CLICK_NEW_MESSAGE = "ITEM_CLICK_NEW_MESSAGE"



// 评论删除的时候
const val ITEM_COMMENT_DELETE_ONLONGCLICK = "item_comment_delete_onlongclick"

// 评论回复按钮的点击
const val ITEM_COMMENT_REPLY_CLICK = "item_comment_reply_click"

const val ITEM_MESSAGE_CLICK = "item_message_click"


// 动态关注的事件
const val ITEM_FOLLOW_CLICK = "item_follow_click"

const val ITEM_PRAISE_CLICK = "item_praise_click"


// 评论的头像点击
const val ITEM_COMMENT_HEAD_CLICK = "ITEM_COMMENT_HEAD_CLICK"
