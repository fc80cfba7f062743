/*
 * Groups a list of labels under one label type's id and name.
 */
package com.rendalia.tianmi.bean.personal

data class LabelTypeListBean (
    var labelTypeId: Int = 0,
    var labelTypeName: String? = null,
    var labels: List<LabelInfoBean>? = null
)
