/*
 * Integer type codes; BagFragment sends its gifts as TYPE_FANS_GIFT.
 */
package com.rendalia.tianmi.main.giftbag.bag

const val TYPE_GIFT = 0

const val TYPE_FANS_GIFT = 1

const val TYPE_BACKPACK = 2

const val TYPE_AUDIO_BACKPACK = 3
