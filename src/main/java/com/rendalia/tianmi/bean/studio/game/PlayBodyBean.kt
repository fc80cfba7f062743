/*
 * Holds a bet list; toString wraps the list's own text in an itemList object.
 */
package com.rendalia.tianmi.bean.studio.game

import java.util.ArrayList

class PlayBodyBean {

    var itemList: ArrayList<BetOnBean>? = null

    override fun toString(): String {
        return "{\"itemList\":$itemList}"
    }
}
