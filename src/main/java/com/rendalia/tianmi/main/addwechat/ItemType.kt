/*
 * Claims the shared counter's current value as the WeChat user row type.
 */
package com.rendalia.tianmi.main.addwechat

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    val wechatUser: Int = itemTypeProvider++
}
