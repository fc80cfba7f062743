/*
 * Gift panel type codes given to the adapters and view holder.
 */
@file:JvmName("DynaGiftPanelPagerAdapterKt")

package com.rendalia.tianmi.main.home.feeds.send

const val TYPE_GIFT = 0
const val TYPE_FANS_GIFT = 1
const val TYPE_BACKPACK = 2
const val TYPE_AUDIO_BACKPACK = 3
