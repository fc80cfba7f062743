package com.rendalia.tianmi.main.dynamic.listall

//全部界面点击动态图文交互
const val ITEM_VIDEO_CLICK = "item_video_play_click"
/**
 * Values are lowercase while the last two keys are uppercase; callers must match the exact string.
 */
const val ITEM_SQUARE_CLICK = "item_square_click"
const val ITEM_INFO_CLICK = "item_info_click"
const val ITEM_MORE_CLICK = "item_more_click"
const val ITEM_COMMENT_CLICK = "item_comment_click"
const val ITEM_LIKE_CLICK = "item_like_click"
const val ITEM_FOLLOW_CLICK = "item_follow_click"
const val ITEM_MESSAGE_CLICK = "item_message_click"
const val ITEM_PRAISE_CLICK = "item_praise_click"
const val ITEM_COMMENT_DELETE_ONLONGCLICK = "item_comment_delete_onlongclick"
const val ITEM_COMMENT_REPLY_CLICK = "item_comment_reply_click"
const val ITEM_COMMENT_HEAD_CLICK = "ITEM_COMMENT_HEAD_CLICK"

const val ITEM_CLICK_NEW_MESSAGE_ALL = "ITEM_CLICK_NEW_MESSAGE_ALL"
