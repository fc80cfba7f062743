/*
 * Removes a dynamic from the feed for as long as LocalBlackDynamicList keeps its id. The id is
 * blacklisted first, even when it is not loaded, so later pages that contain it are filtered out.
 * Only an id present in data leads to a list edit and a notify.
 */
package com.rendalia.tianmi.main.dynamic.listall

import com.rendalia.tianmi.basic.adapters.removeIf

class DynaFunctionAllVMRemoveClosure(
    private val dynamicId: String,
    private val vm: DynaFunctionAllVM
) : Function0<Unit> {
    override fun invoke() {
        LocalBlackDynamicList.add(dynamicId)
        if (vm.dynamicAllState.data[dynamicId] == null) return
        vm.dynamicAllState = vm.dynamicAllState.copy(list = vm.dynamicAllState.list.removeIf { it == dynamicId })
        vm.notifyStateInvalidate()
    }
}
