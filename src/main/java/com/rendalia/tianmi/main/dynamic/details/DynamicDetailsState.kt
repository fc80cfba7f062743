/*
 * Immutable state for the dynamic details screen: page number, the dynamic itself, two string
 * lists, a map from string to DynamicComment, and a load status. Copies with changed fields
 * replace the whole state.
 */
package com.rendalia.tianmi.main.dynamic.details

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicItemBean

data class DynamicDetailsState(val page: Int = 1,
                               val dynamicDetailsBean: DynamicItemBean? = null,
                               val list: List<String> = emptyList(),
                               val commentList: List<String> = emptyList(),
                               val data: Map<String, DynamicComment> = emptyMap(),
                               val loading: LoadStatus = LoadStatus.IDLE) {

    /**
     * These string ids are constants for the top item and the list.
     */
    companion object {
        const val ID_DYNAMIC_DETAILS_TOP = "id_dynamic_details_top"
        const val ID_DYNAMIC_DETAILS_LIST = "id_dynamic_details_list"
    }
}
