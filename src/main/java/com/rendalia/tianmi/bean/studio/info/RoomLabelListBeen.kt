package com.rendalia.tianmi.bean.studio.info

import com.rendalia.tianmi.bean.personal.LabelInfoBean

/** The room labels of one language, for the label picker before going live. */
data class RoomLabelListBeen(
    val language: String? = null,
    val labels: List<LabelInfoBean> = emptyList()
)
