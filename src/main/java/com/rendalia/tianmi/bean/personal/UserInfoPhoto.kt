/*
 * Serializable photo record: URL, type defaulting to 0, height and width.
 */
package com.rendalia.tianmi.bean.personal

import java.io.Serializable

data class UserInfoPhoto(
        val infoUrl: String,
        val infoType: Int = 0,
        val height:Int,
        val width:Int,
):Serializable
