/*
 * Event keys VvCallHolder sends through its callback on row and invite taps.
 */
@file:JvmName("VvCallAdapterKt")

package com.rendalia.tianmi.main.yole.vvcall

const val ITEM_MEMBER_CLICK = "ITEM_MEMBER_CLICK"

const val ITEM_VIDEO_CALL_CLICK = "item_video_call_click"
