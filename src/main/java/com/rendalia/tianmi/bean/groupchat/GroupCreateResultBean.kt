/*
 * Holds one familyId field, compared by value as a data class.
 */
package com.rendalia.tianmi.bean.groupchat

data class GroupCreateResultBean(
    val familyId: Int
)
