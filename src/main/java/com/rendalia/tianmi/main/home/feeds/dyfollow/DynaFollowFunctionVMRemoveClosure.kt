/*
 * Hides one dynamic: its id is always added to LocalBlackDynamicList, but the feed list drops it
 * and the view model is notified only when dataSquare holds that id.
 */
package com.rendalia.tianmi.main.home.feeds.dyfollow

import com.rendalia.tianmi.main.home.feeds.dyall.LocalBlackDynamicList
import com.rendalia.tianmi.tools.others.removeIfExist

internal class DynaFollowFunctionVMRemoveClosure(private val dynamicId: String,
                                  private val vm: DynaFollowFunctionVM): () -> Unit {
    override fun invoke() {
        LocalBlackDynamicList.add(dynamicId)
        vm.dynamicFollowState.dataSquare[dynamicId] ?: return
        vm.dynamicFollowState = vm.dynamicFollowState.copy(
            list = vm.dynamicFollowState.list.removeIfExist { it == dynamicId }
        )
        vm.notifyStateInvalidate()
    }
}
