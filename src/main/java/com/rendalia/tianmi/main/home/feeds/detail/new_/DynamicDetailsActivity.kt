package com.rendalia.tianmi.main.home.feeds.detail.new_

/**
 * Callback action keys; receivers match on these exact strings, so renaming a value breaks that
 * matching.
 */
const val DETAILS_HEAD_CLICK = "DETAILS_HEAD_CLICK"//点击头像

const val DETAILS_HEAD_CHILD_CLICK = "DETAILS_HEAD_CHILD_CLICK"//点击头像

const val DETAILS_PRIASE_CLICK = "DETAILS_PRIASE_CLICK"//点赞

const val DETAILS_COMMENT_CLICK = "DETAILS_COMMENT_CLICK"//点击评论

/**
 * Unlike the other keys, this one is not used by the comment row holder.
 */
const val DETAILS_LIKE_CLICK = "DETAILS_LIKE_CLICK"

const val DETAILS_VIDEO_CLICK = "DETAILS_VIDEO_CLICK"//视频点击

const val DETAILS_COMMENT_DELETE_ONLONGCLICK = "DETAILS_COMMENT_DELETE_ONLONGCLICK"//长按评论

const val DETAILS_COMMENT_REPLY_CLICK = "DETAILS_COMMENT_REPLY_CLICK"//点击评论内容回复
