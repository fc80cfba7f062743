/*
 * Holds one item's id, multiple, image and isLucky integer, all mutable.
 */
package com.rendalia.tianmi.bean.studio.game

class CrazyItemListBean{
    //种类id
    var itemId: Int = 0
    var multiple = 0
    var carImg: String? = null
    var isLucky: Int = 0
}
