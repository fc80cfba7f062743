/*
 * Holds one bet; toString renders it as a JSON object with numeric fields.
 */
package com.rendalia.tianmi.bean.studio.game

class BetOnBean {
    //itemId  下注id
    //buyAmount 下注房币
    var itemId:Int = 0
    var buyAmount: Int = 0

    override fun toString(): String {
        return "{\"itemId\":$itemId,\"buyAmount\":$buyAmount}"
    }


}
