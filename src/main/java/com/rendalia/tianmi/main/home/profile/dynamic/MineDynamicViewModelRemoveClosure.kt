/*
 * Deletes a dynamic: the id is always added to LocalBlackDynamicList, then dropped from the state
 * list, and the model is told to redraw.
 */
package com.rendalia.tianmi.main.home.profile.dynamic

import com.rendalia.tianmi.tools.others.removeIfExist

/**
 * 删除动态
 */
class MineDynamicViewModelRemoveClosure(private val dynamicId: String, private val model: MineDynamicViewModel) : () -> Unit {
    override fun invoke() {
        LocalBlackDynamicList.add(dynamicId)

        // An id with no bean in data leaves the state untouched, though it is still recorded
        // above.
        if (model.dynamicAllState.data[dynamicId] == null) return

        model.dynamicAllState = model.dynamicAllState.copy(list = model.dynamicAllState.list.removeIfExist { it == dynamicId })
        model.notifyStateInvalidate()
    }
}
