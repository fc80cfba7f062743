/*
 * Action key that MallViewHolder sends and MallFragment matches.
 */
package com.rendalia.tianmi.main.personal.me.mall

const val ITEM_EXCHANGE_CLICK = "ITEM_MALL_CLICK"
