/*
 * Action names for accepting and refusing an item, kept in this file facade.
 */
@file:JvmName("WechatStateAdapterKt")

package com.rendalia.tianmi.main.addwechat

const val ITEM_ACCEPT = "itemAccept"
const val ITEM_REFUSE = "itemRefuse"
