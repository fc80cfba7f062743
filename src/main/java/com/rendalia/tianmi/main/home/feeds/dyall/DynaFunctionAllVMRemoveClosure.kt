/*
 * Hides a post by recording its id in the local blacklist, then drops it from the state's id list
 * and asks the view model to refresh.
 */
package com.rendalia.tianmi.main.home.feeds.dyall

import com.rendalia.tianmi.tools.others.removeIfExist

internal class DynaFunctionAllVMRemoveClosure(
    private val dynamicId: String,
    private val vm: DynaFunctionAllVM
) : () -> Unit {
    override fun invoke() {
        LocalBlackDynamicList.add(dynamicId)
        val found = vm.dynamicAllState.data[dynamicId]
        // Ids missing from the data map stay blacklisted but trigger no refresh.
        if (found == null) {
            return
        }
        vm.dynamicAllState = vm.dynamicAllState.copy(
            list = vm.dynamicAllState.list.removeIfExist {
                it == dynamicId
            }
        )
        vm.notifyStateInvalidate()
    }
}
