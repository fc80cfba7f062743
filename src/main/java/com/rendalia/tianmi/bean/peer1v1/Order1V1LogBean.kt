/*
 * Mutable data holder whose every field has a default, so no-argument construction works.
 */
package com.rendalia.tianmi.bean.peer1v1

data class Order1V1LogBean(
    var profilePicture: String? = null,
    var nickName: String? = null,
    var id: Int = 0,
    var age: Int = 0,
    var memberId: Int = 0,
    var gender: Int = 0,
    var callStartTime: Long = 0,
    var talkTime: Long = 0
)
