/*
 * Immutable privilege entry with a sort value, preview icon URL and name, all defaulted.
 */
package com.rendalia.tianmi.bean.studio.shouhu

data class GuardPrivilegeBean(
    val sort: Int = 0,
    val previewIconUrl: String? = null,
    val privilegeName: String? = null,
)
