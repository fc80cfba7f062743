/*
 * Pairs a required contentKey with optional content text; only the key is guaranteed non-null.
 */
package com.rendalia.tianmi.bean.studio

data class QuickMessageInfo(
    val contentKey: String, // 国际化key
    val content: String?,
)
