/*
 * Hides a dynamic locally: its id always joins the local block list, but only when dataSquare
 * holds it is the id dropped from the state list and the view model told to invalidate.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

import com.rendalia.tianmi.basic.adapters.removeIf
import com.rendalia.tianmi.main.dynamic.listall.LocalBlackDynamicList

class DynaFollowFunctionVMRemoveClosure(private val dynamicId: String, private val vm: DynaFollowFunctionVM) :
    () -> Unit {

    override fun invoke() {
        LocalBlackDynamicList.add(dynamicId)
        if (vm.dynamicFollowState.dataSquare[dynamicId] == null) return
        vm.dynamicFollowState = vm.dynamicFollowState.copy(
            list = vm.dynamicFollowState.list.removeIf { it == dynamicId }
        )
        vm.notifyStateInvalidate()
    }
}
