/*
 * Holds one top card option; id, discounts and recommend default to zero.
 */
package com.rendalia.tianmi.bean.studio.baog

data class RoomTopCardConfigBeen(val id: Int? = 0,
	val validMinute: Int,
	val price: Int,
	val discountPrice : Int= 0,
	val discount  :Int =0,
	var recommend: Int? = 0 )
