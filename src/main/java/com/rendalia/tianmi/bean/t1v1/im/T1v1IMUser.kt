/*
 * Chat participant details with every field nullable; as a data class it compares by value.
 */
package com.rendalia.tianmi.bean.t1v1.im

data class T1v1IMUser(
    val memberId: Int?,
    val nickName: String?,
    val age: Int?,
    val gender: Int?
)
