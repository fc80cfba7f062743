/*
 * Immutable member record: a non-null integer memberId plus three nullable text fields.
 */
package com.rendalia.tianmi.bean

data class PartyInfo(
    val memberId: Int,
    val profilePicture: String?,
    val nickName: String?,
    val peText: String?
)
