/*
 * Holds a label language string and the label types listed under it.
 */
package com.rendalia.tianmi.bean.personal

data class MemberLabelListBean (
    var labelLanguage: String? = null,
    var labelTypes: List<LabelTypeListBean>? = null
)
