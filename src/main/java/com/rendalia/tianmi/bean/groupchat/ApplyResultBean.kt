/*
 * Holds an apply status as one integer field.
 */
package com.rendalia.tianmi.bean.groupchat

data class ApplyResultBean(
    val applyStatus: Int
)
