/*
 * Holds the action key that handleAdapterListener matches to open a user's profile.
 */
@file:JvmName("HomeMakeFriendGirlFragmentKt")

package com.rendalia.tianmi.main.home.makefriends

const val ITEM_USERINFO_GIRL_CLICK = "item_userinfo_girl_click"
