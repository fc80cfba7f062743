/*
 * Holds one tool item: a mutable title and icon resource, and a fixed itemId.
 */
package com.rendalia.tianmi.bean.live

class LiveToolsBean(
    var title: String,
    var iconResId: Int,
    val itemId: Int
)
