/*
 * Noble bag details payload: the list of equipment items.
 */
package com.rendalia.tianmi.bean.noble

/**
 * content is nullable even though it defaults to an empty list.
 */
data class NobleBagDetailsBean(
     val  content : MutableList<NobleBagContentBean>? = arrayListOf()
)
