/*
 * Defines string keys for item click and event callbacks, plus a RecyclerView adapter that extends
 * DynamicFunctionUApt with dynamic detail, recommendation and comment rows. onCreateViewHolder
 * maps four ItemType values to their view holders and passes the shared callback to three of them;
 * any other type goes to the parent. onBindViewHolder binds by holder class. Detail and recommend
 * holders get the item's dynamicDetail and its position, comment holders get dynamicComment, and
 * every other holder, including DynamicRecommendHeaderViewHolder, is bound by the parent.
 */
package com.rendalia.tianmi.main.home.feeds.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.home.feeds.redux.DynamicFunctionUApt
import com.rendalia.tianmi.main.home.feeds.redux.ItemType
import com.rendalia.tianmi.main.home.feeds.redux.viewholders.DynaDetailFunctionVH
import com.rendalia.tianmi.main.home.feeds.redux.viewholders.DynaDetailRecommendFunctionVH
import com.rendalia.tianmi.main.home.feeds.redux.viewholders.DynaDiscussFunctionVH
import com.rendalia.tianmi.main.home.feeds.redux.viewholders.DynamicRecommendHeaderViewHolder
import com.rendalia.tianmi.tools.others.inflate

const val ITEM_CLICK_COMMENT_EMPTY = "ITEM_CLICK_COMMENT_EMPTY"
const val ITEM_CLICK_COMMENT_HEAD = "ITEM_CLICK_COMMENT_HEAD"
const val ITEM_CLICK_DYNAMIC_CHAT = "ITEM_CLICK_DYNAMIC_CHAT"
const val ITEM_CLICK_DYNAMIC_COMMENT = "ITEM_CLICK_DYNAMIC_COMMENT"
const val ITEM_CLICK_DYNAMIC_CONTRIBUTIONS = "ITEM_CLICK_DYNAMIC_CONTRIBUTIONS"
const val ITEM_CLICK_DYNAMIC_SEND_GIFT = "ITEM_CLICK_DYNAMIC_SEND_GIFT"
const val ITEM_CLICK_EXPAND_COMMENT = "ITEM_CLICK_EXPAND_COMMENT"
const val ITEM_CLICK_FOLLOW = "ITEM_CLICK_FOLLOW"
const val ITEM_CLICK_MORE = "ITEM_CLICK_MORE"
const val ITEM_CLICK_OPEN_LIVE = "ITEM_CLICK_OPEN_LIVE"
const val ITEM_CLICK_PRAISE = "ITEM_CLICK_PRAISE"
const val ITEM_CLICK_SHOW_BIG_PHOTO = "ITEM_CLICK_SHOW_BIG_PHOTO"
const val ITEM_CLICK_TOPIC = "ITEM_CLICK_TOPIC"
const val ITEM_EVENT_USER_INFO = "ITEM_EVENT_USER_INFO"
const val ITEM_VIDEO_FULLSCREEN_CLICK = "ITEM_VIDEO_FULLSCREEN_CLICK"
/**
 * Its string value is ITME_CLICK_COMMENT, without the _ITEM part, so receivers must compare
 * against the constant and not a string built from its name.
 */
const val ITME_CLICK_COMMENT_ITEM = "ITME_CLICK_COMMENT"
const val ITME_CLICK_COMMENT_ITEM_DELETE = "ITME_CLICK_COMMENT_ITEM_DELETE"

class DynaChildDataApt : DynamicFunctionUApt() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can return null, and then nothing is bound for the three holder types handled
        // here.
        val bean = getItem(position)
        when (holder) {
            is DynaDetailFunctionVH -> {
                // A null dynamicDetail skips binding instead of falling back to the parent.
                bean?.dynamicDetail?.let {
                    holder.bind(it, position)
                }
            }
            is DynaDetailRecommendFunctionVH -> {
                bean?.dynamicDetail?.let {
                    holder.bind(it, position)
                }
            }
            is DynaDiscussFunctionVH -> {
                // Comment rows are bound without a position, unlike the detail and recommend rows.
                bean?.dynamicComment?.let {
                    holder.bind(it)
                }
            }
            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Detail and recommend rows share the item_dynamic_detail layout and differ only in
            // holder class.
            ItemType.dynamicDetailType -> {
                DynaDetailFunctionVH(inflate(parent, R.layout.item_dynamic_detail), callback)
            }
            ItemType.dynamicRecommendHeader -> {
                DynamicRecommendHeaderViewHolder(inflate(parent, R.layout.layout_dynamic_recommend))
            }
            ItemType.dynamicRecommend -> {
                DynaDetailRecommendFunctionVH(inflate(parent, R.layout.item_dynamic_detail), callback)
            }
            ItemType.dynamicCommentType -> {
                DynaDiscussFunctionVH(inflate(parent, R.layout.item_dynamic_detail_comment2),callback)
            }
            else -> {
                // Types not listed here are created by DynamicFunctionUApt, and onBindViewHolder
                // likewise leaves their binding to it.
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }
}
