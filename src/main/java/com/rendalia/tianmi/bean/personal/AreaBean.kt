/*
 * Mutable data holder with all nullable fields; id defaults to 0.
 */
package com.rendalia.tianmi.bean.personal

data class AreaBean(
    var id: Int? = 0,
    var provincial: String? = null,
    var sortLetters: String? = null
)
