/*
 * When invoked, blacklists the dynamic id locally, then, only if the state's data holds its bean,
 * drops the id from the ordered list and notifies the view model.
 */
package com.rendalia.tianmi.main.home.feeds.dylatest

import com.rendalia.tianmi.tools.others.removeIfExist

internal class DynaLatestViewModelRemoveClosure(private val dynamicId: String, private val viewModel: DynaLatestViewModel) : () -> Unit {
    override fun invoke() {
        LocalBlackDynamicList.add(dynamicId)
        if (viewModel.dynamicLatestState.data[dynamicId] == null) return
        viewModel.dynamicLatestState = with(viewModel.dynamicLatestState) {
            copy(
                list = list.removeIfExist { it == dynamicId }
            )
        }
        viewModel.notifyStateInvalidate()
    }
}
