package com.rendalia.tianmi.main.dynamic

/**
 * String keys for click events on list items (ITEM_) and the details screen (DETAILS_). An event
 * is told apart only by its value, so every value must stay unique.
 */
object ClickAction {
    const val ITEM_FOLLOW_CLICK               = "item_follow_click"               //关注按钮       item->()
    const val ITEM_MORE_CLICK                 = "item_more_click"                 //右上角操作 更多动作      item->()
    /**
     * The value says "play" while the name does not. Anything matching on the string must use the
     * value.
     */
    const val ITEM_VIDEO_CLICK                = "item_video_play_click"           //视频区域点击  播放      item->()
    const val ITEM_COMMENT_CLICK              = "item_comment_click"              //评论图标   评论区域的查看全部      item->()
    const val ITEM_COMMENT_REPLY_CLICK        = "item_comment_reply_click"        //一级回复的回复按钮       item->(DynamicCommentDetailsBean)
    const val ITEM_COMMENT_DELETE_ONLONGCLICK = "item_comment_delete_onlongclick"
    const val ITEM_LIKE_CLICK                 = "item_like_click"                 //点赞图标    喜欢按钮     item->()
    const val ITEM_PRAISE_CLICK               = "item_praise_click"               //点赞人      签名     item->()
    const val ITEM_SQUARE_CLICK               = "item_square_click"               //广场点击事件    全局动态点击事件    item->()
    const val ITEM_INFO_CLICK                 = "item_info_click"                 //下方资料按钮   点击事件
    /**
     * This value is upper case, unlike most ITEM_ keys. String matching is case-sensitive, so keep
     * it exactly as written.
     */
    const val ITEM_COMMENT_HEAD_CLICK         = "ITEM_COMMENT_HEAD_CLICK"
    const val ITEM_MESSAGE_CLICK              = "item_message_click"              //消息点击
    const val ITEM_CLICK_NEW_MESSAGE_ALL      = "ITEM_CLICK_NEW_MESSAGE_ALL"

    const val DETAILS_VIDEO_CLICK             = "DETAILS_VIDEO_CLICK"           //详情的下面的视频图标    播放    large -> String (videoPath)
    const val DETAILS_LIKE_CLICK              = "DETAILS_LIKE_CLICK"            //点赞按钮     点击事件  larger-> curDynamic.praise.likeCount
    const val DETAILS_HEAD_CLICK              = "DETAILS_HEAD_CLICK"            //头像       点击事件  larger-> curDynamic
    const val DETAILS_HEAD_CHILD_CLICK        = "DETAILS_HEAD_CHILD_CLICK"
    const val DETAILS_COMMENT_CLICK           = "DETAILS_COMMENT_CLICK"            //评论区     回复按钮  larger-> curDynamic
    const val DETAILS_COMMENT_DELETE_ONLONGCLICK = "DETAILS_COMMENT_DELETE_ONLONGCLICK"
    const val DETAILS_COMMENT_REPLY_CLICK        = "DETAILS_COMMENT_REPLY_CLICK"
    const val DETAILS_PRIASE_CLICK            = "DETAILS_PRIASE_CLICK"            //点赞人      点击事件
    const val DETAILS_MORE_MENU_CLICK         = "DETAILS_MORE_MENU_CLICK"         //更多图标 菜单栏     None
    const val LETTER_CLICK                    = "LETTER_CLICK"            //首页信件

    const val CHAT_UP_CLICK                   = "CHAT_UP_CLICK"                   //首页聊吧


}
