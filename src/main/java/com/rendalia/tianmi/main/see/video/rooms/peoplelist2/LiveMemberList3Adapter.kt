/*
 * Declares a single string constant, ITEM_JOIN_VIP, in this package.
 */
package com.rendalia.tianmi.main.see.video.rooms.peoplelist2

const val ITEM_JOIN_VIP = "item_join_vip"
