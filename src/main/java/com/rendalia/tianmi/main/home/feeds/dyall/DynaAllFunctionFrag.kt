package com.rendalia.tianmi.main.home.feeds.dyall

/**
 * Keys for click events; the view holders and the handler compare on these exact strings.
 */
const val ITEM_SQUARE_CLICK = "item_square_click"
const val ITEM_INFO_CLICK = "item_info_click"

const val ITEM_LIKE_CLICK = "item_like_click"                           // 赞
const val ITEM_MESSAGE_CLICK = "item_message_click"                     // 弹幕

const val ITEM_MORE_CLICK = "item_more_click"                           // 更多
/**
 * This value differs from the constant name, so code matching on it must use the constant.
 */
const val ITEM_VIDEO_CLICK = "item_video_play_click"                    // 播放关闭
const val ITEM_VIDEO_FULLSCREEN_CLICK = "item_video_full_screen_click"  // 全屏
const val ITEM_COMMENT_CLICK = "item_comment_click"                     // 评论
const val ITEM_COMMENT_REPLY_CLICK = "item_comment_reply_click"         // 评论回复 点击事件

/**
 * A long press, rather than a tap, starts comment deletion.
 */
const val ITEM_COMMENT_DELETE_ONLONGCLICK = "item_comment_delete_onlongclick"         // 评论长按

const val ITEM_PRAISE_CLICK = "item_praise_click"                       // 评论点赞

const val ITEM_FOLLOW_CLICK = "item_follow_click"                       // 关注
