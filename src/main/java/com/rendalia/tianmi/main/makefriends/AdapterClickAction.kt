/*
 * String keys shared by the make-friends list code: type tags, new-user action names, and item
 * click actions that view holders pass as the action argument of their click callback.
 */
package com.rendalia.tianmi.main.makefriends

const val TYPE_NEW = "new"
const val TYPE_RECOMMEND = "recommend"
const val TYPE_TALKED = "talked"
const val TYPE_BEST = "best"

const val NEW_SPEED_ACTION = "new_speed_action"
const val NEW_SIGN_ACTION = "new_sign_action"
const val NEW_BACK_ACTION = "new_back_action"
const val NEW_RELEASE_ACTION = "new_release_action"

const val ITEM_HOME_TOP_CLICK = "item_home_top_click"
const val ITEM_MAKEFRIEND_DASHAN = "item_makefriend_dashan"
const val ITEM_USERINFO_CLICK = "item_userinfo_click"
const val ITEM_USERINFO_GIRL_CLICK = "item_userinfo_girl_click"
