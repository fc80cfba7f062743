/*
 * Holds one config entry; every parameter has a default, allowing no-argument construction.
 */
package com.rendalia.tianmi.bean

data class ConfigItemBean(
    val id: Int = 0,
    var type: String = "",
    var value: String = "",
    val busType: Int? = null,
    var description: String = "",
    val client: Int = 0
)
